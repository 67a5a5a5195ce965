/*
 * Declares the server's HTTP endpoints for Retrofit to implement, with each method issuing one
 * POST. Most methods send form fields from a map, a few send a single accessToken field, and the
 * three upload methods send multipart bodies. Each returns an RxJava Observable of HttpResult,
 * typed with the model that the data is parsed into. With Retrofit's RxJava adapter, the request
 * runs only when the Observable is subscribed to. Every path starts with "/", so Retrofit resolves
 * it from the host root of the base URL and drops any path part that the base URL carries.
 */
package com.example.administrator.xiayidan_rider.utils.api;

import com.example.administrator.xiayidan_rider.feature.balance.model.AlipayModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.BalanceModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.FindMyAccountRiderModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.MingxiModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.WechatBindModel;
import com.example.administrator.xiayidan_rider.feature.login.model.LoginModel;
import com.example.administrator.xiayidan_rider.feature.login.model.UserModel;
import com.example.administrator.xiayidan_rider.feature.main.model.BillDetail;
import com.example.administrator.xiayidan_rider.feature.main.model.OrderCount;
import com.example.administrator.xiayidan_rider.feature.main.model.RiderStatus;
import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrderDetailModel;
import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrdercalcModel;
import com.example.administrator.xiayidan_rider.feature.register.model.CompanyModel;
import com.example.administrator.xiayidan_rider.feature.register.model.UploadFilePath;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Methods marked FormUrlEncoded send their Field or FieldMap values URL-encoded in the request
 * body, and Retrofit requires that annotation whenever those parameters appear. A FieldMap must
 * not contain null keys or values, because Retrofit rejects them with an IllegalArgumentException
 * when it builds the request. deleteAccount and payPassword return a raw HttpResult with no type
 * argument, so their callers get no typed data. wechatBind, aliPayBind and findMyAccountRider take
 * a single accessToken field instead of a map.
 */
public interface Api {

    /**
     * 注册
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/custom/register")
    Observable<HttpResult<JSONObject>> register(
            @FieldMap Map<String, String> params
    );

    /**
     * The part name embeds a quote-delimited filename, so the part's Content-Disposition carries
     * name "file" and filename head.jpg whatever the RequestBody holds. The QueryMap entries go
     * into the URL query string, not into the multipart body.
     */
    @Multipart
    @POST("/api/custom/upload")
    Observable<HttpResult<UploadFilePath>> upload(
            @Part("file\"; filename=\"head.jpg") RequestBody file,
            @QueryMap Map<String, String> params
    );

    /**
     * The MultipartBody.Part brings its own form name and filename, so the caller decides both.
     * riderId is sent as a URL query parameter alongside the multipart body.
     */
    @Multipart
    @POST("/api/custom/uploadHeadPic")
    Observable<HttpResult<UploadFilePath>> uploadHeadPic(
            @Part MultipartBody.Part file,
            @Query("riderId") String riderId
    );

    /**
     * A form post like the registration call, whose data is parsed into CompanyModel.
     */
    @FormUrlEncoded
    @POST("/api/custom/findErrand")
    Observable<HttpResult<CompanyModel>> findErrand(
            @FieldMap Map<String, String> params
    );

