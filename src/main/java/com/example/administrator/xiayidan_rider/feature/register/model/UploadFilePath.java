/*
 * Read-only upload reply; lacking setters, its two fields are filled only by reflective parsing.
 */
package com.example.administrator.xiayidan_rider.feature.register.model;

/**
 * 上传文件返回的数据：注册用filePath，头像和健康证用picUrl
 */
public class UploadFilePath {

    private String filePath;
    private String picUrl;

    public String getFilePath() {
        return filePath;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
