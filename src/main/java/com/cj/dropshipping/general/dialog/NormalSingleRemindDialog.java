/*
 * Builds a centered reminder dialog with a single confirm button on top of an Android Dialog.
 * initDialog inflates the layout, wires the confirm button and writes the content text; the
 * chained setters can then change the title, content, tips, button label and button colors, and
 * show displays the result. Every setter and show null-checks its view or the dialog, so calling
 * them before initDialog does nothing instead of failing. Clicking confirm runs the registered
 * listener first and then dismisses the dialog through onDismissDialog. All views are looked up
 * once in initDialog and shared by the setters.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cj.dropshipping.R;

public class NormalSingleRemindDialog {

    /**
     * Created anew on each initDialog call; it stays null until then, which makes show and
     * onDismissDialog do nothing.
     */
    private Dialog dialog;

    protected Context context;

    private View rootView;

    // 确认按钮
    protected TextView confirmView;

    // 内容
    private TextView contentView;

    private TextView titleView;

    /**
     * Optional, and read when the button is clicked, so it may be set before or after initDialog.
     */
    private NormalSingleRemindDialog.OnDialogClickLisener clickListener;

    // 小提示语
    private TextView tipsView;

    /**
     * Each call returns a new instance with no dialog built yet, so initDialog must follow.
     */
    public static NormalSingleRemindDialog getInstance(Context context) {
        return new NormalSingleRemindDialog(context);
    }

    public NormalSingleRemindDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before any setter or show, because it creates the dialog and finds every view those
     * methods use. The content is written even when it is empty, whereas setTileAndContent hides
     * an empty content view.
     */
    public NormalSingleRemindDialog initDialog(String content) {
        dialog = new Dialog(context, R.style.BottomDialog);
        // Window可显示dialog
        Window window = dialog.getWindow();
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_single_remind, null);
        dialog.setContentView(rootView);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        confirmView = rootView.findViewById(R.id.confirmView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener runs before the dismissal, so it sees the dialog still showing.
                    clickListener.onConfirmClick();
                }
                onDismissDialog();
            }
        });
        titleView = rootView.findViewById(R.id.titleView);
        contentView = rootView.findViewById(R.id.contentView);
        tipsView = rootView.findViewById(R.id.tipsView);
        // 对控件赋值
        contentView.setText(content);
        return this;
    }

    public NormalSingleRemindDialog setContent(String content) {
        // Passing an empty title hides the title view, so only the content is shown.
        setTileAndContent("", content);
        // 对控件赋值
        return this;
    }

    // 更改confirm按钮颜色
    public NormalSingleRemindDialog setConfirmBtnOrangle() {
        // Null until initDialog has run; in that case the call only returns this.
        if (confirmView != null) {
            // 更改确定按钮颜色
            confirmView.setTextColor(ContextCompat.getColor(context, R.color.text_label_white));
            confirmView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_bottom_x4);
        }
        return this;
    }

    public NormalSingleRemindDialog setContentGravity(int gravity) {
        if (contentView != null) {
            // 更改contentView位置
            contentView.setGravity(gravity);
        }
        return this;
    }

    /**
     * Empty or null text hides its view with GONE instead of leaving a blank line; for example
     * ("", "Saved") hides the title and shows "Saved" in the content.
     */
    public NormalSingleRemindDialog setTileAndContent(String title, String content) {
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

    public NormalSingleRemindDialog setTileAndContentAndTips(String title, String tips, String content) {
        // Title and content follow the rules of setTileAndContent, and the tips view below follows
        // the same rule that empty text hides it.
        setTileAndContent(title, content);
        if (tipsView != null) {
            // 设置Tips小提示语
            if (!TextUtils.isEmpty(tips)) {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(tips);
            } else {
                tipsView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public NormalSingleRemindDialog setClickListener(OnDialogClickLisener clickListener) {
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

    /**
     * 设置点击按钮标签内容
     * @param label 按钮文字
     * @return Dialog
     */
    public NormalSingleRemindDialog setClickButtonLabel(String label) {
        // An empty or null label keeps the text the button already has.
        if (confirmView != null && !TextUtils.isEmpty(label)) {
            confirmView.setText(label);
        }
        return this;
    }

    /**
     * 设置富文本提示内容
     * @param htmlContent html文本
     * @return Dialog
     */
    public NormalSingleRemindDialog setHtmlContent(String htmlContent) {
        if (contentView != null) {
            // 对控件赋值
            if (!TextUtils.isEmpty(htmlContent)) {
                contentView.setVisibility(View.VISIBLE);
                // The text is parsed as HTML, so tags such as <b> are rendered as styling rather
                // than shown literally.
                contentView.setText(Html.fromHtml(htmlContent));
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
        return this;
    }

}
