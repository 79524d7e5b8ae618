/*
 * Centered XPopup dialog that shows a given text in an EditText and, when its single button is
 * tapped, copies that text to the clipboard and saves it in preferences. The text is fixed at
 * construction and written into the EditText in onCreate after ButterKnife binding. The button
 * always dismisses the dialog first. It then copies and stores the text, or shows a short toast
 * when the text is null or empty.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.utils.ClipboardUtils;
import com.valrovex.topten.utils.PreferenceStore;

public class KoulingPopup extends CenterPopupView {
    @BindView(R.id.koulin_editText)
    EditText koulinEditText;
    private SelectListener selectListener;
    private String password;
    private PreferenceStore sharedPrefUtils;
    private ClipboardManager clipboardManager;

    public KoulingPopup(@NonNull Context context, String pass) {
        super(context);
        sharedPrefUtils = PreferenceStore.getInstance(context);
        // This stored pass is what the click copies later. Edits the user makes in the EditText
        // are never read back.
        password = pass;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.kou_ling;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, because koulinEditText is null before binding.
        koulinEditText.setText(password);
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


    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        dismiss();
       if (TextUtils.isEmpty(password)){
           ToastUtils.showShort("无内容复制");
       }else {

           ClipboardUtils.copyText(password,getContext());
           // The text is saved under "koulin_password", the same key LinkPopup writes, so the most
           // recent copy from either popup replaces the earlier value.
           sharedPrefUtils.putString("koulin_password", password);
       }
    }

    public void setToggleClickListener(SelectListener selectListener) {
        if (selectListener != null) {
            this.selectListener = selectListener;
        }
    }

    public interface SelectListener {
        void onSelect(int type);
    }
}
