/*
 * Uses reflection to reach a TabLayout's internal tab container and gives every tab an equal share
 * of the width with the given left and right margins in dp.
 */
package com.cj.dropshipping.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * <p>
 *     手动设置Tab 的间距
 * </p>
 * */
public class TabLayoutTools {
    /**
     * 反射获取 TabLayout 的 mTabStrip，为每个 Tab 设置左右外边距；
     *
     * dip 控制单位
     *
     * */
    public static void setTabPadding(TabLayout tabLayout, int leftDip,int rightDip){
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip =null;
        try {
            // getDeclaredField looks only at the runtime class itself, so a TabLayout subclass or
            // a class without this field throws here, and the catch below leaves the tabs
            // unchanged.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab= (LinearLayout) tabStrip.get(tabLayout);
            int initLeft=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                    Resources.getSystem().getDisplayMetrics());
            int initRight=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,rightDip,
                    Resources.getSystem().getDisplayMetrics());
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes all tabs share the strip equally; the margins are dp
                // converted with the system display metrics, and any earlier padding is cleared.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin=initLeft;
                params.rightMargin=initRight;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
