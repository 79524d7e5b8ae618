/*
 * Lists the comments of the circle whose id arrives in the start intent and lets the user post a
 * reply from the input box. The activity is a passive view: refresh and load-more gestures call
 * presenter.loadComments, and the send button passes the trimmed text to presenter.sendReply. The
 * presenter reports back through setRefreshing, startRefresh and clearInput. initView reads the
 * circle id before presenter.setupRecyclerView, so the presenter receives it with the list.
 */
package com.valrovex.topten.ui.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.community.contract.CommentListContract;
import com.valrovex.topten.ui.community.model.CommentListModel;
import com.valrovex.topten.ui.community.presenter.CommentListPresenter;
import com.valrovex.topten.ui.systemmessage.activity.SystemMessageActivity;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * description: 评论列表
 */
public class CommentListActivity extends BaseActivity<CommentListPresenter, CommentListModel> implements
        CommonTitleBar.CommonTitleBarListener, CommentListContract.CommentListView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * -1 until initView reads the "ID" extra, and kept as -1 when that extra is absent.
     */
    private int circleId = -1;

    /**
     * 描述：跳转当前界面
     */
    public static void start(Activity activity, int circleId) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        // The key must match the "ID" read in initView.
        intent.putExtra("ID", circleId);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(this.topView).init();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 绑定presenter的view和model
     */
    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // The current value, -1, is the fallback when the extra is missing.
        circleId = getIntent().getIntExtra("ID", circleId);
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Passes true for both flags, where the details screen passes true and false.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new CommentListRefreshListener(), true, true);
        // The circle id goes to the presenter together with the list, so it must be read first.
        presenter.setupRecyclerView(recyclerView, circleId);
        // The send button is selected from the start. Whether there is text to send is checked
        // only when it is tapped.
        tvSend.setSelected(true);
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.iv_expression, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_expression:
                showToast("表情");
                break;
            case R.id.tv_send:
                // Whitespace-only input is ignored. Otherwise the keyboard is hidden and the
                // trimmed text is sent.
                if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
                    return;
                }
                hideSoftKeyboard();
                presenter.sendReply(etContent.getText().toString().trim());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Null once the bindings are cleared. true ends the pull-to-refresh animation and false
        // ends load-more.
        if (refreshLayout != null) {
            if (refreshing)
                refreshLayout.finishRefreshing();
            else
                refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            // Starting a refresh fires onRefresh, which reloads through loadComments(true).
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void clearInput() {
        // Only the box is emptied; the keyboard state is left as it is.
        etContent.setText("");
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // 2：返回，3：打开系统消息
        if (action == 2) {
            goBack();
        }
        if (action == 3) {
            SystemMessageActivity.start(this);
        }
    }

    /**
     * Maps pull-to-refresh to loadComments(true) and load-more to loadComments(false).
     */
    class CommentListRefreshListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadComments(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadComments(false);
        }
    }

}
