/*
 * Defines the MVP pieces for the system-message screen: paged loading in two query forms, deleting
 * and marking all as read. Each Model call takes the session id and returns an rx Observable.
 * View2 has one callback per result: showMessages for loaded pages, onLoadFinished to end a load,
 * onDeleted after a delete and onCleared.
 */
package com.valrovex.topten.ui.systemmessage.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.NoticePageBean;

import rx.Observable;

/**
 * 消息中心Contract
 */
public interface SystemMessageContract {
    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void markAllRead();

        /**
         * Unlike the other lists, loading here takes a type and a status as well as the refresh
         * flag.
         */
        public abstract void loadMessages(boolean isRefresh, int type, int status);

        public abstract void fetchMessagesByType(int type, int status);

        public abstract void fetchMessages(int type, int status);

        public abstract void deleteMessages(String ids);
    }

    interface Model extends BaseModel {

        /**
         * SystemMessageModel names these parameters differently but sends them in this order to
         * getNoticePage.
         */
        Observable<BaseRespose<NoticePageBean>> fetchMessages(String sessionId, int messageId, int pageSize, int queryType, int type);

        /**
         * ids is a single String handed unchanged to getNoticePageNew. Its format is set by that
         * API.
         */
        Observable<BaseRespose<NoticePageBean>> fetchMessagesByType(String sessionId, String ids, int messageId, int pageSize, int type);

        /**
         * One id String per call. The presenter's deleteMessages also takes a String of ids.
         */
        Observable<BaseRespose> deleteMessage(String sessionId, String id);

        Observable<BaseRespose> markAllRead(String sessionId);

    }

    interface View2 extends BaseView {

        void showMessages(boolean isRefresh);


        void onLoadFinished();

        void onDeleted();

        void onCleared();
    }
}
