/*
 * Static helpers that sit between the app's screens and a persistent settings store, the event bus
 * and a few platform services. Most methods read or write one value through
 * AppSettings.getInstance(). saveAppBasic and saveUserInformation copy whole server beans into
 * that store field by field, so later getters return the cached values. Other methods post
 * fixed-tag events on EventBus, format prices, times and status codes, keep two histories as
 * separator-joined strings, and check or request runtime permissions. The class also holds
 * process-wide static state: the last payment outcome read by postPayActivillEventbus, and the
 * last raw count used by updateDailyCount.
 */
package com.valrovex.topten.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.example.pickers.util.DateUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valrovex.common.base.AppContextHolder;
import com.valrovex.common.bus.EventBus;
import com.valrovex.common.commonutils.PhoneUtils;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.TimeUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.api.UrlConfig;
import com.valrovex.topten.bean.AdvertisingPageBean;
import com.valrovex.topten.bean.AppBasicGetBean;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.OnCommodityDetailsEvent;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.bean.RealNameBean;
import com.valrovex.topten.bean.SpecialZoneBean;
import com.valrovex.topten.model.ActiveState;
import com.valrovex.topten.model.CheckState;
import com.valrovex.topten.model.CountState;
import com.valrovex.topten.model.FlagHolder;
import com.valrovex.topten.model.MeEvent;
import com.valrovex.topten.model.OrderItemEvent;
import com.valrovex.topten.model.OrderPageState;
import com.valrovex.topten.model.SelectedState;
import com.valrovex.topten.model.ShoppingCartSettlementEvent;
import com.valrovex.topten.model.SwitchState;
import com.valrovex.topten.model.ToggleState;
import com.valrovex.topten.model.WalletPriceEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AppStateUtils {

    /**
     * Wires a pull-to-refresh layout with a header and the given listener; over-scroll refresh
     * display is switched off, so only the two flags passed in decide whether pull-down refresh
     * and pull-up load-more are offered.
     */
    public static void setupRefreshLayout(Context context, TwinklingRefreshLayout refreshLayout,
                                          RefreshListenerAdapter listener, boolean enableRefresh, boolean enableLoadMore) {
        // A new header instance is built per call because a view can have only one parent, so
        // layouts cannot share one header.
        ProgressLayout header = new ProgressLayout(context);
        refreshLayout.setHeaderView(header);
        refreshLayout.setEnableRefresh(enableRefresh);
        refreshLayout.setEnableLoadmore(enableLoadMore);
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Returns the text between the two-character literal prefix and the first colon, or an empty
     * string. Only the trimmed first segment of a split on ':' is examined; text without a colon
     * is one segment. Example: prefix + "Tom: hi" gives "Tom", while prefix + " Tom:" keeps the
     * leading space and gives " Tom".
     */
    public static String extractReplyContent(String input) {
        if (StringUtils.isEmpty(input)) {
            return "";
        }
        String[] parts = input.split(":");
        // The segment must be longer than two characters, so a segment that is exactly the prefix
        // gives "". Input made only of colons splits into zero segments, which the length check
        // guards against.
        if (parts.length > 0 && parts[0].trim().length() > 2) {
            if (!"回复".equals(parts[0].trim().substring(0, 2))) {
                return "";
            }
            return parts[0].trim().substring(2, parts[0].trim().length());
        }
        return "";
    }

    /**
     * Maps a status code to a color resolved against the context's theme. Codes 2 and 3 share one
     * color, as do 0 and 8; code 5 and every unlisted code fall through to the default color.
     */
    public static int getStatusColor(Context context, int status) {
        switch (status) {
            case 0:
                return ContextCompat.getColor(context, R.color.bg_text_FF4A6B);
            case 1:
                return ContextCompat.getColor(context, R.color.bg_text_DE0230);
            case 2:
                return ContextCompat.getColor(context, R.color.bg_text_FF6C00);
            case 3:
                return ContextCompat.getColor(context, R.color.bg_text_FF6C00);
            case 4:
                return ContextCompat.getColor(context, R.color.bg_text_8558D6);
            case 6:
                return ContextCompat.getColor(context, R.color.bg_text_FF9F00);
            case 7:
                return ContextCompat.getColor(context, R.color.bg_text_FD5B51);
            case 8:
                return ContextCompat.getColor(context, R.color.bg_text_FF4A6B);
            default:
                return ContextCompat.getColor(context, R.color.bg_text_12);
        }
    }

    /**
     * Milliseconds left until the zone's end time, clamped at 0 once the end has passed; a null
     * bean also yields 0. The end time is parsed by TimeUtils.string2Millis, so it must be in the
     * format that method parses.
     */
    public static long getZoneRemainingMillis(SpecialZoneBean.SpecialZoneTimeBean timeBean) {
        long remaining = 0;
        if (timeBean == null) {
            return 0;
        }
        long endMillis = TimeUtils.string2Millis(timeBean.getEnd_time());
        long nowMillis = TimeUtils.getNowMills();
        if (nowMillis < endMillis) {
            remaining = endMillis - nowMillis;
        }
        return remaining;
    }

    /**
     * Same countdown for a raw time string: target minus now, or 0 when the target is now or
     * already past, never a negative value.
     */
    public static long getMillisUntil(String timeStr) {
        long targetMillis = TimeUtils.string2Millis(timeStr);
        long nowMillis = TimeUtils.getNowMills();
        if (nowMillis < targetMillis) {
            return targetMillis - nowMillis;
        }
        return 0;
    }

    /**
     * Countdown to the target time shifted by offsetMillis. Example: target 10:00:00, offset
     * 60000, now 09:59:30 gives 30000 + 60000 = 90000 ms; from 10:01:00 on it returns 0. An empty
     * string returns 0 before any parsing, and a negative offset ends the countdown early.
     */
    public static long getMillisUntilWithOffset(String timeStr, long offsetMillis) {
        if (StringUtils.isEmpty(timeStr)) {
            return 0;
        }
        long targetMillis = TimeUtils.string2Millis(timeStr);
        long nowMillis = TimeUtils.getNowMills();
        if (nowMillis < targetMillis + offsetMillis) {
            return targetMillis - nowMillis + offsetMillis;
        }
        return 0;
    }

    /**
     * True while the zone's start time still lies in the future. The bean is dereferenced
     * directly, so it must not be null here, unlike in getZoneRemainingMillis.
     */
    public static boolean isZoneNotStarted(SpecialZoneBean.SpecialZoneTimeBean timeBean) {
        long startMillis = TimeUtils.string2Millis(timeBean.getStart_time());
        return startMillis > TimeUtils.getNowMills();
    }

    /**
     * Re-renders a time string in another pattern: TimeUtils parses it to millis, then a new
     * SimpleDateFormat in the default locale and time zone formats it again. An empty time or
     * pattern returns "".
     */
    public static String formatTime(String timeStr, String pattern) {
        if (StringUtils.isEmpty(timeStr) || StringUtils.isEmpty(pattern)) {
            return "";
        }
        return TimeUtils.millis2String(TimeUtils.string2Millis(timeStr), new SimpleDateFormat(pattern));
    }

    /**
     * Absolute http or https paths are returned unchanged; anything else is appended as-is to the
     * base URL that UrlConfig picks for Environment2's secondary type, with no slash inserted or
     * removed between them.
     */
    public static String getFullImageUrl(String imagePath) {
        if (!StringUtils.isEmpty(imagePath) && (imagePath.startsWith("http://") || imagePath.startsWith("https://"))) {
            return imagePath;
        }
        String baseUrl = UrlConfig.getUrl(Environment2.getSecondaryType());
        return baseUrl + imagePath;
    }

    /**
     * The keyword history is one string joined by listSeparator, oldest entry first. With stored
     * text the result comes from Arrays.asList, a fixed-size list, so callers cannot add or remove
     * entries; with nothing stored a new empty ArrayList is returned.
     */
    public static List<String> getSearchHistory() {
        List<String> result = new ArrayList<>();
        String historyStr = AppSettings.getInstance().getSearchHistory();
        if (!StringUtils.isEmpty(historyStr)) {
            return Arrays.asList(historyStr.split(listSeparator));
        }
        return result;
    }

    public static void clearSearchHistory() {
        AppSettings.getInstance().clearSearchHistory();
    }

    /**
     * Appends a keyword unless it is already an exact, case-sensitive entry; a repeated keyword is
     * dropped without moving the old one, and the history has no size limit. Empty keywords are
     * ignored. A keyword containing the separator is stored but reads back as several entries.
     */
    public static void addSearchHistory(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        String historyStr = AppSettings.getInstance().getSearchHistory();
        if (!StringUtils.isEmpty(historyStr)) {
            List<String> historyList = Arrays.asList(historyStr.split(listSeparator));
            if (!historyList.contains(keyword)) {
                StringBuilder builder = new StringBuilder(historyStr);
                builder.append(listSeparator).append(keyword);
                AppSettings.getInstance().setSearchHistory(builder.toString());
            }
        } else {
            // The first entry is stored alone, so the string never starts with the separator,
            // which would give an empty first element on split.
            AppSettings.getInstance().setSearchHistory(keyword);
        }
    }

    /**
     * Same scheme as the keyword history, but kept in the shop search slot of AppSettings.
     */
    public static List<String> getBrowseHistory() {
        List<String> result = new ArrayList<>();
        String historyStr = AppSettings.getInstance().getShopSearchHistory();
        if (!StringUtils.isEmpty(historyStr)) {
            return Arrays.asList(historyStr.split(listSeparator));
        }
        return result;
    }

    public static void clearBrowseHistory() {
        AppSettings.getInstance().clearShopSearchHistory();
    }

    /**
     * Mirrors addSearchHistory over the shop search slot: empty items are ignored, exact
     * duplicates are not appended, and the first item is stored without a separator.
     */
    public static void addBrowseHistory(String item) {
        if (StringUtils.isEmpty(item)) {
            return;
        }
        String historyStr = AppSettings.getInstance().getShopSearchHistory();
        if (!StringUtils.isEmpty(historyStr)) {
            List<String> historyList = Arrays.asList(historyStr.split(listSeparator));
            if (!historyList.contains(item)) {
                StringBuilder builder = new StringBuilder(historyStr);
                builder.append(listSeparator).append(item);
                AppSettings.getInstance().setShopSearchHistory(builder.toString());
            }
        } else {
            AppSettings.getInstance().setShopSearchHistory(item);
        }
    }

    /**
     * Delimiter shared by both histories. Saved strings depend on it, so changing it makes
     * existing histories read back as a single entry. String.split treats it as a regex, which
     * works for '#' but needs escaping for characters such as '|'.
     */
    private static String listSeparator = "##";

    /**
     * True when no element is null or empty by StringUtils.isEmpty. An empty array gives true, and
     * a null array throws on iteration.
     */
    public static boolean allNotEmpty(String[] values) {
        for (String value : values) {
            if (StringUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Posts a CountState with the position and true under the SWITCH_VIEW tag; only subscribers
     * registered for that exact tag string receive it.
     */
    public static void postSwitchViewEvent(int position) {
        CountState countState = new CountState(position, true);
        EventBus.getInstance().post("SWITCH_VIEW", countState);
    }

    /**
     * Rounds to two decimals HALF_UP, then turns the result back into a double, so trailing zeros
     * vanish and the input's binary value decides ties. Examples: 3 gives "3.0", 12.5 gives
     * "12.5", and 1.005 gives "1.0" because new BigDecimal(1.005) lies slightly below 1.005.
     * Values of ten million or more print in exponent form, such as 12345678 giving "1.2345678E7".
     * NaN or infinite input throws NumberFormatException.
     */
    public static String formatPrice(double price) {
        BigDecimal bd = new BigDecimal(price);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.doubleValue() + "";
    }

    /**
     * An instance method, unlike the rest, so it needs an AppStateUtils object. The pattern always
     * prints two decimals (3 gives "3.00"), with HALF_EVEN rounding and the default locale's
     * decimal separator.
     */
    public DecimalFormat createTwoDecimalFormat() {
        return new DecimalFormat("0.00");
    }

    /**
     * Up to one decimal, with a trailing zero dropped: 3.0 gives "3", and 2.25 gives "2.2" under
     * DecimalFormat's default HALF_EVEN rounding. The pattern has no required integer digit, so
     * 0.5 gives ".5".
     */
    public static String formatOneDecimal(double value) {
        return new DecimalFormat("###.#").format(value);
    }

    /**
     * Same rules with up to two decimals: 1.125 gives "1.12" and 2.50 gives "2.5".
     */
    public static String formatTwoDecimals(double value) {
        return new DecimalFormat("###.##").format(value);
    }

    /**
     * Returns true at once when every permission is already granted. Otherwise it starts an
     * AndPermission runtime request and returns false, and the outcome arrives later through
     * denyListener or grantListener. Work that needs the permission must therefore run in
     * grantListener, not after a false return.
     */
    public static boolean requestPermissions(Context context, String[] permissions, Action<List<String>> denyListener, Action<List<String>> grantListener) {
        if (!hasPermissions(context, permissions)) {
            AndPermission.with(context).runtime().permission(permissions).onDenied(denyListener).onGranted(grantListener).start();
            return false;
        }
        return true;
    }

    /**
     * Same as requestPermissions, but uses the context held by AppContextHolder, for callers that
     * have no context of their own.
     */
    public static boolean requestAppPermissions(String[] permissions, Action<List<String>> denyListener, Action<List<String>> grantListener) {
        if (!hasPermissions(AppContextHolder.getContext(), permissions)) {
            AndPermission.with(AppContextHolder.getContext()).runtime().permission(permissions).onDenied(denyListener).onGranted(grantListener).start();
            return false;
        }
        return true;
    }

    /**
     * Checks each permission with ContextCompat and stops at the first one not granted; an empty
     * array counts as all granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Wipes every stored setting, including the session id and login flag, but keeps the login
     * name. The name is read before clearAll and written back after it; reversing that order would
     * lose it.
     */
    public static void resetSessionKeepToken() {
        String loginName = AppSettings.getInstance().getLoginName();
        AppSettings.getInstance().clearAll();
        AppSettings.getInstance().setLoginName(loginName);
    }

    /**
     * Renders a view into a new ARGB_4444 bitmap sized from its layout params, not its measured
     * size. Only positive fixed sizes qualify: MATCH_PARENT and WRAP_CONTENT are negative
     * constants, so such views return null. layout() is re-applied with the view's current bounds
     * before it is drawn onto the bitmap's canvas.
     */
    public static Bitmap captureViewBitmap(View view) {
        if (view.getLayoutParams().width > 0 && view.getLayoutParams().height > 0) {
            int width = view.getLayoutParams().width;
            int height = view.getLayoutParams().height;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * Reads the login flag that saveUserInformation sets and resetSessionKeepToken clears.
     */
    public static boolean isLoggedIn() {
        return AppSettings.getInstance().isLogin();
    }

    /**
     * Caches the app-wide settings from the server bean, one setting per field; a null bean leaves
     * every stored value unchanged. The minimum price goes through formatPrice, while the integral
     * price is stored by plain string concatenation and keeps its default text form.
     */
    public static void saveAppBasic(AppBasicGetBean bean) {
        if (bean == null) {
            return;
        }
        setPrivacyPolicy(bean.getPrivacy_policy());
        setUserAgreement(bean.getUser_agreement());
        String minPrice = formatPrice(bean.getMinimum_price());
        setMinimumPrice(minPrice);
        setDistributionContentText(bean.getDistribution_content());
        setIntegralExchange(bean.getIntegral_exchange());
        String integralPrice = bean.getIntegral_price() + "";
        setIntegralPriceText(integralPrice);
        setHelpText(bean.getHelp());
        setGoodsShareUrlText(bean.getGoods_share_url());
        setRegisterUrlText(bean.getRegister_url());
        setGroupUrl(bean.getGroup_url());
        setCompanySubscriptionText(bean.getCompany_subscription());
        setCompanyWeiboText(bean.getCompany_weibo());
        setCompanyAddressText(bean.getCompany_address());
        setCustomerPhoneText(bean.getCustomer_phone());
    }

    /**
     * Stores the ID number and name and marks the user verified. The bean is used without a check,
     * so it must not be null.
     */
    public static void saveRealName(RealNameBean bean) {
        setIdCard(bean.getIdcard());
        setRealName(bean.getName());
        setRealNameVerified(true);
    }

    /**
     * Applies a login response. A null bean, or one without a session id, logs the user out by
     * clearing the flag and session id and leaves every other stored field as it was. Otherwise
     * the user is marked verified only when getIsRaleName() is exactly 1. The real-name block and
     * the extended block are each copied only when present, so a missing block keeps the earlier
     * values in those settings.
     */
    public static void saveUserInformation(InformationBean bean) {
        if (bean == null || StringUtils.isEmpty(bean.getSessionId())) {
            AppSettings.getInstance().setLogin(false);
            setSessionId("");
            return;
        }
        AppSettings.getInstance().setLogin(true);
        setSessionId(bean.getSessionId());
        setUsername(bean.getUsername());
        setUserGrade(bean.getUserGrade());
        setInvitationCode(bean.getInvitation_code());
        setUserType(bean.getType() + "");
        setCancelDay(bean.getCancel_day());
        boolean isRealNameVerified = bean.getIsRaleName() == 1;
        setRealNameVerified(isRealNameVerified);
        if (bean.getRealNameInfo() != null) {
            setIdCard(bean.getRealNameInfo().getIdcard());
            setRealName(bean.getRealNameInfo().getName());
        }
        if (bean.getUserExtend() != null) {
            InformationBean.UserExtendBean userExtend = bean.getUserExtend();
            setUserId(userExtend.getUser_id());
            setNickname(userExtend.getNick());
            setSex(userExtend.getSex());
            // The withdraw and expense balances are rounded by formatPrice; the plain and frozen
            // balances below are stored in their default string form without rounding.
            setWithdrawBalance(formatPrice(userExtend.getWithdrawBalance()));
            setExpenseBalance(formatPrice(userExtend.getExpenseBalance()));
            setBalance(userExtend.getBalance() + "");
            setFrozenBalance(userExtend.getFrozen_balance() + "");
            setIntegral(userExtend.getIntegral());
            setHead(userExtend.getHead());
            setBirthday(userExtend.getBirthday());
            setGenerationPayment(userExtend.getGeneration_payment());
            setGenerationTake(userExtend.getGeneration_take());
            setGenerationSend(userExtend.getGeneration_send());
            setGenerationCancel(userExtend.getGeneration_cancel());
            setCollectionNumber(userExtend.getCollection_number());
            setCouponNumber(userExtend.getCoupon_number());
            setTCone(userExtend.getT_cone());
            setGenerationComplete(userExtend.getGeneration_complete());
        }
    }

    /**
     * Places a call only when CALL_PHONE is already granted at the moment of the call. Otherwise a
     * permission request starts and nothing is dialed in this invocation, since no grant listener
     * is passed; a denial shows a short toast. An empty number is ignored even with the
     * permission. The lint suppression is needed because lint cannot see the check made inside
     * requestAppPermissions.
     */
    @SuppressLint("MissingPermission")
    public static void dialPhone(String phoneNumber) {
        String[] permissions = {
                "android.permission.CALL_PHONE"
        };
        if (requestAppPermissions(permissions, new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                ToastUtils.showShort("请手动打开拨号功能的权限");
            }
        }, null)) {
            if (!StringUtils.isEmpty(phoneNumber)) {
                PhoneUtils.call(phoneNumber);
            }
        }
    }

    /**
     * Returns true when logged in. Otherwise it posts the START_LOGIN event and returns false, so
     * the caller can stop the action that needed a login.
     */
    public static boolean checkLoginOrRedirect() {
        if (isLoggedIn()) {
            return true;
        }
        postStartLoginEvent();
        return false;
    }

    /**
     * Zeroes all four animation durations and turns off change animations, so notifyItemChanged
     * redraws rows in place without a cross-fade. The item animator must be non-null and a
     * SimpleItemAnimator, such as the default DefaultItemAnimator; otherwise this throws.
     */
    public static void disableItemAnimations(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Each post method from here on wraps its argument in a model object and posts it under a
     * fixed tag. Sender and subscriber are coupled only by that tag string and the payload type,
     * so both sides must change together.
     */
    public static void postUserInformationEvent(boolean checked) {
        SelectedState selectedState = new SelectedState(checked);
        EventBus.getInstance().post("USER_INFORMATION", selectedState);
    }

    public static void postAppBasicEvent(boolean checked) {
        FlagHolder flagHolder = new FlagHolder(checked);
        EventBus.getInstance().post("APP_BASIC", flagHolder);
    }

    public static void postStartLoginEvent() {
        ActiveState activeState = new ActiveState(true);
        EventBus.getInstance().post("START_LOGIN", activeState);
    }

    public static void postBalanceReplenishmentWxEvent(boolean checked) {
        ToggleState toggleState = new ToggleState(checked);
        EventBus.getInstance().post("BALANCE_REPLENISHMENT_WX", toggleState);
    }

    public static void postSettlementWxEvent(boolean checked) {
        CheckState checkState = new CheckState(checked);
        EventBus.getInstance().post("SETTLEMENT_WX", checkState);
    }

    public static void postPaymentWxEvent(boolean enabled) {
        SwitchState switchState = new SwitchState(enabled);
        EventBus.getInstance().post("PAYMENT_WX", switchState);
    }

    public static void postCommodityDetailsEvent() {
        OnCommodityDetailsEvent event = new OnCommodityDetailsEvent();
        EventBus.getInstance().post("COMMODITY_DETAILS", event);
    }

    public static void postOrderItemEvent() {
        OrderItemEvent event = new OrderItemEvent();
        EventBus.getInstance().post("ORDER_ITEM", event);
    }

    /**
     * Both ORDER_DETAILS posts share one tag; they differ only in which OrderPageState constructor
     * builds the payload, one holding a map of products and the other an int code.
     */
    public static void postOrderDetailsMapEvent(int interval, HashMap<Integer, OrderPageUserBean.ListBean.OrderProductBean> map) {
        OrderPageState orderPageState = new OrderPageState(interval, map);
        EventBus.getInstance().post("ORDER_DETAILS", orderPageState);
    }

    public static void postOrderDetailsEvent(int interval, int code) {
        OrderPageState orderPageState = new OrderPageState(interval, code);
        EventBus.getInstance().post("ORDER_DETAILS", orderPageState);
    }

    public static void postShoppingCartSettlementEvent() {
        ShoppingCartSettlementEvent event = new ShoppingCartSettlementEvent();
        EventBus.getInstance().post("SHOPPING_CART_SETTLEMENT", event);
    }

    public static void postMeEvent() {
        MeEvent event = new MeEvent();
        EventBus.getInstance().post("ME", event);
    }

    public static void postWalletPriceEvent() {
        WalletPriceEvent event = new WalletPriceEvent();
        EventBus.getInstance().post("WALLET_PRICE", event);
    }

    /**
     * Thin pass-throughs to AppSettings follow, each reading or writing one persisted value;
     * saveAppBasic and saveUserInformation write through these setters.
     */
    public static String getSessionId() {
        return AppSettings.getInstance().getSessionId();
    }

    public static void setSessionId(String sessionId) {
        AppSettings.getInstance().setSessionId(sessionId);
    }

    public static String getPrivacyPolicy() {
        return AppSettings.getInstance().getPrivacyPolicy();
    }

    public static void setPrivacyPolicy(String policy) {
        AppSettings.getInstance().setPrivacyPolicy(policy);
    }

    public static String getStoredText() {
        return AppSettings.getInstance().getStoredText();
    }

    public static void setStoredText(String text) {
        AppSettings.getInstance().setStoredText(text);
    }

    public static List<AdvertisingPageBean> getAdvertisingPages() {
        return AppSettings.getInstance().getAdvertisingPages();
    }

    public static void setAdvertisingPages(List<AdvertisingPageBean> pages) {
        AppSettings.getInstance().setAdvertisingPages(pages);
    }

    public static String getUserAgreement() {
        return AppSettings.getInstance().getUserAgreement();
    }

    public static void setUserAgreement(String agreement) {
        AppSettings.getInstance().setUserAgreement(agreement);
    }

    public static String getMinimumPrice() {
        return AppSettings.getInstance().getMinimumPrice();
    }

    public static void setMinimumPrice(String price) {
        AppSettings.getInstance().setMinimumPrice(price);
    }

    public static String getWithdrawBalance() {
        return AppSettings.getInstance().getWithdrawBalance();
    }

    public static void setWithdrawBalance(String balance) {
        AppSettings.getInstance().setWithdrawBalance(balance);
    }

    public static String getLoginName() {
        return AppSettings.getInstance().getLoginName();
    }

    public static void setLoginName(String loginName) {
        AppSettings.getInstance().setLoginName(loginName);
    }

    public static String getUsername() {
        return AppSettings.getInstance().getUsername();
    }

    public static void setUsername(String username) {
        AppSettings.getInstance().setUsername(username);
    }

    public static void setCancelDay(int cancelDay) {
        AppSettings.getInstance().setCancelDay(cancelDay);
    }

    public static int getCancelDay() {
        return AppSettings.getInstance().getCancelDay();
    }

    public static String getInvitationCode() {
        return AppSettings.getInstance().getInvitationCode();
    }

    public static void setInvitationCode(String code) {
        AppSettings.getInstance().setInvitationCode(code);
    }

    public static String getNickname() {
        return AppSettings.getInstance().getNickname();
    }

    public static void setNickname(String nickname) {
        AppSettings.getInstance().setNickname(nickname);
    }

    public static boolean isRealNameVerified() {
        return AppSettings.getInstance().isRealName();
    }

    /**
     * Takes a boxed Boolean and unboxes it, so passing null throws NullPointerException.
     */
    public static void setRealNameVerified(Boolean verified) {
        AppSettings.getInstance().setRealNameVerified(verified.booleanValue());
    }

    public static String getRealName() {
        return AppSettings.getInstance().getRealName();
    }

    public static void setRealName(String name) {
        AppSettings.getInstance().setRealName(name);
    }

    public static void setIdCard(String idCard) {
        AppSettings.getInstance().setIdCard(idCard);
    }

    public static String getIdCard() {
        return AppSettings.getInstance().getIdCard();
    }

    /**
     * The user type is kept as a string; saveUserInformation converts the numeric type with string
     * concatenation.
     */
    public static String getUserType() {
        return AppSettings.getInstance().getType();
    }

    public static void setUserType(String type) {
        AppSettings.getInstance().setType(type);
    }

    public static int getUserGrade() {
        return AppSettings.getInstance().getUserGrade();
    }

    public static void setUserGrade(int grade) {
        AppSettings.getInstance().setUserGrade(grade);
    }

    public static int getUserId() {
        return AppSettings.getInstance().getUserId();
    }

    public static void setUserId(int userId) {
        AppSettings.getInstance().setUserId(userId);
    }

    public static int getSex() {
        return AppSettings.getInstance().getSex();
    }

    public static void setSex(int sex) {
        AppSettings.getInstance().setSex(sex);
    }

    public static int getIntegral() {
        return AppSettings.getInstance().getIntegral();
    }

    public static void setIntegral(int integral) {
        AppSettings.getInstance().setIntegral(integral);
    }

    public static String getBalance() {
        return AppSettings.getInstance().getBalance();
    }

    public static void setBalance(String balance) {
        AppSettings.getInstance().setBalance(balance);
    }

    public static String getExpenseBalance() {
        return AppSettings.getInstance().getExpenseBalance();
    }

    public static void setExpenseBalance(String balance) {
        AppSettings.getInstance().setExpenseBalance(balance);
    }

    public static String getFrozenBalance() {
        return AppSettings.getInstance().getFrozenBalance();
    }

    public static void setFrozenBalance(String balance) {
        AppSettings.getInstance().setFrozenBalance(balance);
    }

    public static String getHead() {
        return AppSettings.getInstance().getHeadImage();
    }

    public static void setHead(String head) {
        AppSettings.getInstance().setHeadImage(head);
    }

    public static String getBirthday() {
        return AppSettings.getInstance().getBirthday();
    }

    public static void setBirthday(String birthday) {
        AppSettings.getInstance().setBirthday(birthday);
    }

    public static int getGenerationPayment() {
        return AppSettings.getInstance().getGenerationPayment();
    }

    public static void setGenerationPayment(int count) {
        AppSettings.getInstance().setGenerationPayment(count);
    }

    public static int getGenerationTake() {
        return AppSettings.getInstance().getGenerationTake();
    }

    public static void setGenerationTake(int count) {
        AppSettings.getInstance().setGenerationTake(count);
    }

    public static int getGenerationSend() {
        return AppSettings.getInstance().getGenerationSend();
    }

    public static void setGenerationSend(int count) {
        AppSettings.getInstance().setGenerationSend(count);
    }

    public static int getGenerationCancel() {
        return AppSettings.getInstance().getGenerationCancel();
    }

    public static void setGenerationCancel(int count) {
        AppSettings.getInstance().setGenerationCancel(count);
    }

    public static String getDistributionContentText() {
        return AppSettings.getInstance().getDistributionContent();
    }

    public static void setDistributionContentText(String content) {
        AppSettings.getInstance().setDistributionContent(content);
    }

    public static int getCollectionNumber() {
        return AppSettings.getInstance().getCollectionNumber();
    }

    public static void setCollectionNumber(int count) {
        AppSettings.getInstance().setCollectionNumber(count);
    }

    public static int getCouponNumber() {
        return AppSettings.getInstance().getCouponNumber();
    }

    public static void setCouponNumber(int count) {
        AppSettings.getInstance().setCouponNumber(count);
    }

    /**
     * Backed by AppSettings' message-number setting.
     */
    public static void setStoredNumber(int number) {
        AppSettings.getInstance().setMsgNumber(number);
    }

    public static int getStoredNumber() {
        return AppSettings.getInstance().getMsgNumber();
    }

    /**
     * Backed by the coin-number setting and stored as a double.
     */
    public static void setTCone(double tCone) {
        AppSettings.getInstance().setCoinNumber(tCone);
    }

    public static double getTCone() {
        return AppSettings.getInstance().getCoinNumber();
    }

    public static int getGenerationComplete() {
        return AppSettings.getInstance().getGenerationComplete();
    }

    public static void setGenerationComplete(int count) {
        AppSettings.getInstance().setGenerationComplete(count);
    }

    public static String getHelpText() {
        return AppSettings.getInstance().getHelp();
    }

    public static void setHelpText(String help) {
        AppSettings.getInstance().setHelp(help);
    }

    public static String getIntegralExchange() {
        return AppSettings.getInstance().getIntegralExchange();
    }

    public static void setIntegralExchange(String exchange) {
        AppSettings.getInstance().setIntegralExchange(exchange);
    }

    public static String getIntegralPriceText() {
        return AppSettings.getInstance().getIntegralPrice();
    }

    public static void setIntegralPriceText(String price) {
        AppSettings.getInstance().setIntegralPrice(price);
    }

    public static String getGoodsShareUrlText() {
        return AppSettings.getInstance().getGoodsShareUrl();
    }

    public static void setGoodsShareUrlText(String url) {
        AppSettings.getInstance().setGoodsShareUrl(url);
    }

    public static String getRegisterUrlText() {
        return AppSettings.getInstance().getRegisterUrl();
    }

    public static void setRegisterUrlText(String url) {
        AppSettings.getInstance().setRegisterUrl(url);
    }

    public static String getGroupUrl() {
        return AppSettings.getInstance().getGroupUrl();
    }

    public static void setGroupUrl(String url) {
        AppSettings.getInstance().setGroupUrl(url);
    }

    public static String getCompanySubscriptionText() {
        return AppSettings.getInstance().getCompanySubscription();
    }

    public static void setCompanySubscriptionText(String subscription) {
        AppSettings.getInstance().setCompanySubscription(subscription);
    }

    public static String getCompanyWeiboText() {
        return AppSettings.getInstance().getCompanyWeibo();
    }

    public static void setCompanyWeiboText(String weibo) {
        AppSettings.getInstance().setCompanyWeibo(weibo);
    }

    public static String getCompanyAddressText() {
        return AppSettings.getInstance().getCompanyAddress();
    }

    public static void setCompanyAddressText(String address) {
        AppSettings.getInstance().setCompanyAddress(address);
    }

    public static String getCustomerPhoneText() {
        return AppSettings.getInstance().getCustomerPhone();
    }

    public static void setCustomerPhoneText(String phone) {
        AppSettings.getInstance().setCustomerPhone(phone);
    }

    /**
     * Stores today's count. With no value for today yet, yesterday's stored value is
     * subtracted; otherwise the difference to the last passed count is added.
     */
    public static void updateDailyCount(int count) {
        // todayCount is the value stored under today's yyyyMMdd key; 0 means nothing has been
        // stored yet today, so the first branch runs.
        int todayCount = getTodayCount();
        if (todayCount == 0) {
            // First reading of the day: a nonzero count is reduced by yesterday's stored value.
            // Example: count 12000 with 9000 stored for yesterday stores 3000. A count of 0 is
            // stored as 0.
            if (count != 0) {
                count -= getYesterdayCount();
            }
        } else if (count <= todayCount) {
            // Runs only when the new count does not exceed today's stored value; then only the
            // change since cachedCount is added. Example: stored 3000, cachedCount 2500, count
            // 2800 stores 3300 and sets cachedCount to 2800. Right after a process restart
            // cachedCount is 0, so the whole count is added.
            int adjusted = todayCount + (count - cachedCount);
            cachedCount = count;
            count = adjusted;
        }
        // A count larger than today's stored value reaches this point unchanged and replaces it;
        // cachedCount is updated only in the branch above.
        AppSettings.getInstance().setTodayStepNumber(count);
    }

    /**
     * Looks up the count under today's date formatted as yyyyMMdd, the same key format that
     * getYesterdayCount builds.
     */
    public static int getTodayCount() {
        return AppSettings.getInstance().getStepNumber(DateUtils.formatDate(new Date(), "yyyyMMdd"));
    }

    private static int getYesterdayCount() {
        // Uses the same yyyyMMdd key format, with the default time zone and locale.
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        // the lenient calendar rolls an hour of -24 back to the previous day
        calendar.set(Calendar.HOUR_OF_DAY, -24);
        String date = format.format(calendar.getTime());
        return AppSettings.getInstance().getStepNumber(date);
    }

    /**
     * Maps order status codes 1 to 5 to fixed display strings; any other code gives an empty
     * string.
     */
    public static String getOrderStatusText(int status) {
        String text = "";
        switch (status) {
            case 1:
                text = "\u5f85\u4ed8\u6b3e";
                break;
            case 2:
                text = "\u5f85\u53d1\u8d27";
                break;
            case 3:
                text = "\u5f85\u6536\u8d27";
                break;
            case 4:
                text = "\u5df2\u5b8c\u6210";
                break;
            case 5:
                text = "\u5df2\u53d6\u6d88";
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * Maps refund status codes 1 to 6 to fixed display strings; any other code gives an empty
     * string.
     */
    public static String getRefundStatusText(int status) {
        String text = "";
        switch (status) {
            case 1:
                text = "\u7b49\u5f85\u5ba1\u6838";
                break;
            case 2:
                text = "\u5f85\u9000\u6b3e";
                break;
            case 3:
                text = "\u9000\u6b3e\u6210\u529f";
                break;
            case 4:
                text = "\u9000\u6b3e\u5931\u8d25";
                break;
            case 5:
                text = "\u5f85\u4e70\u5bb6\u53d1\u8d27";
                break;
            case 6:
                text = "\u5f85\u5356\u5bb6\u786e\u8ba4\u6536\u8d27";
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * Last raw count seen by updateDailyCount's second branch. It is static and not persisted, so
     * all callers share it and it resets to 0 whenever the process restarts.
     */
    private static int cachedCount;

    /**
     * Image of the launch screen, cached from the start image list and shown by the splash screen.
     */
    public static String getStartPage() {
        return AppSettings.getInstance().getStartPage();
    }

    public static void setStartPage(String image) {
        AppSettings.getInstance().setStartPage(image);
    }

    /**
     * Outcome of the last WeChat payment, set by the WeChat pay callback before it posts the
     * outcome with postPayActivillEventbus.
     */
    private static boolean payStatus;
    private static boolean activillFP;
    private static boolean activillFPLast;

    /**
     * Must run before postPayActivillEventbus. Until it is first called, payStatus is false, so an
     * earlier post reports failure.
     */
    public static void setPayStatus(boolean success) {
        payStatus = success;
    }

    public static void setIsActivillFP(boolean flag) {
        activillFP = flag;
    }

    public static void setIsActivillFPLast(boolean flag) {
        activillFPLast = flag;
    }

    /**
     * Hands the last WeChat pay outcome to the screen waiting for it: payment, settlement or
     * balance top-up, whichever is open and listening.
     */
    public static void postPayActivillEventbus() {
        // The same outcome is posted under all three tags in this order, so a screen subscribed to
        // any of them receives it. The flag is not reset afterwards, so a later post without
        // setPayStatus repeats the last outcome.
        postPaymentWxEvent(payStatus);
        postSettlementWxEvent(payStatus);
        postBalanceReplenishmentWxEvent(payStatus);
    }
}
