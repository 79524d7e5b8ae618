/*
 * Read-only holder for the token answer's access_token, openid and errmsg; with no setters, each
 * field stays null unless a reflective JSON mapper fills it.
 */
package com.valrovex.topten.bean;

/**
 * WeChat OAuth access-token answer (unwrapped JSON).
 */
public class WXAccessTokenEntity {

    private String access_token;
    private String openid;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
