package com.valrovex.topten.utils;

import android.util.Log;

import com.orhanobut.hawk.h;
import com.valrovex.topten.bean.AdvertisingPageBean;

import java.util.Date;
import java.util.List;

/**
 * Key names plus accessors for locally stored account, order and configuration values. Obtain the
 * instance through getInstance().
 */
public class AppSettings {

    /**
     * 生日
     */
    public static String birthdayKey = "BIRTHDAY";
    /**
     * 待付款
     */
    public static String generationPaymentKey = "GENERATION_PAYMENT";
    public static String generationTakeKey = "GENERATION_TAKE";
    public static String generationSendKey = "GENERATION_SEND";
    public static String generationCancelKey = "GENERATION_CANCEL";
    /**
     * 已完成
     */
    public static String generationCompleteKey = "GENERATION_COMPLETE";
    public static String distributionContentKey = "DISTRIBUTION_CONTENT";
    public static String collectionNumberKey = "COLLECTION_NUMBER";
    /**
     * 优惠券
     */
    public static String couponNumberKey = "COUPON_NUMBER";
    /**
     * 步数
     */
    public static String stepNumberPrefix = "STEP_NUMBER_";
    /**
     * The coin count is stored as a double, while the other counters are ints.
     */
    public static String coinNumberKey = "COIN_NUMBER";
    public static String msgNumberKey = "MSG_NUMBER";
    /**
     * 帮助
     */
    public static String helpKey = "HELP";
    /**
     * Integral exchange and price are kept as strings, so they have to be parsed wherever they are
     * used as numbers.
     */
    public static String integralExchangeKey = "INTEGRAL_EXCHANGE";
    public static String integralPriceKey = "INTEGRAL_PRICE";
    public static String goodsShareUrlKey = "GOODS_SHARE_URL";
    public static String registerUrlKey = "REGISTER_URL";
    public static String groupUrlKey = "GROUP_URL";
    public static String companySubscriptionKey = "COMPANY_SUBSCRIPTION";
    public static String companyWeiboKey = "COMPANY_WEIBO";
    public static String companyAddressKey = "COMPANY_ADDRESS";
    public static String customerPhoneKey = "CUSTOMER_PHONE";
    public static String invitationCodeKey = "INVITATION_CODE";
    public static String cancelDayKey = "CANCEL_DAY";
    /**
     * Key strings are used exactly as written, including "is_first", "is_login" and
     * "IS_RALE_NAME". Changing any of them leaves values saved under the old string unread by this
     * class.
     */
    public static String firstLaunchKey = "is_first";
    public static String loggedInKey = "is_login";
    public static String loginNameKey = "LOGIN_NAME";

    /**
     * 是否实名制
     */
    public static String realNameVerifiedKey = "IS_RALE_NAME";
    public static String searchHistoryKey = "SEARCH_HISTORY";
    public static String shopSearchHistoryKey = "SHOP_SEARCH_HISTORY";
    public static String sessionIdKey = "SESSION_ID";
    public static String privacyPolicyKey = "PRIVACY_POLICY";
    public static String startPageKey = "START_PAGE";
    /**
     * 广告页
     */
    public static String advertisingPageKey = "ADVERTISING_PAGE";
    /**
     * 用户协议
     */
    public static String userAgreementKey = "USER_AGREEMENT";
    /**
     * 最小金额
     */
    public static String minimumPriceKey = "MINIMUM_PRICE";
    /**
     * 可提现余额
     */
    public static String withdrawBalanceKey = "WITHDRAWBANLANCE";


    public static String usernameKey = "USERNAME";
    public static String userIdKey = "USER_ID";
    public static String nicknameKey = "NICK";
    /**
     * 真实姓名
     */
    public static String realNameKey = "REAL_NAME";
    /**
     * 身份证号
     */
    public static String idCardKey = "ID_CARD";

    public static String typeKey = "TYPE";
    public static String userGradeKey = "USERGRADE";
    public static String sexKey = "SEX";
    public static String integralKey = "INTEGRAL";
    /**
     * Money amounts (balance, expense, frozen, withdrawable balance and minimum price) are kept as
     * strings, so no parsing or rounding happens in this class.
     */
    public static String balanceKey = "BALANCE";
    public static String expenseBalanceKey = "EXPENSEBALANCE";
    /**
     * 冻结余额
     */
    public static String frozenBalanceKey = "FROZEN_BALANCE";
    public static String headKey = "HEAD";
    /**
     * Created when the class loads, so getInstance returns this object without taking a lock.
     */
    private static AppSettings instance = new AppSettings();

