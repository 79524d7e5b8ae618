/*
 * Presenter for one community list tab, feeding a single adapter whose backing list is shared with
 * the async callbacks. bindView must run first: it builds the adapter, which every other method
 * uses, optionally seeds it with the followed circles, and installs the row click handlers.
 * refreshItems either resets or advances the page, then sends circle type 0 to loadBanner, which
 * replaces the whole list, and every other type to loadMore, which pages through fetchCommunity.
 * The click handlers require a login and then call collectShop or praiseCircle, whose callbacks
 * patch matching rows in place.
 */
package com.valrovex.topten.ui.community.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.ArticleBean;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.bean.CommunityBean;
import com.valrovex.topten.ui.community.activity.CommentListActivity;
import com.valrovex.topten.ui.community.activity.CommunityDetailsActivity;
import com.valrovex.topten.ui.community.adapter.CommunityItemAdapter;
import com.valrovex.topten.ui.community.contract.CommunityItemContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityItemPresenter extends CommunityItemContract.CommunityItemBasePresenter {

    /**
     * Set by refreshItems and read later by the async callbacks to choose between replacing and
     * appending, and which state to pass to setRefreshing. A newer refreshItems call overwrites it
     * before an older reply lands.
     */
    private boolean refresh = false;
    /**
     * Becomes true when a page comes back with an empty list, and blocks further paging until a
     * refresh.
     */
    private boolean noMoreData = false;
    /**
     * One-based page number, advanced before the request is sent and stepped back when a paged
     * request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    private CommunityItemAdapter adapter;

    /**
     * Backing list handed to the adapter, so the adapter's data starts as this list.
     */
    private List<CirclePageBean.ListBean> articles = new ArrayList<>();
    private int clickedPosition = -1;
    /**
     * Shop id compared against every row's getShop_id() when the collectShop reply arrives.
     */
    private int clickedShopId = -1;
    private int circleType;
    private List<CirclePageBean.ListBean> circleList;
    private BGABanner banner;

    public void bindView(RecyclerView recyclerView, int circleType, BGABanner banner, List<CirclePageBean.ListBean> circleList) {
        this.circleType = circleType;
        this.circleList = circleList;

        // Only the type 0 tab is seeded with the circles passed in, so it shows content before its
        // own request returns.
        if (circleList != null && circleList.size() > 0 && circleType == 0) {
            articles.addAll(circleList);
        }
        adapter = new CommunityItemAdapter(context, R.layout.rv_item_article, articles);
        this.banner = banner;
        recyclerView.setAdapter(adapter);
        setItemListener();
    }

    private void setItemListener() {
        adapter.setOnActionListener(new CommunityItemAdapter.OnCommunityItemActionListener() {
            @Override
            public void onRootClick(int position, int id, int shopId) {
                CommunityDetailsActivity.start((Activity) context, id, shopId);
            }

            @Override
            public void onVideoClick(int position, int id) {
                if (!AppStateUtils.checkLoginOrRedirect()) return;
                // The callback of collectShop matches items by clickedShopId, so it must be set
                // before the request starts.
                clickedPosition = position;
                clickedShopId = id;
                collectShop(id);
            }

            @Override
            public void onShareClick(int position, int id) {
                if (!AppStateUtils.checkLoginOrRedirect()) return;
                CommentListActivity.start((Activity) context, id);
            }

            @Override
            public void onCommentClick(int position, int id) {
                if (!AppStateUtils.checkLoginOrRedirect()) return;
                // praiseCircle's callback finds the row to toggle by its id, so a second click or a
                // refresh before the reply arrives does not move it to another row.
                clickedPosition = position;
                praiseCircle(adapter.getData().get(position).getId());
            }
        });
    }

    public boolean isEmpty() {
        return adapter.getItemCount() <= 0;
    }

    @Override
    public void refreshItems(boolean refresh) {
        this.refresh = refresh;
        // when paging further and the last page was empty, only stop the loading state
        if (!noMoreData || this.refresh) {
            // Example: page 3 with refresh false becomes 4, and refresh true resets it to 1
            // whatever it was.
            page = this.refresh ? 1 : page + 1;
            if (circleType == 0) {
                loadBanner();
            } else {
                loadMore();
            }
        } else {
            // Paging past the end sends no request, so the view's loading state still has to be
            // ended here.
            view.setRefreshing(this.refresh);
        }
    }

    @Override
    public void loadMore() {
        rxManager.add(model.fetchCommunity(AppStateUtils.getSessionId(), page, pageSize, circleType)
                .subscribe(new ResultCallback<CommunityBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<CommunityBean> respose) {
                        super.onSuccess(respose);
                        if (respose.success()) {
                            // A refresh drops the old rows, while paging appends the new page
                            // after the existing ones.
                            if (refresh) adapter.replaceAll(respose.data.getPage().getList());
                            else adapter.addAll(respose.data.getPage().getList());
                            // The banner keeps its previous slides when the response has no recd
                            // list, and each slide is titled from the ArticleBean at the same
                            // index.
                            if (respose.data.getRecd() != null) {
                                List<String> titles = new ArrayList<>();
                                for (ArticleBean article : respose.data.getRecd()) {
                                    titles.add(article.getTitle());
                                }
                                banner.setData(respose.data.getRecd(), titles);
                            }
                            // Example: page 4 comes back empty, so the next non-refresh
                            // refreshItems call stops the loading state without asking for page 5.
                            noMoreData = respose.data.getPage().getList().isEmpty();
                        } else {
                            // Undo the increment from refreshItems so the next attempt asks for
                            // the same page again. Example: page went from 2 to 3, the request
                            // fails, page returns to 2, and the next call requests 3 again.
                            if (!refresh) {
                                page = page - 1;
                            }
                            view.showMessage(respose.desc);
                        }
                        view.setRefreshing(refresh);
                    }

                    @Override
                    protected void onError(String respose) {
                        super.onError(respose);
                        // Same rollback as a failed response: a refresh keeps page at 1, and
                        // paging steps back one.
                        if (!refresh) {
                            page = page - 1;
                        }
                        view.setRefreshing(refresh);
                    }
                })
        );
    }

    @Override
    public void collectShop(int shopId) {
        rxManager.add(model.collectShop(AppStateUtils.getSessionId(), shopId)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        view.showMessage(respose.desc);
                        if (respose.success()) {
                            // Every row with the clicked shop id is updated, not only the tapped
                            // one, because several posts can belong to the same shop. Each gets
                            // one more fan and its collect flag is set to 1.
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                CirclePageBean.ListBean listBean = adapter.getData().get(i);
                                if (clickedShopId == listBean.getShop_id() && listBean.getShop() != null) {
                                    listBean.getShop().setFans(listBean.getShop().getFans() + 1);
                                    listBean.getShop().setShopCollect(1);
                                }
                            }
                            // A full redraw is used because any number of rows may have changed.
                            adapter.notifyDataSetChanged();
                        }

                    }
                })
        );
    }

    @Override
    public void praiseCircle(final int id) {
        rxManager.add(model.praiseCircle(AppStateUtils.getSessionId(), id)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        view.showMessage(respose.desc);
                        if (respose.success()) {
                            // The row is looked up by post id at reply time, because the list may
                            // have been refreshed or extended since the click.
                            int pos = -1;
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                if (adapter.getData().get(i).getId() == id) {
                                    pos = i;
                                    break;
                                }
                            }
                            // The post is no longer in the list, for example after a refresh
                            // replaced it, so nothing is toggled.
                            if (pos < 0) return;
                            // toggle the praise state and adjust the count, never below zero
                            int circlePraise = adapter.getData().get(pos).getCirclePraise();
                            adapter.getData().get(pos).setCirclePraise(circlePraise == 1 ? 0 : 1);
                            int praise = adapter.getData().get(pos).getPraise();
                            // Example: already praised (1) with praise 5 gives 4; praised with 1
                            // or 0 gives 0; not praised with 5 gives 6.
                            praise = circlePraise == 1 ? praise - 1 > 0 ? praise - 1 : 0 : praise + 1;
                            adapter.getData().get(pos).setPraise(praise);
                            adapter.notifyItemChanged(pos);
                        }
                    }
                })
        );
    }

    @Override
    public void loadBanner() {
        // Loads the whole list for the type 0 tab in one request, with no page sent, so page and
        // noMoreData do not affect what it returns.
        rxManager.add(model.fetchItems(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<List<CirclePageBean.ListBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<CirclePageBean.ListBean>> respose) {
                        super.onSuccess(respose);
                        if (respose.success()) {
                            if (respose.data != null && respose.data.size() > 0) {
                                circleList = respose.data;
                                // A non-empty result replaces the adapter contents and becomes the
                                // new circleList.
                                adapter.replaceAll(circleList);
                            } else
                                adapter.replaceAll(new ArrayList());
                        } else {
                            // On a failed response the rows already shown stay, and only the
                            // stored circleList is dropped.
                            circleList = null;
                        }
                        view.setRefreshing(refresh);
                    }

                    @Override
                    protected void onError(String respose) {
                        super.onError(respose);
                        // Errors leave the list as it was and only end the loading state.
                        view.setRefreshing(refresh);
                    }
                })
        );
    }

}
