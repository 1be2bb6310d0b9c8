/*
 * Shows a centered single-button reminder dialog that can carry a title, a tips line and plain or
 * HTML content. As in the two-button version, initDialog must run before the view setters, which
 * check their view for null and do nothing otherwise. setHtmlContent passes the HTML through
 * getClickableHtml, which replaces every anchor with a ClickableSpan that opens its URL through
 * the ARouter path "/app/web/WebViewActivity" and draws it blue and underlined. LinkMovementMethod
 * is then installed so those spans receive taps. The context and confirmView fields are protected,
 * so a subclass can reach them.
 */
package moudle.cj.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.common.R;
import com.orhanobut.logger.Logger;

import moudle.cj.common.base.activity.BaseCenterActivity;

/**
 * 通用的单按钮提醒框
 */
public class NormalSingleRemindDialog {

    protected Context context;
    //布局
    private Dialog dialog;
    private View rootView;
    private ImageView iconView;
    private TextView contentView, tipsView, titleView;
    protected TextView confirmView;
    /**
     * Read at tap time, so it may be set before or after initDialog.
     */
    private OnDialogClickLisener clickListener;

    public interface OnDialogClickLisener {
        void onConfirmClick();
    }

    public static NormalSingleRemindDialog getInstance(Context context) {
        return new NormalSingleRemindDialog(context);
    }

    public NormalSingleRemindDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh Dialog and view set on each call; the window gets full width, wrapped height,
     * centered gravity and a quick fade animation.
     */
    public NormalSingleRemindDialog initDialog(String content) {
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_single_remind, null);
        dialog.setContentView(rootView);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.onWindowAttributesChanged(layoutParams);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        }

        confirmView = rootView.findViewById(R.id.confirmView);
        iconView = rootView.findViewById(R.id.iconView);
        // The listener runs first and the dialog is then dismissed, whether or not a listener was
        // set.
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
        tipsView = rootView.findViewById(R.id.tipsView);
        // Sets the content without touching visibility, unlike setContent, which hides the view
        // for empty text.
        contentView.setText(content);
        return this;
    }

    public NormalSingleRemindDialog setContent(String content) {
        setTileAndContent("", content);
        return this;
    }

    /**
     * Gives the confirm button white text on an orange gradient background drawable.
     */
    public NormalSingleRemindDialog setConfirmBtnOrangle() {
        if (confirmView != null) {
            confirmView.setTextColor(ContextCompat.getColor(context, R.color.text_label_white));
            confirmView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_bottom_x4);
        }
        return this;
    }

    /**
     * Takes Gravity flags, for example Gravity.CENTER to center the content text.
     */
    public NormalSingleRemindDialog setContentGravity(int gravity) {
        if (contentView != null) {
            contentView.setGravity(gravity);
        }
        return this;
    }

    public NormalSingleRemindDialog setIconView(@DrawableRes int resId) {
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(resId);
        }
        return this;
    }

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
     * Title and content follow setTileAndContent, and the tips line uses the same rule: a null or
     * empty value hides the view, anything else shows it with that text.
     */
    public NormalSingleRemindDialog setTileAndContentAndTips(String title, String tips, String content) {
        setTileAndContent(title, content);
        if (tipsView != null) {
            if (!TextUtils.isEmpty(tips)) {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(tips);
            } else {
                tipsView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public NormalSingleRemindDialog setContentTextColor(@ColorRes int colorId) {
        if (contentView != null) {
            contentView.setTextColor(ContextCompat.getColor(context, colorId));
        }
        return this;
    }

    /**
     * There is no isShowing check here, so show is passed to the Dialog even when it is already
     * showing.
     */
    public void show() {
        if (dialog != null) dialog.show();
    }

    public NormalSingleRemindDialog setClickListener(OnDialogClickLisener clickListener) {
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
    public NormalSingleRemindDialog setClickButtonLabel(String remindText) {
        if (confirmView != null && !TextUtils.isEmpty(remindText)) confirmView.setText(remindText);
        return this;
    }

    /**
     * Empty content hides the view; otherwise the parsed text is set and LinkMovementMethod lets
     * the ClickableSpans react to taps.
     */
    public NormalSingleRemindDialog setHtmlContent(String content) {
        if (contentView != null) {
            if (!TextUtils.isEmpty(content)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(getClickableHtml(content));
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                contentView.setAutoLinkMask(Linkify.WEB_URLS);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Copies the parsed HTML and replaces each URLSpan with a ClickableSpan over the same range.
     * HTML with no anchors comes back with only its parsed styling.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // Collects every anchor over the whole text, so each link is converted in a single pass.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Start, end and flags are read before removeSpan, because once the span is removed the
     * builder no longer reports its range and the new span could not be placed over the same
     * characters.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        Logger.e(urlSpan.getURL());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A link with an empty href is drawn like the others but does nothing when tapped.
                if (!TextUtils.isEmpty(urlSpan.getURL())) {
                    ARouter.getInstance().build("/app/web/WebViewActivity")
                            .withString(BaseCenterActivity.START_ACTIVITY_INTENT, urlSpan.getURL())
                            .navigation();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Applied after the default drawing state, so the link keeps the blue color and
                // underline set here.
                ds.setColor(context.getResources().getColor(R.color.text_label_blue));
                ds.setUnderlineText(true);
            }
        };
        clickableHtmlBuilder.removeSpan(urlSpan);
        // Reusing the original flags keeps the new span behaving at its edges as the URLSpan it
        // replaces did.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
}
