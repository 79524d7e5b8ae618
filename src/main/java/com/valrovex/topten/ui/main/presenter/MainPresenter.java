/*
 * Drives the main screen. It builds a five-item bottom navigation bar, switches among five
 * fragments by hiding all of them and showing one, and runs the network requests the screen needs,
 * passing results to the view or to static app state. restoreState reads the activity field, which
 * only bindIndicator sets, so bindIndicator must run first. showFragment needs the five fragments
 * that restoreState creates or finds. Each request goes through model, is added to rxManager and
 * reports to an anonymous callback. onCreate starts the version check, and bindIndicator starts
 * the advertisement popup and the home-data request.
 */
package com.valrovex.topten.ui.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.api.UrlConfig;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.AdvAdvListBean;
import com.valrovex.topten.bean.AppBasicGetBean;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.NewUserNotice;
import com.valrovex.topten.bean.VersionGetapkBean;
import com.valrovex.topten.chat.ChatSdk;
import com.valrovex.topten.popup.HomeAdvertisementPopup;
import com.valrovex.topten.ui.classification.fragment.ClassificationFragment;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.community.fragment.CommunityFragment;
import com.valrovex.topten.ui.home.PopupView.MainMessagePopup;
import com.valrovex.topten.ui.home.activity.AdDetailsActivity;
import com.valrovex.topten.ui.home.bean.PlatformBean;
import com.valrovex.topten.ui.home.fragment.HomeFragment;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.main.bean.NoticeData;
import com.valrovex.topten.ui.main.contract.MainContract;
import com.valrovex.topten.ui.me.fragment.MeFragment;
import com.valrovex.topten.ui.shoppingcart.fragment.ShoppingCartFragment;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import rx.Observer;

/**
 * <p>Description: 主界面Presenter</p>
 */
public class MainPresenter extends MainContract.Presenter {

    /**
     * The five fragments share one container. restoreState creates them or finds them by tag, and
     * showFragment hides all five, so none may be null when it runs.
     */
    private ClassificationFragment classificationFragment;
    public HomeFragment homeFragment;
    private CommunityFragment communityFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private MeFragment meFragment;

    private MagicIndicator indicator;
    private MainActivity activity;
    private CommonNavigator navigator;
    /**
     * Navigation items in tab order. An item's index in this list is the index passed to
     * showFragment and checked in the click listener, where 3 and 4 need login.
     */
    private List<ButtonBean> buttons = new ArrayList<>();
    /**
     * Once attachMagicIndicator links it to the indicator, handlePageSelected on this helper moves
     * the highlighted tab.
     */
    private net.lucode.hackware.magicindicator.FragmentContainerHelper navigatorHelper = new net.lucode.hackware.magicindicator.FragmentContainerHelper();

    /**
     * Set true when the user cancels the notice popup. While it is false, every switch to the home
     * tab requests the notice list again through loadUserNotice.
     */
    private boolean homeDataLoaded = false;
    public boolean isFirstLoad = true;

    /**
     * Full image addresses built from the advertisement list in loadOrders, in the same order as
     * advList, and handed to the popup.
     */
    private List<String> advImages = new ArrayList<>();
    private List<AdvAdvListBean> advList = new ArrayList<>();

    /**
     * 获取app版本号
     */
    public static String getVersionName(Context context) {
        // Returns an empty string if the package lookup fails, and onCreate then sends that value
        // to the version check.
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return version;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The version check starts when the presenter is created, before any indicator is bound.
        // Its result reaches view.showVersion only when the returned code is 1.
        loadInformation(getVersionName(AppApplication.getInstance()));
    }

    @Override
    public void bindIndicator(MagicIndicator magicIndicator, MainActivity activity, int position) {
        indicator = magicIndicator;
        this.activity = activity;
        initBanner();
        // Passing false selects tab 0 without a smooth transition, so the first tab appears
        // highlighted from the start.
        navigatorHelper.handlePageSelected(0, false);
        onAttach();

        // 加载广告弹窗
        loadOrders();
        // 加载home数据
        loadHomeData();
    }

