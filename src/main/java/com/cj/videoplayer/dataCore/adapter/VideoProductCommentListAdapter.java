/*
 * RecyclerView adapter that binds each comment entry to a row holding a display name, the comment
 * text, a formatted date and an avatar. Avatar taps are sent to the adapter's child-click
 * listener.
 */
package com.cj.videoplayer.dataCore.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.videoplayer.R;
import com.cj.videoplayer.bean.pojo.comment.VideoProductCommentPojo;

import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class VideoProductCommentListAdapter extends BaseQuickAdapter<VideoProductCommentPojo.ResultBean.ListBean, BaseViewHolder> {


    public VideoProductCommentListAdapter(List<VideoProductCommentPojo.ResultBean.ListBean> data) {
        super(R.layout.recycler_item_video_product_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoProductCommentPojo.ResultBean.ListBean listBean) {
        // Concatenated only to test whether either name part exists. With both null or empty, the
        // display name falls back to the account name.
        String userNameWithLastName = (listBean.getFirstName() == null ? "" : listBean.getFirstName()) + (listBean.getLastName() == null ? "" : listBean.getLastName());
        // When a name exists, the parts are joined with a space and trimmed. For example, first
        // "Ann" and last null gives "Ann " and then "Ann".
        String displayName = TextUtils.isEmpty(userNameWithLastName) ? listBean.getAccountName() : ((listBean.getFirstName() == null ? "" : listBean.getFirstName()) + " " + (listBean.getLastName() == null ? "" : listBean.getLastName())).trim();
        // A null comment shows as empty text. The long literal 1000L makes the date product
        // 64-bit, so it cannot wrap at the int limit.
        helper.setText(R.id.userCommentNameView, displayName)
                .setText(R.id.userCommentContentView, listBean.getContent() == null ? "" : listBean.getContent())
                .setText(R.id.userCommentDateView, DateUtils.getDateToStringDetail(listBean.getCreateDate() * 1000L));
        ((CommonAvatarView)helper.getView(R.id.commentUserImageView)).update(listBean.getAccountImg(), displayName);
        // Registers the avatar as a child-click target, so taps reach the listener set on the
        // adapter rather than the row.
        helper.addOnClickListener(R.id.commentUserImageView);

    }
}
