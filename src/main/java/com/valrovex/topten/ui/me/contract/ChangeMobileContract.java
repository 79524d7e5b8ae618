/*
 * MVP roles for rebinding the account to a new phone number. The presenter's requestSmsCode and
 * changeMobile take the same arguments as the model's sendSmsCode and verifySmsCode. The model
 * replies use the raw BaseRespose type, and the view's onMobileChanged likewise receives an
 * untyped Object.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

/**
 * 换绑手机号契约
 */
public interface ChangeMobileContract {
  interface ChangeMobileView extends BaseView {
    void onMobileChanged(Object result);
  }

  interface Model extends BaseModel {
    Observable<BaseRespose> sendSmsCode(String mobile);
    Observable<BaseRespose> verifySmsCode(String mobile, String smsCode);
  }

  abstract class ChangeMobilePresenter extends BasePresenter<ChangeMobileView, Model> {
    public abstract void requestSmsCode(String mobile);
    public abstract void changeMobile(String mobile, String smsCode);
  }
}
