/*
 * Shows each saved index banner's app image, loaded by Glide as a bitmap with rounded corners.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;

import java.util.List;

import moudle.cj.common.custom.transform.GlideRoundTransform;

public class IndexBannerHistoryAdapter extends BaseQuickAdapter<IndexBannerBean, BaseViewHolder> {

    public IndexBannerHistoryAdapter(List<IndexBannerBean> data) {
        super(R.layout.recycler_item_index_banner_history, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexBannerBean data) {

        // Corner radius passed to GlideRoundTransform. Loading asBitmap applies the transform to a
        // still bitmap, so an animated image shows only its first frame.
        final int RADIUS_DP = 2;
        ImageView imageView = baseViewHolder.getView(R.id.iv);

        Glide.with(mContext)
                .asBitmap()
                .load(data.getAppImg())
                .transform(new GlideRoundTransform(  RADIUS_DP))
                .into(imageView);
    }
}
