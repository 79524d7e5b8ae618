/*
 * Defines the presenter, model and view roles for resetting a forgotten password. A verification
 * code is requested for a phone number and is then sent back with the new password and the mobile
 * number. The view has only onComplete, so it is given no response body from either call.
 */
package com.valrovex.topten.ui.login.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

public interface ForgetPasswordContract {

    abstract class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView, Model> {
        public abstract void requestCode(String phone);

        public abstract void resetPassword(String password, String repeatPassword, String mobile, String code);
    }

    interface Model extends BaseModel{

        Observable<BaseRespose> requestCode(String phone);

        /**
         * Both password and repeatPassword are passed through; ForgetPasswordModel forwards them
         * unchanged and does not compare them.
         */
        Observable<BaseRespose> resetPassword(String password, String repeatPassword, String mobile, String code);

    }

    interface ForgetPasswordView extends BaseView{

        void onComplete();
    }
}
