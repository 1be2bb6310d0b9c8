/*
 * Builds a single-choice list of sourcing filters by inflating one row per entry of
 * LocalDataUtils.getSourcingSelectItems into a given LinearLayout. The constructor localizes the
 * names and marks the first as selected, then initViews creates the rows. A tap updates every
 * bean's flag, reports the index through the abstract onItemSelect and repaints all rows. The bean
 * list and the holder list are filled in the same order and must stay the same length, since
 * notifyDataChanged reads both by the same index.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.LocalDataUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.dataCore.pojo.language.LanguageCodePojo;
import moudle.cj.common.helper.MultiLanguageHelper;

public abstract class SourcingSelectAdapt {
    private int selectPosition = 0; // 选中的下标
    private List<SourcingSelectBean> sourcingSelectList = new ArrayList<SourcingSelectBean>();
    private LinearLayout rootView;
    /**
     * Holders for the inflated rows, in the same order as sourcingSelectList.
     */
    private List<ViewHolder> viewHolders = new ArrayList<>();
    public SourcingSelectAdapt(LinearLayout linearLayout) {
        // 取出数据
        MultiLanguageHelper mMLHelper = MultiLanguageHelper.getInstance(null);
        // Language codes for the first four options, by position. Entries beyond these keep the
        // unlocalized text from getSourcingSelectItems.
        LanguageCodePojo[] array_sourcing_select_multi_language_ids = {LanguageCodeConstants.array_all_style,LanguageCodeConstants.array_cj_s,LanguageCodeConstants.array_store_s,LanguageCodeConstants.array_individual_s};
        for(int i = 0; i< LocalDataUtils.getSourcingSelectItems().length; i++){
            String selectString = LocalDataUtils.getSourcingSelectItems()[i];
            if(i < array_sourcing_select_multi_language_ids.length){
                selectString = mMLHelper.getMultiStringLabelSafeLy(selectString, array_sourcing_select_multi_language_ids[i]);
            }
            // Only the entry at selectPosition, initially 0, starts selected.
            sourcingSelectList.add(new SourcingSelectBean(selectString, i == selectPosition));
        }
        this.rootView = linearLayout;
        initViews();
    }

    private void initViews() {
        int tag = 0;
        View view;
        ViewHolder viewHolder;
        for (SourcingSelectBean sourcingSelectBean : sourcingSelectList) {
            view = View.inflate(rootView.getContext(), R.layout.linearlayout_item_sourcing_select_label, null);
            viewHolder = new ViewHolder(view);
            viewHolder.selectItemName.setText(sourcingSelectBean.getSelectName());
            // The tag holds the row's index, so the shared click code knows which option was
            // tapped.
            view.setTag(tag);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked((int) v.getTag());
                }
            });
            viewHolders.add(viewHolder);
            rootView.addView(view);
            tag++;
        }
        // Paints the initial selection and hides the underline of the last row.
        notifyDataChanged();
    }

    private void onItemClicked(int position) {
        for (int i = 0; i < sourcingSelectList.size(); i++) {
            // Clears every other flag, so exactly one option is selected after a tap, even when
            // the already selected one is tapped again.
            sourcingSelectList.get(i).setbSelect(position == i);
        }
        selectPosition = position;
        // The subclass callback runs after the flags are updated but before the rows are
        // repainted.
        onItemSelect(position);
        notifyDataChanged();
    }
    /**
     * 选择的时候监听
     */
    public abstract void onItemSelect(int position);

    /**
     * Repaints rows from the beans: the selected row shows its check image and theme-colored text,
     * and the rest hide the image and use black text.
     */
    private void notifyDataChanged() {
        for (int i = 0; i < sourcingSelectList.size(); i++) {
            ViewHolder viewHolder = viewHolders.get(i);
            if (sourcingSelectList.get(i).bSelect){
                viewHolder.selectView.setVisibility(View.VISIBLE);
                viewHolder.selectItemName.setTextColor(ContextCompat.getColor(rootView.getContext(),R.color.themeColor));
            }else{
                viewHolder.selectView.setVisibility(View.GONE);
                viewHolder.selectItemName.setTextColor(ContextCompat.getColor(rootView.getContext(),R.color.text_label_black));
            }
            // Every row but the last shows its divider; with four options, rows 0 to 2 show it.
            viewHolder.underLineView.setVisibility(i == sourcingSelectList.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    private static class ViewHolder{
        private TextView selectItemName;
        private View underLineView;
        private ImageView selectView;
        public ViewHolder(View view) {
            selectItemName = (TextView)view.findViewById(R.id.selectItemName);
            underLineView = view.findViewById(R.id.underLineView);
            selectView = (ImageView)view.findViewById(R.id.selectView);
        }
    }

    public static class SourcingSelectBean{
        // 选项名称
        private String selectName;
        private boolean bSelect; // 是否选中

        public SourcingSelectBean(String selectName, boolean bSelect){
            this.selectName = selectName;
            this.bSelect = bSelect;
        }

        public String getSelectName() {
            return selectName;
        }

        public void setSelectName(String selectName) {
            this.selectName = selectName;
        }

        public boolean isbSelect() {
            return bSelect;
        }

        public void setbSelect(boolean bSelect) {
            this.bSelect = bSelect;
        }
    }
}
