package com.valrovex.topten.widget.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Shows the time left as HH:mm:ss (with a day count in front when a day or more is left) and
 * calls its end listener once the time is up.
 */
public class CountdownView extends AppCompatTextView {
    private CountDownTimer timer;
    private OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    /** Starts counting down from millisInFuture; a value of zero or less only shows zero. */
    public void start(long millisInFuture) {
        stop();
        if (millisInFuture <= 0) {
            show(0);
            return;
        }
        show(millisInFuture);
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                show(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onCountdownEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Shows zero time without calling the end listener. */
    public void reset() {
        stop();
        show(0);
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        int days = (int) (seconds / 86400);
        int hours = (int) (seconds % 86400 / 3600);
        int minutes = (int) (seconds % 3600 / 60);
        int secs = (int) (seconds % 60);
        String time = DisplayUtils.padTwoDigits(hours) + ":" + DisplayUtils.padTwoDigits(minutes) + ":" + DisplayUtils.padTwoDigits(secs);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }

    public interface OnCountdownEndListener {
        void onCountdownEnd(CountdownView cv);
    }
}
