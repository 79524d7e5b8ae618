/*
 * A fixed five-star, half-step rating display in the small rating bar style that users cannot
 * change.
 */
package com.valrovex.topten.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * A read-only five-star rating bar; setRating sets the stars shown.
 */
public class SimpleRatingBar extends AppCompatRatingBar {

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        // With a step of 0.5, ratings show as whole or half stars.
        setStepSize(0.5f);
        // As an indicator, the bar ignores touches.
        setIsIndicator(true);
    }
}
