/*
 * Builds a centered two-button reminder dialog through a fluent chain. The constructor or
 * getInstance only stores the Context, initDialog creates the Dialog, inflates the layout and
 * finds the child views, and the other setters then fill in title, content, icon, labels and text
 * style on those views. Each view setter checks its view for null, so a view setter called before
 * initDialog changes nothing, and initDialog has to run first. Cancel and confirm each dismiss the
 * dialog and report to the one stored listener, and show skips a dialog that is already showing.
 */
package moudle.cj.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.cj.common.R;

/**
 * 通用的提醒框
 */
public class NormalRemindDialog {

    private Context context;
    //布局
    private Dialog dialog;
    private View rootView;
    private ImageView iconView;
    private TextView contentView, titleView, confirmView, cancelView;

    /**
     * Read only when a button is tapped, so it can be set before or after initDialog, and setting
     * it again replaces the earlier listener.
     */
    private NormalRemindDialog.OnDialogClickLisener clickListener;

    public static NormalRemindDialog getInstance(Context context) {
        return new NormalRemindDialog(context);
    }

    public NormalRemindDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new Dialog and a new set of views and overwrites the fields, so setters
     * apply to the most recently built dialog only.
     */
    public NormalRemindDialog initDialog(String content) {
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_remind, null);
        dialog.setContentView(rootView);
        // The window is adjusted so the dialog spans the full screen width and wraps its content
        // height.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Pushes the edited attributes back to the window so the new width and height take
            // effect.
            dialog.onWindowAttributesChanged(layoutParams);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        }

        cancelView = rootView.findViewById(R.id.cancelView);
        iconView = rootView.findViewById(R.id.iconView);
        // The isShowing check keeps a tap on a dialog that is not showing from reaching the
        // listener, and the dialog is dismissed before onCancelClick runs.
        cancelView.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                if (clickListener != null) clickListener.onCancelClick();
            }
        });
        confirmView = rootView.findViewById(R.id.confirmView);
        // The listener runs before the dismiss, with no isShowing check, so it still sees the
        // dialog on screen.
        confirmView.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onConfirmClick();
            onDismissDialog();
        });
        titleView = rootView.findViewById(R.id.titleView);
        contentView = rootView.findViewById(R.id.contentView);
        // Sets the text as given and leaves visibility alone, unlike setContent, which hides the
        // view when the content is empty.
        contentView.setText(content);
        return this;
    }

    public NormalRemindDialog setContent(String content) {
        setTileAndContent("", content);
        return this;
    }

    public NormalRemindDialog setIconView(@DrawableRes int resId) {
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(resId);
        }
        return this;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike: ("", "Saved") hides the title and shows "Saved",
     * and (null, null) hides both views.
     */
    public NormalRemindDialog setTileAndContent(CharSequence title, CharSequence content) {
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

    public NormalRemindDialog setTileAndHtmlContent(String title, String content) {
        return setTileAndHtmlContent(title, content, null);
    }

    /**
     * The content is parsed with Html.fromHtml; a movement method is installed only when one is
     * passed, so with the two-argument overload no movement method is set here.
     */
    public NormalRemindDialog setTileAndHtmlContent(String title, String content, LinkMovementMethod movementMethod) {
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
                contentView.setText(Html.fromHtml(content));
                if (movementMethod != null) contentView.setMovementMethod(movementMethod);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public NormalRemindDialog setContentTextColorAndSize(@ColorRes int colorId, int size) {
        if (contentView != null) {
            contentView.setTextColor(ContextCompat.getColor(context, colorId));
            // The size is in dip, so 14 gives 14dp text.
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
        return this;
    }

    public void show() {
        // Skipping a dialog that is already showing makes repeated calls harmless.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public boolean bShowing() {
        return dialog != null && dialog.isShowing();
    }

    public NormalRemindDialog setClickListener(NormalRemindDialog.OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void onDismissDialog() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * An empty or null label keeps the text the layout already has for that button.
     */
    public NormalRemindDialog setClickButtonLabel(String cancelText, String confirmText) {
        if (cancelView != null && !TextUtils.isEmpty(cancelText)) cancelView.setText(cancelText);
        if (confirmView != null && !TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);
        return this;
    }

    /**
     * Has no effect before initDialog, since there is no Dialog yet to configure.
     */
    public NormalRemindDialog setCancelAble(boolean canCancel) {
        if (dialog != null) {
            dialog.setCancelable(canCancel);
        }
        return this;
    }


    /**
     * onCancelClick has an empty default, so a lambda that implements only onConfirmClick is
     * enough.
     */
    public interface OnDialogClickLisener {
        default void onCancelClick() {
        }

        void onConfirmClick();
    }
}
