/*
 * Shows a full-width bottom sheet with two post-type choices and a close button, and reports the
 * chosen type through the Sure callback. setSureListener must be called before the user taps a
 * choice, because both choice handlers call sure directly and then dismiss. Each show call
 * inflates a fresh view and creates a new Dialog, replacing the dialog field.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cj.dropshipping.R;

//帖子发布
public class ForumMemuDialog {
    private Context context;
    private Dialog dialog;
    /**
     * Holds this instance so setSureListener can return it for chaining.
     */
    ForumMemuDialog forumMemuDialog;


    public ForumMemuDialog(Context context) {
        this.context = context;
        forumMemuDialog = this;
    }

    public interface Sure {
        void onSure(int type);//0 提问，1 写帖
    }

    public Sure sure;

    public void show() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_forum_menu, null);
        ViewHolder vh = new ViewHolder(contentView);
        // The lambdas read the dialog field when clicked, so they dismiss the Dialog created below
        // even though they are attached before it exists.
        vh.ivClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
        vh.tvAsk.setOnClickListener(view -> {
            sure.onSure(0);
            dialog.dismiss();
        });
        vh.tvWrite.setOnClickListener(view -> {
            sure.onSure(1);
            dialog.dismiss();
        });
        // Replaced on every show call; earlier instances are no longer referenced here.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        dialog.show();
        // Window attributes are applied after show(). A MATCH_PARENT width and zero
        // offsets pin the sheet full-width to the bottom-left.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    public ForumMemuDialog setSureListener(Sure sure) {
        this.sure = sure;
        return forumMemuDialog;
    }

    static class ViewHolder {
        @BindView(R.id.tv_ask)
        TextView tvAsk;
        @BindView(R.id.tv_write)
        TextView tvWrite;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        ViewHolder(View viewHolder) {
            ButterKnife.bind(this, viewHolder);
        }
    }
}
