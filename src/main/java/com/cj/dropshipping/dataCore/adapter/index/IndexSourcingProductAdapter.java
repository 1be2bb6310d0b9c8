/*
 * Binds product beans into the recycler_item_index_sourcing_product layout with the English name,
 * sell price, a rounded cover image and a play marker when the bean reports a video.
 */
package com.cj.dropshipping.dataCore.adapter.index;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class IndexSourcingProductAdapter extends BaseQuickAdapter<IndexProductBean, BaseViewHolder> {

    public IndexSourcingProductAdapter(List<IndexProductBean> data) {
        super(R.layout.recycler_item_index_sourcing_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexProductBean indexProductBean) {
        helper.setText(R.id.goodsNameView, indexProductBean.getNameEn())
                .setText(R.id.goodsPriceView, indexProductBean.getTrueSellPrice());

        //处理大图
        String bigImgUrl = indexProductBean.getBigImg();
        // Tries getBigImg first and getBigimg as the fallback, the reverse of the order in
        // IndexRecommendProductMoreAdapter.
        if (TextUtils.isEmpty(bigImgUrl)) {
            bigImgUrl = indexProductBean.getBigimg();
        }

        // Only the first URL of a comma-separated list is loaded.
        if (!TextUtils.isEmpty(bigImgUrl) && bigImgUrl.contains(",")) {
            String[] imgStrs = bigImgUrl.split(",");
            bigImgUrl = imgStrs[0];
        }

        ImageLoader.loadOssRoundImage(mContext, bigImgUrl, (ImageView) helper.getView(R.id.goodsImageView));
        // Without a video the icon is INVISIBLE rather than GONE, so its space in the cell stays
        // reserved.
        if ("HAVE_VIDEO".equals(indexProductBean.getIsHaveVideo())) {
            helper.setVisible(R.id.iv_playpause, true);
        } else {
            helper.setVisible(R.id.iv_playpause, false);
        }
    }

}
