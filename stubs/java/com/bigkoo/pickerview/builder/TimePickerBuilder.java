// Stand-in for Android-PickerView (not served by any registry): builds a TimePickerView; text size and line spacing are accepted and not used.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions o;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        o = new PickerOptions(context);
        o.timeSelectListener = listener;
    }

    /** year, month, day, hours, minutes, seconds */
    public TimePickerBuilder setType(boolean[] type) { o.type = type; return this; }

    public TimePickerBuilder setTitleBgColor(int color) { o.titleBgColor = color; return this; }

    public TimePickerBuilder setBgColor(int color) { o.bgColor = color; return this; }

    /**
     * Ignored here. Android-PickerView uses this for the text size of the wheel items,
     * setSubCalSize for the button text, and setLineSpacingMultiplier for the row spacing.
     */
    public TimePickerBuilder setContentTextSize(int size) { return this; }

    public TimePickerBuilder setSubCalSize(int size) { return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float m) { return this; }

    public TimePickerBuilder setCancelText(String text) { o.cancelText = text; return this; }

    public TimePickerBuilder setCancelColor(int color) { o.cancelColor = color; return this; }

    public TimePickerBuilder setSubmitText(String text) { o.submitText = text; return this; }

    public TimePickerBuilder setSubmitColor(int color) { o.submitColor = color; return this; }

    public TimePickerBuilder setDate(Calendar date) { o.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { o.startDate = start; o.endDate = end; return this; }

    public TimePickerView build() { return new TimePickerView(o); }
}
