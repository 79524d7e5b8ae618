package com.valrovex.topten.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a record list (integral or balance records): a title with the time under it, then
 * either one signed amount or, for the detailed form, four lines of figures.
 */
public class RecordItemView extends LinearLayout {
    private final TextView titleText;
    private final TextView timeText;
    private final TextView[] lineTexts = new TextView[4];

    public RecordItemView(Context context) {
        this(context, null);
    }

    public RecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleText = addText(15, Color.rgb(0x12, 0x12, 0x12));
        timeText = addText(12, Color.rgb(0x99, 0x99, 0x99));
        for (int i = 0; i < lineTexts.length; i++) {
            lineTexts[i] = addText(13, Color.rgb(0x33, 0x33, 0x33));
        }
    }

    private TextView addText(int sp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(color);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    /** Title, time and a single amount line. */
    public void setData(String title, String time, String amount) {
        setLines(title, time, amount);
    }

    /** Title, time and the four figure lines of the detailed form. */
    public void setDetailData(String title, String time, String total, String change, String fee, String commission) {
        setLines(title, time, total, change, fee, commission);
    }

    private void setLines(String title, String time, String... lines) {
        titleText.setText(title);
        timeText.setText(time);
        for (int i = 0; i < lineTexts.length; i++) {
            lineTexts[i].setVisibility(i < lines.length ? VISIBLE : GONE);
            lineTexts[i].setText(i < lines.length ? lines[i] : "");
        }
    }
}
