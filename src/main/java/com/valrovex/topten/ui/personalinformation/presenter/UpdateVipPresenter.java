/*
 * Starts a VIP upgrade in one of three ways, chosen by pay_way. Value 0 fetches a string that goes
 * to PayHelper.startAliPay. Value 1 creates an order whose fields go to PayHelper.startWechatPay.
 * Value 2 asks the model for the upgrade result and calls onPayFinished on success. Each call
 * replaces payUtil with a new PayHelper built from the caller's PayCallback, and any other pay_way
 * sends no request.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.personalinformation.contract.UpdateVipContract;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.PayHelper;

public class UpdateVipPresenter extends UpdateVipContract.UpdateVipPresenter {

    private PayHelper payUtil;

    @Override
    public void upgradeVip(int vipId, final int pay_way,PayHelper.PayCallback callback) {
        // payUtil is built before the branch, so pay_way 2 and unmatched values also replace it.
        payUtil = new PayHelper(context,callback);
        if(pay_way == 0) {
            rxManager.add(model.fetchUpgradeInfo(AppStateUtils.getSessionId(), vipId, pay_way)
                    .subscribe(new ResultCallback<String>(context, true) {
                        @Override
                        protected void onSuccess(BaseRespose<String> db) {
                            super.onSuccess(db);
                            view.showMessage(db.desc);
                            // The Alipay step runs only with a successful response and a non-empty
                            // data string. Otherwise only desc is shown.
                            if (db.success() && !StringUtils.isEmpty(db.data) && payUtil != null) {
                                payUtil.startAliPay(db.data);
                            }
                        }
                    }));
        }else if(pay_way == 1){
            rxManager.add(model.createWxUpgradeOrder(AppStateUtils.getSessionId(),vipId,pay_way)
                    .subscribe(new ResultCallback<WxOrderPayBean>(context, true) {
                        @Override
                        protected void onSuccess(BaseRespose<WxOrderPayBean> db) {
                            super.onSuccess(db);
                            view.showMessage(db.desc);
                            if(db != null && db.success() && db.data != null && payUtil != null){
                                // Seven order fields are passed in the order startWechatPay takes
                                // them, and getPackageX supplies the package value.
                                payUtil.startWechatPay(db.data.getAppid(),db.data.getPartnerid(),
                                        db.data.getPrepayid(),db.data.getPackageX(),db.data.getNoncestr(),
                                        db.data.getTimestamp(), db.data.getSign());
                            }
                        }
                    }));
        }else if(pay_way == 2){
            rxManager.add(model.checkUpgradeResult(AppStateUtils.getSessionId(), vipId, pay_way)
                    .subscribe(new ResultCallback(context, true) {
                        @Override
                        protected void onSuccess(BaseRespose db) {
                            super.onSuccess(db);
                            view.showMessage(db.desc);
                            if(db.success()){
                                // Only this branch calls onPayFinished. The Alipay and WeChat
                                // branches never do so here.
                                view.onPayFinished();
                            }
                        }
                    }));
        }
    }
}
