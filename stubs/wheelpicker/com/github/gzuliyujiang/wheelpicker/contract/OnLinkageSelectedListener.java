// Stand-in for com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener (AndroidPicker WheelPicker).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
