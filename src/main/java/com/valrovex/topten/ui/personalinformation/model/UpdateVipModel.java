/*
 * Runs the VIP upgrade flow against the primary-environment service. Each of its three calls
 * attaches query parameters parsed from AppApplication.savedText. The map is rebuilt on every call
 * by re-parsing that shared static text, so a change to savedText between calls changes what the
 * later calls send.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.personalinformation.contract.UpdateVipContract;

import java.util.HashMap;

import rx.Observable;

public class UpdateVipModel implements UpdateVipContract.Model {
    /**
     * Parses savedText as key=value pairs joined by &. For example, "?a=1&b=2" loses its ? and
     * yields {a=1, b=2}.
     */
    private HashMap<String, String> parseQueryParams() {
        HashMap<String, String> params = new HashMap<>();
        String queryString = AppApplication.savedText;
        // replaceAll takes a regex, so the ? must be escaped. Every ? is removed, not only a
        // leading one.
        queryString = queryString.replaceAll("\\?", "");
        try {
            for (String pair : queryString.split("&")) {
                // A pair without = throws on index 1, and the catch ends the loop but keeps the
                // pairs already parsed, so "a=1&b" yields {a=1}. For "k=x=y" only x is kept as the
                // value.
                params.put(pair.split("=")[0], pair.split("=")[1]);
            }
        } catch (Exception e) {
            // ignore malformed query params
        }
        return params;
    }

    @Override
    public Observable<BaseRespose<String>> fetchUpgradeInfo(String sessionId, int vipTypeId, int extra) {
        // Passes the literal 0 as the third argument. createWxUpgradeOrder passes 1 and
        // checkUpgradeResult passes 2, each to a different service method.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .setSystemLevelResult(sessionId, vipTypeId, 0, parseQueryParams())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<WxOrderPayBean>> createWxUpgradeOrder(String sessionId, int vipTypeId, int method) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .setSystemLevel(sessionId, vipTypeId, 1, parseQueryParams())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> checkUpgradeResult(String sessionId, int orderId, int payType) {
        // orderId goes in the second slot, where the other two calls send vipTypeId.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .setSystemLevel2(sessionId, orderId, 2, parseQueryParams())
                .compose(RxSchedulers.applySchedulers());
    }
}
