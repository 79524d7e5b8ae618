/*
 * MVP roles for the personal centre page. The view takes a wallet balance string and three
 * counters, the model returns the user info reply as a raw BaseRespose, and MeFragment implements
 * MeView.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

/**
 * 我的页面契约（MVP）
 */
public interface MeContract {
  public interface MeView extends BaseView {
    void setWalletBalance(String balance);
    void setCollectionCount(int count);
    void setCouponCount(int count);
    void setIntegralCount(int count);
  }

  public interface Model extends BaseModel {
    Observable<BaseRespose> fetchUserInfo();
  }

  public abstract class MeBasePresenter extends BasePresenter<MeView, Model> {
    public abstract void loadUserInfo();
  }
}
