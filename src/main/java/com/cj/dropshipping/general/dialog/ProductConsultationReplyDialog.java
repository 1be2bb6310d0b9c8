/*
 * Shows a full-screen, bottom-anchored dialog where the user types a reply and submits it to a
 * DialogListener. Construction inflates the layout, binds enterView and editInput, sets up the
 * window and subscribes to text changes and clicks. The submit view is enabled only while the
 * input is non-empty, and clicks reach onSubmit at most once per second with the trimmed text. The
 * dialog does not close itself on submit; callers drive showProgressView, hideProgressView and
 * dismiss. Each dismissal, whether from the back view, the back key or dismiss(), unbinds the
 * views and disposes both subscriptions, so an instance no longer reacts to input after it closes.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.CommonUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import moudle.cj.common.utils.WordUtils;

public class ProductConsultationReplyDialog {

    /**
     * Receives the trimmed input on submit; may be null, in which case clicks do nothing.
     */
    private DialogListener listener;

    private Unbinder mUnbinder;
    private Context mCtx;
    private View mContentView;
    private Dialog mDialog;
    /**
     * Loading overlay, created on the first showProgressView call and reused after that.
     */
    private View progressView;
    @BindView(R.id.enterView)
    TextView enterView;
    @BindView(R.id.edit_input)
    EditText editInput;

    /******************************消息订阅(防止内存泄漏)********************************/
    private Disposable inputDisposable;
    /**
     * Both subscriptions are disposed in dialogDismiss so the Rx streams stop holding the dialog's
     * views and listener.
     */
    private Disposable submitDialosable;
    /******************************消息订阅(防止内存泄漏)********************************/

    public static ProductConsultationReplyDialog newInstance(Context context, DialogListener listener){
        return new ProductConsultationReplyDialog(context,listener);
    }

    public interface DialogListener{
        void onSubmit(String inputContent);
    }

    /**
     * Private so instances come from newInstance; the dialog is fully built here, before
     * showDialog is called.
     */
    private ProductConsultationReplyDialog(Context context, DialogListener listener) {
        this.mCtx = context;
        this.listener = listener;
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mCtx, R.style.ActionSheetDialogStyle);
        mContentView = LayoutInflater.from(this.mCtx).inflate(R.layout.dialog_product_consultation_reply, null);
        mUnbinder = ButterKnife.bind(this, mContentView);
        mDialog.setContentView(mContentView);
        // Touches outside do not close it, but the back key still cancels, and that also runs
        // dialogDismiss.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        mDialog.setOnDismissListener(this::dialogDismiss);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
            // ADJUST_PAN shifts the window so the focused input stays above the soft keyboard
            // instead of resizing the full-screen layout.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        initView();

    }

    private void initView() {

        editInput.setFilters(WordUtils.setEmojiFilterToTextView(editInput));
        /***************************监听编辑框文本变化**********************************/
        inputDisposable = RxTextView.textChanges(editInput).skipInitialValue().subscribe(charSequence -> {
            // Because of skipInitialValue, the enabled state before the first edit comes from the
            // layout; after that, input that CommonUtils.strIsEmpty counts as empty, such as after
            // deleting the last character, disables the submit view.
            if (CommonUtils.strIsEmpty(charSequence)){
                // The state is only written when it actually changes.
                if (enterView.isEnabled()){
                    enterView.setEnabled(false);
                }
            }else{
                if (!enterView.isEnabled()){
                    enterView.setEnabled(true);
                }
            }
        });
        /***************************监听编辑框文本变化**********************************/

        //输入点击事件
        submitDialosable = RxView.clicks(enterView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            // throttleFirst passes the first click in each 1000 ms window and drops the rest, so a
            // double tap submits once.
            if (listener != null) {
                // A null Editable is sent as an empty string; otherwise surrounding whitespace is
                // trimmed, e.g. " hi " becomes "hi".
                listener.onSubmit(editInput.getText()!=null?editInput.getText().toString().trim():"");
            }
        }, throwable -> {

        });
    }

    /**
     * Stacks the progress layout over normalContentView by adding it as the last child of that
     * view's parent, which must be a FrameLayout or the cast fails. Because the overlay is
     * clickable, it takes the touches meant for the form below while it is visible.
     */
    private void initProgressView() {
        if (mContentView != null) {
            View normalContentView = mContentView.findViewById(R.id.normalContentView);
            progressView = LayoutInflater.from(mCtx).inflate(R.layout.include_progress, null);
            progressView.setVisibility(View.GONE);
            progressView.setClickable(true);
            ((FrameLayout) normalContentView.getParent()).addView(progressView);
            normalContentView.getParent().requestLayout();
        }
    }

    /**
     * The first call builds the overlay; later calls only make it visible.
     */
    public void showProgressView() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            initProgressView();
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Does nothing unless the overlay exists and is visible. The hide is posted to the view's
     * message queue, so it runs after work already queued there, and the field is checked again
     * when it runs.
     */
    public void hideProgressView() {
        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            progressView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                }
            }, 0L);
        }
    }
    @OnClick(R.id.backView)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Showing twice is a no-op; after a dismissal the input and submit view are no longer wired,
     * so showing again does not restore them.
     */
    public void showDialog() {
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        // The keyboard is hidden first, while editInput is still bound; the dismiss listener
        // clears that field.
        CommonUtils.hideInput(editInput);
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Runs on every dismissal, whatever triggered it. Afterwards enterView and editInput are null
     * and neither Rx stream delivers events.
     */
    private void dialogDismiss(DialogInterface dialogInterface) {
        hideProgressView();

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        /**********************防止内存泄漏*********************/
        if (inputDisposable != null && !inputDisposable.isDisposed()){
            inputDisposable.dispose();
        }

        if (submitDialosable != null && !submitDialosable.isDisposed()){
            submitDialosable.dispose();
        }
        /**********************防止内存泄漏*********************/
    }
}
