/*
 * Loads the courier tracking record for one order and keeps the last good one for the view to read
 * through getKuaidiInfo. setOrderIdAndLoad must come first, because loadLogistics returns without
 * a request until the order id is set. Refresh and load-more both repeat the same request for the
 * whole record. Every reply or error ends by passing the current loading flag to showRefreshing.
 */
package com.valrovex.topten.ui.order.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.KuaidiQueryBean;
import com.valrovex.topten.ui.order.contract.LogisticsDetailsContract;
import com.valrovex.topten.utils.AppStateUtils;

public class LogisticsDetailsPresenter extends LogisticsDetailsContract.LogisticsDetailsPresenter {

    private boolean loading = false;
    private boolean noMoreData = false;
    private int pageIndex = 1;
    private int pageSize = 10;
    private KuaidiQueryBean kuaidiInfo = null;
    /**
     * -1 means no order is set yet. loadLogistics checks for this value.
     */
    private int orderId = -1;

    public LogisticsDetailsPresenter() {
    }

    public void setOrderIdAndLoad(int oid) {
        this.orderId = oid;
        loadLogistics();
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        loading = isRefresh;
        if (noMoreData && !loading) {
            view.showRefreshing(loading);
        } else {
            if (!loading) {
                pageIndex++;
            }
            // Refresh and load-more fetch the same full record for the order.
            loadLogistics();
            view.showRefreshing(loading);
        }
    }

    @Override
    public void loadLogistics() {
        if (orderId == -1){
            return ;
        }
        rxManager.add(
                model.fetchLogistics(AppStateUtils.getSessionId(), orderId)
                        .subscribe(new ResultCallback<KuaidiQueryBean>(context, false){
                            @Override
                            protected void onSuccess(BaseRespose<KuaidiQueryBean> listBaseResponse) {
                                super.onSuccess(listBaseResponse);
                                // A failed reply or null data leaves the previous record in place.
                                if (listBaseResponse.success() && listBaseResponse.data!=null){
                                    setKuaidiInfo(listBaseResponse.data);
                                    view.showLoading();
                                }
                                // Runs on every reply, so the indicator always gets the latest
                                // loading value.
                                view.showRefreshing(loading);
                            }

                            @Override
                            protected void onError(String s) {
                                super.onError(s);
                                view.showRefreshing(loading);
                            }
                        })
        );
    }

    /**
     * Null until the first successful reply.
     */
    public KuaidiQueryBean getKuaidiInfo() {
        return kuaidiInfo;
    }

    public void setKuaidiInfo(KuaidiQueryBean kuaidiInfo) {
        this.kuaidiInfo = kuaidiInfo;
    }
}
