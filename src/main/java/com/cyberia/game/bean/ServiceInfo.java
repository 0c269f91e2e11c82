/*
 * Six string fields with getters and no setters or defaults, so each is null until the answer
 * fills it; qr_code and url are kept as strings, not as a loaded image or page.
 */
package com.cyberia.game.bean;

/** Customer-service contacts: QQ, WeChat, phone, working hours, a QR code picture and a web page. */
public class ServiceInfo {
    private String qq;
    private String wechat;
    private String tel;
    private String work_time;
    private String qr_code;
    private String url;

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getTel() {
        return tel;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getQr_code() {
        return qr_code;
    }

    public String getUrl() {
        return url;
    }
}
