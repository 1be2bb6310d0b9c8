/*
 * Lets the user rate a sourced product and send a review through the presenter. A score of three
 * stars or fewer requires a reason, and the "others" reason also requires a note of at most 500
 * characters. initEventAndData reads an AddSourcingCommentRequest from the intent, sets up the
 * input form and asks the presenter for any stored comment. showComment then either shows that
 * stored review read-only or keeps the form. The fields star, commentType and reason hold the form
 * state; the rating listener, the reason dialog and setConfirmBg share it, and setConfirmBg
 * decides both the submit button's look and whether onSubmit sends anything.
 */
package com.cj.dropshipping.general.activity.main.sourcing;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingCommentResponse;
import com.cj.dropshipping.dataCore.bean.request.AddSourcingCommentRequest;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.dialog.BaseDialogViewHolder;
import com.cj.dropshipping.general.dialog.CommonBaseDialog;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.add.SourcingReviewContract;
import com.cj.dropshipping.general.mvp.presenter.main.sourcing.SourcingDetailReviewPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

public class SourcingDetailReviewActivity extends BaseActivity<SourcingDetailReviewPresenter> implements SourcingReviewContract.View {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.name)
    TextView nameView;
    @BindView(R.id.commentRatingBarView)
    RatingBar ratingBarView;
    @BindView(R.id.score)
    RatingBar scoreView;
    @BindView(R.id.reasonTextView)
    TextView reasonTextView;
    @BindView(R.id.reasonView)
    TextView reasonView;
    @BindView(R.id.reasonSelectLayout)
    LinearLayout reasonSelectLayout;
    @BindView(R.id.messageCountView)
    LinearLayout messageCountView;
    @BindView(R.id.addCommentLayout)
    LinearLayout addCommentLayout;
    @BindView(R.id.commentLayout)
    LinearLayout commentLayout;
    @BindView(R.id.commentInputView)
    EditText inputView;
    @BindView(R.id.reasonLayout)
    RelativeLayout reasonLayout;
    @BindView(R.id.inputCountView)
    TextView inputCountView;
    @BindView(R.id.countView)
    TextView countView;
    @BindView(R.id.submitView)
    TextView submitView;

    /**
     * Code of the confirmed reason, one of "1" to "5" from initReasonData; it stays null until a
     * reason is confirmed in the dialog.
     */
    private String commentType;
    /**
     * Whole stars taken from the rating bar; 0 means nothing has been rated yet, and setConfirmBg
     * then refuses to submit.
     */
    private int star;
    /**
     * Label text of the confirmed reason; it is used to mark the checked row when the dialog opens
     * again, and to detect the "others" choice.
     */
    private String reason;
    /**
     * Whether the character counters are currently red, so the colors change only when the text
     * length crosses the 500 limit.
     */
    private boolean isRed;
    /**
     * The five reason rows, rebuilt by initReasonData on each initAddCommentView call and handed
     * to each dialog's adapter.
     */
    private List<ReasonBean> data;
    /**
     * Request passed in through startActivity; it supplies the ids, name and image for the form
     * and for the review that gets posted.
     */
    private AddSourcingCommentRequest request;


    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_sourcing_detail_review;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.label_review));
        request = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
        // Without the request there is nothing to show or post, so the screen closes at once.
        if (request == null) {
            finish();
            return;
        }
        initAddCommentView();
        // The form is set up before the reply arrives; showComment may then replace it with the
        // stored review.
        mPresenter.getSourcingComment(request.getSourceId());
    }

    private void initAddCommentView() {
        addCommentLayout.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.GONE);
        nameView.setText(request.getName());
        ImageLoader.loadOssRoundImage(this, request.getIv(), iv);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted after trimming, so leading and trailing spaces don't count
                // toward the limit; for example "  ab  " shows 2.
                String inputText = inputView.getText().toString().trim();
                inputCountView.setText(String.valueOf(inputText.length()));
                // Going from 501 to 500 characters shows how the two tests combine: at 501 this
                // branch turns the counters red, and at 500 the next branch turns them gray again
                // and resets isRed.
                if (inputText.length() > 500) {
                    inputCountView.setTextColor(getResources().getColor(R.color.text_label_red3));
                    countView.setTextColor(getResources().getColor(R.color.text_label_red3));
                    isRed = true;
                }
                if (inputText.length() <= 500 && isRed) {
                    inputCountView.setTextColor(getResources().getColor(R.color.text_label_gray));
                    countView.setTextColor(getResources().getColor(R.color.text_label_gray));
                    isRed = false;
                }
                // Re-checked on each edit because the "others" reason needs a note of 1 to 500
                // characters before it can be submitted.
                setConfirmBg();
            }
        });
        ratingBarView.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops any half star, so a 3.5 rating counts as 3 and still asks for a
                // reason.
                star = (int) rating;
                // Above three stars no reason is asked for; at three or fewer the reason row
                // shows, and the note box and counter show only while the chosen label is
                // "others".
                if (star > 3) {
                    reasonSelectLayout.setVisibility(View.GONE);
                    reasonLayout.setVisibility(View.GONE);
                    messageCountView.setVisibility(View.GONE);
                } else {
                    reasonSelectLayout.setVisibility(View.VISIBLE);
                    reasonLayout.setVisibility(TextUtils.equals(reasonTextView.getText().toString(), getString(R.string.label_others)) ? View.VISIBLE : View.GONE);
                    messageCountView.setVisibility(TextUtils.equals(reasonTextView.getText().toString(), getString(R.string.label_others)) ? View.VISIBLE : View.GONE);
                }
                setConfirmBg();
            }
        });
        reasonTextView.setOnClickListener(view -> showSelectDialog());
        initReasonData();
        iv.setOnClickListener(v -> ProductDetailActivity.startInstanceActivity(this, request.getProductId(), null));
        nameView.setOnClickListener(v -> ProductDetailActivity.startInstanceActivity(this, request.getProductId(), null));
    }

    /**
     * Returns whether the form can be submitted and sets the button background to match. For
     * example, star 2 with commentType "5" and an empty note gives the light background and false,
     * while star 5 gives the gradient and true whatever the reason. With star 0 it returns false
     * and leaves the background as it was.
     */
    private boolean setConfirmBg() {
        if (star == 0) {
            return false;
        } else if (star > 3) {
            submitView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_x45);
            return true;
        } else {
            if (TextUtils.isEmpty(commentType)) {
                submitView.setBackgroundResource(R.drawable.bg_rectangle_solid_light_orange_corners_x45);
                return false;
            }
            // Only code "5", the "others" reason, needs a note, and its trimmed length must be
            // between 1 and 500.
            if (TextUtils.equals(commentType, "5") && (inputView.getText().toString().trim().length() < 1 || inputView.getText().toString().trim().length() > 500)) {
                submitView.setBackgroundResource(R.drawable.bg_rectangle_solid_light_orange_corners_x45);
                return false;
            }
            submitView.setBackgroundResource(R.drawable.bg_rectangle_gradient_orange_corners_x45);
            return true;
        }
    }

    /**
     * The order here is the order of rows in the dialog; the codes "1" to "5" are what onSubmit
     * parses and what showComment maps back to labels.
     */
    private void initReasonData() {
        data = new ArrayList<>();
        ReasonBean bean = new ReasonBean();
        bean.setReason(getString(R.string.label_low_resolution_images));
        bean.setCommentType("1");
        data.add(bean);
        ReasonBean bean1 = new ReasonBean();
        bean1.setReason(getString(R.string.label_product_not_as_described));
        bean1.setCommentType("2");
        data.add(bean1);
        ReasonBean bean2 = new ReasonBean();
        bean2.setReason(getString(R.string.label_overpriced));
        bean2.setCommentType("3");
        data.add(bean2);
        ReasonBean bean3 = new ReasonBean();
        bean3.setReason(getString(R.string.label_long_processing_time));
        bean3.setCommentType("4");
        data.add(bean3);
        ReasonBean bean4 = new ReasonBean();
        bean4.setCommentType("5");
        bean4.setReason(getString(R.string.label_others));
        data.add(bean4);
    }

    /**
     * Set by each dialog's convert and read by the adapter's row clicks, which make the confirm
     * button fully opaque.
     */
    private TextView confirmView;

    private void showSelectDialog() {
        new CommonBaseDialog(this, R.layout.dialog_product_sourcing_reason) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                confirmView = holder.getView(R.id.confirmView);
                // Confirm starts dimmed and becomes fully opaque once a row is checked, either
                // from an earlier choice or from a tap.
                confirmView.setAlpha(0.5f);
                // Check marks are reset from the confirmed reason, so a row tapped in a dialog
                // that was then cancelled doesn't open checked.
                for (ReasonBean reasonBean : data) {
                    if (TextUtils.equals(reason, reasonBean.getReason())) {
                        reasonBean.setSelect(true);
                    } else {
                        reasonBean.setSelect(false);
                    }
                }
                ReasonDetailsAdapter adapter = new ReasonDetailsAdapter(data);
                for (ReasonBean b : data) {
                    if (b.isSelect) {
                        confirmView.setAlpha(1.0f);
                        break;
                    }
                }
                adapter.bindToRecyclerView(recyclerView);

                // If no row is checked, reason and commentType stay as they were, but the dialog
                // still closes.
                confirmView.setOnClickListener(view -> {
                    for (ReasonBean b : adapter.getData()) {
                        if (b.isSelect) {
                            reason = b.getReason();
                            commentType = b.getCommentType();
                            reasonTextView.setText(reason);
                            if (TextUtils.equals(getString(R.string.label_others), reason)) {
                                reasonLayout.setVisibility(View.VISIBLE);
                                messageCountView.setVisibility(View.VISIBLE);
                            } else {
                                reasonLayout.setVisibility(View.GONE);
                                messageCountView.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                    // Re-marks the shared list from the confirmed reason so that the next dialog
                    // opens with the same row checked.
                    for (ReasonBean reasonBean : data) {
                        if (TextUtils.equals(reasonBean.getReason(), reason)) {
                            reasonBean.setSelect(true);
                        } else {
                            reasonBean.setSelect(false);
                        }
                    }
                    setConfirmBg();
                    dismiss();
                });
            }
        }
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, DpPxUtils.dip2px(354))
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .setGravity(Gravity.BOTTOM)
                .showDialog(true);
    }

    /**
     * Starts this screen with the request stored under START_ACTIVITY_INTENT, the key that
     * initEventAndData reads back.
     */
    public static void startActivity(Activity activity, AddSourcingCommentRequest request) {
        Intent intent = new Intent(activity, SourcingDetailReviewActivity.class);
        intent.putExtra(START_ACTIVITY_INTENT, request);
        activity.startActivity(intent);
    }

    /**
     * One row of the reason dialog: the label shown, the code sent as commentType, and whether the
     * row is checked.
     */
    class ReasonBean {
        private String commentType;
        private String reason;
        private boolean isSelect;

        public String getCommentType() {
            return commentType;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    @OnClick(R.id.submitView)
    public void onSubmit() {
        // setConfirmBg doubles as the validity check, so a click on the dimmed button sends
        // nothing.
        if (setConfirmBg()) {
            // A new request is built rather than reusing the one from the intent; only the source
            // type, source id and product id are copied from it.
            AddSourcingCommentRequest request = new AddSourcingCommentRequest();
            request.setSourceType(this.request.getSourceType());
            request.setSourceId(this.request.getSourceId());
            request.setProductId(this.request.getProductId());
            request.setScore(star);
            // Reasons apply only to scores of 1 to 3; for example, star 2 with commentType "3"
            // sends commentType 3 and no comment. parseInt gets one of the codes "1" to "5" here,
            // because setConfirmBg has already required a non-empty commentType.
            if (star < 4) {
                request.setCommentType(Integer.parseInt(commentType));
                if (TextUtils.equals(commentType, "5")) {
                    request.setComment(inputView.getText().toString().trim());
                }
            }
            mPresenter.addSourcingComment(request);
        }
    }

    @Override
    public void showPostSucceedView() {
        finish();
    }

    @Override
    public void showComment(SourcingCommentResponse.DataBean bean) {
        // With no stored comment or an empty score, the add form stays in place.
        if (bean == null || TextUtils.isEmpty(bean.getScore())) {
            initAddCommentView();
            return;
        }
        String score = bean.getScore();
        String commentType = bean.getCommentType();
        // A score that doesn't parse as an int also falls back to the add form.
        if (CommonUtils.canParseInt(score)) {
            commentLayout.setVisibility(View.VISIBLE);
            addCommentLayout.setVisibility(View.GONE);
            int starScore = Integer.parseInt(score);
            scoreView.setRating(starScore);
            StringBuilder builder = new StringBuilder(getString(R.string.label_reason_));
            builder.append(" ");
            // Scores above three show the default good-review text; lower scores map the reason
            // code to the same labels used in initReasonData, and code "5" shows the stored
            // comment text. Any other code leaves reasonView unchanged.
            if (starScore > 3)
                reasonView.setText(builder.append(getString(R.string.label_good_review_by_default)).toString());
            else if (TextUtils.equals("1", commentType))
                reasonView.setText(builder.append(getString(R.string.label_low_resolution_images)).toString());
            else if (TextUtils.equals("2", commentType))
                reasonView.setText(builder.append(getString(R.string.label_product_not_as_described)).toString());
            else if (TextUtils.equals("3", commentType))
                reasonView.setText(builder.append(getString(R.string.label_overpriced)).toString());
            else if (TextUtils.equals("4", commentType))
                reasonView.setText(builder.append(getString(R.string.label_long_processing_time)).toString());
            else if (TextUtils.equals("5", commentType))
                reasonView.setText(builder.append(bean.getComment()).toString());
        } else {
            initAddCommentView();
        }
    }

    /**
     * Single-choice list for the reason dialog: tapping a row clears every check, checks that row,
     * makes confirm fully opaque and redraws the list.
     */
    public class ReasonDetailsAdapter extends BaseQuickAdapter<ReasonBean, BaseViewHolder> {

        ReasonDetailsAdapter(@Nullable List<ReasonBean> data) {
            super(R.layout.dialog_recycler_sourcing_reason, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReasonBean item) {
            if (item != null) {
                helper.setText(R.id.reasonTextView, item.getReason());
                ImageView ivSelected = helper.getView(R.id.iv_selected_icon);
                ivSelected.setImageResource(item.isSelect
                        ? R.mipmap.ic_check_box_orange_normal : R.mipmap.ic_check_box_gray_normal);
                helper.getView(R.id.contentView).setOnClickListener(view -> {
                    for (ReasonBean bean : getData()) {
                        bean.setSelect(false);
                    }
                    item.setSelect(true);
                    // Uses confirmView from the dialog whose convert ran most recently.
                    confirmView.setAlpha(1.0f);
                    notifyDataSetChanged();
                });
            }
        }
    }
}
