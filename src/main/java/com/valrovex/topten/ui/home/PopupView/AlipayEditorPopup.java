/*
 * Centered XPopup dialog that collects a real name and an account and hands both to a
 * ConfirmListener. Either button dismisses the dialog. Only confirm reads the two texts, passes
 * them on and then clears both fields.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.topten.R;

public class AlipayEditorPopup extends CenterPopupView {
    @BindView(R.id.real_name_editText)
    EditText realNameEditText;
    @BindView(R.id.alipay_account_editText)
    EditText alipayAccountEditText;
    private ConfirmListener confirmListener;

    public AlipayEditorPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.alipay_editor;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the two EditTexts and the button handler against this popup's views. Until this
        // runs, both EditText fields are null.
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
        // dismiss() runs before the switch, so it happens for either button and before the listener is
        // called.
        dismiss();
        switch (view.getId()) {
            case R.id.cancel_btn:
                break;
            case R.id.sure_btn:
                // The listener field is called without a null check, so setToggleClickListener
                // must already have supplied a listener by the time confirm is tapped.
                confirmListener.onConfirm(realNameEditText.getText().toString(),alipayAccountEditText.getText().toString());
                // The fields are cleared only after the callback, so the listener gets the typed
                // text and a reused instance starts with both fields empty.
                realNameEditText.setText("");
                alipayAccountEditText.setText("");
                break;
        }
    }

    public void setToggleClickListener(ConfirmListener confirmListener) {
        // A null argument is ignored, and any listener set earlier stays in place.
        if (confirmListener != null) {
            this.confirmListener = confirmListener;
        }
    }

    public interface ConfirmListener {
        void onConfirm(String name,String account);
    }
}
