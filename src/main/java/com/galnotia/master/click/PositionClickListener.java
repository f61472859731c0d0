/*
 * Turns a view click into a callback carrying a fixed position number, passing the clicked view
 * along. This lets one ItemClickCallback serve several views and tell them apart by that number.
 */
package com.galnotia.master.click;

import android.view.View;

/**
 * 对{@link View.OnClickListener} 的封装
 */

public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final ItemClickCallback callback;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
