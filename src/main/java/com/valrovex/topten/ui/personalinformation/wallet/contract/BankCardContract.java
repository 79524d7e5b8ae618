package com.valrovex.topten.ui.personalinformation.wallet.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.BankcardPageBean;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.WithdrawalInfo;

import java.util.List;

import rx.Observable;

public interface BankCardContract {

    /**
     * Every call takes a userID except requestBindBankCard, whose verification code is not a
     * parameter of the presenter's bindBankCard.
     */
    interface Model extends BaseModel {

        Observable<BaseRespose<List<BankcardPageBean>>> requestBankCards(String userID);

        /**
         * Cards are identified by an int id here, while withdrawal takes the card id as a String.
         */
        Observable<BaseRespose> unbindCard(String userID, int cardId);

        Observable<BaseRespose> setDefaultCard(String userID, int cardId);

        Observable<BaseRespose<WithdrawalInfo>> requestWalletInfo(String userID);

        //银行卡信息保存
        Observable<BaseRespose<Object>> requestBindBankCard(String realName, String cardNo, String cardName, String idNo, String phoneNo, String verificationCode);

        //银行卡信息验证
        Observable<BaseRespose<Object>> requestVerifyBankCard(String userID, String realName, String cardName, String cardNo);
    }

    interface View2 extends BaseView {

        void showWalletInfo(WithdrawalInfo data);

        void onUnbindSuccess();

        void onSetDefaultSuccess();

        void setRefreshing(boolean isRefreshing);
    }

    /**
     * unbindCard and setDefaultCard take no card, so the presenter must track which card they act
     * on. None of these methods take a user id.
     */
    abstract class Presenter extends BasePresenter<View2,Model> {

        //绑定银行卡
        public abstract void bindBankCard(String realName, String cardNo, String cardName, String idNo, String phoneNo);

        //银行卡信息验证
        public abstract void verifyBankCard(String realName, String cardName, String cardNo);

        //加载银行卡列表
        public abstract void reload(boolean isRefresh);

        public abstract void queryBankCard(String cardNo);

        //加载信息
        public abstract void loadWalletInfo();

        //解绑
        public abstract void unbindCard();

        //设置默认卡
        public abstract void setDefaultCard();

        //获取验证码
        public abstract void requestSmsCode();

        //倒计时
        public abstract void countDownSms();

        //解绑
        public abstract void confirmUnbind();
    }

}
