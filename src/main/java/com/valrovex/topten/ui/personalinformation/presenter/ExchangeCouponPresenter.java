/*
 * Drives one paged list of exchangeable coupons for a given type. setup builds an
 * ExchangeCouponAdapter over the coupons list, attaches it to the RecyclerView and installs a
 * click callback that opens a goods list, goods detail, shop or main screen. loadPage chooses page
 * 1 or the next page, and loadCoupons fetches it with the session id. It replaces or appends the
 * results and moves pageNo back when a next-page load fails. setup must run before loadPage, since
 * the response handling uses adapter.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.personalinformation.adapter.ExchangeCouponAdapter;
import com.valrovex.topten.ui.personalinformation.contract.ExchangeCouponContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换优惠券条目
 */
public class ExchangeCouponPresenter extends ExchangeCouponContract.ExchangeCouponPresenter {

    private ExchangeCouponAdapter adapter;
    private boolean isRefresh = false;
    /**
     * Set when a fetched page comes back empty. After that, a non-refresh load only updates the
     * refresh state and sends nothing.
     */
    private boolean hasNoMore = false;
    private int type;

    /**
     * One-based page index. It is advanced before each next-page request and decremented when that
     * request fails, so a retry asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<Coupon> coupons = new ArrayList<>();

    private int selectedIndex;
    private Dialog dialog;

    public void setup(RecyclerView recyclerView, int type) {
        this.type = type;
        Log.e("CouponItemPresenter", "" + type);
        adapter = new ExchangeCouponAdapter(context, R.layout.rv_item_exchange_coupon, coupons);
        recyclerView.setAdapter(adapter);

        initItemClick();
    }


    private void initItemClick() {
        adapter.setCallback(new ExchangeCouponAdapter.ExchangeCouponCallback() {
            @Override
            public void onCouponSelected(int index, Coupon coupon) {
                // use_type 5 goes straight to the main screen. Other coupons open the first
                // non-zero target in the order goods class, goods, shop, and fall back to the main
                // screen when all are zero.
                if (coupon.getUse_type() != 5) {
                    if (adapter.getData().get(index).getGoods_class_id() != 0) {
                        // Targets are read from adapter.getData() at index, not from the coupon
                        // argument. For example, goods_class_id 12 with goods_id 5 opens the list
                        // for class 12, and goods_id is ignored.
                        GoodsListActivity.start((Activity) context, adapter.getData().get(index).getGoods_class_id(), "", 3, 0);
                    } else if (adapter.getData().get(index).getGoods_id() != 0) {
                        CommodityDetailsActivity.start((Activity) context, adapter.getData().get(index).getGoods_id());
                    } else if (adapter.getData().get(index).getCreate_shop_id() != 0) {
                        ShopActivity.start((Activity) context, adapter.getData().get(index).getCreate_shop_id());
                    } else {
                        AppStateUtils.postSwitchViewEvent(0);
                        MainActivity.start((Activity) context);
                    }
                } else {
                    AppStateUtils.postSwitchViewEvent(0);
                    MainActivity.start((Activity) context);
                }
            }

            @Override
            public void onAction(int position, int detailType) {
            }
        });
    }

    public boolean isListEmpty() {
        // Counts the adapter's items, so setup must have run first.
        return adapter.getItemCount() <= 0;
    }

    @Override
    public void loadPage(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh always sends a request. A load-more after the end has been reached sends
        // nothing.
        if (hasNoMore && !this.isRefresh) {
            view.setRefreshing(this.isRefresh);
        } else {
            // A refresh resets to page 1. Otherwise pageNo is incremented first, for example from
            // 2 to 3, and then used by the request.
            pageNo = this.isRefresh ? 1 : ++pageNo;
            loadCoupons(type);
        }
    }

    @Override
    public void loadCoupons(int type) {
        // isRefresh is read when the response arrives, so it reflects the most recent loadPage
        // call.
        rxManager.add(model.fetchExchangeCoupons(AppStateUtils.getSessionId(), pageNo, pageSize, type)
                .subscribe(new ResultCallback<List<Coupon>>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<List<Coupon>> s) {
                        if (s.success()) {
                            if (isRefresh) {
                                adapter.replaceAll(s.data);
                            } else {
                                adapter.addAll(s.data);
                            }
                            // Only an empty page marks the end. A short page that is not empty
                            // does not, so one extra, empty request is needed before paging stops.
                            hasNoMore = s.data.isEmpty();
                        } else {
                            // Only a next-page load moves pageNo back; a refresh stays at page 1.
                            if (!isRefresh) {
                                pageNo--;
                            }
                            view.showMessage(s.desc);
                        }
                        view.setRefreshing(isRefresh);
                    }

                    @Override
                    protected void onError(String error) {
                        super.onError(error);
                        if (!isRefresh) {
                            // Same rollback as a refused response, so a failed next-page load can
                            // be retried with the same page number.
                            pageNo--;
                        }
                        view.setRefreshing(isRefresh);
                    }
                }));
    }
}
