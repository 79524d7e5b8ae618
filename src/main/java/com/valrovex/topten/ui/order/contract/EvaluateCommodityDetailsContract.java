/*
 * Declares empty model, view and presenter roles for a commodity evaluation details screen, linked
 * only through BasePresenter's type parameters.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface EvaluateCommodityDetailsContract {
    interface Model extends BaseModel {
    }

    interface EvaluateCommodityDetailsView extends BaseView {

    }

    abstract class EvaluateCommodityDetailsPresenter extends BasePresenter<EvaluateCommodityDetailsView, Model> {

    }
}
