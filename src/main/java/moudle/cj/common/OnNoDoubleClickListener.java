/*
 * Passes an item click or item-child click from a quick adapter on to onNoDoubleClick only when
 * more than 900 ms have passed since the last click it accepted. Both callbacks share the single
 * lastClickTime field, so a tap on an item and then a tap on one of its children inside that
 * window still counts as a repeat.
 */
package moudle.cj.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

public abstract class OnNoDoubleClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 900;
    private long lastClickTime  = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A rejected click does not reset the timer. Example: a click accepted at 1000 ms blocks a
        // click at 1900 ms, because 900 is not greater than 900, but lets through a click at 1901
        // ms.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(adapter, view, position);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(adapter, view, position);
        }
    }

    protected abstract void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position);

}
