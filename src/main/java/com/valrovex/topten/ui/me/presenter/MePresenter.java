/*
 * Drives the personal-centre screen through two lists: a row of order-status buttons and a menu.
 * setupViews must run first, because it creates both adapters over this presenter's own lists and
 * binds the click handlers that the other methods rely on. refreshStatus works out the real-name
 * label and then calls loadUserInfo, whose response decides whether the menu starts with a
 * real-name entry. Order counts are set through setters and reach the screen only when
 * loadOrderButtons rebuilds the buttons. Clicks dispatch on each ButtonBean's id rather than its
 * position, so each id opens the same screen wherever it sits in a list.
 */
package com.valrovex.topten.ui.me.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.ui.login.activity.RealNameActivity;
import com.valrovex.topten.ui.me.activity.HelpActivity;
import com.valrovex.topten.ui.me.activity.SetUpActivity;
import com.valrovex.topten.ui.me.activity.ValidationActivity;
import com.valrovex.topten.ui.me.adapter.MeAdapter;
import com.valrovex.topten.ui.me.adapter.MeOrderListAdapter;
import com.valrovex.topten.ui.me.contract.MeContract;
import com.valrovex.topten.ui.order.activity.MyOrderActivity;
import com.valrovex.topten.ui.personalinformation.activity.BrowseRecordActivity;
import com.valrovex.topten.ui.personalinformation.activity.CommonScondWebViewActivity;
import com.valrovex.topten.ui.personalinformation.activity.CommonWebViewActivity;
import com.valrovex.topten.ui.personalinformation.activity.MyDistributionActivity;
import com.valrovex.topten.ui.personalinformation.activity.ReceivingAddressActivity;
import com.valrovex.topten.ui.personalinformation.activity.ReportActivity;
import com.valrovex.topten.ui.personalinformation.activity.TransferListActivity;
import com.valrovex.topten.ui.personalinformation.activity.VipActivity;
import com.valrovex.topten.ui.systemmessage.activity.SystemMessageActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MePresenter extends MeContract.MeBasePresenter {

    /**
     * Label for the menu entry with id 12. It is set by refreshStatus and read when loadUserInfo's
     * response arrives, so calling loadUserInfo before any refreshStatus puts null in that entry.
     */
    private String realNameStatus;

    private MeAdapter menuAdapter;
    private MeOrderListAdapter orderAdapter;

    /**
     * These two lists are handed to the adapters in setupViews and start empty.
     */
    private List<ButtonBean> menuItems = new ArrayList<>();
    private List<ButtonBean> orderItems = new ArrayList<>();

    /**
     * Badge counts for the five order buttons; the setters only store them, and loadOrderButtons
     * displays them.
     */
    private int pendingPaymentCount = 0;
    private int toBeReceivedCount = 0;
    private int pendingDeliveryCount = 0;
    private int toBeEvaluatedCount = 0;
    private int cancelledCount = 0;

    public void setupViews(MyRecyclerView orderRecycler, MyRecyclerView menuRecycler) {
        orderAdapter = new MeOrderListAdapter(context, R.layout.adapter_me_order_list, orderItems);
        orderRecycler.setAdapter(orderAdapter);

        menuAdapter = new MeAdapter(context, R.layout.adapter_me, menuItems);
        menuRecycler.setAdapter(menuAdapter);

        // initData has no body, so the menu stays empty until loadUserInfo returns and the order
        // buttons stay empty until loadOrderButtons runs.
        initData();
        bindClickListeners();
    }

    public void refreshStatus() {

        // Defaults to the unverified label; only a logged-in and verified user gets the verified
        // one.
        realNameStatus = "未实名";
        if (AppStateUtils.isLoggedIn()) {
            if (AppStateUtils.isRealNameVerified()) {
                realNameStatus = "已实名";
            }
        }
        // Fetched after the label is set, so the rebuilt menu shows the current value.
        loadUserInfo();
    }

    public void loadOrderButtons() {

        // Fresh beans are built on each call, so counts changed through the setters appear. Ids 0
        // to 4 match the cases in the order click handler.
        orderAdapter.replaceAll(Arrays.asList(
                new ButtonBean(0, context.getString(R.string.pending_payment),R.mipmap.e09,pendingPaymentCount),
                new ButtonBean(1, context.getString(R.string.pending_delivery),R.mipmap.e10,pendingDeliveryCount),
                new ButtonBean(2, context.getString(R.string.goods_to_be_received),R.mipmap.e11,toBeReceivedCount),
                new ButtonBean(3, context.getString(R.string.to_be_evaluated),R.mipmap.e12,toBeEvaluatedCount),
                new ButtonBean(4, context.getString(R.string.cancelled),R.mipmap.e13,cancelledCount)
        ));
    }

    private void bindClickListeners() {

        menuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks up the bean by position and switches on its id, so the menu order built in
                // loadUserInfo can change without touching this switch.
                ButtonBean buttonBean = menuAdapter.getData().get(position);
                switch (buttonBean.getId()) {
                    case 0:
                        // Every branch casts context to Activity, so the presenter needs an
                        // Activity context when an item is clicked.
                        VipActivity.start((Activity) context);
                        break;

                    case 1:
                        TransferListActivity.start((Activity) context);
                        break;
                    case 2:
                        BrowseRecordActivity.start((Activity) context);
                        break;

                    case 3:
                        MyDistributionActivity.start((Activity) context);
                        break;
                    case 4:
                        ReceivingAddressActivity.start((Activity) context,0);
                        break;
                    case 5:
                        SystemMessageActivity.start((Activity) context);
                        break;
                    case 6:
                        SetUpActivity.start((Activity) context);
                        break;
                    case 7:
                        HelpActivity.start((Activity) context);
                        break;

                    //我的举报
                    case 8:
                        ReportActivity.start((Activity) context);
                        break;
                    //帮助中心
                    case 9:
                        // This page is opened without a session id, unlike ids 10, 11 and 13 to
                        // 15.
                        CommonWebViewActivity.start((Activity) context, "帮助中心", "https://www.store.example/h5/#/pcBottom?content=&headerStatus=2");
                        break;
                    //商家扩展
                    case 10:
                        // The session id goes into the sessionId query parameter. Ids 10, 11
                        // and 13 use CommonWebViewActivity with headerStatus=2 and device=app.
                        CommonWebViewActivity.start((Activity) context, "推广商家",
                                "https://www.store.example/h5/#/taskBusiness?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=2&device=app");
                        break;
                    case 11:
                        CommonWebViewActivity.start((Activity) context, "优选帮小忙",
                                "https://www.store.example/h5/#/taskHelpMain?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=2&device=app");
                        break;
                    case 12:
                        // Every argument after the context is passed as null.
                        RealNameActivity.start((Activity) context, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null);
                        break;
                    case 13:
                        CommonWebViewActivity.start((Activity) context,
                                context.getResources().getString(R.string.apply_business),
                                "https://www.store.example/h5/#/merchantUpload?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=2&device=app");
                        break;
                    case 14:
                        // Ids 14 and 15 use CommonScondWebViewActivity with headerStatus=1 and
                        // platform=2 instead of the headerStatus=2 pages above.
                        CommonScondWebViewActivity.start((Activity) context,
                                "中奖记录",
                                "https://www.store.example/h5/#/awardRecord?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=1&platform=2");
                        break;
                    case 15:
                        CommonScondWebViewActivity.start((Activity) context,
                                "代言人",
                                "https://www.store.example/h5/#/spokesman?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=1&platform=2");
                        break;
                    case 16:
                        ValidationActivity.start((Activity) context);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        orderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Uses the same id dispatch as the menu.
                ButtonBean buttonBean = orderAdapter.getData().get(position);
                switch (buttonBean.getId()) {
                    case 0:
                        // The tab argument is the button id plus one, so id 0 gives 1 and id 4
                        // gives 5; for example, the pending-delivery button (id 1) opens tab 2.
                        MyOrderActivity.start((Activity) context,1);
                        break;
                    case 1:
                        MyOrderActivity.start((Activity) context,2);
                        break;
                    case 2:
                        MyOrderActivity.start((Activity) context,3);
                        break;
                    case 3:
                        MyOrderActivity.start((Activity) context,4);
                        break;
                    case 4:
                        MyOrderActivity.start((Activity) context,5);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Like the other four count setters, this only stores the value; loadOrderButtons must run
     * afterwards for the badge to change.
     */
    public void setPendingPaymentCount(int pendingPaymentCount) {
        this.pendingPaymentCount = pendingPaymentCount;
    }

    public void setToBeReceivedCount(int toBeReceivedCount) {
        this.toBeReceivedCount = toBeReceivedCount;
    }

    public void setPendingDeliveryCount(int pendingDeliveryCount) {
        this.pendingDeliveryCount = pendingDeliveryCount;
    }

    public void setToBeEvaluatedCount(int toBeEvaluatedCount) {
        this.toBeEvaluatedCount = toBeEvaluatedCount;
    }

    public void setCancelledCount(int cancelledCount) {
        this.cancelledCount = cancelledCount;
    }

    /**
     * response.data is cast to Double and compared with 1. super.onSuccess runs first, and the menu
     * is then rebuilt without checking response.success().
     */
    @Override
    public void loadUserInfo() {
        rxManager.add(model.fetchUserInfo().
                subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);

                        //返回1时菜单首项显示实名状态
                        if ((Double) response.data == 1) {
                            // Unboxing compares the numeric value, so 1.0 takes this branch and
                            // 0.0 or 2.0 take the other. This list has sixteen entries and the
                            // other fifteen; they differ only by the leading id 12 entry labelled
                            // with realNameStatus.
                            menuAdapter.replaceAll(Arrays.asList(
                                    new ButtonBean(12, realNameStatus, false, false),
                                    new ButtonBean(0, context.getString(R.string.vip_center), false, false),
                                    new ButtonBean(1, context.getString(R.string.transfer_list), false, false),
                                    new ButtonBean(2, context.getString(R.string.browse_record), false, false),
                                    new ButtonBean(3, context.getString(R.string.my_distribution), false, false),
                                    new ButtonBean(14, context.getString(R.string.winning_record), false, false),
                                    new ButtonBean(15, context.getString(R.string.spokesman), false, false),
                                    new ButtonBean(16, context.getString(R.string.app_validation), false, false),
                                    new ButtonBean(4, context.getString(R.string.receiving_address_management), false, false),
                                    new ButtonBean(5, context.getString(R.string.my_news), false, false),
                                    new ButtonBean(11, context.getString(R.string.ds_help), false, false),
                                    new ButtonBean(10, context.getString(R.string.extend_business), false, false),
                                    new ButtonBean(13, context.getString(R.string.apply_business), false, true),
                                    new ButtonBean(6, context.getString(R.string.set_up), false, false),
                                    new ButtonBean(8, context.getString(R.string.report), false, false),
                                    new ButtonBean(9, context.getString(R.string.help_center), false, false)
                            ));
                        } else {
                            // Same ids in the same order as above, minus the real-name entry; in
                            // both lists only id 13 passes true as the last argument.
                            menuAdapter.replaceAll(Arrays.asList(
                                    new ButtonBean(0, context.getString(R.string.vip_center), false, false),
                                    new ButtonBean(1, context.getString(R.string.transfer_list), false, false),
                                    new ButtonBean(2, context.getString(R.string.browse_record), false, false),
                                    new ButtonBean(3, context.getString(R.string.my_distribution), false, false),
                                    new ButtonBean(14, context.getString(R.string.winning_record), false, false),
                                    new ButtonBean(15, context.getString(R.string.spokesman), false, false),
                                    new ButtonBean(16, context.getString(R.string.app_validation), false, false),
                                    new ButtonBean(4, context.getString(R.string.receiving_address_management), false, false),
                                    new ButtonBean(5, context.getString(R.string.my_news), false, false),
                                    new ButtonBean(11, context.getString(R.string.ds_help), false, false),
                                    new ButtonBean(10, context.getString(R.string.extend_business), false, false),
                                    new ButtonBean(13, context.getString(R.string.apply_business), false, true),
                                    new ButtonBean(6, context.getString(R.string.set_up), false, false),
                                    new ButtonBean(8, context.getString(R.string.report), false, false),
                                    new ButtonBean(9, context.getString(R.string.help_center), false, false)
                            ));
                        }
                    }
                }));
    }

    /**
     * Empty; setupViews still calls it between creating the adapters and binding the click
     * handlers.
     */
    private void initData() {
    }
}
