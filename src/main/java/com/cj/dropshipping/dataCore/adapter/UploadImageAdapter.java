/*
 * Binds the tiles of an image-upload grid. A tile is either an add button, or a preview loaded
 * from a URL or a local file path. A preview can carry a delete button and a similar-product
 * search label. While a search runs, a looping sliding animation plays on the loading bar. The
 * ObjectAnimator is kept in the bar view's tag so the next bind of that recycled view can cancel
 * it.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.UploadImageInfo;

import java.io.File;
import java.util.List;

import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;

public class UploadImageAdapter extends BaseQuickAdapter<UploadImageInfo, BaseViewHolder> {

    public UploadImageAdapter(List<UploadImageInfo> data) {
        super(R.layout.recycler_item_image_preview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImageInfo item) {
        //默认不显示"相关产品"图标
        helper.setGone(R.id.similarImageLabelView, false);
        // The bar starts hidden and is shown again only in the searching branch.
        helper.setGone(R.id.loadingBarView, false);
        // The tag holds the animator started by an earlier bind of this view. Without the cancel,
        // an infinitely repeating animation would keep running on a tile that no longer shows a
        // search.
        Object oldAnimator = helper.getView(R.id.loadingBarView).getTag(R.id.loadingBarView);
        if (oldAnimator instanceof ObjectAnimator) {
            ((ObjectAnimator) oldAnimator).cancel();
            helper.getView(R.id.loadingBarView).setTag(R.id.loadingBarView, null);
        }
        if (item.isbAddIcon()) {
            //不显示图片和删除按钮，只显示添加图标
            helper.setGone(R.id.imagePreView, false)
                    .setGone(R.id.uploadImageDeleteView, false)
                    .setGone(R.id.imageAddView, true);

            //此时也不能显示相关产品标签
            helper.setGone(R.id.similarImageLabelView, false);
        } else {
            //显示图片
            helper.setGone(R.id.imagePreView, true)
                    .setGone(R.id.imageAddView, false);

            // Remote images go through the OSS round-image loader. Otherwise getImageUrl is
            // treated as a file-system path.
            if (item.isbNetImage()) {
                //显示远程图片
                ImageLoader.loadOssRoundImage(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.imagePreView));
            } else {
                //显示本地图片
                ImageLoader.loadFileImage(mContext, new File(item.getImageUrl()), (ImageView) helper.getView(R.id.imagePreView));
            }

            //删除按钮的前提是支持显示删除按钮
            helper.setGone(R.id.uploadImageDeleteView, item.isbShowDeleteIcon())
                    .addOnClickListener(R.id.uploadImageDeleteView);

            // The succeeded state is checked before the searching state, so the result label wins
            // if both report true.
            if (item.bSearchSecceed()) {
                //已经搜索完成
                helper.setGone(R.id.similarImageLabelView, true);
                // The null check on the location list comes before its size check. A total of 0,
                // or a missing or empty location list, counts as no result.
                if (item.getSimilarImageResult().getAll() == 0
                        || item.getSimilarImageResult().getLocation() == null
                        || item.getSimilarImageResult().getLocation().size() == 0) {
                    //没有搜素到相关的图片
                    helper.setText(R.id.similarImageLabelView, R.string.label_no_related_product)
                            .setBackgroundRes(R.id.similarImageLabelView,R.drawable.bg_rectangle_solid_gray_corners_bottom_left_right_x4);
                } else {
                    // The total is added in parentheses after the localized text, for example
                    // "(5)" for five matches.
                    helper.setText(R.id.similarImageLabelView, mContext.getString(R.string.label_similar_n_products)
                            + "(" + item.getSimilarImageResult().getAll() + ")")
                            .setBackgroundRes(R.id.similarImageLabelView, R.drawable.bg_rectangle_solid_orange_corners_bottom_left_right_x4);
                }
            } else if (item.bSearching()) {
                // The bar becomes visible before its animator starts.
                helper.setGone(R.id.loadingBarView, true);
                float nDis = DpPxUtils.dip2px(mContext, 120);
                // The keyframes lie at 0, one third, one half and the whole of 120dp in pixels. At
                // a density of 2 that is 0, 80, 120 and 240 px.
                float[] fValue = new float[]{0f, nDis / 3f, nDis / 2f, nDis};
                ObjectAnimator animator = ObjectAnimator.ofFloat(helper.getView(R.id.loadingBarView), "translationX", fValue);
                // Each cycle lasts 1500 ms and repeats forever, so it stops only through the
                // cancel at the top of a later bind.
                animator.setDuration(1500);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
                // The animator is stored under the bar's own id, where the next bind looks for it.
                helper.getView(R.id.loadingBarView).setTag(R.id.loadingBarView, animator);
            }

            //始终都能点击
            helper.addOnClickListener(R.id.similarImageLabelView);
        }
    }
}
