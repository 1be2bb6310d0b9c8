/*
 * Shows a list of blocked accounts with an avatar, a name and a block/unblock button. buildList
 * wraps each server result in a BlockBean that starts as blocked. convert uses that flag for the
 * button label and activated state, and passes button clicks to an optional OnBlockClick listener.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.UserBlockResponse;

import java.util.ArrayList;
import java.util.List;

public class UserBlockAdapter extends BaseQuickAdapter<UserBlockAdapter.BlockBean, BaseViewHolder> {

    OnBlockClick onBlockClick;

    public UserBlockAdapter(List<BlockBean> data) {
        super(R.layout.recycler_item_video_block, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockBean item) {
        String name = item.resultBean.getShieldAccountName();
        // An account whose id or name is exactly "CJ" gets the launcher icon and a fixed display
        // name. Other accounts use their full name and avatar URL, with a default head image as
        // fallback.
        if (TextUtils.equals(item.resultBean.getShieldAccountId(), "CJ")
                || TextUtils.equals(item.resultBean.getShieldAccountName(), "CJ")) {
            ((CommonAvatarView)helper.getView(R.id.rv_avatar)).update(R.mipmap.ic_launcher);
            name = "CJdropshipping";
        } else {
            name = item.resultBean.getShieldFullName();
            ((CommonAvatarView)helper.getView(R.id.rv_avatar)).update(item.resultBean.getAvatarUrl(),
                    name,
                    R.mipmap.ic_default_head_image);
        }
        helper.setText(R.id.tv_name, name);

        // A blocked entry shows the unblock label. The button is activated only when the entry is
        // not blocked, so its look follows the state.
        helper.setText(R.id.btn_block,item.blocked ? R.string.label_unblock : R.string.label_block);
        helper.getView(R.id.btn_block).setActivated(!item.blocked);


        // With no listener, the click handler is cleared, so a recycled button keeps no handler
        // from an earlier bind.
        if (onBlockClick != null) {
            helper.getView(R.id.btn_block).setOnClickListener(view -> {
                // The field is read again at click time, so clearing the listener after binding
                // stops callbacks without rebinding.
                if (onBlockClick != null) {
                    onBlockClick.onBlockCLick(item);
                }
            });
        } else {
            helper.getView(R.id.btn_block).setOnClickListener(null);
        }
    }

    public static List<BlockBean> buildList(List<UserBlockResponse.ResultBean> src) {
        // The list is created at the source size, and source order is kept.
        List<BlockBean> dst = new ArrayList<>(src.size());
        for (int i = 0; i < src.size(); i++) {
            BlockBean bean = new BlockBean();
            bean.resultBean = src.get(i);
            // Every entry starts blocked, so each row first shows the unblock label.
            bean.blocked = true;
            dst.add(bean);
        }
        return dst;
    }

    public void setOnBlockClick(OnBlockClick onBlockClick) {
        this.onBlockClick = onBlockClick;
    }

    public interface OnBlockClick {
        void onBlockCLick(BlockBean blockBean);
    }

    public static class BlockBean {
        public UserBlockResponse.ResultBean resultBean;
        public boolean blocked;
    }
}
