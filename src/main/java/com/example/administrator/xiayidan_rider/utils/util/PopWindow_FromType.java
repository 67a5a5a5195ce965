/*
 * Popup offering two choices plus cancel, whose labels depend on a type code, and reporting the
 * tap to a caller-supplied Handler. The constructor stores the handler and type before building
 * the view, because initValues reads mType to pick the labels. Each button tap sends one Message
 * carrying the type in its data bundle, then closes the popup.
 */
package com.example.administrator.xiayidan_rider.utils.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.example.administrator.xiayidan_rider.R;

public class PopWindow_FromType extends PopupWindow implements View.OnClickListener {
    private Button btnFrom1, btnFrom2, btnCancel;
    private View mMenuView;
    private Handler mHandler;
    /**
     * 1 labels the buttons for choosing an avatar source, 2 for choosing a password change method;
     * any other value keeps the layout's own labels.
     */
    private int mType;

    public PopWindow_FromType(Activity context, Handler handler, int type) {
        super(context);
        mHandler = handler;
        mType = type;
        initValues(context);

    }

    @SuppressLint("InflateParams")
    private void initValues(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取自定义布局的视图
        mMenuView = inflater.inflate(R.layout.popview_fromtype, null);
        // 获取控件
        btnFrom1 = (Button) mMenuView.findViewById(R.id.btn_from1);
        btnFrom2 = (Button) mMenuView.findViewById(R.id.btn_from2);
        btnCancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        // 设置监听事件响应
        btnFrom1.setOnClickListener(this);
        btnFrom2.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        if (mType == 1) {
            //头像上传
            btnFrom1.setText("相册");
            btnFrom2.setText("拍照");
        } else if (mType == 2) {
            //修改密码
            btnFrom1.setText("通过旧密码修改");
            btnFrom2.setText("通过手机验证码修改");
        }

        // 设置Popupwindow的View
        this.setContentView(mMenuView);
        // 设置Popupwindow的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置Popupwindow的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击区域可获取焦点
        this.setFocusable(true);
        // 设置弹出窗口的动画效果
        this.setAnimationStyle(R.style.mystyle);
        // 实例化背景色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗口的背景色
        this.setBackgroundDrawable(dw);

        // 监听触屏事件
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // y坐标取最顶部布局框高度处，顶部高度外触摸结束退出此方法
                int height = mMenuView.findViewById(R.id.layout_from)
                        .getTop();
                // The touch position is in the content view's coordinates, so a release above the
                // top of layout_from closes the popup. Example: with layout_from's top at 600, a
                // release at y 250 dismisses, while one at y 700 does not.
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the content view, including
                // presses and moves.
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        Bundle data = new Bundle();
        // The type lets one handler tell which popup variant produced the choice.
        data.putInt("type", mType);
        msg.setData(data);
        // Cancel, like any id other than the two choice buttons, leaves what at its default 0, so
        // the handler still receives a message with the type.
        switch (v.getId()) {
            case R.id.btn_from1:
                msg.what = 0x1111;
                break;
            case R.id.btn_from2:
                msg.what = 0x1112;
                break;
            default:
                break;
        }
        // mHandler must be non-null here; the message is sent before the popup closes.
        mHandler.sendMessage(msg);
        dismiss();
    }
}
