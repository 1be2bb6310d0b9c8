/*
 * ViewPager built only from XML attributes; canScroll passes straight to ViewPager, which asks it
 * whether a child can scroll by dx before the pager takes the drag.
 */
package com.cj.dropshipping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PreviewViewPager extends ViewPager {
    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }

}
