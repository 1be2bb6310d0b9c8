/*
 * Shows a centered dialog with a title, a cancel button and a confirm button. Its body is an HTML
 * string, adapted by ThemeDarkUtils.getDarkModeHtml and rendered in a WebView. initDialog builds
 * everything and must run before the setters or show have any effect. Confirm calls the optional
 * listener and then dismisses; cancel only dismisses. On dismiss the WebView is cleared, detached
 * and destroyed, so after the first dismissal the instance has no web body left and the content
 * setters change only the title.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.cj.dropshipping.R;

import moudle.cj.common.utils.ThemeDarkUtils;

public class NormalRemindHTMLDialog {

    protected Context context;
    private Dialog dialog;
    private View rootView;
    private TextView titleView;
    /**
     * Set to null by the dismiss listener; setTileAndContent checks for null before using it.
     */
    WebView descriptionWebView;
    protected TextView confirmView;

    public NormalRemindHTMLDialog(Context context) {
        this.context = context;
    }

    public NormalRemindHTMLDialog initDialog(String content) {
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_remind_html, null);
        dialog.setContentView(rootView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        confirmView = rootView.findViewById(R.id.confirmView);
        rootView.findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismissDialog();
            }
        });
        // The listener is read at click time, so setClickListener may be called before or after
        // initDialog.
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
        descriptionWebView = rootView.findViewById(R.id.contentView);
        // Sets the button text colour to white in code after inflation.
        confirmView.setTextColor(context.getResources().getColor(R.color.white));
        intWebView(content);
        // When the dialog closes, this teardown releases the WebView's history, cache and memory.
        // It removes the view from its parent before destroying it, and the field is then cleared.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (descriptionWebView != null) {
                    descriptionWebView.clearHistory();
                    descriptionWebView.clearCache(true);
                    descriptionWebView.freeMemory();

                    // 移除父级View
                    ViewGroup parent = (ViewGroup) descriptionWebView.getParent();
                    if (parent != null) {
                        parent.removeView(descriptionWebView);
                    }
                    descriptionWebView.removeAllViews();
                    descriptionWebView.destroy();
                    descriptionWebView = null;
                }
            }
        });
        return this;
    }

    /**
     * 初始化WebView
     */
    private void intWebView(String htmlStr) {
        // Applies the zoom and layout settings each time content is loaded, then loads the themed
        // HTML as UTF-8 text/html with a null base URL.
        descriptionWebView.getSettings().setSupportZoom(false);
        descriptionWebView.getSettings().setBuiltInZoomControls(true);
        descriptionWebView.setClickable(false);
        descriptionWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        descriptionWebView.loadDataWithBaseURL(null, ThemeDarkUtils.getDarkModeHtml(context, htmlStr), "text/html", "utf-8", null);
    }

    public NormalRemindHTMLDialog setContent (String content) {
        // Passes an empty title, which hides the title view.
        setTileAndContent("", content);
        return this;
    }

    public NormalRemindHTMLDialog setTileAndContent (String tile, String content) {
        if (titleView != null) {
            if (!TextUtils.isEmpty(tile)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(tile);
            } else {
                titleView.setVisibility(View.GONE);

            }
        }
        if (descriptionWebView != null) {
            if (!TextUtils.isEmpty(content)) {
                descriptionWebView.setVisibility(View.VISIBLE);
                // Reloads the body into the same WebView; an empty string hides the view instead.
                intWebView(content);
            } else {
                descriptionWebView.setVisibility(View.GONE);
            }
        }
        return this;
    }


    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
    private OnDialogClickLisener clickListener;

    public NormalRemindHTMLDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Empty or null text leaves the current button label in place.
     */
    public NormalRemindHTMLDialog setClickButtonLabel(String sting) {
        if (confirmView != null) {
            if (!TextUtils.isEmpty(sting)) {
                confirmView.setText(sting);
            }
        }
        return this;
    }

    public interface OnDialogClickLisener {
        void onConfirmClick();
    }
}
