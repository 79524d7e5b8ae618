/*
 * Shows a reusable two-button confirmation dialog whose title and button labels come from the
 * constructor. onCreate applies them once the views are bound. A tap on either button closes the
 * dialog and reports a result code to the registered listener: 0 for cancel, 1 for confirm.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.topten.R;

public class commonPopup extends CenterPopupView {
    /**
     * type is 0 for the cancel button and 1 for the confirm button.
     */
    public interface ResultListener {
        void onResult(int type);
    }

    private ResultListener toggleListener;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    private String title;
    private String cancelText;
    private String sureText;

    /**
     * Both branches call dismiss() first and only then report to the listener.
     */
    @OnClick({R.id.cancel_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                toggleListener.onResult(0);
                break;
            case R.id.sure_btn:
                dismiss();
                toggleListener.onResult(1);
                break;
        }
    }

    /**
     * Null is ignored, keeping any earlier listener.
     */
    public void setToggleClickListener(ResultListener listener) {
        if (listener != null) {
            this.toggleListener = listener;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_popup;
    }

    /**
     * Values are only stored here; they reach the views in onCreate, because the views are not
     * bound until then.
     */
    public commonPopup(@NonNull Context context, String title, String cancelText, String sureText) {
        super(context);
        this.title = title;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // TextView shows a null string as empty text.
        titleText.setText(title);
        cancelBtn.setText(cancelText);
        sureBtn.setText(sureText);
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
