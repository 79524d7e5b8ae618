/*
 * Hosts the tabbed main screen. The presenter builds the MagicIndicator tabs, and this activity
 * answers the presenter's callbacks: the update check, the new-user notice and the notice popup.
 * It also reacts to app-wide events, through rxManager keys registered in initView and through an
 * EventBus Integer subscriber registered in onCreate and unregistered in onDestroy. Each resume
 * reloads ads, reports user info and consumes one-shot flags kept on AppApplication that open a
 * web page or the coupon center. Static start helpers let other screens open it, optionally with a
 * goods id in the "openpage" extra whose details screen then opens on top.
 */
package com.valrovex.topten.ui.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.holder.IntHolder;
import com.valrovex.common.manager.AppManager;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.NewUserNotice;
import com.valrovex.topten.bean.VersionGetapkBean;
import com.valrovex.topten.dialog.NewUserDialog;
import com.valrovex.topten.model.ActiveState;
import com.valrovex.topten.model.CountState;
import com.valrovex.topten.model.FlagHolder;
import com.valrovex.topten.event.LoginEvent;
import com.valrovex.topten.model.SelectedState;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.login.activity.LoginActivity;
import com.valrovex.topten.ui.main.bean.NoticeData;
import com.valrovex.topten.ui.main.contract.MainContract;
import com.valrovex.topten.ui.main.model.MainModel;
import com.valrovex.topten.ui.main.presenter.MainPresenter;
import com.valrovex.topten.ui.personalinformation.activity.CommonWebViewActivity;
import com.valrovex.topten.ui.personalinformation.activity.ExchangeCouponCenterActivity;
import com.valrovex.topten.utils.ActivityUtils;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.LogUtils;
import com.valrovex.topten.utils.stepcount.StepService;

