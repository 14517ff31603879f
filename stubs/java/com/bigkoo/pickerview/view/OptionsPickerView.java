// Stand-in for Android-PickerView (not served by any registry): one to three linked NumberPickers over the given option lists; confirm hands the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> o1;
    private List<List<T>> o2;
    private List<List<List<T>>> o3;
    private NumberPicker[] pickers = new NumberPicker[0];

    public OptionsPickerView(PickerOptions options) { super(options); }

    public void setPicker(List<T> options1) { setPicker(options1, null, null); }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        o1 = options1;
        o2 = options2;
        o3 = options3;
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(options.context);
        pickers = new NumberPicker[o3 != null ? 3 : o2 != null ? 2 : 1];
        for (int l = 0; l < pickers.length; l++) {
            NumberPicker p = pickers[l] = new NumberPicker(options.context);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int next = l + 1;
            p.setOnValueChangedListener((picker, oldVal, newVal) -> fill(next));
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Each show refills every level and moves each wheel back to its first item, so an earlier
        // choice is not kept as it is in Android-PickerView.
        fill(0);
        return row;
    }

    /** The items of a level under the current choices of the levels above. */
    private List<?> level(int l) {
        List<?> r = l == 0 ? o1 : l == 1 ? get(o2, index(0)) : get(get(o3, index(0)), index(1));
        return r == null ? Collections.emptyList() : r;
    }

    private static <E> E get(List<E> list, int i) { return list == null || i >= list.size() ? null : list.get(i); }

    private int index(int l) {
        if (l >= pickers.length) return 0;
        return Math.max(0, Math.min(pickers[l].getValue(), level(l).size() - 1));
    }

    private void fill(int from) {
        for (int l = from; l < pickers.length; l++) {
            List<?> items = level(l);
            String[] shown = new String[Math.max(1, items.size())];
            shown[0] = "";
            for (int i = 0; i < items.size(); i++) shown[i] = String.valueOf(items.get(i));
            NumberPicker p = pickers[l];
            p.setDisplayedValues(null);
            p.setMinValue(0);
            p.setMaxValue(shown.length - 1);
            p.setDisplayedValues(shown);
            p.setValue(0);
            p.setWrapSelectorWheel(options.cyclic[l]);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null)
            options.optionsSelectListener.onOptionsSelect(index(0), index(1), index(2), v);
    }
}
