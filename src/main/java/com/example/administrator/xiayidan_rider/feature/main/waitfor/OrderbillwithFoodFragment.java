/*
 * Shows the goods list of one order in a ListView, with the order's subtotal and remarks, under a
 * title bar whose back button leaves the screen. The order arrives as a Serializable
 * BillDetail.WaitBill under the "model" argument. onCreate reads it and onViewCreated uses it. The
 * views it writes are the @BindView fields that OrderbillwithFoodFragment_ViewBinding fills, so
 * they must be bound before onViewCreated runs.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.main.adapter.FoodDetailAdapter;
import com.example.administrator.xiayidan_rider.feature.main.model.BillDetail;
import com.example.administrator.xiayidan_rider.utils.base.BaseFragment;
import com.example.administrator.xiayidan_rider.utils.util.SetListViewHeight;

public class OrderbillwithFoodFragment extends BaseFragment {

    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.listview_food)
    ListView listview_food;
    @BindView(R.id.text_allprice)
    TextView textallprice;
    @BindView(R.id.text_message)
    TextView textmessage;
    /**
     * Null until onCreate reads the "model" argument; it stays null if that key is absent or the
     * arguments are null.
     */
    private BillDetail.WaitBill waitBill;
    private FoodDetailAdapter adapter;
    private SetListViewHeight setListViewHeight;

    public OrderbillwithFoodFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments start as an empty Bundle, so a caller must put a BillDetail.WaitBill under "model"
     * before onCreate, or onViewCreated backs out at once.
     */
    public static OrderbillwithFoodFragment newInstance() {
        OrderbillwithFoodFragment fragment = new OrderbillwithFoodFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            waitBill = (BillDetail.WaitBill) getArguments().getSerializable("model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_orderbillwith_food, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title text is fixed here, and the right-hand title item is hidden on this screen.
        title_name.setText("商品信息");
        title_right.setVisibility(View.GONE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // With no order there is nothing to show, so the fragment leaves through the activity's
        // back handling. This happens right after the back button is wired.
        if (waitBill == null) {
            getActivity().onBackPressed();
            return;
        }
        // Price and remarks are set only when the list has at least one entry. For a null or empty
        // list they keep their layout text, and only a warning is logged.
        if (waitBill.getComList() != null && waitBill.getComList().size() > 0) {
            adapter = new FoodDetailAdapter(waitBill.getComList(), mActivity);
            listview_food.setAdapter(adapter);
            // Created and called after the adapter is attached to the same ListView.
            setListViewHeight = new SetListViewHeight(mActivity, listview_food);
            setListViewHeight.setListViewHeight();
            textallprice.setText(waitBill.getOrderSubtotal());
            textmessage.setText(waitBill.getRemarks());
        }else {
            Log.w("food adapter","没有商品列表");
        }
    }
}
