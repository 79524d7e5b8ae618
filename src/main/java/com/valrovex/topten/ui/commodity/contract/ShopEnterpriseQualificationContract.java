package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface ShopEnterpriseQualificationContract {
    interface ShopEnterpriseQualificationView extends BaseView {
    }

    abstract class ShopEnterpriseQualificationPresenter extends BasePresenter<ShopEnterpriseQualificationView, Model> {
    }

    interface Model extends BaseModel {
   }

}
