/*
 * Lists the items of one district in a RecyclerView that supports pull-to-refresh and load-more,
 * with a filter bar of a left and a right control. start passes the district id, list type and
 * name. initView reads them back, picks the layout manager, sets the title and hands the
 * RecyclerView to the presenter. The presenter holds the filter value (setType/getType); showCount
 * writes that value and shows it in the selected state of the filter views. The presenter reports
 * back through setRefreshing, startRefresh, showMessage and showCount.
 */
package com.valrovex.topten.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.home.presenter.DistrictListPresenter;
import com.valrovex.topten.ui.home.contract.DistrictListContract;
import com.valrovex.topten.ui.home.model.DistrictListModel;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * Description: 专区列表
 */

public class DistrictListActivity extends BaseActivity<DistrictListPresenter, DistrictListModel> implements
        CommonTitleBar.CommonTitleBarListener, DistrictListContract.DistrictListView {

    /**
     * The left control cycles NONE, then LEFT_TOP, then LEFT_BOTTOM, then NONE again; the right
     * control toggles between RIGHT and NONE.
     */
    public static final int FILTER_NONE = 0;
    public static final int FILTER_LEFT_TOP = 1;
    public static final int FILTER_LEFT_BOTTOM = 2;
    public static final int FILTER_RIGHT = 3;

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left_top)
    View ivLeftTop;
    @BindView(R.id.iv_left_bottom)
    View ivLeftBottom;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * The title bar's center TextView, taken in initView; refreshTitle and showMessage both write
     * to it.
     */
    private TextView titleText;
    /**
     * Default values; initView passes them as fallbacks, so missing extras leave the name "", the
     * type 0 and the id -1.
     */
    private String districtName = "";
    private int listType = 0;
    private int districtId = -1;

    /**
     * Keys "ID", "INTO" and "NAME" must match those read in initView.
     */
    public static void start(Activity activity, int listType, String name, int districtId) {
        Intent intent = new Intent(activity, DistrictListActivity.class);
        intent.putExtra("ID", districtId);
        intent.putExtra("INTO", listType);
        intent.putExtra("NAME", name);
        activity.startActivity(intent);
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
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        districtId = getIntent().getIntExtra("ID", districtId);
        // Unlike the two int reads, this one has no fallback, so a missing NAME leaves
        // districtName null, not the initial "".
        districtName = getIntent().getStringExtra("NAME");
        listType = getIntent().getIntExtra("INTO", listType);
        titleText = titlebar.getCenterTextView();
        titlebar.setListener(this);
        // listType 3 gives a one-column list, and any other type a two-column grid; for example
        // listType 0 shows two items per row.
        recyclerView.setLayoutManager((listType == 3) ?
                new LinearLayoutManager(context) : new GridLayoutManager(context, 2));
        AppStateUtils.setupRefreshLayout(context, refreshLayout,
                new RefreshListener(), true, true);
        // bindList gets the listType and districtId read above, so the Intent reads must come
        // before these calls.
        refreshTitle();
        presenter.bindList(recyclerView, listType, districtId);
    }

    private void refreshTitle() {
        // The filter bar is hidden only for list type 3, the same type that uses the single-column
        // list.
        setScreenVisible(listType != 3);
        titleText.setText(StringUtils.isEmpty(districtName) ? "专区列表" : districtName);
    }

    /**
     * Pull-down refresh calls loadData(true) and load-more calls loadData(false).
     */
    class RefreshListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadData(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadData(false);
        }
    }

    @OnClick({R.id.fl_left, R.id.fl_right})
    public void onClick(View view) {
        hideSoftKeyboard();
        switch (view.getId()) {
            case R.id.fl_left:
                // Traced through getType: 1 becomes 2, 2 becomes 0, and 0 or 3 becomes 1, so
                // tapping left while the right filter is on switches to LEFT_TOP.
                showCount(presenter.getType() == FILTER_LEFT_TOP ?
                        FILTER_LEFT_BOTTOM : (presenter.getType() == FILTER_LEFT_BOTTOM ?
                            FILTER_NONE : FILTER_LEFT_TOP));
                // refreshList runs after showCount, so the presenter reloads with the type it has
                // just been given.
                presenter.refreshList();
                break;
            case R.id.fl_right:
                // If the value is 3 it becomes 0; any other value becomes 3, which also clears the
                // left control's selection.
                showCount(presenter.getType() == FILTER_RIGHT ? FILTER_NONE : FILTER_RIGHT);
                presenter.refreshList();
                break;
        }
    }

    private void setScreenVisible(boolean visible) {
        llScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        titleText.setText(message);
    }

    @Override
    public void showCount(int type) {
        // The presenter's type is set first, so a later getType returns this value.
        presenter.setType(type);
        // All four views are cleared first so that only the chosen filter's views stay selected;
        // FILTER_NONE, or any value without a case, leaves all four cleared.
        tvLeft.setSelected(false);
        ivLeftTop.setSelected(false);
        ivLeftBottom.setSelected(false);
        tvRight.setSelected(false);
        switch (type) {
            case FILTER_LEFT_TOP:
                tvLeft.setSelected(true);
                ivLeftTop.setSelected(true);
                break;
            case FILTER_LEFT_BOTTOM:
                tvLeft.setSelected(true);
                ivLeftBottom.setSelected(true);
                break;
            case FILTER_RIGHT:
                tvRight.setSelected(true);
                break;
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // refreshLayout is null once the binding has been unbound, so a late presenter callback
        // does nothing.
        if (refreshLayout == null)
            return;
        // The flag picks which indicator to stop: true ends the pull-down refresh and false ends
        // load-more.
        if (refreshing) {
            refreshLayout.finishRefreshing();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null)
            refreshLayout.startRefresh();
    }

    @Override
    public void onTitleBarClick(View titleBar, int action, String actionName) {
        // Only action 2 is handled, and it returns to the previous screen.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_district_list;
    }
}
