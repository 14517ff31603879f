/*
 * Counter widget that inflates a layout with a minus button, a plus button and a count label, and
 * keeps an int count between a lower and an upper bound. The buttons change the count one step at
 * a time, refresh the label and report the new value through the optional CallBack. Tapping the
 * label only reports the current value, leaving any change to the listener. Bounds and value are
 * set from outside through the setters.
 */
package com.telnetec.wyshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnetec.wyshop.R;

public class QuantityView extends LinearLayout {

    public ImageButton mIbtnSub;
    public ImageButton mIbtnAdd;
    public TextView tvCount;

    /**
     * Defaults allow 1 to 999, starting at 1, and these are the bounds the two buttons check.
     */
    private int minNum = 1, maxNum = 999, num = 1;

    public QuantityView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public QuantityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private CallBack callBack;

    private void initView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Inflating with this as the root attaches the children directly, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_quantity_view, this);
        mIbtnSub = findViewById(R.id.btn_sub);
        mIbtnAdd = findViewById(R.id.btn_add);
        tvCount = findViewById(R.id.tv_count);
        mIbtnSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison is strict, so at num == minNum the count stays and a toast is
                // shown. For example, with min 1 and num 2, one tap gives 1 and the next tap shows
                // the toast.
                if (num > minNum) {
                    num--;
                    tvCount.setText(String.valueOf(num));
                    if (callBack != null) {
                        callBack.sub(num);
                    }
                } else {
                    Toast.makeText(context, "不能再减啦~", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mIbtnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (num < maxNum) {
                    num++;
                    tvCount.setText(String.valueOf(num));
                    if (callBack != null) {
                        callBack.add(num);
                    }
                } else {
                    Toast.makeText(context, "不能再加啦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    // The label tap does not change num. The listener gets the current value and
                    // must call setNum itself to apply an edit.
                    callBack.edit(num);
                }
            }
        });
    }


    public void setNum(int num) {
        // The value is stored as given, without checking minNum or maxNum, because only the
        // buttons enforce the bounds.
        this.num = num;
        tvCount.setText(String.valueOf(this.num));
    }

    public long getNum() {
        return num;
    }

    public long getMaxNum() {
        return maxNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public void setMaxNum(int maxNum) {
        // Zero is ignored, keeping the previous maximum, which is 999 unless it was set before.
        if (maxNum != 0) this.maxNum = maxNum;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The add and sub methods receive the count after the step has been applied.
     */
    public interface CallBack {
        void add(int num);

        void edit(int num);

        void sub(int num);
    }
}
