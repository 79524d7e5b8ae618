/*
 * Gives the order-message presenter its data through the same getNoticePage request as the
 * interaction list. The request is built on the primary-type API service and uses
 * RxSchedulers.applySchedulers.
 */
package com.valrovex.topten.ui.systemmessage.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.NoticePageBean;
import com.valrovex.topten.ui.systemmessage.contract.OrderMessageContract;

import rx.Observable;

/**
 * 消息中心Model
 */
public class OrderMessageModel implements OrderMessageContract.Model {

    @Override
    public Observable<BaseRespose<NoticePageBean>> fetchMessages(String sessionId, int page, int type, int status) {

        // The order is sessionId, page, a fixed 0, type, status. Only the page and the last two
        // values vary per call.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getNoticePage(sessionId,
                        page,
                        0,
                        type,
                        status)
                .compose(RxSchedulers.applySchedulers());
    }
}
