/*
 * Shows a full-screen overlay offering download and dislike for a video. Both buttons call the
 * matching callback and then close the overlay. A tap elsewhere on the content closes it with no
 * callback. The dialog is built in the constructor, so show can be called right away.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.cj.dropshipping.R;

public class VideoPlayActionDialog {
    private Dialog dialog;
    private Context context;
    private View contentView;
    private ActionCallBack actionCallBack;

    /**
     * actionCallBack is called without a null check, so it must be non-null.
     */
    public VideoPlayActionDialog(Context context, ActionCallBack actionCallBack) {
        this.context = context;
        this.actionCallBack = actionCallBack;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_video_play_action, null);
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        dialog.setCancelable(true);

        // The dialog looks up these views after setContentView, so the ids must be in the video
        // action layout.
        dialog.findViewById(R.id.iv_download).setOnClickListener(view -> {
            actionCallBack.onDownload();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.iv_dislike).setOnClickListener(view -> {
            actionCallBack.onDislike();
            dialog.dismiss();
        });
        // The root view fills the screen, so a tap outside the buttons closes the overlay with no
        // callback.
        contentView.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface ActionCallBack {
        void onDownload();

        void onDislike();
    }
}
