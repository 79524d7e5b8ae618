// Stand-in for Android-PickerView 4.1's OptionsPickerView (com.bigkoo.pickerview), which Maven
// Central does not serve. Written from the app's callers on Android's NumberPicker: one wheel of
// options; Confirm hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private int selected;
    private NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption, boolean outSideCancelable) {
        super(context, outSideCancelable);
        this.listener = listener;
        this.selected = selectOption;
    }

    /**
     * Only one wheel is kept. The library also takes second and third lists and reports their
     * indexes to the listener, while here options2 and options3 are always 0.
     */
    public void setPicker(List<T> optionsItems) {
        this.items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        if (selected >= items.size()) {
            selected = 0;
        }
    }

    @Override
    protected View createPicker() {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (!items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(selected);
        }
        return wheel;
    }

    @Override
    protected void returnData(View confirmButton) {
        if (items.isEmpty()) {
            return;
        }
        selected = wheel.getValue();
        if (listener != null) {
            listener.onOptionsSelect(selected, 0, 0, confirmButton);
        }
    }
}
