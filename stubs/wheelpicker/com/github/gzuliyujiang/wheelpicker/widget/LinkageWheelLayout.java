// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout (AndroidPicker WheelPicker): three linked wheels; s(..) is its setDefaultValue.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private LinkageProvider provider;
    private Object firstValue, secondValue, thirdValue;
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstWheelView = addWheel(context);
        secondWheelView = addWheel(context);
        thirdWheelView = addWheel(context);
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelSelected(picker));
        return wheel;
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        thirdWheelView.setVisibility(provider.countLevel() >= 3 ? VISIBLE : GONE);
        int first = firstValue == null ? 0 : Math.max(0, provider.findFirstIndex(firstValue));
        firstWheelView.setData(provider.provideFirstData(), first);
        first = firstWheelView.getCurrentPosition();
        int second = secondValue == null ? 0 : Math.max(0, provider.findSecondIndex(first, secondValue));
        secondWheelView.setData(provider.linkageSecondData(first), second);
        second = secondWheelView.getCurrentPosition();
        int third = thirdValue == null ? 0 : Math.max(0, provider.findThirdIndex(first, second, thirdValue));
        thirdWheelView.setData(provider.linkageThirdData(first, second), third);
    }

    public void s(Object first, Object second, Object third) {
        firstValue = first;
        secondValue = second;
        thirdValue = third;
        if (provider != null) setData(provider);
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.listener = listener;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    private void onWheelSelected(NumberPicker picker) {
        if (provider == null) return;
        int first = firstWheelView.getCurrentPosition();
        if (picker == firstWheelView) secondWheelView.setData(provider.linkageSecondData(first), 0);
        if (picker != thirdWheelView) thirdWheelView.setData(provider.linkageThirdData(first, secondWheelView.getCurrentPosition()), 0);
        if (listener != null) {
            listener.onLinkageSelected(firstWheelView.getCurrentItem(), secondWheelView.getCurrentItem(), thirdWheelView.getCurrentItem());
        }
    }
}
