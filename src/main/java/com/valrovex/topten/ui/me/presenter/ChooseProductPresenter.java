/*
 * Pages through the product list 10 items at a time into an adapter created by initAdapter, which
 * must run before any other method uses it. setAutoRenew drives both refresh and load-more: true
 * goes back to page 1, clears the list and replaces the data, while false moves to the next page
 * and appends. The page, refreshing and lastPage fields are shared between that trigger and the
 * async callback, which steps page back when a load-more fails.
 */
package com.valrovex.topten.ui.me.presenter;

import android.support.v7.widget.RecyclerView;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.me.adapter.ChooseProductRecyclerViewAdapter;
import com.valrovex.topten.ui.me.contract.ChooseProductContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;

public class ChooseProductPresenter extends ChooseProductContract.ChooseProductPresenter {


    //当前页码
    private int page = 1;
    private int pageSize = 10;

    /**
     * Set by setAutoRenew and read again in the callback to choose between replacing and
     * appending.
     */
    private boolean refreshing = false;
    /**
     * Updated from each successful response; it blocks load-more but not refresh.
     */
    private boolean lastPage = false;

    private ChooseProductRecyclerViewAdapter adapter;

    public void initAdapter(RecyclerView rv) {

        adapter = new ChooseProductRecyclerViewAdapter(context);
        // The select callback is empty; the selection is read later through getSelectedItem.
        adapter.setListener(new ChooseProductRecyclerViewAdapter.OnItemSelectListener() {
            @Override
            public void onSelected(int pos) {

            }
        });
        rv.setAdapter(adapter);



    }

    @Override
    public OrderPageUserBean.ListBean getSelectedProduct() {
        return adapter.getSelectedItem();
    }

    @Override
    public void setAutoRenew(boolean autoRenew) {
        this.refreshing = autoRenew;
        // On the last page a load-more only reports to the view and makes no request, but a
        // refresh still reloads page 1.
        if (lastPage && !refreshing) {
            view.showAutoRenew(refreshing);
        } else {
            if (!refreshing) {
                // For example, a load-more from page 2 requests page 3.
                page += 1;
            } else {
                page = 1;
            }
            if (refreshing) {
                // Cleared before the request, so the list stays empty until page 1 returns.
                adapter.clear();
            }
            loadProducts();
        }
    }

    @Override
    public void loadProducts() {
        rxManager.add(model.fetchProductPage(AppStateUtils.getSessionId(),pageSize, page, 0)
                .subscribe(new ResultCallback<OrderPageUserBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<OrderPageUserBean> response) {
                        super.onSuccess(response);
                        if (response.success()) {

                            if (refreshing) {
                                adapter.replaceData((ArrayList<OrderPageUserBean.ListBean>) response.data.getList());
                            } else {
                                adapter.appendData((ArrayList<OrderPageUserBean.ListBean>) response.data.getList());
                            }
                            lastPage = response.data.isLastPage();
                        } else {
                            view.showMessage(response.desc);
                            // Undoes the increment from setAutoRenew so the next load-more retries
                            // the same page. If page 3 fails, page returns to 2 and the next
                            // load-more asks for 3 again.
                            if (!refreshing && page > 1) page -= 1;
                        }

                        // Reports the current refreshing flag to the view after both success and
                        // refusal, as onError also does.
                        view.showAutoRenew(refreshing);
                    }

                    @Override
                    protected void onError(String message) {
                        super.onError(message);
                        if (!refreshing && page > 1) page -= 1;
                        view.showAutoRenew(refreshing);
                    }
                }));

    }
}
