package com.valrovex.topten.ui.community.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.bean.CommunityBean;
import com.valrovex.topten.ui.community.contract.CommunityItemContract;

import java.util.List;

import rx.b_2;

/**
 * Requests for a community item list. The service is looked up on each call through
 * Environment2.getPrimaryType().
 */
public class CommunityItemModel implements CommunityItemContract.Model {
    @Override
    public b_2<BaseRespose<CommunityBean>> fetchCommunity(String id, int type, int pageSize, int currentPage) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCommunityPage(id,type,pageSize,currentPage)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose> likeItem(String id, int type) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .collectCircle(id,type)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose> collectItem(String id, int type) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .praiseCircle(id,type)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Uses the same getCircleList endpoint as CommunityModel.fetchCircles.
     */
    @Override
    public b_2<BaseRespose<List<CirclePageBean.ListBean>>> fetchItems(String topicId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCircleList(topicId)
                .a(RxSchedulers.applySchedulers());
    }
}
