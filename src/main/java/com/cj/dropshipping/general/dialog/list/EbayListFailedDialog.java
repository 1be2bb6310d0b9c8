/*
 * Shows a centered failure dialog with an icon, title, content, tips, a confirm button and a
 * go-auth button, set up through chained calls. initDialog must come first: it creates the dialog
 * and finds the views, and the setters and show() do nothing while those are still null. Links in
 * the content open inside the app in WebViewActivity. Confirm notifies the listener and then
 * dismisses, while go-auth only notifies and leaves the dialog open.
 */
package com.cj.dropshipping.general.dialog.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.helper.text.LinkMovementMethodEx;
import com.cj.dropshipping.view.chat.LinkClickHelper;

public class EbayListFailedDialog {
    /**
     * Cast to Activity whenever a link is opened, so links work only when the dialog is created
     * with an Activity.
     */
    protected Context context;
    protected TextView confirmView;

    private Dialog dialog;
    private View rootView;
    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;
    private TextView tipsView;

    private OnDialogClickLisener clickListener;

    /**
     * Registers a URL handler that opens the URL in WebViewActivity with an empty title.
     */
    private LinkClickHelper clickHelper =
            LinkClickHelper.getInstance().setOnUrlClickListener(new LinkClickHelper.OnUrlClickListener() {
                @Override
                public void onClick(String url) {
                    WebViewActivity.startActivityInstance((Activity) context, "", url);
                }
            });


    public static EbayListFailedDialog getInstance(Context context) {
        return new EbayListFailedDialog(context);
    }

    public EbayListFailedDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new Dialog and looks up the views again, replacing those from any
     * earlier call.
     */
    public EbayListFailedDialog initDialog(String content) {
        dialog = new Dialog(context, R.style.BottomDialog);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_eaby_list_failed, null);
        dialog.setContentView(rootView);

        if (dialog.getWindow() != null) {
            final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Applies the edited attributes so the dialog fills the width and wraps its height.
            dialog.onWindowAttributesChanged(attributes);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        }

        confirmView = rootView.findViewById(R.id.confirmView);
        iconView = rootView.findViewById(R.id.iconView);
        // Notifies the listener first, then dismisses, so the dialog closes even when no listener
        // is set.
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
        contentView = rootView.findViewById(R.id.contentView);
        tipsView = rootView.findViewById(R.id.tipsView);
        // Does not dismiss, so the dialog stays open after the go-auth tap.
        rootView.findViewById(R.id.goAuthView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onGoAuth();
                }
            }
        });
        // Shown as plain text; any HTML markup stays visible until setTileAndContentAndTips
        // replaces it with parsed content.
        contentView.setText(content);
        return this;
    }

    /**
     * The parameters come in the order title, tips, content. A null or empty value hides its view
     * with GONE; for example, passing "" as tips removes the tips line.
     */
    public EbayListFailedDialog setTileAndContentAndTips(String title, String tips, String content,
                                                         boolean showGoAuth) {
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
                // The content is parsed as HTML, and returning true from the link handler below
                // opens links only in WebViewActivity.
                contentView.setText(Html.fromHtml(content));
                contentView.setMovementMethod(new LinkMovementMethodEx(new LinkMovementMethodEx.LinkClickListener() {
                    @Override
                    public boolean onLinkClick(String url) {
                        WebViewActivity.startActivityInstance((Activity) context, "", url);
                        return true;
                    }
                }));
            } else {
                contentView.setVisibility(View.GONE);
            }
        }

        if (tipsView != null) {
            if (!TextUtils.isEmpty(tips)) {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(tips);
            } else {
                tipsView.setVisibility(View.GONE);
            }
        }

        if (rootView != null) {
            // Only this method changes the go-auth button's visibility; without it, the layout's
            // default applies.
            rootView.findViewById(R.id.goAuthView).setVisibility(showGoAuth?View.VISIBLE:View.GONE);
        }
        return this;
    }

    public EbayListFailedDialog setIconView(@DrawableRes int iconRes) {
        if (iconView != null) {
            // Forces the icon visible whatever the layout's default, since any call here supplies
            // an image.
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
        }
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public EbayListFailedDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public EbayListFailedDialog setClickButtonLabel(String buttonLabel) {
        if (confirmView != null) {
            // A null or empty label keeps the button's current text.
            if (!TextUtils.isEmpty(buttonLabel))
                confirmView.setText(buttonLabel);
        }
        return this;
    }

    public interface OnDialogClickLisener {
        /**
         * A default no-op, so a listener must implement only onGoAuth.
         */
        default void onConfirmClick() {
        }

        void onGoAuth();
    }


}
