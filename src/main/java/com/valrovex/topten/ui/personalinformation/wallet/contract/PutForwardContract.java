package com.valrovex.topten.ui.personalinformation.wallet.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.WithdrawalInfo;

import rx.Observable;

public interface PutForwardContract {

    /**
     * Each call takes a userID, and PutForwardPresenter passes the session id. The two
     * withdraw calls differ only in naming a bank card id.
     */
    interface Model extends BaseModel {

        //提现
        Observable<BaseRespose> requestWithdraw(String userID, String money);

        //指定账号提现
        Observable<BaseRespose> requestWithdrawWithAccount(String userID, String bankCardId, String money);

        //获取钱包信息
        Observable<BaseRespose<WithdrawalInfo>> requestWalletInfo(String userID);
    }

    interface View2 extends BaseView {
        //提现成功
        void onWithdrawSuccess();

        void showWalletInfo(WithdrawalInfo data);
    }

    /**
     * Presenter methods leave out the user id, which the presenter adds.
     */
    abstract class Presenter extends BasePresenter<View2,Model> {

        //提现
        public abstract void withdraw(String money);

        //提现
        public abstract void withdrawWithAccount(String bankCardId, String money);

        // 获取钱包信息
        public abstract void loadWalletInfo();
    }
}
