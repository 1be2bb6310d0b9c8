/*
 * Screen where a user rates and writes a comment for one product. The product id arrives as an
 * intent extra, and the screen closes at once if the id is empty. On submit it checks the rating
 * and the trimmed text, then passes them to the presenter. When the presenter reports success
 * through showAddCommentSucceedView, the screen finishes and posts a sticky event that the comment
 * list screen waits for. Pressing back asks for confirmation before leaving.
 */
package com.cj.dropshipping.general.activity.product.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.product.comment.AddProductCommentContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.comment.AddProductCommentPresenter;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

import org.greenrobot.eventbus.EventBus;

public class AddProductCommentActivity extends BaseActivity<AddProductCommentPresenter> implements AddProductCommentContract.View {

    /**
     * Set from the intent extra written by startActivityInstance. Every submit uses it.
     */
    private String               productId;
    /**
     * Built on the first back press and reused after that.
     */
    private NormalRemindDialog   backDialog;

    @BindView(R.id.commentInputView)
    EditText                     commentInputView;
    @BindView(R.id.editImageView)
    ImageView                    editImageView;
    @BindView(R.id.inputCountView)
    TextView                     inputCountView;
    @BindView(R.id.enterView)
    TextView                     enterView;
    @BindView(R.id.commentRatingBarView)
    RatingBar                    commentRatingBarView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_add_comment;
    }

    @Override
    protected void initEventAndData() {
        productId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // Returns before the title, listeners and filters are set up, so nothing else on this
        // screen is initialised without a product id.
        if (TextUtils.isEmpty(productId)) {
            finish();
            return;
        }
        setTitle(getString(R.string.title_comments));
        commentInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the trimmed length, so "  ab " shows 2. The edit icon is
                // visible only while the trimmed text is empty.
                String charSequence = commentInputView.getText().toString().trim();
                editImageView.setVisibility(TextUtils.isEmpty(charSequence)?View.VISIBLE:View.GONE);
                inputCountView.setText(charSequence.length()+ "");
            }
        });
        // enterView acts as the submit button. Its click is bound to onSubmitComment.
        enterView.setVisibility(View.VISIBLE);
        enterView.setText(R.string.label_confirm);
        // setFilters replaces any input filters already on the field with the array returned here.
        commentInputView.setFilters(WordUtils.setEmojiFilterToTextView(commentInputView));
    }

    @OnClick(R.id.enterView)
    public void onSubmitComment() {
        // 提交评论
        int rate = (int) commentRatingBarView.getRating();
        if (rate < 1) {
            ToastHelper.warningWithicon(getString(R.string.hint_please_select_a_rating));
            return;
        }
        String commentContent = commentInputView.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            ToastHelper.warningWithicon(getString(R.string.hint_please_enter_a_review));
            return;
        }
        // The check runs on the trimmed text, so "abcd " trims to 4 characters and is rejected,
        // while "ab cd" is 5 and passes.
        if (commentContent.length() < 5) {
            ToastHelper.warningWithicon(getString(R.string.hint_please_enter_a_review_at_least_5_characters));
            return;
        }
        mPresenter.addProductComment(productId, rate, commentContent);
    }

    @OnClick(R.id.backView)
    public void onBack() {
        // The confirm handler only finishes the activity. Cancelling leaves the screen as it was.
        if (backDialog == null) {
            backDialog = NormalRemindDialog.getInstance(this)
                    .initDialog(getString(R.string.dialog_are_you_sure_to_leave_you_will_lose_all_comments))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            finish();
                        }
                    });
        }
        backDialog.show();
    }

    public static void startActivityInstance(Activity activity, String productId) {
        // Puts the product id under the same key that initEventAndData reads.
        activity.startActivity(new Intent(activity, AddProductCommentActivity.class).putExtra(START_ACTIVITY_INTENT, productId));
    }

    @Override
    public void showAddCommentSucceedView() {
        finish();
        // Posted as sticky so the list screen's sticky subscriber receives it. The event name must
        // match the string ProductCommentListActivity checks for.
        EventBus.getDefault().postSticky(new NormalSingleEvent("SINGLE_EVENT_TARGET_ADD_COMMENT"));
    }
}
