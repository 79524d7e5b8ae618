/*
 * Opens from start() with a title and a notice id, renders the title as HTML in a TextView, and
 * reports the id to the presenter only when a session id exists. The RichText cache is set up in
 * initView and released in onDestroy.
 */
package com.valrovex.topten.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zzhoujay.richtext.RichText;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.home.contract.EmptyContract;
import com.valrovex.topten.ui.home.model.EmptyModel;
import com.valrovex.topten.ui.home.presenter.EmptyPresenter;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * Shows a notice title as rich text. It reports the noticeId only when a session id exists.
 */
public class noticeDetailsActivity extends BaseActivity<EmptyPresenter, EmptyModel> implements CommonTitleBar.CommonTitleBarListener, EmptyContract.EmptyView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.richtext_tv)
    TextView richtextTv;
    /**
     * Falls back to a fixed placeholder when the extra is null or empty.
     */
    private String title;
    private String noticeId;

    /**
     * str is stored under the "title" key, and initView reads it back under that key.
     */
    public static void start(Activity activity, String str, String noticeId) {
        Intent intent = new Intent(activity, noticeDetailsActivity.class);
        intent.putExtra("title", str);
        intent.putExtra("noticeId", noticeId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notice_details;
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
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void initView() {
        titlebar.setListener(this);

        title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty is true for both null and "", so either case gets the placeholder.
        if (TextUtils.isEmpty(title)) {
            title = "未知内容";
        }
        // No fallback is applied, so a missing extra reaches submit as null.
        noticeId = getIntent().getStringExtra("noticeId");

        // Paired with RichText.recycle() in onDestroy. Keep both calls together.
        RichText.initCacheDir(this);
        // The title is parsed as HTML, so any markup in it is rendered, not shown as text.
        RichText.fromHtml(title).into(richtextTv);

        // submit is sent only when a session id is present. Otherwise the notice is just
        // shown.
        if (!StringUtils.isEmpty(AppStateUtils.getSessionId()) ) {
            presenter.submit(noticeId);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy as the counterpart of RichText.initCacheDir(this) in initView.
        RichText.recycle();
    }

    @Override
    public void onTitleBarClick(View view, int position, String msg) {
        switch (position) {
            // Only position 2 is handled; other positions do nothing.
            case 2:
                goBack();
                break;
        }
    }
}
