/*
 * Drives the withdrawal screen. Each method subscribes to one model call with the session id and
 * adds the subscription to rxManager, so its lifetime follows the presenter's. Results arrive in a
 * ResultCallback's onSuccess, which updates the view.
 */
package com.valrovex.topten.ui.personalinformation.wallet.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.WithdrawalInfo;
import com.valrovex.topten.ui.personalinformation.wallet.contract.PutForwardContract;
import com.valrovex.topten.utils.AppStateUtils;

public class PutForwardPresenter extends PutForwardContract.Presenter {

    /**
     * 提现
     *
     * @param money
     */
    @Override
    public void withdraw(String money) {
        // The session id is sent as the model's userID argument. The response message is
        // always shown, while onWithdrawSuccess runs only when the response reports success.
        rxManager.add(model.requestWithdraw(AppStateUtils.getSessionId(),money).subscribe(new ResultCallback(context,true){
            @Override
            protected void onSuccess(BaseRespose httpResponse) {
                // super.onSuccess runs first, so ResultCallback's own handling happens before the
                // view is updated.
                super.onSuccess(httpResponse);
                view.showMessage(httpResponse.desc);
                if (httpResponse.success()){
                    view.onWithdrawSuccess();
                }
            }
        }));
    }

    /**
     * 提现
     *
     * @param bankCardId 提现帐号id
     * @param money
     */
    @Override
    public void withdrawWithAccount(String bankCardId, String money) {
        // Same flow as withdraw, but the request also names the account through bankCardId.
        rxManager.add(model.requestWithdrawWithAccount(AppStateUtils.getSessionId(),bankCardId,money).subscribe(new ResultCallback(context,true){
            @Override
            protected void onSuccess(BaseRespose httpResponse) {
                super.onSuccess(httpResponse);
                view.showMessage(httpResponse.desc);
                if (httpResponse.success()){
                    view.onWithdrawSuccess();
                }
            }
        }));
    }

    /**
     * 加载钱包数据
     */
    @Override
    public void loadWalletInfo() {
        // Unlike the withdraw calls, this shows no message and does not check success() before
        // passing the data to showWalletInfo.
        rxManager.add(model.requestWalletInfo(AppStateUtils.getSessionId()).subscribe(new ResultCallback<WithdrawalInfo>(context,true){
            @Override
            protected void onSuccess(BaseRespose<WithdrawalInfo> httpResponse) {
                super.onSuccess(httpResponse);
                WithdrawalInfo data = httpResponse.data;

                view.showWalletInfo(data);
            }
        }));
    }
}
