/*
 * Shows the user's videos, favorites, drafts and items under review in one tabbed, paged list, and
 * lets the user open, delete or unfavorite them one at a time or in a batch. Tab selection sets
 * typePosition, which every handler reads to pick a presenter call: getData routes refresh and
 * load-more pages to the matching query, and row taps, row deletes and batch deletes branch on the
 * same index. An edit mode, toggled by the manage button and applied by updateCheckableState,
 * shows the row check boxes and the bottom delete bar. Favorite-change events mark the list for a
 * reload on the next resume.
 */
package com.cj.dropshipping.general.activity.video;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.VideoManagementAdapt;
import com.cj.dropshipping.dataCore.bean.events.VideoFaveriteChangeEvent;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.video.VideoManagementContract;
import com.cj.dropshipping.general.mvp.presenter.video.VideoManagementAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 视频的管理和编辑功能的界面
 */
public class VideoManagementActivity extends BaseRefreshActivity<VideoManagementAppPresenter> implements VideoManagementContract.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.emptyImageView)
    ImageView iv_nodata;
    @BindView(R.id.act_manage)
    TextView act_manage;
    @BindView(R.id.layout_manage)
    View layout_manage;
    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;
    @BindView(R.id.spaceView)
    View spaceView;

    /**
     * Selected tab index: 0 videos, 1 favorites, 2 drafts, 3 under review. It decides which
     * presenter call each action makes.
     */
    private int typePosition = 0;//类型位置
    /**
     * True while edit mode is on, with row check boxes and the bottom delete bar shown.
     */
    private boolean checkable = false;//底部删除状态
    private VideoManagementAdapt mAdapter;//适配器
    /**
     * Page number sent to the presenter. It is reset to 1 on refresh and on tab change, and
     * incremented on load-more.
     */
    private int currPage = 1;//当前页数

    /**
     * Set by a favorite-change event and cleared on every pause. A reload on resume happens only
     * when the event arrived while this screen was paused, for example while the player was in
     * front.
     */
    private boolean dataShouldRefreshWhenResume = false;

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent before the layout is set. spaceView is later sized to
        // the status bar height in initEventAndData, so content does not sit under it.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_video_management;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        CommonUtils.fixStatusBarHeight(spaceView);

        setTitle(R.string.label_video_management);

        initTabView();

        initListView();

        // Registration comes after the first refresh and is undone in onDestroy.
        autoRefresh();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The drafts tab reloads on every resume. Other tabs reload only when a favorite-change
        // event came in while this screen was paused.
        if (typePosition == 2) {
            reload();
        } else if (dataShouldRefreshWhenResume){
            reload();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dataShouldRefreshWhenResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置空数据图片
     */
    private void initListView() {
        iv_nodata.setImageResource(R.mipmap.bg_video_management_video_nodata);
    }

    /**
     * 初始化tab切换
     */
    private void initTabView() {
        TabViewHelper.getInstance(tabLayout)
                .setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
                    @Override
                    public void onSelectItem(int position) {
                        // Switching tabs restarts at page 1 and leaves edit mode. It also clears
                        // the adapter's rows before the forced refresh, so rows from the old tab
                        // never show under the new one.
                        typePosition = position;
                        currPage = 1;//切换数据需要重新从第一页加载
                        checkable = false;
                        updateCheckableState();
                        mAdapter.setType(typePosition);//切换数据源，清空原有数据
                        mAdapter.setNewData(new ArrayList<>(0));
                        autoEnforceRefresh();

                        switch (typePosition) {
                            case 0:
                                iv_nodata.setImageResource(R.mipmap.bg_video_management_video_nodata);
                                act_manage.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                iv_nodata.setImageResource(R.mipmap.bg_video_management_favorites_nodata);
                                act_manage.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                iv_nodata.setImageResource(R.mipmap.bg_video_management_drafts_nodata);
                                act_manage.setVisibility(View.VISIBLE);
                                break;
                            // The review tab hides the manage button, so edit mode cannot be
                            // entered there.
                            case 3:
                                iv_nodata.setImageResource(R.mipmap.bg_video_management_review_nodata);
                                act_manage.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setTabString(LocalDataUtils.getVideoManagementArray())
                .build();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // mAdapter is only assigned here, which is why updateCheckableState checks it for null.
        // The anonymous subclass routes each row action by typePosition.
        mAdapter = new VideoManagementAdapt(new ArrayList<>(),
                videoInfoBean -> mPresenter.getDraft(videoInfoBean)) {
            // Row delete button: the favorites tab cancels that favorite, the drafts tab deletes
            // that draft, and any other tab deletes the video. Single items are wrapped in a
            // one-element list for the list-based calls.
            @Override
            protected void onDeleteViewClicked(int position) {
                //取消收藏
                if (typePosition == 1) {
                    mPresenter.cancelFavorite(mAdapter.getItem(position));
                } else if(typePosition == 2) {
                    mPresenter.deleteDrafts(Collections.singletonList(mAdapter.getItem(position)));
                } else {
                    mPresenter.deleteVideos(Collections.singletonList(mAdapter.getItem(position)));
                }
            }

            @Override
            protected void onContentLayoutClicked(int position, VideoManagementAdapt adapt) {
                // Opening a row needs a logged-in user. Otherwise the login screen opens and
                // nothing else happens.
                if (!UserDataManager.instance().bUserLogin()) {
                    UserDataManager.instance().startLoginActivity(mContext);
                    return;
                }
                if (typePosition == 2) {
                    // Drafts open the audio mix editor once the presenter's getDraft observable
                    // emits the draft.
                    mPresenter.getDraft(mAdapter.getData().get(position).infoBean)
                            .subscribe((path) -> VideoAudioMixActivity.startVideoAudioMixActivityInstance(
                                    VideoManagementActivity.this, path.getPath(), null, false, true, path));
                } else {
                    // Other tabs pass every loaded row, not just the tapped one, so the player can
                    // page through them starting at position. Request code 4486 makes
                    // onActivityResult refresh this list on return.
                    ArrayList<VideoPlayerInfoBean> datas = new ArrayList<>(adapt.getData().size());
                    for (VideoManagementAdapt.DataBean videoInfoBean : adapt.getData()) {
                        datas.add(videoInfoBean.infoBean);
                    }
                    VideoPlayActivity.startInstanceActivity(
                            VideoManagementActivity.this, datas, position, 4486);
                }
            }

            @Override
            protected void onVideoClicked(int position, VideoManagementAdapt adapt) {
                // Same routing as a content tap, but without the login check.
                super.onVideoClicked(position, adapt);
                if (typePosition == 2) {
                    mPresenter.getDraft(mAdapter.getData().get(position).infoBean)
                            .subscribe((path) -> VideoAudioMixActivity.startVideoAudioMixActivityInstance(
                                    VideoManagementActivity.this, path.getPath(), null, false, true, path));
                } else {
                    ArrayList<VideoPlayerInfoBean> datas = new ArrayList<>(adapt.getData().size());
                    for (VideoManagementAdapt.DataBean videoInfoBean : adapt.getData()) {
                        datas.add(videoInfoBean.infoBean);
                    }
                    VideoPlayActivity.startInstanceActivity(
                            VideoManagementActivity.this, datas, position, 4486);
                }
            }
        };
        return mAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the player refreshes the current tab, whatever the result code.
        if (requestCode == 4486) {
            autoRefresh();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // An unknown tab index sends no request.
        switch (typePosition) {
            case 0:
                //      视频列表
                mPresenter.getData(currPage);
                break;
            case 1:
                //      收藏列表
                mPresenter.getFavorite(currPage);
                break;
            case 2:
                // 草稿箱
                mPresenter.getDrafts(currPage);
                break;
            case 3:
                // 审核列表
                mPresenter.getReviews(currPage);
                break;
            default:
                break;
        }
    }

    @Override
    public void getReFreshData() {
        currPage = 1;
        getData();
    }

    @Override
    public void getLoadMoreData() {
        // Load-more asks for the next page: with currPage 1 after a refresh, this requests page 2.
        currPage++;
        getData();
    }

    @Override
    public void showRefreshData(List list) {
        super.showRefreshData(list);
    }

    /**
     * 视频管理点击
     */
    @OnClick(R.id.act_manage)
    public void onManagementClick() {
        // Toggles edit mode. Leaving it also clears the select-all box through
        // updateCheckableState.
        if (checkable) {
            checkable = false;
        } else {
            checkable = true;
        }
        updateCheckableState();
    }

    /**
     * 全选
     */
    @OnCheckedChanged(R.id.cb_check_all)
    public void onCheckAllCheckChanged(boolean isChecked) {
        // Also fires when updateCheckableState unchecks the box on leaving edit mode, so every row
        // is unchecked as well.
        mAdapter.setAllChecked(isChecked);
    }

    /**
     * 删除
     */
    @OnClick(R.id.btn_manage_delete)
    public void onManagementDeleteClick() {
        List<VideoManagementAdapt.DataBean> checkedList = mAdapter.getCheckedList();
        // With nothing checked, only a toast is shown and no dialog opens.
        if (checkedList.size() == 0) {
            ToastHelper.normalRectBg(getResources().getString(R.string.hint_video_delete_no_item));
            return;
        }

        // The presenter call runs only after the user confirms in the dialog. It uses the list
        // captured when the delete button was pressed, then leaves edit mode.
        NormalRemindDialog dialog = new NormalRemindDialog(this).setClickListener(() -> {
            if (typePosition == 1) {
                mPresenter.cancelFavorites(checkedList);
            } else if (typePosition == 2) {
                mPresenter.deleteDrafts(checkedList);
            } else {
                mPresenter.deleteVideos(checkedList);
            }
            checkable = false;
            updateCheckableState();
        });
        dialog.initDialog(getString(R.string.video_management_delete_hint));
        dialog.show();
    }

    private void updateCheckableState() {
        if (mAdapter != null) {
            mAdapter.setCheckable(checkable);
        }

        if (checkable) {
            act_manage.setText(R.string.works_action_management_done);
            layout_manage.setVisibility(View.VISIBLE);
        } else {
            act_manage.setText(R.string.works_action_management);
            cb_check_all.setChecked(false);
            layout_manage.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteData(List<VideoManagementAdapt.DataBean> list) {
        // Rows are removed by equality with the items the presenter reports. The empty view is
        // shown once no rows are left.
        mAdapter.getData().removeAll(list);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void onCancelFavorites(List<VideoManagementAdapt.DataBean> removedData) {
        // Only acts while the favorites tab is shown. Each removed item is announced by product id
        // with false, and this activity receives its own events through Event.
        if (typePosition == 1) {
            deleteData(removedData);
            for (VideoManagementAdapt.DataBean dataBean : removedData) {
                EventBus.getDefault().post(new VideoFaveriteChangeEvent(dataBean.infoBean.getProductId(), false));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(VideoFaveriteChangeEvent event) {
        dataShouldRefreshWhenResume = true;
        // Removes the event if it was posted sticky, so it is not delivered again to later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
