/*
 * Feeds a per-label community list with four calls: a paged circle fetch filtered by labelId, a
 * collect toggle, a circle like and a pick list for a topic id. Every method builds the API
 * service from Environment2's primary type at call time, forwards its arguments unchanged to one
 * endpoint and composes RxSchedulers' transformer. The class holds no state.
 */
package com.valrovex.topten.ui.community.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.bean.CommunityBean;
import com.valrovex.topten.ui.community.contract.CommunityItemContract;

import java.util.List;

import rx.Observable;

public class CommunityItemModel implements CommunityItemContract.Model {
    @Override
    public Observable<BaseRespose<CommunityBean>> fetchCommunity(String sessionId, int pageNumber, int pageSize, int labelId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCirclePage(sessionId,pageNumber,pageSize,labelId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> collectShop(String sessionId, int id) {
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

    /**
     * Uses the same getCirclePick endpoint as CommunityModel.fetchCircles.
     */
    @Override
    public Observable<BaseRespose<List<CirclePageBean.ListBean>>> fetchItems(String topicId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCirclePick(topicId)
                .compose(RxSchedulers.applySchedulers());
    }
}
