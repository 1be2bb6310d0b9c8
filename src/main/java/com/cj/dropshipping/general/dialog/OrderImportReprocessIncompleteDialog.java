/*
 * Builds a centered dialog with cancel and confirm buttons whose title and content are filled
 * after initDialog through setTileAndContent or setContent. The listener interface gives cancel a
 * default empty body, so a caller only has to implement confirm. Cancel dismisses the dialog first
 * and then notifies the listener; confirm notifies first and then dismisses.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cj.dropshipping.R;

/**
 * Description：订单导入失败单订单重新处理提示框
 */
public class OrderImportReprocessIncompleteDialog {

    private Dialog dialog;

    protected Context context;

    private View rootView;

    // 确认按钮
    protected TextView confirmView;
    // 取消按钮
    private TextView cancelView;

    // 内容
    private TextView contentView;

    private TextView titleView;

    private OnDialogClickLisener clickListener;

    public OrderImportReprocessIncompleteDialog(Context context) {
        this.context = context;
    }

    /**
     * Unlike initDialog in the other dialogs, this one writes no text: the title and content keep
     * what the layout holds until a setter runs.
     */
    public OrderImportReprocessIncompleteDialog initDialog() {
        dialog = new Dialog(context, R.style.BottomDialog);
        // Window可显示dialog
        Window window = dialog.getWindow();
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_order_import_reprocess_incomplete, null);
        dialog.setContentView(rootView);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        cancelView = rootView.findViewById(R.id.cancelView);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel acts only while the dialog is showing, so onCancelClick never fires for a
                // dialog that is not showing.
                if (dialog != null && dialog.isShowing()) {
                    // Dismissal happens before the callback, so the listener sees a dialog that is
                    // already closed.
                    dialog.dismiss();
                    if (clickListener != null) {
                        clickListener.onCancelClick();
                    }
                }
            }
        });
        confirmView = rootView.findViewById(R.id.confirmView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does the reverse of cancel: the listener runs while the dialog is still
                // showing, and the dismissal follows.
                if (clickListener != null) {
                    clickListener.onConfirmClick();
                }
                onDismissDialog();
            }
        });
        titleView = rootView.findViewById(R.id.titleView);
        contentView = rootView.findViewById(R.id.contentView);
        return this;
    }

    public OrderImportReprocessIncompleteDialog setContent(String content) {
        setTileAndContent("", content);
        return this;
    }

    /**
     * Empty or null text hides its view; for example (null, "Retry?") hides the title and shows
     * "Retry?".
     */
    public OrderImportReprocessIncompleteDialog setTileAndContent(String title, String content) {
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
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

    public void show() {
        // Does nothing until initDialog has created the dialog.
        if (dialog != null) {
            dialog.show();
        }
    }

    public OrderImportReprocessIncompleteDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface OnDialogClickLisener {
        /**
         * The empty default lets a listener that only handles confirm skip the cancel method.
         */
        default void onCancelClick(){}
        void onConfirmClick();
    }

    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 设置点击按钮标签内容
     * @param label 按钮文字
     * @return Dialog
     */
    public OrderImportReprocessIncompleteDialog setClickButtonLabel(String label) {
        // Only the confirm button's text changes, and an empty or null label keeps its current
        // text.
        if (confirmView != null && !TextUtils.isEmpty(label)) {
            confirmView.setText(label);
        }
        return this;
    }

}
