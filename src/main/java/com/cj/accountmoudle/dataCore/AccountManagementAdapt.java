/*
 * Binds sub-account rows into a list. Each row is a LeftSlideView whose content shows the role,
 * creation date, name, login name and enabled state, with slide-out edit, lock and enable/disable
 * actions. Clicks are forwarded to three empty protected hooks with the row's current adapter
 * position. A subclass supplies the behaviour and looks up the item itself.
 */
package com.cj.accountmoudle.dataCore;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.R;
import com.cj.accountmoudle.dataCore.bean.pojo.AllSubAccountInfoResponse;

import java.util.List;

import moudle.cj.common.custom.view.LeftSlideView;
import moudle.cj.common.utils.DpPxUtils;

public abstract class AccountManagementAdapt extends BaseQuickAdapter<AllSubAccountInfoResponse.ResultBean, BaseViewHolder> {
    public AccountManagementAdapt(List<AllSubAccountInfoResponse.ResultBean> data) {
        super(R.layout.recycler_item_account_management, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSubAccountInfoResponse.ResultBean item) {
        // A codStatus of 1 shows the administrator label; any other value, including 0, shows
        // employee.
        helper.setText(R.id.admin, item.getCodStatus()==1?mContext.getString(R.string.label_adminstrator) :
                mContext.getString(R.string.label_employee));
        helper.setText(R.id.dateView, item.getCreateDate());
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.userName, item.getLoginName());
        helper.setText(R.id.status, item.getStatus() == 1 ? mContext.getString(R.string.label_enable) :
                mContext.getString(R.string.label_disable));
        // The action button shows the opposite of the current state. With status 1 the row reads
        // enabled and the button reads disable; any other status reads disabled and enable.
        helper.setText(R.id.tv_edit, item.getStatus() == 1 ? mContext.getString(R.string.label_disable) :
                mContext.getString(R.string.label_enable));

        LeftSlideView itemLayout = helper.getView(R.id.itemLayout);
        itemLayout.setSlidingListener(new LeftSlideView.IonSlidingListener() {
            @Override
            public void onMenuStatusChanged(boolean bOpen) {

            }

            @Override
            public void onDownOrMove(LeftSlideView slidingButtonView) {

            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind, so it stays correct
                // after rows move; it can be -1 if the row is being removed. Unlike the edit and
                // lock actions, this one leaves the slide menu open.
                onEnableViewClicked(helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.editView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditViewClicked(helper.getAdapterPosition());
                itemLayout.closeMenu();
            }
        });
        helper.getView(R.id.lockView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item with an empty id is ignored and its menu stays open, so
                // onLockViewClicked is only reached for rows with a non-empty id.
                if(TextUtils.isEmpty(item.getId())){
                    return;
                }
                onLockViewClicked(helper.getAdapterPosition());
                itemLayout.closeMenu();
            }
        });
        // The layout params are set on every bind because views are recycled. The content part is
        // sized from DpPxUtils.getWidth for the context.
        helper.getView(R.id.contentLayout).getLayoutParams().width = DpPxUtils.getWidth(mContext);
    }

    protected void onLockViewClicked(int adapterPosition) {

    }

    protected void onEditViewClicked(int adapterPosition) {

    }

    protected void onEnableViewClicked(int adapterPosition) {

    }
}
