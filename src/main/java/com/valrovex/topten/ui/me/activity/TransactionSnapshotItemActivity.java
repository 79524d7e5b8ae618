/*
 * Shows one order snapshot. The static start method puts an item id in the intent extra "ID", and
 * initView reads it back and asks the presenter to load that snapshot. showSnapshot, the view
 * callback, then fills the image, title, price, SKU specification line and an HTML body in a
 * WebView. Without the extra the id stays at -1, no load is requested, and the views keep their
 * inflated state. Title-bar action 2 closes the screen.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.WebViewUtil;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsSku;
import com.valrovex.topten.bean.OrderOrderSnapshotBean;
import com.valrovex.topten.ui.me.contract.TransactionSnapshotItemContract;
import com.valrovex.topten.ui.me.model.TransactionSnapshotItemModel;
import com.valrovex.topten.ui.me.presenter.TransactionSnapshotItemPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionSnapshotItemActivity extends BaseActivity<TransactionSnapshotItemPresenter, TransactionSnapshotItemModel> implements CommonTitleBar.CommonTitleBarListener, TransactionSnapshotItemContract.TransactionSnapshotItemView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Sentinel -1 means no id. initView passes it as the getIntExtra default, so a missing extra
     * keeps -1.
     */
    private int itemId = -1;

    /**
     * 打开快照详情页
     */
    public static void start(Activity activity, int itemId) {
        Intent intent = new Intent(activity, TransactionSnapshotItemActivity.class);
        intent.putExtra("ID", itemId);
        activity.startActivity(intent);
    }


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // topView is given to immersionBar as the title-bar view, so the immersive status-bar
        // styling takes it into account.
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
        titlebar.setListener(this);
        itemId=getIntent().getIntExtra("ID",itemId);
        // Only a real id triggers a request. With -1 nothing is loaded from here, so showSnapshot
        // is not reached through this path.
        if(itemId!=-1){
            presenter.loadSnapshot(itemId);
        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled; every other title-bar action is ignored.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_snapshot_item;
    }

    @Override
    public void showSnapshot(OrderOrderSnapshotBean data) {
        // A null result returns early and leaves whatever is already on screen.
        if(data==null){
            return;
        }
        Glide.with(context)
                .load(AppStateUtils.getFullImageUrl(data.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into(ivImage);
        tvTitle.setText( StringUtils.isEmpty(data.getTitle())?"":data.getTitle());
        // The formatted price is shown after a ¥ prefix.
        tvPrice.setText("¥" + AppStateUtils.formatPrice(data.getPrice()));
        String skuInfo = "";
        try {
            // buy_remark is parsed as a JSON array of GoodsSku, and each entry adds "key：value "
            // to the text. If anything throws, the exception is caught and the text keeps what was
            // built so far, which is empty when the parse itself fails.
            if (!StringUtils.isEmpty(data.getBuy_remark())) {
                List<GoodsSku> list = new ArrayList<>();
                Log.e("TAG", data.getBuy_remark());
                Gson gson = new Gson();
                list = gson.fromJson(data.getBuy_remark(), new TypeToken<List<GoodsSku>>() {
                }.getType());
                for (GoodsSku sku : list) {
                    skuInfo += sku.getSkuKey() + "：" + sku.getSkuValue() + " ";
                }
            }
        } catch (Exception e) {

        }

        tvSpecifications.setText(skuInfo);
        //加载富文本
        String content=StringUtils.isEmpty(data.getContent())?"":data.getContent();
        // The WebView settings are applied on every call, before the HTML is loaded.
        WebViewUtil.setWebViewSetting(webView);
        WebViewUtil.loadHtml(content,webView);
    }
}
