/*
 * Declares the contract for a single circle's detail screen. Each of the model's five calls takes
 * a token and an int id and returns an rx Observable of BaseRespose. The view gets praise and
 * collect results back through its three callbacks.
 */
package com.valrovex.topten.ui.community.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.CircleViewBean;

public interface CommunityDetailsContract {
    interface CommunityDetailsView extends BaseView {
        void showPraise();

        void onCollected();

        void onPraised();
    }

    interface Model extends BaseModel {
        rx.Observable<BaseRespose<CircleViewBean>> fetchDetails(String token, int id);

        rx.Observable<BaseRespose> collectCircle(String token, int id);

        rx.Observable<BaseRespose> praiseCircle(String token, int id);

        /** Counts one view of the circle (its "N次" figure). */
        rx.Observable<BaseRespose> playbackCircle(String token, int id);

        rx.Observable<BaseRespose> followCircle(String token, int id);
    }

    abstract class CommunityDetailsBasePresenter extends BasePresenter<CommunityDetailsView, Model> {
        public abstract void loadDetails();

        public abstract void playbackCircle(int id);

        public abstract void collectCircle(int id);

        /**
         * Unlike playbackCircle and collectCircle, takes no id.
         */
        public abstract void praiseCircle();
    }
}
