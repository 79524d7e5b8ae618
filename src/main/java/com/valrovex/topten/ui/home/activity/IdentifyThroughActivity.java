/*
 * Shows a detail screen for an IdentifyBean that arrives in the launching Intent. initView reads
 * the bean, gives the presenter the recycler, a category list and the bean, then starts three
 * loads and a verification request. The presenter calls back through the view contract; backToHome
 * opens MainActivity. Both the title bar's position 2 and the first press of the back key go to
 * presenter.dismissBackPopup instead of closing the screen. Activity results are forwarded to
 * UMShareAPI as well as to the default handling.
 */
package com.valrovex.topten.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.home.bean.CategoryBean;
import com.valrovex.topten.ui.home.bean.IdentifyBean;
import com.valrovex.topten.ui.home.contract.IdentifyThroughContract;
import com.valrovex.topten.ui.home.model.IdentifyThroughModel;
import com.valrovex.topten.ui.home.presenter.IdentifyThroughPresenter;
import com.valrovex.topten.ui.main.activity.MainActivity;

import java.util.ArrayList;

/**
 * presenter, model, context and immersionBar are inherited. This class is both the title bar's
 * listener and the view the presenter reports to.
 */
public class IdentifyThroughActivity extends BaseActivity<IdentifyThroughPresenter, IdentifyThroughModel> implements CommonTitleBar.CommonTitleBarListener, IdentifyThroughContract.IdentifyThroughView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled from the "bean" extra in initView, which then reads its nested data and goods without
     * checks, so the extra must be present.
     */
    private IdentifyBean detailBean;

    /**
     * The bean travels as an Intent extra under "bean", and initView reads it back under the same
     * key. Both sides must keep that key.
     */
    public static void start(Activity activity, IdentifyBean bean) {
        Intent intent = new Intent(activity, IdentifyThroughActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.identify_through;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        // Links this view and the inherited model to the presenter, which every later presenter
        // call relies on.
        presenter.attach(this, model);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // super runs first so the shared status bar setup is in place, and topView is then marked
        // as the title bar area of the immersion bar.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // The cast must match the type start() put in, and the key must match the one start()
        // used.
        detailBean = (IdentifyBean) getIntent().getExtras().get("bean");

        // The recycler gets its layout manager here, before the presenter is handed the recycler.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        presenter.setupList(recyclerView, buildProductList(), detailBean);

        loadData();

        // The goods id is converted with String.valueOf, so an id of 15 is sent as "15"; the
        // literal "2" is passed unchanged.
        presenter.verifyIdentity("2", String.valueOf(detailBean.getData().getGoods().getId()));
    }

    private void loadData() {
        // The three loads are started one after another without waiting on each other's results.
        presenter.loadThroughInfo();
        presenter.loadAgreement();
        presenter.loadIdentityStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the same request code, result code and data go to UMShareAPI, so
        // share flows started from this screen receive their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    // Sample categories are built here but not added, so the returned list stays empty.
    private ArrayList<CategoryBean> buildProductList() {
        ArrayList<CategoryBean> productCategories = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            CategoryBean info = new CategoryBean();
            info.setName("基本信息" + i);

            ArrayList<CategoryBean.CategoryItem> categories = new ArrayList<>();

            CategoryBean.CategoryItem item1 = new CategoryBean.CategoryItem();
            item1.setTitle("原料名称");
            item1.setSubtitle("天下五谷");
            categories.add(item1);

            CategoryBean.CategoryItem item2 = new CategoryBean.CategoryItem();
            item2.setTitle("原料批次");
            item2.setSubtitle("54126545646");
            categories.add(item2);

            CategoryBean.CategoryItem item3 = new CategoryBean.CategoryItem();
            item3.setTitle("种植日期");
            item3.setSubtitle("2020-06-07");
            categories.add(item3);

            CategoryBean.CategoryItem item4 = new CategoryBean.CategoryItem();
            item4.setTitle("种植基地");
            item4.setSubtitle("P45654554HJ56464654H5");
            categories.add(item4);

            CategoryBean.CategoryItem item5 = new CategoryBean.CategoryItem();
            item5.setTitle("收割日期");
            item5.setSubtitle("2021-06-07");
            categories.add(item5);

            info.setItems(categories);
        }


        return productCategories;
    }

    @Override
    public void backToHome() {
        // Opens MainActivity without finishing this activity.
        startActivity(new Intent(IdentifyThroughActivity.this, MainActivity.class));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void onTitleBarClick(View view, int position, String msg) {
        // Only position 2 is handled; other positions do nothing.
        switch (position) {
            case 2:
                presenter.dismissBackPopup();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first event of a held back key counts; returning true
        // consumes it, so the default back handling does not run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            presenter.dismissBackPopup();
            return true;
        }
        // Every other key, and repeated back events, get the default handling.
        return super.onKeyDown(keyCode, event);
    }


}
