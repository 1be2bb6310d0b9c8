/*
 * Shows a centered single-button dialog built from its own layout, following the same order as the
 * other reminder dialogs: construct, call initDialog, apply setters, then show. Unlike those
 * dialogs, it sets only the window's gravity and animation and leaves the window's size attributes
 * unchanged. Confirm notifies the listener and then dismisses the dialog, and the content can be
 * set as plain text or parsed HTML.
 */
package moudle.cj.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cj.common.R;

/**
 * 重度弹框
 */
public class NormalSingleRemindHighDialog {

    protected Context context;
    //布局
    private Dialog dialog;
    private View rootView;
    private TextView contentView, titleView;
    protected TextView confirmView;
    private OnDialogClickLisener clickListener;

    public interface OnDialogClickLisener {
        void onConfirmClick();
    }

    public NormalSingleRemindHighDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds a new Dialog and view set on each call; the setters act on the fields it fills, so
     * they do nothing before it runs.
     */
    public NormalSingleRemindHighDialog initDialog(String content) {
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.comm_dialog_normal_single_remind, null);
        dialog.setContentView(rootView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);

        confirmView = rootView.findViewById(R.id.confirmView);
        // The listener, if set, runs before the dialog is dismissed.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onConfirmClick();
                }
                onDismissDialog();
            }
        });
        titleView = rootView.findViewById(R.id.titleView);
        contentView = rootView.findViewById(R.id.contentView);
        // The text is set as given, and the view's visibility is left unchanged.
        contentView.setText(content);
        return this;
    }

    public NormalSingleRemindHighDialog setContent(String content) {
        setTileAndContent("", content);
        return this;
    }

    /**
     * A null or empty title or content hides its view; a non-empty one shows it with the new text.
     */
    public NormalSingleRemindHighDialog setTileAndContent(String title, String content) {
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

    /**
     * Without an isShowing check, a call on a dialog that is already showing is still passed to
     * the Dialog.
     */
    public void show() {
        if (dialog != null) dialog.show();
    }

    public NormalSingleRemindHighDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * An empty or null label keeps the button's layout text.
     */
    public NormalSingleRemindHighDialog setClickButtonLabel(String remindText) {
        if (confirmView != null && !TextUtils.isEmpty(remindText)) confirmView.setText(remindText);
        return this;
    }

    /**
     * The content is parsed with Html.fromHtml for styling only; no movement method is installed
     * here, and empty content hides the view.
     */
    public NormalSingleRemindHighDialog setHtmlContent(String content) {
        if (contentView != null) {
            if (!TextUtils.isEmpty(content)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(Html.fromHtml(content));
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
        return this;
    }
}
