/*
 * Implements the system-message data calls: two paged queries, a delete and a mark-all-read. Each
 * one builds a request on Environment2's primary-type API service and applies
 * RxSchedulers.applySchedulers. The request runs only when the presenter subscribes.
 */
package com.valrovex.topten.ui.systemmessage.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.NoticePageBean;
import com.valrovex.topten.ui.systemmessage.contract.SystemMessageContract;

import rx.Observable;

/**
 * 消息中心Model
 */
public class SystemMessageModel implements SystemMessageContract.Model {

    /**
     * The names differ from the contract's, but position matters. The contract's messageId,
     * pageSize, queryType and type arrive here as page, type, status and status2.
     */
    @Override
    public Observable<BaseRespose<NoticePageBean>> fetchMessages(String sessionId, int page, int type, int status,int status2) {

        // Unlike the other lists, nothing here is fixed. All four values from the caller go to
        // getNoticePage in the order received.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getNoticePage(sessionId,
                        page,
                        type,
                        status,
                        status2)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<NoticePageBean>> fetchMessagesByType(String sessionId, String ids, int page, int type, int status) {
        // The same paging values as fetchMessages, plus the ids string between the session and the
        // page, sent to getNoticePageNew.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getNoticePageNew(sessionId,
                        ids,
                        page,
                        type,
                        status)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> deleteMessage(String sessionId, String id) {
        // The id is sent as a String, unchanged.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .deleteNotice(sessionId, id)
                .compose(RxSchedulers.applySchedulers());

    }

    @Override
    public Observable<BaseRespose> markAllRead(String sessionId) {
        // Only the session id is sent. Any re-fetch after the call is left to the presenter.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .markAllNoticeRead(sessionId)
                .compose(RxSchedulers.applySchedulers());
    }
}
