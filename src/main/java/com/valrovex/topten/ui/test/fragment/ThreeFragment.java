/*
 * Shows a page whose tvView text has its first two characters coloured red and made clickable,
 * with a tap showing a toast, plus a button that opens ImageActivity. getLayoutId, initStatusBar
 * and initView are hooks for the base fragment, and initView needs tvView already bound.
 */
package com.valrovex.topten.ui.test.fragment;

import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseFragment;
import com.valrovex.common.commonutils.TextSetColorAndClickUtil;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.mould.activity.ImageActivity;

public class ThreeFragment extends BaseFragment {


    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_view)
    TextView tvView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).statusBarColor(R.color.alpha_45_black).init();
    }

    @Override
    protected void initView() {
        // 0 and 2 are passed as the range with an exclusive-exclusive span flag, so characters 0
        // and 1, the first two, are the ones coloured and made clickable.
        TextSetColorAndClickUtil.setColorAndClick(tvView, "我是第三页啊", 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                ContextCompat.getColor(getContext(), R.color.text_red), new TextSetColorAndClickUtil.TextClickListener() {
                    @Override
                    public void onClick(View widget) {
                        // showToast comes from BaseFragment.
                        showToast("我是被点击了");
                    }
                });
    }

    @OnClick({R.id.btn_model})
    public void onClick(View v) {

        switch (v.getId()) {
            // Only btn_model is wired through @OnClick, so the default branch does nothing.
            case R.id.btn_model://跳转到Model层测试页面

                ImageActivity.start(getActivity());
                break;

            default:
                break;
        }
    }
}
