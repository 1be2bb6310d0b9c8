/*
 * Builds a centered dialog with a title, a text field and cancel and confirm buttons, and reports
 * the user's choice to an OnDialogClickLisener. The constructor only stores the context.
 * initDialog creates every view, so setBigEdit must be called before it, and setTileAndContent,
 * setContent, setClickButtonLabel and show after it, because those do nothing while the views are
 * null. Confirm hands the trimmed text to the listener and then closes the dialog; cancel closes
 * it and then notifies.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.dropshipping.R;

import moudle.cj.common.utils.DpPxUtils;

public class TextInputDialog {
    private Context context;

    private Dialog dialog;

    private View rootView;
    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;

    private EditText et_input;

    private OnDialogClickLisener clickListener;

    /**
     * Read only in initDialog, where it makes the input grow from a minimum height of 101 dp
     * instead of keeping its layout height.
     */
    private boolean bigEdit;

    public TextInputDialog(Context context) {
        this.context = context;
    }

    //初始化对话框
    public TextInputDialog initDialog(String content) {
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_text_input, null);
        dialog.setContentView(rootView);

        Window dialogWindow = dialog.getWindow();
        //设置Dialog在窗体中间显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.animationAlphaEnterOutQuickly);

        cancelView = rootView.findViewById(R.id.cancelView);
        et_input = rootView.findViewById(R.id.et_input);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies the listener only when it actually closed a showing dialog, so a
                // repeated tap during dismissal calls onCancelClick once.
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
                // The boolean returned by onConfirmClick is ignored, and the dialog closes even
                // when no listener is set.
                if (clickListener != null && et_input!=null) {
                    clickListener.onConfirmClick(et_input.getText().toString().trim());
                }
                onDismissDialog();
            }
        });

        titleView = rootView.findViewById(R.id.titleView);
        // Prefills the input; setContent or setTileAndContent can later overwrite or hide it.
        et_input.setText(content);
        if (bigEdit){
            // DpPxUtils converts 101 dp to pixels for this context's screen density; WRAP_CONTENT
            // then lets longer text enlarge the field beyond that minimum.
            et_input.setMinHeight(DpPxUtils.dip2px(context, 101));
            ViewGroup.LayoutParams lp = et_input.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            et_input.setLayoutParams(lp);
        }
        return this;
    }

    public TextInputDialog setBigEdit(boolean b){
        bigEdit = b;
        return this;
    }

    /**
     * Passes an empty title, so the title view is hidden.
     */
    public TextInputDialog setContent(String content) {
        setTileAndContent("", content);
        return this;
    }

    /**
     * An empty or null title hides the title view, and an empty or null content hides the whole
     * input field, e.g. setContent("") hides both the title and the input.
     */
    public TextInputDialog setTileAndContent(String title, String content) {
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        if (et_input != null) {
            if (!TextUtils.isEmpty(content)) {
                et_input.setVisibility(View.VISIBLE);
                et_input.setText(content);
            } else {
                et_input.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public TextInputDialog setClickListener(OnDialogClickLisener listener) {
        this.clickListener = listener;
        return this;
    }

    /**
     * Dismisses without calling any listener.
     */
    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * onCancelClick defaults to doing nothing, so implementers only need onConfirmClick.
     */
    public interface OnDialogClickLisener {
        default void onCancelClick() {
        }

        boolean onConfirmClick(String content);
    }

    /**
     * An empty or null label keeps the layout's text for that button.
     */
    public TextInputDialog setClickButtonLabel(String leftBtnLabel, String rightBtnLabel) {

        if (cancelView != null && !TextUtils.isEmpty(leftBtnLabel)) {
            cancelView.setText(leftBtnLabel);
        }

        if (confirmView != null && !TextUtils.isEmpty(rightBtnLabel)) {
            confirmView.setText(rightBtnLabel);
        }

        return this;
    }

}
