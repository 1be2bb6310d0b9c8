/*
 * Shows a popup layer when a tag view is clicked and hides it when the layer itself is clicked. It
 * places arrowView's arrow under the horizontal centre of the tag view. The arrow offset is
 * computed only while the chosen margin is still 0, so it is measured once and then reused. show
 * and hide let callers drive the same layer from code.
 */
package com.cj.dropshipping.general.helper;

import android.view.View;

import com.cj.dropshipping.view.SourcingAddBelowView;

import moudle.cj.common.utils.DpPxUtils;

/**
 * 挂载了箭头的View点击时自动定位到弹出View的下方
 **/
public class BelowTagHelper {
    /**
     * Chooses which side the arrow is measured from: true sets the left margin, false sets the
     * right margin.
     */
    private boolean bLeft;
    private View tabBaseLayout;
    private View tagParentView;
    private SourcingAddBelowView arrowView;

    public static BelowTagHelper getInstance(View tagParentView, SourcingAddBelowView view, View tabBaseLayout, boolean bLeft){
        return new BelowTagHelper(tagParentView, view, tabBaseLayout, bLeft);
    }

    private BelowTagHelper(final View tagParentView, final SourcingAddBelowView arrowView, final View tabBaseLayout, final boolean bLeft){
        this.tabBaseLayout = tabBaseLayout;
        this.tagParentView = tagParentView;
        this.arrowView = arrowView;
        this.bLeft = bLeft;
        tagParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabBaseLayout.setVisibility(View.VISIBLE);
                // A length of 0 means the offset has not been measured yet, so it is computed only
                // on the first opening.
                int length = bLeft ? arrowView.getMarginLeftLength() : arrowView.getMarginRightLength();
                if(length == 0){
                    initSourcingBelowView(tagParentView, arrowView, bLeft);
                }
            }
        });
        tabBaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabBaseLayout.setVisibility(View.GONE);
            }
        });
    }

    private void initSourcingBelowView(final View parentView, final SourcingAddBelowView arrowView, final boolean bLeft){
        // Posting with a 0 delay runs the measurement after the current click handling, so the
        // position is read later.
        parentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                parentView.getLocationOnScreen(location);
                if(bLeft) {
                    // Example: a view at x 100 and 80 wide gives a left margin of 100 + 40 = 140.
                    arrowView.setMarginLeftLength(location[0] + parentView.getWidth() / 2);
                }else{
                    // Example: if DpPxUtils.getWidth returns 1080, a view at x 100 and 80 wide
                    // gives a right margin of 1080 - 100 - 40 = 940.
                    arrowView.setMarginRightLength(DpPxUtils.getWidth(parentView.getContext()) - location[0] - parentView.getWidth() / 2);
                }
            }
        }, 0);
    }

    public BelowTagHelper hide(){
        if(tabBaseLayout != null){
            tabBaseLayout.setVisibility(View.GONE);
        }
        return this;
    }
    /**
     * Does the same as a click on the tag view, so the layer can be opened from code with the
     * arrow placed the same way.
     */
    public BelowTagHelper show(){
        if(tabBaseLayout == null || arrowView == null || tagParentView == null){
            return this;
        }
        tabBaseLayout.setVisibility(View.VISIBLE);
        int length = bLeft ? arrowView.getMarginLeftLength() : arrowView.getMarginRightLength();
        if(length == 0){
            initSourcingBelowView(tagParentView, arrowView, bLeft);
        }
        return this;
    }
}
