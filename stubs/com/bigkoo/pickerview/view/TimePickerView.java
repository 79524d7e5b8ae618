// Stand-in for Android-PickerView 4.1's TimePickerView (com.bigkoo.pickerview), which Maven Central
// does not serve. Written from the app's callers on Android's DatePicker: a date within the range;
// Confirm hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date;
    private DatePicker picker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate, Calendar date) {
        super(context, true);
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.date = date != null ? (Calendar) date.clone() : Calendar.getInstance();
    }

    @Override
    protected View createPicker() {
        picker = new DatePicker(context);
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return picker;
    }

    @Override
    protected void returnData(View confirmButton) {
        date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), confirmButton);
        }
    }
}
