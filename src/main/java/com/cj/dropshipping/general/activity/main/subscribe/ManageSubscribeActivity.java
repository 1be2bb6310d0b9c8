/*
 * Screen where the user picks between keeping and cancelling a product subscription, driven by a
 * presenter that reports the server status. On start it registers with EventBus and asks the
 * presenter for the current status. showMineSubscribeStatus then sets which button is highlighted
 * and whether the done button shows. Taps on the two buttons change that choice locally. Done
 * either cancels through the presenter or opens ManageSubscribeCategoryActivity, and this screen
 * closes when that activity returns its success code. The category list that back-navigation may
 * save arrives as a sticky ChangeMineSubscribeCategoryEvent.
 */
package com.cj.dropshipping.general.activity.main.subscribe;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.ChangeMineSubscribeCategoryEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribeManagerContract;
import com.cj.dropshipping.general.mvp.presenter.main.subscribe.SubscribeManagerAppPresenter;

import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅/取消订阅
 */
@Deprecated
public class ManageSubscribeActivity extends BaseWithErrorViewActivity<SubscribeManagerAppPresenter> implements SubscribeManagerContract.View {

    @BindView(R.id.cancelSubscribeView)
    TextView cancelSubscribeView;
    @BindView(R.id.confirmSubscribeView)
    TextView confirmSubscribeView;
    @BindView(R.id.doneView)
    TextView doneView;
    @BindView(R.id.titleView)
    TextView titleView;

    /**
     * True when the confirm button is the current choice; decides what onDone and onBack do.
     */
    private boolean bSelectConfirm;
    /**
     * Holds ERROR_STATUS until the presenter reports a status, and onBack then just closes the
     * screen.
     */
    private int mineSubscribeStatus = ERROR_STATUS;
    private NormalRemindDialog backDialog;
    /**
     * Stays null until a ChangeMineSubscribeCategoryEvent arrives.
     */
    private List<SubscribeMineTypeBean.ResultBean> subscribeTypeList;
    private int REQUEST_CODE_MANAGE_SUBSCRIBE_CATEGORY_ACTIVITY = 277;
    private final static int ERROR_STATUS = -99;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_subscribe;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Registration comes before the status request; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        mPresenter.getMineSubscribeStatus();

