/*
 * Builds a centered popup whose content is a Lottie animation view. Tapping the animation reports
 * a confirm to an optional listener and then closes the popup, while a separate cancel view only
 * closes it. Callers create an instance, optionally set the listener, call initDialog and then
 * show. Without initDialog, show, onDismissDialog and bShowing do nothing or return false, because
 * each checks the dialog for null. The animation starts when the popup is shown and is paused
 * whenever it is dismissed.
 */
package com.cj.dropshipping.general.dialog.party;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.cj.dropshipping.R;

public class CJHollowsDayPartyDialog {

    protected Context context;

    private Dialog dialog;
    private LottieAnimationView hollowsDayLottieView;
    /**
     * Optional; while null, a tap on the animation only dismisses the popup.
     */
    private OnDialogClickLisener clickListener;

    public static CJHollowsDayPartyDialog getInstance(Context context) {
        return new CJHollowsDayPartyDialog(context);
    }

    public CJHollowsDayPartyDialog(Context context) {
        this.context = context;
    }

    public CJHollowsDayPartyDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public CJHollowsDayPartyDialog initDialog() {
        // Must run before show, onDismissDialog or bShowing can have any effect, since all three
        // skip their work while dialog is null.
        dialog = new Dialog(context, R.style.BottomDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_cj_hollows_day_party, null);
        dialog.setContentView(v);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        // Pausing in the dismiss listener covers every way the dialog closes, such as the back
        // key, not just the two click handlers below.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (hollowsDayLottieView != null) {
                    hollowsDayLottieView.pauseAnimation();
                }
            }
        });
        hollowsDayLottieView = v.findViewById(R.id.hollowsDayLottieView);
        hollowsDayLottieView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, so during onConfirmClick the dialog is still
                // showing.
                if (clickListener != null) {
                    clickListener.onConfirmClick();
                }
                onDismissDialog();
            }
        });
        View cancelView = v.findViewById(R.id.cancelView);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDismissDialog();
            }
        });
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // The animation is started only after the dialog is shown, so it begins once the
            // window is on screen.
            if (hollowsDayLottieView != null) {
                hollowsDayLottieView.playAnimation();
            }
        }
    }

    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false when initDialog has not been called yet.
     */
    public boolean bShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }


    /**
     * 点击监听接口
     */
    public interface OnDialogClickLisener {
        void onConfirmClick();
    }

}
