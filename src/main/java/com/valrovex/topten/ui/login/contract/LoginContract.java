package com.valrovex.topten.ui.login.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.InformationBean;

import rx.Observable;

public interface LoginContract {

    abstract class LoginPresenter extends BasePresenter<LoginView, Model> {

        public abstract void loginWithPassword(String phone, String password);

        public abstract void fetchUserByToken(String token);

        /**
         * The presenter takes three strings, but the Model's loginWithCode takes five, so the
         * presenter has to supply the other two itself.
         */
        public abstract void loginWithCode(String phone, String code, String mobile);

    }

    interface Model extends BaseModel {

        Observable<BaseRespose<InformationBean>> loginWithPassword(String phone, String password);

        Observable<BaseRespose<InformationBean>> fetchUserByToken(String token);

        /**
         * LoginModel names these parameters mobile, code, deviceToken, pushAlias and deviceType
         * and forwards them by position, so the order here is what counts.
         */
        Observable<BaseRespose<InformationBean>> loginWithCode(String phone, String code, String mobile, String code1, String type);
    }

    interface LoginView extends BaseView {
        void onComplete();
    }
}
