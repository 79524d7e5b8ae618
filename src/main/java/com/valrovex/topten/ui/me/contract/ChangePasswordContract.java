/*
 * MVP roles for changing the password with an SMS code. The presenter methods take the same
 * arguments as the model's sendSmsCode and updatePassword, and the view is only told
 * onPasswordChanged.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

/**
 * 修改密码契约
 */
public interface ChangePasswordContract {
  interface ChangePasswordView extends BaseView {
    void onPasswordChanged();
  }

  interface Model extends BaseModel {
    Observable<BaseRespose> sendSmsCode(String mobile);
    /**
     * Both password fields go to the model, so nothing in this interface requires them to match
     * first.
     */
    Observable<BaseRespose> updatePassword(String password, String repeatPassword, String mobile, String code);
  }

  abstract class ChangePasswordPresenter extends BasePresenter<ChangePasswordView, Model> {
    public abstract void requestSmsCode(String mobile);
    public abstract void changePassword(String password, String repeatPassword, String mobile, String code);
  }
}
