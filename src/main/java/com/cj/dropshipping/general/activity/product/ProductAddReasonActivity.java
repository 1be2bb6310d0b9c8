package com.cj.dropshipping.general.activity.product;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.general.mvp.contract.product.ProductAddReasonContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ProductAddReasonPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.WordUtils;

/**
 * Writes a new comment (consultation) with a rating about one product, opened from
 * ProductCommentReplyActivity. The product bean must arrive in the start intent. On success the
 * screen closes, and the comment list reloads when it comes back to the front.
 */
public class ProductAddReasonActivity extends BaseActivity<ProductAddReasonPresenter> implements ProductAddReasonContract.View {

    /**
     * Longest comment accepted, as on the reply screen.
     */
    private static final int MAX_CONTENT_LENGTH = 500;

    EditText commentInputView;
    ImageView editImageView;
    TextView inputCountView;
    TextView enterView;
    RatingBar commentRatingBarView;

    private ProductDetailBean.ResultBean mProductBean;

    @Override
    protected int getLayoutId() {
        // The same form as a product review: text, counter, rating and a confirm button.
        return R.layout.activity_product_add_comment;
    }

    @Override
    protected void initEventAndData() {
        mProductBean = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
        if (mProductBean == null) {
            finish();
            return;
        }
        commentInputView = findViewById(R.id.commentInputView);
        editImageView = findViewById(R.id.editImageView);
        inputCountView = findViewById(R.id.inputCountView);
        enterView = findViewById(R.id.enterView);
        commentRatingBarView = findViewById(R.id.commentRatingBarView);

        setNormalTitle(getString(R.string.label_comments));
        commentInputView.setFilters(WordUtils.setEmojiFilterToTextView(commentInputView));
        commentInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows the trimmed text; the edit icon shows while it is empty.
                String content = commentInputView.getText().toString().trim();
                editImageView.setVisibility(TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
                inputCountView.setText(String.valueOf(content.length()));
            }
        });
        enterView.setVisibility(View.VISIBLE);
        enterView.setText(R.string.label_confirm);
        enterView.setOnClickListener(v -> onSubmit());
    }

    private void onSubmit() {
        // The rating is truncated to whole stars and at least one is needed.
        int rate = (int) commentRatingBarView.getRating();
        if (rate < 1) {
            ToastHelper.warningWithicon(getString(R.string.hint_please_select_a_rating));
            return;
        }
        String content = commentInputView.getText().toString().trim();
        if (CommonUtils.strIsEmpty(content)) {
            ToastHelper.normal(getString(R.string.consultation_suggest_input_content_not_empty));
            return;
        }
        if (content.length() > MAX_CONTENT_LENGTH) {
            ToastHelper.normal(getString(R.string.label_the_message_exceeds_the_word_count));
            return;
        }
        mPresenter.insertConsultation(content, rate, mProductBean);
    }

    @Override
    public void showPostSucceedView() {
        ToastHelper.normal(getString(R.string.consultation_suggest_succ_add_comment));
        finish();
    }

    public static void startInstanceActivity(Context context, ProductDetailBean.ResultBean bean) {
        // Nothing is opened without a product or its ID.
        if (bean == null || CommonUtils.strIsEmptyOrNullCharacter(bean.getID())) {
            return;
        }
        context.startActivity(new Intent(context, ProductAddReasonActivity.class)
                .putExtra(START_ACTIVITY_INTENT, bean));
    }
}
