/*
 * Variant of the shared single-button reminder dialog that gives its confirm button an orange
 * background with rounded bottom corners and white text.
 */
package com.cj.dropshipping.general.dialog;

import android.content.Context;

import com.cj.dropshipping.R;

import moudle.cj.common.ui.dialog.NormalSingleRemindDialog;

public class NormalSingleHighlightRemindDialog extends NormalSingleRemindDialog {


    public NormalSingleHighlightRemindDialog(Context context) {
        super(context);
    }

    @Override
    public NormalSingleRemindDialog initDialog(String content) {
        // Styling runs after super.initDialog, so these settings are applied last.
        NormalSingleRemindDialog normalSingleRemindDialog = super.initDialog(content);
        confirmView.setBackgroundResource(R.drawable.bg_rectangle_solid_orange_corners_bottom_x4);
        confirmView.setTextColor(context.getResources().getColor(R.color.white));
        return normalSingleRemindDialog;
    }
}
