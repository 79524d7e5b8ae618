/*
 * Center popup that lets the user pick one of two sex values, 1 or 2, and reports the pick on
 * confirm. onCreate finds the two option layouts and wires four click targets. Both setData and
 * taps on the option frames go through updateSex, which stores the value and flips the selected
 * state of the two layouts. The listener receives the stored value only when the confirm view is
 * clicked.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.topten.R;

public class SexPopup extends CenterPopupView implements View.OnClickListener {

    private LinearLayout maleLayout, femaleLayout;

    /**
     * Defaults to 1, so confirming with no tap and no setData call reports 1, although this class
     * has not marked either layout selected yet.
     */
    private int sex = 1;
    private OnSexSelectListener listener;

    public SexPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sex_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        initListeners();
    }

    private void initViews() {
        maleLayout = (LinearLayout) findViewById(R.id.ll_male);
        femaleLayout = (LinearLayout) findViewById(R.id.ll_female);
    }

    private void initListeners() {
        // The frames fl_male and fl_female take the clicks, while the inner ll_male and ll_female
        // layouts carry the selected state that updateSex changes.
        findViewById(R.id.fl_male).setOnClickListener(this);
        findViewById(R.id.fl_female).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_determine).setOnClickListener(this);
    }

    /**
     * Writes to the layouts found in initViews, so calling this before onCreate() has run throws a
     * NullPointerException.
     */
    public void setData( int sex) {
        updateSex(sex);
    }

    private void updateSex(int sex) {
        this.sex = sex;
        // Only 2 selects the second layout. Any other value, for example 0 or 3, selects the first
        // but is still stored as given, so the listener can receive it on confirm.
        if (sex == 2) {
            maleLayout.setSelected(false);
            femaleLayout.setSelected(true);
        } else {
            maleLayout.setSelected(true);
            femaleLayout.setSelected(false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_determine:
                // Only confirm passes the value on, and it does so before dismiss(). Cancel reports
                // nothing.
                if (listener != null) {
                    listener.onSexSelected(sex);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.fl_male:
                updateSex(1);
                break;
            case R.id.fl_female:
                updateSex(2);
                break;
        }
    }

    public void setListener(OnSexSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSexSelectListener {
        void onSexSelected(int sex);
    }
}
