/*
 * Empty view, presenter and model roles for the group merchandise details screen, present only to
 * give the fragment its generic types.
 */
package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface DetailsGroupMerchandiseContract {
    interface DetailsGroupMerchandiseView extends BaseView {

    }

    abstract class DetailsGroupMerchandisePresenter extends BasePresenter<DetailsGroupMerchandiseView, Model> {

    }

    interface Model extends BaseModel {
    }

}
