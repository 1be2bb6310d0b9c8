package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.Date;
import java.util.List;

import moudle.cj.common.custom.transform.GlideRoundCornerTransformWithBorder;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;

public class NotifsAdapter extends BaseSectionQuickAdapter<NotifsAdapter.DataBean, BaseViewHolder> {

    /**
     * Indexed by DataBean.type. convert reads only indexes 0, 1, 2, 3 and 5; folder rows (type 4)
     * load iv_url instead.
     */
    int[] res = {R.mipmap.ic_notifs_elites, R.mipmap.ic_notifs_subs, R.mipmap.ic_notifs_conflit, R.mipmap.ic_notifs_chat, R.mipmap.ic_notifs_cj, R.mipmap.ic_notifs_cj};

    public static class DataBean extends SectionEntity {

        /**
         * The default -1 matches no case, so such a row gets a url or launcher icon, an empty
         * label and no built-in icon.
         */
        public int type = -1;//0.Elites 1.Discover New Products 2.To Do List 3.Smart Chat 4.My Folder 5.Activity

        public String name; // set 4 folder name
        public int count; // number shown in the count badge
        public String iv_url; // icon image url for types without a built-in icon
        public Date date;
        public String content; // preview content

        public String chatMessageType; // 判断聊天信息类型
        public String supplierId;
        public String supplierShopId;

        public DataBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * Builds a normal, non-header row with empty header text.
         */
        public DataBean() {
            this(false, "");
        }
    }

    public NotifsAdapter(List<DataBean> data) {
        // The second layout is used for section header rows.
        super(R.layout.recycler_item_notifs, R.layout.header_notifs_divide, data);
    }

    public boolean hasItemByType(int type) {
        for (DataBean bean : getData()) {
            if (bean.type == type) {
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * Header rows are a plain divider with nothing to bind.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, DataBean item) {
    }

    @Override
    protected void convert(BaseViewHolder holder, final DataBean bean) {
        int type = bean.type;
        // This list must stay in step with res: a type outside 0..5 added here would index past
        // the array.
        if (type == 0 || type == 1 || type == 2 || type == 3 || type == 5) {
            holder.setImageResource(R.id.iv, res[bean.type]);
        } else {
            // Both Glide branches decode at 46dp and draw the same rounded grey border, so rows
            // with and without a url look alike.
            if (!TextUtils.isEmpty(bean.iv_url))
                Glide.with(mContext).asDrawable().load(bean.iv_url).override(DpPxUtils.dip2px(mContext, 46))
                        .placeholder(R.mipmap.ic_launcher)
                        .transform(new GlideRoundCornerTransformWithBorder(16, 1, 0xffD8D8D8))
                        .into((ImageView) holder.getView(R.id.iv));
            else {
                Glide.with(mContext).asDrawable().load(R.mipmap.ic_launcher)
                        .override(DpPxUtils.dip2px(mContext, 46))
                        .transform(new GlideRoundCornerTransformWithBorder(16, 1, 0xffD8D8D8))
                        .into((ImageView) holder.getView(R.id.iv));
            }
        }

        switch (bean.type) {
            case 0:
                holder.setText(R.id.tv_label, R.string.label_elites);
                break;
            case 1:
                holder.setText(R.id.tv_label, R.string.label_product_may_sell);
                break;
            case 2:
                holder.setText(R.id.tv_label, R.string.label_to_do_list);
                break;
            case 3:
                holder.setText(R.id.tv_label, R.string.tab_smart_chat);
                break;
            case 4:
                holder.setText(R.id.tv_label, bean.name);
                break;
            case 5:
                holder.setText(R.id.tv_label, R.string.label_from_cj);
                break;
            default:
                holder.setText(R.id.tv_label, "");
        }
        if (TextUtils.isEmpty(bean.content))
            holder.setVisible(R.id.tv_label_content, false);
        else {
            // Raw content is set first, so type "1" and any unlisted message type show the text
            // itself. Photo, file, system and recalled messages are replaced by fixed strings.
            holder.setText(R.id.tv_label_content, bean.content);

            if (!TextUtils.isEmpty(bean.chatMessageType))
                switch (bean.chatMessageType) {
                    case "1":
                        holder.setText(R.id.tv_label_content, bean.content);
                        break;
                    case "2":
                        holder.setText(R.id.tv_label_content, R.string.label_s_photo_s);
                        break;
                    case "3":
                        holder.setText(R.id.tv_label_content, R.string.label_s_file_s);
                        break;
                    case "5":
                        holder.setText(R.id.tv_label_content, R.string.label_you_have_system_message);
                        break;
                    case "8":
                        holder.setText(R.id.tv_label_content, R.string.label_message_has_been_recalled);
                        break;
                }
            // Visibility is set in both branches because recycled rows keep the previous state.
            holder.setVisible(R.id.tv_label_content, true);
        }
        if (bean.date != null) {
            long t = bean.date.getTime();
            // Activity rows (type 5) format the timestamp directly. Other types first pass it
            // through getCurrentTimeFormUSDataLong.
            if (bean.type == 5) {
                holder.setText(R.id.tv_date, DateUtils.getYearDateWeekEngByZone(t));
            } else {
                long datalong = DateUtils.getCurrentTimeFormUSDataLong(t);
                holder.setText(R.id.tv_date, DateUtils.getYearDateWeekEngByZone(datalong));
            }
            holder.setVisible(R.id.tv_date, true);
        } else
            holder.setVisible(R.id.tv_date, false);

        // Only a positive count shows the badge; zero or a negative count hides it.
        if (bean.count > 0) {
            holder.setVisible(R.id.tv_count, true);
            holder.setText(R.id.tv_count, CommonUtils.formatNumToThousand(bean.count));
        } else
            holder.setVisible(R.id.tv_count, false);
    }
}
