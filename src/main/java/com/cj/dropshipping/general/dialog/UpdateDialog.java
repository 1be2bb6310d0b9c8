/*
 * Shows a centred, non-cancelable update prompt. Callers construct it, call initDialog, set a
 * listener, then call show. initDialog must run first, or show and bShowing do nothing. When
 * isFirstVersion is true the close button is hidden, so the user can only choose download or
 * confirm. Each button reports its own callback to the listener set at click time.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cj.dropshipping.R;

public class UpdateDialog {

    private Context context;

    /**
     * Read when a button is clicked, so setClickListener works before or after initDialog.
     */
    private OnDialogClickLisener clickListener;

    private TextView contentView;
    private TextView downloadView;
    private TextView confirmView;

    private Dialog dialog;

    private View rootView;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    /**
     * Inflates the layout and wires the buttons, choosing the message and close-button visibility
     * from isFirstVersion; returns this for chaining.
     */
    public UpdateDialog initDialog(boolean isFirstVersion) {
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        dialog.setContentView(rootView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);

        contentView = rootView.findViewById(R.id.contentView);
        downloadView = rootView.findViewById(R.id.cancelView);

        rootView.findViewById(R.id.close).setOnClickListener(view -> {
            // 关闭
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
            }
        });

        // The download button (layout id cancelView) reports onDownloadClick, not a cancel.
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    if (clickListener != null) {
                        clickListener.onDownloadClick();
                    }
                }
            }
        });


        // True means the installed version is no longer supported, so the close button is hidden
        // and the update cannot be skipped.
        if (isFirstVersion) {
            contentView.setText(context.getString(R.string.label_sorry_the_current_version_is_not_supported_please_update));
            rootView.findViewById(R.id.close).setVisibility(View.GONE);
        } else {
            contentView.setText(context.getString(R.string.label_a_new_version_is_available_now_please_update_for_better_experience));
            rootView.findViewById(R.id.close).setVisibility(View.VISIBLE);
        }

        confirmView = rootView.findViewById(R.id.confirmView);
        // Unlike close and download, confirm calls the listener even when the dialog is not
        // showing, then dismisses.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onConfirmClick();
                }
                onDismissDialog();
            }
        });

        // Neither back press nor outside touch closes it, so a button must be used.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * False before initDialog has created the dialog.
     */
    public boolean bShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public UpdateDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void onDismissDialog(){
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * onCancelClick has an empty default, so listeners only need the download and confirm
     * callbacks.
     */
    public interface OnDialogClickLisener {
        //关闭点击回调
        default void onCancelClick(){
        }

        //下载点击回调
        void onDownloadClick();

        //确认点击回调
        void onConfirmClick();
    }
}
