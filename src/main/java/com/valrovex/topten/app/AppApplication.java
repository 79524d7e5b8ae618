/*
 * Sets up the app process and, whenever the app comes back to the foreground, checks the clipboard
 * for shared text that points to a product. onCreate initializes display metrics, Hawk storage,
 * the chat SDK, and Umeng analytics with push, then registers activity lifecycle callbacks. These
 * callbacks count started activities; when the count drops to zero and rises again, the
 * clipboard's first item is read 500 ms later and sent to decodeSharePassword. A reply whose
 * pageType selects a goods page opens the commodity details screen and clears the clipboard.
 * Screen size, version name and the push token are kept in fields for the rest of the app.
 */
package com.valrovex.topten.app;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.thirtydays.pushservice.PushManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.valrovex.common.base.AppContextHolder;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.chat.ChatSdk;
import com.valrovex.topten.push.PushNotificationHandler;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.ClipboardUtils;
import com.valrovex.topten.utils.NumberHolder;
import com.valrovex.topten.utils.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class AppApplication extends AppContextHolder {
    private static final String TAG = AppApplication.class.getSimpleName();

    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs before onCreate.
     */
    private static AppApplication instance;
    private DisplayMetrics displayMetrics;

    public static String savedText = "";

    /**
     * The system runs this when it creates the Application object, before onCreate, so the share
     * platforms are configured ahead of all other startup code.
     */
    public AppApplication() {
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setQQZone("", "");
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static boolean loginFlag = false;

    /** The push service's token for this device; the home screen uploads it for the signed-in user. */
    public static String deviceToken = "";

    @Override
    public void onCreate() {
        super.onCreate();

        //位于app初始化
        instance = AppApplication.this;

        // The preference store is assigned after these steps but before the lifecycle callbacks
        // are registered, because the delayed clipboard read uses cacheStore.
        initDisplayMetrics();
        initPlaceholder();
        initStatistics();
        initUmengAndPush();

        cacheStore = PreferenceStore.getInstance(this);

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Every start is counted, and onActivityStopped counts down, so the count is the
                // number of started activities. For example, two open screens give 2, leaving both
                // gives 0, and returning gives 1.
                startedActivityCount++;
                // Only the first start, or a start after the count reached zero, reads the
                // clipboard. The flag is cleared before scheduling so that later starts while the
                // app is in the foreground do not schedule more reads.
                if (clipboardPending) {
                    clipboardPending = false;
                    // new Handler() binds to the calling thread's looper, which is the main thread
                    // here, so the clipboard read runs there half a second after the start.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ClipboardManager cbPromoter = (ClipboardManager) AppApplication.this.getSystemService(Context.CLIPBOARD_SERVICE);

                            System.out.println("" + cbPromoter.getText());
                            ClipData cbData = cbPromoter.getPrimaryClip();

                            // Only the first clip item is read. A missing clip, an empty clip or
                            // an item without text (getText null) is skipped by the isEmpty check.
                            if (cbData != null && cbData.getItemCount() > 0) {
                                CharSequence cbText = cbData.getItemAt(0).getText();
                                System.out.println("text: " + cbText);
                                if (!TextUtils.isEmpty(cbText)) {
                                    // With nothing stored under this key, any non-empty text is
                                    // sent. Otherwise text equal to the stored value is skipped,
                                    // and any other text is sent.
                                    if (cacheStore.getString("koulin_password") != null) {
                                        if (!cbText.toString().equals(cacheStore.getString("koulin_password"))) {
                                            queryCommodityFromClipboard(cbText.toString());
                                        }
                                    } else {
                                        queryCommodityFromClipboard(cbText.toString());
                                    }
                                }
                            }
                        }
                    }, 500);
                    Log.v("MyLifecycleHandler", "");
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Stopping at zero keeps the count from going negative. The pending flag becomes
                // true only on the stop that reaches zero.
                if (startedActivityCount > 0) {
                    startedActivityCount--;
                    // no activity left started: check the clipboard on the next start
                    clipboardPending = (startedActivityCount == 0);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The clipboard text is sent as the second argument together with the current session id. The
     * reply is handled on the schedulers chosen by applySchedulers.
     */
    private void queryCommodityFromClipboard(String orderId) {
        ApiClient.getApiService(Environment2.getPrimaryType())
                .decodeSharePassword(AppStateUtils.getSessionId(), orderId)
                .compose(RxSchedulers.<BaseRespose<Object>>applySchedulers())
                .subscribe(new ResultCallback<Object>(getBaseContext(), true) {

                    @Override
                    protected void onSuccess(BaseRespose<Object> l) {
                        // The parent posts the response code on the event bus before the payload
                        // is examined.
                        super.onSuccess(l);
                        try {
                            // data arrives parsed (a map): it goes back to JSON text; getInt reads
                            // a number however the server wrote it
                            JSONObject jsonobject = new JSONObject(new Gson().toJson(l.data));
                            // Any pageType other than CODE_TWO is ignored. For CODE_TWO, the goods
                            // id is read under the EMPTY_X key, and the details screen opens only
                            // if that id differs from NumberHolder.currentGoodsId, so the product
                            // already on screen is not opened again.
                            if (jsonobject.getInt("pageType") == AppConstants.CODE_TWO) {
                                int goodsId = jsonobject.getInt(AppConstants.EMPTY_X);
                                //从剪切板跳转商品
                                if (NumberHolder.currentGoodsId != goodsId) {
                                    Intent intent = new Intent();
                                    intent.setClass(AppApplication.this.getApplicationContext(), CommodityDetailsActivity.class);
                                    // The start comes from the application context, not from an
                                    // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK for
                                    // that.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra(AppConstants.EMPTY_X, goodsId);
                                    AppApplication.this.startActivity(intent);

                                    //跳转后及时清除
                                    ClipboardUtils.clear(AppConstants.EMPTY_X, instance);
                                }
                            }
                        } catch (JSONException e) {
                            // A missing pageType or id key, or a value that is not a number, ends
                            // here, and nothing opens.
                            e.printStackTrace();
                        }
                    }

                    // This empty override replaces the toast from ResultCallback, so a failed
                    // lookup shows nothing to the user.
                    @Override
                    protected void onError(String message) {

                    }
                });
    }

    /**
     * Changed only by the lifecycle callbacks, all of which run on the main thread.
     */
    private int startedActivityCount = 0;

    private PreferenceStore cacheStore;

    public String pendingText = "";
    // true: the first start (the app opened after copying elsewhere) checks the clipboard too
    private boolean clipboardPending = true;
    public static boolean clipboardChecked = false;

    /**
     * The metrics are filled once at startup, and nothing shown refreshes them afterwards.
     */
    private void initDisplayMetrics() {
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    }

    private void initPlaceholder() {
        // AppSettings keeps every stored value in Hawk, which must be built before the first read.
        com.orhanobut.hawk.Hawk.init(this).build();
    }

    /**
     * Returns the pixel height cached by initDisplayMetrics.
     */
    public int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

    public int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    private void initStatistics() {
        ChatSdk.initSdk(this, "", "");
    }

    private String versionName = "";
    private String packageName = "";

    /**
     * The version name is loaded lazily on the first call. If the lookup failed, the field stays
     * empty and the next call tries again.
     */
    public String getVersionName() {
        if (StringUtils.isEmpty(versionName)) {
            loadVersionName();
        }
        return versionName;
    }

    /**
     * Any exception from the package lookup is swallowed, which leaves versionName unchanged.
     */
    private void loadVersionName() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
    }


    private void initUmengAndPush() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        try {
            Log.e(TAG, "PushManager.init");
            // The token callback stores the token in the static deviceToken field. Until the
            // callback fires, deviceToken keeps its initial value.
            PushManager.init(this, new PushManager.TokenCallback() {
                @Override
                public void onToken(int status, String token) {
                    Log.e(TAG, "token" + token);
                    deviceToken = token;
                }
            });
            // The debug flag and the notification handler are set on the shared instance after
            // init.
            PushManager.getInstance().setDebug(true);
            PushManager.getInstance().setNotificationHandler(new PushNotificationHandler());
        } catch (Throwable e) {
        }
    }

}
