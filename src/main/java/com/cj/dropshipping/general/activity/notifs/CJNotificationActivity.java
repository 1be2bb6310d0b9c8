/*
 * Lists notifications in a pull-to-refresh, load-more list. Loading, deletes and read marks go to
 * the presenter, and the presenter's results are applied to the list and header locally instead of
 * reloading. The adapter built in getAdapt is shared by every handler, and total mirrors the last
 * count shown so that local deletions can lower it. A management mode toggled by act_manage shows
 * check boxes, a check-all box and a batch delete that asks for confirmation. After each local
 * removal the presenter recounts unread messages from the remaining rows, and that count enables
 * or disables the mark-all-read control.
 */
package com.cj.dropshipping.general.activity.notifs;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.CJNotificationNewAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryGetCjNotificationListResponse;
import com.cj.dropshipping.general.mvp.contract.notifs.CJNotificationContract;
import com.cj.dropshipping.general.mvp.presenter.notifs.CJNotificationAppPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;

public class CJNotificationActivity extends BaseRefreshActivity<CJNotificationAppPresenter> implements CJNotificationContract.View {

    @BindView(R.id.messageCountView)
    TextView messageCountView;
    @BindView(R.id.markAllMessageReadStatusView)
    TextView markAllMessageReadStatusView;
    @BindView(R.id.messageOperateLayout)
    LinearLayout messageOperateLayout;


