/*
 * Shows a shop's goods in a two-column grid with pull-to-refresh, load-more, sort tabs and an
 * anti-counterfeiting filter panel. The fragment arguments give the shop, source and entry type,
 * which go to the presenter together with the list. Gestures and tab taps call the presenter, and
 * the presenter answers through updateSortTab and setRefreshing. View fields are bound in
 * onCreateView and released in onDestroyView.
 */
package com.valrovex.topten.ui.commodity.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.contract.ShopAllMerchandiseContract;
import com.valrovex.topten.ui.commodity.model.ShopAllMerchandiseModel;
import com.valrovex.topten.ui.commodity.presenter.ShopAllMerchandisePresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class ShopAllMerchandiseFragment extends BaseFragment<ShopAllMerchandisePresenter, ShopAllMerchandiseModel> implements ShopAllMerchandiseContract.ShopAllMerchandiseView {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.anti_counterfeiting_ll)
    LinearLayout antiCounterfeitingLl;
    @BindView(R.id.anti_counterfeiting_tv)
    TextView antiCounterfeitingTv;
    @BindView(R.id.anti_counterfeiting_iv)
    ImageView antiCounterfeitingIv;
    /**
     * Tracks whether the filter panel is open. Only the filter-screen tap sets it, and
     * resetFilterState clears it.
     */
    private Boolean antiCounterfeitingChecked = false;
    private int shopId;
    private int sourceId;
    private int intoType;

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_all_merchandise;
    }

    @Override
    protected void initView() {
        // Without arguments, all three ids stay at 0 and are still passed to the presenter.
        if (getArguments() != null) {
            shopId = getArguments().getInt("SHOP_ID");
            sourceId = getArguments().getInt("ID");
            intoType = getArguments().getInt("INTO");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListener(), true, true);
        presenter.initList(recyclerView, shopId, sourceId, intoType);

    }

    /**
     * Maps pull-down to loadGoods(true) and pull-up to loadGoods(false), so the flag tells the
     * presenter which gesture fired.
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadGoods(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadGoods(false);
        }
    }

    /**
     * Context.getColor(int) exists only from API 23, hence the RequiresApi on this handler and on
     * resetFilterState.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.tv_comprehensive, R.id.tv_price, R.id.tv_sales_volume, R.id.anti_counterfeiting_check_ll, R.id.mark_btn, R.id.code_check_ll, R.id.fl_anti_ounterfeiting_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comprehensive:
                // Tapping the active tab clears it. With type 1 selected, tapping this tab again
                // sends 0; with type 2 selected, tapping it sends 1. Each sort tap also collapses
                // the filter panel.
                presenter.filterByType(presenter.getType() == 1 ? 0 : 1);
                resetFilterState();
                break;
            case R.id.tv_price:
                presenter.filterByType(presenter.getType() == 2 ? 0 : 2);
                resetFilterState();
                break;
            case R.id.tv_sales_volume:
                presenter.filterByType(presenter.getType() == 3 ? 0 : 3);
                resetFilterState();
                break;
            case R.id.anti_counterfeiting_check_ll:
                resetFilterState();
                System.out.println("fff");
                break;
            case R.id.mark_btn:
                resetFilterState();
                break;
            case R.id.code_check_ll:
                resetFilterState();
                System.out.println("ff1f");
                break;
            case R.id.fl_anti_ounterfeiting_screen:
                // Toggles type 4 the same way the sort tabs toggle theirs, but through selectType,
                // while the panel flag flips on its own.
                presenter.selectType(presenter.getType() == 4 ? 0 : 4);
                antiCounterfeitingChecked = !antiCounterfeitingChecked;
                // Opening the panel shows it, turns the label red and swaps the icon; closing it
                // restores all three through resetFilterState.
                if (antiCounterfeitingChecked) {
                    antiCounterfeitingLl.setVisibility(View.VISIBLE);
                    antiCounterfeitingTv.setTextColor(getContext().getColor(R.color.second_red));
                    antiCounterfeitingIv.setImageResource(R.mipmap.xz_icon_sh);
                } else {
                    resetFilterState();
                }
                break;
            default:
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void resetFilterState() {
        antiCounterfeitingLl.setVisibility(View.GONE);
        antiCounterfeitingChecked = false;
        antiCounterfeitingTv.setTextColor(getContext().getColor(R.color.bg_text_12));
        antiCounterfeitingIv.setImageResource(R.mipmap.xz_icon_xl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView lets ButterKnife find views in the inflated layout; the
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, and a second unbind throws, so this must run
        // once per bind.
        unbinder.unbind();
    }

    @Override
    public void updateSortTab(int sortType) {
        // All four tabs are cleared first, so any value outside 1 to 4, such as 0 after a
        // toggle-off, leaves no tab selected.
        tvComprehensive.setSelected(false);
        tvPrice.setSelected(false);
        tvSalesVolume.setSelected(false);
        antiCounterfeitingTv.setSelected(false);
        switch (sortType) {
            case 1:
                tvComprehensive.setSelected(true);
                break;
            case 2:
                tvPrice.setSelected(true);
                break;
            case 3:
                tvSalesVolume.setSelected(true);
                break;
            case 4:
                antiCounterfeitingTv.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // The null check covers callbacks that arrive after onDestroyView, when unbinding has set
        // the layout to null.
        if (refreshLayout != null) {
            // true ends a pull-down refresh; false ends a load-more.
            if (isRefresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }
}
