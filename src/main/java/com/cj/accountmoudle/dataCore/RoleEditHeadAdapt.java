/*
 * Renders menu headers as tabs. An isSelect value of "1" marks the highlighted tab, and isChecked
 * shows a dot beside the name. Tapping a tab that is not selected passes its bean to
 * onClickChanged. The adapter changes no state itself, so the caller must update isSelect and
 * refresh the list for the highlight to move.
 */
package com.cj.accountmoudle.dataCore;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.bean.pojo.AccountMenuInfoBean;

import java.util.List;

public class RoleEditHeadAdapt extends BaseQuickAdapter<AccountMenuInfoBean, BaseViewHolder> {

    public RoleEditHeadAdapt(List<AccountMenuInfoBean> data) {
        super(R.layout.recycler_item_role_edit_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountMenuInfoBean item) {
        helper.setText(R.id.role, item.getMenuName());
        View dot = helper.getView(R.id.dot);
        View itemView = helper.getView(R.id.item);
        TextView roleView = helper.getView(R.id.role);
        helper.setOnClickListener(R.id.item, view -> {
            // Only the exact string "1" counts as selected; null or any other value lets the click
            // through.
            if (!TextUtils.equals("1",item.getIsSelect())) {
                onClickChanged(item);
            }
        });
        dot.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        if(TextUtils.equals("1",item.getIsSelect())){
            itemView.setBackgroundResource(R.drawable.bg_rectangle_solid_orange_corners_x45);
            // The dot's colour is swapped against the background so it stays visible: white on the
            // orange selected tab and orange on the transparent ones.
            dot.setBackgroundResource(R.drawable.bg_rectangle_solid_write_corners_x45);
            roleView.setTextColor(mContext.getResources().getColor(R.color.text_label_white));
        }else {
            itemView.setBackgroundResource(R.color.transparent);
            roleView.setTextColor(mContext.getResources().getColor(R.color.text_label_black));
            dot.setBackgroundResource(R.drawable.bg_rectangle_solid_orange_corners_x45);
        }

    }

    protected void onClickChanged(AccountMenuInfoBean item) {
    }
}
