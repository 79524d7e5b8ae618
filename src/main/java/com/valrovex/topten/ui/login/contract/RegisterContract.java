/*
 * Defines the presenter, model and view roles for creating an account. The flow covers sending a
 * registration code, real-name verification, a registration that takes third-party login fields,
 * and an invitation-based registration. The view has a separate callback for each kind of outcome,
 * and each Model method returns an Observable typed by what its response carries. fetchPhoneInfo
 * exists only on the Model; its RegGetByPhoneBean is the type that registerWithInvite accepts and
 * onPhoneInfo delivers.
 */
package com.valrovex.topten.ui.login.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.RealNameBean;
import com.valrovex.topten.bean.RegGetByPhoneBean;

import rx.Observable;

public interface RegisterContract {

    abstract class RegisterPresenter extends BasePresenter<RegisterView, Model> {
        public abstract void sendCode(String phone);

        public abstract void fetchUserInfo();

        public abstract void verifyRealName(String idCard, String name, String mobile);

        /**
         * Takes the same nine arguments as BindMobileContract's bindMobile, and RegisterModel
         * sends them to the same service call.
         */
        public abstract void registerAccount(String mobile, String code, String head, String nick, int type, String accessToken, String unionId, String name, String idCard);

        /**
         * info may be null; RegisterModel picks a different request for a null bean.
         */
        public abstract void registerWithInvite(RegGetByPhoneBean info, String province, String city, String area, String mobile, String password, String repeatPassword, String code, String invitationCode, String nick, String name, String idCard);
    }

    interface Model extends BaseModel {

        Observable<BaseRespose> fetchUserInfo();

        Observable<BaseRespose> sendCode(String phone);

        Observable<BaseRespose<RealNameBean>> verifyRealName(String idCard, String name, String mobile);

        Observable<BaseRespose<InformationBean>> registerAccount(String mobile, String code, String head, String nick, int type, String accessToken, String unionId, String name, String idCard);

        Observable<BaseRespose<RegGetByPhoneBean>> fetchPhoneInfo(String phone);

        /**
         * When phoneBean is null, RegisterModel builds the extra fields from saved application
         * text instead of from the bean.
         */
        Observable<BaseRespose<InformationBean>> registerWithInvite(RegGetByPhoneBean phoneBean, String province, String city, String area, String mobile, String password, String repeatPassword, String code, String invitationCode, String nick, String name, String idCard);
    }

    /**
     * onRegistered and onFailure take no arguments, so the view receives no error detail through them.
     */
    interface RegisterView extends BaseView {

        void onResult(BaseRespose result);

        void onRealNameResult(RealNameBean result);

        void onPhoneInfo(RegGetByPhoneBean phoneBean);

        void onComplete();

        void onRegistered();

        void onFailure();
    }

}
