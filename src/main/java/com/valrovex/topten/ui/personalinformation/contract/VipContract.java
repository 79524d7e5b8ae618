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
        /**
         * activateVip takes cardCode then userId, while renewVip takes userId then cardCode. Both
         * are Strings, so a swap still compiles.
         */
        rx.Observable<BaseRespose> activateVip(String cardCode, String userId);
        rx.Observable<BaseRespose> renewVip(String userId, final String cardCode);
    }

    /**
     * No call here takes a token. refreshVip takes no userId, unlike the two load methods.
     */
    abstract class VipPresenter extends BasePresenter<VipView, Model> {
        public abstract void loadVipInfo(String userId);
        public abstract void loadVipBenefits(String userId);
        public abstract void refreshVip();
}
}
