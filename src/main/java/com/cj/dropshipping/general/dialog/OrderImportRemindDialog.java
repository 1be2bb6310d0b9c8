/*
 * Shows a centered reminder dialog with a single confirm button that lists one text row, marked
 * with an indicator icon, for each string passed to initDialog. initDialog builds the dialog and
 * adds the rows; the setters then update title and content through null-checked views, and show
 * displays the dialog only when it is not already visible. Confirm calls the listener and then
 * dismisses.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.dropshipping.R;

import moudle.cj.common.utils.DpPxUtils;

/**
 * Description：订单导入备注信息说明提示弹窗
 */
public class OrderImportRemindDialog {

    private Dialog dialog;

    private Context context;

    private View rootView;

    // 确认按钮
    private TextView confirmView;

    // 说明提示语
    private TextView contentView;

    private TextView titleView;

    private LinearLayout ll_container;

    private OnDialogClickLisener clickListener;

    public static OrderImportRemindDialog getInstance(Context context) {
        return new OrderImportRemindDialog(context);
    }

    public OrderImportRemindDialog(Context context) {
        this.context = context;
    }

    /**
     * Each varargs entry becomes one row, and no entries means no rows are added. The infos array
     * itself must not be null, because the loop iterates it directly. The rows are appended after
     * whatever the inflated container already holds.
     */
    public OrderImportRemindDialog initDialog(String title, String... infos) {
        dialog = new Dialog(context, R.style.BottomDialog);
        // Window可显示dialog
        Window window = dialog.getWindow();
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_order_import_remind, null);
        dialog.setContentView(rootView);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        confirmView = rootView.findViewById(R.id.confirmView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onConfirmClick();
                }
                onDismissDialog();
            }
        });
        titleView = rootView.findViewById(R.id.titleView);
        ll_container = rootView.findViewById(R.id.ll_container);
        contentView = rootView.findViewById(R.id.contentView);
        // 对控件赋值
        if (!TextUtils.isEmpty(title)) {
            contentView.setText(title);
            contentView.setVisibility(View.VISIBLE);
        }

        for (String info : infos) {
            TextView textView = new TextView(context);
            // Only the left slot gets the indicator; 0 in the other slots means no drawable there.
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dialog_order_import_remind_item_indicator,
                    0,0,0);

            textView.setTextColor(context.getResources().getColor(R.color.text_label_black));
            textView.setTextSize(14f);
            textView.setText(info);

            // Sets the gap between the indicator and the text: 10 dp converted through
            // DpPxUtils.dip2px.
            textView.setCompoundDrawablePadding(DpPxUtils.dip2px(context, 10f));

            // This must come before the layout params are read. A new TextView has none until the
            // LinearLayout attaches its own LinearLayout.LayoutParams during addView, so moving
            // this line after the cast would yield null.
            ll_container.addView(textView);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // Every row, the first one included, gets a 16 dp top margin, so two infos produce two
            // 16 dp gaps.
            params.topMargin = DpPxUtils.dip2px(context,16f);
            // Assigning the params back makes the changed margin apply at the next layout pass.
            textView.setLayoutParams(params);
        }

        return this;
    }

    public OrderImportRemindDialog setContent(String content) {
        // Passing an empty title hides the title view, so only the content is shown.
        setTileAndContent("", content);
        // 对控件赋值
        return this;
    }


    /**
     * Empty or null text hides its view; for example ("Note", "") shows "Note" and hides the
     * content.
     */
    public OrderImportRemindDialog setTileAndContent(String title, String content) {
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

    public OrderImportRemindDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface OnDialogClickLisener {

        void onConfirmClick();
    }

    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
