/*
 * Shows a web page in a WebView, taking its title and address from the launching intent and
 * filling a missing session id into the address; links with the same scheme and host as that
 * address load in place, others go to outside apps. Page scripts call JsBridge to share, close the
 * screen, open a document viewer or move to other app screens. Sharing runs from toShareAction
 * through an image dialog to a share-target popup. Page file inputs are answered through a source
 * popup and a picker activity; filePathCallback and filePickerStarted link the chrome client, the
 * popup and onActivityResult. Fullscreen video moves the player view into a container and locks
 * landscape, which onConfigurationChanged turns into a fullscreen window.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.topten.R;
import com.valrovex.topten.popup.ChangeAvatarPopup;
import com.valrovex.topten.popup.SharePopup;
import com.valrovex.topten.ui.order.activity.MyOrderActivity;
import com.valrovex.topten.ui.personalinformation.contract.IntegralContract;
import com.valrovex.topten.ui.personalinformation.model.IntegralModel;
import com.valrovex.topten.ui.personalinformation.presenter.IntegralPresenter;
import com.valrovex.topten.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 含分享动作的webview
 */
public class CommonScondWebViewActivity extends BaseActivity<IntegralPresenter, IntegralModel> implements View.OnClickListener,IntegralContract.IntegralView {

    /**
     * Spacer whose height is set to the status bar height in onCreate; its parent must give it
     * LinearLayout params.
     */
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set by the page through toShareAction; the dialog image and the shared link both use it.
     */
    String shareUrl;
    private String title;
    private String url;
    /**
     * Pending answer for the page's file input, set in onShowFileChooser and answered either by
     * the popup's dismiss or by onActivityResult.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * True once a picker activity was launched for the current request, so the popup's dismiss
     * leaves the answer to onActivityResult.
     */
    private boolean filePickerStarted;
    /**
     * A single popup instance serves every file request from the page.
     */
    private ChangeAvatarPopup avatarPopup;
    private Dialog shareDialog;
    private ImageView shareImage;

