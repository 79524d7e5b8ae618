/*
 * Carries the user's bound payout accounts as two lists, one of WeChat entries and one of Alipay
 * entries, each with its own nested type. BankCardActivity decides whether a button unbinds or
 * links by whether the matching list is empty. All classes are plain getter/setter holders. They
 * implement Serializable so an instance can be placed in an Intent or Bundle.
 */
package com.valrovex.topten.ui.personalinformation.wallet.withdrawal;

import java.io.Serializable;
import java.util.List;

public class WithdrawalInfo implements Serializable{

    /**
     * Getters return these lists exactly as set. A list stays null until its setter is called.
     */
    private List<WxWithdrawal> wxWithdrawal;
    private List<ZfbWithdrawal> zfbWithdrawal;

    public List<WxWithdrawal> getWxWithdrawal() {
        return wxWithdrawal;
    }

    public void setWxWithdrawal(List<WxWithdrawal> wxWithdrawal) {
        this.wxWithdrawal = wxWithdrawal;
    }

    public List<ZfbWithdrawal> getZfbWithdrawal() {
        return zfbWithdrawal;
    }

    public void setZfbWithdrawal(List<ZfbWithdrawal> zfbWithdrawal) {
        this.zfbWithdrawal = zfbWithdrawal;
    }

    /**
     * Holds one bound WeChat account.
     */
    public static class WxWithdrawal  implements Serializable{
        /**
         * 微信名称
         */
        private String wx_name;
        /**
         * create_time is a String, but update_time, identity and mobile are typed Object. A caller
         * must check their runtime type before using them.
         */
        private String create_time;
        private Object update_time;
        /**
         * 用户ID
         */
        private int user_id;
        /**
         * 微信号
         */
        private String wx_number;
        private int id;
        /**
         * 身份证号
         */
        private Object identity;
        /**
         * 手机号
         */
        private Object mobile;

        /**
         * Unlike the other accessors, these two begin with an underscore after get and set.
         */
        public String get_wx_name() {
            return wx_name;
        }

        public void set_wx_name(String wx_name) {
            this.wx_name = wx_name;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public Object getIdentity() {
            return identity;
        }

        public void setIdentity(Object identity) {
            this.identity = identity;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        /**
         * Although these share their names with ZfbWithdrawal's accessors, this pair reads and
         * writes wx_number.
         */
        public String getZfu_number() {
            return wx_number;
        }

        public void setZfu_number(String zfu_number) {
            this.wx_number = zfu_number;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }



    }

    /**
     * Mirrors WxWithdrawal, with zfu_name and zfu_number in place of the WeChat name and number.
     * The same Object-typed fields apply here.
     */
    public static class ZfbWithdrawal implements Serializable{
        private String zfu_name;
        private String create_time;
        private Object update_time;
        private int user_id;
        private String zfu_number;
        private int id;
        private Object identity;
        private Object mobile;

        public String getZfu_name() {
            return zfu_name;
        }

        public void setZfu_name(String zfu_name) {
            this.zfu_name = zfu_name;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public Object getIdentity() {
            return identity;
        }

        public void setIdentity(Object identity) {
            this.identity = identity;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public String getZfu_number() {
            return zfu_number;
        }

        public void setZfu_number(String zfu_number) {
            this.zfu_number = zfu_number;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
