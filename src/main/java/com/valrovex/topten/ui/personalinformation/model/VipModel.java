/*
 * Reads VIP info with fetchVipInfo and writes two user settings, an invitation code and a share
 * title. Each write is a separate call that sends the session id. All three go to the
 * primary-environment API service and are returned after RxSchedulers.applySchedulers.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.Vip;
import com.valrovex.topten.ui.personalinformation.contract.VipContract;

import rx.Observable;

public class VipModel implements VipContract.Model {
    @Override
    public Observable<BaseRespose<Vip>> fetchVipInfo(String sessionId) {
        // The payload is a Vip bean, and this is the only call in this class with a typed result.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getSystemVip(sessionId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * setInvitationCode and setShareTitle take the same arguments and differ only in the API method they
     * call. The value is forwarded unchanged.
     */
    @Override
    public Observable<BaseRespose> setInvitationCode(String sessionId, String invitationCode) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).setInvitationCode(sessionId, invitationCode)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> setShareTitle(String sessionId, String shareTitle) {
        // Returns an untyped response, so the caller can read the outcome only from the envelope.
        return ApiClient.getApiService(Environment2.getPrimaryType()).setShareTitle(sessionId, shareTitle)
                .compose(RxSchedulers.applySchedulers());
    }
}