    private static synchronized void initInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
    }

    public static AppSettings getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public boolean isRealName() {
        return h.a(realNameVerifiedKey);
    }

    public void setRealNameVerified(boolean verified) {
        h.a(realNameVerifiedKey, verified);
    }

    public void setRealName(String realName) {
        h.a(realNameKey, realName);
    }

    public String getRealName() {
        return h.a(realNameKey);
    }

    public void setIdCard(String realName) {
        h.a(idCardKey, realName);
    }

    public String getIdCard() {
        return h.a(idCardKey);
    }

    /**
     * Returns "" rather than the stored value when h.c is false for the key, so the result can be
     * used without a null check.
     */
    public String getSearchHistory() {
        if (h.c(searchHistoryKey)) {
            return h.a(searchHistoryKey).toString();
        }
        return "";
    }

    public void clearSearchHistory() {
        h.b(searchHistoryKey);
    }

    public void setSearchHistory(String history) {
        h.a(searchHistoryKey, history);
    }

    /**
     * Kept under its own key, separate from the general search history; clearing one leaves the
     * other untouched.
     */
    public String getShopSearchHistory() {
        if (h.c(shopSearchHistoryKey)) {
            return h.a(shopSearchHistoryKey).toString();
        }
        return "";
    }

    public void clearShopSearchHistory() {
        h.b(shopSearchHistoryKey);
    }

    public void setShopSearchHistory(String history) {
        h.a(shopSearchHistoryKey, history);
    }

    /**
     * This touches only loggedInKey. The session id lives under a separate key and must be set or
     * cleared on its own through setSessionId or clearSessionId.
     */
    public void setLogin(boolean isLogin) {
        h.a(loggedInKey, isLogin);
    }

    public boolean isLogin() {
        return h.b(loggedInKey, false);
    }

    public boolean isFirstLaunch() {
        return h.b(firstLaunchKey, true);
    }

    public void setFirstLaunch(boolean flag) {
        h.a(firstLaunchKey, flag);
    }

    public String getSessionId() {
        return h.a(sessionIdKey);
    }

    public void setSessionId(String sessionId) {
        h.a(sessionIdKey, sessionId);
    }

    public void clearSessionId() {
        h.b(sessionIdKey);
    }

    public void clearAll() {
        h.b();
    }


    public String getPrivacyPolicy() {
        return h.a(privacyPolicyKey);
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        h.a(privacyPolicyKey, privacyPolicy);
    }

    public String getStartPage() {
        return h.a(this.startPageKey);
    }

    public void setStartPage(String startPage) {
        h.a(this.startPageKey, startPage);
    }

    public List<AdvertisingPageBean> getAdvertisingPages() {
        return h.a(this.advertisingPageKey);
    }

    public void setAdvertisingPages(List<AdvertisingPageBean> advertisingPages) {
        h.a(this.advertisingPageKey, advertisingPages);
    }

    public String getUserAgreement() {
        return h.a(this.userAgreementKey);
    }

    public void setUserAgreement(String userAgreement) {
        h.a(this.userAgreementKey, userAgreement);
    }

    public String getMinimumPrice() {
        return h.a(this.minimumPriceKey);
    }

    public void setMinimumPrice(String minimumPrice) {
        h.a(this.minimumPriceKey, minimumPrice);
    }

    public String getWithdrawBalance() {
        return h.a(this.withdrawBalanceKey);
    }

    public void setWithdrawBalance(String withdrawBalance) {
        h.a(this.withdrawBalanceKey, withdrawBalance);
    }

    public String getLoginName() {
        return h.a(loginNameKey);
    }

    public void setLoginName(String loginName) {
        h.a(loginNameKey, loginName);
    }

    public String getUsername() {
        return h.a(usernameKey);
    }

    public void setUsername(String username) {
        h.a(usernameKey, username);
    }

    public String getInvitationCode() {
        return h.a(invitationCodeKey);
    }

    public void setInvitationCode(String invitationCode) {
        h.a(invitationCodeKey, invitationCode);
    }

    public String getNickname() {
        return h.a(nicknameKey);
    }

    public void setNickname(String nickname) {
        h.a(nicknameKey, nickname);
    }

    public String getType() {
        return h.a(typeKey);
    }

    public void setType(String type) {
        h.a(typeKey, type);
    }

    public int getUserGrade() {
        return h.a(userGradeKey);
    }

    public void setUserGrade(int userGrade) {
        Log.e("userGrade", "userGrade" + userGrade);
        h.a(userGradeKey, userGrade);
    }

    public int getUserId() {
        return h.b(userIdKey, 0);
    }

    public void setUserId(int userId) {
        h.a(userIdKey, userId);
    }

    public int getSex() {
        return h.b(sexKey, 0);
    }

    public void setSex(int sex) {
        h.a(sexKey, sex);
    }

    public int getIntegral() {
        return h.b(integralKey, 0);
    }

    public void setIntegral(int integral) {
        h.a(integralKey, integral);
    }

    public String getBalance() {
        return h.a(balanceKey);
    }

    public void setBalance(String balance) {
        h.a(balanceKey, balance);
    }

    public String getExpenseBalance() {
        return h.a(expenseBalanceKey);
    }

    public void setExpenseBalance(String expenseBalance) {
        h.a(expenseBalanceKey, expenseBalance);
    }

    public String getFrozenBalance() {
        return h.a(frozenBalanceKey);
    }

    public void setFrozenBalance(String frozenBalance) {
        h.a(frozenBalanceKey, frozenBalance);
    }

    public String getHeadImage() {
        return h.a(headKey);
    }

    public void setHeadImage(String headImage) {
        h.a(headKey, headImage);
    }

    public String getBirthday() {
        return h.a(birthdayKey);
    }

    public void setBirthday(String birthday) {
        h.a(birthdayKey, birthday);
    }

    public int getGenerationPayment() {
        return h.b(generationPaymentKey, 0);
    }

    public void setGenerationPayment(int generationPayment) {
        h.a(generationPaymentKey, generationPayment);
    }

    public int getGenerationTake() {
        return h.b(generationTakeKey, 0);
    }

    public void setGenerationTake(int generationTake) {
        h.a(generationTakeKey, generationTake);
    }

    public int getGenerationSend() {
        return h.b(generationSendKey, 0);
    }

    public void setGenerationSend(int generationSend) {
        h.a(generationSendKey, generationSend);
    }

    public int getGenerationCancel() {
        return h.b(generationCancelKey, 0);
    }

    public void setGenerationCancel(int generationCancel) {
        h.a(generationCancelKey, generationCancel);
    }

    public String getDistributionContent() {
        return h.a(distributionContentKey);
    }

    public void setDistributionContent(String distributionContent) {
        h.a(distributionContentKey, distributionContent);
    }

    public int getCollectionNumber() {
        return h.b(collectionNumberKey, 0);
    }

    public void setCollectionNumber(int collectionNumber) {
        h.a(collectionNumberKey, collectionNumber);
    }

    public int getCouponNumber() {
        return h.b(couponNumberKey, 0);
    }

    public void setCouponNumber(int couponNumber) {
        h.a(couponNumberKey, couponNumber);
    }

    /**
     * The date must be in the eight-digit yyyyMMdd form that setTodayStepNumber writes, because
     * the key is the prefix followed by that text. Any other form builds a different key.
     */
    public int getStepNumber(String date) {
        return h.b(stepNumberPrefix + date, 0);
    }

    /**
     * 保存今天步数
     */
    public void setTodayStepNumber(int stepNumber) {
        // Each day gets its own key, the prefix plus today's yyyyMMdd text, so counts from earlier
        // days stay under their own keys and are not overwritten.
        Date now = new Date();
        String today = com.example.pickers.util.DateUtils.formatDate(now, "yyyyMMdd");
        h.a(stepNumberPrefix + today, stepNumber);
    }

    public void setMsgNumber(int msgNumber) {
        h.a(msgNumberKey, msgNumber);
    }

    public int getMsgNumber() {
        return h.b(msgNumberKey, 0);
    }

    public double getCoinNumber() {
        return h.b(coinNumberKey, 0d);
    }

    public void setCoinNumber(double coinNumber) {
        h.a(coinNumberKey, coinNumber);
    }

    public int getGenerationComplete() {
        return h.b(generationCompleteKey, 0);
    }

    public void setGenerationComplete(int generationComplete) {
        h.a(generationCompleteKey, generationComplete);
    }

    public String getHelp() {
        return h.a(helpKey);
    }

    public void setHelp(String help) {
        h.a(helpKey, help);
    }

    public String getIntegralExchange() {
        return h.a(integralExchangeKey);
    }

    public void setIntegralExchange(String integralExchange) {
        h.a(integralExchangeKey, integralExchange);
    }

    public String getIntegralPrice() {
        return h.a(integralPriceKey);
    }

    public void setIntegralPrice(String integralPrice) {
        h.a(integralPriceKey, integralPrice);
    }

    public String getGoodsShareUrl() {
        return h.a(goodsShareUrlKey);
    }

    public void setGoodsShareUrl(String goodsShareUrl) {
        h.a(goodsShareUrlKey, goodsShareUrl);
    }

    public String getRegisterUrl() {
        return h.a(registerUrlKey);
    }

    public void setRegisterUrl(String registerUrl) {
        h.a(registerUrlKey, registerUrl);
    }

    public String getGroupUrl() {
        return h.a(groupUrlKey);
    }

    public void setGroupUrl(String groupUrl) {
        h.a(groupUrlKey, groupUrl);
    }

    public String getCompanySubscription() {
        return h.a(companySubscriptionKey);
    }

    public void setCompanySubscription(String companySubscription) {
        h.a(companySubscriptionKey, companySubscription);
    }

    public String getCompanyWeibo() {
        return h.a(companyWeiboKey);
    }

    public void setCompanyWeibo(String companyWeibo) {
        h.a(companyWeiboKey, companyWeibo);
    }

    public String getCompanyAddress() {
        return h.a(companyAddressKey);
    }

    public void setCompanyAddress(String companyAddress) {
        h.a(companyAddressKey, companyAddress);
    }

    /**
     * Uses the same companyAddressKey entry as getCompanyAddress and setCompanyAddress, so both
     * pairs always read and write one shared value.
     */
    public String getCompanyAddressOther() {
        return h.a(companyAddressKey);
    }

    public void setCompanyAddressOther(String companyAddress) {
        h.a(companyAddressKey, companyAddress);
    }

    public void setCancelDay(int cancelDay) {
        h.a(cancelDayKey, cancelDay);
    }

    public int getCancelDay() {
        return h.a(cancelDayKey);
    }
}
