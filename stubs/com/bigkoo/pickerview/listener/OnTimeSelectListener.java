// Stand-in for Bigkoo Android-PickerView's OnTimeSelectListener (not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** @param v the confirm button that was tapped */
    void onTimeSelect(Date date, View v);
}
