/*
 * Adds a switch for swipe paging to ViewPager; isScroll starts false, so swiping between pages is
 * off until setScroll(true).
 */
package com.cj.dropshipping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean isScroll; //是否可以滑动

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return  super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isScroll){
            return super.onInterceptTouchEvent(ev);
        }else{
            // Not intercepting leaves touches to the page's children.
            return  false;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(isScroll) {
            return super.onTouchEvent(ev);
        }else{
            // Returning true consumes touches that reach the pager itself, so they neither change
            // the page nor pass to parents.
            return  true;
        }
    }
    public void setScroll(boolean scroll){
        this.isScroll=scroll;
    }


}
