/*
 * Draws five star characters in one red text line, filling them from the left according to a
 * clamped mark.
 */
package com.valrovex.topten.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A row of five stars: setStarMark fills that many (rounded down), the rest stay hollow.
 */
public class StarBarView extends AppCompatTextView {
    private static final int STAR_COUNT = 5;
    private float starMark;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.rgb(0xFD, 0x14, 0x06));
        // Starts at a mark of 0, so all five stars are hollow until a mark is set.
        setStarMark(0);
    }

    public void setStarMark(float mark) {
        // The mark is clamped to 0..5, so 7 shows five filled stars and -1 shows none.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < STAR_COUNT; i++) {
            // The int cast truncates, so 3.9 fills three stars and leaves two hollow.
            stars.append(i < (int) starMark ? '\u2605' : '\u2606');
        }
        setText(stars.toString());
    }
}
