/*
 * Shows a paged list of VIP transfer offers with keyword search and pull-to-refresh, above a
 * header of platinum and black totals, prices and rates and a flipping ticker of recent transfer
 * log entries. initView sets up the list, its adapter and the click listeners, then initData asks
 * the presenter for the transfer log and the first page of offers. initData also subscribes to
 * "VIP_TRANSFER_LIST" events so that page 1 is reloaded. The presenter answers through the
 * TransferListView callbacks. Those callbacks share the page, keyword, isRefreshing and vipList
 * fields with handleRefresh and the search button, so the same fields drive both the requests and
 * how the results are merged.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lxj.xpopup.XPopup;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CircleImageView;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.TransferLog;
import com.valrovex.topten.bean.TransferLogBean;
import com.valrovex.topten.bean.TransferVip;
import com.valrovex.topten.model.VipTransferListEvent;
import com.valrovex.topten.popup.TextHintPopup;
import com.valrovex.topten.ui.personalinformation.presenter.TransferListPresenter;
import com.valrovex.topten.ui.personalinformation.contract.TransferListContract;
import com.valrovex.topten.ui.personalinformation.model.TransferListModel;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The view side of the transfer list contract; presenter, model, context, rxManager, immersionBar,
 * showToast and goBack come from BaseActivity.
 */
public class TransferListActivity extends BaseActivity<TransferListPresenter, TransferListModel> implements View.OnClickListener, CommonTitleBar.CommonTitleBarListener, TransferListContract.TransferListView {

