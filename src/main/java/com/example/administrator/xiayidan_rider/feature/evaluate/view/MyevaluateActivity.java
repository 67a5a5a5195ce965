/*
 * Evaluation screen: it sets its layout, titles the header and hides the right header text, and
 * its one click handler backs out on title_back.
 */
package com.example.administrator.xiayidan_rider.feature.evaluate.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.evaluate.MyevaluateContracter;
import com.example.administrator.xiayidan_rider.feature.evaluate.MyevaluatePresenter;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;

public class MyevaluateActivity extends MvpActivity<MyevaluatePresenter> implements MyevaluateContracter.View  {
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myevaluate);
        titlename.setText("我的评价");
        titleright.setVisibility(View.GONE);
    }

    @Override
    protected MyevaluatePresenter createPresenter() {
        // The presenter attaches this activity as its view in its constructor.
        return new MyevaluatePresenter(this);
    }

    @OnClick(R.id.title_back)
    public void onclcik(View view){
        // Only title_back is bound to this method, so the switch has a single case.
        switch (view.getId()){
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }
}
