/*
 * Centered XPopup dialog, laid out from R.layout.lucky_draw_fail, with a single button that closes
 * it. ButterKnife binds that button's click handler in onCreate. A ResultListener can be stored
 * through setToggleClickListener.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.topten.R;

public class LuckyDrawFailPopup extends CenterPopupView {
    private ResultListener resultListener;

    public LuckyDrawFailPopup(@NonNull Context context) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.lucky_draw_fail;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // This binding is what attaches the sure button to onViewClicked. No fields are bound.
        ButterKnife.bind(this);
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected com.lxj.xpopup.animator.PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * The only button. It calls dismiss() and does nothing else.
     */
    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        dismiss();
    }

    public void setToggleClickListener(ResultListener resultListener) {
        if (resultListener != null) {
            // A null listener leaves the stored one unchanged.
            this.resultListener = resultListener;
        }
    }

    public interface ResultListener {
        void onResult(int type);
    }
}
