/*
 * Shows a pull-to-refresh list whose contents come from the presenter, keyed by an int read from
 * the "ID" argument. initView reads that argument, gives the RecyclerView a vertical layout
 * manager, wires the refresh layout to the inner RefreshListener, and then hands the list and id
 * to the presenter. A pull-down calls loadItems(true) and a pull-up calls loadItems(false).
 * lazyLoad starts a refresh only when the presenter reports no data, and setRefreshing is the view
 * hook that stops whichever animation is running.
 */
package com.valrovex.topten.ui.personalinformation.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.contract.CollectionItemContract;
import com.valrovex.topten.ui.personalinformation.model.CollectionItemModel;
import com.valrovex.topten.ui.personalinformation.presenter.CollectionItemPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class CollectionItemFragment extends BaseFragment<CollectionItemPresenter, CollectionItemModel>
        implements CollectionItemContract.CollectionItemView {

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays 0 when the fragment has no arguments bundle, and is passed to the presenter unchanged.
     */
    private int itemId;

    /**
     * Gives the presenter both this view and the model, so presenter callbacks such as
     * setRefreshing reach this fragment.
     */
    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_item;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            itemId = getArguments().getInt("ID");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListener(),
                true, true);
        // Runs after itemId is read, so the presenter gets the argument value rather than the
        // default 0.
        presenter.initRecyclerView(recyclerView, itemId);
    }

    /**
     * The null check covers calls made before the presenter exists. When the list already has data
     * nothing happens, so rows already shown are not reloaded.
     */
    public void lazyLoad() {
        if (presenter != null && presenter.isEmpty()) {
            onLoadComplete();
        }
    }

    /**
     * true ends the pull-down refresh animation and false ends the load-more animation. Nothing
     * happens when refreshLayout is null, as it is after the view binding has been cleared.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            if (refreshing) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * Starts a refresh from code. Through the listener this calls loadItems(true), so it serves
     * both for the first load and for reloads.
     */
    @Override
    public void onLoadComplete() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * Inner, non-static class, so its callbacks can reach the enclosing fragment's presenter.
     */
    class RefreshListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadItems(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadItems(false);
        }
    }
}
