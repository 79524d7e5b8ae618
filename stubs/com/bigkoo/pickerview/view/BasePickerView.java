// Stand-in for Android-PickerView 4.1's BasePickerView (com.bigkoo.pickerview), which Maven Central
// does not serve. Written from the app's callers on Android's Dialog: a sheet at the bottom of the
// window with Cancel and Confirm above the picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class BasePickerView {

    protected final Context context;
    private final boolean cancelable;
    private Dialog dialog;

    protected BasePickerView(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    /** The picker itself, built each time the sheet is shown. */
    protected abstract View createPicker();

    /** Hands the current choice to the listener; called on Confirm. */
    protected abstract void returnData(View confirmButton);

    /**
     * The sheet is shown here as a Dialog with no slide animation. The library by default lays the
     * sheet over the activity's decor view and animates it in and out.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        final Button confirm = new Button(context);
        confirm.setText("确定");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(createPicker(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(confirm);
                dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
