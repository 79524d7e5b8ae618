/*
 * Declares empty model, view and presenter roles for the order screen, linked only through
 * BasePresenter's type parameters.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface MyOrderContract {
    interface Model extends BaseModel {
    }

    interface MyOrderView extends BaseView {

    }

    abstract class MyOrderPresenter extends BasePresenter<MyOrderView, Model> {

    }
}
