/*
 * Shows a product evaluation detail screen. start opens it with no extras, and initView sets the
 * title bar listener, gives the list a three-column grid and hands it to the presenter. resetViews
 * then fills the score image and texts with fixed values, so nothing shown here depends on data
 * passed in.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.order.presenter.EvaluateCommodityDetailsPresenter;
import com.valrovex.topten.ui.order.contract.EvaluateCommodityDetailsContract;
import com.valrovex.topten.ui.order.model.EvaluateCommodityDetailsModel;

//商品评价详情
public class EvaluateCommodityDetailsActivity extends BaseActivity<EvaluateCommodityDetailsPresenter,EvaluateCommodityDetailsModel> implements CommonTitleBar.CommonTitleBarListener,EvaluateCommodityDetailsContract.EvaluateCommodityDetailsView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EvaluateCommodityDetailsActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_commodity_details;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this,model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // The three-column layout manager is set before the list is passed to presenter.init.
        recyclerView.setLayoutManager(new MyGridLayoutManager(context,3));
        presenter.init(recyclerView);
        resetViews();
    }

    private void resetViews() {
        // The score image and both texts are set to constants each time initView runs.
        ivScore.setImageResource(R.mipmap.e29);
        tvScore.setText("");
        tvTitle.setText("");
    }

    @Override
    public void onTitleBarClick(View view, int whichButton, String text) {
        // Only button index 2 goes back; other title bar clicks do nothing.
        if (whichButton == 2){
            goBack();
        }
    }
}
