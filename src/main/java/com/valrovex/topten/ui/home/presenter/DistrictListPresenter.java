/*
 * Pages the goods of one special zone into a RecyclerView, using the assemble adapter when style
 * is 3 and the recommend adapter for any other style. bindList must run first: it stores style and
 * zoneId, builds both adapters and attaches click listeners. loadData picks the page number (1 on
 * refresh, one more on load-more) and calls loadMore. loadMore maps type to two query filters,
 * requests that page, and replaces or appends the result. The page, refreshing, lastPage and type
 * fields are shared between these calls and the request callbacks.
 */
package com.valrovex.topten.ui.home.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.GoodsSpecialZoneBean;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.home.adapter.AssembleAdapter;
import com.valrovex.topten.ui.home.adapter.HomeRecommendAdapter;
import com.valrovex.topten.ui.home.contract.DistrictListContract;

import java.util.ArrayList;
import java.util.List;

public class DistrictListPresenter extends DistrictListContract.DistrictListPresenter {

    /**
     * Last value passed to loadData; the callbacks read it back for view.setRefreshing.
     */
    private boolean                   refreshing       = false;
    /**
     * Set only from a non-empty successful page; once true, a load-more returns at once, while a
     * refresh still proceeds.
     */
    private boolean                   lastPage         = false;
    /**
     * One-based page number; a failed load-more steps it back by one.
     */
    private int                       page             = 1;
    private int                       pageSize         = 10;
    /**
     * Backs assembleAdapter, while recommendList backs recommendAdapter.
     */
    private List<GoodsCommodityBean>  goodsList        = new ArrayList<>();
    private List<GoodsCommodityBean>  recommendList    = new ArrayList<>();
    private AssembleAdapter           assembleAdapter;
    private HomeRecommendAdapter      recommendAdapter;
    /**
     * Filter selector read by loadMore; values 0 to 3 each set the two query filters, and any
     * other value leaves both empty.
     */
    private int                       type             = 0;
    private int                       style            = 0;
    /**
     * -1 means no zone, so loadMore makes no request.
     */
    private int                       zoneId           = -1;

    /**
     * Must run before refreshList, loadData or loadMore, because the adapters those methods use
     * are created here.
     */
    public void bindList(RecyclerView recyclerView, int style, int zoneId) {
        this.style = style;
        this.zoneId = zoneId;
        assembleAdapter = new AssembleAdapter(context, R.layout.adapter_assemble, goodsList);
        recommendAdapter = new HomeRecommendAdapter(context, R.layout.adapter_home_recommend, recommendList);
        // Maps style to display mode: style 2 gives 2, style 1 gives 1, and any other style, 3
        // included, gives 0.
        recommendAdapter.setDisplayMode(style == 2 ? 2 : (style == 1 ? 1 : 0));
        if (style == 3) {
            recyclerView.setAdapter(assembleAdapter);
        } else {
            recyclerView.setAdapter(recommendAdapter);
        }
        view.startRefresh();
        // Listeners go on both adapters, although only the one picked by style is attached to the
        // RecyclerView.
        bindListeners();
    }

    /**
     * Only the adapter is emptied; page and lastPage stay until loadData runs. Call after setType
     * so the new filter applies.
     */
    public void refreshList() {
        // Clears whichever adapter the current style shows.
        if (style == 3) {
            assembleAdapter.clear();
        } else {
            recommendAdapter.replaceAll(new ArrayList<GoodsCommodityBean>());
        }
        view.startRefresh();
        view.showCount(type);
    }

