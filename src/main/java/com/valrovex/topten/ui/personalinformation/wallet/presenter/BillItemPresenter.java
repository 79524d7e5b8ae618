/*
 * Loads one type of record list page by page into an adapter. initView sets the type and adapter,
 * loadRecords picks the page for a refresh or a load-more, and refreshRecords requests that page
 * and replaces or appends the rows. A failed load-more steps the page index back so the same page
 * is asked for next time. The view's spinner is stopped through setRefreshing on every outcome.
 */
package com.valrovex.topten.ui.personalinformation.wallet.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.IntegralRecordPageBean;
import com.valrovex.topten.ui.personalinformation.adapter.IntegralItemAdapter;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BillItemContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class BillItemPresenter extends BillItemContract.Presenter {

    private boolean isRefresh = false;
    private boolean isLastPage = false;
    private int pageIndex = 1;
    private int pageSize = 10;

    private int itemType;
    private IntegralItemAdapter adapter;
    private List<IntegralRecordPageBean.ListBean> items = new ArrayList<>();
    private int total = 0;

    /**
     * The type is both sent as the record filter and given to the adapter's setSelectedIndex.
     */
    public void initView(RecyclerView recyclerView, int type) {
        itemType = type;
        adapter = new IntegralItemAdapter(context, R.layout.adapter_integral_item, items);
        adapter.setSelectedIndex(type);
        recyclerView.setAdapter(adapter);
        setItemListener();
    }

    private void setItemListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, final int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    public boolean isEmpty() {
        return adapter.getItemCount() <= 0;
    }

    @Override
    public void loadRecords(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Once the server has reported the last page, a load-more only stops the spinner; a
        // refresh always goes ahead and starts again at page 1.
        if (isLastPage && !this.isRefresh) {
            view.setRefreshing(this.isRefresh);
            return;
        }
        pageIndex = this.isRefresh ? 1 : ++pageIndex;
        refreshRecords();
    }

    @Override
    public void refreshRecords() {
        rxManager.add(model.requestRecords(AppStateUtils.getSessionId(), pageIndex, pageSize, itemType).subscribe(new ResultCallback<IntegralRecordPageBean>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<IntegralRecordPageBean> respose) {
                super.onSuccess(respose);
                if (respose.success()) {
                    // A refresh replaces the rows, a load-more appends them, and isLastPage is
                    // updated from each successful page.
                    if (isRefresh) {
                        adapter.replaceAll(respose.data.getList());
                    } else {
                        adapter.addAll(respose.data.getList());
                    }
                    isLastPage = respose.data.isLastPage();
                } else {
                    // Undoes the increment from loadRecords, e.g. a failed load of page 4 leaves
                    // the index at 3 so the next load-more asks for page 4 again.
                    if (!isRefresh) {
                        pageIndex--;
                    }
                    view.showMessage(respose.desc);
                }
                view.setRefreshing(isRefresh);
            }

            @Override
            protected void onError(String msg) {
                super.onError(msg);
                if (!isRefresh) {
                    pageIndex--;
                }
                view.setRefreshing(isRefresh);
            }
        }));
    }
}
