/*
 * MVP roles for picking a product with an auto-renew option. The model fetches one page by user
 * id, page, size and customer type, but loadProducts takes no arguments and showProducts passes no
 * data. The presenter therefore holds those values and the list, and the view reads the choice
 * back with getSelectedProduct.
 */
package com.valrovex.topten.ui.me.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.OrderPageUserBean;

import rx.Observable;

/**
 * 选择产品契约
 */
public interface ChooseProductContract {
  interface ChooseProductView extends BaseView {
    void showProducts();
    void showAutoRenew(boolean isAutoRenew);
  }

  interface Model extends BaseModel {
    Observable<BaseRespose<OrderPageUserBean>> fetchProductPage(String userId, int page, int size, int customerTypeId);
  }

  abstract class ChooseProductPresenter extends BasePresenter<ChooseProductView, Model> {
    public abstract void loadProducts();
    public abstract void setAutoRenew(boolean isAutoRenew);
    public abstract OrderPageUserBean.ListBean getSelectedProduct();
  }
}
