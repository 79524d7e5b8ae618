/*
 * Presents a paged list of refund orders in a RecyclerView and sends each row click to a refund
 * screen. bindRefundList must run first: it sets the list type, builds the adapter over the shared
 * orders list and hooks up the click listener. setRefreshing then picks the page and calls
 * loadOrders, whose callback replaces or appends rows and updates isLastPage. isRefresh, pageNum
 * and isLastPage are shared across these calls, so a failed next-page load can step pageNum back.
 * cancelOrder, confirmReceipt and deleteOrder post an app-wide order-item event on success, and
 * cancelRefund is reached from the confirm popup.
 */
package com.valrovex.topten.ui.order.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.popup.TextHintPopup;
import com.valrovex.topten.ui.order.activity.DisputeActivity;
import com.valrovex.topten.ui.order.activity.FillExpressActivity;
import com.valrovex.topten.ui.order.activity.LogisticsDetailsActivity;
import com.valrovex.topten.ui.order.activity.PlatformInterveneActivity;
import com.valrovex.topten.ui.order.activity.RefundActivity;
import com.valrovex.topten.ui.order.activity.RefundDetailsActivity;
import com.valrovex.topten.ui.order.adapter.RefundOrderAdapter;
import com.valrovex.topten.ui.order.contract.MyOrderItemContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderItemPresenter2 extends MyOrderItemContract.MyOrderItemPresenter{
    private RefundOrderAdapter adapter;
    /**
     * True while the current load starts again from page one; loadOrders' callbacks read it to
     * choose between replacing and appending rows and to decide whether pageNum is rolled back.
     */
    private boolean isRefresh = false;
    /**
     * Set from the server's last-page flag after each successful load; while it is true, asking
     * for the next page only stops the refresh indicator.
     */
    private boolean isLastPage = false;
    /**
     * type goes to the adapter and to every fetch, pageNum starts at 1, and pageSize asks for 10
     * rows per request.
     */
    private int type , pageNum = 1, pageSize = 10;
    private List<OrderPageUserBean.ListBean> orders = new ArrayList<>(  );
    /**
     * These hold -1 until an action is clicked, then keep the ids and row of the last click.
     */
    private int clickedId = -1;
    private int clickedPosition = -1;
    private int clickedGoodsId = -1;
    private int clickedAssembleId = -1;

    /**
     * Must be called before setRefreshing or isEmpty, because both use adapter.
     */
    public void bindRefundList(RecyclerView rv, int type) {
        this.type = type;
        adapter = new RefundOrderAdapter(context, R.layout.rv_item_refund_order, orders);
        adapter.setState(this.type);
        rv.setAdapter( adapter );
        bindItemListeners();
    }

    private void bindItemListeners(){
        adapter.setListener(new RefundOrderAdapter.ItemClickListener() {
            @Override
            public void onOrderClick(int position, int orderId) {
                RefundDetailsActivity.start((Activity)(context), adapter.getData().get(position).getRefund_id());
            }

            @Override
            public void onActionClick(int id, int goodsId, int assembleId, int action, int position) {
                // The click is stored before the switch so that the popup's confirm callback,
                // which runs later, can read clickedId.
                clickedId = id;
                clickedGoodsId = goodsId;
                clickedAssembleId = assembleId;
                clickedPosition = position;
                final OrderPageUserBean.ListBean itemBean = adapter.getData().get(position);
                switch (action){
                    // Codes: 1 opens refund details, 2 opens logistics with the shop image and the
                    // status text from AppStateUtils, 3 opens platform intervention, 4 opens the
                    // dispute screen, 5 opens express fill-in, 6 opens RefundActivity with the row
                    // and true, and 7 asks for confirmation; any other code does nothing.
                    case 1:
                        RefundDetailsActivity.start((Activity)(context), itemBean.getRefund_id());
                        break;
                    case 2:
                        LogisticsDetailsActivity.start((Activity)(context), id, itemBean.getOrder().getShop_image(), AppStateUtils.getRefundStatusText(itemBean.getStatus()));
                        break;
                    case 3:
                        //"平台介入"
                        PlatformInterveneActivity.start((Activity)(context), itemBean);
                        break;
                    case 4:
                        //退货争议
                        DisputeActivity.start((Activity)(context), itemBean.getRefund_id());
                        break;
                    case 5:
                        FillExpressActivity.start((Activity)(context), itemBean);
                        break;
                    case 6:
                        RefundActivity.start((Activity)(context), itemBean, true);
                        break;
                    case 7:
                        //取消申请
                        new XPopup.Builder(context).asCustom(new TextHintPopup(context, "确认取消该退款申请？", new TextHintPopup.OnHintConfirmListener() {
                            @Override
                            public void onConfirm() {
                                cancelRefund(clickedId);
                            }

                            @Override
                            public void onCancel() {
                            }
                        })).show();
                        break;

                }
            }
        });
    }

    /**
     * Returns true when the adapter holds no rows, so it reflects the adapter and not the orders
     * field directly.
     */
    public boolean isEmpty() {
        if (adapter.getItemCount()<=0) return true;
        return false;
    }

    @Override
    public void setRefreshing(boolean refresh) {
        this.isRefresh = refresh;
        if(isLastPage && !isRefresh){
            view.showRefreshing( isRefresh );
        }else{
            pageNum = isRefresh ? 1 : (pageNum+1);
            if(isRefresh){adapter.clear();}
            loadOrders();
        }
    }

    @Override
    public void loadOrders() {
        // A failed next-page load decrements pageNum so the same page is asked for again: if page
        // 3 fails, pageNum goes back to 2, and the next setRefreshing(false) requests 3 again.
        rxManager.add( model.fetchOrders( AppStateUtils.getSessionId(), pageSize, pageNum, type, true ).subscribe( new ResultCallback<OrderPageUserBean>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<OrderPageUserBean> respose) {
                super.onSuccess( respose );
                if(respose.success()){
                    if(isRefresh){
                        adapter.replaceAll( respose.data.getList() );
                    }else{
                        adapter.addAll( respose.data.getList() );
                    }
                    // isLastPage changes only on a successful response, so a failure keeps the
                    // earlier value.
                    isLastPage = respose.data.isLastPage();
                }else{
                    if(!isRefresh){pageNum--;}
                    view.showMessage( respose.desc );
                }
                // This is reached on both branches, so the indicator always gets the current
                // isRefresh once a response arrives.
                view.showRefreshing( isRefresh );
            }

            @Override
            protected void onError(String message) {
                super.onError( message );
                if(!isRefresh){pageNum--;}
                view.showRefreshing( isRefresh );
            }
        }) );
    }

    @Override
    public void cancelOrder(int order_id) {
        // cancelOrder, confirmReceipt and deleteOrder each show the server's desc whether or not
        // the call succeeded, and they post the event only on success; errors go to
        // ResultCallback's own onError.
        rxManager.add( model.cancelOrderRequest( AppStateUtils.getSessionId(), order_id).subscribe( new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose respose) {
                super.onSuccess( respose );
                view.showMessage( respose.desc );
                if(respose.success()){
                    //刷新
                    AppStateUtils.postOrderItemEvent();
                }

            }
        }) );
    }

    @Override
    public void confirmReceipt(int order_id) {
        rxManager.add( model.confirmReceiptRequest( AppStateUtils.getSessionId(), order_id).subscribe( new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose respose) {
                super.onSuccess( respose );
                view.showMessage( respose.desc );
                if(respose.success()){
                    //刷新
                    AppStateUtils.postOrderItemEvent();
                }

            }
        }) );
    }

    @Override
    public void deleteOrder(int order_id) {
        rxManager.add( model.deleteOrderRequest( AppStateUtils.getSessionId(), order_id).subscribe( new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose respose) {
                super.onSuccess( respose );
                view.showMessage( respose.desc );
                if(respose.success()){
                    //刷新
                    AppStateUtils.postOrderItemEvent();
                }

            }
        }) );
    }

    @Override
    public void cancelRefund(int refundId) {
        // On success this hides loading but does not reload the list or post the order-item event.
        rxManager.add( model.cancelRefundRequest( AppStateUtils.getSessionId(), refundId).subscribe( new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose respose) {
                super.onSuccess( respose );
                view.showMessage( respose.desc );
                if(respose.success()){
                    view.hideLoading();
                }

            }
        }) );
    }
}
