/*
 * Backs the community-details contract with Observables for loading one circle's view and for
 * actions on that circle. Four methods pass sessionId and id unchanged to an endpoint of the
 * service built from Environment2's primary type and apply RxSchedulers' transformer. followCircle
 * makes no request and returns an Observable that errors. No fields are kept, so the calls may be
 * made in any order.
 */
package com.valrovex.topten.ui.community.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CircleViewBean;
import com.valrovex.topten.ui.community.contract.CommunityDetailsContract;

import rx.Observable;

public class CommunityDetailsModel implements CommunityDetailsContract.Model {
    @Override
    public Observable<BaseRespose<CircleViewBean>> fetchDetails(String sessionId, int id) {
       return  ApiClient.getApiService(Environment2.getPrimaryType())
                .getCircleView(sessionId,id)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * collectCircle, praiseCircle and followCircle all pass sessionId and id straight through. Each
     * returns a bare BaseRespose with no typed payload.
     */
    @Override
    public Observable<BaseRespose> collectCircle(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .cancelShopCollect(sessionId,id)
                .compose(RxSchedulers.applySchedulers());
    }
    @Override
    public Observable<BaseRespose> praiseCircle(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .praiseCircle(sessionId,id)
                .compose(RxSchedulers.applySchedulers());
    }
    @Override
    public Observable<BaseRespose> playbackCircle(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .playbackCircle(sessionId,id)
                .compose(RxSchedulers.applySchedulers());
    }
    @Override
    public Observable<BaseRespose> followCircle(String sessionId, int id) {
        // ApiService declares no endpoint that follows a circle, so the request fails at once.
        return rx.Observable.error(new UnsupportedOperationException("no followCircle endpoint"));
    }
}
