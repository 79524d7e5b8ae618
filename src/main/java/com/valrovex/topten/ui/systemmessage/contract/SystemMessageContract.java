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
        public abstract void refreshMessages();

        /**
         * Unlike the other lists, loading here takes a messageId and a type as well as the refresh
         * flag.
         */
        public abstract void loadMessages(boolean isRefresh, int messageId, int type);

        public abstract void readMessage(int messageId, int type);

        public abstract void deleteMessage(int id, int id1);

        public abstract void clearAllMessages(String sessionId);
    }

    interface Model extends BaseModel {

        Observable<BaseRespose<NoticePageBean>> fetchMessages(String sessionId, int messageId, int pageSize, int queryType, int type);

        /**
         * ids is one String, not a list, and goes to the request unchanged.
         */
        Observable<BaseRespose<NoticePageBean>> fetchMessagesByType(String sessionId, String ids, int messageId, int pageSize, int type);

        /**
         * The delete call takes the message id as a String.
         */
        Observable<BaseRespose> deleteMessage(String sessionId, String id);

        Observable<BaseRespose> clearAllMessages(String sessionId);

    }

    interface View2 extends BaseView {

        void showMessages(boolean isReresh);


        void onLoadFinished();

        void onDeleted();

        void onCleared();
    }
}
