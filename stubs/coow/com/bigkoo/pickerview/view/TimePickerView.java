// Stand-in for Android-PickerView (not served): date and time wheels (Android's DatePicker and TimePicker).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    /** type: year, month, day, hours, minutes, seconds shown. */
    public TimePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable,
                          OnTimeSelectListener listener, boolean[] type, Calendar date, Calendar start, Calendar end) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
        Calendar c = date != null ? date : Calendar.getInstance();
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker); // spinner mode: year, month and day wheels, no calendar
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        if (start != null) datePicker.setMinDate(start.getTimeInMillis());
        if (end != null) datePicker.setMaxDate(end.getTimeInMillis());
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
        if (type == null || type[0] || type[1] || type[2]) wheels.addView(datePicker, column());
        if (type != null && (type[3] || type[4])) wheels.addView(timePicker, column());
    }

    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        // No seconds wheel exists in this stub, so seconds are always 0 even when type[5] is true.
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute(), 0);
        c.set(Calendar.MILLISECOND, 0);
        if (listener != null) listener.onTimeSelect(c.getTime(), null);
    }
}
