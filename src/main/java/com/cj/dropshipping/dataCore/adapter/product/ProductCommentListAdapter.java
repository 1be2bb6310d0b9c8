/*
 * Binds product comment entries into the recycler_item_product_comment layout with name, content,
 * a formatted date, an avatar and a whole-star rating.
 */
package com.cj.dropshipping.dataCore.adapter.product;

import android.text.TextUtils;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.videoplayer.bean.pojo.comment.ProductCommentPojo;

import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class ProductCommentListAdapter extends BaseQuickAdapter<ProductCommentPojo.ResultBean.ListBean, BaseViewHolder> {

    public ProductCommentListAdapter(List<ProductCommentPojo.ResultBean.ListBean> data) {
        super(R.layout.recycler_item_product_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCommentPojo.ResultBean.ListBean item) {
        helper.getView(R.id.userCommentLayout).setBackgroundResource(R.drawable.bg_rectangle_solid_white_corner_x4);

        // A null comment body shows as empty text. The avatar's fallback name is the first name,
        // or the account name when the first name is empty, with ic_default_head_image as the
        // default image.
        helper.setText(R.id.userCommentNameView, item.getFullName())
                .setText(R.id.userCommentContentView, item.getContent() == null ? "" : item.getContent())
                .setText(R.id.userCommentDateView, DateUtils.getDateToStringDetail(item.getCreateDate()));

        ((CommonAvatarView) helper.getView(R.id.commentUserImageView)).update(item.getDspAccountImg(),
                !TextUtils.isEmpty(item.getFirstName()) ? item.getFirstName() : item.getDspAccountName(), R.mipmap.ic_default_head_image);

        RatingBar ratingBar = helper.getView(R.id.userRatingBarView);

        // The score is parsed as a float and truncated to whole stars, so "4.7" shows 4; anything
        // canParseDouble rejects shows 0.
        if (CommonUtils.canParseDouble(item.getScore())) {
            ratingBar.setRating((int) Float.parseFloat(item.getScore()));
        } else {
            ratingBar.setRating(0);
        }

    }
}
