/*
 * Draws the scan overlay in onDraw on every pass, working out a centred square from the view's
 * current size each time, so the overlay follows any resize without extra state. It paints four
 * translucent bands around the square and then a white outline on the square's edge. It only
 * paints, handles no input and takes no values from outside.
 */
package com.valrovex.topten.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan box over the camera preview: a square frame in the middle, the rest dimmed.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For a 1080×1920 view, size = 1080 * 2 / 3 = 720, so the frame runs from (180, 600) to
        // (900, 1320).
        int size = Math.min(width, height) * 2 / 3;
        frame.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);
        paint.setStyle(Paint.Style.FILL);
        // The ARGB colour is black with alpha 0x60, so the preview shows through the dimmed area.
        paint.setColor(0x60000000);
        // The four bands are full-width above and below the frame plus the left and right strips
        // between them, so they cover everything outside the frame with no overlap.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.WHITE);
        // The 4px stroke is centred on the frame's edges, half inside and half outside the square.
        canvas.drawRect(frame, paint);
    }
}
