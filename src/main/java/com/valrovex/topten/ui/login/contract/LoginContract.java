/*
 * Defines the presenter, model and view roles for signing in with a phone and password, with a
 * token, or through WeChat. Every Model call yields a response carrying an InformationBean, while
 * the view declares only onComplete.
 */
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
         * The presenter takes three strings, but the Model's loginWithWeChat takes five, so the
         * presenter has to supply the other two itself.
         */
        public abstract void loginWithWeChat(String head, String nick, String weChatUnionId);

    }

    interface Model extends BaseModel {

        Observable<BaseRespose<InformationBean>> loginWithPassword(String phone, String password);

        Observable<BaseRespose<InformationBean>> fetchUserByToken(String token);

        /**
         * LoginModel passes these five strings to the service in this same order, so callers must
         * keep code and type in their positions.
         */
        Observable<BaseRespose<InformationBean>> loginWithWeChat(String head, String nick, String code, String type, String unionId);
    }

    interface LoginView extends BaseView {
        void onComplete();
    }
}
