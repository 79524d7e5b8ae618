/*
 * Read-only holder for the seven signed values a client pay call needs (appid, partnerid,
 * prepayid, package, noncestr, timestamp, sign), each kept as a String.
 */
package com.valrovex.topten.bean;

/**
 * Parameters of a WeChat pay request made by the server.
 */
public class WxOrderPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The field cannot be called package because that is a reserved word in Java.
     */
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
