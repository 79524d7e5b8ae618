/*
 * Groups an empty model, view and abstract presenter, whose type parameters tie the presenter to
 * this contract's own view and model interfaces.
 */
package com.valrovex.topten.ui.home.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface AdDetailsContract {

    interface Model extends BaseModel {

    }

    interface AdDetailsView extends BaseView {

    }

    abstract class AdDetailsPresenter extends BasePresenter<AdDetailsView, Model> {

    }

}
