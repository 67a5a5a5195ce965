/*
 * Collects a rider's sign-up details (phone, password, SMS code, a company chosen through a search
 * overlay, a rider-type toggle and agreement consent) and, once every check in submit1 passes,
 * sends them to CertificationActivity. Every tap is routed by view id through the single handler
 * getcode. The company field opens the overlay (linerlayoutgroup). Searches go to the presenter,
 * whose findErrandSuccess callback fills arrayList for the list, and tapping a row that has a
 * non-empty company id closes the overlay. A successful code request starts a countdown on the
 * code button, and onDestroy cancels it.
 */
package com.example.administrator.xiayidan_rider.feature.register.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnItemClick;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.login.adapter.Adapter_Company_Select;
import com.example.administrator.xiayidan_rider.feature.login.view.Activity_WebView;
import com.example.administrator.xiayidan_rider.feature.register.ReisterContract;
import com.example.administrator.xiayidan_rider.feature.register.ReisterPresenter;
import com.example.administrator.xiayidan_rider.feature.register.model.CompanyModel;
import com.example.administrator.xiayidan_rider.feature.register.model.UploadFilePath;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.weidge.CodeCountDownTimer;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class ReisterActivity extends MvpActivity<ReisterPresenter> implements ReisterContract.View {

    @BindView(R.id.title_back)
    LinearLayout titleback;
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;
    @BindView(R.id.edit_mobil_phone)
    EditText edit_mobilphone;
    @BindView(R.id.edit_password)
    EditText editpassword;
    @BindView(R.id.edit_code)
    EditText editcode;
    @BindView(R.id.btn_get_code)
    TextView btn_get_code;
    @BindView(R.id.edit_companyName)
    TextView editcompanyName;
    @BindView(R.id.ll_sure_xieyi_image)
    ImageView ll_sure_xieyiimage;
    @BindView(R.id.linerlayout_group)
    LinearLayout linerlayoutgroup;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.select_imageview)
    ImageView selectimageview;
    @BindView(R.id.edittext_input_search)
    EditText edittext_inputsearch;
    /**
     * Starts true in onCreate and is flipped by each tap on ll_sure_xieyi, which swaps the image
     * to match; submit1 refuses to continue while it is false.
     */
    private boolean agreeXieYi;
    private ArrayList<CompanyModel.Company> arrayList;//搜索结果保存的数组
    /**
     * Built in onCreate over arrayList; every change this class makes to arrayList is followed by
     * notifyDataSetChanged so the list redraws.
     */
    private Adapter_Company_Select adapter;
    /**
     * Stays null until a list row with a non-empty id is tapped; submit1 blocks submission while
     * it is empty.
     */
    private String companyId;
    private FragmentManager fm;
    private FragmentTransaction ft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reister);
        titlename.setText("注册骑手账户");
        titleright.setVisibility(View.GONE);
        agreeXieYi = true;//默认同意
        arrayList = new ArrayList<>();
        adapter = new Adapter_Company_Select(arrayList, mActivity);
        listview.setAdapter(adapter);
    }

    /**
     * 响应键盘的"完成"键(actionId为6)，执行搜索。
     */
    @OnEditorAction(R.id.edittext_input_search)
    /* For TextView.OnEditorActionListener */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search box's Done action starts a search, and any other action id falls through
        // untouched. Returning false leaves the event unconsumed, so the framework's default
        // handling still runs.
        switch (v.getId()) {
            case R.id.edittext_input_search:
                if (actionId == EditorInfo.IME_ACTION_DONE) { //"完成"
                    //关闭键盘
                    DeviceUtil.hideKeyboard(edittext_inputsearch);

                    String s = edittext_inputsearch.getText().toString();//搜索的关键字
                    // An empty keyword shows a prompt instead of sending a request.
                    if (s.length() > 0) {
                        doSearch(s);
                    } else {
                        toastShow("请输入搜索关键字");
                    }
                }
                break;
        }
        return false;
    }

    @OnClick({R.id.btn_get_code, R.id.submit, R.id.ll_sure_xieyi, R.id.read_xiayi, R.id.title_back, R.id.select_linear, R.id.parent_layout, R.id.edit_companyName, R.id.view_dissmiss, R.id.text_dosearch})
    public void getcode(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                //发送验证码
                hideInput();//发送点击时隐藏一下键盘
                String cellphone = edit_mobilphone.getText().toString();
                sendMessage(cellphone);
                break;
            // Opening the overlay empties earlier results, so each search starts from a blank
            // list.
            case R.id.edit_companyName:
                hideInput();
                if (arrayList.size() > 0) {
                    arrayList.clear();
                    adapter.notifyDataSetChanged();
                }
                linerlayoutgroup.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_sure_xieyi:
                //同意协议的点击
                if (agreeXieYi) {
                    // The image and the flag always change together, so the picture shown matches
                    // what submit1 will check.
                    ll_sure_xieyiimage.setBackgroundResource(R.mipmap.agree_normal);
                    agreeXieYi = false;
                } else {
                    ll_sure_xieyiimage.setBackgroundResource(R.mipmap.agree_pressed);
                    agreeXieYi = true;
                }
                break;
            case R.id.parent_layout:
                hideInput();
                break;
            case R.id.read_xiayi:
                // Opens the agreement page in Activity_WebView, passing its address and title
                // through the 'url' and 'title' extras.
                Intent intent = new Intent(this, Activity_WebView.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.rider-agreement.example/update.html");
                bundle.putString("title", "下一单配送协议");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.select_linear:
                //选择骑手类型的点击，切换选中状态
                if (selectimageview.isSelected()) {
                    selectimageview.setSelected(false);
                } else {
                    selectimageview.setSelected(true);
                }
                break;
            case R.id.submit:
                //提交
                submit1();
                break;
            case R.id.text_dosearch:
                //关闭键盘
                DeviceUtil.hideKeyboard(edittext_inputsearch);

                String s = edittext_inputsearch.getText().toString();//搜索的关键字
                // Same path as the keyboard's Done action in onEditorAction.
                if (s.length() > 0) {
                    doSearch(s);
                } else {
                    toastShow("请输入搜索关键字");
                }
                break;
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.view_dissmiss://搜索界面返回
                DeviceUtil.hideKeyboard(edittext_inputsearch);
                // Hides the overlay without touching companyId, so an earlier pick and the name
                // shown stay in place.
                linerlayoutgroup.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 执行搜索的方法，先判断是否有网络
     */
    public void doSearch(String s) {
        if (NetworkHelper.checkNetWorkStatus()) {
            // Starts from the application's default parameter map and adds the keyword as
            // 'companyName'; the answer arrives in findErrandSuccess or findErrandFail.
            Map<String, String> params = MyApplication.getInstance().getDefaultParams();
            params.put("companyName", s);
            mvpPresenter.findErrand(params);
        } else {
            toastShow("没有网络，不可操作");
        }
    }

    @OnItemClick(R.id.listview)
    public void onitemclick(int position) {
        // A row without a company id is ignored and the overlay stays open; otherwise the id is
        // stored, the name is shown in the company field and the overlay closes.
        if (arrayList.get(position).getCompanyId() != null && arrayList.get(position).getCompanyId().length() > 0) {
            companyId = arrayList.get(position).getCompanyId();
            editcompanyName.setText(arrayList.get(position).getCompanyName());
            linerlayoutgroup.setVisibility(View.GONE);
            Log.v("companyId", companyId);
        }
    }

    public void submit1() {
        String s_mobilphone = edit_mobilphone.getText().toString();
        String s_password = editpassword.getText().toString();
        String s_code = editcode.getText().toString();

        // Checks run in a fixed order and stop at the first failure, with one toast each: phone
        // present and valid, company picked, rider type selected, password present and long
        // enough, code entered, agreement accepted. For example, a valid phone with no company
        // picked shows only the company prompt, even when the password is empty too.
        if (TextUtils.isEmpty(s_mobilphone)) {
            toastShow("请输入手机号码");
        } else if (!CommonUtil.isHandset(s_mobilphone)) {
            toastShow("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(companyId)) {
            toastShow("请输入公司名称");
        } else if (!selectimageview.isSelected()) {
            toastShow("请选择骑手类型");
        } else if (TextUtils.isEmpty(s_password)) {
            toastShow("请输入密码");
        } else if (s_password.length() < 6) {
            toastShow("请输入6位或以上含数字、字母");
        } else if (TextUtils.isEmpty(s_code)) {
            toastShow("请输入验证码");
        } else if (!agreeXieYi) {
            toastShow("请同意下一单配送协议");
        } else {
            //没有问题页跳转
            Intent intent = new Intent(this, CertificationActivity.class);
            Bundle bundle = new Bundle();
            // All values go on as string extras; the picked companyId travels under the
            // 'companyName' key.
            bundle.putString("mobilphone", s_mobilphone);
            bundle.putString("companyName", companyId);
            bundle.putString("password", s_password);
            bundle.putString("code", s_code);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 发送验证码
     */
    public void sendMessage(String phone) {
        // Applies the same phone checks as submit1; only a valid number reaches sendMsgCode, which
        // answers through sendMsgCodeSuccess or sendMsgCodeFail.
        if (TextUtils.isEmpty(phone)) {
            toastShow("请输入手机号码");
        } else if (!CommonUtil.isHandset(phone)) {
            toastShow("请输入正确的手机号码");
        } else {
            Map<String, String> params = MyApplication.getInstance().getDefaultParams();
            params.put("cellphone", phone);
            mvpPresenter.sendMsgCode(params);
        }
    }

    @Override
    protected ReisterPresenter createPresenter() {
        // The presenter receives this activity as its view and calls back through the methods
        // below.
        return new ReisterPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void registerSuccess(HttpResult<JSONObject> httpResult) {

    }

    @Override
    public void registerFail(int code, String msg) {

    }

    /** The code button's countdown, if one was started. */
    private CodeCountDownTimer timer;

    @Override
    protected void onDestroy() {
        // A countdown still running stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void sendMsgCodeSuccess(HttpResult<JSONObject> jsonObjectHttpResult) {
        toastShow("发送成功");
        // The countdown starts only after the server accepts the send, so a failed request leaves
        // the button as it was. Arguments are 60000 ms in total at 1000 ms steps; the reference is
        // kept so onDestroy can cancel it, and a later success replaces it.
        timer = new CodeCountDownTimer(60000, 1000, btn_get_code, "获取验证码", true);
        timer.start();
    }

    @Override
    public void sendMsgCodeFail(int code, String msg) {
        // The server's message is shown unchanged.
        toastShow(msg);
    }

    @Override
    public void uploadSuccess(HttpResult<UploadFilePath> uploadFilePathHttpResult) {

    }

    @Override
    public void uploadFail(int code, String msg) {

    }

    @Override
    public void findErrandSuccess(HttpResult<CompanyModel> model) {
        // An empty result keeps the current list and only shows a toast; a non-empty one replaces
        // the whole contents of arrayList.
        if (model.getData().getData().size() == 0) {
            toastShow("暂无相关名称公司");
        } else {
            //加载到数组中
            arrayList.clear();
            for (int i = 0; i < model.getData().getData().size(); i++) {
                arrayList.add(model.getData().getData().get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void findErrandFail(int code, String msg) {
        // Search failures leave the current results as they are.
        toastShow(msg);
    }

}
