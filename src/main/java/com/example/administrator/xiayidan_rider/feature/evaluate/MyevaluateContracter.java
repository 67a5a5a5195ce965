/*
 * Empty View and Presenter interfaces linking MyevaluateActivity with MyevaluatePresenter.
 */
package com.example.administrator.xiayidan_rider.feature.evaluate;

public class MyevaluateContracter {
    public interface View {

    }
    public interface Presenter {

    }
}
