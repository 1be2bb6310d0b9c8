/*
 * Binds question-and-answer entries into list rows: avatar, name, a text-only form of the HTML
 * content, formatted view, reply and praise counts, and a praise toggle whose selected state
 * follows isZan. convert does the full bind. It picks the image slot from an estimate of how many
 * screen widths the description text fills. onBindViewHolder handles a "praise" payload so that a
 * praise change rewrites only the count and the selected state. The avatar and praise views
 * register child clicks, which the hosting screen receives through the library's child click
 * listener.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.chat.QuestionAnswerDetailResponse;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.WordUtils;

public class QuestionAnswerListDetailAdapter extends BaseQuickAdapter<QuestionAnswerDetailResponse.DataBean.QuestionDataBean, BaseViewHolder> {

    public QuestionAnswerListDetailAdapter(@Nullable List<QuestionAnswerDetailResponse.DataBean.QuestionDataBean> data) {
        super(R.layout.adapter_item_ques_answer_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswerDetailResponse.DataBean.QuestionDataBean item) {
        if (item != null) {
            CommonAvatarView headView = helper.getView(R.id.rv_header);
            headView.update(item.getImg(), item.getName());
            // HTML tags are stripped, so the text that is measured and shown is plain words.
            String strDescription = WordUtils.extractAllWordFromHtml(item.getContent());
            TextView tvDescription = helper.getView(R.id.tv_description);

            helper.setText(R.id.tv_username, item.getName())
                    .setText(R.id.tv_style, item.getQianming())
                    .setText(R.id.tv_description, strDescription)
                    .setText(R.id.tv_visit, CommonUtils.formatNumToThousand(item.getViews()))
                    .setText(R.id.tv_comment, CommonUtils.formatNumToThousand(item.getReplies()))
                    .setText(R.id.tv_praise, CommonUtils.formatNumToThousand(item.getZan()))
                    .addOnClickListener(R.id.rv_header)
                    .addOnClickListener(R.id.tv_praise);

            TextView tvPraise = helper.getView(R.id.tv_praise);
            // An isZan value of 1 marks the current user's praise; any other value shows the
            // toggle unselected.
            tvPraise.setSelected(item.getIsZan() == 1);

            // 计算文本的长度
            int descrPadding = DpPxUtils.dip2px(mContext, 12);
            // The description spans the screen width minus 12dp on each side.
            int itemWidth = DpPxUtils.getWidth(mContext) - descrPadding * 2;
            float textWidth = tvDescription.getPaint().measureText(strDescription);
            // Integer division truncates the width ratio. For example, with itemWidth 1008 and
            // textWidth 2500 the result is 2, so the short-text branch runs.
            int lines = (int) (textWidth / itemWidth);

            boolean bMainImage = !CommonUtils.strIsEmpty(item.getMainImg());
            // With fewer than three widths of text, the image goes in the large slot; otherwise it
            // goes in the small slot, which keeps long-text rows compact. Either slot is hidden
            // when there is no main image, and the unused slot is always hidden because rows are
            // recycled.
            if (lines < 3) {
                helper.setGone(R.id.img_big_picture, bMainImage).setGone(R.id.img_picture, false);
                if (bMainImage){
                    ImageView bigPicturView = helper.getView(R.id.img_big_picture);
                    ImageLoader.loadOssRoundImage2(mContext, item.getMainImg(), bigPicturView );
                }

            } else {
                helper.setGone(R.id.img_big_picture, false).setGone(R.id.img_picture, bMainImage);
                if (bMainImage)
                    ImageLoader.loadOssRoundImage2(mContext, item.getMainImg(), (ImageView) helper.getView(R.id.img_picture));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Object payload = payloads.get(0);
            // Only the first payload is checked; any other payload leaves the row as it is, with
            // no full rebind.
            if (payload.equals("praise")) {
                QuestionAnswerDetailResponse.DataBean.QuestionDataBean item = getItem(position);
                if (item != null) {
                    holder.setText(R.id.tv_praise, CommonUtils.formatNumToThousand(item.getZan()));
                    TextView tvPraise = holder.getView(R.id.tv_praise);
                    tvPraise.setSelected(item.getIsZan() == 1);
                }
            }
        }
    }
}
