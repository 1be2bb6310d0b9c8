/*
 * Binds packaging methods with image, English name, dimensions text, price and stock, and styles
 * each row by its select status. Status 1 draws an orange outline; 0 and 2 use the plain white
 * card, and 2 also shows the view with id view. Any other status leaves the background as the
 * recycled row had it. Taps on the whole card go to the OnClickListener with the current adapter
 * position.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.PackMethodListBean;

import java.util.List;

import moudle.cj.common.utils.ImageLoader;

/**
 * 包装方式列表--支持3种状态
 */
public class PackMethodListAdapter extends BaseQuickAdapter<PackMethodListBean.ResultBean.ListBean, BaseViewHolder> {
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PackMethodListAdapter(List<PackMethodListBean.ResultBean.ListBean> list) {
        super(R.layout.recycler_item_pack_method_new, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackMethodListBean.ResultBean.ListBean item) {
        ImageLoader.loadOssRoundImage(mContext, item.getIMG(), (ImageView) helper.getView(R.id.methodImageView));
        // The three dimensions fill the label_connect_length_width_height format in this order:
        // longX, width, height.
        helper.setText(R.id.methodNameView, item.getNAMEEN())
                .setText(R.id.methodDescribeView, String.format(mContext.getString(R.string.label_connect_length_width_height), item.getLongX(), item.getWidth(), item.getHeight()))
                .setText(R.id.packPriceView, item.getSELLPRICE());

        // Stock of zero or less is shown as "0 " plus the remaining label, so negative counts
        // never appear.
        if (item.getGoodNum() > 0) {
            helper.setText(R.id.packRemainView, item.getGoodNum() + " " + mContext.getString(R.string.label_pieces_remained));
        } else {
            helper.setText(R.id.packRemainView, "0 " + mContext.getString(R.string.label_pieces_remained));
        }
        helper.setVisible(R.id.view, 2 == item.getSelectStatus());
        View allView = helper.getView(R.id.allView);
        switch (item.getSelectStatus()) {
            case 0:
                allView.setBackgroundResource(R.drawable.bg_rectangle_solid_white_corner_x4);
                break;
            case 1:
                allView.setBackgroundResource(R.drawable.bg_rectangle_orange_stroke_x4);
                break;
            case 2:
                allView.setBackgroundResource(R.drawable.bg_rectangle_solid_white_corner_x4);
                break;
        }
        // setOnClickListener must run before any card is tapped, because the handler calls the
        // listener without a null check. The position is read when the tap happens, so it stays
        // correct after rows above it move.
        allView.setOnClickListener(v -> onClickListener.onItemClick(helper.getAdapterPosition()));
    }


    public interface OnClickListener {
        void onItemClick(int position);
    }
}
