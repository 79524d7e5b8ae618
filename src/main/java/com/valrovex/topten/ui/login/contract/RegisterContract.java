package com.valrovex.topten.ui.login.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.RealNameBean;
import com.valrovex.topten.bean.RegGetByPhoneBean;

import rx.Observable;

/**
 * Contract for registration: sending a code, real-name verification, looking up data for a phone,
 * and registering with or without that data.
 */
public interface RegisterContract {

    abstract class RegisterPresenter extends BasePresenter<RegisterView, Model> {
        public abstract void sendCode(String phone);

        public abstract void fetchUserInfo();

        public abstract void verifyRealName(String account, String idCard, String phone);

        public abstract void registerAccount(String mobile, String phone, String code, String password, int platform, String nickname, String headImg, String deviceToken, String pushAlias);

        /**
         * info may be null; RegisterModel picks a different request for a null bean. Both pwd and
         * password are passed on as separate values.
         */
        public abstract void registerWithInvite(RegGetByPhoneBean info, String mobile, String phone, String code, String nickname, String pwd,  String headImg, String deviceToken, String pushAlias, String channel, String inviteCode, String password);
    }

    interface Model extends BaseModel {

        Observable<BaseRespose> fetchUserInfo();

        Observable<BaseRespose> sendCode(String phone);

        Observable<BaseRespose<RealNameBean>> verifyRealName(String account, String idCard, String phone);

        Observable<BaseRespose<InformationBean>> registerAccount(String mobile, String phone, String code, String password, int platform, String nickname, String headImg, String deviceToken, String pushAlias);

        /**
         * Only the Model declares fetchPhoneInfo; the presenter has no method of that name.
         */
        Observable<BaseRespose<RegGetByPhoneBean>> fetchPhoneInfo(String phone);

        Observable<BaseRespose<InformationBean>> registerWithInvite(RegGetByPhoneBean phoneBean, String mobile, String phone, String code, String nickname, String pwd, String headImg, String deviceToken, String pushAlias, String channel, String inviteCode, String password);
    }

    /**
     * onRetry and onFailure take no arguments, so the view receives no error detail through them.
     */
    interface RegisterView extends BaseView {

        void onResult(BaseRespose result);

        void onRealNameResult(RealNameBean result);

        void onPhoneInfo(RegGetByPhoneBean phoneBean);

        void onComplete();

        void onRetry();

        void onFailure();
    }

}
