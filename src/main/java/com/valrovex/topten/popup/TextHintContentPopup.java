/*
 * Confirmation dialog that shows a title and a body text and reports which of two buttons was
 * pressed. Text passed to the constructor is kept in fields until onCreate. onCreate finds the
 * views, attaches this class as the click handler for both buttons, and then writes the text. The
 * order matters because setTitle and setContent dereference the views that initViews assigns.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;

/**
 * Center popup with a title, content and two buttons. Each button notifies its own callback and
 * then calls dismiss().
 */
public class TextHintContentPopup extends CenterPopupView implements View.OnClickListener {

    private TextView titleView, contentView;
    private OnContentConfirmListener listener;
    private String title,content;

    /**
     * Title and content are only stored here. They are applied in onCreate(), after initViews has found
     * the text views.
     */
    public TextHintContentPopup(@NonNull Context context, String title,String content, OnContentConfirmListener listener) {
        super(context);
        this.title=title;
        this.content=content;
        setListener(listener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.text_hint_content_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        initListeners();
        setTitle(title);
        setContent(content);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        // The lookup uses the id tv_conent exactly as spelled, so it must match the id declared in
        // the layout.
        contentView = (TextView) findViewById(R.id.tv_conent);
    }

    private void initListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_determine).setOnClickListener(this);
    }

    private void setTitle(String title){
        // Anything StringUtils.isEmpty reports as empty is written as the empty string; any other
        // title is shown unchanged.
        titleView.setText(StringUtils.isEmpty(title)?"":title);
    }

    private void setContent(String content){
        contentView.setText(StringUtils.isEmpty(content)?"":content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    // The callback runs before dismiss() is requested, so any work it does happens
                    // while the popup is still open.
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
     * Replaces the listener set by the constructor. Passing null silences both buttons, but each
     * button still closes the popup.
     */
    public void setListener(OnContentConfirmListener listener) {
        this.listener = listener;
    }


    public interface OnContentConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
