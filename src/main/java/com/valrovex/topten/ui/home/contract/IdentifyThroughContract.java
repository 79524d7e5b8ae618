/*
 * Defines the identity form page, where the presenter turns user input into model calls. Those
 * calls carry a token that the view never supplies. Results come back through backToHome,
 * showSuccess or hideLoading.
 */
package com.valrovex.topten.ui.home.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.ui.home.bean.StoreInfoBean;

/**
 * 身份认证填表页面
 */
public interface IdentifyThroughContract {

    interface Model extends BaseModel {

        /**
         * This call is reached from verifyIdentity, where the real name becomes linkMan and a
         * token is added.
         */
        rx.Observable<BaseRespose<StoreInfoBean>> getThroughInfo(String linkMan, String phone, String token);

        rx.Observable<BaseRespose<Object>> submitThroughForm(String token, String linkName, String businessLicense, String phone);
    }

    interface IdentifyThroughView extends BaseView {

        void backToHome();

        void hideLoading();

        void showSuccess();

    }

    abstract class IdentifyThroughPresenter extends BasePresenter<IdentifyThroughView, Model> {

        public abstract void loadIdentityStatus();

        public abstract void loadThroughInfo();

        public abstract void verifyIdentity(String realName, String phone);

        /**
         * The name and business arguments fill the model's linkName and businessLicense fields.
         * The token and phone must come from the presenter's own state.
         */
        public abstract void submitThrough(String name, String business);

        public abstract void loadAgreement();
    }
}
