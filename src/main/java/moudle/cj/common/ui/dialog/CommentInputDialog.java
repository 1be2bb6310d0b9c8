/*
 * Bottom-anchored input dialog with an EditText, an optional length limit, emoji filtering, a
 * remaining-character counter and a send button. Every edit reports the trimmed text to the
 * SendListener. Send passes the trimmed text on, clears the box and hides the keyboard; if the
 * text is blank it shows a toast instead. When built with an Activity context, it watches the
 * activity's visible frame and dismisses itself once the soft keyboard goes from up to down. That
 * watcher is registered in show and removed on dismiss.
 */
package moudle.cj.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cj.common.R;

import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

/**
 * 带输入框的对话框
 */
public class CommentInputDialog {
    private Context mCtx;
    private Dialog mInputDialog;
    private ViewHolder holder;
    private SendListener sendListener;
    /**
     * Read once at construction and used as the baseline for deciding whether the keyboard covers
     * part of the screen.
     */
    private int screenHeight;
    /**
     * Set only after the keyboard has been seen up, so the dialog hides on an up-to-down change
     * and not on early layouts before the keyboard opens.
     */
    private boolean bKeyBoardUp = false;
    /**
     * Stays null unless the context is an Activity; show then skips registering it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private String hint;//输入框默认提示
    private int maxLength;//输入框输入的限制长度

    public CommentInputDialog(Context mCtx, int maxLength, String hint) {
        this.mCtx = mCtx;
        this.maxLength = maxLength;
        this.hint = hint;
        init();
    }

    private void init() {
        mInputDialog = new Dialog(mCtx, R.style.ActionCommentDialogStyle);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.include_layout_soft_input, null);
        holder = new ViewHolder(view);
        // Tapping the root area hides the keyboard; with an Activity context, the layout watcher
        // then dismisses the dialog.
        view.findViewById(R.id.content).setOnClickListener(v -> {
            CommonUtils.hideInput(holder.tvInput);

        });

        // A maxLength of zero or less adds no length filter, and the counter then counts down from
        // 200.
        if (maxLength > 0) {
            WordUtils.addFilter(holder.tvInput, new InputFilter.LengthFilter(maxLength));
        }
        //处理hint提示
        holder.tvInput.setHint(CommonUtils.strIsEmpty(hint) ? "" : hint);
        //处理emoij过滤
        holder.tvInput.setFilters(WordUtils.setEmojiFilterToTextView(holder.tvInput));
        holder.tvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every edit, including the setText("") after a send and calls to
                // setInputComment, so listeners also see empty strings.
                if (holder.tvInput != null && sendListener != null) {
                    sendListener.onInputCommentChanged(holder.tvInput.getText().toString().trim());
                }

                //处理输入提示变化
                if (holder.commentInputLimitView != null && holder.tvInput != null) {
                    // Remaining count is maxLength (200 when no limit is set) minus the trimmed
                    // length; at zero or below the number turns red.
                    int countLen = holder.tvInput.getText().toString().trim().length();
                    //剩余字数计算
                    int leftLen = (maxLength > 0 ? maxLength : 200) - countLen;
                    // For maxLength 10 and input " hello ", the trimmed length is 5, so 5 shows in
                    // gray. With a limit the filter keeps this at 0 or above; without one, typing
                    // 205 characters shows -5 in red.
                    holder.commentInputLimitView.setText("" + leftLen);
                    if (leftLen <= 0) {
                        holder.commentInputLimitView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_label_red5));
                    } else {
                        holder.commentInputLimitView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_label_gray2));
                    }
                }
            }
        });

        mInputDialog.setContentView(view);
        // Touches outside do not close the dialog, but the back key does.
        mInputDialog.setCanceledOnTouchOutside(false);
        mInputDialog.setCancelable(true);

        Window window = mInputDialog.getWindow();
        if (window != null) {
            // Zero offsets and full width together with bottom-start gravity pin the panel to the
            // bottom edge across the screen.
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM | Gravity.START);//设置底部出现
            //软键盘始终显示，弹出时重新计算窗口大小，保证输入框可见
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setAttributes(params);

        }
        // Clicks do nothing at all until setSendListener has been called.
        holder.tvSend.setOnClickListener(v -> {
            if (sendListener != null) {
                Editable text = holder.tvInput.getText();
                if (text != null && !CommonUtils.strIsEmpty(text.toString().trim())) {
                    sendListener.onSend(text.toString().trim());
                    // Clearing the box runs the watcher again, which resets the counter and
                    // reports an empty string.
                    holder.tvInput.setText("");

                    //隐藏输入框
                    CommonUtils.hideInput(holder.tvInput);
                } else {
                    //内容为空，不能发送
                    ToastHelper.normalRectBg(mCtx.getString(R.string.forum_suggest_input_content_not_empty));
                }
            }

        });

        //获取屏幕高度
        screenHeight = DpPxUtils.getScreenH(mCtx);

        // Keyboard tracking needs the activity window. show casts mCtx to Activity only when
        // layoutListener exists, and it is created only on this branch.
        if (mCtx instanceof Activity) {
            final Activity activity = (Activity) mCtx;
            //绑定布局监听
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //1.获取View可见区域的bottom
                    Rect rect = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    //可见区域底部比屏幕高度小100像素以上时认为键盘弹起
                    if (rect.bottom < screenHeight - 100) {
                        //true说明键盘弹起
                        if (!bKeyBoardUp) {
                            bKeyBoardUp = true;
                        }
                    } else {
                        //说明键盘被关闭了
                        if (bKeyBoardUp) {
                            bKeyBoardUp = false;
                            // hide triggers the dismiss listener, which resets the flag and
                            // unregisters this watcher.
                            hide();
                        }
                    }
                }
            };
            // Resetting and unregistering on every dismiss lets a later show start fresh,
            // whichever way the dialog was closed.
            mInputDialog.setOnDismissListener(d -> {
                bKeyBoardUp = false;
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            });
        }

        // Focus is requested at build time so that, together with the always-visible soft input
        // mode, the keyboard opens when the dialog shows.
        holder.tvInput.requestFocus();

    }

    public void show() {
        if (mInputDialog != null) {
            if (layoutListener != null) {
                // Removing before adding keeps repeated show calls from registering the watcher
                // twice.
                ViewTreeObserver observer = ((Activity) mCtx).getWindow().getDecorView().getViewTreeObserver();
                observer.removeOnGlobalLayoutListener(layoutListener);
                observer.addOnGlobalLayoutListener(layoutListener);
            }
            mInputDialog.show();
        }
    }

    /**
     * Does nothing unless the dialog is currently showing.
     */
    public void hide() {
        if (mInputDialog != null && mInputDialog.isShowing()) {
            mInputDialog.dismiss();
        }
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * 设置输入框文本数据
     */
    public void setInputComment(String strComment) {
        // setText runs the text watcher, so the counter and onInputCommentChanged update as if the
        // user had typed.
        if (holder != null && holder.tvInput != null) {
            holder.tvInput.setText(strComment);
        }
    }

    /**
     * Only onSend must be implemented; onInputCommentChanged defaults to doing nothing.
     */
    public interface SendListener {

        /**
         * 输入数据改变
         */
        default void onInputCommentChanged(String strComment) {

        }

        void onSend(String inputText);

    }

    static class ViewHolder {
        EditText tvInput;//输入区域
        ImageView tvSend;//发送按钮
        TextView commentInputLimitView;//输入的字数限制

        ViewHolder(View view) {
            tvInput = view.findViewById(R.id.tv_input);
            tvSend = view.findViewById(R.id.tv_send);
            commentInputLimitView = view.findViewById(R.id.commentInputLimitView);
        }
    }


}
