/*
 * Titles and badges sit in two lists by tab position, which showMsg, hideMsg and setMsgMargin
 * index; a click on the current tab only reports a reselect.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout, which no registry serves: a strip of equal tabs,
 * each a title (the selected one coloured) with a count badge beside it.
 */
public class CommonTabLayout extends LinearLayout {
    private static final int SELECTED = 0xFFFF6D00;
    private static final int UNSELECTED = 0xFF666666;

    private final ArrayList<TextView> titles = new ArrayList<>();
    private final ArrayList<TextView> badges = new ArrayList<>();
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The library throws on a null or empty list and replaces old tabs; this stub appends without
     * a check.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            TextView badge = new TextView(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.RED);
            dot.setCornerRadius(dp(9));
            badge.setBackground(dot);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth((int) dp(18));
            badge.setPadding((int) dp(4), 0, (int) dp(4), 0);
            badge.setVisibility(GONE);
            tab.addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
            badges.add(badge);
        }
        setCurrentTab(current);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        current = currentTab;
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == currentTab ? SELECTED : UNSELECTED);
        }
    }

    /**
     * The library shows a bare dot for 0 or less and 99+ above 99; this stub always writes the
     * number as given.
     */
    public void showMsg(int position, int num) {
        badges.get(position).setText(String.valueOf(num));
        badges.get(position).setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        badges.get(position).setVisibility(GONE);
    }

    /** Paddings in dp: the badge moves right of the title by leftPadding and up by bottomPadding. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView badge = badges.get(position);
        LayoutParams lp = (LayoutParams) badge.getLayoutParams();
        lp.leftMargin = (int) dp(leftPadding);
        badge.setLayoutParams(lp);
        badge.setTranslationY(-dp(bottomPadding));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
