/*
 * Hosts the community tab: a MagicIndicator strip over a ViewPager, both handed to the presenter,
 * which fills and links them. The page content is reloaded through presenter.loadAll each time the
 * fragment is un-hidden and each time an event is posted under COMMUNITY_ITEM on rxManager. The
 * top view is set as the status bar title bar in initStatusBar and again on every un-hide.
 */
package com.valrovex.topten.ui.community.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.event.CommunityItemEvent;
import com.valrovex.topten.ui.community.contract.CommunityContract;
import com.valrovex.topten.ui.community.model.CommunityModel;
import com.valrovex.topten.ui.community.presenter.CommunityPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.functions.Action1;

/**
 * @description: 社区Fragment
 */

public class CommunityFragment extends BaseFragment<CommunityPresenter, CommunityModel> implements CommunityContract.CommunityView {
    private static final String TAG = CommunityFragment.class.getSimpleName();

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.mi_view)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            immersionBar.titleBar(topView).init();
        }
        // The null check skips the reload while no presenter exists.
        if (!hidden && presenter != null) {
            presenter.loadAll();
        }
    }

    @Override
    public void initPresenter() {
        // Wires this fragment and its model into the presenter, which the later bindViews and
        // loadAll calls depend on.
        presenter.attach(this, model);
    }

    @Override
    protected void initView() {
        // The presenter receives the indicator, the pager and this fragment, so it can build the
        // tabs and pages itself.
        presenter.bindViews(magicIndicator, viewPager, this);
        // Anything posted under COMMUNITY_ITEM must be a CommunityItemEvent, or the cast in call throws.
        // A null event causes no reload.
        rxManager.on("COMMUNITY_ITEM", new Action1() {

            @Override
            public void call(Object o) {
                onItemEvent((CommunityItemEvent) o);

            }

            public void onItemEvent(CommunityItemEvent event) {
                // Logs at error level on every event, even a null one.
                Log.e(TAG, "call");
                if (event!=null){
                    if (presenter!=null){
                        presenter.loadAll();
                    }
                }
            }
        });
    }
}
