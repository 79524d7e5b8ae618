/*
 * Shows the products of one refunded order in a list and loads the refund amount for that product.
 * setupList must run first: it stores the order, product and seller ids, builds the adapter over
 * the products list and hooks up the row listener. refreshProductItem puts one product with price
 * 0 into the list. loadRefundInfo later writes the amount returned by the server into that first
 * row's price. Row clicks open commodity details or start a chat with the stored seller.
 */
package com.valrovex.topten.ui.order.presenter;

import android.app.Activity;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.chat.ChatSdk;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.order.adapter.OrderDetailsAdapter;
import com.valrovex.topten.ui.order.contract.RefundDetailsContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailsPresenter extends RefundDetailsContract.RefundDetailsPresenter{
    /**
     * Taken from setupList's typeId and sent as the product id in loadRefundInfo.
     */
    private int productId;
    private int orderId;
    private String sellerId;
    private String sellerName;
    private OrderDetailsAdapter adapter;
    //数据
    private List<OrderPageUserBean.ListBean.OrderProductBean> products = new ArrayList<>(  );

    public void setupList(MyRecyclerView rv, int typeId, int order_id, String sellerId, String sellerName) {
        this.sellerId = sellerId;
        this.sellerName = sellerName;
        productId = typeId;
        orderId = order_id;
        adapter = new OrderDetailsAdapter( context, R.layout.adapter_order_commodity_item, products );
        rv.setAdapter( adapter );
        bindItemListener();
    }


    private void bindItemListener(){
        adapter.setListener( new OrderDetailsAdapter.OrderActionListener() {
            @Override
            public void onRootClick(int goodsId, int position) {
                CommodityDetailsActivity.start((Activity) (context), goodsId);
            }

            @Override
            public void onCustomerServiceClick(int orderProductId, int position) {
                // Uses the seller id and name saved by setupList; before setupList runs, both are
                // null.
                ChatSdk.startChat( context, sellerId, sellerName, new ChatParamsBody() );
            }

            @Override
            public void onButtonClick(int orderProductId, int buttonType, int position) {

            }
        } );
    }

    /**
     * Replaces all the adapter's rows with just itemBean. The passed object's price is set to 0
     * until loadRefundInfo fills it in.
     */
    public void refreshProductItem(OrderPageUserBean.ListBean.OrderProductBean itemBean, int status){
        List<OrderPageUserBean.ListBean.OrderProductBean> datas = new ArrayList<>(  );
        itemBean.setPrice( 0d );
        datas.add( itemBean );
        adapter.setOrderType( status );
        adapter.replaceAll( datas );
    }


    @Override
    public void loadRefundInfo() {
        // orderId and productId are sent as strings together with the session id.
        rxManager.add( model.submitRefundInfo( AppStateUtils.getSessionId(), orderId + "", "1", productId + "" ).subscribe( new ResultCallback<String>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<String> respose) {
                super.onSuccess( respose );
                if(respose.success() && !StringUtils.isEmpty(respose.data)){
                    view.showRefundInfo(respose.data);
                    // the returned amount becomes the price of the shown product
                    double price = 0d;
                    try{
                        // A non-numeric reply is swallowed and leaves price at 0. For example,
                        // "12.5" sets 12.5, but "abc" sets 0.
                        price = Double.valueOf(respose.data);
                    }catch (Exception e){}
                    // Only the first row is updated; with no rows, the amount reaches the view
                    // only through showRefundInfo.
                    if(adapter.getData()!=null && adapter.getData().size()>0){
                        adapter.getData().get(0).setPrice(price);
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        }) );
    }
}
