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

/**
 * Requests for a community item list. The service is looked up on each call through
 * Environment2.getPrimaryType().
 */
public class CommunityItemModel implements CommunityItemContract.Model {
    @Override
    public Observable<BaseRespose<CommunityBean>> fetchCommunity(String id, int type, int pageSize, int currentPage) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCirclePage(id,type,pageSize,currentPage)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> collectShop(String id, int type) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .cancelShopCollect(id,type)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> praiseCircle(String id, int type) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .praiseCircle(id,type)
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
