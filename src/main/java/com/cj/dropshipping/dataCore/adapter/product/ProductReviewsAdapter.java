/*
 * Binds product review entries into the recycler_item_product_reviews layout: user name, body, a
 * date without seconds, the nationality shown either as a flag image or as country-code text, a
 * star rating, and a three-column grid of review photos. The photo grid is a nested RecyclerView.
 * Its layout manager and ProductReviewsProductImageAdapter are created once per row view and
 * reused through setNewData when the row is rebound. Tapping a photo opens
 * ImageListPreviewActivity with that review's whole photo list.
 */
package com.cj.dropshipping.dataCore.adapter.product;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.reviews.ProductReviewsPojo;
import com.cj.dropshipping.general.activity.tool.ImageListPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

public class ProductReviewsAdapter extends BaseQuickAdapter<ProductReviewsPojo.ResultBean.ListBean, BaseViewHolder> {


    public ProductReviewsAdapter(List<ProductReviewsPojo.ResultBean.ListBean> data) {
        super(R.layout.recycler_item_product_reviews, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductReviewsPojo.ResultBean.ListBean item) {
        helper.setText(R.id.reviewsUserNameView, item.getUserName())
                .setText(R.id.reviewsContentView, item.getBody())
                .setText(R.id.dateLabelView, DateUtils.getDateToStringDetailNoSecond(item.getCommentDate()));


        // The flag image and its container appear only when both the flag URL and the country code
        // are non-empty.
        helper.setGone(R.id.userNationFlagView, !(CommonUtils.strIsEmpty(item.getFlagUrlPhone()) || CommonUtils.strIsEmpty(item.getCountryCode())));
        helper.setGone(R.id.userNationFlagLayout, !(CommonUtils.strIsEmpty(item.getFlagUrlPhone()) || CommonUtils.strIsEmpty(item.getCountryCode())));

        helper.setGone(R.id.reviewsUserCountryView, !CommonUtils.strIsEmpty(item.getCountryCode()));
        // The country text shows whenever a code exists, but it carries the code only when there
        // is no flag URL. For example, code "US" with no flag URL hides the flag views and formats
        // the text with "US". With both present, the flag loads and the format receives "".
        helper.setText(R.id.reviewsUserCountryView, mContext.getString(R.string.label_country_code_, (CommonUtils.strIsEmpty(item.getFlagUrlPhone()) && item.getCountryCode() != null) ? item.getCountryCode() : ""));

        if (!(CommonUtils.strIsEmpty(item.getFlagUrlPhone()) || CommonUtils.strIsEmpty(item.getCountryCode()))) {
            ImageLoader.loadNoOptions(mContext, item.getFlagUrlPhone(), (ImageView) helper.getView(R.id.userNationFlagView));
        }

        RatingBar ratingBar = helper.getView(R.id.userRatingBarView);

        // Unlike ProductCommentListAdapter, fractional scores are kept, and an unparseable score
        // shows 5 stars.
        if (CommonUtils.canParseDouble(item.getScore())) {
            ratingBar.setRating(Float.parseFloat(item.getScore()));
        } else {
            ratingBar.setRating(5);
        }

        RecyclerView recyclerView = helper.getView(R.id.imageRecyclerView);

        // Set only once, because the row view and its nested list are recycled across items.
        if (null == recyclerView.getLayoutManager()) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        // A null or empty photo list hides the grid.
        if (null == item.getImageList() || item.getImageList().size() == 0) {
            helper.setGone(R.id.imageRecyclerView, false);
        } else {
            helper.setGone(R.id.imageRecyclerView, true);

            // Recycled rows reuse their existing inner adapter, so only its data is swapped.
            if (null == recyclerView.getAdapter()) {
                new ProductReviewsProductImageAdapter(item.getImageList()).bindToRecyclerView(recyclerView);
            } else {
                ((ProductReviewsProductImageAdapter) recyclerView.getAdapter()).setNewData(item.getImageList());
            }
        }
    }

    /**
     * Binds one review photo URL per cell and opens the preview when the photo is tapped.
     */
    static class ProductReviewsProductImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ProductReviewsProductImageAdapter(List<String> data) {
            super(R.layout.recycler_item_product_reviews_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageLoader.loadOssImage(mContext, item, (ImageView) helper.getView(R.id.reviewsImageView));

            ImageView imageView = helper.getView(R.id.reviewsImageView);
            // Each cell's height is a third of the screen width minus 40dp. For example, at 1080px
            // wide and density 3 this gives (1080 − 120) / 3 = 320px.
            imageView.getLayoutParams().height = (DpPxUtils.getWidth(mContext) - DpPxUtils.dip2px(mContext, 40)) / 3;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview needs an Activity context; otherwise the tap does nothing. It
                    // receives a copy of the list and the tapped cell's adapter position.
                    if (mContext instanceof Activity) {
                        ArrayList<String> dataList = new ArrayList<>(getData());
                        ImageListPreviewActivity.startInstanceActivity((Activity) mContext, dataList, 0, false, true, helper.getAdapterPosition());
                    }
                }
            });
        }
    }
}
