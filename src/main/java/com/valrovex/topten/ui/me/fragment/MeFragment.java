/*
 * Shows the personal centre tab: avatar, nickname, sex icon, phone, collection, coupon, integral,
 * wallet and coin values, two grids built by the presenter, and an unread badge. Every header
 * value is read from the AppStateUtils cache rather than requested here. refreshUserInfo copies
 * that cache into the views and hands five order status counts to the presenter. It runs when the
 * fragment is shown again and when a RefreshEvent arrives, while the badge follows MSG_NUM events.
 */
package com.valrovex.topten.ui.me.fragment;

import android.annotation.SuppressLint;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.bumptech.glide.Glide;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.chat.ChatSdk;
import com.valrovex.topten.model.RefreshEvent;
import com.valrovex.topten.model.MessageNumEvent;
import com.valrovex.topten.ui.me.contract.MeContract;
import com.valrovex.topten.ui.me.model.MeModel;
import com.valrovex.topten.ui.me.presenter.MePresenter;
import com.valrovex.topten.ui.order.activity.MyOrderActivity;
import com.valrovex.topten.ui.personalinformation.activity.CollectionActivity;
import com.valrovex.topten.ui.personalinformation.activity.CommonWebViewActivity;
import com.valrovex.topten.ui.personalinformation.activity.CouponActivity;
import com.valrovex.topten.ui.personalinformation.activity.IntegralActivity;
import com.valrovex.topten.ui.personalinformation.activity.PersonalInformationActivity;
import com.valrovex.topten.ui.personalinformation.wallet.activity.MyWalletActivity;
import com.valrovex.topten.ui.systemmessage.activity.SystemMessageActivity;
import com.valrovex.topten.utils.AppStateUtils;

import rx.functions.Action1;

/**
 * Silences Android lint's ValidFragment check for this class.
 */
@SuppressLint("ValidFragment")
public class MeFragment extends BaseFragment<MePresenter, MeModel> implements MeContract.MeView {

    @BindView(R.id.iv_header)
    RCImageView ivHeader;
    @BindView(R.id.rv_order_list)
    MyRecyclerView rvOrderList;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;


    @BindView(R.id.tvCoin)
    TextView tvCoin;


    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;

    @BindView(R.id.nsv_view)
    NestedScrollView nsv_view;
    @BindView(R.id.top_view)
    View topView;
    /**
     * Unread badge, visible only while the stored count is above zero; unbind sets it to null,
     * which refreshUnreadCount checks for.
     */
    @BindView(R.id.tvUnRead)
    TextView tvUnRead;

    /**
     * Show and hide transactions land here rather than in resume, so this is where the tab
     * refreshes when it becomes visible again: it reapplies the initStatusBar setup and reloads
     * the header from the cache. Hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden){
            immersionBar.titleBar(topView)
                    .statusBarColor(R.color.transparent)
                    .init();
            refreshUserInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Applies this page's status bar settings after the base setup, with topView as the title bar.
     */
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public void initPresenter() {
        presenter.attach(this,model);
    }

