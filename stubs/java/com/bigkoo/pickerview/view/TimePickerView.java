// Stand-in for Android-PickerView (not served by any registry): a DatePicker (and a TimePicker when hours or minutes are asked for) within the range; confirm hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(PickerOptions options) { super(options); }

    @Override
    protected View createContent() {
        Calendar d = options.date != null ? options.date : Calendar.getInstance();
        LinearLayout box = new LinearLayout(options.context);
        box.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(options.context);
        if (options.startDate != null) datePicker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) datePicker.setMaxDate(options.endDate.getTimeInMillis());
        datePicker.init(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH), null);
        box.addView(datePicker);
        timePicker = null;
        if (options.type.length > 4 && (options.type[3] || options.type[4])) {
            timePicker = new TimePicker(options.context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(d.get(Calendar.HOUR_OF_DAY)); // the API 21 setters
            timePicker.setCurrentMinute(d.get(Calendar.MINUTE));
            box.addView(timePicker);
        }
        return box;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            c.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}