    private void bindListeners() {
        assembleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the assemble adapter's current data, so the row's own id is
                // opened.
                CommodityDetailsActivity.start((Activity) context, assembleAdapter.getData().get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recommendAdapter.setListener(new HomeRecommendAdapter.RecommendItemListener() {
            @Override
            public void onCountdownFinished() {
                // When a recommend item's countdown ends, the view is asked to refresh, as in
                // bindList.
                view.startRefresh();
            }

            @Override
            public void onItemClick(int pos, int id, int type) {
                // Only the id is used; pos and the item type are ignored.
                CommodityDetailsActivity.start((Activity) context, id);
            }

            @Override
            public void onAttached() {

            }
        });
    }

    @Override
    public void loadData(boolean refreshing) {
        // Kept in the field because loadMore reads it to choose between replace and
        // append.
        this.refreshing = refreshing;
        // 没有更多数据时直接结束加载；否则刷新回到第一页，加载更多页码加一
        if (lastPage && !this.refreshing) {
            view.setRefreshing(this.refreshing);
            return;
        }
        // Example: with page at 3, a load-more requests 4, and a refresh requests 1.
        if (this.refreshing) {
            page = 1;
        } else {
            page += 1;
        }

        loadMore();
    }

    @Override
    public void loadMore() {
        // With no zone, the refresh indicator is ended without a request.
        if (zoneId == -1) {
            view.setRefreshing(this.refreshing);
            return;
        }

        String saleStatus = "";
        String showOnlySoldGoods = "";
        // Example: type 1 sends showOnlySoldGoods "0", type 2 sends "1", type 3 sends saleStatus
        // "0", and type 0 sends both empty.
        switch (type) {
            case 0:
                saleStatus = "";
                showOnlySoldGoods = "";
                break;
            case 1:
                saleStatus = "";
                showOnlySoldGoods = "0";
                break;
            case 2:
                saleStatus = "";
                showOnlySoldGoods = "1";
                break;
            case 3:
                saleStatus = "0";
                showOnlySoldGoods = "";
                break;
        }
        // The callback chooses replace or append from the refreshing value when the request was
        // made.
        final boolean refresh = this.refreshing;
        // Captured so a failure rolls page back only when no later loadData has changed it.
        // Example: the page 4 request fails while page is still 4, so page becomes 3.
        final int requestPage = page;
        // The subscription is kept in rxManager, and zoneId is sent as text.
        rxManager.add(model
                .getDistrictGoods(zoneId + "", page, pageSize, saleStatus, showOnlySoldGoods)
                .subscribe(new ResultCallback<GoodsSpecialZoneBean>(context, false) {

                    @Override
                    protected void onSuccess(BaseRespose<GoodsSpecialZoneBean> response) {
                        super.onSuccess(response);
                        // A failed or empty page shows the server desc and leaves the adapters and
                        // lastPage as they were, and a load-more steps page back.
                        if (response.success() && response.data != null && response.data.getPage() != null && response.data.getPage().getList() != null && response.data.getPage().getList().size() > 0) {
                            try {
                                // The first item's zone name is shown. Any exception here is
                                // swallowed, so the list still updates.
                                view.showMessage(response.data.getPage().getList().get(0).getSpecialZone().getName());
                            } catch (Exception e) {
                            }
                            // Style is read when the response arrives, not when the request was
                            // made.
                            if (refresh) {
                                if (style == 3) {
                                    assembleAdapter.replaceAll(response.data.getPage().getList());
                                } else recommendAdapter.replaceAll(response.data.getPage().getList());
                            } else {
                                if (style == 3) {
                                    assembleAdapter.addAll(response.data.getPage().getList());
                                } else
                                    recommendAdapter.addAll(response.data.getPage().getList());
                            }
                            lastPage = response.data.getPage().isLastPage();
                        } else {
                            view.showMessage(response.desc);
                            if (!refresh && page == requestPage) {
                                page = requestPage - 1;
                            }
                        }
                        // Reads the field, not the captured flag, so a later loadData call decides
                        // the indicator state.
                        view.setRefreshing(refreshing);
                    }

                    @Override
                    protected void onError(String message) {
                        super.onError(message);
                        if (!refresh && page == requestPage) {
                            page = requestPage - 1;
                        }
                        view.setRefreshing(refreshing);
                    }
                })
        );
    }

    public int getType() {
        return type;
    }

    /**
     * Only stores the filter; nothing reloads until refreshList or loadData runs.
     */
    public void setType(int type) {
        this.type = type;
    }
}
