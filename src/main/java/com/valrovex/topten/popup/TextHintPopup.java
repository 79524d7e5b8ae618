/*
 * Confirmation dialog with a single title line and cancel and confirm buttons. The title given to
 * the constructor is written in onCreate, after initViews and initListeners have run. Each button
 * press becomes an onCancel or onConfirm call on the listener.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;

public class TextHintPopup extends CenterPopupView implements View.OnClickListener {

    private TextView titleView;
    private OnHintConfirmListener listener;
    private String title;

    /**
     * The title is kept until onCreate(), because titleView is assigned only in initViews.
     */
    public TextHintPopup(@NonNull Context context,String title , OnHintConfirmListener listener) {
        super(context);
        this.title=title;
        setListener(listener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.text_hint_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        initListeners();
        setTitle(title);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    private void setTitle(String title) {
        // A title that StringUtils.isEmpty reports as empty is shown as the empty string; any
        // other title is shown as given.
        titleView.setText(StringUtils.isEmpty(title)?"":title);
    }

    /**
     * Only the two button ids get click handlers; this class does not make the title view
     * clickable.
     */
    private void initListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_determine).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons call dismiss() after their callback. With no listener set, only dismiss() runs.
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_determine:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Swaps the listener after construction. The next button press uses whichever listener is set
     * at that moment.
     */
    public void setListener(OnHintConfirmListener listener) {
        this.listener = listener;
    }


    public interface OnHintConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
