/*
 * Shows menu permissions as toggle chips. A tap flips the bean's checked flag inside the bound
 * list, restyles the chip at once and then passes the bean to onCheckChanged. Checked chips show
 * the icon with a light orange background and orange text; unchecked ones hide the icon and use
 * gray and black.
 */
package com.cj.accountmoudle.dataCore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.bean.pojo.AccountMenuInfoBean;

import java.util.List;

public class RoleEditAdapt extends BaseQuickAdapter<AccountMenuInfoBean, BaseViewHolder> {

    public RoleEditAdapt(List<AccountMenuInfoBean> data) {
        super(R.layout.recycler_item_role_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountMenuInfoBean item) {
        helper.setText(R.id.role, item.getMenuName());
        helper.setGone(R.id.iv, item.isChecked());
        helper.getView(R.id.itemView).setBackgroundResource(item.isChecked() ? R.drawable.bg_rectangle_solid_light_orange_x4 : R.drawable.bg_rectangle_solid_gray_x4);
        helper.setTextColor(R.id.role, mContext.getResources().getColor(item.isChecked() ? R.color.text_label_orange : R.color.text_label_black));
        helper.setOnClickListener(R.id.itemView, view -> {
            // The views are updated directly rather than through notifyItemChanged, so this
            // styling must stay identical to the bind-time styling above. The bean is changed in
            // place, so anyone holding the list sees the new flag.
            item.setChecked(!item.isChecked());
            helper.setGone(R.id.iv, item.isChecked());
            helper.getView(R.id.itemView).setBackgroundResource(item.isChecked() ? R.drawable.bg_rectangle_solid_light_orange_x4 : R.drawable.bg_rectangle_solid_gray_x4);
            helper.setTextColor(R.id.role, mContext.getResources().getColor(item.isChecked() ? R.color.text_label_orange : R.color.text_label_black));
            onCheckChanged(item);
        });
    }

    protected void onCheckChanged(AccountMenuInfoBean item) {
    }
}
