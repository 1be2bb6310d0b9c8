/*
 * Shows a centred confirm/cancel dialog with a quick fade animation. Callers create it, optionally
 * set a listener, call initDialog to build the views, then call show. show and onDismissDialog do
 * nothing until initDialog has run. Confirm notifies the listener before dismissing, while cancel
 * only dismisses.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cj.dropshipping.R;

public class CJServiceGuideDialog {

    protected Context context;
    private Dialog dialog;
    private OnDialogClickLisener clickListener;

    public static CJServiceGuideDialog getInstance(Context context){
        return new CJServiceGuideDialog(context);
    }

    public CJServiceGuideDialog(Context context) {
        this.context = context;
    }

    /**
     * The listener is read only when confirm is tapped, so it can be set before or after
     * initDialog. Returns this for chaining.
     */
    public CJServiceGuideDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Each call builds a new Dialog and replaces the field, so show and onDismissDialog act only
     * on the latest one. Returns this so show can follow in the same chain.
     */
    public CJServiceGuideDialog initDialog() {
        dialog = new Dialog(context, R.style.BottomDialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_cj_service_guide, null);
        dialog.setContentView(dialogContentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
        TextView confirmView = dialogContentView.findViewById(R.id.confirmView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onConfirmClick();
                }
                onDismissDialog();
            }
        });
        dialogContentView.findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismissDialog();
            }
        });
        return this;
    }

    public void show(){
        if(dialog != null){
            dialog.show();
        }
    }

    public void onDismissDialog() {
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * The single callback fires for confirm only; cancel has no callback.
     */
    public interface OnDialogClickLisener{
        public void onConfirmClick();
    }
}
