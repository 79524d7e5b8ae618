/*
 * Defines the MVP pieces for the order-message list. The presenter pages through
 * Model.fetchMessages and signals View2 with showMessages, which says whether the page replaces
 * the list or adds to it, and then with onLoadFinished.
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
public interface OrderMessageContract {
    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void refreshMessages();

        public abstract void loadMessages(boolean isRefresh);
    }

    interface Model extends BaseModel {

        /**
         * Same notice-page endpoint as the interaction list. The Model fills the slot between page
         * and type with 0.
         */
        Observable<BaseRespose<NoticePageBean>> fetchMessages(String sessionId, int page, int type, int status);

    }

    interface View2 extends BaseView {

        void showMessages(boolean isRefresh);

        void onLoadFinished();
    }
}
