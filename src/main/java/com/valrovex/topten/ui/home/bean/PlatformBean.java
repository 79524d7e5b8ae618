/*
 * Reads the login switches of one platform section: the outer bean holds the ios block, which
 * holds one int per login type.
 */
package com.valrovex.topten.ui.home.bean;

/**
 * Which third-party logins the platform allows.
 */
public class PlatformBean {

    private IosBean ios;

    public IosBean getIos() {
        return ios;
    }

    public static class IosBean {

        /**
         * Ints rather than booleans, so callers compare the raw value.
         */
        private int qqLogin;
        private int wechatLogin;

        public int getQqLogin() {
            return qqLogin;
        }

        public int getWechatLogin() {
            return wechatLogin;
        }
    }
}
