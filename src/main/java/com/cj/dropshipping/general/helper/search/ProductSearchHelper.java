/*
 * Tracks which of four sort tabs is selected and, for the price tab only, whether it sorts
 * descending, and repaints a list of exactly four TextViews to match that state. The constructor
 * loads five arrow drawables once and gives each its bounds, so every later repaint reuses them.
 * setSortTypePosition first updates the state and then restyles the views, and the two getters
 * read that same state back.
 */
package com.cj.dropshipping.general.helper.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cj.dropshipping.R;

import java.util.List;

public class ProductSearchHelper {

    /**
     * Builds a fresh instance on every call, so the selected tab and the price direction are not
     * shared between callers.
     */
    public static ProductSearchHelper getProductSearchHelperInstance(Context context){
        return  new ProductSearchHelper(context);
    }

    private Drawable rightDrawableGrayDown;
    private Drawable rightDrawableOrangeDown;

    private Drawable rightDrawableBothDown;
    private Drawable rightDrawableBothUp;

    private Drawable rightDrawableBothGray;

    /**
     * Index of the price tab in the four-view list, and the only tab whose direction can toggle
     * and that shows a two-way arrow.
     */
    private final int PRICE_SORT_POSITION = 2;


    /**
     * Each drawable needs setBounds here because setCompoundDrawables draws a drawable at the
     * bounds it already has.
     */
    public ProductSearchHelper(Context context) {

        rightDrawableGrayDown = context.getDrawable(R.mipmap.product_ic_search_arrow_down_gray);
        rightDrawableGrayDown.setBounds(0, 0, rightDrawableGrayDown.getMinimumWidth(),rightDrawableGrayDown.getMinimumHeight());

        rightDrawableOrangeDown = context.getDrawable(R.mipmap.product_ic_search_arrow_down_orange);
        rightDrawableOrangeDown.setBounds(0, 0, rightDrawableOrangeDown.getMinimumWidth(),rightDrawableOrangeDown.getMinimumHeight());

        rightDrawableBothDown = context.getDrawable(R.mipmap.product_ic_search_arrow_both_down);
        rightDrawableBothDown.setBounds(0, 0, rightDrawableBothDown.getMinimumWidth(),rightDrawableBothDown.getMinimumHeight());

        rightDrawableBothUp = context.getDrawable(R.mipmap.product_ic_search_arrow_both_up);
        rightDrawableBothUp.setBounds(0, 0, rightDrawableBothUp.getMinimumWidth(),rightDrawableBothUp.getMinimumHeight());

        rightDrawableBothGray = context.getDrawable(R.mipmap.product_ic_search_arrow_both_gray);
        rightDrawableBothGray.setBounds(0, 0, rightDrawableBothGray.getMinimumWidth(),rightDrawableBothGray.getMinimumHeight());

    }

    /**
     * 初始排序值为 0
     *
     * 用户点击了非 price 项时，升降序状态不改变
     *
     **/
    public int sortTypePosition = 0;
    // true 为price 降序
    private boolean sortPriceDec = true;


    public void setSortTypePosition(int position, List<TextView> tvDataList) {
        //toggle price order when price is clicked again
        if(position == sortTypePosition && sortTypePosition == PRICE_SORT_POSITION){
            sortPriceDec = !sortPriceDec;
        }
        // Assigned after the comparison so the check above still sees the previously selected tab.
        this.sortTypePosition = position;
        //ui
        setSortTypeStatusView(tvDataList);

    }

    private void setSortTypeStatusView(List<TextView> tvDataList) {
        // Needs exactly four non-null views. Otherwise it returns without restyling, but the state
        // has already been updated.
        if (tvDataList == null || tvDataList.size() != 4) return;
        if (tvDataList.get(0) == null || tvDataList.get(1) == null || tvDataList.get(2) == null || tvDataList.get(3) == null)
            return;
        //reset drawable
        tvDataList.get(0).setCompoundDrawables(null, null, null, null);
        // Reset pass: tab 0 has no icon, tabs 1 and 3 show the gray down arrow, and tab 2 shows
        // the gray two-way arrow.
        tvDataList.get(1).setCompoundDrawables(null, null, rightDrawableGrayDown, null);
        tvDataList.get(2).setCompoundDrawables(null, null, rightDrawableBothGray, null);
        tvDataList.get(3).setCompoundDrawables(null, null, rightDrawableGrayDown, null);

        //reset text color
        tvDataList.get(0).setTextColor(ContextCompat.getColor(tvDataList.get(0).getContext(), R.color.text_label_gray2));
        tvDataList.get(1).setTextColor(ContextCompat.getColor(tvDataList.get(1).getContext(), R.color.text_label_gray2));
        tvDataList.get(2).setTextColor(ContextCompat.getColor(tvDataList.get(2).getContext(), R.color.text_label_gray2));
        tvDataList.get(3).setTextColor(ContextCompat.getColor(tvDataList.get(3).getContext(), R.color.text_label_gray2));


        // A position of 4 or more leaves every tab in the gray reset state.
        if (sortTypePosition < tvDataList.size()) {
            tvDataList.get(sortTypePosition).setTextColor(ContextCompat.getColor(tvDataList.get(sortTypePosition).getContext(), R.color.text_label_orange));
            if (sortTypePosition == PRICE_SORT_POSITION) {
                // sortPriceDec true picks the two-way icon pointing down, and false picks the one
                // pointing up.
                tvDataList.get(sortTypePosition).setCompoundDrawables(null, null, sortPriceDec ? rightDrawableBothDown : rightDrawableBothUp, null);
            } else if (sortTypePosition == 1 || sortTypePosition == 3) {
                // Tab 0 gets only the orange text color and keeps no icon.
                tvDataList.get(sortTypePosition).setCompoundDrawables(null, null, rightDrawableOrangeDown, null);
            }
        }

    }
    public int getSortTypePosition(){
        return sortTypePosition;
    }

    /**
     * Every tab other than price reports descending (true), so only the price tab's answer can
     * change.
     */
    public boolean getSortPositionDesc(){
        if(sortTypePosition == PRICE_SORT_POSITION)
            return sortPriceDec;
        else
            return true;
    }

}
