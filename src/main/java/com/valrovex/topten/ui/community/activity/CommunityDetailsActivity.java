/*
 * Shows one community post as a remote H5 page inside a WebView, with a native like counter and a
 * way into the comment list. initView reads the post id and shop id from the launching Intent and
 * passes the id to the presenter. It then requests the details, loads the page with the session id
 * in its query, and asks the presenter to record a playback. The presenter answers through
 * showPraise and onPraised, and onPraised requests the details again rather than changing the
 * counter locally. Links in the page either stay in the WebView or are handed to the system, and
 * page scripts open native screens through JsBridge.
 */
package com.valrovex.topten.ui.community.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.community.contract.CommunityDetailsContract;
import com.valrovex.topten.ui.community.model.CommunityDetailsModel;
import com.valrovex.topten.ui.community.presenter.CommunityDetailsPresenter;
import com.valrovex.topten.ui.login.activity.LoginActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.personalinformation.activity.ExchangeCouponDetailActivity;
import com.valrovex.topten.utils.AppStateUtils;

public class CommunityDetailsActivity extends BaseActivity<CommunityDetailsPresenter, CommunityDetailsModel> implements View.OnClickListener,
        CommonTitleBar.CommonTitleBarListener, CommunityDetailsContract.CommunityDetailsView {
    private static final String TAG = "CommunityDetailsActivity";
    /**
     * Compared ignoring case with the host of each link the page follows. Only https links to this
     * host stay inside the WebView.
     */
    private static final String STORE_HOST = "www.store.example";
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ll_fabulous)
    LinearLayout llFabulous;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.tv_fabulous)
    TextView tvFabulous;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    private Dialog loadingDialog;
    /**
     * Also serves as the fallback for getIntExtra, so a launch without the ID extra keeps -1 and
     * still builds the page URL with community_id=-1.
     */
    private int communityId = -1;
    /**
     * The -1 here is replaced in initView, which falls back to 0 when the shopId extra is missing.
     */
    private int shopId = -1;

    @Override
    public void showPraise() {
        // Leaves the counter and like state untouched while the presenter holds no post data.
        if (presenter.getCircleView() == null) {
            return;
        }
        tvFabulous.setText(String.valueOf(presenter.getCircleView().getPraise()));
        // Only a circlePraise of exactly 1 shows the row as liked; 0 or any other value shows it
        // as not liked.
        llFabulous.setSelected(presenter.getCircleView().getCirclePraise() == 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_details;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Registers topView as the title bar on the immersion bar prepared by the base class, then
        // applies it.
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
        // The dialog has to exist before the WebView client below is installed, because
        // onPageStarted and onPageFinished call show and dismiss on it.
        initLoadingDialog();
        titlebar.setListener(this);
        communityId = getIntent().getIntExtra("ID", communityId);
        shopId = getIntent().getIntExtra("shopId", 0);
        // The presenter needs the post id before loadDetails, so the request targets this post.
        presenter.setPosition(communityId);
        presenter.loadDetails();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e(TAG, "onPageStarted");
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished");
                loadingDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isStoreUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "no activity for " + url);
                    }
                }
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        // Scripts must run for the H5 page to work and for it to call the bridge registered below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Ignores the HTTP cache, so every load fetches the page from the network again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Exposes JsBridge's annotated methods to page scripts under the global name jsInterface.
        webView.addJavascriptInterface(new JsBridge(), "jsInterface");
        // The parameters come after the # fragment, so they are read by the page's client-side
        // router and are not sent to the server with the request.
        webView.loadUrl("https://www.store.example/h5/#/comMsg?community_id=" + communityId + "&shopId=" + shopId + "&sessionId=" + AppStateUtils.getSessionId() + "&footerStatus=2");
        Log.e(TAG, "initViewhttps://www.store.example/h5/#/comMsg?community_id=" + communityId + "&shopId=" + shopId);
        presenter.playbackCircle(communityId);
    }

    private static boolean isStoreUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && STORE_HOST.equalsIgnoreCase(uri.getHost());
    }

    private void initLoadingDialog() {
        // Inflated without a parent; the layout params are supplied by setContentView below, which
        // makes the content fill the dialog.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        TextView tvLoading = inflate.findViewById(R.id.tv_loading_dialog_text);
        tvLoading.setText("加载中...");
        loadingDialog = new Dialog(this, R.style.CustomProgressDialog);
        // The back key can cancel the dialog, but a tap outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(inflate, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }


    @Override
    public void onCollected() {

    }

    /**
     * Both actions need a signed-in user. When AppStateUtils.checkLoginOrRedirect returns false,
     * the click ends before the presenter or the comment list is reached.
     */
    @OnClick({R.id.ll_fabulous, R.id.ll_evaluation})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fabulous:
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                presenter.praiseCircle();
                break;
            case R.id.ll_evaluation:
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                CommentListActivity.start(this, communityId);
                break;
        }
    }


    @Override
    public void onTitleBarClick(View v, int position, String text) {
        Log.e(TAG, "onClicked-");
        // Only position 2 is handled, by closing the screen through goBack; every other title bar
        // position is just logged.
        switch (position) {
            case 2:
                goBack();
                break;
        }
    }

    @Override
    public void onPraised() {
        // Requests the post again after a like, so the counter is refreshed from fresh data
        // instead of being changed locally.
        presenter.loadDetails();
    }

    public class JsBridge{
        @JavascriptInterface
        public void onClickCommodity(String commodityId){
            Log.e(TAG,"commodityId---"+commodityId);
            // If commodityId is not a decimal integer, parseInt throws NumberFormatException.
            CommodityDetailsActivity.start((Activity) context,Integer.parseInt(commodityId));
        }
//    5：跳转到主页；否则依次按分类、商品、店铺跳转，都没有时跳转到主页
        @JavascriptInterface
        public void onClickCoupon(int type,int goodsClassId,int goodsId,int shopId){
            Log.e(TAG,"onClickCoupon"+type+"--goodsClassId"+goodsClassId+"---goodsId"+goodsId+"--shopId"+shopId);
            // The first non-zero id wins, in the order class, goods, shop. Example: type 3,
            // goodsClassId 0, goodsId 42, shopId 7 opens goods 42, and the shop is ignored. When
            // all three ids are 0, or type is 5, the main screen opens after a switch-view event
            // with index 0.
            if(type!=5){
                if(goodsClassId!=0){
                    GoodsListActivity.start((Activity) context, goodsClassId,  "", 3, 0);
                }else if(goodsId!=0){
                    CommodityDetailsActivity.start((Activity) context,goodsId);
                }else if(shopId!=0){
                    ShopActivity.start((Activity) context, shopId);
                }else if(goodsClassId==0&&goodsId==0&&shopId==0){
                    AppStateUtils.postSwitchViewEvent(0);
                    MainActivity.start((Activity) context);
                }
            }else {
                AppStateUtils.postSwitchViewEvent(0);
                MainActivity.start((Activity) context);
            }
        }

        @JavascriptInterface
        public void onClickShop(int shopId){
            ShopActivity.start((Activity) context, shopId);
        }

        @JavascriptInterface
        public void onClickLogin(){
            // Opens the login screen only when no user is signed in; otherwise the call does
            // nothing.
            if (!AppStateUtils.isLoggedIn()) {
                LoginActivity.start((Activity) context);
                return;
            }
        }
        @JavascriptInterface
        public void onClickExchange(int discountId){
            // A signed-in user goes straight to the coupon detail for discountId; anyone else is
            // sent to login instead.
            if (!AppStateUtils.isLoggedIn()) {
                LoginActivity.start((Activity) context);
                return;
            }else {
                ExchangeCouponDetailActivity.start((Activity) context, discountId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so it is not left attached to the window of an activity that is
        // being destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (webView != null) {
            // The WebView is stopped, emptied and destroyed before super.onDestroy; once
            // destroyed, it must not be used again.
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The extra keys ID and shopId must match the ones initView reads.
     */
    public static void start(Activity context, int id, int shopId) {
        Intent intent = new Intent(context, CommunityDetailsActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }
}
