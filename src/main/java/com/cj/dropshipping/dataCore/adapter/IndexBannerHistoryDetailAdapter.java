/*
 * Shows each saved index banner's app image in a detail row, loaded through ImageLoader with
 * rounded corners rather than through Glide directly as the history adapter does.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class IndexBannerHistoryDetailAdapter extends BaseQuickAdapter<IndexBannerBean, BaseViewHolder> {

    public IndexBannerHistoryDetailAdapter(List<IndexBannerBean> data) {
        super(R.layout.recycler_item_index_banner_history_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexBannerBean data) {

        ImageView imageView = baseViewHolder.getView(R.id.iv);

        // No child clicks are registered, so only the whole row can receive an item click.
        ImageLoader.loadOssRoundImage(mContext, data.getAppImg(), imageView);

    }
}
