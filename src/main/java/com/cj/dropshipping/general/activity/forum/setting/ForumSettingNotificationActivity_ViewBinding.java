/*
 * Looks up the seven notification switches in the activity's view hierarchy and stores them on the
 * activity's fields; unbind clears those fields again. No listeners are set here, because the
 * activity attaches its own once the settings have loaded.
 */
package com.cj.dropshipping.general.activity.forum.setting;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ForumSettingNotificationActivity_ViewBinding implements Unbinder {

    private ForumSettingNotificationActivity target;

    @UiThread
    public ForumSettingNotificationActivity_ViewBinding(ForumSettingNotificationActivity target) {
        // Uses the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumSettingNotificationActivity_ViewBinding(ForumSettingNotificationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a Switch, so the layout must
        // contain all seven.
        target.followed = Utils.findRequiredViewAsType(source, R.id.sw_setting_notification_followed, "field 'followed'", Switch.class);
        target.likeArticle = Utils.findRequiredViewAsType(source, R.id.sw_setting_notification_like_article, "field 'likeArticle'", Switch.class);
        target.likeAnswer = Utils.findRequiredViewAsType(source, R.id.sw_setting_notification_like_answer, "field 'likeAnswer'", Switch.class);
        target.anserQuestion = Utils.findRequiredViewAsType(source, R.id.sw_setting_notification_answer_question, "field 'anserQuestion'", Switch.class);
        target.commentAnswer = Utils.findRequiredViewAsType(source, R.id.sw_setting_notification_comment_answer, "field 'commentAnswer'", Switch.class);
        target.commentQuestion = Utils.findRequiredViewAsType(source, R.id.sw_setting_notification_comment_question, "field 'commentQuestion'", Switch.class);
        target.commentArticle = Utils.findRequiredViewAsType(source, R.id.sw_setting_notification_comment_article, "field 'commentArticle'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumSettingNotificationActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.followed = null;
        target.likeArticle = null;
        target.likeAnswer = null;
        target.anserQuestion = null;
        target.commentAnswer = null;
        target.commentQuestion = null;
        target.commentArticle = null;
    }
}
