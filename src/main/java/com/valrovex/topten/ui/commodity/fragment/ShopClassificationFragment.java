/*
 * Shows a shop's categories in a three-column grid. It reads the category id from the "ID"
 * argument, sets up the list and hands both to the presenter to fill.
 */
package com.valrovex.topten.ui.commodity.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.contract.ShopClassificationContract;
import com.valrovex.topten.ui.commodity.model.ShopClassificationModel;
import com.valrovex.topten.ui.commodity.presenter.ShopClassificationPresenter;

public class ShopClassificationFragment extends BaseFragment<ShopClassificationPresenter, ShopClassificationModel> implements ShopClassificationContract.ShopClassificationView {
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    private int categoryId;

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_classification;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Without arguments, the id stays 0 and is still passed on.
            categoryId = getArguments().getInt("ID");
        }
        rvRight.setLayoutManager(new GridLayoutManager(getContext(), 3));
        presenter.initList(rvRight,categoryId);
    }

}
