// Stand-in for Android-PickerView 4.1's OnTimeSelectListener (com.bigkoo.pickerview), which Maven
// Central does not serve: receives the date chosen in a time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
