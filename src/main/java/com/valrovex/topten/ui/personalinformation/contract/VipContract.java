/*
 * Declares a VIP info screen: the model fetches a Vip by user id and saves an invitation code or a
 * share title with a session id. The view shows the Vip and has two completion callbacks,
 * onRequestFinished and onActionFinished.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.Vip;

public interface VipContract {
    interface VipView extends BaseView {
        void showVipInfo(Vip vip);
        void onRequestFinished();
        void onActionFinished();
    }

    interface Model extends BaseModel {
        rx.Observable<BaseRespose<Vip>> fetchVipInfo(String userId);
        rx.Observable<BaseRespose> setInvitationCode(String sessionId, String invitationCode);
        /**
         * The final modifier on an interface parameter places no constraint on implementations.
         */
        rx.Observable<BaseRespose> setShareTitle(String sessionId, final String shareTitle);
    }

    /**
     * No call here takes a token. refreshVip takes no argument, unlike the two save methods.
     */
    abstract class VipPresenter extends BasePresenter<VipView, Model> {
        public abstract void saveInvitationCode(String invitationCode);
        public abstract void saveShareTitle(String shareTitle);
        public abstract void refreshVip();
}
}
