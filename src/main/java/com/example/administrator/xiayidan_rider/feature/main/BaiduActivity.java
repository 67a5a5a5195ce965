/*
 * Shows the shop and customer names and addresses of one order, read from the Serializable
 * WaitBill passed as the "model" extra, plus its distance when one is present. The title bar is
 * set up by hand with findViewById rather than through a binding, and its back button acts like
 * the system Back key.
 */
package com.example.administrator.xiayidan_rider.feature.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.main.model.BillDetail;
import com.example.administrator.xiayidan_rider.utils.base.BaseActivity;

/**
 * 导航: the route of the order passed as "model", from the shop to the customer, with its
 * distance.
 */
public class BaiduActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu);
        ((TextView) findViewById(R.id.title_name)).setText("导航");
        findViewById(R.id.title_right).setVisibility(View.GONE);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Requires a BillDetail.WaitBill stored under "model"; every line below reads from it.
        BillDetail.WaitBill waitBill = (BillDetail.WaitBill) getIntent().getSerializableExtra("model");
        ((TextView) findViewById(R.id.shop_name)).setText(waitBill.getFromName());
        ((TextView) findViewById(R.id.shop_adress)).setText(waitBill.getFromLocationName());
        ((TextView) findViewById(R.id.user_name)).setText(waitBill.getToName());
        ((TextView) findViewById(R.id.user_adress)).setText(waitBill.getToLocationName());
        // A null or empty distance leaves the layout's own text in place; otherwise a value such
        // as "3.2" is shown as "3.2km".
        if (waitBill.getDistance() != null && waitBill.getDistance().length() > 0) {
            ((TextView) findViewById(R.id.item_juli_instance)).setText(waitBill.getDistance() + "km");
        }
    }
}
