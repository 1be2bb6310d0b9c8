/*
 * Binds each LabelString to a row of a single-select dialog, showing its label text and a
 * selection mark only when the item is flagged as selected.
 */
package com.cj.dropshipping.dataCore.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

import moudle.cj.common.dataCore.pojo.LabelString;

/**
 * 底部弹窗：单选，弹出选择标签列表
 */
public class LabelsBottomSelectDialogAdapter extends BaseQuickAdapter<LabelString, BaseViewHolder> {

    public LabelsBottomSelectDialogAdapter(@Nullable List<LabelString> data) {
        super(R.layout.recycler_item_dialog_select_label, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LabelString item) {
        holder.setText(R.id.singleSelectDialogLabelView,item.getLabel());
        // Both branches are needed because rows are recycled: a view that showed the mark for a
        // selected item must hide it again when it is bound to an unselected one.
        // setVisible(false) makes the mark invisible, not gone, so the label keeps its place.
        if (item.isSelect()) {
            holder.setVisible(R.id.singleSelectDialogSelectView,true);
        }else {
            holder.setVisible(R.id.singleSelectDialogSelectView,false);
        }
    }
}
