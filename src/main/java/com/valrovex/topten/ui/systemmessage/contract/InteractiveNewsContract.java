/*
 * Defines the MVP pieces for the interaction-message list. The presenter loads pages of notices
 * through Model.fetchNotices and tells View2 to show them with a refresh flag, then to end loading
 * through onLoadFinished.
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
public interface InteractiveNewsContract {
    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void refreshNotices();

        public abstract void loadNotices(boolean isRefresh);
    }

    interface Model extends BaseModel {

        /**
         * The Model implementation passes page, type and status to the notice-page API, with a
         * fixed 0 between page and type.
         */
        Observable<BaseRespose<NoticePageBean>> fetchNotices(String sessionId, int page, int type, int status);

    }

    interface View2 extends BaseView {

        void showNotices(boolean isReresh);

        void onLoadFinished();
    }
}
