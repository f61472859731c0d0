// Stand-in for com.github.gzuliyujiang.wheelview.widget.WheelView (AndroidPicker WheelView): a NumberPicker wheel over a list of items, shown by toString().
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub builds the wheel on Android's NumberPicker, unlike the library's WheelView, which is a
 * View that draws and scrolls its own wheel.
 */
public class WheelView extends NumberPicker {
    private List<?> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> data, int defaultPosition) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        String[] names = new String[Math.max(1, this.data.size())];
        names[0] = "";
        for (int i = 0; i < this.data.size(); i++) names[i] = String.valueOf(this.data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        setWrapSelectorWheel(false);
        setValue(Math.max(0, Math.min(defaultPosition, names.length - 1)));
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}
