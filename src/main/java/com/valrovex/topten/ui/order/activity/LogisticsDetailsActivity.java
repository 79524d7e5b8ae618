/*
 * Shows the shipping trail of one order: a header with a fixed express image and the title passed
 * in, a line with carrier name and tracking number, and one timeline row per entry of the query
 * result. start packs the order id, image URL and title as extras, and initView reads them back,
 * sets up the refresh layout and hands the id to the presenter to load. The presenter answers
 * through the view contract. showLogistics starts a refresh, showRefreshing ends a refresh or
 * load-more, and showLoading rebuilds the content from presenter.getKuaidiInfo(). Pull gestures go
 * back to the presenter through RefreshListener.setRefreshing.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.KuaidiQueryBean;
import com.valrovex.topten.ui.order.contract.LogisticsDetailsContract;
import com.valrovex.topten.ui.order.model.LogisticsDetailsModel;
import com.valrovex.topten.ui.order.presenter.LogisticsDetailsPresenter;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * 物流详情
 */
public class LogisticsDetailsActivity extends BaseActivity<LogisticsDetailsPresenter, LogisticsDetailsModel> implements CommonTitleBar.CommonTitleBarListener, LogisticsDetailsContract.LogisticsDetailsView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_list)
    LinearLayout llList;

    /**
     * Also the default for getIntExtra, so the value stays -1 when the intent carries no "ID"
     * extra.
     */
    private int logisticsId = -1;
    private String imageUrl;
    private String title;

    /**
     * Extras go under "ID", "IMAGE" and "TYPE", and initView reads the same keys, so they must
     * change together. The title travels under "TYPE".
     */
    public static void start(Activity activity, int orderId, String imageUrl, String title) {
        Intent intent = new Intent(activity, LogisticsDetailsActivity.class);
        intent.putExtra("ID", orderId);
        intent.putExtra("IMAGE", imageUrl);
        intent.putExtra("TYPE", title);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Passes topView to the immersion bar from BaseActivity as the title bar view before
        // applying the status bar settings.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, plus the model that BaseActivity
        // supplies.
        presenter.attach(LogisticsDetailsActivity.this, model);
    }

    @Override
    public void initView() {
        logisticsId = getIntent().getIntExtra("ID", logisticsId);
        imageUrl = getIntent().getStringExtra("IMAGE");
        title = getIntent().getStringExtra("TYPE");
        titlebar.setListener(LogisticsDetailsActivity.this);

        // RefreshListener turns pull-down and load-more gestures into presenter.setRefreshing
        // calls.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshListener(), true, false);
        // Loading starts with the id from the intent, or -1 if none was sent.
        presenter.setOrderIdAndLoad(logisticsId);
        setupHeader();
    }

    private void setupHeader() {
        Glide.with(context).load(R.mipmap.express).placeholder(R.mipmap.zwp02).into(ivImage);
        // A null or empty title shows as empty text, not the word "null".
        tvTitle.setText(!StringUtils.isEmpty(title) ? title : "");
    }

    @Override
    public void showLoading() {
        // Does nothing until the presenter holds a query result.
        if (presenter.getKuaidiInfo() != null) {
            KuaidiQueryBean kuaidiInfo = presenter.getKuaidiInfo();
            StringBuilder builder = new StringBuilder();
            builder.append(!StringUtils.isEmpty(kuaidiInfo.getLogistics_name()) ? kuaidiInfo.getLogistics_name() : "");
            // A full-width colon separates name and number, so name "ABC" and number "123" give
            // "ABC：123". A missing part leaves its side empty.
            builder.append("：");
            builder.append(!StringUtils.isEmpty(kuaidiInfo.getLogistics_number()) ? kuaidiInfo.getLogistics_number() : "");
            tvContent.setText(builder.toString());

            // Clears old rows first, so reloading replaces the timeline instead of appending to
            // it.
            llList.removeAllViews();
            for (int i = 0; i < kuaidiInfo.getList().size(); i++) {
                // The index is passed so addLogisticsItem can mark the first row.
                addLogisticsItem(llList, kuaidiInfo.getList().get(i), i);
            }
        }
    }

    private void addLogisticsItem(LinearLayout llList, KuaidiQueryBean.ListBeanX listBeanX, int index) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.logistics_item_layout, null);
        View topDot = itemView.findViewById(R.id.view_top_dot);
        View topLine = itemView.findViewById(R.id.view_left_line);
        TextView tvTime = itemView.findViewById(R.id.tv_time);
        TextView tvTitle = itemView.findViewById(R.id.tv_content);

        // Only the row at index 0 gets its dot and line selected. Every later row stays
        // unselected.
        topDot.setSelected(index == 0);
        topLine.setSelected(index == 0);
        StringBuilder builderTitle = new StringBuilder();
        // Characters 5 to 9 are kept. For a value shaped like yyyy-MM-dd HH:mm, that is the MM-dd
        // part. A value shorter than 10 characters shows an empty time.
        if (!StringUtils.isEmpty(listBeanX.getStartTime()) && listBeanX.getStartTime().length() >= 10) {
            builderTitle.append(listBeanX.getStartTime().substring(5, 10));
        } else {
            builderTitle.append("");
        }
        tvTime.setText(builderTitle.toString());

        StringBuilder builder = new StringBuilder();
        // Each non-empty content line ends with a newline, so the text keeps a trailing newline. A
        // null or empty list gives empty text.
        if (listBeanX.getList() != null && listBeanX.getList().size() > 0) {
            for (int i = 0; i < listBeanX.getList().size(); i++) {
                if (!StringUtils.isEmpty(listBeanX.getList().get(i).getContent())) {
                    builder.append(listBeanX.getList().get(i).getContent());
                    builder.append("\n");
                }
            }
        }
        tvTitle.setText(builder.toString());

        llList.addView(itemView);
    }


    @Override
    public void showRefreshing(boolean isShow) {
        // The null check covers calls that arrive after unbind has cleared the binding.
        if (refreshLayout != null) {
            // true ends a pull-down refresh and false ends a load-more, the same flag
            // RefreshListener passes to presenter.setRefreshing.
            if (isShow) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void showLogistics() {
        if (refreshLayout != null) {
            // Starts the refresh state from code, at the presenter's request.
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is acted on, and it leads to goBack. Other title bar actions are ignored.
        if (action == 2) {
            goBack();
        }
    }

    /**
     * A non-static inner class, so it can reach the activity's presenter.
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.setRefreshing(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.setRefreshing(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_details;
    }
}
