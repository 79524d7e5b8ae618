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

import rx.b_2;

/**
 * Requests for the top-level community screen: categories, the circle list and recommendations.
 * Each is built through a fresh service lookup.
 */
public class CommunityModel implements CommunityContract.Model {
    @Override
    public b_2<BaseRespose<List<GoodsClasifyBean>>> fetchCategories() {
      return   ApiClient.getApiService(Environment2.getPrimaryType())
                .getGoodsClassify()
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose<List<CirclePageBean.ListBean>>> fetchCircles(String topicId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCircleList(topicId)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose<CommunityRecommend>> fetchRecommend(String typeId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCommunityRecommend(typeId)
                .a(RxSchedulers.applySchedulers());
    }
}
