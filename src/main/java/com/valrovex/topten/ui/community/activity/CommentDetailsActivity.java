/*
 * Shows one comment as a header (avatar, nickname, relative time, praise state and HTML body)
 * taken from the item passed in the start intent, and lists its replies through the presenter. The
 * activity is a passive view: refresh, load-more, send and praise actions go to the presenter,
 * which answers through togglePraise, clearInput, setRefreshing and onCommentPosted. The presenter
 * can read the shown comment's id and author id through getCommentId and getUserId, which stay -1
 * until bindHeader runs with a non-null item. initView reads the extras and binds the header
 * before handing the list to the presenter, so both ids are in place by then.
 */
package com.valrovex.topten.ui.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.TimeUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CircleCommentPageBean;
import com.valrovex.topten.ui.community.contract.CommentDetailsContract;
import com.valrovex.topten.ui.community.model.CommentDetailsModel;
import com.valrovex.topten.ui.community.presenter.CommentDetailsPresenter;
import com.valrovex.topten.ui.systemmessage.activity.SystemMessageActivity;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * description: 评论详情
 */
public class CommentDetailsActivity extends BaseActivity<CommentDetailsPresenter, CommentDetailsModel> implements
        CommonTitleBar.CommonTitleBarListener, CommentDetailsContract.CommentDetailsView {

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
    @BindView(R.id.iv_image)
    RCImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fabulous)
    TextView tvFabulous;
    @BindView(R.id.tv_title)
    WebView webView;

    /**
     * Comment item read from the "BEAN" extra. It is null when the extra is absent, and the header
     * then stays empty.
     */
    private CircleCommentPageBean.ListBean bean;
    /**
     * Id read from the "ID" extra and passed to presenter.setupRecyclerView. It stays 0, the field
     * default, when the extra is missing.
     */
    private int targetId;

    private int commentId = -1;  //评论id
    private int userId = -1;  //被评论id

    /**
     * 描述：跳转当前界面
     */
    public static void start(Activity activity, CircleCommentPageBean.ListBean bean, int id) {
        // The keys "BEAN" and "ID" must match those read in initView. The bean is read back with
        // getSerializableExtra, so it travels as a Serializable.
        Intent intent = new Intent(activity, CommentDetailsActivity.class);
        intent.putExtra("BEAN", bean);
        intent.putExtra("ID", id);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Registers topView with the base class's immersionBar before init applies the status bar
        // settings.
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
        // The current targetId (0 at this point) is the fallback when no "ID" extra was sent.
        targetId = getIntent().getIntExtra("ID", targetId);
        bean = (CircleCommentPageBean.ListBean) getIntent().getSerializableExtra("BEAN");
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The listener sends pull-to-refresh and load-more gestures to presenter.loadComments with
        // true and false respectively.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new CommentDetailsRefreshListener(), true, false);
        // Runs before setupRecyclerView, so commentId and userId are already set when the
        // presenter starts working with the list.
        bindHeader();
        presenter.setupRecyclerView(recyclerView, targetId);
    }

    private void bindHeader() {
        // Without an item the header views keep their layout defaults and both ids stay -1.
        if (bean == null) {
            return;
        }
        userId = bean.getUser_id();
        commentId = bean.getId();

        // The stored head path is expanded to a full URL first. The placeholder shows while the
        // image loads.
        Glide.with(context)
                .load(AppStateUtils.getFullImageUrl(bean.getUser_head()))
                .placeholder(R.mipmap.zwt02)
                .into(ivImage);

        // An empty nickname or time is shown as an empty string rather than passed on to the
        // formatter.
        tvName.setText(!StringUtils.isEmpty(bean.getUser_nick()) ? bean.getUser_nick() : "");
        tvTime.setText(!StringUtils.isEmpty(bean.getCreate_time()) ? TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time()) : "");
        // The selected state marks the praise as given: only getIsPraise() == 1 selects it, and
        // any other value leaves it unselected.
        tvFabulous.setSelected(bean.getIsPraise() == 1);
        // The body is rendered as HTML with a null base URL, so relative links or image paths in
        // the content have no site to resolve against.
        webView.loadDataWithBaseURL(null, !StringUtils.isEmpty(bean.getContent()) ? bean.getContent() : "", "text/html", "UTF-8", null);
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.iv_expression, R.id.tv_send, R.id.tv_fabulous, R.id.iv_image})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_expression:
                showToast("表情");
                break;
            case R.id.tv_send:
                // Whitespace-only input is ignored. Otherwise the trimmed text is sent.
                if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
                    return;
                }
                // Clearing the box is left to clearInput rather than done here.
                hideSoftKeyboard();
                presenter.sendComment(etContent.getText().toString().trim());
                break;
            case R.id.tv_fabulous:
                // The button's selected state does not change here; it flips only when
                // togglePraise is called.
                presenter.praiseComment();
                break;
            case R.id.iv_image:
                // An empty name clears the box and opens the keyboard, so the reply goes to the
                // shown comment without a prefix.
                showMessage("");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_details;
    }

    @Override
    public void togglePraise() {
        // Flips only the on-screen state; bean keeps its original praise value.
        tvFabulous.setSelected(!tvFabulous.isSelected());
    }

    @Override
    public void clearInput() {
        etContent.setText("");
    }

    @Override
    public void showMessage(String nickName) {
        // For a nickname "Ann" the text becomes the reply prefix followed by "Ann:", six
        // characters long. The cursor is then placed at index 6, after the colon, so typing
        // continues past the prefix.
        if (!StringUtils.isEmpty(nickName)) {
            String content = "回复" + nickName + ":";
            etContent.setText(content);
            etContent.setSelection(content.length());
        } else {
            etContent.setText("");
        }
        showKeyboard(etContent);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Null once the bindings are cleared, so a late callback does nothing instead of throwing.
        if (refreshLayout != null) {
            // true ends the pull-to-refresh animation and false ends the load-more animation.
            // Neither starts a load.
            if (refreshing)
                refreshLayout.finishRefreshing();
            else
                refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onCommentPosted() {
        if (refreshLayout != null) {
            // Starting a refresh fires onRefresh, so posting a comment reloads the list through
            // loadComments(true).
            refreshLayout.startRefresh();
        }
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
     * Connects the refresh layout's two gestures to the presenter. Its only state is the outer
     * activity's presenter.
     */
    class CommentDetailsRefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadComments(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadComments(false);
        }
    }

    /**
     * Focusability is set before requestFocus, because focus cannot be taken by a view that is not
     * focusable. showSoftInput then opens the keyboard on that view with no flags.
     */
    public void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    public int getCommentId() {
        // Stays -1 until bindHeader runs with a non-null item, and likewise for getUserId.
        return commentId;
    }

    @Override
    public int getUserId() {
        return userId;
    }
}