    private CJNotificationNewAdapt cjNotificationAdapt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cj_notification;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(R.string.label_from_cj);
        autoRefresh();
        setEmptyTextView(R.string.label_no_data_found);
        setEmptyImageView(R.mipmap.bg_empty_cj_notification);
        setEmptyImageViewMargin(0, 0, 0, 0);
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // The row callbacks are wired here; the other handlers dereference cjNotificationAdapt, so
        // they depend on this method having run.
        cjNotificationAdapt = new CJNotificationNewAdapt(new ArrayList<>()) {
            @Override
            protected void onDelete(QueryGetCjNotificationListResponse.DataBean.ResultBean bean) {
                mPresenter.delete(bean);
            }

            @Override
            protected void onMarkRead(QueryGetCjNotificationListResponse.DataBean.ResultBean bean) {
                mPresenter.markSingleMessageReadStatus(bean.getNotificationchId());
            }
        };
        return cjNotificationAdapt;
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getReFreshData();
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData();
    }

    /**
     * The last count shown in the header; deletions subtract from it instead of fetching the count
     * again.
     */
    int total;

    @Override
    public void showMessageCount(int count) {
        total = count;
        // 0 and 1 take the singular label, so 1 reads as a single notification, while 2 and above
        // use the plural label.
        if (count <= 1) {
            messageCountView.setText(count + " " + getString(R.string.label_notif));
        } else {
            messageCountView.setText(count + " " + getString(R.string.label_notifs));
        }
        markAllMessageReadStatusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMarkAllMessageReadStatusSucceedView() {
        // Marks every loaded row as read locally with "1" and redraws, instead of reloading.
        for (CJNotificationNewAdapt.DataBean bean : cjNotificationAdapt.getData()) {
            bean.infoBean.setIsread("1");
        }
        cjNotificationAdapt.notifyDataSetChanged();
    }

    @Override
    public void showNotReadMsgCount(int count) {
        // The mark-all control can be clicked only while at least one message is unread.
        if (count > 0) {
            markAllMessageReadStatusView.setTextColor(ContextCompat.getColor(this, R.color.text_label_orange));
            markAllMessageReadStatusView.setEnabled(true);
        } else {
            markAllMessageReadStatusView.setTextColor(ContextCompat.getColor(this, R.color.text_label_gray));
            markAllMessageReadStatusView.setEnabled(false);
        }
    }

    @Override
    public void showDeleteSucceed(List<QueryGetCjNotificationListResponse.DataBean.ResultBean> deleteData) {
        // The ids of the deleted items go into a set, so each row can be checked against it in
        // constant time.
        Set<String> stringSet = new HashSet<>();
        for (QueryGetCjNotificationListResponse.DataBean.ResultBean bean : deleteData) {
            stringSet.add(bean.getNotificationchId());
        }

        List list = new ArrayList<>();
        int removedCount = 0;
        if (deleteData != null) {
            for (int i = 0; i < cjNotificationAdapt.getData().size(); i++) {
                // Rows with no item or no infoBean are neither kept nor counted, so they drop out
                // of the new list. For example, 5 rows with 2 of their ids in the set leave 3 rows
                // and a removedCount of 2.
                if (cjNotificationAdapt.getItem(i) == null || cjNotificationAdapt.getItem(i).getInfoBean() == null)
                    continue;
                if (!stringSet.contains(cjNotificationAdapt.getItem(i).getInfoBean().getNotificationchId())) {
                    list.add(cjNotificationAdapt.getItem(i));
                } else {
                    removedCount += 1;
                }
            }
        }
        cjNotificationAdapt.setNewData(list);
        // removedCount counts only rows actually found and removed. The clamp keeps a stale total
        // from going negative, e.g. total 1 minus 2 removed shows 0.
        total -= removedCount;
        if (total < 0) {
            total = 0;
        }
        showMessageCount(total);
        // Recounts unread messages over the remaining rows; blockingGet runs the conversion
        // synchronously on the calling thread.
        mPresenter.getNotReadMsgCountNew(Observable.fromIterable(cjNotificationAdapt.getData()).map(infoBeanDataBean -> infoBeanDataBean.infoBean).toList().blockingGet());
    }

    @Override
    public void getDataFinish() {
        super.getDataFinish();
        // The header row with the count and the mark-all control shows only while the list has
        // data.
        if (cjNotificationAdapt != null && cjNotificationAdapt.getData() != null && cjNotificationAdapt.getData().size() > 0) {
            messageOperateLayout.setVisibility(View.VISIBLE);
        } else {
            messageOperateLayout.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.markAllMessageReadStatusView)
    public void markAllMessageReadStatus() {
        mPresenter.markAllMessageReadStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a RESULT_OK result for request code 4486 that carries data is handled here; any
        // other result goes to the superclass.
        if (requestCode == 4486 && resultCode == RESULT_OK && data != null) {
            String id = data.getStringExtra("id");
            if (!TextUtils.isEmpty(id)) {
                // Drop the matching item locally instead of reloading the whole list
                for (CJNotificationNewAdapt.DataBean bean : cjNotificationAdapt.getData()) {
                    // Only the first row with that id is removed, and total drops by exactly one,
                    // clamped at zero.
                    if (TextUtils.equals(bean.infoBean.getId(), id)) {
                        cjNotificationAdapt.getData().remove(bean);
                        cjNotificationAdapt.notifyDataSetChanged();
                        total -= 1;
                        if (total < 0) {
                            total = 0;
                        }
                        showMessageCount(total);
                        mPresenter.getNotReadMsgCountNew(Observable.fromIterable(cjNotificationAdapt.getData()).map(infoBeanDataBean -> infoBeanDataBean.infoBean).toList().blockingGet());
                        break;
                    }
                }
            } else {
                // Without an id the change can't be applied locally, so the whole list is
                // refreshed.
                autoEnforceRefresh();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void startActivityInstance(Activity activity) {
        activity.startActivity(new Intent(activity, CJNotificationActivity.class));
    }

    @OnCheckedChanged(R.id.cb_check_all)
    public void onCheckAllCheckChanged(boolean isChecked) {
        cjNotificationAdapt.setAllChecked(isChecked);

    }

    @OnClick(R.id.btn_manage_delete)
    public void onManagementDeleteClick() {
        // Takes the infoBean of each checked row; an empty selection only shows a hint.
        List list = Observable.fromIterable(cjNotificationAdapt.getCheckedList())
                .map(checkedBean -> checkedBean.infoBean).toList().blockingGet();
        if (list.size() == 0) {
            ToastHelper.normalRectBg(getResources().getString(R.string.hint_delete_no_item));
            return;
        }
        // The list is captured now, so checking rows while the dialog is open does not change what
        // gets deleted. Confirming deletes those items and then leaves management mode.
        NormalRemindDialog normalRemindDialog = new NormalRemindDialog(CJNotificationActivity.this).setClickListener(
                () -> {
                    mPresenter.delete(list);
                    checkable = false;
                    updateCheckableState();
                });
        normalRemindDialog.initDialog(getString(R.string.label_delete_hint));

        normalRemindDialog.show();
    }

    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;

    @BindView(R.id.layout_manage)
    View layout_manage;

    @BindView(R.id.act_manage)
    TextView act_manage;


    /**
     * The management-mode flag; updateCheckableState applies it to the adapter and the controls.
     */
    private boolean checkable = false;

    @OnClick(R.id.act_manage)
    public void onManagementClick() {
        if (checkable) {
            checkable = false;
        } else {
            checkable = true;
        }
        updateCheckableState();
    }

    private void updateCheckableState() {
        // Guards against the adapter not having been created yet.
        if (cjNotificationAdapt != null) {
            cjNotificationAdapt.setCheckable(checkable);
        }
        if (checkable) {
            act_manage.setText(R.string.works_action_management_done);
            layout_manage.setVisibility(View.VISIBLE);
        } else {
            act_manage.setText(R.string.works_action_management);
            // If the check-all box was checked, unchecking it here fires
            // onCheckAllCheckChanged(false) through the bound listener, which passes false to
            // setAllChecked.
            cb_check_all.setChecked(false);
            layout_manage.setVisibility(View.GONE);
        }
    }
}
