/*
 * Supplies the review list request: requestReviews gets the primary API service, calls
 * getGoodsComment and applies the shared Rx schedulers.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.GoodsGoodsCommentBean;
import com.valrovex.topten.ui.commodity.contract.CommodityReviewContract;

import rx.Observable;

public class CommodityReviewModel implements CommodityReviewContract.Model {

    @Override
    public Observable<BaseRespose<GoodsGoodsCommentBean>> requestReviews(String sessionId, int pageNumber, int pageSize, int goodsId, int type) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getGoodsComment(sessionId, pageNumber, pageSize, goodsId, type)
                .compose(RxSchedulers.applySchedulers());
    }
}
