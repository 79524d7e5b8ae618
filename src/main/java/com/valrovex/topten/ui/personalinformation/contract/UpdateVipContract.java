/*
 * Declares a VIP upgrade screen: upgradeVip takes an id, a pay type and a PayHelper.PayCallback.
 * The model's three calls are all keyed by token, id and pay type.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.utils.PayHelper;

public interface UpdateVipContract {
    interface UpdateVipView extends BaseView{
        void onPayFinished();
    }

    interface Model extends BaseModel{
        /**
         * Returns a String payload, while createWxUpgradeOrder returns a WxOrderPayBean, so the
         * two order results need separate handling.
         */
        rx.Observable<BaseRespose<String>> fetchUpgradeInfo(String token, int id, int payType);
        rx.Observable<BaseRespose<WxOrderPayBean>> createWxUpgradeOrder(String token, int id, int payType);
        rx.Observable<BaseRespose> checkUpgradeResult(String token, int id, int payType);
    }

    abstract class UpdateVipPresenter extends BasePresenter<UpdateVipView, Model>{

        public abstract void upgradeVip(int id, int payType, PayHelper.PayCallback payCallback);
    }
}
