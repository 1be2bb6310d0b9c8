/*
 * Shows a full-screen, non-cancelable consent dialog with an HTML notice about permissions and
 * data use, a line ending in a clickable privacy-policy link, and agree and deny buttons.
 * initDialog must run before show, and it reads the display size through the Activity's window
 * manager, so an Activity rather than a plain Context is required. Both buttons notify the
 * listener first and then dismiss. Because cancel is disabled, the dialog closes only through
 * these buttons or onDismissDialog.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.activity.web.WebViewActivity;

import moudle.cj.common.Constants;

public class GetuiPrivacyDialog {

    protected Activity context;
    private Dialog dialog;
    protected TextView confirmView;

    private View rootView;

    private OnDialogClickLisener clickListener;

    /**
     * Rendered through Html.fromHtml, so each br tag becomes a line break between the listed
     * items.
     */
    private final String tips = "Welcome to CJdropshipping. CJdropshipping is a professional e-commerce application. "
            + "In the process of using, the application need to access the following permissions: network, local storage, phone, location, camera "
            + "and other permissions. And the application also needs to collect and use the following information:<br>"
            + "● "
            + "Application operation:"
            + "In order to get user statistics and optimize operations, we may need to collect the following user information: device identifier (such as IMEI, Android "
            + "ID, device serial number), and device manufacturer, device brand, device model, Android version.<br>"
            + "● "
            + "Personalized service:"
            + "In order to provide users with personalized push notification, we may need to collect the following user information: GPS coordinates."
            + "<br>● "
            + "Share service:"
            + "Privacy service of social media sharing interface of this application is provided by MobTech for better and safer sharing experience, to see privacy policy, please visit: https://www.mob.com/about/policy/en"
            + "<br>If you do not agree with the above information collection, or do not agree to grant the relevant mobile phone permissions/features, some message push features may not work properly."
            + "<br>";

    public GetuiPrivacyDialog(Activity context) {
        this.context = context;
    }

    public GetuiPrivacyDialog initDialog() {
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_getui_privacy, null);
        dialog.setContentView(rootView);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);

        // The display size in pixels becomes the window size, and with the transparent background
        // the layout covers the whole screen.
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Disabling cancel also blocks the back key, not only outside touches.
        dialog.setCancelable(false);    // 设置点击窗体外区域不消弭

        confirmView = rootView.findViewById(R.id.confirmView);
        TextView cancelView = rootView.findViewById(R.id.cancelView);

        TextView agreeTipsView = rootView.findViewById(R.id.agreeTipsView);
        agreeTipsView.setText(Html.fromHtml(tips));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deny reports to the listener before dismissing, the same order as the confirm
                // button.
                if (clickListener != null) {
                    clickListener.onDenyClick();
                }
                onDismissDialog();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onConfirmClick();
                }
                onDismissDialog();
            }
        });

        String left_string = context.getString(
                R.string.label_by_clicking_agree_you_agree_to_the_above);
        String right_string = context.getString(
                R.string.label_cjdropshipping_user_privacy_policy);
        // The link span covers exactly the right_string part: if left_string has 40 characters and
        // right_string 20, it runs from index 40 to 60, so only the policy title is clickable.
        SpannableString span = new SpannableString(left_string + right_string);
        // The URL given to URLSpan is not used, because onClick is overridden to open
        // WebViewActivity with the policy page from Constants.
        span.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
                WebViewActivity.startActivityInstance(context, context.getString(R.string.label_privacy_policy),
                        Constants.REGISTER_PRIVATE_POLICY);
            }
        }, left_string.length(),
                left_string.length() + right_string.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView agreeTv = rootView.findViewById(R.id.agreeTv);
        agreeTv.setText(span);
        agreeTv.setPadding(25, 15, 25, 10);
        // Without LinkMovementMethod, taps on the span would not reach its onClick.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());

        return this;
    }

    public void show() {
        // Unlike bShowing, this does not check whether the dialog is already visible.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Returns false while initDialog has not yet created the dialog.
     */
    public boolean bShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }

        return false;
    }

    public GetuiPrivacyDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 销毁整个Dialog
     */
    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public GetuiPrivacyDialog setClickButtonLabel(String text) {
        // Before initDialog confirmView is still null, so this does nothing; null or empty text
        // keeps the layout's label.
        if (confirmView != null) {
            if (!TextUtils.isEmpty(text)) {
                confirmView.setText(text);
            }
        }

        return this;
    }

    public interface OnDialogClickLisener {

        void onConfirmClick();

        void onDenyClick();

    }
}
