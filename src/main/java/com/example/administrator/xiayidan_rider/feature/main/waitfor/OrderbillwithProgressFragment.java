/*
 * Shows the delivery progress of one order as three rows, each with an indicator image, a time and
 * a text line. The order comes as a Serializable BillDetail.WaitBill under the "model" argument,
 * read in onCreate. onViewCreated uses the order's delivery status to choose how many rows stay
 * visible and which indicator gets circle_pressed. It then writes the texts of all three rows.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.main.model.BillDetail;
import com.example.administrator.xiayidan_rider.utils.base.BaseFragment;

public class OrderbillwithProgressFragment extends BaseFragment {

    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.one_img)
    ImageView oneimg;
    @BindView(R.id.one_time)
    TextView onetime;
    @BindView(R.id.one_name)
    TextView onename;
    @BindView(R.id.ll_one)
    LinearLayout llone;
    @BindView(R.id.two_img)
    ImageView twoimg;
    @BindView(R.id.two_time)
    TextView twotime;
    @BindView(R.id.two_name)
    TextView twoname;
    @BindView(R.id.ll_two)
    LinearLayout lltwo;
    @BindView(R.id.three_img)
    ImageView threeimg;
    @BindView(R.id.three_time)
    TextView threetime;
    @BindView(R.id.three_name)
    TextView threename;
    @BindView(R.id.ll_three)
    LinearLayout llthree;
    /**
     * Null until onCreate reads the "model" argument; it stays null if that key is absent.
     */
    private BillDetail.WaitBill waitBill;

    public OrderbillwithProgressFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments start as an empty Bundle, so a caller must put a BillDetail.WaitBill under "model"
     * before onCreate, or the screen backs out in onViewCreated.
     */
    public static OrderbillwithProgressFragment newInstance() {
        OrderbillwithProgressFragment fragment = new OrderbillwithProgressFragment();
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
        return inflater.inflate(R.layout.fragment_orderbillwith_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title_name.setText("配送进度");
        title_right.setVisibility(View.GONE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // Back out if no order was passed; the status branches and text setters below all need a
        // non-null waitBill.
        if (waitBill == null) {
            getActivity().onBackPressed();
            return;
        }
        // Status 0 leaves only row one visible. Status 1 hides row three and highlights row two.
        // Any other value, such as 2 or a negative number, keeps all three rows and highlights row
        // three. Example, status 1: ll_three gone, one_img circle_normal, two_img circle_pressed.
        if (waitBill.getDeliveryStatus() == 0) {
            lltwo.setVisibility(View.GONE);
            llthree.setVisibility(View.GONE);
        } else if (waitBill.getDeliveryStatus() == 1) {
            llthree.setVisibility(View.GONE);
            oneimg.setBackgroundResource(R.drawable.circle_normal);
            twoimg.setBackgroundResource(R.drawable.circle_pressed);
        } else {
            oneimg.setBackgroundResource(R.drawable.circle_normal);
            twoimg.setBackgroundResource(R.drawable.circle_normal);
            threeimg.setBackgroundResource(R.drawable.circle_pressed);
        }
        // Texts are set for all three rows whether hidden or not. String concatenation turns a
        // null name, phone or rider name into the text "null".
        onetime.setText(waitBill.getCreateDate());
        onename.setText(waitBill.getToName() + "，" + waitBill.getToCellphone());
        twotime.setText(waitBill.getProcessDate());
        twoname.setText("下一单骑士：" + waitBill.getRiderName() + "，接到订单");
        threetime.setText(waitBill.getPickingDate());
        threename.setText("下一单骑士：" + waitBill.getRiderName() + "，出发送单");
    }
}
