/*
 * Read-only holder for a user's headimgurl, nickname and unionid; with no setters, each stays null
 * unless filled reflectively, for example by JSON parsing.
 */
package com.valrovex.topten.bean;

/**
 * WeChat user info answer (unwrapped JSON).
 */
public class WXUserInfo {

    private String headimgurl;
    private String nickname;
    private String unionid;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }
}
