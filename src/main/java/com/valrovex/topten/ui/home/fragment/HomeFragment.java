/*
 * Acts as the view half of a presenter pair for the home tab: Butter Knife binds the list, refresh
 * layout and badge, initView builds the list header and hands its banner, marquee and special-zone
 * list to HomePresenter, and the presenter then calls back through the HomeView methods to fill
 * the columns, the badge, the coupon dialog and the refresh state. The goodsTypes list is shared
 * with the classification adapter, so showGoodsTypes refills it in place and only notifies. After
 * unbind the bound fields are null, which showRefresh, showLoading and scrollToTop check for.
 */
package com.valrovex.topten.ui.home.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.common.bus.EventBus;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.common.commonwidget.horseracelamp.MarqueeView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.MainGoodsType;
import com.valrovex.topten.bean.RecevieCoupon;
import com.valrovex.topten.model.MessageNumEvent;
import com.valrovex.topten.ui.home.activity.GeneralSearchActivity;
import com.valrovex.topten.ui.home.adapter.HomeClassificationAdapter;
import com.valrovex.topten.ui.home.contract.HomeContract;
import com.valrovex.topten.ui.home.model.HomeModel;
import com.valrovex.topten.ui.home.presenter.HomePresenter;
import com.valrovex.topten.ui.systemmessage.activity.SystemMessageActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home tab: search and scan entries, the unread-notice badge and a pull-to-refresh list of
 * recommended goods under a header with the banner, the goods-type columns, the circle marquee and
 * the special zones. HomePresenter loads and fills them.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.HomeView {

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvUnRead)
    TextView tvUnRead;

    /**
     * The scan entry; MainActivity starts it once the camera permission (request 101) is granted.
     */
    public final Scanner scanner = new Scanner();

    private HomeClassificationAdapter classificationAdapter;
    private final List<MainGoodsType> goodsTypes = new ArrayList<>();
    private RecyclerView classificationList;

    /**
     * Inner, not static, so it reaches the fragment's presenter; startScan asks the presenter to
     * load the shop list.
     */
    public class Scanner {
        public void startScan() {
            presenter.loadShopList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Pairs this view and the model with the presenter, which later calls back through the
     * HomeView methods.
     */
    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pulling down calls presenter.refresh(true) and pulling up calls refresh(false);
        // showRefresh later closes the matching indicator with the same flag.
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.refresh(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        }, true, true);
        // Inflated with recyclerView as parent but not attached, so it gets RecyclerView layout
        // params and is handed to the presenter unattached.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.home_header_layout, recyclerView, false);
        classificationList = (RecyclerView) headerView.findViewById(R.id.rv_classification);
        // Starts with a single horizontal row; showGoodsTypes swaps in a manager with one row per
        // goods-type group.
        classificationList.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        classificationAdapter = new HomeClassificationAdapter(getContext(), R.layout.adapter_home_classification, goodsTypes);
        classificationAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Padding cells from showGoodsTypes are null, so clicks on them are ignored.
                if (goodsTypes.get(position) != null) {
                    presenter.selectGoodsType(goodsTypes.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        classificationList.setAdapter(classificationAdapter);
        MyRecyclerView specialAreaList = (MyRecyclerView) headerView.findViewById(R.id.rv_special_area);
        specialAreaList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter gets the main list, the header and the banner, marquee and special-zone
        // views inside that header to fill.
        presenter.initViews(recyclerView, headerView, (BGABanner) headerView.findViewById(R.id.banner),
                (MarqueeView) headerView.findViewById(R.id.marqueeView), specialAreaList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count, the new-user coupon and the push token upload need a session; the count
        // returns quietly without one.
        presenter.loadMainGoods();
        // Coupon state and the token hand-off run only with a login, and the token step is skipped
        // while AppApplication.deviceToken is null or empty.
        if (AppStateUtils.isLoggedIn()) {
            presenter.loadCouponState();
            if (!TextUtils.isEmpty(AppApplication.deviceToken)) {
                presenter.receiveCoupon(AppApplication.deviceToken);
            }
        }
    }

    @OnClick({R.id.view_scan, R.id.view_search, R.id.view_news})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_scan:
                // Without camera permission this only requests it with code 101; scanning starts
                // here only when permission is already granted.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 101);
                } else {
                    scanner.startScan();
                }
                break;
            case R.id.view_search:
                // Opens the general search screen with 0 as its start argument.
                GeneralSearchActivity.start(getActivity(), 0);
                break;
            case R.id.view_news:
                if (AppStateUtils.checkLoginOrRedirect()) {
                    SystemMessageActivity.start(getActivity());
                }
                break;
        }
    }

    /**
     * Checks recyclerView because the call may arrive before binding or after unbind, when the
     * field is null.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showAdvCount(int count) {
        // Stores the count before posting MSG_NUM; the posted MessageNumEvent carries no count, so
        // the stored number is where the value lives.
        AppStateUtils.setStoredNumber(count);
        EventBus.getInstance().post("MSG_NUM", new MessageNumEvent());
        // The badge hides at zero or below and caps its text: 5 shows "5", 100 and above show
        // "99+".
        tvUnRead.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvUnRead.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void showRefresh(boolean refresh) {
        // refreshLayout is null after unbind, so a late presenter callback stops here.
        if (refreshLayout == null) {
            return;
        }
        // true closes the pull-down indicator and false the load-more one, matching the flag
        // passed to presenter.refresh.
        if (refresh) {
            refreshLayout.finishRefreshing();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // Only starts the indicator; false does nothing here, since showRefresh closes it.
        if (loading && refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * Group g fills row g of a horizontal grid, one column per cell; shorter groups are padded with
     * null cells, which the adapter keeps invisible.
     */
    @Override
    public void showGoodsTypes(HashMap<Integer, ArrayList<MainGoodsType>> types) {
        // Worked example: groups {0:[a,b,c], 1:[d]} give rows 2 and columns 3; the loop fills
        // column by column as a, d, b, null, c, null, and a horizontal grid with span 2 lays each
        // column top to bottom, so row 0 reads a b c and row 1 reads d.
        int rows = types.size();
        int columns = 0;
        for (ArrayList<MainGoodsType> group : types.values()) {
            columns = Math.max(columns, group.size());
        }
        goodsTypes.clear();
        for (int column = 0; column < columns; column++) {
            for (int row = 0; row < rows; row++) {
                // Only keys 0 to size-1 are read, so groups must be keyed by consecutive row
                // numbers from 0; a missing key gives a row of nulls.
                ArrayList<MainGoodsType> group = types.get(row);
                goodsTypes.add(group != null && column < group.size() ? group.get(column) : null);
            }
        }
        // GridLayoutManager needs a span count of at least 1, so an empty map gives one row and no
        // items.
        classificationList.setLayoutManager(new GridLayoutManager(getContext(), Math.max(rows, 1),
                GridLayoutManager.HORIZONTAL, false));
        // The adapter holds this same goodsTypes list, so a notify is enough.
        classificationAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps only the latest coupon dialog, so showCoupon can skip while one is showing and
     * onDestroyView can dismiss it.
     */
    private AlertDialog couponDialog;

    /**
     * Offers the coupon of the notice; 领取 claims it through the presenter (onErrorResult tells the
     * outcome). One dialog at a time: every resume asks again.
     */
    @Override
    public void showCoupon(final RecevieCoupon bean) {
        if (couponDialog != null && couponDialog.isShowing()) {
            return;
        }
        couponDialog = new AlertDialog.Builder(getContext())
                .setTitle(bean.getTitle())
                .setMessage(bean.getContent())
                .setPositiveButton("领取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the coupon id to presenter.loadAdvList; the negative button only
                        // closes the dialog.
                        presenter.loadAdvList(bean.getCoupon_id());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes away so the dialog window does not outlive the fragment's
        // views; clearing the field lets the next showCoupon build a fresh dialog.
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
        couponDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onMainLoaded() {
        // Starts the refresh indicator without a null check, so it expects the views to be bound.
        refreshLayout.startRefresh();
    }

    /**
     * The community jump: switches to the community tab.
     */
    @Override
    public void onStartLoaded() {
        AppStateUtils.postSwitchViewEvent(2);
    }

    /**
     * Called when a coupon was received.
     */
    @Override
    public void onErrorResult() {
        // Shows the fixed message 领取成功 whenever the presenter calls this.
        showMessage("领取成功");
    }

    @Override
    public void setHasData(boolean hasData) {
        // Turns load-more off when the presenter reports no more data, so pulling up stops calling
        // refresh(false).
        refreshLayout.setEnableLoadmore(hasData);
    }
}
