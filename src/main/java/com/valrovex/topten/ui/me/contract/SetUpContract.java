/*
 * MVP roles for the settings page's logout and account cancellation. The model needs an int user
 * id or a session id string, but the presenter methods take neither, so the presenter
 * implementation supplies them. The view offers showLogoutSuccess and showCancellationStarted for
 * the outcomes.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

/**
 * 设置页面契约
 */
public interface SetUpContract {
  interface SetUpView extends BaseView {
    void showLogoutSuccess();
    void showCancellationStarted();
  }

  interface Model extends BaseModel {
    Observable<BaseRespose> cancelAccount(int userId);
    Observable<BaseRespose> logout(String sessionId);
  }

  abstract class SetUpPresenter extends BasePresenter<SetUpView, Model> {
    public abstract void cancelAccount();
    public abstract void logout();
  }
}