import java.io.File;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View2 {

    /**
     * Static, so every MainActivity instance and any other class share one value; onDestroy sets
     * it back to 2.
     */
    public static int currentTab = 2;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Rebuilt by showVersion each time the server version differs, and used only to build and show
     * that prompt.
     */
    AlertDialog.Builder updateDialog;
    /**
     * Created in initView; showVersion and the storage branch of onRequestPermissionsResult both
     * call it, so neither may run before initView.
     */
    UpdateStarter apkDownloader;
    /**
     * Empty until the user confirms an update; it is set before the first download request so the
     * permission callback can request the same url again.
     */
    public String pendingUrl = "";
    PackageInfo packageInfo;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The id travels as the "openpage" extra; initView opens goods details only when it is a
     * non-empty, all-digit string.
     */
    public static void startWithPage(Activity activity, String p_id) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("openpage", p_id);
        activity.startActivity(intent);
    }

    /**
     * Main starts first and the goods details second from the same caller, so details end up above
     * Main; the id is not put on Main's intent.
     */
    public static void startWithCommodity(Activity activity, int id) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        CommodityDetailsActivity.start(activity, id);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 101 belongs to the scanner, which the home fragment's scanner starts only on a
        // grant; an empty grantResults array, as when the request is interrupted, counts as a
        // denial.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 摄像头权限已申请成功，可以拍照
                presenter.homeFragment.scanner.startScan();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == UpdateStarter.PERMISSION_REQUEST_CODE) {
            // The storage grant the update asked for: the download of the kept url starts now.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                apkDownloader.requestDownload(pendingUrl);
            }
        }
        // The base class still sees every result, after the local handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is looked at; request code 1 carries the
        // scanned text under the SCAN_RESULT extra, which the toast shows.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                String url = data.getStringExtra("SCAN_RESULT");

                File files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/facenew1.png");
                Bitmap bm = BitmapFactory.decodeFile(files.getAbsolutePath());
                Toast.makeText(this, "asdasdfas:" + url, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * A zero angle or a null bitmap comes back untouched. Otherwise the bitmap is redrawn through
     * a rotation matrix; e.g. a 100x50 bitmap turned 90 degrees comes back 50x100. When a new
     * bitmap is made the input is recycled, so callers must keep only the returned one. If memory
     * runs out the error is swallowed and the original, unrotated bitmap is returned.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        if (rotate == 0) {
            return bitmap;
        }
        if (rotate == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.setRotate(rotate, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        try {
            Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (bitmap != newBm) {
                bitmap.recycle();
                bitmap = newBm;
            }
        } catch (OutOfMemoryError e) {

        }
        return bitmap;
    }

    public static void startClearTop(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist once super.onCreate returns, since it is used at once to
        // restore saved state.
        this.presenter.restoreState(savedInstanceState);
        // Pairs with the unregister in onDestroy; it lets onPageSelected receive Integer events.
        EventBus.getDefault().register(this);
        ActivityUtils.init(this);
        StepService.start(this);

    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {

        presenter.bindIndicator(magicIndicator, this, 1);
        // A tapped splash ad names the goods it shows; its details open over the tabs.
        String page = getIntent().getStringExtra("openpage");
        // isDigitsOnly keeps letters away from parseInt; e.g. "42" opens details for goods 42,
        // while "abc" or a missing extra does nothing.
        if (!TextUtils.isEmpty(page) && TextUtils.isDigitsOnly(page)) {
            CommodityDetailsActivity.start(this, Integer.parseInt(page));
        }

        // Must exist before any update dialog or permission result can use it.
        apkDownloader = new UpdateStarter(this);
        registerEvents();
    }

    @Override
    protected void onRestart() {
        super.onRestart();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so ads reload and user info is reported each
        // time the screen returns.
        if (presenter != null) {
            presenter.loadAdvertisements();
            presenter.reportUserInfo();
        }

        // One-shot flag on the application: it is cleared before the page opens, so returning to
        // this screen does not open it again.
        if (AppApplication.clipboardChecked) {
            AppApplication.clipboardChecked = false;
            String link = "https://www.store.example/h5/#/taskBusiness?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=2&device=app";

            CommonWebViewActivity.start((Activity) context, "推广商家", link);

        }

        // Another one-shot value on the application: "1" opens the coupon-exchange screen and is
        // reset to empty so it fires once; any other value is left as it is.
        String pendingText = AppApplication.getInstance().pendingText;
        switch (pendingText){
            case "1":
                //如果有优惠券兑换
                ExchangeCouponCenterActivity.start((Activity) context);
                AppApplication.getInstance().pendingText = "";
                break;
        }

    }

    @Override
    public void showNewUserNotice(BaseRespose<NewUserNotice> respose) {
        // Nothing is shown when the response carries no data.
        if (respose.data == null) return;
        NewUserDialog.showNewUserDialog(context, respose.data);
    }

    @Override
    public void showOrderList(final BaseRespose<NoticeData> respose) {
        // A logged-out user or a failed request gets no notices.
        if (!respose.success() || respose.data == null) return;
        ArrayList<NoticeData.NoticeItem> list = new ArrayList<>();
        ArrayList<NoticeData.NoticeItem> desList = new ArrayList<>();

        ArrayList<NoticeData.NoticeItem> sysList = (ArrayList<NoticeData.NoticeItem>) respose.data.getSysNotice();
        //如果有新通知的话
        if (!(respose.data.getNewNotice() instanceof String)) {
            ArrayList newList = (ArrayList) respose.data.getNewNotice();
            for (int i = 0; i < newList.size(); i++) {
                Gson gson = new Gson();
                String json = gson.toJson(newList.get(i));
                NoticeData.NoticeItem item = gson.fromJson(json, NoticeData.NoticeItem.class);
                list.add(item);
            }
        }

        // New notices come before system ones, and only the first five of the merged list are
        // kept; e.g. 3 new and 4 system notices give the 3 new plus the first 2 system ones.
        list.addAll(sysList);
        for (int i = 0; i < list.size(); i++) {
            if (i < 5) {
                desList.add(list.get(i));
            }
        }

        if (desList.size() == 0) return;
        presenter.showMessagePopup(desList);
    }

    @Override
    public void showOrderItem(NoticeData.NoticeItem item) {
        // The link carries the notice id and the current session id and opens in the shared web
        // view screen.
        String link = "https://www.store.example/h5/#/desc?id=" + item.getId() + "&sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=2";
        LogUtils.logDebug("跳转详情:" + item.getId());
        CommonWebViewActivity.start((Activity) context, "查看详情", link);
    }

    /**
     * Subscribes each rxManager key to a handler that casts the payload to the type that key
     * carries; a payload of another type makes the cast throw. Called once, from initView.
     */
    private void registerEvents() {
        rxManager.on("LANGUAGE", new Action1() {
            @Override
            public void call(Object o) {
                IntHolder holder = (IntHolder) o;
                handleLanguage(holder);
            }

            public void handleLanguage(IntHolder holder) {
            }
        });

        rxManager.on("SWITCH_VIEW", new Action1() {
            @Override
            public void call(Object o) {
                CountState countState = (CountState) o;
                handleSwitchView(countState);
            }

            public void handleSwitchView(CountState countState) {
                // The count selects the tab; an enabled state also refreshes the home content.
                if (countState != null && presenter != null) {
                    presenter.selectTab(countState.getCount());
                    if (countState.isEnabled()) {
                        presenter.refreshHome();
                    }
                }
            }
        });

        rxManager.on("START_LOGIN", new Action1() {
            @Override
            public void call(Object o) {
                ActiveState activeState = (ActiveState) o;
                handleStartLogin(activeState);
            }

            public void handleStartLogin(ActiveState activeState) {
                // Only a non-null, active state opens the login screen.
                if (activeState != null && activeState.isActive()) {
                    goToLogin();
                }
            }
        });

        rxManager.on("USER_INFORMATION", new Action1() {
            @Override
            public void call(Object o) {
                SelectedState selected = (SelectedState) o;
                handleUserInformation(selected);
            }

            public void handleUserInformation(SelectedState selected) {
                // A selected state reloads the ads, as onResume does.
                if (selected.isSelected() && presenter != null) {
                    presenter.loadAdvertisements();
                }
            }
        });

        rxManager.on("APP_BASIC", new Action1() {
            @Override
            public void call(Object o) {
                FlagHolder flagHolder = (FlagHolder) o;
                handleAppBasic(flagHolder);
            }

            public void handleAppBasic(FlagHolder flagHolder) {
                // An enabled flag makes the presenter reload the app configuration.
                if (flagHolder.isEnabled() && presenter != null) {
                    presenter.loadAppConfig();
                }
            }
        });

        rxManager.on("LOGIN", new Action1() {
            @Override
            public void call(Object o) {
                LoginEvent event = (LoginEvent) o;
                handleLogin(event);
            }

            public void handleLogin(LoginEvent event) {
                // Any non-null login event sets isFirstLoad on the presenter to true.
                if (event != null && presenter != null) {
                    presenter.isFirstLoad = true;
                }
            }
        });
    }

    /**
     * Receives every Integer posted to the default EventBus; only 0 to 4 select a tab, so e.g. 5
     * or -1 is ignored.
     */
    @Subscribe
    public void onPageSelected(Integer _position) {
        if (_position > 4 || _position < 0) return;
        presenter.selectTab(_position);
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;

    private void goToLogin() {
        LoginActivity.start(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-back exit: a press more than 2000 ms after the last hint shows the hint again and
        // records the time, while a press within 2000 ms exits the app. E.g. a hint at 10000 ms,
        // then a press at 11500 exits, but a press at 12500 shows the hint again. Both paths
        // consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long _currentTimeMillis = System.currentTimeMillis();
            if (_currentTimeMillis - lastBackPressTime > 2000) {
                showToast(R.string.exit_again);
                lastBackPressTime = _currentTimeMillis;
                return true;
            } else {
                AppManager.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Data is uploaded while the presenter is still usable, before super.onDestroy runs.
        if (presenter != null) {
            presenter.uploadData();
        }
        currentTab = 2;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showVersion(final VersionGetapkBean versionBean) {
        //服务器版本与当前应用版本不同时提示更新

        MainPresenter mainPresenter = (MainPresenter) this.presenter;
        // A plain string comparison: any difference from the server version, higher or lower,
        // shows the prompt; e.g. local "1.2" against server 1.3 prompts, while equal strings do
        // nothing.
        String version = mainPresenter.getVersionName(AppApplication.getContext());
        if (!version.equals(String.valueOf(versionBean.getData().getVersion()))) {
            updateDialog = new AlertDialog.Builder(context);
            updateDialog.setTitle(versionBean.getData().getVersion() + "  " + versionBean.getData().getDes());
            updateDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Stored before the request so that a later storage grant can start the same
                    // download.
                    pendingUrl = versionBean.getData().getUrl();
                    apkDownloader.requestDownload(pendingUrl);
                }
            });

            // Status 0 gives a cancelable dialog whose cancel button only shows a toast. Any other
            // value gives a dialog with no cancel button that the back key cannot dismiss.
            if (versionBean.getData().getCompulsoryStatus() == 0) {
                updateDialog.setCancelable(true);
                /**不强制更新**/
                updateDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.showLong("已取消");

                    }
                });
            } else {
                /**强制更新**/
                updateDialog.setCancelable(false);
            }
            updateDialog.show();

        }


    }

    /**
     * Puts the current primary clip back and then clears the text; any exception from either call
     * is swallowed, so the clipboard may stay as it was.
     */
    public void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                clipboardManager.setText(null);
            } catch (Exception e) {
            }
        }
    }
}
