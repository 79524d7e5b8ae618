/*
 * Builds a title bar entirely in code: the constructor creates four child views, places them with
 * RelativeLayout rules, then sets the texts, the right image and back-button visibility from XML
 * attributes. Taps on the back button, right text and right image button all go to onClick.
 * onClick maps the tapped view to an action code and passes it to the single listener set through
 * setListener, along with the right text when that was tapped. Sizes are given in dp and converted
 * to pixels by dp.
 */
package com.valrovex.common.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovex.topten.R;

/**
 * A page's title bar: back button on the left, title in the centre, a text and an image button on
 * the right. Taps reach {@link CommonTitleBarListener#onTitleBarClick} with the action codes below.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    /**
     * Stays null until setListener is called; while it is null, taps are ignored.
     */
    private CommonTitleBarListener listener;

    public CommonTitleBar(Context context) {
        // With no attribute set, the styled attributes take their defaults: no texts, no right
        // image, and the back button shown.
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal padding for the side controls, which also widens the area that takes their
        // taps.
        int padding = dp(12);
        setMinimumHeight(dp(48));

        leftImageButton = new ImageButton(context);
        leftImageButton.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        leftImageButton.setColorFilter(Color.DKGRAY);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setPadding(padding, 0, padding, 0);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        left.addRule(ALIGN_PARENT_LEFT);
        left.addRule(CENTER_VERTICAL);
        addView(leftImageButton, left);

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTextColor(Color.BLACK);
        centerTextView.setSingleLine();
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Limits the title to 220 dp; a longer title is cut to one line ending in an ellipsis.
        centerTextView.setMaxWidth(dp(220));
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(centerTextView, center);

        rightImageButton = new ImageButton(context);
        // The right text view is placed LEFT_OF this button by id, so the button must have an id
        // before that rule is added.
        rightImageButton.setId(View.generateViewId());
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        rightImageButton.setPadding(padding, 0, padding, 0);
        LayoutParams rightButton = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightButton.addRule(ALIGN_PARENT_RIGHT);
        rightButton.addRule(CENTER_VERTICAL);
        addView(rightImageButton, rightButton);

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(Color.DKGRAY);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(padding, 0, padding, 0);
        LayoutParams rightText = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightText.addRule(LEFT_OF, rightImageButton.getId());
        // When the image button is GONE, RelativeLayout cannot use it as an anchor; this makes the
        // text align with the parent's right edge instead.
        rightText.alignWithParent = true;
        rightText.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightText);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        centerTextView.setText(a.getText(R.styleable.CommonTitleBar_android_text));
        rightTextView.setText(a.getText(R.styleable.CommonTitleBar_rightText));
        int rightImage = a.getResourceId(R.styleable.CommonTitleBar_rightImage, 0);
        boolean showBack = a.getBoolean(R.styleable.CommonTitleBar_showBack, true);
        // The TypedArray goes back to the pool once it has been read and must not be used after
        // this.
        a.recycle();
        if (rightImage != 0) {
            rightImageButton.setImageResource(rightImage);
        } else {
            // A resource id of zero means no image was given, so the button is hidden and takes no
            // space.
            rightImageButton.setVisibility(GONE);
        }
        // showBack defaults to true, so only showBack="false" hides the back button.
        leftImageButton.setVisibility(showBack ? VISIBLE : GONE);

        leftImageButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, and adding 0.5 before
        // truncating gives 32.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setListener(CommonTitleBarListener listener) {
        this.listener = listener;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftImageButton) {
            listener.onTitleBarClick(v, ACTION_LEFT_BUTTON, null);
        } else if (v == rightTextView) {
            // The right text is read when it is tapped, so the listener gets any text set later
            // through getRightTextView.
            listener.onTitleBarClick(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
        } else if (v == rightImageButton) {
            listener.onTitleBarClick(v, ACTION_RIGHT_BUTTON, null);
        }
    }

    public interface CommonTitleBarListener {
        /**
         * @param action 2 the back button, 3 the right text, 4 the right image button
         * @param extra  the right text for action 3, else null
         */
        void onTitleBarClick(View v, int action, String extra);
    }
}
