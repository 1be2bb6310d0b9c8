/*
 * Binds music choices so that the selected entry has orange text and a visible circle marker,
 * while the others have white text and no marker.
 */
package com.cj.dropshipping.dataCore.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.usual.MusicSelectBean;

import java.util.List;

public class MusicSelectAdapter extends BaseQuickAdapter<MusicSelectBean,BaseViewHolder> {
    
    public MusicSelectAdapter(List<MusicSelectBean> data) {
        super(R.layout.recycler_item_music, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicSelectBean item) {
        helper.setTextColor(R.id.musicName, ContextCompat.getColor(mContext,item.isbSelect() ? R.color.text_label_orange : R.color.text_label_white));
        helper.setText(R.id.musicName,item.getMusicName());
        helper.setImageResource(R.id.musicImageView,item.getImgSrc());
        // The circle is visible only when the item is selected and gone otherwise, so the visible
        // selection follows the current flag on every rebind.
        helper.setGone(R.id.circleView,item.isbSelect());
    }
}
