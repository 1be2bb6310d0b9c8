/*
 * Shows a full-screen popup with a download action and a dislike action, each reported through
 * ActionCallBack. The constructor builds the dialog at once, so show only has to display it. A tap
 * on an action runs its callback and then closes the popup, and a tap anywhere else on the content
 * also closes it.
 */
package com.cj.videoplayer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.cj.videoplayer.R;

/**
 * 功能：视频播放时的视频下载和不喜欢的弹窗
 */
public class VideoPlayActionDialog {
    private ActionCallBack actionCallBack;
    private Context context;
    private Dialog dialog;
    private View contentView;

    public VideoPlayActionDialog(Context context, ActionCallBack actionCallBack) {
        this.context = context;
        this.actionCallBack = actionCallBack;
        initDialog();
    }

    private void initDialog() {
        // Centered with MATCH_PARENT width and height, so the inflated content covers the whole
        // window and can catch taps outside the buttons.
        dialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_video_play_action, null);
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;  //设置高
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);

        // The callback runs before dismiss, so it still sees the dialog as showing.
        dialog.findViewById(R.id.iv_download).setOnClickListener(v -> {
            actionCallBack.onDownload();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.iv_dislike).setOnClickListener(v -> {
            actionCallBack.onDislike();
            dialog.dismiss();
        });

        // The buttons handle their own clicks, so this listener only fires for taps on the rest of
        // the content.
        contentView.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Receives the user's choice; the dialog does no downloading or disliking itself.
     */
    public interface ActionCallBack {
        void onDownload();

        void onDislike();

    }

}
