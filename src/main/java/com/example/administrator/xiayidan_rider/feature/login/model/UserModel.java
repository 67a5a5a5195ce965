/*
 * Holds the signed-in rider's profile and mirrors some of its values into the "xiayidan_rider"
 * shared store. After login, initWithToken saves the token and then initWithUserModel copies the
 * profile fetched by the detail request. loadInfoFromLocal reads back token, registrationId and
 * riderId under the keys they were written with. clear blanks the profile and writes the blanked
 * token back.
 */
package com.example.administrator.xiayidan_rider.feature.login.model;

import com.jalberia.kisstools.utils.FileUtil;

public class UserModel {

    private String accessToken;//骑士登录accessToken
    private double canWithdrawBalance;//骑士账户可提现余额
    private String cellphone;//骑士登录帐号
    private String healthCertificateUrl;//骑士健康证
    private int onlineStatus;//骑士在线状态
    private String realName;//骑士真实姓名
    private String riderId;//资源ID
    private String loginCode;
    private String avatarUrl;//骑士头像地址
    private String registrationId;
    private String riderType;

    public String getRiderType() {
        return riderType;
    }

    public void setRiderType(String riderType) {
        this.riderType = riderType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * Besides setting the field, writes the id under the key "registrationId", which
     * loadInfoFromLocal reads.
     */
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        FileUtil.writeShared("xiayidan_rider", this.registrationId, "registrationId");

    }

    public String getRiderId() {
        return riderId;
    }

    /**
     * Also writes the id under "riderId", so loadInfoFromLocal can restore it.
     */
    public void setRiderId(String riderId) {
        this.riderId = riderId;
        FileUtil.writeShared("xiayidan_rider", this.riderId, "riderId");
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public double getCanWithdrawBalance() {
        return canWithdrawBalance;
    }

    public void setCanWithdrawBalance(double canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * These accessors map to the healthCertificateUrl field; initWithUserModel copies through
     * them.
     */
    public String getHealthCertificate() {
        return healthCertificateUrl;
    }

    public void setHealthCertificate(String healthCertificate) {
        this.healthCertificateUrl = healthCertificate;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    //初始化
    public void initWithToken(LoginModel loginModel) {
        // Only the token comes from the login reply; the rest of the profile arrives later through
        // initWithUserModel. Storing it under "token" lets loadInfoFromLocal recover it.
        this.accessToken = loginModel.getToken();
        FileUtil.writeShared("xiayidan_rider", this.accessToken, "token");
    }

    public void initWithUserModel(UserModel model) {
        //骑士登录accessToken
        this.accessToken = model.getAccessToken();
        //骑士账户可提现余额
        this.canWithdrawBalance = model.getCanWithdrawBalance();
        //骑士登录帐号
        this.cellphone = model.getCellphone();
        //骑士健康证
        this.healthCertificateUrl = model.getHealthCertificate();
        //骑士在线状态
        this.onlineStatus = model.getOnlineStatus();
        //骑士真实姓名
        this.realName = model.getRealName();
        //资源ID
        this.riderId = model.getRiderId();
        // Going through setRiderId persists the id in the shared store; the plain assignment above
        // only sets the field.
        setRiderId(model.getRiderId());
        //骑士登录Code
        this.loginCode = model.getLoginCode();
        //骑士头像地址
        this.avatarUrl = model.getAvatarUrl();
        //骑士健康证
        this.healthCertificateUrl = model.getHealthCertificate();
        //骑士类型
        this.riderType = model.getRiderType();

    }

    /**
     * Fields are reset to empty strings and zero rather than null, so a check such as
     * LoginActivity's getAccessToken().isEmpty() still works afterwards. avatarUrl, loginCode,
     * registrationId and riderType keep their values.
     */
    public void clear() {
        cellphone = "";
        realName = "";
        onlineStatus = 0;
        canWithdrawBalance = 0;
        accessToken = "";
        riderId = "";

        // The blanked token is written under the same "token" key that loadInfoFromLocal reads.
        FileUtil.writeShared("xiayidan_rider", this.accessToken, "token");

    }

    /**
     * Restores only the three persisted values; every other field keeps whatever it held before.
     */
    public void loadInfoFromLocal() {
        this.accessToken = FileUtil.readSharedString("xiayidan_rider", "token");
        this.registrationId = FileUtil.readSharedString("xiayidan_rider", "registrationId");
        this.riderId = FileUtil.readSharedString("xiayidan_rider", "riderId");
    }
}
