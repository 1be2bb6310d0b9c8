/*
 * Shows a row of tags, at most one of them selected at a time. Tapping the selected tag clears it,
 * and tapping another moves the selection there. The selection is held by object identity, and
 * getType exposes its type string, or an empty string when nothing is selected.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

public class SmartAgentFAQTAGAdapter extends BaseQuickAdapter<SmartAgentFAQTAGAdapter.Data, BaseViewHolder> {


    private Data selected=null;

    public SmartAgentFAQTAGAdapter(List<Data> data) {
        super(R.layout.recycler_item_smart_agent_faq_tag, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        helper.setText(R.id.tv_tag,item.data);
        // Comparison is by identity, so two Data with equal text are still distinct tags.
        helper.getView(R.id.tv_tag).setSelected(selected == item);
        helper.setOnClickListener(R.id.tv_tag,v->{
            if (selected ==item){
                selected =null;
            }else {
                selected = item;
            }
            // The whole list is redrawn so the previously selected tag loses its highlight.
            notifyDataSetChanged();
            // The adapter's item click listener, if set, is called after the selection has
            // changed, so it can read getType for the new state.
            if (getOnItemClickListener()!=null)
                getOnItemClickListener().onItemClick(SmartAgentFAQTAGAdapter.this,helper.itemView,helper.getAdapterPosition());
        });
    }

    public String getType(){
        return selected !=null ? selected.type:"";
    }
    public void clearSelected(){
        this.selected =null;
        notifyDataSetChanged();
    }



    public static class Data{

        public Data(String data, String type) {
            this.data = data;
            this.type = type;
        }

        String data;
        String type;


    }
}