    /**
     * The "title" and "url" extras are read back in initWebView; url must not be null, since
     * loadUrl and onResume call contains on it.
     */
    public static void start(Activity context, String title, String url) {
        Log.e("CommonWebViewActivity", "url" + url);
        Intent intent = new Intent(context, CommonScondWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
    }

    //视频全屏
    private FullscreenChromeClient chromeClient;

    private FrameLayout fullscreenContainer;
    /**
     * 通过地址找图片的uri
     */
    public static Uri getMediaUriByName(Context context, String path) {
        // Matches images by display name against the part of path after its last slash, so a path
        // ending in /pics/a.jpg looks up a.jpg; only the first matching row builds the returned
        // URI, and null is returned when no row matches.
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(baseUri, null, "_display_name= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)}, null);
        Uri imageUri = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("");
            imageUri = ContentUris.withAppendedId(baseUri, cursor.getLong(columnIndex));
        }
        cursor.close();
        return imageUri;
    }

    //横竖屏切换适配沉浸式
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE: landscape,
        // which onShowCustomView requests, sets a fullscreen window, portrait forces it off, and
        // other values leave the flags as they are.
        switch (newConfig.orientation) {
            case 1:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case 2:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Yuang", "onCreate");
        // Runs after super.onCreate, so the bound topView is already available; the cast needs the
        // top view's parent to be a LinearLayout.
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
        linearLayoutParams.height = getStatusBarHeight(this);
        topView.setLayoutParams(linearLayoutParams);
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度的像素值
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        java.lang.reflect.Field field = null;
        int x = 0, sbar = 0;
        try {
            // Reads the internal resource id of status_bar_height by reflection and converts that
            // dimension to pixels; any failure, such as the class or field being absent, leaves
            // the result at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sbar;
    }


    /**
     * Limits the loading dialog to the first page start; it is never reset, so later navigations
     * show none, while every page finish calls dismiss.
     */
    private boolean loadingShown = false;


    @Override
    public void initPresenter() {
        ((IntegralPresenter)presenter).attach(this, model);
    }

    @Override
    public void initView() {
        // The container must be found before initWebView, because the chrome client adds
        // fullscreen video views to it.
        fullscreenContainer = findViewById(R.id.mFrameLayout);
        initWebView();
        initShareDialog();

        avatarPopup = new ChangeAvatarPopup(this) {
            @Override
            public void dismiss() {
                super.dismiss();
                // Closed with no source chosen: the page's file request is answered with none, so it can ask again.
                if (!filePickerStarted && filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        };
        avatarPopup.setOne("");
        avatarPopup.setTwo("");
        avatarPopup.setListener(new ChangeAvatarPopup.OnAvatarChangeListener() {
            @Override
            public void onPhotographClick() {
                // Both options launch a picker under request code 99, this one over images and
                // onAlbumClick over videos; setting filePickerStarted before launching keeps the
                // popup's dismiss from answering the request.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                filePickerStarted = true;
                startActivityForResult(intent, 99);
            }

            @Override
            public void onAlbumClick() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                filePickerStarted = true;
                startActivityForResult(intent, 99);
            }
        });
    }

    private void initWebView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!loadingShown) {
                    loadingShown = true;
                    com.valrovex.common.commonwidget.LoadingDialog.showLoading((Activity) context, "", true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                com.valrovex.common.commonwidget.LoadingDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only links on the opened page's own site stay here and get the session; others
                // open outside the app.
                Uri link = Uri.parse(url);
                // The link is compared with the address the screen was opened with, after any
                // session substitution, not with the page now shown; a difference in scheme (http
                // against https) or in host sends the link to ACTION_VIEW.
                Uri page = Uri.parse(CommonScondWebViewActivity.this.url);
                if (!TextUtils.equals(link.getScheme(), page.getScheme()) || !TextUtils.equals(link.getHost(), page.getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, link));
                    } catch (ActivityNotFoundException e) {
                    }
                    // true is returned even when no app can open the link, so the WebView never
                    // loads it itself.
                    return true;
                }
                // Same substitution as loadUrl, applied to in-site links as they are followed.
                if (url.contains("sessionId=null")) {
                    url = url.replace("sessionId=null", "sessionId=" + com.valrovex.topten.utils.AppStateUtils.getSessionId());
                }
                Log.e("", "over -- -- " + url);
                view.loadUrl(url);
                return true;
            }
        });

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to reach JsBridge and to open windows by script; the
        // cache mode makes every load skip the cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setAppCacheEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        chromeClient = new FullscreenChromeClient();
        webView.setWebChromeClient(chromeClient);
        // Page scripts reach the JsBridge methods as window.jsInterface.methodName(value).
        webView.addJavascriptInterface(new JsBridge(), "jsInterface");
        webView.getSettings().setUseWideViewPort(true);
        loadUrl();
    }

    private void loadUrl() {
        // A missing session id appears in the address as the text sessionId=null and is replaced
        // with the current id, so ...sessionId=null&p=1 becomes ...sessionId=<id>&p=1; a null id
        // concatenates as "null", leaving the marker in place for onResume to check.
        if (url.contains("sessionId=null")) {
            url = url.replace("sessionId=null", "sessionId=" + com.valrovex.topten.utils.AppStateUtils.getSessionId());
        }
        Log.e("", "" + url);
        webView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    private void initShareDialog() {
        // Built once in initView; its close button dismisses it and its share button moves on to
        // the share-target popup, both handled in onClick.
        shareDialog = new Dialog(context, R.style.customDialog);
        shareDialog.setContentView(R.layout.dialog_invite);
        shareImage = shareDialog.findViewById(R.id.ivBg);
        shareDialog.findViewById(R.id.ivClose).setOnClickListener(this);
        shareDialog.findViewById(R.id.ivToShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                shareDialog.dismiss();
                break;
            case R.id.ivToShare:
                shareDialog.dismiss();
                showSharePopup();
                break;
        }
    }

    private void showShareImage() {
        // Shows the fixed share background as a placeholder until the image at shareUrl loads,
        // then opens the dialog; this must run on the UI thread, which toShareAction arranges.
        Glide.with(context)
                .load(shareUrl)
                .placeholder(R.mipmap.bg_share)
                .into(shareImage);
        shareDialog.show();
    }

    private void showSharePopup() {
        new XPopup.Builder(context)
                .asCustom(new SharePopup(context, new SharePopup.OnShareSelectListener() {
                    @Override
                    public void onShareSelected(int type) {
                        // Type 0 shares to WEIXIN and any other type to QQ, each with shareUrl as
                        // the shared content.
                        if (type == 0) {
                            ShareUtils.share(CommonScondWebViewActivity.this, "", "", shareUrl, SHARE_MEDIA.WEIXIN);
                        } else {
                            ShareUtils.share(CommonScondWebViewActivity.this, "", "", shareUrl, SHARE_MEDIA.QQ);
                        }
                    }
                }))
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        Log.e("Yuang", "onResume");
        // When the address still holds sessionId=null but a usable session now exists, neither
        // empty nor the text null, the screen reopens itself with the filled-in address and
        // finishes instead of reloading in place.
        if (url.contains("sessionId=null") && !TextUtils.isEmpty(com.valrovex.topten.utils.AppStateUtils.getSessionId()) && !"null".equals(com.valrovex.topten.utils.AppStateUtils.getSessionId())) {
            url = url.replace("sessionId=null", "sessionId=" + com.valrovex.topten.utils.AppStateUtils.getSessionId());
            start(this, title, url);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();// 返回上一页面
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles page file inputs and fullscreen video; customView and customViewCallback are
     * non-null only while a video is fullscreen.
     */
    private class FullscreenChromeClient extends WebChromeClient {
        private View customView;
        private CustomViewCallback customViewCallback;

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this activity must answer the callback itself; the flag is
            // cleared so the popup's dismiss answers with null unless a picker gets launched.
            CommonScondWebViewActivity.this.filePathCallback = filePathCallback;
            filePickerStarted = false;
            new XPopup.Builder(CommonScondWebViewActivity.this)
                    .asCustom(avatarPopup)
                    .show();
            return true;
        }


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second fullscreen request while one is showing is turned down at once through its
            // own callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            fullscreenContainer.addView(customView);
            customViewCallback = callback;
            webView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is shown again even when no custom view is recorded; the steps below
            // undo onShowCustomView and tell the page the video has left fullscreen.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            customView.setVisibility(View.GONE);
            fullscreenContainer.removeView(customView);
            customViewCallback.onCustomViewHidden();
            customView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker options use code 99; a returned intent answers the pending file request with
        // its data URI, and a null intent answers with an empty array.
        if (requestCode == 99) {
            if (data != null) {
                Uri uri = data.getData();
                filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallback.onReceiveValue(new Uri[]{});
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_second;
    }

    public class JsBridge {
        @JavascriptInterface
        public void lookOver(String value) {
            // value is appended, as given, as the src parameter of an external document viewer
            // page opened in another app; if no app can handle it, nothing happens.
            String url = "https://view.officeapps.live.com/op/view.aspx?src=" + value;
            try {
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
            }
        }

        @JavascriptInterface
        public void toShareAction(String value) {
            shareUrl = value;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShareImage();
                }
            });
        }

        @JavascriptInterface
        public void backTo(String value) {
            finish();
        }

        @JavascriptInterface
        public void toPageAction(String value) {
            // Empty or unknown values do nothing; HOME and COMMUNITY close this screen and post 0
            // or 2 on the default EventBus, and both login values post the same start-login event.
            if (TextUtils.isEmpty(value)) return;
            switch (value) {
                case "TOLOGIN":
                case "TOLOGINTASK":
                    com.valrovex.topten.utils.AppStateUtils.postStartLoginEvent();
                    break;
                case "HOME": //首页0
                    finish();
                    EventBus.getDefault().post(0);
                    break;
                case "COMMUNITY":
                    finish();
                    EventBus.getDefault().post(2);
                    break;
                case "ORDERLIST":
                    MyOrderActivity.start(CommonScondWebViewActivity.this, 4);
                    break;
                case "DOWNLOAD": {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("");
                    intent.setData(content_url);
                    startActivity(Intent.createChooser(intent, ""));
                }
                break;
            }
        }
    }

}
