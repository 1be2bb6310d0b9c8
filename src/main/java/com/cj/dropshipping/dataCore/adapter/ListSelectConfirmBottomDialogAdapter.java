/*
 * Binds each LabelString to a row of a confirm-style bottom list, showing its label and passing
 * its selection flag to the row view's selected state, so the layout's state drawables decide how
 * a chosen row looks.
 */
package com.cj.dropshipping.dataCore.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

import moudle.cj.common.dataCore.pojo.LabelString;

public class ListSelectConfirmBottomDialogAdapter extends BaseQuickAdapter<LabelString, BaseViewHolder> {
    public ListSelectConfirmBottomDialogAdapter(@Nullable List<LabelString> data) {super(R.layout.recycler_item_dialog_bottom_list_select_confirm, data);}

    @Override protected void convert(BaseViewHolder helper, LabelString item) {
        helper.setText(R.id.tv_content,item.getLabel());
        // The selected state is written on every bind, false as well as true, which clears any
        // state left on a recycled row.
        helper.itemView.setSelected(item.isSelect());
    }
}
