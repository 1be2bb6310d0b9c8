/*
 * Binds a chat between the user, a smart robot and support staff into one list with four row
 * kinds: incoming (0), outgoing (1), a quick-question list (2) and a welcome card (-2). convert
 * returns early for the welcome card, the quick-question list, system lines and unknown messages.
 * Every other message gets its name, text, avatar, date line, send state, image and rating
 * buttons, in that order. Links in plain messages open WebViewActivity, while quick-question taps
 * and the switch to a human agent go to listeners set from outside. Rating results come back
 * through showAccessAnswerSucceed, which rebinds the matching rows, and a string payload refreshes
 * just the upload percentage of an image row.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.chat.RobotChatMessage;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartRobotQuickQuestionBean;
import com.cj.dropshipping.fuction.htmltext.ImageGetterUtils;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.view.chat.ChatMessageTextBuilder;
import com.cj.dropshipping.view.chat.ChatMessageTextView;
import com.cj.dropshipping.view.chat.LinkClickHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ImageLoader;

public class SmartRobotChatMessageListAdapt extends BaseMultiItemQuickAdapter<RobotChatMessage.MessageContentBean, BaseViewHolder> {


    /**
     * Gap in seconds between two neighbouring messages below which the later one shows no date
     * line.
     */
    private final int breakTime = 120;
    private String supportStoreHeadImage;

    private OnQuickQusetionSelectListener onQuickQusetionSelectListener;
    private OnGoCustomChatListener onGoCustomChatListener;


    /**
     * Tapped URLs open in WebViewActivity; the cast means the adapter's context must be an
     * Activity.
     */
    private LinkClickHelper clickHelper = LinkClickHelper.getInstance().setOnUrlClickListener(new LinkClickHelper.OnUrlClickListener() {
        @Override
        public void onClick(String url) {
            WebViewActivity.startActivityInstance((Activity) mContext, "", url);
        }
    });

    public SmartRobotChatMessageListAdapt(@Nullable List<RobotChatMessage.MessageContentBean> data) {
        super(data);
        // Types 0 and 1 are the incoming and outgoing bubbles, 2 is a nested list of quick
        // questions, and -2 is the welcome card with a button to reach a human agent.
        addItemType(0, R.layout.recycler_item_chat_message_left_layout);
        addItemType(1, R.layout.recycler_item_chat_message_right_layout);
        addItemType(2, R.layout.recycler_item_smart_robot_quick_question_layout);
        addItemType(-2, R.layout.recycler_item_chat_message_smart_agent_welcome);
    }


    public void setOnQuickQusetionSelectListener(OnQuickQusetionSelectListener onQuickQusetionSelectListener) {
        this.onQuickQusetionSelectListener = onQuickQusetionSelectListener;
    }

    public void setOnGoCustomChatListener(OnGoCustomChatListener onGoCustomChatListener) {
        this.onGoCustomChatListener = onGoCustomChatListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RobotChatMessage.MessageContentBean item) {

        // The welcome card needs only the robot avatar and the button. The listener is checked at
        // tap time, so it may be set after binding.
        if (helper.getItemViewType() == -2) {
            ((CommonAvatarView) helper.getView(R.id.userHeaderImageView)).update(R.mipmap.ic_smart_robot_head_image);

            helper.getView(R.id.onCustomChatView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGoCustomChatListener != null)
                        onGoCustomChatListener.onCustomChat();
                }
            });


            return;
        }


        // The nested RecyclerView keeps its layout manager and adapter across rebinds, so only the
        // data and listener are replaced. The cast expects any adapter already attached to be a
        // SmartRobotQuickQuestionAdapt. A row with a null question list keeps whatever it showed
        // last.
        if (helper.getItemViewType() == 2) {
            if (item.getQuestionListBeanList() != null) {
                RecyclerView quickQuestionRecyclerView = helper.getView(R.id.quickQuestionRecyclerView);
                if (quickQuestionRecyclerView.getLayoutManager() == null)
                    quickQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

                SmartRobotQuickQuestionAdapt quickQuestionAdapt = (SmartRobotQuickQuestionAdapt) quickQuestionRecyclerView.getAdapter();
                if (quickQuestionAdapt == null) {
                    quickQuestionAdapt = new SmartRobotQuickQuestionAdapt(new ArrayList<>());
                    quickQuestionAdapt.bindToRecyclerView(quickQuestionRecyclerView);
                }

                quickQuestionAdapt.setNewData(item.getQuestionListBeanList());
                quickQuestionAdapt.setOnQuickQusetionSelectListener(onQuickQusetionSelectListener);
            }
            return;
        }


        // System and unknown messages hide the bubble and reuse the date line to show a single
        // line of text.
        if (item.bSystemMessage()) {
            helper.setGone(R.id.messageBaseLayout, false).setGone(R.id.dateView, true);
            helper.setText(R.id.dateView, item.getMessage());

            return;
        }

        if (item.bUnknownType()) {
            helper.setGone(R.id.messageBaseLayout, false).setGone(R.id.dateView, true);
            helper.setText(R.id.dateView, mContext.getString(R.string.suggest_unknown_message_type));

            return;
        }


        // The rating bar is toggled only for incoming messages and is visible when the message can
        // be rated.
        if (!item.isbSendFromMine()) {
            helper.setGone(R.id.accessLayout, item.bCanAssess());
        }


        helper.setGone(R.id.messageBaseLayout, true);

        // Own messages show the name passed to setNickName when logged out and the account's full
        // name when logged in. Incoming ones show the smart agent label for robot messages and the
        // sender name otherwise.
        if (item.isbSendFromMine()) {
            if (!UserDataManager.instance().bUserLogin()) {
                helper.setText(R.id.nameView, mNickName);
            } else
                helper.setText(R.id.nameView, UserDataManager.instance().getUserInfoFull().getFullName());
        } else {
            if (!item.isbSendFromMine() && item.bSmartType())
                helper.setText(R.id.nameView, R.string.label_smart_agent);
            else
                helper.setText(R.id.nameView, item.getSendName());
        }

        ChatMessageTextView textView = helper.getView(R.id.messageTextView);
        // The left style applies only to incoming rows (type 0).
        textView.setBuilder(new ChatMessageTextBuilder().
                setText(item.getMessage())
                .setbCanAccess(item.bCanAssess())
                .setbLeftStyle(helper.getItemViewType() == 0));


        // Plain messages get clickable links through clickHelper. Robot messages are parsed as
        // HTML, with images loaded by ImageGetterUtils and custom tags handled by its tag handler.
        // The avatar set here may be replaced further down.
        if (!item.bSmartType()) {
            ((CommonAvatarView) helper.getView(R.id.userHeaderImageView)).update(R.mipmap.ic_default_head_image);
            //make links in the message clickable
            if (clickHelper == null) {
                clickHelper = LinkClickHelper.getInstance();
            }
            textView.setText(clickHelper.identifyUrl(item.getMessage()));
        } else {
            //robot header image
            ((CommonAvatarView) helper.getView(R.id.userHeaderImageView)).update(R.mipmap.ic_smart_robot_head_image);
            textView.setText(Html.fromHtml(item.getMessage(), ImageGetterUtils.getImageGetter(mContext, textView), ImageGetterUtils.getDetailTagHandler(mContext)));
        }


        // Robot messages always use the text view, whatever their content type.
        helper.setGone(R.id.messageTextView, item.bTextType() || item.bSmartType());
        helper.setGone(R.id.messageImageLayout, item.bImageType());


        // The first row always shows its date. Later rows show one only when at least breakTime
        // seconds have passed since the previous row: dates 1000 and 1100 differ by 100, which is
        // under 120, so the date is hidden.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.dateView, true).setText(R.id.dateView, getStringDate(item.getDate()));
        } else {
            RobotChatMessage.MessageContentBean before = getData().get(helper.getAdapterPosition() - 1);
            if (item.getDate() - before.getDate() < breakTime) {
                helper.setGone(R.id.dateView, false);
            } else {
                helper.setGone(R.id.dateView, true).setText(R.id.dateView, getStringDate(item.getDate()));
            }
        }

        helper.setGone(R.id.messageTranslateLayout, false);


        if (item.bTextType()) {
            helper.setGone(R.id.messageTranslateLayout, false);
        }

        // Send-state views are driven only on outgoing rows, where status -1 shows the failure
        // marker.
        if (helper.getItemViewType() == 1) {
            if (item.getMessageSendStatus() == -1) {
                helper.setGone(R.id.messageSendFailedView, true);

                helper.getView(R.id.messageSendFailedView);

            } else
                helper.setGone(R.id.messageSendFailedView, false);

            if (item.getMessageSendStatus() == 0)
                helper.setGone(R.id.messageOnSendingView, false);
            else
                helper.setGone(R.id.messageOnSendingView, false);

            if (item.getMessageSendStatus() == 66)
                helper.setGone(R.id.messageSendSucceedView, false);
            else
                helper.setGone(R.id.messageSendSucceedView, false);
        }


        // The image URL is carried in the message text. For own images, the sending, crop and
        // progress overlays are hidden before loading.
        if (item.bImageType()) {
            String imgUrl = item.getMessage();
            if (item.isbSendFromMine()) {
                helper.setGone(R.id.messageOnSendingView, false);
                helper.setGone(R.id.messageImageCropView, false).setGone(R.id.messageImageProgressLayout, false);

                ImageLoader.loadChatImage(mContext, imgUrl, helper.getView(R.id.messageImageView));
            } else {
                ImageLoader.loadChatImage(mContext, imgUrl, helper.getView(R.id.messageImageView));
            }
        }


        // These long clicks, and the child clicks registered below, are delivered to the listeners
        // set on the adapter.
        helper.addOnLongClickListener(R.id.messageTextView)
                .addOnLongClickListener(R.id.messageImageLayout);


        // This runs after the name is set, so an incoming avatar built from supportStoreHeadImage
        // can use the name on screen. When that image is present, it also replaces the robot
        // avatar set above.
        if (item.isbSendFromMine() && UserDataManager.instance().bUserLogin()) {
            ((CommonAvatarView) helper.getView(R.id.userHeaderImageView)).update(UserDataManager.instance().getUserInfo().getUserHeadImg());
        } else if (!item.isbSendFromMine()) {
            if (!TextUtils.isEmpty(supportStoreHeadImage))
                ((CommonAvatarView) helper.getView(R.id.userHeaderImageView)).update(supportStoreHeadImage, ((TextView) helper.getView(R.id.nameView)).getText().toString());
        }


        helper.addOnClickListener(R.id.messageSendFailedView)
                .addOnClickListener(R.id.messageImageView);

        // Rating state: null shows both plain buttons, true only the highlighted solved one, and
        // false only the highlighted unsolved one.
        if (!item.isbSendFromMine() && item.bCanAssess()) {

            helper.addOnClickListener(R.id.goodAccessView)
                    .addOnClickListener(R.id.badAccessView);
            if (item.getAccessAnswerSolved() != null && item.getAccessAnswerSolved()) {
                ((TextView) helper.getView(R.id.goodAccessView)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_smart_answer_solved_high_light, 0, 0, 0);
                helper.setGone(R.id.goodAccessView, true);
                helper.setGone(R.id.badAccessView, false);
            } else if (item.getAccessAnswerSolved() != null) {
                ((TextView) helper.getView(R.id.badAccessView)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_smart_answer_un_solved_high_light, 0, 0, 0);
                helper.setGone(R.id.goodAccessView, false);
                helper.setGone(R.id.badAccessView, true);
            } else {
                ((TextView) helper.getView(R.id.goodAccessView)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_smart_answer_solved, 0, 0, 0);
                ((TextView) helper.getView(R.id.badAccessView)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_smart_answer_un_solved, 0, 0, 0);
                helper.setGone(R.id.goodAccessView, true);
                helper.setGone(R.id.badAccessView, true);
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int positions, @NonNull List<Object> payloads) {
        super.onBindViewHolder(helper, positions, payloads);
        // An empty payload list means a full rebind. A PART_REFRESH_UPLOAD_IMAGE_PROGRESS payload
        // only rewrites the percentage text, so progress 45 shows "45%". The first payload is cast
        // to String, so payloads of any other type must not be posted to this adapter.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, positions, payloads);
            onBindViewHolder(helper, positions);
            return;
        } else if (PART_REFRESH_UPLOAD_IMAGE_PROGRESS.equals(((String) payloads.get(0)))) {
            helper.setText(R.id.messageImageProgressTextView, getData().get(positions).getImageUploadProgress() + "%");
        } else {
            super.onBindViewHolder(helper, positions, payloads);
            onBindViewHolder(helper, positions);
        }


    }

    /**
     * Message dates are in seconds and are turned into milliseconds here. A time earlier than
     * DateUtils.getTodayCurrentTime() divided by 1000 gets the full date; otherwise only the time
     * is shown.
     */
    private String getStringDate(long timeStamp) {

        return getDateToString(timeStamp * 1000, timeStamp < DateUtils.getTodayCurrentTime() / 1000);
    }


    /**
     * KK is the 0–11 hour, so 13:05 prints " 01:05 PM" with a leading space, and the full form
     * puts year, month and day in front. Locale.ENGLISH keeps the AM/PM marker in English.
     */
    private String getDateToString(long time, boolean bAll) {
        Date date = new Date(time);
        SimpleDateFormat sdf;
        if (!bAll)
            sdf = new SimpleDateFormat(" KK:mm aa", Locale.ENGLISH);
        else
            sdf = new SimpleDateFormat("yyyy-MM-dd KK:mm aa", Locale.ENGLISH);
        return sdf.format(date);
    }


    /**
     * 刷新上传进度
     */
    public static final String PART_REFRESH_UPLOAD_IMAGE_PROGRESS = "PART_REFRESH_UPLOAD_IMAGE_PROGRESS";


    /**
     * Shown as the name on own messages while no user is logged in.
     */
    private String mNickName;

    public void setNickName(String mNickName) {
        this.mNickName = mNickName;
    }

    /**
     * When non-empty, this replaces the avatar of every incoming message.
     */
    public void setSupportStoreHeadImage(String supportStoreHeadImage) {
        this.supportStoreHeadImage = supportStoreHeadImage;
    }


    /**
     * 评价是否解决问题结果
     *
     * @param indMsgId 客服消息ID
     * @param solved   结果
     */
    public void showAccessAnswerSucceed(String indMsgId, boolean solved, long date) {

        // A row is updated only if both its message id and its date match, so rows with the same
        // id at other dates are left alone and rows without an id are skipped. Each match is
        // rebound.
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i) != null)
                if (!TextUtils.isEmpty(getItem(i).getIndMsgId()))
                    if (TextUtils.equals(getItem(i).getIndMsgId(), indMsgId) && getItem(i).getDate() == date) {
                        getItem(i).setAccessAnswerSolved(solved);
                        notifyItemChanged(i);
                    }
        }
    }


    public interface OnQuickQusetionSelectListener {
        void onSelectQuestion(SmartRobotQuickQuestionBean.QuestionListBean listBean);
    }

    public interface OnGoCustomChatListener {
        void onCustomChat();
    }


}
