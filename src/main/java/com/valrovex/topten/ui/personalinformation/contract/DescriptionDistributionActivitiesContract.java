/*
 * Declares view, model and presenter types that add no methods of their own, and binds
 * DescriptionDistributionView and Model as the presenter's type parameters.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface DescriptionDistributionActivitiesContract {
    interface DescriptionDistributionView extends BaseView{

    }

    interface Model extends BaseModel{

    }

    abstract class DescriptionDistributionPresenter extends BasePresenter<DescriptionDistributionView, Model>{

    }
}
