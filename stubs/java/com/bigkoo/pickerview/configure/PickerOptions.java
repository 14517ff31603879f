// Stand-in for Android-PickerView (not served by any registry): the settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean[] cyclic = new boolean[3];
    public Calendar date, startDate, endDate;
    public String cancelText = "取消", submitText = "确定";
    public int cancelColor = 0xFF999999, submitColor = 0xFF057DFF, titleBgColor = 0xFFF5F5F5, bgColor = Color.WHITE;

    public PickerOptions(Context context) { this.context = context; }
}
