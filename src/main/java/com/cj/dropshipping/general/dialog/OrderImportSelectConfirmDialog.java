/*
 * Builds a centered cancel/confirm dialog whose message and order-quantity label are filled when
 * it is created. initDialog inflates the layout, wires both buttons and writes the two strings;
 * afterwards the setters can replace the title, the content or either button label. show displays
 * the dialog only when it is not already visible. Each button closes the dialog around a listener
 * call: cancel dismisses and then notifies, while confirm notifies and then dismisses.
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
 * Description：订单导入选择确认弹窗
 */
public class OrderImportSelectConfirmDialog {

    private Dialog dialog;

    private Context context;

    private View rootView;

    // 确认按钮
    private TextView confirmView;

    // 取消按钮
    private TextView cancelView;

    // 提示语
    private TextView contentView;

    // 订单个数描述标签
    private TextView tv_order_quantity;

    private TextView titleView;


    private OnDialogClickLisener clickListener;

    public OrderImportSelectConfirmDialog(Context context) {
        this.context = context;
    }

    /**
     * The title argument is written to contentView and quantity to the quantity label, both as
     * given and without an empty check, whereas setTileAndContent later hides empty values.
     */
    public OrderImportSelectConfirmDialog initDialog(String title, String quantity) {
        dialog = new Dialog(context, R.style.BottomDialog);
        // Window可显示dialog
        Window window = dialog.getWindow();
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_order_import_update_order, null);
        dialog.setContentView(rootView);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.animationAlphaEnterOutQuickly);

        cancelView = rootView.findViewById(R.id.cancelView);
        // Looked up here together with the cancel button but only written at the end of this
        // method.
        tv_order_quantity = rootView.findViewById(R.id.tv_order_quantity);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel acts only while the dialog is showing; the dismissal comes before the
                // callback.
                if (dialog != null && dialog.isShowing()) {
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
                // The listener runs while the dialog is still showing, and the dismissal follows.
                if (clickListener != null) {
                    clickListener.onConfirmClick();
                }
                onDismissDialog();
            }
        });
        titleView = rootView.findViewById(R.id.titleView);
        contentView = rootView.findViewById(R.id.contentView);
        // 对控件赋值
        contentView.setText(title);
        tv_order_quantity.setText(quantity);
        return this;
    }

    public OrderImportSelectConfirmDialog setContent(String content) {
        // Passing an empty title hides the title view and replaces the message written by
        // initDialog.
        setTileAndContent("", content);
        // 对控件赋值
        return this;
    }

    /**
     * Empty or null text hides its view; for example ("", "Update 3 orders?") hides the title and
     * shows that text as the content.
     */
    public OrderImportSelectConfirmDialog setTileAndContent(String title, String content) {
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        if (contentView != null) {
            // 对控件赋值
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
        // The isShowing check turns a repeated show call on a visible dialog into a no-op.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public OrderImportSelectConfirmDialog setClickListener(OnDialogClickLisener clickListener) {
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
     * @param cancelLabel 取消按钮文字
     * @param confirmLabel 确定按钮文字
     * @return Dialog
     */
    public OrderImportSelectConfirmDialog setClickButtonLabel(String cancelLabel, String confirmLabel) {
        // The two labels are applied independently; for example (null, "OK") keeps the cancel text
        // and sets the confirm text to OK.
        if (cancelView != null && !TextUtils.isEmpty(cancelLabel)) {
            cancelView.setText(cancelLabel);
        }
        if (confirmView != null && !TextUtils.isEmpty(confirmLabel)) {
            confirmView.setText(confirmLabel);
        }
        return this;
    }

}
