/*
 * Shows a centered message dialog with an optional title and a text body that fades in and out,
 * stays open on outside touches, and is closed by onDismissDialog. The constructor only stores the
 * context, and initDialog builds the views. Until initDialog runs, the setters and show do nothing
 * because the views and the dialog are still null.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cj.dropshipping.R;

public class NormalProgressRemindDialog {

    protected Context context;
    private Dialog dialog;
    private View rootView;
    private TextView titleView;
    private TextView contentView;

    public NormalProgressRemindDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new dialog and views and replaces the fields; the title keeps whatever
     * visibility the layout gives it.
     */
    public NormalProgressRemindDialog initDialog(String content) {
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_progress_remind, null);
        dialog.setContentView(rootView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        // Only outside touches are ignored; the back key still follows the dialog's default cancel
        // behaviour.
        dialog.setCanceledOnTouchOutside(false);
        titleView = rootView.findViewById(R.id.titleView);
        contentView = rootView.findViewById(R.id.contentView);
        contentView.setText(content);
        return this;
    }

    public NormalProgressRemindDialog setContent (String content) {
        // Passes an empty title, which hides the title view.
        setTileAndContent("", content);
        return this;
    }

    public NormalProgressRemindDialog setTileAndContent (String tile, String content) {
        if (titleView != null) {
            // Empty or null strings hide the matching view instead of showing blank text, so
            // setTileAndContent("", "Saving") shows only the body.
            if (!TextUtils.isEmpty(tile)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(tile);
            } else {
                titleView.setVisibility(View.GONE);

            }
        }
        if (contentView != null) {
            if (!TextUtils.isEmpty(content)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(content);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public NormalProgressRemindDialog setHtmlContent(String content) {
        if (contentView != null) {
            if (!TextUtils.isEmpty(content)) {
                contentView.setVisibility(View.VISIBLE);
                // The content is parsed as HTML, so tags render as styling rather than literal
                // text.
                contentView.setText(Html.fromHtml(content));
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
        return this;
    }



    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
