/*
 * Lets a user set a forum first name and last name and choose at least one topic to follow.
 * Start-up binds the inputs, prefills the names from stored user info, posts a
 * ForumStatusChangeNeedReloadEvent, and asks the presenter for topics. The topics arrive in
 * showTopicListView and fill a wrapping tag list; tapping a tag toggles its follow flag. A
 * reactive subscription enables the login button only while both names are non-empty. onLogin
 * validates the input again, joins the followed topic ids, and hands everything to the presenter.
 * The success callback posts a sticky event and closes the screen.
 */
package com.cj.dropshipping.general.activity.forum.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.event.ForumStatusChangeNeedReloadEvent;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.LoginTopicAdapter;
import com.cj.dropshipping.dataCore.bean.events.ForumLoginAttentionEvent;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumTopicBean;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.mvp.contract.forum.login.ForumLoginGuideContract;
import com.cj.dropshipping.general.mvp.presenter.forum.login.ForumLoginGuideAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.ThemeDarkUtils;
import moudle.cj.common.utils.ToastHelper;
import moudle.cj.common.utils.view.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class ForumLoginGuideActivity extends BaseWithErrorViewActivity<ForumLoginGuideAppPresenter> implements ForumLoginGuideContract.View {

    @BindView(R.id.firstNameInputView)
    EditText firstNameInputView;
    @BindView(R.id.lastNameInputView)
    EditText lastNameInputView;
    @BindView(R.id.loginView)
    TextView loginView;
    @BindView(R.id.clearFirstNameInputView)
    ImageView clearFirstNameInputView;
    @BindView(R.id.clearLastNameInputView)
    ImageView clearLastNameInputView;
    @BindView(R.id.loginTopicRecyclerView)
    RecyclerView loginTopicRecyclerView;

    /**
     * Keeps only the first-name helper; the last-name helper is created and initialised without
     * being stored.
     */
    private ClearEditTextHelper nickNameInputHelper;

    /**
     * Subscription that drives the login button's enabled state; onDestroy disposes it.
     */
    private Disposable nextDisposable;

    private LoginTopicAdapter loginTopicAdapter;

    /**
     * Besides answering false, in day mode this sets a light status bar with a white colour.
     */
    @Override
    protected boolean getIsNeedStatusBarShade() {
        if (!ThemeDarkUtils.isNightMode(this)) {
            StatusBarUtils.setStatusBarLightMode2(this,
                    ContextCompat.getColor(this, R.color.color_white));
        }
        return false;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void initEventAndData() {
        // initViews must come before reload so the adapter exists by the time showTopicListView
        // delivers topics.
        initViews();
        EventBus.getDefault().post(new ForumStatusChangeNeedReloadEvent());
        reload();
    }

    @Override
    public void reload() {
        // Each reload requests the topic list again; the result replaces the adapter data in
        // showTopicListView.
        mPresenter.getTopicList();
    }

    //=============================== 逻辑方法（仅本地操作） =====================================

    private void initViews() {

        // Each helper pairs a name field with its clear icon.
        nickNameInputHelper = ClearEditTextHelper
                .getInstance(firstNameInputView, clearFirstNameInputView)
                .init();
        ClearEditTextHelper
                .getInstance(lastNameInputView, clearLastNameInputView)
                .init();

        // Names are prefilled only when user info exists; otherwise both fields start empty.
        if (UserDataManager.instance().getUserInfo() != null) {
            setNoneTextLabel(firstNameInputView, UserDataManager.instance().getUserInfo().getForumFirstName());
            setNoneTextLabel(lastNameInputView, UserDataManager.instance().getUserInfo().getForumLastName());
        }
        // Both clear icons start hidden, even when a name was just prefilled.
        clearFirstNameInputView.setVisibility(View.GONE);
        clearLastNameInputView.setVisibility(View.GONE);

        // textChanges emits the current text on subscribe, so the button state is set at once.
        // Example: first "Ann" and last "" give false, which disables the button. Any later edit
        // to either field re-evaluates the pair.
        nextDisposable = Observable.combineLatest(
                RxTextView.textChanges(firstNameInputView),
                RxTextView.textChanges(lastNameInputView),
                (CharSequence s1, CharSequence s2) -> !CommonUtils.strIsEmpty(s1) && !CommonUtils.strIsEmpty(s2))
                .subscribe(b -> loginView.setEnabled(b));

        // Starts with an empty list; the real topics come in through showTopicListView.
        loginTopicAdapter = new LoginTopicAdapter(new ArrayList<>());
        loginTopicRecyclerView.setLayoutManager(newFlexboxLayoutManager(this));
        loginTopicAdapter.bindToRecyclerView(loginTopicRecyclerView);
        loginTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Follow state lives in the data beans themselves, which is where
                // getSelectedTopicIds reads it; only the tapped row is redrawn.
                loginTopicAdapter.getItem(position).setIsfollow(!loginTopicAdapter.getItem(position).isfollow());
                loginTopicAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Lays the topics out as left-aligned tags in rows that wrap onto new lines.
     */
    private FlexboxLayoutManager newFlexboxLayoutManager(Context context) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    //=============================== UI调用:操作 相关 =====================================

    @OnClick(R.id.loginView)
    public void onLogin() {
        // Trimming makes whitespace-only input count as empty, even when the button was enabled.
        String firstName = firstNameInputView.getText().toString().trim();
        String lastName = lastNameInputView.getText().toString().trim();

        // Checks run in order (first name, last name, topics); the first failure shows a warning
        // and stops.
        if (TextUtils.isEmpty(firstName)) {
            ToastHelper.warningWithicon(getString(R.string.toast_maybe_you_need_a_first_name));
            return;
        }

        if (TextUtils.isEmpty(lastName)) {
            ToastHelper.warningWithicon(getString(R.string.toast_maybe_you_need_a_last_name));
            return;
        }

        // Holds comma-separated topic ids. An empty string means no topic is followed.
        String topicList = getSelectedTopicIds();
        if (TextUtils.isEmpty(topicList)) {
            ToastHelper.warningWithicon(getString(R.string.forum_main_topic_edit_least_one));
            return;
        }

        // The presenter reports success through showAttentionTopicSucceedView.
        mPresenter.initMineLoginAttentionTopic(firstName, lastName, topicList);
    }

    // Comma-separated ids of the followed topics
    private String getSelectedTopicIds() {
        // Followed ids are joined in adapter order with no trailing comma. Example: ids 3 and 7
        // followed, 5 not: "" becomes "3", then "3,7".
        String result = "";
        for (ForumTopicBean.DataBean dataBean : loginTopicAdapter.getData()) {
            if (dataBean.isfollow()) {
                if (TextUtils.isEmpty(result)) {
                    result = "" + dataBean.getId();
                } else {
                    result += "," + dataBean.getId();
                }
            }
        }
        return result;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_guide;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @OnClick(R.id.backView)
    public void onBack() {
        onBackPressed();
    }

    //=============================== 公有方法 =====================================
    public static void startActivityInstance(Activity activity) {
        Intent intent = new Intent(activity, ForumLoginGuideActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showTopicListView(List<ForumTopicBean.DataBean> topicList) {

        // Replaces the whole list, so any follow toggles made so far are discarded in favour of
        // the new beans' flags.
        loginTopicAdapter.setNewData(topicList);
    }

    @Override
    public void showAttentionTopicSucceedView() {
        ForumLoginAttentionEvent attentionCompleteEvent = new ForumLoginAttentionEvent();
        attentionCompleteEvent.setResult("RESULT_NEED_RE_LOGIN");
        // Sticky, so a subscriber that registers after this screen finishes still receives the
        // result.
        EventBus.getDefault().postSticky(attentionCompleteEvent);
        finish();
    }

    //=============================== 生命周期 =====================================

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a subscription that was never created or is already disposed.
        if (nextDisposable != null) {
            if (!nextDisposable.isDisposed()) {
                nextDisposable.dispose();
            }
        }
    }

}
