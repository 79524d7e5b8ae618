package com.valrovex.topten.ui.classification.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.GoodsClasifyBean;
import com.valrovex.topten.ui.classification.contract.ClassificationContract;

import java.util.List;

import rx.Observable;

public class ClassificationModel implements ClassificationContract.Model {
    @Override
    public Observable<BaseRespose<List<GoodsClasifyBean>>> requestGoodsClassify(String oneLabelId, String twoLabelId) {
        // The request goes to the service for Environment2.getPrimaryType(), with both label ids
        // passed through unchanged and wrapped by RxSchedulers.applySchedulers().
        return ApiClient.getApiService(Environment2.getPrimaryType()).getGoodsClassify(oneLabelId, twoLabelId)
                .compose(RxSchedulers.applySchedulers());
    }
}
