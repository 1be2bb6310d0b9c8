package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.StyleRes;

import com.cj.dropshipping.R;

/**
 * A dialog made from a layout. A subclass fills the views in convert(), which runs once when the
 * dialog is shown. The setters return this, so a dialog is built and shown in one chain:
 * new CommonBaseDialog(context, layout) { convert(...) }.full80Width().setGravity(...).showDialog(false).
 */
public abstract class CommonBaseDialog {

    private final Context mContext;
    private final BaseDialogViewHolder mViewHolder;
    private final Dialog mDialog;
    private final FrameLayout mRootView;

    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.CENTER;

    public CommonBaseDialog(Context context, int layoutRsID) {
        this.mContext = context;
        this.mViewHolder = BaseDialogViewHolder.get(context, layoutRsID);
        // The layout sits in a frame so that its margins (setRootViewMargins) take effect.
        this.mRootView = new FrameLayout(context);
        mRootView.addView(mViewHolder.getConvertView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRootView);
    }

    /**
     * Fills the dialog's views. Runs when the dialog is shown.
     */
    public abstract void convert(BaseDialogViewHolder holder);

    /**
     * As wide as the screen.
     */
    public CommonBaseDialog fullWidth() {
        mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        return this;
    }

    /**
     * 80% of the screen width.
     */
    public CommonBaseDialog full80Width() {
        mWidth = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
        return this;
    }

    public CommonBaseDialog setWidthAndHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public CommonBaseDialog setRootViewMargins(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViewHolder.getConvertView().getLayoutParams();
        params.setMargins(left, top, right, bottom);
        mViewHolder.getConvertView().setLayoutParams(params);
        return this;
    }

    public CommonBaseDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonBaseDialog setCancelAble(boolean cancelAble) {
        mDialog.setCancelable(cancelAble);
        return this;
    }

    public CommonBaseDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public CommonBaseDialog setDialogDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
        return this;
    }

    public View getViewById(int viewId) {
        return mViewHolder.getView(viewId);
    }

    /**
     * Shows the dialog; with bAnimation it slides in from the bottom.
     */
    public CommonBaseDialog showDialog(boolean bAnimation) {
        return showDialog(bAnimation ? R.style.PopupWindowAnimationSlideFromBottom : 0);
    }

    /**
     * Shows the dialog with the given window animation style (0 for none).
     */
    public CommonBaseDialog showDialog(@StyleRes int animationStyle) {
        convert(mViewHolder);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            window.setAttributes(params);
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
