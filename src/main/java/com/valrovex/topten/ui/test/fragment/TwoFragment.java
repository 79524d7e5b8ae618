/*
 * Shows a page whose only behaviour is a button that opens SideslipActivity, with topView used as
 * the title bar for the status bar styling. The initPresenter and initView hooks are left empty.
 */
package com.valrovex.topten.ui.test.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.sideslip.activity.SideslipActivity;

public class TwoFragment extends BaseFragment {


    @BindView(R.id.top_view)
    View topView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    public void initPresenter() {


    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).statusBarColor(R.color.alpha_45_black).init();
    }

    @OnClick({R.id.btn_model})
    public void onClick(View v) {

        // Only btn_model is wired through @OnClick, so the default branch does nothing.
        switch (v.getId()) {
            case R.id.btn_model:
                SideslipActivity.start(getActivity());
                break;

            default:
                break;
        }
    }




}
