/*
 * Binds forum notification messages into rows showing who acted and what they did, when it
 * happened, an optional content line, an unread marker and a clickable avatar. The action text is
 * the user's name followed by a localized label chosen by operation type, and the read status
 * decides the marker.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumMineMessageListBean;

import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class ForumMineMessageListAdapt extends BaseQuickAdapter<ForumMineMessageListBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Read status values from the message data. Only FORUM_MESSAGE_READ_STATUS counts as read, so
     * 2 or any other value shows the unread marker.
     */
    public final static int FORUM_MESSAGE_READ_STATUS = 1;
    public final static int FORUM_MESSAGE_UN_READ_STATUS = 2;

    public ForumMineMessageListAdapt(@Nullable List<ForumMineMessageListBean.DataBean.ListBean> data) {
        super(R.layout.recycler_item_forum_message, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ForumMineMessageListBean.DataBean.ListBean data) {
        // Creation time is converted through DateUtils into the displayed date label.
        String time = DateUtils.getYearDateWeekEngByZone(DateUtils.getCurrentTimeFormZomDate(data.getCreateTimeZone()));

        // The label is appended straight after the user name, with no separator added here.
        baseViewHolder.setText(R.id.operateView, data.getUserName() + getOperateLabel(data.getOperationType()))
                .setText(R.id.timeView, time);
        // TextUtils.isEmpty treats null and empty alike, so both hide the content view instead of
        // leaving a blank line.
        if (TextUtils.isEmpty(data.getContent())) {
            baseViewHolder.setGone(R.id.contentView, false);
        } else {
            baseViewHolder.setGone(R.id.contentView, true)
                    .setText(R.id.contentView, data.getContent());
        }
        // The marker is shown when the message is not read.
        baseViewHolder.setGone(R.id.unReadMarkView, !bMessageRead(data.getReadStatus()));

        // Avatar taps reach the adapter's child-click listener by view id.
        baseViewHolder.addOnClickListener(R.id.personHeadView);
        CommonAvatarView commonAvatarView = baseViewHolder.getView(R.id.personHeadView);
        commonAvatarView.update(data.getUserImg(), data.getUserName());
    }

    /**
     * Types 1 to 10 each have their own string resource; any other value, including 0, gets the
     * default label.
     */
    private String getOperateLabel(int type) {
        switch (type) {
            case 1:
                return mContext.getString(R.string.forum_message_type_1);
            case 2:
                return mContext.getString(R.string.forum_message_type_2);
            case 3:
                return mContext.getString(R.string.forum_message_type_3);
            case 4:
                return mContext.getString(R.string.forum_message_type_4);
            case 5:
                return mContext.getString(R.string.forum_message_type_5);
            case 6:
                return mContext.getString(R.string.forum_message_type_6);
            case 7:
                return mContext.getString(R.string.forum_message_type_7);
            case 8:
                return mContext.getString(R.string.forum_message_type_8);
            case 9:
                return mContext.getString(R.string.forum_message_type_9);
            case 10:
                return mContext.getString(R.string.forum_message_type_10);
        }
        return mContext.getString(R.string.forum_message_type_default);
    }

    private boolean bMessageRead(int readStatus) {
        return readStatus == FORUM_MESSAGE_READ_STATUS;
    }


}
