/*
 * Loads the data for the community landing screen as RxJava Observables: the circle category list,
 * the circles picked for a topic and the recommendation block for a type. Each method builds the
 * API service for Environment2's primary type per call and composes RxSchedulers' transformer onto
 * one endpoint. Nothing is stored between calls.
 */
package com.valrovex.topten.ui.community.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.bean.CommunityRecommend;
import com.valrovex.topten.bean.GoodsClasifyBean;
import com.valrovex.topten.ui.community.contract.CommunityContract;

import java.util.List;

import rx.Observable;

public class CommunityModel implements CommunityContract.Model {
    @Override
    public Observable<BaseRespose<List<GoodsClasifyBean>>> fetchCategories() {
      return   ApiClient.getApiService(Environment2.getPrimaryType())
                .getCircleClassify()
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<CirclePageBean.ListBean>>> fetchCircles(String topicId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCirclePick(topicId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<CommunityRecommend>> fetchRecommend(String typeId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCircleIndex(typeId)
                .compose(RxSchedulers.applySchedulers());
    }
}
