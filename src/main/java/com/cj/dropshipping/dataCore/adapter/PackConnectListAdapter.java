/*
 * Binds packaging options for a connected product, showing image, name, size text, sale price and
 * remaining stock on each row. A null item leaves the row as the recycled view last showed it.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class PackConnectListAdapter extends BaseQuickAdapter<ConnectCheckedListResponse.ResultBean.CheckedListBean, BaseViewHolder> {
    public PackConnectListAdapter(List<ConnectCheckedListResponse.ResultBean.CheckedListBean> list) {
        super(R.layout.recycler_item_pack_method, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectCheckedListResponse.ResultBean.CheckedListBean item) {
        if (item != null) {
            ImageLoader.loadOssRoundImage(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.methodImageView));
            helper.setText(R.id.methodNameView, item.getName())
                    .setText(R.id.methodDescribeView, item.getSize())
                    .setText(R.id.packPriceView, item.getSellPrice());

            // A count of zero or less is printed as 0. A remainder of 5 reads "5 " plus the
            // remaining label, while -3 reads "0 " plus the same label.
            if (item.getRemain() > 0) {
                helper.setText(R.id.packRemainView, item.getRemain() + " " + mContext.getString(R.string.label_pieces_remained));
            } else {
                helper.setText(R.id.packRemainView, "0 " + mContext.getString(R.string.label_pieces_remained));
            }
        }
    }
}
