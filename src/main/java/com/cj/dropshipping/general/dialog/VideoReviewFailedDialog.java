/*
 * Shows a centred dialog with the reason a video failed review. initDialog must be called before
 * show, otherwise show does nothing. No click handlers are set, so the dialog closes only through
 * its default cancel behaviour.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cj.dropshipping.R;

public class VideoReviewFailedDialog {
    private String cause;
    private Dialog dialog;
    private Context context;
    private View contentView;

    public VideoReviewFailedDialog(Context context, String cause) {
        this.context = context;
        this.cause = cause;
    }

    public void initDialog() {
        dialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_video_review_failed, null);
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);

        TextView textView = dialog.findViewById(R.id.tv_content);
        // The cause string is shown as given, and each initDialog call builds a new dialog.
        textView.setText(cause);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
