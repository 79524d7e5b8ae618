/*
 * Shows a centered confirmation dialog with a commission amount given at construction, and closes
 * when its single button is tapped. The text is set in onCreate, after ButterKnife binds the
 * label.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.topten.R;

public class ShareSuccessPopup extends CenterPopupView {
    public interface ShareToggleListener {
        void onToggle(int num);
    }

    /**
     * Stored by setToggleClickListener only when the argument is non-null.
     */
    private ShareToggleListener toggleListener;
    @BindView(R.id.price_num_text)
    TextView priceNumText;
    private String amount;

    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        dismiss();
    }

    public void setToggleClickListener(ShareToggleListener listener) {
        if (listener != null) {
            this.toggleListener = listener;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_success;
    }

    public ShareSuccessPopup(@NonNull Context context, String amount) {
        super(context);
        this.amount = amount;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The amount is shown exactly as passed in, so "12.5" displays as "佣金  +12.5元", and a null
        // amount concatenates as "null".
        priceNumText.setText("佣金  +" + amount + "元");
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
}
