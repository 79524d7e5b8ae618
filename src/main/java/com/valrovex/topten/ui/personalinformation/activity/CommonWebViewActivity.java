/*
 * Shows a web page, given by a title and a URL, inside a WebView and links it to the app. A
 * WebViewClient keeps links to the same site in this screen and puts the current session id into
 * every "sessionId=null" placeholder. It also shows a loading dialog on the first load only.
 * FullscreenChromeClient answers the page's file requests through a picker popup, which
 * onActivityResult completes, and moves video fullscreen views into a separate container. Page
 * script calls JsInterface to open app screens, view documents or show a share dialog; both the
 * dialog image and the share targets use shareUrl.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.R;
import com.valrovex.topten.popup.ChangeAvatarPopup;
import com.valrovex.topten.popup.SharePopup;
import com.valrovex.topten.ui.order.activity.MyOrderActivity;
import com.valrovex.topten.ui.personalinformation.presenter.IntegralPresenter;
import com.valrovex.topten.ui.personalinformation.contract.IntegralContract;
import com.valrovex.topten.ui.personalinformation.model.IntegralModel;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用webview
 */
public class CommonWebViewActivity extends BaseActivity<IntegralPresenter, IntegralModel> implements View.OnClickListener, CommonTitleBar.CommonTitleBarListener,
        IntegralContract.IntegralView {

    /**
     * Filled by CommonWebViewActivity_ViewBinding; initStatusBar uses it as the status-bar spacer.
     */
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Read from the "title" extra; shown in the title bar and passed again when onResume
     * relaunches the screen.
     */
    private String title;
    /**
     * Read from the "url" extra. It is also the reference page for the same-site check in
     * shouldOverrideUrlLoading, and it is rewritten in place when the session placeholder is
     * filled.
     */
    private String url;
    private String type = "1";
    /**
     * Holds the page's fullscreen view while FullscreenChromeClient shows it; the WebView is
     * hidden meanwhile.
     */
    private FrameLayout fullscreenContainer;
    private FullscreenChromeClient chromeClient;
    /**
     * The page's pending file request from onShowFileChooser. onActivityResult answers it, or the
     * popup's dismiss answers it with null if no picker was launched.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Reset to false on each file request and set true just before a picker activity starts, so
     * the popup's dismiss can tell a cancel from a hand-off.
     */
    private boolean filePickerStarted;
    /**
     * One popup instance, built in initView and shown again for every file request.
     */
    private ChangeAvatarPopup avatarPopup;
    private Dialog inviteDialog;
    private ImageView bgImage;
    /**
     * Set by the first onPageStarted, so the loading dialog appears only once per activity;
     * onPageFinished still dismisses it after every load.
     */
    private boolean pageLoaded = false;

    /**
     * Only "title" and "url" are set, so for screens opened this way type keeps its default.
     */
    public static void start(Activity activity, String title, String url) {
        Intent starter = new Intent(activity, CommonWebViewActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        activity.startActivity(starter);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(this.topView).init();
    }

    /**
     * Looks up an image in the shared image store by the last path segment of imageName, so
     * "a/b/c.jpg" queries DISPLAY_NAME "c.jpg". Without a "/", lastIndexOf gives -1 and the whole
     * name is used. Only the first matching row is used; no match returns null.
     */
    public static Uri getMediaUriByName(Context context, String imageName) {
        Cursor cursor = null;
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        cursor = context.getContentResolver().query(mImageUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{imageName.substring(imageName.lastIndexOf("/")+1)},
                null);
        Uri uri = null;
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndex(""));
            uri = ContentUris.withAppendedId(mImageUri, id);
        }
        cursor.close();
        return uri;
    }

    /**
     * Switches window flags with orientation: landscape, requested by onShowCustomView, makes the
     * window fullscreen, and portrait restores the normal window. Other orientation values change
     * nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            //竖屏
            case Configuration.ORIENTATION_PORTRAIT:
                //清除全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //强制非全屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            //横屏
            case Configuration.ORIENTATION_LANDSCAPE:
                //清除强制非全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //设置全屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        // The layout must contain top_view, titlebar and webView for the binding class, and
        // mFrameLayout for initView.
        return R.layout.activity_store;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Lumen", "onCreate");
    }

    @Override
    public void initPresenter() {
        ((IntegralPresenter) this.presenter).attach(this, this.model);
    }

    /**
     * Wires the title bar, then the web view, which starts loading at once, then the invite
     * dialog, and last the file-source popup that onShowFileChooser shows.
     */
    @Override
    public void initView() {
        this.titlebar.setListener(this);
        this.fullscreenContainer = ((FrameLayout) this.findViewById(R.id.mFrameLayout));
        this.initWebView();

        this.initInviteDialog();

        // Subclassed only so that closing the popup can answer the pending file request; see
        // filePickerStarted.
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
        // Both choices use request code 99, which onActivityResult matches: the first picks from
        // images, the second from videos. filePickerStarted is set before launching, so a later
        // dismiss leaves the request to onActivityResult.
        avatarPopup.setListener(new ChangeAvatarPopup.OnAvatarChangeListener() {
            @Override
            public void onPhotographClick() {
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

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        // Reads the extras, installs the page client, settings, chrome client and JS bridge, and
        // only then loads the page.
        this.title = this.getIntent().getStringExtra("title");
        this.titlebar.getCenterTextView().setText(this.title);
        this.url = this.getIntent().getStringExtra("url");
        if (this.getIntent().getStringExtra("type") != null) {
            this.type = this.getIntent().getStringExtra("type");
        }

        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only links on the opened page's own site stay here and get the session; others
                // open outside the app.
                Uri link = Uri.parse(url);
                // An http link from an https page counts as off-site even on the same host,
                // because scheme and host must both match.
                Uri page = Uri.parse(CommonWebViewActivity.this.url);
                if (!TextUtils.equals(link.getScheme(), page.getScheme()) || !TextUtils.equals(link.getHost(), page.getHost())) {
                    // If no app can open the link, the exception is swallowed and the tap does
                    // nothing; returning true still stops the WebView from loading it.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, link));
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }
                // String.replace changes every "sessionId=null" in the link, not just the first.
                if (url.contains("sessionId=null")) {
                    url = url.replace("sessionId=null", "sessionId=" + AppStateUtils.getSessionId());
                }
                // Loads the possibly rewritten URL itself and returns true, so the WebView does
                // not also load the original.
                view.loadUrl(url);
                return true;
            }

            // 网页开始加载，首次加载时显示加载框
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (!pageLoaded) {
                    pageLoaded = true;
                    LoadingDialog.showLoading((Activity) CommonWebViewActivity.this.context, "", true);
                }
            }


            // 网页结束加载
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs after every load, including later navigations for which no dialog was
                // shown.
                LoadingDialog.dismiss();
            }

        });
        WebSettings webSettings = this.webView.getSettings();
        // JavaScript must stay enabled for JsInterface and the page's file and fullscreen
        // requests. App cache is off and the cache mode is LOAD_NO_CACHE, so each load goes to the
        // network.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        this.chromeClient = new FullscreenChromeClient();
        this.webView.setWebChromeClient(this.chromeClient);
        // Page script reaches JsInterface as "jsInterface"; only its @JavascriptInterface methods
        // are callable.
        this.webView.addJavascriptInterface(new CommonWebViewActivity.JsInterface(), "jsInterface");
        webView.getSettings().setUseWideViewPort(true);

        this.loadPageUrl();
    }

    /**
     * If getSessionId() returns null, the concatenation yields "sessionId=null" again. The url
     * then keeps its placeholder, which is how onResume later knows to retry.
     */
    private void loadPageUrl() {
        if (this.url.contains("sessionId=null")) {
            this.url = this.url.replace("sessionId=null", "sessionId=" + AppStateUtils.getSessionId());
        }

        this.webView.loadUrl(this.url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView with the activity; onResume resumes it.
        this.webView.onPause();
    }

    /**
     * Built once and reused. The dialog_invite layout must contain ivBg, ivClose and ivToShare,
     * and both buttons route to this activity's onClick.
     */
    private void initInviteDialog() {
        this.inviteDialog = new Dialog(this.context, R.style.customDialog);
        this.inviteDialog.setContentView(R.layout.dialog_invite);
        this.bgImage = (ImageView) this.inviteDialog.findViewById(R.id.ivBg);
        this.inviteDialog.findViewById(R.id.ivClose).setOnClickListener(this);
        this.inviteDialog.findViewById(R.id.ivToShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                this.inviteDialog.dismiss();
                break;
            // Share closes the invite dialog first, then opens the share popup, which uses the
            // same shareUrl.
            case R.id.ivToShare:
                this.inviteDialog.dismiss();
                this.showSharePopup();
        }

    }

    private void showInviteDialog() {
        // Loads the image at shareUrl, set by toShareAction, into the dialog background, showing
        // bg_share until it arrives.
        Glide.with(this.context).load(this.shareUrl).placeholder(R.mipmap.bg_share).into(this.bgImage);
        this.inviteDialog.show();
    }

    private void showSharePopup() {
        new XPopup.Builder(this.context).asCustom(new SharePopup(this.context, new SharePopup.OnShareSelectListener() {
            @Override
            public void onShareSelected(int type) {
                // Selection 0 shares shareUrl to SHARE_MEDIA.WEIXIN; every other value goes to
                // SHARE_MEDIA.QQ.
                if (type == 0) {
                    ShareUtils.share(CommonWebViewActivity.this, "", "", CommonWebViewActivity.this.shareUrl, SHARE_MEDIA.WEIXIN);
                } else {
                    ShareUtils.share(CommonWebViewActivity.this, "", "", CommonWebViewActivity.this.shareUrl, SHARE_MEDIA.QQ);
                }

            }
        })).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
        Log.e("Lumen", "onResume");
        // Applies only when the placeholder survived loadPageUrl and a real id, neither empty nor
        // "null", now exists. The screen then relaunches with the filled url and finishes itself,
        // so the new instance runs initWebView again with the session in place.
        if (this.url.contains("sessionId=null") && !TextUtils.isEmpty(AppStateUtils.getSessionId()) && !"null".equals(AppStateUtils.getSessionId())) {
            this.url = this.url.replace("sessionId=null", "sessionId=" + AppStateUtils.getSessionId());
            start(this, this.title, this.url);
            this.finish();
        }

    }

    /**
     * Written by toShareAction on the JS bridge thread and read on the UI thread by
     * showInviteDialog and showSharePopup.
     */
    String shareUrl;

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Action 2 steps back through the page history first and leaves through goBack only when
        // there is none, matching onBackPressed.
        if (action == 2) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                goBack();
            }
        }
    }

    /**
     * WebView calls these methods on a background thread, not the UI thread, which is why
     * toShareAction posts its UI work with runOnUiThread.
     */
    public class JsInterface {
        @JavascriptInterface
        public void toPageAction(String type) {
            // Maps a command string from the page to app navigation; null, empty or unknown
            // strings do nothing. HOME and COMMUNITY close this screen and post 0 or 2 on EventBus
            // for its subscribers; both login commands post the same login event.
            if (!TextUtils.isEmpty(type)) {
                Intent intent;
                switch (type) {
                    case "TOLOGINTASK":
                    case "TOLOGIN":
                        AppStateUtils.postStartLoginEvent();
                        break;
                    case "HOME":
                        finish();
                        EventBus.getDefault().post(Integer.valueOf(0));
                        break;
                    case "COMMUNITY":
                        finish();
                        EventBus.getDefault().post(Integer.valueOf(2));
                        break;
                    case "ORDERLIST":
                        MyOrderActivity.start(CommonWebViewActivity.this, 4);
                        break;
                    case "DOWNLOAD":
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(""));
                        startActivity(Intent.createChooser(intent, ""));
                        break;
                }

            }

        }

        @JavascriptInterface
        public void lookOver(String downloadUrl) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://view.officeapps.live.com/op/view.aspx?src="+downloadUrl));
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {

            }
        }

        @JavascriptInterface
        public void toShareAction(String url) {
            // Stored before posting, so showInviteDialog on the UI thread sees the new value.
            shareUrl = url;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showInviteDialog();
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // The hardware back key walks the page history before closing the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 99 from the popup's picker is handled. filePathCallback is non-null here,
        // because onShowFileChooser set it and the popup's dismiss did not clear it once
        // filePickerStarted was true. A picked item goes back as a one-element array; no data, as
        // on cancel, answers with an empty array.
        if (requestCode == 99) {
            if (data != null) {
                Uri uri = data.getData();
                filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallback.onReceiveValue(new Uri[]{});
            }

        }
    }

    /**
     * Handles the page's file requests and fullscreen views; a non-null fullscreenView means a
     * fullscreen view is currently shown.
     */
    private class FullscreenChromeClient extends WebChromeClient {
        private View fullscreenView;
        private CustomViewCallback customViewCallback;

        private FullscreenChromeClient() {
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Keeps the page's callback and resets filePickerStarted before showing the popup.
            // Returning true tells the WebView the answer will come through that callback.
            CommonWebViewActivity.this.filePathCallback = filePathCallback;
            filePickerStarted = false;

            new XPopup.Builder(CommonWebViewActivity.this).asCustom(CommonWebViewActivity.this.avatarPopup).show();
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // While one view is shown, a second one is refused at once through its own callback.
            // Otherwise the view goes into fullscreenContainer, the WebView is hidden and
            // orientation 0 (SCREEN_ORIENTATION_LANDSCAPE) is requested, which
            // onConfigurationChanged turns into fullscreen flags.
            if (this.fullscreenView != null) {
                callback.onCustomViewHidden();
            } else {
                this.fullscreenView = view;
                CommonWebViewActivity.this.fullscreenContainer.addView(this.fullscreenView);
                this.customViewCallback = callback;
                CommonWebViewActivity.this.webView.setVisibility(View.GONE);
                CommonWebViewActivity.this.setRequestedOrientation(0);
            }
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible even when nothing is shown. Otherwise the view is
            // removed, the page is told it was hidden, and the field is cleared so the next
            // onShowCustomView is accepted; orientation 1 (SCREEN_ORIENTATION_PORTRAIT) is then
            // requested.
            CommonWebViewActivity.this.webView.setVisibility(View.VISIBLE);
            if (this.fullscreenView == null) {
                return;
            }
            this.fullscreenView.setVisibility(View.GONE);
            CommonWebViewActivity.this.fullscreenContainer.removeView(this.fullscreenView);
            this.customViewCallback.onCustomViewHidden();
            this.fullscreenView = null;
            CommonWebViewActivity.this.setRequestedOrientation(1);
            super.onHideCustomView();
        }
    }
}
