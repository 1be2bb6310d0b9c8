/*
 * Shows seven forum notification switches and keeps them in step with the presenter. On start it
 * asks the presenter for the current settings. When showSetting receives them, a switch is checked
 * only if its field equals "ON". Only after that are change listeners attached, each sending its
 * own key and the new state to updateSetting. Attaching them after the initial setChecked calls
 * stops the loaded values from being sent back as updates.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import butterknife.BindView;

import com.cj.accountmoudle.dataCore.bean.pojo.ForumNotificationSettingBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.forum.setting.ForumNotificationSettingContract;
import com.cj.dropshipping.general.mvp.presenter.forum.setting.ForumNotificationSettingAppPresenter;
import com.cj.dropshipping.utils.StatusBarUtils;

import moudle.cj.common.base.activity.BaseActivity;

public class ForumSettingNotificationActivity extends BaseActivity<ForumNotificationSettingAppPresenter> implements ForumNotificationSettingContract.View {

    @BindView(R.id.sw_setting_notification_followed)
    Switch followed;
    @BindView(R.id.sw_setting_notification_like_article)
    Switch likeArticle;
    @BindView(R.id.sw_setting_notification_like_answer)
    Switch likeAnswer;
    @BindView(R.id.sw_setting_notification_answer_question)
    Switch anserQuestion;
    @BindView(R.id.sw_setting_notification_comment_answer)
    Switch commentAnswer;
    @BindView(R.id.sw_setting_notification_comment_question)
    Switch commentQuestion;
    @BindView(R.id.sw_setting_notification_comment_article)
    Switch commentArticle;

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent here, before the layout id is returned.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_forum_setting_notification;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.forum_setting_notification));
        // Starts the settings request; the switches have no listeners until the result reaches
        // showSetting.
        mPresenter.getSetting();

    }

    /**
     * Each switch sends one fixed string key together with its new checked state, so the key
     * attached to a switch decides which setting an update changes.
     */
    private void setCallback(){
        followed.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mPresenter.updateSetting("followSet", isChecked);
        });
        likeArticle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mPresenter.updateSetting("zanArticleSet", isChecked);
        });
        likeAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mPresenter.updateSetting("zanAnswerSet", isChecked);
        });
        anserQuestion.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mPresenter.updateSetting("zanQuestionSet", isChecked);
        });
        commentAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mPresenter.updateSetting("commentAnswerSet", isChecked);
        });
        commentQuestion.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mPresenter.updateSetting("commentQuestionSet", isChecked);
        });
        commentArticle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mPresenter.updateSetting("commentArticleSet", isChecked);
        });
    }

    @Override
    public void showSetting(ForumNotificationSettingBean bean) {
        // Any value other than exactly "ON", including null, leaves the switch unchecked; for
        // example "on" and "OFF" both give false. bean and bean.getData() must be non-null, since
        // both are dereferenced for every switch.
        followed.setChecked("ON".equals(bean.getData().getFollowSet()));
        likeArticle.setChecked("ON".equals(bean.getData().getZanArticleSet()));
        likeAnswer.setChecked("ON".equals(bean.getData().getZanAnswerSet()));
        anserQuestion.setChecked("ON".equals(bean.getData().getZanQuestionSet()));
        commentAnswer.setChecked("ON".equals(bean.getData().getCommentAnswerSet()));
        commentQuestion.setChecked("ON".equals(bean.getData().getCommentQuestionSet()));
        commentArticle.setChecked("ON".equals(bean.getData().getCommentArticleSet()));
        // Runs on every showSetting; a later call replaces each switch's listener, because a
        // CompoundButton holds only one checked-change listener.
        setCallback();
    }

    /**
     * 开启当前画面
     */
    public static void startActivityInstance(Activity activity) {
        // With CLEAR_TOP and SINGLE_TOP, if this screen is already in the task, the activities
        // above it are closed and the existing instance is reused instead of a second copy being
        // stacked.
        activity.startActivity(new Intent(activity, ForumSettingNotificationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
