/*
 * Defines the presenter, model and view roles for linking a phone number to a third-party login.
 * The three steps are requesting a code, submitting the binding and fetching user info. The Model
 * returns Observables while presenter methods return void, so a presenter relays outcomes to the
 * screen through view callbacks such as onResult and onComplete.
 */
package com.valrovex.topten.ui.login.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.InformationBean;

import rx.Observable;

public interface BindMobileContract {

    abstract class BindMobilePresenter extends BasePresenter<BindMobileView, Model> {

        public abstract void requestCode(String phone);

        /**
         * Takes the same nine arguments, in the same order, as Model.bindMobile, whose response
         * carries an InformationBean.
         */
        public abstract void bindMobile(String mobile, String code, String head, String nick, int type, String accessToken, String unionId, String name, String idCard);

        public abstract void fetchUserInfo();
    }

    interface Model extends BaseModel {

        Observable<BaseRespose> requestCode(String phone);

        Observable<BaseRespose<InformationBean>> bindMobile(String mobile, String code, String head, String nick, int type, String accessToken, String unionId, String name, String idCard);

        Observable<BaseRespose> fetchUserInfo();
    }

    interface BindMobileView extends BaseView {

        void onResult(BaseRespose result);

        void onComplete();

    }
}
