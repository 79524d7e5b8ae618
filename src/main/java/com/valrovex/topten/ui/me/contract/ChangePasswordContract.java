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
    Observable<BaseRespose> checkPassword(String oldPassword);
    Observable<BaseRespose> updatePassword(String userId, String token, String oldPassword, String newPassword);
  }

  abstract class ChangePasswordPresenter extends BasePresenter<ChangePasswordView, Model> {
    public abstract void verifyOldPassword(String oldPassword);
    public abstract void changePassword(String userId, String token, String oldPassword, String newPassword);
  }
}
