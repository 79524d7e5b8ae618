/*
 * Keeps at most one loading dialog in a static field. showLoading first dismisses any dialog
 * already shown, then builds a spinner above a message in a dark box and shows it as a title-less
 * dialog on the given activity. dismiss closes the dialog and forgets it, so a second dismiss does
 * nothing.
 */
package com.valrovex.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one modal "loading" dialog of the app.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void showLoading(Activity activity) {
        showLoading(activity, "加载中...", true);
    }

    /** Shows {@code message} over {@code activity}, replacing a dialog already shown. */
    public static void showLoading(Activity activity, String message, boolean cancelable) {
        dismiss();
        // A null or finishing activity gets no new dialog, but the old one has still been
        // dismissed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 16 dp, truncated to whole pixels.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.argb(200, 0, 0, 0));
        box.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        box.addView(text);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            // Clears the window's own background so that only the translucent box shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        // cancelable controls only the back key; touches outside the dialog never close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its activity is already gone
            }
            // Cleared even when dismiss threw, so the next show starts fresh.
            dialog = null;
        }
    }
}
