/*
 * Gives the interaction-message presenter its data. Each fetchNotices call builds one
 * getNoticePage request on the primary-type API service with RxSchedulers.applySchedulers applied,
 * and sends it once subscribed.
 */
package com.valrovex.topten.ui.systemmessage.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.NoticePageBean;
import com.valrovex.topten.ui.systemmessage.contract.InteractiveNewsContract;

import rx.Observable;

/**
 * 消息中心Model
 */
public class InteractiveNewsModel implements InteractiveNewsContract.Model {

    @Override
    public Observable<BaseRespose<NoticePageBean>> fetchNotices(String sessionId, int page, int type, int status) {

        // The arguments are sessionId, page, then a fixed 0, then type and status. So the caller's
        // type and status fill the last two slots of the endpoint.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getNoticePage(sessionId,
                        page,
                        0,
                        type,
                        status)
                .compose(RxSchedulers.applySchedulers());
    }
}
