/*
 * A search entry screen for goods or shops, chosen by the "INTO" extra. initView sets the titles
 * and asks the presenter to fill the history and hot tag layouts for that search type. A keyword
 * comes from the search button or from the presenter calling showKeyword. It is saved to the
 * history that matches the type, the presenter refreshes its visible state, and ShopListActivity
 * or GoodsListActivity opens. The expand toggle and the delete button only hand off to the
 * presenter.
 */
package com.valrovex.topten.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.flowlayout.TagFlowLayout;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.home.presenter.GeneralSearchPresenter;
import com.valrovex.topten.ui.home.contract.GeneralSearchContract;
import com.valrovex.topten.ui.home.model.GeneralSearchModel;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * Description: 商品搜索
 */

public class GeneralSearchActivity extends BaseActivity<GeneralSearchPresenter, GeneralSearchModel> implements
        CommonTitleBar.CommonTitleBarListener, GeneralSearchContract.GeneralSearchView {

    public final static int TYPE_GOODS = 0;
    public final static int TYPE_SHOP = 1;

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;
    @BindView(R.id.tfl_hot)
    TagFlowLayout tflHot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;

    private TextView centerTitle;
    /**
     * Only TYPE_SHOP changes behavior; any other value, including a missing extra, acts as a goods
     * search.
     */
    private int searchType = TYPE_GOODS;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, GeneralSearchActivity.class);
        intent.putExtra("INTO", type);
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
        searchType = getIntent().getIntExtra("INTO", searchType);
        centerTitle = titlebar.getCenterTextView();
        titlebar.setListener(this);
        // The titles are set before setupTags, once centerTitle has been taken from the title bar.
        initTitleText();
        presenter.setupTags(tflHistory, tflHot, searchType);
    }

    private void initTitleText() {
        tvTitle.setText(context.getString(R.string.popular_search));
        if (searchType == TYPE_SHOP) {
            centerTitle.setText(context.getString(R.string.shop_search1));
        } else {
            centerTitle.setText(context.getString(R.string.search_details));
        }
    }

    @OnClick({R.id.tv_search, R.id.fl_open, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Passes the text as typed, so an empty box still reaches showKeyword and opens a
                // list.
                showKeyword(etSearch.getText().toString());
                break;
            case R.id.fl_open:
                // The selected state of fl_open is flipped at the same time as the presenter's
                // expanded state, so the two stay in step only if nothing else changes either one.
                view.setSelected(!view.isSelected());
                presenter.toggleExpanded();
                break;
            case R.id.iv_delete:
                presenter.clearHistory();
                break;
        }
    }

    @Override
    public void showKeyword(String keyword) {
        // Shop keywords go to addBrowseHistory and goods keywords go to addSearchHistory, so each
        // type keeps its own history list.
        if (searchType == TYPE_SHOP) {
            AppStateUtils.addBrowseHistory(keyword);
        } else {
            AppStateUtils.addSearchHistory(keyword);
        }
        // The box is set to the keyword too, so a tag the presenter passes in appears in the
        // search field.
        etSearch.setText(keyword);
        // refreshVisible runs after the history has been updated, so the presenter can show the
        // new entry.
        presenter.refreshVisible();
        hideSoftKeyboard();
        if (searchType == TYPE_SHOP) {
            ShopListActivity.start(GeneralSearchActivity.this, keyword);
        } else {
            GoodsListActivity.start(GeneralSearchActivity.this, -1, keyword, 0, 0);
        }
    }

    @Override
    public void onTitleBarClick(View titleBar, int action, String actionName) {
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_search;
    }
}
