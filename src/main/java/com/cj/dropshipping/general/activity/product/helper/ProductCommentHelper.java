/*
 * Fills a product page's comment summary from one ProductCommentPojo.ResultBean: a count label, an
 * average star rating, and one featured comment with author, avatar, text, date and its own stars,
 * or an empty-state layout instead. The constructor binds the annotated view fields through
 * ButterKnife against the given root view. updateViews may then run any number of times with fresh
 * data, and onDestroy releases the bindings. Opening the full comment list is left to subclasses
 * through startAllCommentActivity, which the check-all view's click handler calls.
 */
package com.cj.dropshipping.general.activity.product.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.videoplayer.bean.pojo.comment.ProductCommentPojo;

import moudle.cj.common.utils.DateUtils;

public abstract class ProductCommentHelper {
    private Context context;

    @BindView(R.id.commentCountView)
    TextView commentCountView;

    @BindView(R.id.commentLabelCountView)
    TextView commentLabelCountView;

    @BindView(R.id.commentRatingBarView)
    RatingBar commentRatingBarView;

    @BindView(R.id.emptyCommentLayout)
    LinearLayout emptyCommentLayout;


    @BindView(R.id.userCommentLayout)
    LinearLayout userCommentLayout;

    @BindView(R.id.userCommentNameView)
    TextView userCommentNameView;

    @BindView(R.id.commentUserImageView)
    CommonAvatarView commentUserImageView;

    @BindView(R.id.userCommentContentView)
    TextView userCommentContentView;

    @BindView(R.id.userCommentDateView)
    TextView userCommentDateView;

    @BindView(R.id.userRatingBarView)
    RatingBar userRatingBarView;

    @BindView(R.id.checkAllCommentView)
    TextView checkAllCommentView;
    private Unbinder unBinder;

    public ProductCommentHelper(View view, Context context) {

        unBinder = ButterKnife.bind(this,view);
        this.context = context;
    }

    /**
     * Call this once: the binding throws IllegalStateException if unbind runs twice, and the view
     * fields are null afterwards, so updateViews must not run after this.
     */
    public void onDestroy(){
        if(unBinder!=null){
            unBinder.unbind();
        }
    }


    public void init() {
    }

    public void updateViews(ProductCommentPojo.ResultBean commentData) {
        // Null data leaves every view as it was, and the click handler below is not attached.
        if(commentData==null){
            return;
        }
        // Counts of 2 or more get the plural label and 0 or 1 the singular one, e.g. 5 gives
        // Comments(5) and 1 gives Comment(1).
        if(commentData.getCount()>1){
            commentCountView.setText(String.format("Comments(%d)",commentData.getCount()));
            commentLabelCountView.setText(String.format("Comments(%d)",commentData.getCount()));
        }
        else {
            commentCountView.setText(String.format("Comment(%d)",commentData.getCount()));
            commentLabelCountView.setText(String.format("Comment(%d)",commentData.getCount()));
        }
        // The score total arrives as a string and is divided by the count, then rounded half up to
        // whole stars: a total of 14 over 4 comments gives 3.5, and floor(4.0) is 4 stars. If the
        // string does not parse, the rating bar keeps its previous value.
        if(CommonUtils.canParseDouble(commentData.getScoreCount())){
            float scoreAvg = Float.parseFloat(commentData.getScoreCount()) / commentData.getCount();
            commentRatingBarView.setRating((int)Math.floor(scoreAvg+0.5f));
        }
        // The featured comment is hidden first, and the empty layout is shown only for a zero
        // count; the block below overrides both when there is a comment to feature.
        userCommentLayout.setVisibility(View.GONE);
        if(commentData.getCount()==0){
            emptyCommentLayout.setVisibility(View.VISIBLE);
        }
        else {
            emptyCommentLayout.setVisibility(View.GONE);
        }
        // The featured comment is getDbLocproductComment when present, otherwise the first list
        // entry; with neither, the user layout stays hidden.
        ProductCommentPojo.ResultBean.ListBean curCommentData = null;
        if(commentData.getDbLocproductComment()!=null){
            curCommentData = commentData.getDbLocproductComment();
        }
        else if(commentData.getList()!=null && commentData.getList().size()>0){
            curCommentData = commentData.getList().get(0);
        }
        if(curCommentData!=null){
            userCommentLayout.setVisibility(View.VISIBLE);
            emptyCommentLayout.setVisibility(View.GONE);
            //update detail
            userCommentNameView.setText(curCommentData.getFullName());
            // The avatar's name text is the first name when that is non-empty, otherwise the
            // account name.
            commentUserImageView.update(curCommentData.getDspAccountImg(),
                                        !TextUtils.isEmpty(curCommentData.getFirstName())?curCommentData.getFirstName():curCommentData.getDspAccountName(),
                                        R.mipmap.ic_default_head_image);
            // Empty content clears the text so a previous comment's text is not left showing; the
            // two-line end ellipsis is applied only when there is text.
            if(!TextUtils.isEmpty(curCommentData.getContent())){
                userCommentContentView.setText(curCommentData.getContent());
                userCommentContentView.setMaxLines(2);
                userCommentContentView.setEllipsize(TextUtils.TruncateAt.END);
            }
            else {
                userCommentContentView.setText("");
            }
            if(curCommentData.getCreateDate()>0){
                userCommentDateView.setText(DateUtils.getDateToStringDetail(curCommentData.getCreateDate()));
            }
            else {
                userCommentDateView.setText("");
            }
            // The comment's own score is truncated, not rounded, so 4.7 shows 4 stars, and an
            // unparseable score shows 0.
            if(CommonUtils.canParseDouble(curCommentData.getScore())){
                int commentScore= (int)Float.parseFloat(curCommentData.getScore());
                userRatingBarView.setRating(commentScore);
            }
            else {
                userRatingBarView.setRating(0);
            }
        }

        // Each call replaces the previous listener, which exists only once updateViews has run
        // with non-null data.
        checkAllCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAllCommentActivity();
            }
        });

    }

    public abstract void startAllCommentActivity();
}
