/*
 * Shows one image full-screen in a zoomable PhotoView and closes on a tap on the image, a tap
 * outside or the back key. Callers create it with newInstance, set the image from a drawable
 * resource or a URL, then call showDialog, which returns the instance for chaining. Each dismissal
 * unbinds previewView, so the image setters must be called before the dialog closes.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cj.dropshipping.R;
import com.github.chrisbanes.photoview.PhotoView;

import moudle.cj.common.utils.ImageLoader;

public class SingleImagePreviewDialog {

    private Unbinder mUnbinder;
    private Dialog mDialog;

    @BindView(R.id.iv_preview)
    PhotoView previewView;

    private Context context;

    /**
     * Private so creation goes through newInstance; the layout is inflated and bound here, so
     * previewView is ready for the setters straight away.
     */
    private SingleImagePreviewDialog(Context context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_single_pic_preview, null);
        mUnbinder = ButterKnife.bind(this, contentView);
        mDialog.setContentView(contentView);
        //设置点击外部可以取消Dialog
        mDialog.setCanceledOnTouchOutside(true);
        //设置是否可以被取消
        mDialog.setCancelable(true);
        mDialog.setOnDismissListener(this::dialogDismiss);
        //设置Window的细节属性
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            //设置Window的细节属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0; //设置x坐标
            lp.y = 0; //设置y坐标
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialogWindow.setGravity(Gravity.BOTTOM);
            //设置Window动画
            dialogWindow.setWindowAnimations(R.style.animationAlphaEnterOutQuickly);
            dialogWindow.setAttributes(lp);
        }
    }

    public static SingleImagePreviewDialog newInstance(Context context) {
        return new SingleImagePreviewDialog(context);
    }

    /**
     * Resolves resId against the dialog's context and shows it at once, replacing any earlier
     * image.
     */
    public void setImageDrawable(@DrawableRes int resId) {

        Drawable drawable = ContextCompat.getDrawable(context, resId);
        previewView.setImageDrawable(drawable);
    }

    /**
     * Hands url and previewView to ImageLoader, which fills the view.
     */
    public void setImageUrl(String url) {
        ImageLoader.loadUnknownTypeImage(context, url, previewView, true);
    }

    /**
     * Only unbinds; the Dialog object is kept, but previewView stays null from then on.
     */
    private void dialogDismiss(DialogInterface dialogInterface) {

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

    }

    /**
     * Does nothing if the dialog is already showing.
     */
    public SingleImagePreviewDialog showDialog() {
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    /**
     * Tapping the image itself closes the preview.
     */
    @OnClick(R.id.iv_preview)
    public void onViewClicked() {
        close();
    }

    private void close() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
