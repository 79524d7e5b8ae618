/*
 * Pages coupons of one type into a RecyclerView and lets the user claim a coupon or jump to where
 * it can be used. initRecyclerView stores the type and builds the adapter that the loadCouponPage
 * callback fills. loadCoupons moves the page counter the same way, but here the end of the list is
 * detected only when a page comes back empty. A successful claim shows a toast and posts a
 * CouponReceivedEvent under the "COUPON_ITEM" tag instead of changing the list.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.bus.EventBus;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.event.CouponReceivedEvent;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.personalinformation.adapter.CouponCenterAdapter;
import com.valrovex.topten.ui.personalinformation.contract.CouponCenterContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterPresenter extends CouponCenterContract.CouponCenterPresenter {

    private boolean refreshing = false;
    private boolean lastPage = false;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set once in initRecyclerView and passed to every fetch that loadCoupons starts.
     */
    private int couponType;
    private int selectedIndex;
    private Dialog progressDialog;


    private CouponCenterAdapter adapter;
    private List<Coupon> coupons = new ArrayList<>();

    public void initRecyclerView(RecyclerView recyclerView, int type) {
        this.couponType = type;
        Log.e("CouponItemPresenter", "" + type);
        adapter = new CouponCenterAdapter(context, R.layout.coupon_layout, coupons);
        recyclerView.setAdapter(adapter);
        // The last row's rules open below the fold: the list scrolls them into view.
        adapter.setOnRuleExpandListener(() -> recyclerView.scrollToPosition(adapter.getItemCount() - 1));
        bindAdapterListeners();
    }

    private void bindAdapterListeners() {
        adapter.setOnCouponActionListener(new CouponCenterAdapter.OnCouponActionListener() {

            @Override
            public void onCouponUse(int position, Coupon coupon) {
                // For a use type other than 5, the destination is the first non-zero id among
                // goods class, goods and creating shop. If all are zero, or the use type is 5, a
                // switch-view event 0 is posted and MainActivity is opened.
                if (coupon.getUse_type() != 5) {
                    if (adapter.getData().get(position).getGoods_class_id() != 0) {
                        GoodsListActivity.start((Activity) context, adapter.getData().get(position).getGoods_class_id(), "", 3, 0);
                    } else if (adapter.getData().get(position).getGoods_id() != 0) {
                        CommodityDetailsActivity.start((Activity) context, adapter.getData().get(position).getGoods_id());
                    } else if (adapter.getData().get(position).getCreate_shop_id() != 0) {
                        ShopActivity.start((Activity) context, adapter.getData().get(position).getCreate_shop_id());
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
            public void onCouponOperate(int position, int cid) {
                // The adapter reports position first, but receiveCoupon takes the coupon id first
                // and the position second.
                receiveCoupon(cid, position);
            }
        });
    }

    public boolean isEmpty() {
        return adapter.getItemCount() <= 0 ? true : false;
    }


    @Override
    public void loadCoupons(boolean isRefreshing) {
        refreshing = isRefreshing;
        if (lastPage && !refreshing) {
            view.setRefreshing(refreshing);
        } else {
            // A refresh restarts at page 1. A load-more asks for the next page, and a failure
            // below undoes that increment.
            if (!refreshing) page++;
            else page = 1;
            loadCouponPage(couponType);
        }

    }

    @Override
    public void loadCouponPage(int type) {
        rxManager.add(model.fetchCoupons(AppStateUtils.getSessionId(), page, pageSize, type).subscribe(new ResultCallback<List<Coupon>>(context) {
            @Override
            protected void onSuccess(BaseRespose<List<Coupon>> baseRespose) {
                if (baseRespose.success()) {
                    if (refreshing) adapter.replaceAll(baseRespose.data);
                    else adapter.addAll(baseRespose.data);
                    // The end is reached only when a page comes back empty. Example: page 3
                    // returns 4 coupons, so loading continues; page 4 returns none, so later
                    // load-mores only stop the spinner. An empty refresh also clears the adapter.
                    lastPage = baseRespose.data.isEmpty();
                } else {
                    view.showMessage(baseRespose.desc);
                    // Steps back so the same page is requested on the next load-more.
                    if (!refreshing) page--;
                }
                view.setRefreshing(refreshing);
            }

            @Override
            protected void onError(String des) {
                super.onError(des);
                if (!refreshing) page--;
                view.setRefreshing(refreshing);
            }
        }));

    }

    @Override
    public void receiveCoupon(int couponId, final int position) {
        // Without a session id nothing is requested, and the tap has no effect.
        if (!StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            rxManager.add(model.claimCoupon(AppStateUtils.getSessionId(), couponId)
                    .subscribe(new ResultCallback(context
                    ) {
                @Override
                protected void onSuccess(BaseRespose response) {
                    super.onSuccess(response);
                    // The list itself is not updated here; the posted event is the only signal
                    // that the coupon was claimed.
                    if (response.success()) {
                        ToastUtils.showShort("领取成功");
                        EventBus.getInstance().post("COUPON_ITEM", new CouponReceivedEvent());
                    }
                }
            }));
        }
    }
}
