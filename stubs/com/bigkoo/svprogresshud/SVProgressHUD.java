// Stand-in for SVProgressHUD 1.0 (com.bigkoo.svprogresshud), which Maven Central does not serve.
// Written from the app's callers on Android's views: a modal box with a spinner and a message,
// laid over the activity's content; an error message closes itself after a moment.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD {

    private static final long ERROR_DISPLAY_MILLIS = 1500;

    private final Context context;
    private FrameLayout overlay;
    private ProgressBar progressBar;
    private TextView message;
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void show() {
        display(null, true);
    }

    public void showWithStatus(String status) {
        display(status, true);
    }

    /**
     * The library shows an error icon with the message. Here the spinner is only hidden, leaving
     * the text alone in the box.
     */
    public void showErrorWithStatus(String status) {
        display(status, false);
        overlay.postDelayed(dismissRunnable, ERROR_DISPLAY_MILLIS);
    }

    public void dismiss() {
        if (overlay != null) {
            overlay.removeCallbacks(dismissRunnable);
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
        }
    }

    private void display(String status, boolean spinning) {
        if (overlay == null) {
            build();
        }
        overlay.removeCallbacks(dismissRunnable);
        progressBar.setVisibility(spinning ? View.VISIBLE : View.GONE);
        message.setText(status == null ? "" : status);
        message.setVisibility(status == null ? View.GONE : View.VISIBLE);
        Activity activity = findActivity(context);
        if (overlay.getParent() == null && activity != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void build() {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        overlay = new FrameLayout(context);
        // the overlay takes the touches, so the screen below waits while the box shows
        overlay.setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        progressBar = new ProgressBar(context);
        box.addView(progressBar);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        box.addView(message);
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
