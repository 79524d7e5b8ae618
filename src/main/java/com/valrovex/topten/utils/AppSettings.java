/*
 * Persists user profile, session, order counts, configuration text and daily step counts in Hawk
 * key-value storage, with one public static key string per value. Callers get the shared instance
 * through getInstance and then call paired getters and setters that write to and read from the
 * same key, so values outlive the object and are shared by every caller. Numeric and boolean
 * getters pass a default to Hawk.get, so an absent key yields 0 (or the given flag value). String
 * getters other than the two search-history ones pass no default. clearAll empties Hawk's whole
 * store, not only the keys declared here.
 */
package com.valrovex.topten.utils;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.valrovex.topten.bean.AdvertisingPageBean;

import java.util.Date;
import java.util.List;

/**
 * Every accessor reads its key field at the moment of the call, so the stored entry a method
 * reaches follows that field's current value.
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
    /**
     * The GENERATION_* values are stored as ints, and each getter falls back to 0 when its key has
     * never been written.
     */
    public static String generationTakeKey = "GENERATION_TAKE";
    public static String generationSendKey = "GENERATION_SEND";
    public static String generationCancelKey = "GENERATION_CANCEL";
    /**
     * 已完成
     */
    public static String generationCompleteKey = "GENERATION_COMPLETE";
    /**
     * Holds a plain String with no default, so getDistributionContent returns null until
     * setDistributionContent has run.
     */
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
     * Stored as a double, and getCoinNumber passes 0d as the default so an absent value has the
     * same type as a stored one.
     */
    public static String coinNumberKey = "COIN_NUMBER";
    public static String msgNumberKey = "MSG_NUMBER";
    /**
     * 帮助
     */
    public static String helpKey = "HELP";
    public static String integralExchangeKey = "INTEGRAL_EXCHANGE";
    public static String integralPriceKey = "INTEGRAL_PRICE";
    public static String goodsShareUrlKey = "GOODS_SHARE_URL";
    public static String registerUrlKey = "REGISTER_URL";
    public static String groupUrlKey = "GROUP_URL";
    public static String companySubscriptionKey = "COMPANY_SUBSCRIPTION";
    public static String companyWeiboKey = "COMPANY_WEIBO";
    /**
     * Shared by getCompanyAddress, getCompanyAddressOther and both setters, so a write through
     * either pair changes what both getters return.
     */
    public static String companyAddressKey = "COMPANY_ADDRESS";
    public static String customerPhoneKey = "CUSTOMER_PHONE";
    public static String invitationCodeKey = "INVITATION_CODE";
    public static String cancelDayKey = "CANCEL_DAY";
    /**
     * isFirstLaunch treats an absent entry as true, so a fresh install counts as a first launch
     * until setFirstLaunch(false) is stored.
     */
    public static String firstLaunchKey = "is_first";
    /**
     * isLogin treats an absent entry as false, so after clearAll or on a fresh install the user
     * reads as logged out.
     */
    public static String loggedInKey = "is_login";
    public static String loginNameKey = "LOGIN_NAME";

    /**
     * 是否实名制
     */
    public static String realNameVerifiedKey = "IS_RALE_NAME";
    /**
     * Kept apart from shopSearchHistoryKey, so the general and shop search histories are stored
     * and cleared independently.
     */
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
    public static String balanceKey = "BALANCE";
    public static String expenseBalanceKey = "EXPENSEBALANCE";
    /**
     * 冻结余额
     */
    public static String frozenBalanceKey = "FROZEN_BALANCE";
    public static String headKey = "HEAD";
    /**
     * Created eagerly when the class loads, so getInstance's null check normally finds it already
     * set and the locked path is skipped.
     */
    private static AppSettings instance = new AppSettings();

    /**
     * Synchronized and re-checking null inside the lock, so two threads that both saw null create
     * only one instance between them.
     */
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

    /**
     * Returns false when no verification flag has ever been stored.
     */
    public boolean isRealName() {
        return Hawk.get(realNameVerifiedKey, false);
    }

    public void setRealNameVerified(boolean verified) {
        Hawk.put(realNameVerifiedKey, verified);
    }

    public void setRealName(String realName) {
        Hawk.put(realNameKey, realName);
    }

    public String getRealName() {
        // Returns null when the key has never been written, since no default is passed.
        return Hawk.get(realNameKey);
    }

    /**
     * Stores its argument under idCardKey, which getIdCard reads back.
     */
    public void setIdCard(String realName) {
        Hawk.put(idCardKey, realName);
    }

    public String getIdCard() {
        return Hawk.get(idCardKey);
    }

    /**
     * Returns "" rather than the stored value when Hawk.contains is false for the key, so the result can be
     * used without a null check.
     */
    public String getSearchHistory() {
        if (Hawk.contains(searchHistoryKey)) {
            // The setter stores only Strings here, so toString returns the text exactly as it was
            // saved.
            return Hawk.get(searchHistoryKey).toString();
        }
        return "";
    }

    public void clearSearchHistory() {
        // After this deletion getSearchHistory falls back to "" instead of null.
        Hawk.delete(searchHistoryKey);
    }

    public void setSearchHistory(String history) {
        Hawk.put(searchHistoryKey, history);
    }

    /**
     * Same pattern as getSearchHistory, with the shop key: "" when absent, otherwise the stored
     * text.
     */
    public String getShopSearchHistory() {
        if (Hawk.contains(shopSearchHistoryKey)) {
            return Hawk.get(shopSearchHistoryKey).toString();
        }
        return "";
    }

    public void clearShopSearchHistory() {
        Hawk.delete(shopSearchHistoryKey);
    }

    public void setShopSearchHistory(String history) {
        Hawk.put(shopSearchHistoryKey, history);
    }

    public void setLogin(boolean isLogin) {
        Hawk.put(loggedInKey, isLogin);
    }

    public boolean isLogin() {
        return Hawk.get(loggedInKey, false);
    }

    public boolean isFirstLaunch() {
        return Hawk.get(firstLaunchKey, true);
    }

    public void setFirstLaunch(boolean flag) {
        Hawk.put(firstLaunchKey, flag);
    }

    public String getSessionId() {
        return Hawk.get(sessionIdKey);
    }

    public void setSessionId(String sessionId) {
        Hawk.put(sessionIdKey, sessionId);
    }

    /**
     * Deletes only the session entry. Login state and profile values stay stored, unlike clearAll.
     */
    public void clearSessionId() {
        Hawk.delete(sessionIdKey);
    }

    /**
     * Wipes every Hawk entry, so each getter falls back to its default: isFirstLaunch reads true
     * again, isLogin false, counts 0, and most String getters null.
     */
    public void clearAll() {
        Hawk.deleteAll();
    }


    public String getPrivacyPolicy() {
        return Hawk.get(privacyPolicyKey);
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        Hawk.put(privacyPolicyKey, privacyPolicy);
    }

    public String getStartPage() {
        // Reads the static key through this. The result is the same as naming the class.
        return Hawk.get(this.startPageKey);
    }

    public void setStartPage(String startPage) {
        Hawk.put(this.startPageKey, startPage);
    }

    public List<AdvertisingPageBean> getAdvertisingPages() {
        // Returns the list as Hawk restores it, or null when it was never saved, so a caller has
        // to check before iterating.
        return Hawk.get(this.advertisingPageKey);
    }

    public void setAdvertisingPages(List<AdvertisingPageBean> advertisingPages) {
        Hawk.put(this.advertisingPageKey, advertisingPages);
    }

    public String getUserAgreement() {
        return Hawk.get(this.userAgreementKey);
    }

    public void setUserAgreement(String userAgreement) {
        Hawk.put(this.userAgreementKey, userAgreement);
    }

    public String getMinimumPrice() {
        return Hawk.get(this.minimumPriceKey);
    }

    public void setMinimumPrice(String minimumPrice) {
        Hawk.put(this.minimumPriceKey, minimumPrice);
    }

    public String getWithdrawBalance() {
        return Hawk.get(this.withdrawBalanceKey);
    }

    public void setWithdrawBalance(String withdrawBalance) {
        Hawk.put(this.withdrawBalanceKey, withdrawBalance);
    }

    public String getLoginName() {
        return Hawk.get(loginNameKey);
    }

    public void setLoginName(String loginName) {
        Hawk.put(loginNameKey, loginName);
    }

    public String getUsername() {
        return Hawk.get(usernameKey);
    }

    public void setUsername(String username) {
        Hawk.put(usernameKey, username);
    }

    public String getInvitationCode() {
        return Hawk.get(invitationCodeKey);
    }

    public void setInvitationCode(String invitationCode) {
        Hawk.put(invitationCodeKey, invitationCode);
    }

    public String getNickname() {
        return Hawk.get(nicknameKey);
    }

    public void setNickname(String nickname) {
        Hawk.put(nicknameKey, nickname);
    }

    public String getType() {
        return Hawk.get(typeKey);
    }

    public void setType(String type) {
        Hawk.put(typeKey, type);
    }

    /**
     * Returns 0 when no grade has been saved.
     */
    public int getUserGrade() {
        return Hawk.get(userGradeKey, 0);
    }

    public void setUserGrade(int userGrade) {
        // Each grade write is also logged at error level under the tag userGrade before it is
        // stored.
        Log.e("userGrade", "userGrade" + userGrade);
        Hawk.put(userGradeKey, userGrade);
    }

    public int getUserId() {
        return Hawk.get(userIdKey, 0);
    }

    public void setUserId(int userId) {
        Hawk.put(userIdKey, userId);
    }

    public int getSex() {
        return Hawk.get(sexKey, 0);
    }

    public void setSex(int sex) {
        Hawk.put(sexKey, sex);
    }

    public int getIntegral() {
        return Hawk.get(integralKey, 0);
    }

    public void setIntegral(int integral) {
        Hawk.put(integralKey, integral);
    }

    public String getBalance() {
        return Hawk.get(balanceKey);
    }

    public void setBalance(String balance) {
        Hawk.put(balanceKey, balance);
    }

    public String getExpenseBalance() {
        return Hawk.get(expenseBalanceKey);
    }

    public void setExpenseBalance(String expenseBalance) {
        Hawk.put(expenseBalanceKey, expenseBalance);
    }

    public String getFrozenBalance() {
        return Hawk.get(frozenBalanceKey);
    }

    public void setFrozenBalance(String frozenBalance) {
        Hawk.put(frozenBalanceKey, frozenBalance);
    }

    public String getHeadImage() {
        return Hawk.get(headKey);
    }

    public void setHeadImage(String headImage) {
        Hawk.put(headKey, headImage);
    }

    public String getBirthday() {
        return Hawk.get(birthdayKey);
    }

    public void setBirthday(String birthday) {
        Hawk.put(birthdayKey, birthday);
    }

    public int getGenerationPayment() {
        return Hawk.get(generationPaymentKey, 0);
    }

    public void setGenerationPayment(int generationPayment) {
        Hawk.put(generationPaymentKey, generationPayment);
    }

    public int getGenerationTake() {
        return Hawk.get(generationTakeKey, 0);
    }

    public void setGenerationTake(int generationTake) {
        Hawk.put(generationTakeKey, generationTake);
    }

    public int getGenerationSend() {
        return Hawk.get(generationSendKey, 0);
    }

    public void setGenerationSend(int generationSend) {
        Hawk.put(generationSendKey, generationSend);
    }

    public int getGenerationCancel() {
        return Hawk.get(generationCancelKey, 0);
    }

    public void setGenerationCancel(int generationCancel) {
        Hawk.put(generationCancelKey, generationCancel);
    }

    public String getDistributionContent() {
        return Hawk.get(distributionContentKey);
    }

    public void setDistributionContent(String distributionContent) {
        Hawk.put(distributionContentKey, distributionContent);
    }

    public int getCollectionNumber() {
        return Hawk.get(collectionNumberKey, 0);
    }

    public void setCollectionNumber(int collectionNumber) {
        Hawk.put(collectionNumberKey, collectionNumber);
    }

    public int getCouponNumber() {
        return Hawk.get(couponNumberKey, 0);
    }

    public void setCouponNumber(int couponNumber) {
        Hawk.put(couponNumberKey, couponNumber);
    }

    public int getStepNumber(String date) {
        // Reads the key built from the prefix plus the given date. A value is found only if date
        // uses the yyyyMMdd form that setTodayStepNumber writes; otherwise the result is 0.
        return Hawk.get(stepNumberPrefix + date, 0);
    }

    /**
     * 保存今天步数
     */
    public void setTodayStepNumber(int stepNumber) {
        // Each day gets its own key from the current date formatted with the pattern yyyyMMdd, so
        // a call overwrites only today's count and earlier days' counts stay stored.
        Date now = new Date();
        String today = com.example.pickers.util.DateUtils.formatDate(now, "yyyyMMdd");
        Hawk.put(stepNumberPrefix + today, stepNumber);
    }

    public void setMsgNumber(int msgNumber) {
        Hawk.put(msgNumberKey, msgNumber);
    }

    public int getMsgNumber() {
        return Hawk.get(msgNumberKey, 0);
    }

    public double getCoinNumber() {
        // The 0d default keeps the result a double when nothing is stored.
        return Hawk.get(coinNumberKey, 0d);
    }

    public void setCoinNumber(double coinNumber) {
        Hawk.put(coinNumberKey, coinNumber);
    }

    public int getGenerationComplete() {
        return Hawk.get(generationCompleteKey, 0);
    }

    public void setGenerationComplete(int generationComplete) {
        Hawk.put(generationCompleteKey, generationComplete);
    }

    public String getHelp() {
        return Hawk.get(helpKey);
    }

    public void setHelp(String help) {
        Hawk.put(helpKey, help);
    }

    public String getIntegralExchange() {
        return Hawk.get(integralExchangeKey);
    }

    public void setIntegralExchange(String integralExchange) {
        Hawk.put(integralExchangeKey, integralExchange);
    }

    public String getIntegralPrice() {
        return Hawk.get(integralPriceKey);
    }

    public void setIntegralPrice(String integralPrice) {
        Hawk.put(integralPriceKey, integralPrice);
    }

    public String getGoodsShareUrl() {
        return Hawk.get(goodsShareUrlKey);
    }

    public void setGoodsShareUrl(String goodsShareUrl) {
        Hawk.put(goodsShareUrlKey, goodsShareUrl);
    }

    public String getRegisterUrl() {
        return Hawk.get(registerUrlKey);
    }

    public void setRegisterUrl(String registerUrl) {
        Hawk.put(registerUrlKey, registerUrl);
    }

    public String getGroupUrl() {
        return Hawk.get(groupUrlKey);
    }

    public void setGroupUrl(String groupUrl) {
        Hawk.put(groupUrlKey, groupUrl);
    }

    public String getCompanySubscription() {
        return Hawk.get(companySubscriptionKey);
    }

    public void setCompanySubscription(String companySubscription) {
        Hawk.put(companySubscriptionKey, companySubscription);
    }

    public String getCompanyWeibo() {
        return Hawk.get(companyWeiboKey);
    }

    public void setCompanyWeibo(String companyWeibo) {
        Hawk.put(companyWeiboKey, companyWeibo);
    }

    public String getCompanyAddress() {
        return Hawk.get(companyAddressKey);
    }

    public void setCompanyAddress(String companyAddress) {
        Hawk.put(companyAddressKey, companyAddress);
    }

    /**
     * Reads the same key as getCompanyAddress, so both getters always return the same value.
     */
    public String getCompanyAddressOther() {
        return Hawk.get(companyAddressKey);
    }

    /**
     * Writes companyAddressKey, replacing whatever setCompanyAddress stored last.
     */
    public void setCompanyAddressOther(String companyAddress) {
        Hawk.put(companyAddressKey, companyAddress);
    }

    public void setCancelDay(int cancelDay) {
        Hawk.put(cancelDayKey, cancelDay);
    }

    public int getCancelDay() {
        // Returns 0 when no cancel-day value has been stored.
        return Hawk.get(cancelDayKey, 0);
    }

    public String getCustomerPhone() {
        // Uses the fully qualified Hawk class, which is the same class as the import, so it reads
        // the same store as the other accessors.
        return com.orhanobut.hawk.Hawk.get(customerPhoneKey);
    }

    public void setCustomerPhone(String customerPhone) {
        com.orhanobut.hawk.Hawk.put(customerPhoneKey, customerPhone);
    }

    /**
     * Declared beside its accessors rather than with the other keys. Like them, it is public and
     * static.
     */
    public static String storedTextKey = "STORED_TEXT";

    public String getStoredText() {
        return com.orhanobut.hawk.Hawk.get(storedTextKey);
    }

    public void setStoredText(String storedText) {
        com.orhanobut.hawk.Hawk.put(storedTextKey, storedText);
    }
}
