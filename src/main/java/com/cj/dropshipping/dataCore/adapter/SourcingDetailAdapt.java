/*
 * Binds each label/content pair to one row of the sourcing-detail list: the base adapter inflates
 * the row layout and calls convert for each position, which writes both strings into the row's two
 * text views.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

/**
 * The rows of a sourcing request's detail: a label and its value. A missing value shows blank.
 */
public class SourcingDetailAdapt extends BaseQuickAdapter<SourcingDetailAdapt.StringLabelBean, BaseViewHolder> {

    public SourcingDetailAdapt(List<StringLabelBean> data) {
        super(R.layout.recycler_item_sourcing_detail_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringLabelBean item) {
        // Both views are set on every bind, even to an empty string, so a recycled row never keeps
        // text from the item it showed before; setText returns the holder, which lets the two
        // calls chain.
        helper.setText(R.id.labelView, item.getLabel() == null ? "" : item.getLabel())
                .setText(R.id.contentView, item.getContent() == null ? "" : item.getContent());
    }

    public static class StringLabelBean {
        private String label;
        private String content;

        public StringLabelBean(String label, String content) {
            this.label = label;
            this.content = content;
        }

        public String getLabel() {
            return label;
        }

        public String getContent() {
            return content;
        }
    }
}
