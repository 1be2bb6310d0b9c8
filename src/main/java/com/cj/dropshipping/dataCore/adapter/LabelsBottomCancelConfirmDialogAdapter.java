/*
 * Binds each LabelString as a dialog row showing its label text and selected state.
 */
package com.cj.dropshipping.dataCore.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

import moudle.cj.common.dataCore.pojo.LabelString;

public class LabelsBottomCancelConfirmDialogAdapter extends BaseQuickAdapter<LabelString, BaseViewHolder> {

    public LabelsBottomCancelConfirmDialogAdapter(@Nullable List<LabelString> data) {
        super(R.layout.recycler_item_dialog_cancel_confirm_label, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LabelString data) {
        baseViewHolder.setText(R.id.singleSelectDialogLabelView, data.getLabel());

        // The view's selected state mirrors isSelect. Changing isSelect later needs an adapter
        // notify before the row redraws.
        baseViewHolder.getView(R.id.singleSelectDialogLabelView).setSelected(data.isSelect());
    }
}
