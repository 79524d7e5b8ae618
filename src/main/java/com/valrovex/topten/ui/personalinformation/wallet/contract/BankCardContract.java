/*
 * Declares the roles for the screen that manages bank cards and wallet accounts. Through the
 * presenter it loads cards and wallet info, binds a card, sets a default card, deletes a card, and
 * unbinds a WeChat or Alipay account. Each of these goes through a model call that returns an
 * RxJava Observable. The view receives the wallet info, the unbind and default-card outcomes, and
 * the refresh state.
 */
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
     * requestBindBankCard, unlike the presenter's bindBankCard, also takes a verification code and
     * takes no user id.
     */
    interface Model extends BaseModel {

        Observable<BaseRespose<List<BankcardPageBean>>> requestBankCards(String userID);

        Observable<BaseRespose> deleteCard(String userID, int cardId);

        Observable<BaseRespose> setDefaultCard(String userID, int cardId);

        /**
         * Yields the same WithdrawalInfo type that PutForwardContract's model returns.
         */
        Observable<BaseRespose<WithdrawalInfo>> requestWalletInfo(String userID);

        //银行卡信息保存
        Observable<BaseRespose<Object>> requestBindBankCard(String realName, String cardNo, String cardName, String idNo, String phoneNo, String verificationCode);

        //解绑微信或支付宝账号
        Observable<BaseRespose<Object>> unbindAccount(String userID, String type, String wxId, String zfbId);
    }

    /**
     * Only wallet info, unbind, default-card and refresh results reach the view through this
     * interface.
     */
    interface View2 extends BaseView {

        void showWalletInfo(WithdrawalInfo data);

        void onUnbindSuccess();

        void onSetDefaultSuccess();

        void setRefreshing(boolean isRefreshing);
    }

    /**
     * deleteCard and setDefaultCard take no card, so the presenter must track which card they act
     * on. None of these methods take a user id.
     */
    abstract class Presenter extends BasePresenter<View2,Model> {

        //绑定银行卡
        public abstract void bindBankCard(String realName, String cardNo, String cardName, String idNo, String phoneNo);

        //解绑微信或支付宝账号
        public abstract void unbindAccount(String type, String wxId, String alipayId);

        //加载银行卡列表
        public abstract void reload(boolean isRefresh);

        /**
         * Takes only the type string, while unbindAccount also needs the WeChat and Alipay ids.
         */
        public abstract void showUnbindPopup(String type);

        //加载信息
        public abstract void loadBankCards();

        //加载钱包账号
        public abstract void loadWalletInfo();

        //设置默认卡
        public abstract void setDefaultCard();

        //删除银行卡
        public abstract void deleteCard();

        //支付宝编辑弹窗
        public abstract void initAlipayPopup();

        //微信授权
        public abstract void requestWechatAuth();
    }

}
