package com.valrovex.topten.ui.community.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CircleViewBean;
import com.valrovex.topten.ui.community.contract.CommunityDetailsContract;

import rx.b_2;

/**
 * Requests for the detail screen. Every method looks up the service afresh and applies
 * RxSchedulers.applySchedulers() in the same way.
 */
public class CommunityDetailsModel implements CommunityDetailsContract.Model {
    @Override
    public b_2<BaseRespose<CircleViewBean>> fetchDetails(String id, int type) {
       return  ApiClient.getApiService(Environment2.getPrimaryType())
                .getCircleDetails(id,type)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * collectCircle, praiseCircle and followCircle all pass id and type straight through. Each
     * returns a bare BaseRespose with no typed payload.
     */
    @Override
    public b_2<BaseRespose> collectCircle(String id, int type) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .collectCircle(id,type)
                .a(RxSchedulers.applySchedulers());
    }
    @Override
    public b_2<BaseRespose> praiseCircle(String id, int type) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .praiseCircle(id,type)
                .a(RxSchedulers.applySchedulers());
    }
    @Override
    public b_2<BaseRespose> followCircle(String id, int type) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .followCircle(id,type)
                .a(RxSchedulers.applySchedulers());
    }
}
