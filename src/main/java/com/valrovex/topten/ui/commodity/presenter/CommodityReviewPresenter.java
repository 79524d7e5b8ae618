/*
 * Pages a product's reviews into a RecyclerView and shows the server's rating summary next to
 * them. initList must run first: it stores the goods id, builds the adapter over the reviews list
 * and starts type 0 through filterByType. filterByType only clears the rows and asks the view to
 * refresh. The request goes out through loadReviews, which moves the page counter and calls
 * loadNextPage. loadMore, page and lastPage are shared between these calls and the asynchronous
 * callbacks.
 */
package com.valrovex.topten.ui.commodity.presenter;

import android.support.v7.widget.RecyclerView;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsGoodsCommentBean;
import com.valrovex.topten.bean.GoodsGoodsCommentPageBean;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.commodity.adapter.CommodityReviewAdapter;
import com.valrovex.topten.ui.commodity.contract.CommodityReviewContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>className：CommodityReviewPresenter<p>
 * <p>packageName：com.valrovex.topten.ui.commodity.presenter<p>
 */
public class CommodityReviewPresenter extends CommodityReviewContract.CommodityReviewPresenter {
    private CommodityReviewAdapter adapter;
    private boolean loadMore = false;
    private boolean lastPage = false;
    /**
     * One-based page number sent to the server; lowered again when a request that advanced it
     * fails.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<GoodsGoodsCommentPageBean.ListBean> reviews = new ArrayList<>();
    /**
     * Review filter sent with each request; set by filterByType.
     */
    private int type = 0;
    private int goodsId = -1;

    public void initList(RecyclerView rv, int goodsId) {
        this.goodsId = goodsId;
        adapter = new CommodityReviewAdapter(context, R.layout.adapter_commodity_review, reviews);
        rv.setAdapter(adapter);
        loadInitial();
    }

    private void loadInitial() {
        filterByType(0);
    }

    public void filterByType(int type) {
        // Needs initList to have run, since adapter is null until then.
        adapter.clear();
        this.type = type;
        view.startRefresh();
        view.selectTab(type);
    }

    /**
     * appended true restarts at page 1, and the reply then replaces the rows. False advances one
     * page and appends, unless the last page was already reached; then it only stops the refresh
     * indicator. Example: page 3 with false requests page 4, and on failure page goes back to 3.
     */
    @Override
    public void loadReviews(boolean appended) {
        this.loadMore = appended;
        if (lastPage && !loadMore) {
            view.setRefreshing(loadMore);
            return;
        }
        if (!loadMore) {
            page++;
        } else {
            page = 1;
        }
        loadNextPage();
    }

    @Override
    public void loadNextPage() {
        rxManager.add(model.requestReviews(AppStateUtils.getSessionId(), page, pageSize, goodsId, type)
                .subscribe(new ResultCallback<GoodsGoodsCommentBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<GoodsGoodsCommentBean> result) {
                        super.onSuccess(result);
                        if (result.success()) {
                            if (loadMore) {
                                adapter.replaceAll(result.data.getPage().getList());
                            } else {
                                adapter.addAll(result.data.getPage().getList());
                            }
                            // Read on the next loadReviews(false) call to stop paging past the
                            // end.
                            lastPage = result.data.getPage().isLastPage();
                            view.showReviews(result.data.getPraise(), result.data.getAverage(), result.data.getReview(), result.data.getBuying_show());
                        } else {
                            // Only a forward step is undone; a reset to page 1 needs no rollback.
                            if (!loadMore) page--;
                            view.showMessage(result.desc);
                        }
                        view.setRefreshing(loadMore);
                    }


                    @Override
                    protected void onError(String error) {
                        super.onError(error);
                        if (!loadMore) page--;
                        view.setRefreshing(loadMore);
                    }

                }));
    }
}
