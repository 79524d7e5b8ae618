/*
 * Centered XPopup dialog, laid out from R.layout.lucky_draw_success, that reports the user's
 * choice to a ResultListener as an int: 0 for cancel and 1 for confirm. ButterKnife binds both
 * buttons to one handler in onCreate, and the handler tells them apart by view id. Both branches
 * call the listener without a null check, so it must be set before either button is tapped.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.topten.R;

public class LuckyDrawSuccessPopup extends CenterPopupView {
    private ResultListener resultListener;

    public LuckyDrawSuccessPopup(@NonNull Context context) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.lucky_draw_success;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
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


    @OnClick({R.id.cancel_btn, R.id.sure_btn})
    public void onViewClicked(View view) {

        // Any id other than the two bound buttons matches no case and is ignored.
        switch (view.getId()) {
            case R.id.cancel_btn:
                // Cancel reports 0 without calling dismiss(), unlike confirm.
                resultListener.onResult(0);
                break;
            case R.id.sure_btn:
                // dismiss() runs before onResult(1) is delivered.
                dismiss();
                resultListener.onResult(1);
                break;
        }
    }

    public void setToggleClickListener(ResultListener selectListener) {
        // A null argument is ignored, so the earlier listener is kept.
        if (selectListener != null) {
            this.resultListener = selectListener;
        }
    }

    public interface ResultListener {
        void onResult(int type);
    }
}
