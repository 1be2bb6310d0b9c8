/*
 * Binds a country picker list in which each item's own type picks its layout: type 0 is a country
 * row and type 1 is a first-letter section header. Country rows hide their divider before a header
 * and at the end of the list. Their label is formatted from aim and bCountryFront.
 */
package com.cj.dropshipping.dataCore.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.util.List;

import moudle.cj.common.dataCore.pojo.CountryBean;

public class CountryAdapter extends BaseMultiItemQuickAdapter<CountryBean, BaseViewHolder> {

    private String aim;
    private boolean bCountryFront;

    public CountryAdapter(String aim, List<CountryBean> data) {
        this(aim, data, false);
    }

    public CountryAdapter(String aim, List<CountryBean> data, boolean bCountryFront) {
        super(data);
        this.aim = aim;
        this.bCountryFront = bCountryFront;
        addItemType(0, R.layout.recycler_item_country_name);
        addItemType(1, R.layout.recycler_item_country_first_letter_head);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryBean item) {
        int cellType = holder.getItemViewType();
        switch (cellType) {
            case 0:
                //判断每一个item的底部分割线的显示和隐藏
                if (holder.getAdapterPosition() == getItemCount() - 1) {
                    holder.setVisible(R.id.bottomLineView, false);
                } else {
                    if (holder.getAdapterPosition() + 1 < getItemCount() && getItemViewType(holder.getAdapterPosition() + 1) == 1) {
                        holder.setVisible(R.id.bottomLineView, false);
                    } else {
                        holder.setVisible(R.id.bottomLineView, true);
                    }
                }

                // aim must be non-null. For registration the phone code is shown with a "+"
                // prefix: with name Canada and code 1, the text is "+1   Canada", or "+Canada   1"
                // when bCountryFront is true.
                if (aim.equals("AIM_USER_REGISTER_ACTIVITY")) {
                    holder.setText(R.id.itemName, bCountryFront ? "+" + item.getNameEn() + "   " + item.getPhoneCode() : "+" + item.getPhoneCode() + "   " + item.getNameEn());
                } else {
                    holder.setText(R.id.itemName, item.getNameEn());
                }
                break;
            case 1:
                holder.setText(R.id.firstLetterView, item.getFirstLetter());
                break;
        }
    }
}
