/*
 * Declares empty model, view and presenter roles for the bill screen; BillPresenter builds its
 * tabs without any model call.
 */
package com.valrovex.topten.ui.personalinformation.wallet.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface BillContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View2, Model> {

    }

}
