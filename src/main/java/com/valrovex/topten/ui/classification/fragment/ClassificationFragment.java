package com.valrovex.topten.ui.classification.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.model.MessageNumEvent;
import com.valrovex.topten.ui.classification.presenter.ClassificationPresenter;
import com.valrovex.topten.ui.classification.contract.ClassificationContract;
import com.valrovex.topten.ui.classification.model.ClassificationModel;
import com.valrovex.topten.ui.home.activity.GeneralSearchActivity;
import com.valrovex.topten.ui.systemmessage.activity.SystemMessageActivity;
import com.valrovex.topten.utils.AppStateUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.functions.Action1;

/**
 * Category tab. The presenter drives the indicator and both lists. This class handles search, the
 * message entry and the unread badge.
 */
public class ClassificationFragment extends BaseFragment<ClassificationPresenter, ClassificationModel> implements ClassificationContract.ClassificationView {

    @BindView(R.id.mi_view)
    MagicIndicator magicIndicator;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tvUnRead)
    TextView tvUnRead;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter may not exist yet when this fires, so it is null-checked. On each reshow
        // it is only asked to load if nothing is loaded yet.
        if (!hidden && presenter != null) {
            presenter.loadIfEmpty();
        }
        // The fragment is shown and hidden rather than recreated, so the status bar setup is
        // reapplied on each reshow.
        if (!hidden) immersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected void initView() {
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        // The right list is a three-column grid.
        rvRight.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The presenter receives the views themselves; this fragment only sets their layout
        // managers.
        presenter.bindViews(magicIndicator, rvLeft, rvRight);
        updateUnreadCount();
        initEvent();
    }
    /**
     * The badge shows the unread count the home tab stored when it is positive and is hidden otherwise. tvUnRead
     * is null-checked because an event can arrive after unbind has cleared it.
     */
    private void updateUnreadCount() {
        if (AppStateUtils.getStoredNumber()>0){
            if(tvUnRead != null) {
                tvUnRead.setVisibility(View.VISIBLE);
                tvUnRead.setText(AppStateUtils.getStoredNumber() + "");
            }
        }else{
            if(tvUnRead != null) {
                tvUnRead.setVisibility(View.GONE);
            }
        }
    }
    private void initEvent() {
        tvSearch.setText("后台默认搜索商品名称");

        // refresh the unread badge whenever a message count event arrives
        rxManager.on("MSG_NUM", new Action1<MessageNumEvent>() {
            @Override
            public void call(MessageNumEvent msgBean) {
                // Null events are ignored. The event's content is never read; it only triggers a
                // fresh read of the count.
                if (msgBean!=null){
                    Log.e("initEvent","initEvent");
                    updateUnreadCount();
                }
            }
        });
    }
    @OnClick({R.id.view_search, R.id.view_news})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_search:
                GeneralSearchActivity.start(getActivity(),0);
                break;
            case R.id.view_news:
                // The message screen requires login. If the check returns false, the click ends
                // here.
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                SystemMessageActivity.start(getActivity());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification;
    }
}
