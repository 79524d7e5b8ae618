/*
 * A fragment for one review item page with a fixed layout. It only attaches the presenter to
 * itself and its model, and builds nothing beyond the layout, since initView is empty.
 */
package com.valrovex.topten.ui.commodity.fragment;

import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.contract.CommodityReviewItemContract;
import com.valrovex.topten.ui.commodity.model.CommodityReviewItemModel;
import com.valrovex.topten.ui.commodity.presenter.CommodityReviewItemPresenter;

public class CommodityReviewItemFragment extends BaseFragment<CommodityReviewItemPresenter, CommodityReviewItemModel> implements CommodityReviewItemContract.CommodityReviewItemView {
    @Override
    public void initPresenter() {
          presenter.attach(this, model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commodity_review_item;
    }

    @Override
    protected void initView() {

    }

}
