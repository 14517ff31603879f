/*
 * Wraps a date picker in which the user chooses a year, month and day, then hands the chosen Date
 * to a callback. The constructor builds the whole picker once, and show and dismiss only open and
 * close it. setCallBack may be called before or after construction, because the listener reads
 * mCallBack only when a date is confirmed.
 */
package com.telnetec.wyshop.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telnetec.wyshop.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择时间
 */

public class SelectTimeDialog {

    private TimePickerView mTimePickerView;
    private Context mContext;

    public SelectTimeDialog(Context context) {
        this.mContext = context;
        //时间选择器
        final Calendar selectedCalendar = Calendar.getInstance();
        final Calendar startCalendar = Calendar.getInstance();
        // endCalendar keeps the moment of construction, so the upper end of the range is when the
        // dialog was created, not when it is shown.
        final Calendar endCalendar = Calendar.getInstance();
        selectedCalendar.set(1990,0,0);
        // Calendar months count from 0, so (1920, 0, 1) is 1 January 1920.
        startCalendar.set(1920, 0, 1); //时间范围从1920年到当前
        // The six flags passed to setType stand for year, month, day, hour, minute and second, in
        // that order; only the first three are true.
        mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (mCallBack != null) {
                    mCallBack.onTimeSelect(date);
                }
            }
        }).setType(new boolean[] {true, true, true, false, false, false})//显示的时间类型,这里只显示年月日
                .setTitleBgColor(mContext.getResources().getColor(R.color.white)) //标题栏背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setLineSpacingMultiplier(2)
                .setCancelText(mContext.getString(R.string.cancel))//取消按钮
                .setCancelColor(mContext.getResources().getColor(R.color.color_9a))//取消按钮颜色
                .setSubmitText(mContext.getString(R.string.complete))//确定按钮文字
                .setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))//确定按钮颜色
                .setDate(selectedCalendar)//默认选中时间
                .setRangDate(startCalendar, endCalendar)//时间范围
                .build();
    }

    public void show() {
        mTimePickerView.show();
    }

    public void dismiss() {
        mTimePickerView.dismiss();
    }

    public interface CallBack {
        void onTimeSelect(Date date);
    }

    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }
}
