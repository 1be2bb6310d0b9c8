/*
 * Shows one of two lists of forum users: the people the current user follows, or the people who
 * follow them, chosen by a type string passed in the launch intent. The type is handed to both the
 * presenter and the adapter, and it picks the title, the empty-state text, which user id a row
 * click uses, and how a confirmed follow change is applied. Taps on a row's status button open a
 * confirmation dialog that records the row position, and its confirm calls the presenter. When the
 * presenter reports success through showAttentionChangedSucceedView, the matching row is removed
 * or marked as followed.
 */
package com.cj.dropshipping.general.activity.forum.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.AttentionAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumMineAttentionBean;
import com.cj.dropshipping.general.mvp.contract.forum.mine.MineAttentionContract;
import com.cj.dropshipping.general.mvp.presenter.forum.mine.MineAttentionAppPresenter;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;

public class AttentionActivity extends BaseRefreshActivity<MineAttentionAppPresenter> implements MineAttentionContract.View {
    /**
     * Launch values for the type extra; any value other than the first one is handled as the
     * followers list.
     */
    public static final String ATTENTION_TYPE_MINE_ATTENTION = "ATTENTION_TYPE_MINE_ATTENTION", ATTENTION_TYPE_MINE_FANS = "ATTENTION_TYPE_MINE_FANS";

    private String type;

    private AttentionAdapter adapt;

    /**
     * Row position of the latest dialog, read again when the user confirms, so only one pending
     * dialog target is tracked at a time.
     */
    private int mineSelectPosition;
    private NormalRemindDialog attentionDialog, unAttentionDialog;

    @Override
    protected void initEventAndData() {
        // The type is read before the superclass setup runs; getAdapt reads this field when it
        // builds the adapter.
        type = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        super.initEventAndData();
        mPresenter.setType(type);

        if (ATTENTION_TYPE_MINE_ATTENTION.equals(type)) {
            setNormalTitle(getResources().getString(R.string.title_forum_mine_attention));
            setEmptyTextView(R.string.forum_no_user_following);
            setEmptyImageView(R.mipmap.bg_no_subscribe);
        } else {
            setNormalTitle(getResources().getString(R.string.title_forum_mine_be_attention));
            setEmptyTextView(R.string.forum_no_followers);
            setEmptyImageView(R.mipmap.bg_no_subscribe);
        }

        initViews();
        // adapt must already have been assigned by getAdapt at this point, or this registration
        // throws.
        adapt.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_states) {
                    if (ATTENTION_TYPE_MINE_ATTENTION.equals(type)) { //我关注的人
                        showUnAttentionDialog(position);
                    } else {
                        // On the followers list only a follower not yet followed back (status 0)
                        // gets the follow dialog; any other status just shows a warning toast.
                        ForumMineAttentionBean.DataBean.ListBean data = adapt.getItem(position);
                        if (data.getFollow_status() == 0) { //尚未回关
                            showAttentionDialog(position);
                        } else {
                            ToastHelper.warningWithicon(getString(R.string.forum_attention_already_follow));
                        }

                    }
                } else if (view.getId() == R.id.personHeadView) {
                    // Profile clicks open the followed user's id on the following list and the
                    // follower's own id on the followers list.
                    if (ATTENTION_TYPE_MINE_ATTENTION.equals(type)) { //我关注的人
                        ForumMineActivity.startActivityInstance(AttentionActivity.this, adapt.getItem(position).getFollow_user_id(), true);
                    } else {
                        ForumMineActivity.startActivityInstance(AttentionActivity.this, adapt.getItem(position).getUser_id(), true);
                    }
                }
            }
        });
    }

    /**
     * Shows no dialog when the row or its name is null; otherwise the confirm button asks the
     * presenter to unfollow that row's followed user.
     */
    private void showUnAttentionDialog(int position) {
        mineSelectPosition = position;
        if (adapt.getItem(mineSelectPosition) != null) {
            String userNickName = adapt.getItem(mineSelectPosition).getName();
            if (userNickName != null) {
                unAttentionDialog = new NormalRemindDialog(AttentionActivity.this)
                        .initDialog(getString(R.string.forum_attention_not_follow, userNickName))
                        .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                            @Override
                            public void onConfirmClick() {
                                // The position is checked against the current list size again,
                                // because the list may have shrunk while the dialog was open; an
                                // out-of-range confirm does nothing.
                                if (mineSelectPosition < adapt.getData().size()) {
                                    mPresenter.attentionPerson(adapt.getItem(mineSelectPosition).getFollow_user_id(), false);
                                }
                            }
                        });
                unAttentionDialog.show();
            }
        }

    }

    /**
     * Same flow as the unfollow dialog, but it follows the row's user_id, the follower, with true.
     */
    private void showAttentionDialog(int position) {
        mineSelectPosition = position;
        if (adapt.getItem(mineSelectPosition) != null) {
            String userNickName = adapt.getItem(mineSelectPosition).getName();
            if (userNickName != null) {
                attentionDialog = new NormalRemindDialog(AttentionActivity.this)
                        .initDialog(getString(R.string.forum_attention_follow_other, userNickName))
                        .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                            @Override
                            public void onConfirmClick() {
                                if (mineSelectPosition < adapt.getData().size()) {
                                    mPresenter.attentionPerson(adapt.getItem(mineSelectPosition).getUser_id(), true);
                                }
                            }
                        });
                attentionDialog.show();
            }
        }
    }

    @Override
    public void showAttentionChangedSucceedView(String userid) {
        for (int i = 0; i < adapt.getData().size(); i++) {
            if (ATTENTION_TYPE_MINE_ATTENTION.equals(type)) {
                if (userid.equals(adapt.getItem(i).getFollow_user_id())) {
                    ToastHelper.successWithicon(getString(R.string.forum_attention_already_not_follow, adapt.getItem(i).getName()));
                    // Removing the row also drops it from adapt's data, so the later bounds check
                    // in the dialogs uses the new size.
                    adapt.remove(i);
                    return;
                }
            } else {
                if (userid.equals(adapt.getItem(i).getUser_id())) {
                    ToastHelper.successWithicon(getString(R.string.toast_following_success));
                    // Any non-zero status stops the follow dialog from opening again for this row
                    // and sends later taps to the "already following" toast.
                    adapt.getItem(i).setFollow_status(39);
                    adapt.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    private void initViews() {
        getReFreshData();
    }

    public static void startActivityInstance(Activity context, String type) {
        context.startActivity(new Intent(context, AttentionActivity.class).putExtra(START_ACTIVITY_INTENT, type));
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // Starts with an empty list; rows come from the presenter's refresh and load-more calls.
        adapt = new AttentionAdapter(new ArrayList<ForumMineAttentionBean.DataBean.ListBean>());
        adapt.setType(type);
        return adapt;
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getReFreshData();
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention;
    }
}