    private static final String TAG = "TransferListActivity";

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rvVip)
    MyRecyclerView rvVip;
    private CommonAdapter<TransferVip> vipAdapter;
    private CommonAdapter<TransferLog> transferLogAdapter;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * True when the latest request reloads page 1 (pull-down, search or onRequestFinished);
     * showTransfers reads it to decide which animation to close.
     */
    private boolean isRefreshing = false;
    private boolean isLoadMoreEnabled = false;
    /**
     * One-based page sent to loadTransfers; reset to 1 by initData, search, the event and
     * pull-down, and raised by one on each load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Holds every row loaded so far across pages; the adapter is refilled from it after each page
     * arrives.
     */
    private List<TransferVip> vipList = new ArrayList<>();

    /**
     * Passed to every loadTransfers call and kept across refresh, load-more and events, so paging
     * stays within the current search.
     */
    private String keyword;
    @BindView(R.id.etKeyword)
    EditText etKeyword;

    @BindView(R.id.llToTransfer)
    LinearLayout llToTransfer;
    @BindView(R.id.llStore)
    LinearLayout llStore;
    @BindView(R.id.llTransfer)
    LinearLayout llTransfer;

    @BindView(R.id.tvPlatinumTotalNum)
    TextView tvPlatinumTotalNum;
    @BindView(R.id.tvPlatinumPrice)
    TextView tvPlatinumPrice;
    @BindView(R.id.tvPlatinumRate)
    TextView tvPlatinumRate;

    @BindView(R.id.tvBlackTotalNum)
    TextView tvBlackTotalNum;
    @BindView(R.id.tvBlackPrice)
    TextView tvBlackPrice;
    @BindView(R.id.tvBlackRate)
    TextView tvBlackRate;

    @BindView(R.id.tvBlackTime)
    TextView tvBlackTime;
    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;


    /**
     * Set by the presenter through setCanTransfer; it stays false until that call arrives, and it
     * gates the llToTransfer click.
     */
    private boolean canTransfer;

    /**
     * Opens this screen from the given activity without extras.
     */
    public static void start(Activity from) {
        Intent intent = new Intent(from, TransferListActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_list;
    }

    @Override
    public void initPresenter() {
        // initView depends on this having run, because initData calls presenter methods straight
        // away.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // When the login check fails, the rest of setup is skipped, so no listeners, adapter or
        // requests are set up.
        if (!AppStateUtils.checkLoginOrRedirect()) {
            return;
        }
        titlebar.setListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(TransferListActivity.this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvVip.setLayoutManager(layoutManager);
        rvVip.setHasFixedSize(true);
        // The list scrolls inside the refresh layout, so its own nested scrolling is turned off.
        rvVip.setNestedScrollingEnabled(false);

        llToTransfer.setOnClickListener(this);
        llStore.setOnClickListener(this);

        // RefreshListener sends pull-down and load-more gestures to handleRefresh.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshListener(), false, true);
        findViewById(R.id.tvSearch).setOnClickListener(this);
        // The adapter starts empty; showTransfers fills it through replaceAll.
        vipAdapter = new CommonAdapter<TransferVip>(this, R.layout.rv_item_vip_transfer, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, TransferVip item, int position) {
                CircleImageView circleImageView = holder.getView(R.id.cvAvatar);
                if (!StringUtils.isEmpty(item.getHead())) {
                    Glide.with(context).load(item.getHead()).placeholder(R.mipmap.zwt02).into(circleImageView);
                }
                // Uses the nickname when it is set, otherwise the username.
                holder.setText(R.id.tvNickName, "" + (StringUtils.isEmpty(item.getUser_nick()) ? item.getUsername() : item.getUser_nick()));
                holder.setText(R.id.tvPhone, "" + item.getUsername());
                holder.setText(R.id.tvBindVipNumber, "" + item.getSubordinateTotal() + "");
                holder.setText(R.id.tvRemark, item.getRemark());
                holder.setText(R.id.tvTransferMoney, "" + AppStateUtils.formatTwoDecimals(item.getTransferPrice()) + "");
                TextView tvGrade = holder.getView(R.id.tvGrade);
                // Grades 0 to 3 each pick a badge background; any other grade leaves the view as
                // it is.
                switch (item.getUserGrade()) {
                    case 0:
                        tvGrade.setText("");
                        tvGrade.setBackgroundResource(R.drawable.bg_vip1);
                        break;
                    case 1:
                        tvGrade.setText("");
                        tvGrade.setBackgroundResource(R.drawable.bg_vip2);
                        break;
                    case 2:
                        tvGrade.setText("");
                        tvGrade.setBackgroundResource(R.drawable.bg_vip3);
                        break;
                    case 3:
                        tvGrade.setText("");
                        tvGrade.setBackgroundResource(R.drawable.bg_vip4);
                        break;
                    default:
                        break;
                }
                TextView tvDelete = holder.getView(R.id.tvDelete);
                // The delete action is shown only on offers whose owner is the logged-in user.
                if (AppStateUtils.getUserId() == item.getUserId()) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first; confirming shows a loading dialog and
                        // cancels the offer by its transfer id, while cancelling does nothing.
                        new XPopup.Builder(context)
                                .asCustom(new TextHintPopup(context, "", new TextHintPopup.OnHintConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        LoadingDialog.showLoading((Activity) context, "", true);
                                        presenter.cancelTransfer(item.getTransferId());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }))
                                .show();
                    }
                });
                holder.getView(R.id.tvBuy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "transferVip.getTransferId()" + item.getTransferId());
                        // Buying passes both the transfer id and the offer's grade to
                        // BuyVipActivity.
                        BuyVipActivity.start((Activity) context, item.getTransferId(), item.getUserGrade());
                    }
                });
                holder.getView(R.id.tvStore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the store of the offer's owner, not the current user's store.
                        StoreActivity.start((Activity) context, item.getUserId());
                    }
                });
            }
        };
        rvVip.setAdapter(vipAdapter);
        // The panels are shown or hidden from the user's grade before any data is requested.
        updateTransferVisibility();
        initData();

    }

    /**
     * Runs once from initView, so the event subscription is registered once for each creation of
     * the activity.
     */
    private void initData() {
        keyword = "";
        page = 1;
        presenter.loadTransferLog();
        presenter.loadTransfers(keyword, page);
        // Reload the first page whenever the transfer list changes elsewhere
        rxManager.on("VIP_TRANSFER_LIST", new Action1<VipTransferListEvent>() {
            @Override
            public void call(VipTransferListEvent event) {
                // The current keyword is kept, so a search stays applied; runOnUiThread makes sure
                // the view change runs on the main thread whichever thread delivers the event.
                page = 1;
                presenter.loadTransfers(keyword, page);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateTransferVisibility();
                    }
                });

            }
        });
    }

    private void updateTransferVisibility() {
        Log.e(TAG, "MyUtils.getUserGrade()" + AppStateUtils.getUserGrade());
        // Grades 2 and 3 show the to-transfer, store and transfer panels; any other grade hides
        // all three.
        if (AppStateUtils.getUserGrade() == 2 || AppStateUtils.getUserGrade() == 3) {
            llToTransfer.setVisibility(View.VISIBLE);
            llStore.setVisibility(View.VISIBLE);
            llTransfer.setVisibility(View.VISIBLE);
        } else {
            llToTransfer.setVisibility(View.GONE);
            llStore.setVisibility(View.GONE);
            llTransfer.setVisibility(View.GONE);
        }
    }


    /**
     * Maps pull-down to handleRefresh(true) and load-more to handleRefresh(false).
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            handleRefresh(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            handleRefresh(false);
        }
    }


    /**
     * With isPulldown true, page becomes 1 and vipList is cleared before the request; otherwise
     * the next page is requested, so after page 3 a load-more asks for 4. The first branch only
     * closes the load-more animation without a request.
     */
    public void handleRefresh(boolean isPulldown) {

        isRefreshing = isPulldown;

        if (isLoadMoreEnabled && !isRefreshing) {
            if (refreshLayout != null) {
                if (isPulldown)
                    refreshLayout.finishRefreshing();
                else
                    refreshLayout.finishLoadmore();
            }
        } else {
            page = isRefreshing ? 1 : ++page;
            if (isRefreshing && vipList != null)
                vipList.clear();

            presenter.loadTransfers(keyword, page);
        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String unReadNum) {
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    /**
     * Results for page 1 replace the list, which covers search and event reloads that don't clear
     * vipList themselves; later pages are appended. An empty page 1 shows the no-data text, while
     * an empty later page leaves the list as it is.
     */
    @Override
    public void showTransfers(List<TransferVip> vips) {
        LoadingDialog.dismiss();
        if (!vips.isEmpty()) {
            if (vipList == null) {
                vipList = new ArrayList<>();
            }
            if (page == 1 && vipList != null) {
                vipList.clear();
            }
            tvNoData.setVisibility(View.GONE);
            rvVip.setVisibility(View.VISIBLE);
            vipList.addAll(vips);
            vipAdapter.replaceAll(vipList);
            vipAdapter.notifyDataSetChanged();

        } else {
            if (page == 1) {
                vipAdapter.replaceAll(new ArrayList());
                vipAdapter.notifyDataSetChanged();
                tvNoData.setVisibility(View.VISIBLE);
                rvVip.setVisibility(View.GONE);
            }
        }

        // Closes the pull-down or the load-more animation, whichever matches the request that
        // produced these rows.
        if (refreshLayout != null) {
            if (isRefreshing) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * Lets the presenter end the animation when no rows are delivered: true closes pull-down,
     * false closes load-more.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            if (refreshing)
                refreshLayout.finishRefreshing();
            else
                refreshLayout.finishLoadmore();
        }
    }

    /**
     * Marks the next result as a reload and starts the layout's refresh, whose onRefresh callback
     * runs handleRefresh(true) and fetches page 1 again.
     */
    @Override
    public void onRequestFinished() {
        isRefreshing = true;
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * A null bean changes nothing; the totals, prices and rates are formatted and shown with a
     * trailing space.
     */
    @Override
    public void showTransferLog(TransferLogBean transferLogList) {
        if (transferLogList != null) {
            tvBlackPrice.setText(AppStateUtils.formatTwoDecimals(transferLogList.getBlackPrice()) + " ");
            tvBlackRate.setText(transferLogList.getBlackRate() + " ");
            tvBlackTotalNum.setText(transferLogList.getBlackTotalNum() + " ");

            tvPlatinumPrice.setText(AppStateUtils.formatTwoDecimals(transferLogList.getPlatinumPrice()) + " ");
            tvPlatinumRate.setText(transferLogList.getPlatinumRate() + " ");
            tvPlatinumTotalNum.setText(transferLogList.getPlatinumTotalNum() + " ");

            tvTime.setText(transferLogList.getPlatinumDate());
            tvBlackTime.setText(transferLogList.getBlackDate());

            if (transferLogList.getTransferLogList() != null) {
                // A view can have only one parent, so each entry is inflated three times and stays
                // visible for three flips; two entries give six children, each entry shown for 6
                // seconds in all.
                for (TransferLog transferLog : transferLogList.getTransferLogList()) {
                    View view1 = createTransferLogView(transferLog);
                    viewFlipper.addView(view1);

                    View view2 = createTransferLogView(transferLog);
                    viewFlipper.addView(view2);

                    View view3 = createTransferLogView(transferLog);
                    viewFlipper.addView(view3);
                }
                // Each child stays for 2000 ms before the flipper moves to the next.
                viewFlipper.setFlipInterval(2000);
                viewFlipper.startFlipping();
            }
        }
    }

    private View createTransferLogView(TransferLog transferLog) {
        // Inflated without a parent, so the ViewFlipper gives the view its layout params when
        // addView is called.
        View view = getLayoutInflater().inflate(R.layout.rv_item_transfer_record, null);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(transferLog.getUsername());
        TextView tvMoney = view.findViewById(R.id.tvMoney);
        tvMoney.setText("" + AppStateUtils.formatTwoDecimals(transferLog.getTotalPrice()));
        TextView tvDes = view.findViewById(R.id.tvDes);
        tvDes.setText("" + transferLog.getOrderUsername() + "");

        TextView tvGrade = view.findViewById(R.id.tvGrade);
        if (transferLog.getUserGrade() == 2) {
            tvGrade.setText("");
        } else {
            tvGrade.setText("");
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                // An empty keyword shows a prompt and sends no request, so the previous search
                // stays in effect.
                keyword = etKeyword.getText().toString();
                if (StringUtils.isEmpty(keyword)) {
                    showToast("请输入用户名或手机号");
                    return;
                }
                hideKeyboard(this);
                // Page 1 with isRefreshing set makes showTransfers replace the list and close the
                // refresh animation.
                page = 1;
                isRefreshing = true;
                LoadingDialog.showLoading((Activity)context, "", true);
                presenter.loadTransfers(keyword, page);
                break;
            case R.id.llToTransfer:
                // Until the presenter reports that a transfer is allowed, tapping only shows a
                // toast.
                if (canTransfer) {
                    ToTransferActivity.start((Activity) context);
                } else {
                    showToast("");
                }
                break;
            case R.id.llStore:
                // Opens the logged-in user's own store.
                StoreActivity.start((Activity) context, AppStateUtils.getUserId());
                break;
            default:
                break;
        }

    }

    /**
     * Hides the soft keyboard for the view that has focus; when no view has focus it does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
