/*
 * Empty view, presenter and model roles for the review item screen, needed only so the fragment
 * can type its presenter and model.
 */
package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface CommodityReviewItemContract {
    interface CommodityReviewItemView extends BaseView {

    }

    abstract class CommodityReviewItemPresenter extends BasePresenter<CommodityReviewItemView, Model> {

    }

    interface Model extends BaseModel {
    }

}
