/*
 * Fetches a team's member list through the primary API service with the shared Rx schedulers
 * applied.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.ui.commodity.contract.WaitingForGroupContract;

import java.util.List;

import rx.Observable;

public class WaitingForGroupModel implements WaitingForGroupContract.Model {

    @Override
    public Observable<BaseRespose<List<OrderDetailsBean>>> requestGroupMembers(String teamId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getGoodsMember(teamId)
                .compose(RxSchedulers.applySchedulers());
    }
}