    /**
     * 恢复状态
     *
     * @param savedInstanceState 保存的信息
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // A non-null bundle means the FragmentManager has already re-created the fragments, so
        // they are found by tag instead of being added again on top of each other. The tags must
        // match those used in the add calls exactly, including "shoppingcartFragment".
        if (savedInstanceState != null) {
            // 恢复
            homeFragment = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
            classificationFragment = (ClassificationFragment) activity.getSupportFragmentManager().findFragmentByTag("classificationFragment");
            communityFragment = (CommunityFragment) activity.getSupportFragmentManager().findFragmentByTag("communityFragment");
            shoppingCartFragment = (ShoppingCartFragment) activity.getSupportFragmentManager().findFragmentByTag("shoppingcartFragment");
            meFragment = (MeFragment) activity.getSupportFragmentManager().findFragmentByTag("meFragment");

        } else {
            // 重建
            homeFragment = new HomeFragment();
            classificationFragment = new ClassificationFragment();
            communityFragment = new CommunityFragment();
            shoppingCartFragment = new ShoppingCartFragment();
            meFragment = new MeFragment();

            ft.add(R.id.fragment_container, homeFragment, "homeFragment");
            ft.add(R.id.fragment_container, classificationFragment, "classificationFragment");
            ft.add(R.id.fragment_container, communityFragment, "communityFragment");
            ft.add(R.id.fragment_container, shoppingCartFragment, "shoppingcartFragment");
            ft.add(R.id.fragment_container, meFragment, "meFragment");
        }

        // Transactions run in the order they are committed, so the hide and show queued by
        // showFragment act on the fragments this transaction adds.
        ft.commit();
        showFragment(0);
    }

    //首页消息弹窗
    private MainMessagePopup messagePopup;

    public void showMessagePopup(ArrayList<NoticeData.NoticeItem> list) {
        // The popup lists the given notices. Confirming one passes it to view.showOrderItem, and
        // cancelling sets homeDataLoaded so the home tab stops requesting notices again.
        messagePopup = new MainMessagePopup(context);
        messagePopup.videos = list;

        messagePopup.setToggleClickListener(new MainMessagePopup.MainMessageToggleListener() {
            @Override
            public void onConfirm(NoticeData.NoticeItem item) {
                view.showOrderItem(item);
            }

            @Override
            public void onCancel() {
                homeDataLoaded = true;
            }
        });
        // Touching outside does not close the popup, so the user must confirm or cancel, and only
        // cancel stops further notice requests.
        new com.lxj.xpopup.XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(messagePopup)
                .show();
    }

    public void setMessageList(ArrayList<NoticeData.NoticeItem> data) {
        showMessagePopup(data);
    }


    @Override
    public void loadAppConfig() {
        // The basic configuration is saved only when the response reports success, so a failure
        // leaves the stored configuration as it was.
        rxManager.add(model.fetchAppBasic()
                .subscribe(new ResultCallback<AppBasicGetBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<AppBasicGetBean> model) {
                        super.onSuccess(model);
                        if (model.success()) {
                            AppStateUtils.saveAppBasic(model.data);
                        }
                    }
                }));
    }

    /**
     * 加载用户信息
     */
    @Override
    public void loadAdvertisements() {
        // 判断是否登陆
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            // An empty session id is treated as logged out, and nothing is requested.
            return;
        }
        // On success, the user's information is saved and wallet and profile events are posted. On
        // a failed response, the session is reset while its token is kept, and an app-basic event
        // is posted with true.
        rxManager.add(model.fetchInformation(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<InformationBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<InformationBean> respose) {
                        super.onSuccess(respose);
                        if (respose.success()) {
                            AppStateUtils.saveUserInformation(respose.data);
                            AppStateUtils.postWalletPriceEvent();
                            AppStateUtils.postMeEvent();
                        } else {
                            AppStateUtils.resetSessionKeepToken();
                            AppStateUtils.postAppBasicEvent(true);
                        }
                    }
                }));
    }

    /**
     * 加载首页广告并弹窗显示
     */
    @Override
    public void loadOrders() {
        // Requests the advertisement list with argument 1. A successful non-empty result fills
        // advList and advImages in the same order, so a popup position maps to the matching bean.
        rxManager.add(model.fetchAdvList(1)
                .subscribe(new ResultCallback<List<AdvAdvListBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<AdvAdvListBean>> respese) {
                        super.onSuccess(respese);
                        if (respese.success()) {
                            if (respese.data != null && respese.data.size() > 0) {
                                setAdvList(respese.data);
                                for (int i = 0; i < respese.data.size(); i++) {
                                    advImages.add(AppStateUtils.getFullImageUrl(respese.data.get(i).getImage()));
                                }
                                HomeAdvertisementPopup popup = new HomeAdvertisementPopup(context, advImages, new HomeAdvertisementPopup.OnBannerItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        if (advList != null && advList.size() > 0) {
                                            // Type 0 opens the advertisement detail page with its
                                            // image and content. Any other type opens the goods
                                            // page by goods id. The context is cast to Activity
                                            // for both starts.
                                            AdvAdvListBean bean = advList.get(position);
                                            if (bean.getType() == 0) {
                                                AdDetailsActivity.start((Activity) context, bean.getImage(), bean.getContent());
                                            } else {
                                                CommodityDetailsActivity.start((Activity) context, bean.getGoods_id());
                                            }
                                        }
                                    }
                                });
                                new com.lxj.xpopup.XPopup.Builder(context)
                                        .asCustom(popup)
                                        .show();
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadInformation(String versionCode) {
        // A raw Observer is used, so onNext casts each item to VersionGetapkBean. Errors are only
        // printed, and the view is not told about them.
        rxManager.add(model.fetchVersion(versionCode).subscribe(new Observer() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                handleVersion((VersionGetapkBean) o);
            }

        }));
    }

    @Override
    public void onTabSelected(int position) {
        // 判断是否登陆
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            LogUtils.logDebug("用户未登陆，不请求信息消息");
            return;
        }
        if (newUserNoticeRequested) {
            return;
        }
        // The flag is set before the request is sent and is not reset in this class, so at most
        // one new-user notice request is made per presenter, whichever tab is chosen. The
        // logged-out check comes first, so a user who logs in later can still trigger the request.
        // The tab position is sent as the type.
        newUserNoticeRequested = true;
        LogUtils.logDebug("请求新人消息type=" + position);
        rxManager.add(model.fetchNewUserNotice(position)
                .subscribe(new ResultCallback<NewUserNotice>(context, false) {
                    @Override
                    public void onSuccess(BaseRespose<NewUserNotice> respose) {
                        // The response reaches the view whether or not it reports success.
                        view.showNewUserNotice(respose);
                    }
                }));
    }

    @Override
    public void loadUserNotice() {
        rxManager.add(model.fetchOrderList()
                .subscribe(new ResultCallback<NoticeData>(context, false) {
                    @Override
                    public void onSuccess(BaseRespose<NoticeData> respose) {
                        view.showOrderList(respose);
                    }
                }));
    }

    /**
     * 请求Home页面数据
     */
    @Override
    public void loadHomeData() {
        rxManager.add(model.fetchHomeBean()
                .subscribe(new ResultCallback<PlatformBean>(context, false) {
                    @Override
                    public void onSuccess(BaseRespose<PlatformBean> respose) {
                        // The data is stored statically only when the response succeeded, and it
                        // is overwritten by each successful response.
                        if (respose.success()) {
                            UrlConfig.cachedBean = respose.data;
                        }
                    }
                }));
    }

    private boolean flagT = false;

    private void handleVersion(VersionGetapkBean bean) {
        // Only code 1 shows the update prompt, and every other code is ignored.
        if (bean.getCode() == 1) {
            view.showVersion(bean);
        }
    }

    private boolean newUserNoticeRequested = false;

    /**
     * 初始化底部导航
     */
    private void initBanner() {
        // The string array needs at least five entries, in the order home, classification,
        // community, cart, me. Fewer entries make textList.get throw.
        String[] mainBanner = context.getResources().getStringArray(R.array.main_banner);
        List<String> textList = Arrays.asList(mainBanner);

        buttons.add(new ButtonBean(0, R.drawable.main_banner_home_selector, textList.get(0), ""));
        buttons.add(new ButtonBean(1, R.drawable.main_banner_classification_selector, textList.get(1), ""));
        buttons.add(new ButtonBean(2, R.drawable.main_banner_community_selector, textList.get(2), ""));
        buttons.add(new ButtonBean(3, R.drawable.main_banner_shoppingcart_selector, textList.get(3), ""));
        buttons.add(new ButtonBean(4, R.drawable.main_banner_me_selector, textList.get(4), ""));

        indicator.setBackgroundColor(Color.WHITE);
        navigator = new CommonNavigator(context);
        // Adjust mode spreads the five items evenly across the bar's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return buttons == null ? 0 : buttons.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // 每个导航项的自定义布局
                View view = LayoutInflater.from(context).inflate(R.layout.main_banner_layout, null);
                final ImageView iv = view.findViewById(R.id.iv_tab_icon);
                final TextView tv = view.findViewById(R.id.tv_tab_name);
                final TextView count = view.findViewById(R.id.tv_tab_count);
                iv.setImageResource(buttons.get(index).getIcon());
                tv.setText(TextUtils.isEmpty(buttons.get(index).getTitle()) ? "" : buttons.get(index).getTitle());
                // The badge shows the count itself up to 99 and "99+" above that. For example, 7
                // shows "7" and 150 shows "99+". A count of zero or less hides the badge.
                if (buttons.get(index).getCoun() > 0) {
                    String countString = "";
                    if (buttons.get(index).getCoun() <= 99) {
                        countString = "" + buttons.get(index).getCoun();
                    } else {
                        countString = "99+";
                    }
                    count.setText(countString);
                    count.setVisibility(View.VISIBLE);
                } else {
                    count.setText("");
                    count.setVisibility(View.GONE);
                }
                // 检测选中和非选中变化
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selection changes only the text colour, red when selected and black
                        // otherwise. The icon's selected state is set in onEnter and onLeave, so
                        // its selector drawable switches with the tab.
                        tv.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        iv.setSelected(false);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        iv.setSelected(true);
                    }
                });
                titleView.setContentView(view);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cart (3) and me (4) need login. If checkLoginOrRedirect returns false,
                        // the click is dropped and the selection does not change.
                        if (index == 3 || index == 4) {
                            // 购物车fragment和我的fragment需要登录才可访问
                            boolean res = AppStateUtils.checkLoginOrRedirect();
                            if (!res) {
                                return;
                            }
                        }
                        // The highlight moves first, then the fragment is shown, then the one-time
                        // new-user notice request is tried.
                        navigatorHelper.handlePageSelected(index);
                        showFragment(index);
                        onTabSelected(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn under the items, so selection shows only through the
                // icon and text state.
                return null;
            }
        });
        indicator.setNavigator(navigator);
        // Linking the helper to the indicator lets handlePageSelected drive the selection for both
        // clicks and selectTab.
        navigatorHelper.attachMagicIndicator(indicator);
    }

    /**
     * 选择Fragment
     *
     * @param index 位置
     */
    public void selectTab(int index) {
        // Unlike a click, this skips the login check for tabs 3 and 4 and does not attempt the
        // new-user notice request.
        navigatorHelper.handlePageSelected(index);
        showFragment(index);

    }

    public void refreshHome() {
        if (homeFragment != null) {
            // Does nothing until restoreState has created or found the home fragment.
            homeFragment.scrollToTop();
        }
    }

    public void onAttach() {

    }

    public void reportUserInfo() {
        // Only a user with a non-empty session id is signed in to ChatSdk, with the numeric user
        // id turned into a string and 0 as the third argument.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            return;
        }
        // 设置用户信息
        String userid = "" + AppStateUtils.getUserId();
        String nickname = AppStateUtils.getNickname();

        ChatSdk.login(userid, nickname, 0);
    }

    public void uploadData() {
        // With no session id, ChatSdk is not called at all.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            return;
        }

        // 退出登陆
        ChatSdk.logout();
    }


    private void showFragment(int position) {
        // All five fragments are hidden first and at most one is shown, so an index outside 0 to 4
        // leaves the container blank.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // 隐藏
        ft.hide(homeFragment);
        ft.hide(classificationFragment);
        ft.hide(communityFragment);
        ft.hide(shoppingCartFragment);
        ft.hide(meFragment);


        switch (position) {
            case 0:
                ft.show(homeFragment);
                // Each time home is shown, the notice list is fetched again until the user cancels
                // the popup.
                if (!homeDataLoaded) {
                    // 请求首页消息
                    loadUserNotice();
                }
                break;
            case 1:
                ft.show(classificationFragment);
                break;
            case 2:
                ft.show(communityFragment);
                break;
            case 3:
                ft.show(shoppingCartFragment);
                break;
            case 4:
                ft.show(meFragment);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets a switch run after the activity has saved its state, but
        // such a switch is not kept in the saved state.
        ft.commitAllowingStateLoss();
    }

    public void setAdvList(List<AdvAdvListBean> advList) {
        // Replaces the list reference that the popup click handler indexes, and the list is not
        // copied.
        this.advList = advList;
    }
}