        setNoneTextLabel(titleView, getString(R.string.title_manage_subscription));
        // One dialog instance is reused, and each back path sets its own title, content and
        // confirm action before showing it.
        backDialog = new NormalRemindDialog(this).initDialog("");
    }

    @Override
    public void reload() {
        mPresenter.getMineSubscribeStatus();
    }

    /**
     * Status 1 highlights cancel, status 2 highlights confirm and labels done as next, and any
     * other value highlights neither and hides done. Status 1 does not set the done label, so it
     * keeps its layout text.
     */
    @Override
    public void showMineSubscribeStatus(int status) {
        mineSubscribeStatus = status;
        switch (status) {
            case 1:
                bSelectConfirm = false;
                cancelSubscribeView.setBackgroundResource(R.drawable.subscribe_button_select);
                confirmSubscribeView.setBackgroundResource(R.drawable.subscribe_button_un_select);
                doneView.setVisibility(View.VISIBLE);
                break;
            case 2:
                bSelectConfirm = true;
                doneView.setText(getString(R.string.label_next));
                cancelSubscribeView.setBackgroundResource(R.drawable.subscribe_button_un_select);
                confirmSubscribeView.setBackgroundResource(R.drawable.subscribe_button_select);
                doneView.setVisibility(View.VISIBLE);
                break;
            default:
                bSelectConfirm = false;
                cancelSubscribeView.setBackgroundResource(R.drawable.subscribe_button_un_select);
                confirmSubscribeView.setBackgroundResource(R.drawable.subscribe_button_un_select);
                doneView.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void showCancelSubscribeSucceed() {
        finish();
    }

    @Override
    public void showChangeMineSubscribeCategorySucceedView() {
        finish();
    }

    @OnClick({R.id.confirmSubscribeView, R.id.cancelSubscribeView})
    public void onChangeSubscribeStatus(View view) {
        // Done becomes visible on any choice, including after the default case hid it.
        doneView.setVisibility(View.VISIBLE);
        if (view.getId() == R.id.confirmSubscribeView) {
            bSelectConfirm = true;
            doneView.setText(getString(R.string.label_next));
            cancelSubscribeView.setBackgroundResource(R.drawable.subscribe_button_un_select);
            confirmSubscribeView.setBackgroundResource(R.drawable.subscribe_button_select);
        } else {
            bSelectConfirm = false;
            doneView.setText(getString(R.string.label_done));
            cancelSubscribeView.setBackgroundResource(R.drawable.subscribe_button_select);
            confirmSubscribeView.setBackgroundResource(R.drawable.subscribe_button_un_select);
        }
    }

    @OnClick(R.id.doneView)
    public void onDone() {
        // Only the cancel choice sends a request here. With confirm selected, the tap opens the
        // category screen, whose result onActivityResult checks.
        if (!bSelectConfirm) {
            mPresenter.cancelSubscribe();
        } else {
            startActivityForResult(new Intent(this, ManageSubscribeCategoryActivity.class), REQUEST_CODE_MANAGE_SUBSCRIBE_CATEGORY_ACTIVITY);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the category screen's success code must match, so a back press
        // there without saving leaves this screen open.
        if (requestCode == REQUEST_CODE_MANAGE_SUBSCRIBE_CATEGORY_ACTIVITY && resultCode == ManageSubscribeCategoryActivity.ACTIVITY_RESULT_CODE_CHANGE_MINE_SUBSCRIBE_CATEGORY_SUCCEED) {
            finish();
        }
    }

    /**
     * Being sticky, the event is delivered even if posted before this screen registered. Removing
     * it stops the same list reaching a later subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(ChangeMineSubscribeCategoryEvent event) {
        subscribeTypeList = event.getSubscribeTypeList();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Back behaviour depends on the current choice, the server status and the event list. Example:
     * confirm chosen, list [first=false, A=true, B=false] gives bAllOff false and bAllSelected
     * false, so the dialog offers to post the list as is. With first=true, or with every entry
     * after the first unselected, openAllSubscribeCategory is shown instead.
     */
    @OnClick(R.id.backView)
    public void onBack() {
        if (mineSubscribeStatus == ERROR_STATUS) {
            finish();
            return;
        }
        if (bSelectConfirm) {
            if (subscribeTypeList != null && subscribeTypeList.size() > 0) {
                boolean bAllOff = true, bAllSelected;
                // The loop starts at 1 because entry 0 is read separately as the all-selected
                // flag.
                for (int index = 1; index < subscribeTypeList.size(); index++) {
                    if (subscribeTypeList.get(index).isbSelect()) {
                        bAllOff = false;
                    }
                }
                bAllSelected = subscribeTypeList.get(0).isbSelect();
                if (!bAllSelected && !bAllOff) {
                    backDialog.setTileAndContent(getString(R.string.title_do_you_want_to_save_the_change), "")
                            .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                                @Override
                                public void onConfirmClick() {
                                    mPresenter.postMineSubscribeTypeList(subscribeTypeList);
                                }
                            }).show();
                } else {
                    openAllSubscribeCategory();
                }
            } else if (mineSubscribeStatus == 1 || mineSubscribeStatus == 0) {
                openAllSubscribeCategory();
            } else {
                finish();
            }
        } else if (mineSubscribeStatus == 2) {
            backDialog.setTileAndContent(getString(R.string.title_do_you_want_to_save_the_change), "")
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            mPresenter.cancelSubscribe();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    /**
     * Prompts to save with every category, and confirming posts through
     * postMineSubscribeTypeListWithAll with the current list, which may be null.
     */
    private void openAllSubscribeCategory() {
        backDialog.setTileAndContent(getString(R.string.title_do_you_want_to_save_the_change),
                getString(R.string.label_after_saving_we_will_push_according_to_all_categories_by_default))
                .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.postMineSubscribeTypeListWithAll(subscribeTypeList);
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, pairing the register in initEventAndData.
        EventBus.getDefault().unregister(this);
    }
}
