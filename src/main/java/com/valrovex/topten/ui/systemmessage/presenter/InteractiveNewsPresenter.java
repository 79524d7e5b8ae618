/*
 * Drives a paged list of interactive notices: setupList binds an adapter over dataList,
 * loadNotices chooses the page, and refreshNotices fetches it and merges it into the adapter.
 * isRefresh, isLastPage and pageIndex are fields shared between these calls, and the callbacks
 * read them when the reply arrives. setupList must run before any load, because the callbacks
 * write into the adapter. Every reply or error ends with view.showNotices(isRefresh).
 */
package com.valrovex.topten.ui.systemmessage.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.NoticePageBean;
import com.valrovex.topten.ui.systemmessage.adapter.InteractiveNewsAdapter;
import com.valrovex.topten.ui.systemmessage.contract.InteractiveNewsContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class InteractiveNewsPresenter extends InteractiveNewsContract.Presenter {

    private InteractiveNewsAdapter adapter;
    /**
     * Mode of the latest request, read by the callback only when the reply arrives, so a second
     * call before the first reply also changes the first reply's handling.
     */
    private boolean isRefresh = false;
    private boolean isLastPage = false;
    /**
     * Page last requested, starting at 1, so the first load-more asks for page 2.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<NoticePageBean.ListBean> dataList = new ArrayList<>();

    public void setupList(RecyclerView rv) {

        adapter = new InteractiveNewsAdapter(context, R.layout.adapter_interactive_news, dataList);
        rv.setAdapter(adapter);
        // An empty list at setup tells the view at once that loading is finished.
        if (adapter.getItemCount() <= 0) {
            view.onLoadFinished();
        }
        setItemListener();
    }

    private void setItemListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // An item click only shows a fixed text message; the long-click handler returns
                // false, leaving long clicks unconsumed.
                InteractiveNewsPresenter.this.view.showMessage("跳转到聊天界面");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void loadNotices(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Once the last page is known, a load-more sends no request and only lets the view end its
        // loading state.
        if (isLastPage && !this.isRefresh) {
            view.showNotices(this.isRefresh);
        } else {
            // A refresh restarts at the first page, loading more moves to the next one
            this.pageIndex = this.isRefresh? 1: ++pageIndex;
            refreshNotices();
        }
    }

    @Override
    public void refreshNotices() {
        // pageIndex and pageSize are read when this runs, so loadNotices sets the page first; a
        // direct call repeats the current page in the mode isRefresh already holds.
        rxManager.add(model.fetchNotices(AppStateUtils.getSessionId(), 2, pageIndex, pageSize)
                .subscribe(new ResultCallback<NoticePageBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<NoticePageBean> response) {
                        super.onSuccess(response);
                        if (response.success()) {
                            if (isRefresh) {
                                // A refresh replaces the shown items, while a load-more appends
                                // the new page after them.
                                adapter.replaceAll(response.data.getList());
                            } else {
                                adapter.addAll(response.data.getList());
                            }
                            // isLastPage changes only on a successful reply, so after a refresh it
                            // reflects the newly fetched first page.
                            isLastPage = response.data.isLastPage();
                        } else {
                            // Example: a load-more raised pageIndex from 2 to 3; on a rejected
                            // reply it goes back to 2, so the next load-more asks for page 3
                            // again.
                            if (!isRefresh) {
                                pageIndex--;
                            }
                            view.showMessage(response.desc);
                        }
                        view.showNotices(isRefresh);
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        super.onError(errorMessage);
                        // The same rollback applies on a network or parsing error, keeping
                        // pageIndex on the last page actually loaded.
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        view.showNotices(isRefresh);
                    }
                }));
    }
}