    /**
     * Works like uploadHeadPic, with the same prebuilt part and riderId query parameter, but it
     * posts to the health-picture path.
     */
    @Multipart
    @POST("/api/custom/uploadHealthPic")
    Observable<HttpResult<UploadFilePath>> uploadHealthPic(
            @Part MultipartBody.Part file,
            @Query("riderId") String riderId
    );
    /**
     * 骑手申请
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/apply")
    Observable<HttpResult<JSONObject>> riderapply(
            @FieldMap Map<String, String> params
    );

    /**
     * 账号登录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/custom/login")
    Observable<HttpResult<LoginModel>> logincount(
            @FieldMap Map<String, String> params
    );

    /**
     * 退出登录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/custom/logout")
    Observable<HttpResult<JSONObject>> logout(
            @FieldMap Map<String, String> params
    );

    /**
     * 修改密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/custom/password")
    Observable<HttpResult<JSONObject>> custompassword(
            @FieldMap Map<String, String> params
    );

    /**
     * 验证码发送
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/miniapp/validationCodes/send")
    Observable<HttpResult<JSONObject>> validationCodes(
            @FieldMap Map<String, String> params
    );

    /**
     * 手机号登录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/custom/mobilePhone")
    Observable<HttpResult<LoginModel>> loginphone(
            @FieldMap Map<String, String> params
    );
    /**
     * 骑手修改密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/changePassword")
    Observable<HttpResult<JSONObject>> changePassword(
            @FieldMap Map<String, String> params
    );

    /**
     * 余额
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/balance")
    Observable<HttpResult<BalanceModel>> getbalance(
            @FieldMap Map<String, String> params
    );

    /**
     * 骑手状态接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/status")
    Observable<HttpResult<RiderStatus>> riderstatus(
            @FieldMap Map<String, String> params
    );


    /**
     * 骑手详情查询
     * @param params
     * @return
     */
    @FormUrlEncoded

    @POST("/api/rider/detail")
    Observable<HttpResult<UserModel>> detail(
            @FieldMap Map<String, String> params
    );


    /**
     * 接单接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/orders/grab")
    Observable<HttpResult<JSONObject>>ordersgrab(
            @FieldMap Map<String, String> params
    );
    /**
     * 订单统计接口
     * @param params
     * @return
     */
    @FormUrlEncoded

    @POST("/api/rider/countOrder")
    Observable<HttpResult<OrderCount>> countOrder(
            @FieldMap Map<String, String> params
    );
    /**
     * 骑手订单接口
     * @param params
     * @return
     */
    @FormUrlEncoded

    @POST("/api/rider/orders")
    Observable<HttpResult<BillDetail>> riderorders(
            @FieldMap Map<String, String> params
    );

    /**
     * 骑手拒单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/refuse")
    Observable<HttpResult<JSONObject>> refuse(
            @FieldMap Map<String, String> params
    );

    /**
     * 骑手当前订单的详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/orderDetail")
    Observable<HttpResult<OrderDetailModel>> orderDetail(
            @FieldMap Map<String, String> params
    );

    /**
     * 上传设备推送标识
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/deviceTokens")
    Observable<HttpResult<JSONObject>> deviceTokens(
            @FieldMap Map<String, String> params
    );
    /**
     * 完成订单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/orders/finish")
    Observable<HttpResult<JSONObject>> ordersfinish(
            @FieldMap Map<String, String> params
    );

    /**
     * 取货
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/orders/pickup")
    Observable<HttpResult<JSONObject>> orderspickup(
            @FieldMap Map<String, String> params
    );
    /**
     * 绑定微信账户
     * @param accessToken
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/withdrawals/wechatBind")
    Observable<HttpResult<WechatBindModel>> wechatBind(@Field("accessToken") String accessToken);

    /**
     * 绑定支付宝账户
     * @param accessToken
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/withdrawals/aliPayBind")
    Observable<HttpResult<AlipayModel>> aliPayBind(@Field("accessToken") String accessToken);

    /**
     * 查询绑定账户
     * @param accessToken
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/withdrawals/findMyAccountRider")
    Observable<HttpResult<FindMyAccountRiderModel>> findMyAccountRider(@Field("accessToken") String accessToken);

    /**
     * 删除绑定账户
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/withdrawals/deleteAccount")
    Observable<HttpResult> deleteAccount(
            @FieldMap Map<String, String> params
    );
    /**
     * 支付密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/payPassword")
    Observable<HttpResult> payPassword(
            @FieldMap Map<String, String> params
    );
    /**
     * 提现
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/withdrawals/wechatWithdraw")
    Observable<HttpResult<JSONObject>> wechatWithdraw(
            @FieldMap Map<String, String> params
    );

    /**
     * 骑手账单明细接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/statistics/riderBalance")
    Observable<HttpResult<MingxiModel>> riderBalance(
            @FieldMap Map<String, String> params
    );
    /**
     * 我的业绩
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/rider/statistics/getPerformance")
    Observable<HttpResult<OrdercalcModel>> getPerformance(
            @FieldMap Map<String, String> params
    );
}