    @Override
    protected void initView() {

        // Five columns; refreshUserInfo later gives the presenter five order status counts.
        rvOrderList.setLayoutManager(new MyGridLayoutManager(getContext(), 5));


        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 1));

        // Both layout managers are set before the lists go to the presenter, so it receives lists
        // that can already lay out items.
        presenter.setupViews(rvOrderList, recyclerView);


        // Subscriptions are registered before the badge is first drawn from the stored count, and
        // later changes come through MSG_NUM. initView does not call refreshUserInfo, so the
        // header is filled only by onHiddenChanged or a RefreshEvent.
        registerEvents();
        refreshUnreadCount();


    }

    /**
     * With a stored count of 3, the badge is shown with the text 3; with 0 or below it is set to
     * GONE so it takes no space. The null checks skip the update once the view is unbound.
     */
    private void refreshUnreadCount() {
        if (AppStateUtils.getStoredNumber() > 0) {
            if (tvUnRead != null) {
                tvUnRead.setVisibility(View.VISIBLE);
                tvUnRead.setText(AppStateUtils.getStoredNumber() + "");
            }
        }else {
            if (tvUnRead != null) {
                tvUnRead.setVisibility(View.GONE);
            }
        }
    }

    private void registerEvents() {

        // On a RefreshEvent, reloads the header from the cache and scrolls the page back to the
        // top.
        rxManager.on("", new Action1<RefreshEvent>() {
            @Override
            public void call(RefreshEvent refreshEvent) {

                if (refreshEvent != null){

                    refreshUserInfo();
                    Log.e("initEvent","initEvent");
                    nsv_view.scrollTo(0,0);
                }


            }
        });
        // The event's content is only null-checked and the count always comes from AppStateUtils,
        // so the new count must already be stored there when the event is posted.
        rxManager.on("MSG_NUM", new Action1<MessageNumEvent>() {
            @Override
            public void call(MessageNumEvent refreshEvent) {

                if (refreshEvent != null){

                    Log.e("initEvent","initEvent");

                    refreshUnreadCount();
                }


            }
        });


    }



    /**
     * Copies cached user state into the header views without any network call, then passes the
     * order status counts to the presenter.
     */
    private void refreshUserInfo() {
        Glide.with(this.getContext()).load(AppStateUtils.getFullImageUrl(AppStateUtils.getHead())).placeholder(R.mipmap.zwt02).into(ivHeader);
        // Sex 0 leaves the icon as it was; 2 selects e04 and any other nonzero value selects f80.
        if (AppStateUtils.getSex() != 0) {
            ivSex.setImageResource(AppStateUtils.getSex() == 2 ? R.mipmap.e04 : R.mipmap.f80);

        }
        tvName.setText(!StringUtils.isEmpty(AppStateUtils.getNickname()) ? AppStateUtils.getNickname() : "");
        tvMobile.setText(AppStateUtils.getUsername() + "");
        // Counts are floored at zero: a cached -1 shows 0 and a 7 shows 7. They pass through the
        // MeView setters so formatting stays in one place.
        setCollectionCount(AppStateUtils.getCollectionNumber() > 0 ? AppStateUtils.getCollectionNumber() : 0);
        setCouponCount(AppStateUtils.getCouponNumber() > 0 ? AppStateUtils.getCouponNumber() : 0);
        setIntegralCount(AppStateUtils.getIntegral() > 0 ? AppStateUtils.getIntegral() : 0);
        setWalletBalance(AppStateUtils.getBalance() + "");
        tvCoin.setText(AppStateUtils.getTCone() + "");

        // All five counts are set before loadOrderButtons, so the buttons are built from this
        // refresh's values.
        if (presenter != null) {
            presenter.setPendingPaymentCount(AppStateUtils.getGenerationPayment());
            presenter.setToBeReceivedCount(AppStateUtils.getGenerationTake());
            presenter.setPendingDeliveryCount(AppStateUtils.getGenerationSend());
            presenter.setToBeEvaluatedCount(AppStateUtils.getGenerationComplete());
            presenter.setCancelledCount(AppStateUtils.getGenerationCancel());
            presenter.loadOrderButtons();
        }
        presenter.refreshStatus();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }


    /**
     * Handles nine click targets, each opening another screen. MeFragment_ViewBinding gives each
     * id a debouncing listener that forwards the clicked view here, so the switch runs on its id.
     */
    @OnClick({R.id.view_news, R.id.view_personal_data, R.id.ll_collection, R.id.ll_coupon,
            R.id.ll_integral, R.id.ll_wallet, R.id.ll_order,R.id.llCoin,R.id.ivKefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivKefu:
                ChatSdk.startChat(getActivity(),"","",new ChatParamsBody());

                break;
            case R.id.llCoin:
                // Opens a web page whose page argument ends with the current session id and a
                // headerStatus=2 parameter.
                CommonWebViewActivity.start(getActivity(),"","" + AppStateUtils.getSessionId() + "&headerStatus=2");
                break;
            //消息
            case R.id.view_news:
                //消息中心
                SystemMessageActivity.start(getActivity());
                break;
            //个人资料
            case R.id.view_personal_data:
                PersonalInformationActivity.start(getActivity());
                break;
            //收藏
            case R.id.ll_collection:
                CollectionActivity.start(getActivity());
                break;
            //优惠券
            case R.id.ll_coupon:
                CouponActivity.start(getActivity());
                break;
            //积分
            case R.id.ll_integral:
                IntegralActivity.start(getActivity());
                break;
            //钱包
            case R.id.ll_wallet:
                MyWalletActivity.start(getActivity());
                break;

            case R.id.ll_order:
                MyOrderActivity.start(getActivity(),0);
                break;

        }
    }

    @Override
    public void setCollectionCount(int count) {
        tvCollection.setText(count + "");
    }

    @Override
    public void setCouponCount(int count) {
        tvCoupon.setText(count + "");
    }

    @Override
    public void setIntegralCount(int count) {
        tvIntegral.setText(count + "");
    }

    @Override
    public void setWalletBalance(String walletBalance) {
        tvWallet.setText(StringUtils.isEmpty(walletBalance) ? "0" : walletBalance);
    }
}
