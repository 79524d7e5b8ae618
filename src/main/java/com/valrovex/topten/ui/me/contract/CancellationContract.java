/*
 * MVP roles for revoking an account cancellation. cancelRequest takes no arguments, so its
 * implementation must find the int user id that revokeCancellation needs, and the view offers
 * onCancelled for the outcome.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

/**
 * 注销契约
 */
public interface CancellationContract {
  interface CancellationView extends BaseView {
    void onCancelled();
  }

  interface Model extends BaseModel {
    Observable<BaseRespose> revokeCancellation(int userId);
  }

  abstract class CancellationPresenter extends BasePresenter<CancellationView, Model> {
    public abstract void cancelRequest();
  }
}
