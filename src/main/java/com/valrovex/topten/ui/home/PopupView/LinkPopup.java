/*
 * Centered XPopup dialog, laid out from R.layout.link, that displays a text passed to its
 * constructor and copies that text to the clipboard when the button is tapped. onCreate binds the
 * views with ButterKnife and fills the EditText. The click dismisses the dialog first. It then
 * shows a short toast if the text is null or empty, or else copies it and records it in
 * PreferenceStore.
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

public class LinkPopup extends CenterPopupView {
    @BindView(R.id.koulin_editText)
    EditText koulinEditText;
    private SelectListener selectListener;
    private String password;
    private PreferenceStore sharedPrefUtils;
    private ClipboardManager clipboardManager;

    public LinkPopup(@NonNull Context context,String pass) {
        super(context);
        // PreferenceStore is fetched once here, and every click reuses it.
        sharedPrefUtils = PreferenceStore.getInstance(context);
        password = pass;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.link;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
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
       // TextUtils.isEmpty is true for both null and "", so neither value reaches ClipboardUtils
       // or the preference write.
       if (TextUtils.isEmpty(password)){
           ToastUtils.showShort("无内容复制");
       }else {

           ClipboardUtils.copyText(password,getContext());
           // Uses the key "koulin_password", which KoulingPopup also writes, so a later copy in
           // either popup overwrites this value.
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
