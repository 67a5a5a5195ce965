/*
 * Shows a full-width dialog pinned to the top, with a ten-key pad and six dot images for entering
 * a numeric pay password. onViewClicked maps each key to its digit and input appends it, revealing
 * the dot at the current length; deleteOnClick removes the last digit and hides its dot. When the
 * sixth digit arrives, the whole password goes to the InputCallBack set by the caller and the
 * dialog dismisses itself. Tapping the background view or the cancel icon closes it without
 * calling back.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.R;

public class PayPassWordDialogFragment extends DialogFragment {

    /**
     * Digits typed so far. Its length always equals the number of visible dots.
     */
    private String password = "";
    /**
     * Target length. input stops accepting digits once it is reached, and it must not exceed
     * imgList's six entries because the password length indexes that array.
     */
    private int passwordNum = 6;
    /**
     * Set through setInputCallBack before the dialog is shown, and called once when the sixth
     * digit is entered.
     */
    private InputCallBack inputCallBack;

    /**
     * Dots in entry order, so index n shows that the (n+1)th digit has been entered.
     */
    @BindViews({R.id.img_pass1,
            R.id.img_pass2,
            R.id.img_pass3,
            R.id.img_pass4,
            R.id.img_pass5,
            R.id.img_pass6
    })ImageView[] imgList;

    public static PayPassWordDialogFragment newInstance(){

        Bundle args = new Bundle();

        PayPassWordDialogFragment fragment = new PayPassWordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Touches outside the window don't cancel the dialog. The layout's background view is
        // wired to closeOutSide, so tapping that view dismisses it instead.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(getContext(), R.layout.layout_paypassword, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The transparent background, full width and top gravity let the layout's own background
        // fill the top of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);

        // Binding after setContentView attaches imgList and the click handlers to this inflated
        // view.
        ButterKnife.bind(this,view);

        return dialog;
    }

    @OnClick({R.id.bg_paypass_layout})
    protected void closeOutSide(){
        dismiss();
    }

    @OnClick({R.id.img_pass_cancel})
    protected void close(){
        dismiss();
    }

    @OnClick({R.id.tv_num1_pricereleasefragment_layout,
            R.id.tv_num2_pricereleasefragment_layout,
            R.id.tv_num3_pricereleasefragment_layout,
            R.id.tv_num4_pricereleasefragment_layout,
            R.id.tv_num5_pricereleasefragment_layout,
            R.id.tv_num6_pricereleasefragment_layout,
            R.id.tv_num7_pricereleasefragment_layout,
            R.id.tv_num8_pricereleasefragment_layout,
            R.id.tv_num9_pricereleasefragment_layout,
            R.id.tv_num0_pricereleasefragment_layout})
    public void onViewClicked(View view) {

        int tmp=0;
        // Each of the ten ids in the @OnClick list sets its own digit, and input always receives a
        // single character from "0" to "9".
        switch (view.getId()) {

            case R.id.tv_num0_pricereleasefragment_layout:
                tmp=0;
                break;

            case R.id.tv_num1_pricereleasefragment_layout:
                tmp=1;
                break;

            case R.id.tv_num2_pricereleasefragment_layout:
                tmp=2;
                break;

            case R.id.tv_num3_pricereleasefragment_layout:
                tmp=3;
                break;

            case R.id.tv_num4_pricereleasefragment_layout:
                tmp=4;
                break;

            case R.id.tv_num5_pricereleasefragment_layout:
                tmp=5;
                break;

            case R.id.tv_num6_pricereleasefragment_layout:
                tmp=6;
                break;

            case R.id.tv_num7_pricereleasefragment_layout:
                tmp=7;
                break;

            case R.id.tv_num8_pricereleasefragment_layout:
                tmp=8;
                break;

            case R.id.tv_num9_pricereleasefragment_layout:
                tmp=9;
                break;
        }
        input(String.valueOf(tmp));
    }

    /**
     * Example: "123" becomes "12", then imgList[2], the third dot that was showing the removed
     * digit, is hidden. With empty input nothing changes.
     */
    @OnClick({R.id.tv_delete_pricereleasefragment_layout})
    protected void deleteOnClick(){

        //判断是否为空
        if(password.length() != 0){

            //清除最后一位
            password = password.substring(0 , password.length()-1);

            //隐藏图片
            imgList[password.length()].setVisibility(View.INVISIBLE);
        }
    }

    //传入数字，进行输入值
    private void input(String tmp) {

        // Example: with "12", input shows imgList[2] and password becomes "123". From "12345", a
        // "6" brings the length to 6, the callback receives "123456" and the dialog dismisses.
        // Presses after the length is full are ignored.
        if(password.length() != passwordNum){

            //显示图片
            imgList[password.length()].setVisibility(View.VISIBLE);
            password = password + tmp;

            //输入密码完毕
            if (password.length() == passwordNum) {
                //回调
                inputCallBack.onInputSuccess(password);

                dismiss();
            }
        }
    }


    /**
     * Receives the complete six-digit password as a string.
     */
    public interface InputCallBack{
        void onInputSuccess(String result);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }
}
