/*
 * Lists imported orders under four tab positions (0 to 3) and runs bulk actions on the rows the
 * user checks. Each load goes through the presenter with the selected tab, a start date from
 * getDate, the search text and curShop. Bulk actions check that some rows are selected, join the
 * checked order IDs into one string, confirm in a dialog and then call the matching presenter
 * method. The presenter reports back through the contract's View callbacks, which refresh the
 * list, switch tabs or show dialogs. Orders revised on other screens are patched into the loaded
 * data in place, through onActivityResult or a sticky EventBus event, instead of being reloaded.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderImportAdapt;
import com.cj.dropshipping.dataCore.bean.events.OrderImportChangedEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.activity.order.createorder.OrderListActivity;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingActivity;
import com.cj.dropshipping.general.dialog.NormalSingleHighlightRemindDialog;
import com.cj.dropshipping.general.dialog.OrderImportReprocessIncompleteDialog;
import com.cj.dropshipping.general.dialog.OrderImportSelectConfirmDialog;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportContract;
import com.cj.dropshipping.general.mvp.presenter.order.impt.OrderImportAppPresenter;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.OrderUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The refresh and load-more cycle comes from BaseRefreshActivity, which calls getReFreshData and
 * getLoadMoreData. The presenter replies through showData, showRefreshData and the on... callbacks
 * below.
 */
public class OrderImportActivity extends BaseRefreshActivity<OrderImportAppPresenter> implements OrderImportContract.View {

    @BindView(R.id.backView)
    View backView;
    @BindView(R.id.act_manage)
    TextView act_manage;
    @BindView(R.id.act_manage_select_all)
    TextView act_manage_select_all;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ib_action_sync)
    ImageButton ib_action_sync;
    @BindView(R.id.ib_action_update)
    ImageButton ib_action_update;

    @BindView(R.id.tv_final_amount)
    TextView tv_final_amount;

    @BindView(R.id.layout_manage_process)
    View layout_manage_process;
    @BindView(R.id.layout_manage_cart)
    View layout_manage_cart;
    @BindView(R.id.layout_manage_incomplete)
    View layout_manage_incomplete;
    @BindView(R.id.layout_manage_canceled)
    View layout_manage_canceled;
    @BindView(R.id.btn_day_select)
    Button btn_day_select;
    @BindView(R.id.cb_order_import_process)
    CheckBox cb_order_import_process;
    @BindView(R.id.cb_order_import_cart)
    CheckBox cb_order_import_cart;
    @BindView(R.id.cb_order_import_incomplete)
    CheckBox cb_order_import_incomplete;
    @BindView(R.id.cb_order_import_canceled)
    CheckBox cb_order_import_canceled;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    View blockView;

    private String[] tabStrs;
    /**
     * Index of the tab currently shown. It picks the bottom action bar, the header checkbox in
     * checkboxes, the visible action buttons and the adapter's row type, so it must stay in step
     * with the selected tab.
     */
    private int typePosition = 0;
    /**
     * Passed to the adapter on every updateCheckableState. When it is false, the bottom bars keep
     * their current visibility and the cart total is not recomputed when checks change.
     */
    private boolean checkable = true;

    private OrderImportAdapt mAdapter;
    private TabViewHelper tabViewHelper;

    /**
     * Request codes that let onActivityResult tell apart the results of the shop picker, order
     * detail, sync and product list screens.
     */
    public static final int REQUEST_SELECT_SHOP = 4487;
    public static final int REQUEST_CODE_DETAIL = 4488;
    public static final int REQUEST_CODE_SYNC = 4489;
    public static final int REQUEST_CODE_PRODUCT_LIST = 4490;
    //全选
    private boolean isAllSelected = false;

    /**
     * Labels for the date filter; selectedDay indexes into them and is also the case getDate
     * switches on.
     */
    private String[] days;
    private int selectedDay = 0;

    /**
     * Latest result handed to showData; it stays null until the first load. The shop picker and
     * onEvent both depend on it.
     */
    private OrderImportQueryOrderResponse.ResultBean response;

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Called for its side effect before the layout is inflated: the status bar is made
        // transparent as part of supplying the layout.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_order_import;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(R.string.title_order_import_select_all_shop);
        days = getResources().getStringArray(R.array.orderDateFilter);
        btn_day_select.setText(days[selectedDay]);
        tabStrs = LocalDataUtils.getOrderImportArray();
        // Filled in here, before any row can be checked, because the adapter callback sets
        // checkboxes[typePosition] whenever a check changes.
        checkboxes[0] = cb_order_import_process;
        checkboxes[1] = cb_order_import_cart;
        checkboxes[2] = cb_order_import_incomplete;
        checkboxes[3] = cb_order_import_canceled;
        initTabView();
        initListView();
        autoRefresh();
        setUpBlockView();
        // Registered last so that a sticky OrderImportChangedEvent can only arrive after the
        // adapter and tabs exist. If no response has loaded yet, onEvent drops it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setNormalTitle(String title) {
        // The title is written into this layout's own titleView. A missing view or a null title
        // leaves the title unchanged.
        TextView tv = findViewById(R.id.titleView);
        if (tv == null || title == null)
            return;
        tv.setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current tab on return to the screen, using the current date, search
        // text and shop filters, unless a revised order from the detail screen was just applied.
        if (skipResumeRefresh) {
            skipResumeRefresh = false;
            return;
        }
        mPresenter.getRefreshData(tabLayout.getSelectedTabPosition(),getDate(),et_search.getText().toString(),curShop);
    }

    /**
     * Set when the detail screen returns a revised order. Android delivers onActivityResult before
     * onResume, so the next onResume skips one reload that would otherwise replace the patched
     * row.
     */
    private boolean skipResumeRefresh = false;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void initTabView() {
        tabViewHelper = TabViewHelper.getInstance(tabLayout);
        tabViewHelper.setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
            @Override
            public void onSelectItem(int position) {
                // Reselecting the current tab is ignored, so its rows, checks and search text
                // survive.
                if (typePosition == position)
                    return;
                // Switching tabs resets everything tied to the old tab: search text, rows, the
                // checked list, the select-all flag and all four header checkboxes. Only after
                // that does it force a reload for the new position.
                et_search.setText("");
                typePosition = position;
                // Tab 1 is loaded without paging, so load-more is turned off there and back on for
                // the other tabs.
                enableLoadMore(typePosition != 1);
                mAdapter.setNewData(new ArrayList<>(0));
                mAdapter.getCheckedList().clear();
                mAdapter.setType(typePosition);
                mAdapter.notifyDataSetChanged();
                isAllSelected = false;
                cb_order_import_process.setChecked(false);
                cb_order_import_cart.setChecked(false);
                cb_order_import_incomplete.setChecked(false);
                cb_order_import_canceled.setChecked(false);
                // Runs before the forced refresh so the bottom bar and cart total already match
                // the new tab while loading.
                updateCheckableState();
                autoEnforceRefresh();
                // Tab 0 shows both sync and the update button with the create icon. Tab 2 shows
                // only the update button with the update icon. Tabs 1 and 3 show neither.
                switch (typePosition) {
                    case 2:
                        ib_action_sync.setVisibility(View.GONE);
                        ib_action_update.setVisibility(View.VISIBLE);
                        ib_action_update.setImageResource(R.mipmap.ic_order_import_update);
                        break;
                    case 0:
                        ib_action_sync.setVisibility(View.VISIBLE);
                        ib_action_update.setVisibility(View.VISIBLE);
                        ib_action_update.setImageResource(R.mipmap.ic_order_import_create);
                        break;
                    default:
                        ib_action_sync.setVisibility(View.GONE);
                        ib_action_update.setVisibility(View.GONE);
                        break;
                }
            }
        })
                .setTabString(tabStrs)
                .setSelectTextSize(16)
                .setLabelSelectColor(R.color.text_label_orange)
                .setUnSelectTextSize(14)
                .setLabelUnSelectColor(R.color.text_label_gray2)
                .build();
        // Selects the starting tab (0). Because typePosition is already 0, the listener returns
        // early and the first load comes from autoRefresh in initEventAndData.
        tabLayout.getTabAt(typePosition).select();
    }

    /**
     * One header checkbox per tab, indexed by typePosition.
     */
    private CheckBox[] checkboxes = new CheckBox[4];

    @Override
    public BaseQuickAdapter getAdapt() {
        if (mAdapter == null) {
            // Created once. The callback runs when a row's check changes: on tab 1 it recomputes
            // the cart total, then it syncs the tab's header checkbox with whether every row is
            // checked.
            mAdapter = new OrderImportAdapt(new ArrayList<>(), () -> {
                if (checkable) {
                    //勾选状态改变，刷新总金额
                    if (typePosition == 1) {
                        cartUpdateAmount();
                    }
                }
                // Starts as true, so an empty list counts as fully checked and ticks the header
                // checkbox.
                boolean checkAll = true;
                for (OrderImportAdapt.DataBean bean : mAdapter.getData()) {
                    if (!bean.checked) {
                        checkAll = false;
                        break;
                    }
                }
                // A failure here, such as typePosition falling outside 0 to 3, is logged and does
                // not interrupt the check change.
                try {
                    if (checkAll)
                        checkboxes[typePosition].setChecked(true);
                    else
                        checkboxes[typePosition].setChecked(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Opens the detail screen for the tapped order with the current tab. A revised order comes
        // back through REQUEST_CODE_DETAIL in onActivityResult.
        OrderImportDetailActivity.startInstance(OrderImportActivity.this,
                REQUEST_CODE_DETAIL,
                mAdapter.getData().get(position).data, typePosition);
    }

    @Override
    public void getReFreshData() {
        // Reads the tab from tabLayout rather than typePosition; the two are equal once the tab
        // listener has run.
        mPresenter.getRefreshData(tabLayout.getSelectedTabPosition(),getDate(),et_search.getText().toString(),curShop);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(tabLayout.getSelectedTabPosition(),getDate(),et_search.getText().toString(),curShop);
    }

    @Override
    public void showRefreshData(List data) {
        // Bottom bars are set up before the base class renders the new rows.
        updateCheckableState();
        super.showRefreshData(data);
    }

    /**
     * Shop ID used as a load filter; an empty string means all shops.
     */
    private String curShop = "";

    @OnClick(R.id.titleView)
    public void onTitleViewClick(TextView tv) {
        // The shop picker needs the shop list from the last response, so until one has loaded only
        // a toast is shown.
        if (response != null)
            OrderImportSelectShopActivity.startInstance(OrderImportActivity.this, REQUEST_SELECT_SHOP, curShop, response.getShops());
        else
            ToastHelper.normal(getString(R.string.toast_data_not_prepared));
    }

    @OnClick(R.id.backView)
    public void onbackp() {
        onBackPressed();
    }

    @OnClick(R.id.custom_add)
    public void onAddToCartClick() {
        // The same empty-selection check guards every bulk action below.
        if (mAdapter.getCheckedList().size() == 0) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_select_orders_first));
            return;
        }
        // Checks orders in selection order. The first order missing logistic info, a shipping
        // method or both gets the matching dialog, and nothing is added to the cart.
        for (OrderImportAdapt.DataBean bean : mAdapter.getCheckedList()) {
            if (OrderImportAdapt.checkIsNoLogisticInfo(bean.data) && OrderImportAdapt.checkisNoOrderShippingMethod(bean.data)) {
                OrderImportAdapt.showNoShippingInfoAndNoSHippingMethod(OrderImportActivity.this, bean.data);
                return;
            } else if (OrderImportAdapt.checkIsNoLogisticInfo(bean.data)) {
                OrderImportAdapt.showNoShippingInfo(OrderImportActivity.this, bean.data);
                return;
            } else if (OrderImportAdapt.checkisNoOrderShippingMethod(bean.data)) {
                OrderImportAdapt.showNoShippingMethod(OrderImportActivity.this, bean.data);
                return;
            }
        }
        // Only after confirmation does the presenter run an inventory check for adding to the
        // cart; onAddToCartOk or onAddToCartCheckInventoryFailed report the result.
        new OrderImportSelectConfirmDialog(OrderImportActivity.this).setClickListener(new OrderImportSelectConfirmDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                mPresenter.addCartCheckInventory(mAdapter.getData(), mAdapter.getCheckedList());
            }
        }).initDialog(getString(R.string.label_you_are_adding_orders_to_cart), String.valueOf(mAdapter.getCheckedList().size())).show();
    }

    @OnClick({R.id.custom_add_to_cancel, R.id.custom_cancel, R.id.custom_manage_cancel})
    public void onCartCancelClick() {
        if (mAdapter.getCheckedList().size() == 0) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_select_orders_first));
            return;
        }
        // Builds IDs with a trailing comma; for checked orders A and B, data becomes "A,B,". The
        // string is built before the dialog, so later check changes do not alter what is sent.
        StringBuilder data = new StringBuilder();
        for (OrderImportAdapt.DataBean bean : mAdapter.getCheckedList()) {
            data.append(bean.data.getOrder().getID()).append(",");
        }
        new OrderImportSelectConfirmDialog(OrderImportActivity.this).setClickListener(new OrderImportSelectConfirmDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                mPresenter.cancelOrder(data.toString());
            }
        }).initDialog(getString(R.string.label_you_are_adding_orders_to_canceled), String.valueOf(mAdapter.getCheckedList().size())).show();
    }

    @OnClick(R.id.custom_manage_confirm)
    public void onCartConfirmClick() {
        if (mAdapter.getCheckedList().size() == 0) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_select_orders_first));
            return;
        }
        // When OrderUtils reports that the selection needs filtering, the user must confirm, and
        // only part of the selection is submitted.
        if (OrderUtils.bImportOrderPayNeedFilter(mAdapter.getCheckedList())) {
            if (needFilterPayDiaolog == null)
                needFilterPayDiaolog= NormalRemindDialog.getInstance(OrderImportActivity.this).initDialog(getString(R.string.dialog_import_order_pay_need_filter));
            // The dialog is created once and reused, but the listener is set again on each click.
            // On confirm it reads the checked list at that moment.
            needFilterPayDiaolog.setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                @Override
                public void onConfirmClick() {
                    if (mAdapter.getCheckedList() != null) {
                        List<OrderImportAdapt.DataBean> lastCheckedList = new ArrayList<>();
                        {
                            for (OrderImportAdapt.DataBean bean : mAdapter.getCheckedList()) {
                                // Only checked orders whose ODPRODUCTTYPE is exactly "1" are kept
                                // for submission.
                                if (TextUtils.equals(bean.data.getOrder().getODPRODUCTTYPE(),"1"))
                                    lastCheckedList.add(bean);
                            }
                        }
                        for (OrderImportAdapt.DataBean bean : lastCheckedList) {
                        }
                        mPresenter.cartCommitCheckInventory(lastCheckedList);
                    }
                }
            }).show();
        } else
            mPresenter.cartCommitCheckInventory(mAdapter.getCheckedList());
    }

    @OnClick({R.id.custom_reprocessing2})
    public void onIncompleteReprocessClick() {
        if (mAdapter.getCheckedList().size() == 0) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_select_orders_first));
            return;
        }
        StringBuilder data = new StringBuilder();
        for (OrderImportAdapt.DataBean bean : mAdapter.getCheckedList()) {
            data.append(bean.data.getOrder().getID()).append(",");
        }
        // Both dialog outcomes reprocess the same IDs; confirm passes 0 to the presenter and
        // cancel passes 1.
        new OrderImportReprocessIncompleteDialog(OrderImportActivity.this).setClickListener(new OrderImportReprocessIncompleteDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                mPresenter.reprocessOrder(data.toString(), 0);
            }

            @Override
            public void onCancelClick() {
                mPresenter.reprocessOrder(data.toString(), 1);
            }
        }).initDialog().show();
    }

    @OnClick(R.id.custom_reprocessing)
    public void onCancelReprocessClick() {
        if (mAdapter.getCheckedList().size() == 0) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_select_orders_first));
            return;
        }
        StringBuilder data = new StringBuilder();
        for (OrderImportAdapt.DataBean bean : mAdapter.getCheckedList()) {
            data.append(bean.data.getOrder().getID()).append(",");
        }
        new OrderImportSelectConfirmDialog(OrderImportActivity.this).setClickListener(new OrderImportSelectConfirmDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                // After confirmation the presenter's recoveryOrder receives the joined IDs of the
                // checked orders.
                mPresenter.recoveryOrder(data.toString());
            }
        }).initDialog(getString(R.string.label_are_you_sure_to_reprocess_these_orders), String.valueOf(mAdapter.getCheckedList().size())).show();
    }

    @OnClick(R.id.custom_delete)
    public void onDeleteClick() {
        if (mAdapter.getCheckedList().size() == 0) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_select_orders_first));
            return;
        }
        StringBuilder data = new StringBuilder();
        for (OrderImportAdapt.DataBean bean : mAdapter.getCheckedList()) {
            data.append(bean.data.getOrder().getID()).append(",");
        }
        // Delete runs after a plain confirm dialog, and autoRefresh is called right after
        // deleteOrder is started.
        new NormalRemindDialog(OrderImportActivity.this).setClickListener(() -> {
            mPresenter.deleteOrder(data.toString());
            autoRefresh();
        }).initDialog(getString(R.string.label_are_you_sure_to_delete_selected_orders_permanently)).show();
    }

    @OnClick(R.id.ib_action_update)
    public void onUpdateClick() {
        // On tab 0 this button shows the create icon and opens the order list without needing a
        // selection. On tab 2, the only other tab that shows it, it updates the checked orders.
        if (typePosition == 0) {
            OrderListActivity.startInstance(this);
            return;
        } else if (mAdapter.getCheckedList().size() == 0) {
            ToastHelper.normalRectBg(getString(R.string.toast_please_select_orders_first));
            return;
        }
        StringBuilder data = new StringBuilder();
        // Counts the IDs for the confirm dialog; it ends equal to the checked list's size.
        int cnt = 0;
        for (OrderImportAdapt.DataBean bean : mAdapter.getCheckedList()) {
            data.append(bean.data.getOrder().getID()).append(",");
            ++cnt;
        }
        new OrderImportSelectConfirmDialog(OrderImportActivity.this).setClickListener(new OrderImportSelectConfirmDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                mPresenter.updateOrder(data.toString());
            }
        }).initDialog(getString(R.string.are_you_sure_to_update_orders_nit_will_take_around_few_miuntes_to_make_this_happen), String.valueOf(cnt)).show();
    }

    @OnClick(R.id.ib_action_sync)
    public void onSyncChanged() {
        // A RESULT_OK from the sync screen triggers autoRefresh in onActivityResult.
        OrderImportSyncActivity.startInstance(this, REQUEST_CODE_SYNC);
    }

    @OnClick(R.id.acAll)
    public void onCheckAllCheckChanged() {
        // Toggles rather than reading a checkbox, so each click flips between checking and
        // unchecking every row.
        isAllSelected=!isAllSelected;
        mAdapter.setAllChecked(isAllSelected);
        updateCheckableState();
    }

    @OnClick({R.id.cb_order_import_process, R.id.cb_order_import_cart,R.id.cb_order_import_incomplete, R.id.cb_order_import_canceled})
    public void onCheckChanged(View cb) {
        // Follows the state the checkbox has after the click: ticked checks every row, unticked
        // clears them.
        if (cb instanceof CheckBox) {
            CheckBox box = (CheckBox) cb;
            isAllSelected = box.isChecked();
            mAdapter.setAllChecked(box.isChecked());
            updateCheckableState();
        }
    }

    private OptionsPickerView dayPickerView;
    private NormalRemindDialog needFilterPayDiaolog;

    @OnClick(R.id.btn_day_select)
    public void onBtnDaySelectChanged() {
        if (dayPickerView == null) {
            // Created on first use and reused. Choosing the day already selected does nothing; any
            // other choice updates the button label and forces a reload.
            dayPickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int i, int i1, int i2, View view) {
                    if (i == selectedDay)
                        return;
                    selectedDay = i;
                    btn_day_select.setText(days[selectedDay]);
                    autoEnforceRefresh();
                }
            });
            dayPickerView.setPicker(Arrays.asList(days));
        }
        // Reset on each show so the picker opens at the current filter even if it was last
        // dismissed on another option.
        dayPickerView.setSelectOptions(selectedDay);
        dayPickerView.show();
    }

    @OnEditorAction(R.id.et_search)
    public boolean onSearch() {
        autoEnforceRefresh();
        // Returning true consumes the keyboard action, and the search runs as a forced reload with
        // the current text.
        return true;
    }

    private void updateCheckableState() {
        if (mAdapter != null) {
            mAdapter.setCheckable(checkable);
        }
        // Shows exactly one bottom bar for the current tab. Tab 1 also recomputes the cart total
        // because its bar shows it.
        if (checkable) {
            switch (typePosition) {
                case 1:
                    layout_manage_process.setVisibility(View.GONE);
                    layout_manage_cart.setVisibility(View.VISIBLE);
                    layout_manage_incomplete.setVisibility(View.GONE);
                    layout_manage_canceled.setVisibility(View.GONE);
                    cartUpdateAmount();
                    break;
                case 0:
                    layout_manage_process.setVisibility(View.VISIBLE);
                    layout_manage_cart.setVisibility(View.GONE);
                    layout_manage_incomplete.setVisibility(View.GONE);
                    layout_manage_canceled.setVisibility(View.GONE);
                    break;
                case 2:
                    layout_manage_process.setVisibility(View.GONE);
                    layout_manage_cart.setVisibility(View.GONE);
                    layout_manage_incomplete.setVisibility(View.VISIBLE);
                    layout_manage_canceled.setVisibility(View.GONE);
                    break;
                case 3:
                    layout_manage_process.setVisibility(View.GONE);
                    layout_manage_cart.setVisibility(View.GONE);
                    layout_manage_incomplete.setVisibility(View.GONE);
                    layout_manage_canceled.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }

    public String getDate() {
        // Returns the start of the date filter by stepping back from now. For example, selectedDay
        // 0 gives the date 14 days before today and 1 gives 30 days before.
        Calendar before = Calendar.getInstance();
        switch (selectedDay) {
            case 0: // 2周
                before.add(Calendar.DAY_OF_YEAR, -14);
                break;
            case 1: // 1月
                before.add(Calendar.DAY_OF_YEAR, -30);
                break;
            // Option 2 applies no offset, so the filter starts from the current time.
            case 2:
                break;
            // Option 3 returns an empty string, so the presenter gets no date to filter by.
            case 3: // 全部
                return "";
        }
        // Any selectedDay outside 0 to 3 also falls through here with no offset.
        return DateUtils.getDateToString(before.getTimeInMillis());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker can only open once response exists (see onTitleViewClick), so
        // response.getShops() is available here.
        if (requestCode == REQUEST_SELECT_SHOP) {
            if (resultCode == RESULT_OK && data != null) {
                curShop = data.getStringExtra("cur");
                // A non-empty ID sets the title to the matching shop's name; if no shop matches,
                // the title stays as it was. An empty result resets the filter to all shops.
                if (!TextUtils.isEmpty(curShop)) {
                    for (OrderImportQueryOrderResponse.ResultBean.ShopsBean bean : response.getShops()) {
                        if (TextUtils.equals(bean.getId(), curShop)) {
                            setTitle(bean.getName());
                            break;
                        }
                    }
                } else {
                    curShop = "";
                    setTitle(R.string.title_order_import_select_all_shop);
                }
                autoEnforceRefresh();
            }
        } else if (requestCode == REQUEST_CODE_SYNC) {
            if (resultCode == RESULT_OK) {
                autoRefresh();
            }
        } else if (requestCode == REQUEST_CODE_PRODUCT_LIST) {
            // Replaces the row with the same order ID by the order parsed from the "order" extra.
            // Missing data or unparsable JSON is caught and logged, leaving the list unchanged.
            try {
                String orderJson = data.getStringExtra("order");
                OrderImportQueryOrderResponse.ResultBean.OrderList orderList = new Gson().fromJson(orderJson, OrderImportQueryOrderResponse.ResultBean.OrderList.class);
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (TextUtils.equals(mAdapter.getData().get(i).data.getOrder().getID(), orderList.getOrder().getID())) {
                        mAdapter.getData().get(i).data =  orderList;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_DETAIL) {
            {
                if (resultCode == RESULT_OK && data != null) {
                    // Set before parsing so the following onResume skips its reload even if
                    // parsing fails.
                    skipResumeRefresh = true;
                    try {
                        String orderJson = data.getStringExtra("order");
                        OrderImportQueryOrderResponse.ResultBean.OrderList orderList = new Gson().fromJson(orderJson, OrderImportQueryOrderResponse.ResultBean.OrderList.class);
                        // With needCheck, the revised row is also checked, but only if it now has
                        // both logistic info and a shipping method.
                        boolean needCheck = data.getBooleanExtra("needCheck", false);
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (TextUtils.equals(mAdapter.getData().get(i).data.getOrder().getID(), orderList.getOrder().getID())) {
                                mAdapter.getData().get(i).data = orderList;
                                if (needCheck && !OrderImportAdapt.checkIsNoLogisticInfo(orderList) && !OrderImportAdapt.checkisNoOrderShippingMethod(orderList)) { //详情revise进来，直接勾选上
                                    mAdapter.getData().get(i).checked = true;
                                }
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showData(OrderImportQueryOrderResponse.ResultBean data) {
        // A new response clears the select-all flag and resets the bottom bar to the current tab.
        isAllSelected=false;
        updateCheckableState();
        response = data;
        OrderImportQueryOrderResponse.ResultBean.AllOrderCount2Bean allOrderCount2 = data.getAllOrderCount2();
        if (allOrderCount2 != null) {
            // Tab titles are rebuilt from getOrderImportArray rather than from the current titles.
            // Each of positions 0 to 3 then gets its own count label from allOrderCount2.
            tabStrs = LocalDataUtils.getOrderImportArray();
            tabStrs[0] += LocalDataUtils.getTabTitleCountLabel(allOrderCount2.getYi());
            tabStrs[1] += LocalDataUtils.getTabTitleCountLabel(allOrderCount2.getEr());
            tabStrs[2] += LocalDataUtils.getTabTitleCountLabel(allOrderCount2.getSan());
            tabStrs[3] += LocalDataUtils.getTabTitleCountLabel(allOrderCount2.getSi());
            tabViewHelper.updateTabString(tabStrs);
        }
    }

    @Override
    public void refresh() {
        // Clears rows and checks first, so cartUpdateAmount shows a zero total before the forced
        // reload.
        mAdapter.setNewData(new ArrayList<>(0));
        mAdapter.getCheckedList().clear();
        mAdapter.notifyDataSetChanged();
        cartUpdateAmount();
        autoEnforceRefresh();
    }

    @Override
    public void onOrderRepeatFailed(List<OrderImportAdapt.DataBean> checked, int count) {
        new NormalRemindDialog(OrderImportActivity.this).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                // Continuing submits all the orders that went through the repeat check, including
                // the repeated ones.
                mPresenter.continueOrderAll(checked);
            }
        }).initDialog(getString(R.string.label_you_have_placed_repeat_orders)).setClickButtonLabel(null,getString(R.string.label_continue)).show();
    }

    @Override
    public void onCartConfirmOk() {
        // After a successful cart commit the user moves to the dropshipping screen, and this
        // screen closes.
        startActivity(new Intent(OrderImportActivity.this, OrderDropshippingActivity.class));
        finish();
    }

    @Override
    public void onAddToCartCheckInventoryFailed() {
        ToastHelper.normalRectBg(getString(R.string.label_no_available_orders));
    }

    @Override
    public void onCartCommitCheckInventoryFailed() {
        ToastHelper.normalRectBg(getString(R.string.label_insufficent_inventory));
    }

    @Override
    public void onCartCommitCheckInventoryFailedContinue(List<OrderImportAdapt.DataBean> checked, List<OrderImportAdapt.DataBean> noInventory) {
        new OrderImportSelectConfirmDialog(OrderImportActivity.this).setClickListener(new OrderImportSelectConfirmDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                StringBuilder data = new StringBuilder();
                // Works on a copy so the presenter's lists are untouched. It removes every entry
                // of noInventory, matched by equals, and commits only the rest.
                List<OrderImportAdapt.DataBean> inStockOrders = new ArrayList<>(checked);
                inStockOrders.removeAll(noInventory);
                mPresenter.cartCommit(inStockOrders);
            }
        }).initDialog(getString(R.string.label_there_are_orders_with_inventory_shortage), String.valueOf(noInventory.size())).show();
    }

    @Override
    public void onAddToCartOk() {
        // After adding to the cart, the view moves to tab 1 and reloads.
        tabLayout.getTabAt(1).select();
        autoRefresh();
    }

    @Override
    public void onReprocessOk() {
        // After reprocessing, the view moves back to tab 0 and reloads.
        tabLayout.getTabAt(0).select();
        autoRefresh();
    }

    @Override
    public void onReprocessFailed(String msg) {
        new NormalSingleHighlightRemindDialog(OrderImportActivity.this).initDialog(msg).show();
    }

    @Override
    public void showBlockView(Boolean needBlock) {
        // A blocked account leaves for OrderBlockActivity and closes this screen; false changes
        // nothing.
        if (needBlock) {
            OrderBlockActivity.startInstance(this);
            finish();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderImportChangedEvent event) {
        // Patches only orders that are already loaded, so nothing happens before the first
        // response.
        if (response == null)
            return;
        // For each order in the event, the loaded order with the same ID gets its order, weight
        // change and product replaced; orders not found are ignored.
        for (OrderImportQueryOrderResponse.ResultBean.OrderList newOrderItem : event.resultBean.getOrdersList()) {
            for (OrderImportQueryOrderResponse.ResultBean.OrderList orderItem : response.getOrdersList()) {
                if (TextUtils.equals(newOrderItem.getOrder().getID(), orderItem.getOrder().getID())) {
                    orderItem.setOrder(newOrderItem.getOrder());
                    orderItem.setWeightChange(newOrderItem.getWeightChange());
                    orderItem.setProduct(newOrderItem.getProduct());
                    break;
                }
            }
        }
        // Calling showData again refreshes the tab counts and resets the selection state before
        // the rows are redrawn.
        showData(response);
        mAdapter.notifyDataSetChanged();
    }

    //勾选则计算金额
    private void cartUpdateAmount() {
        // Sums order amount plus postage over the checked rows with MathUtils. For example,
        // amounts 10.5 and 3 with postage 2 and 1.25 give 16.75. With nothing checked the total is
        // 0.
        double sale = 0d;
        for (OrderImportAdapt.DataBean bean : mAdapter.getCheckedList()) {
            sale = MathUtils.add(sale, MathUtils.add(bean.data.getOrder().getORDER_AMOUNT(), bean.data.getOrder().getPOSTAGE()));
        }
        // MathUtils formats the sum before it is placed into the money_how string.
        tv_final_amount.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(sale)));
    }

    private void setUpBlockView() {
        // Needs normalContentView with a ViewGroup parent, since the block view is inflated into
        // that parent as a sibling; either condition failing throws IllegalStateException.
        ViewGroup contentView = findViewById(R.id.normalContentView);
        if (contentView == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'mNormalView'.");
        }
        if (!(contentView.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("mNormalView's ParentView should be a ViewGroup.");
        }
        ViewGroup rootView = (ViewGroup) contentView.getParent();
        // View.inflate attaches the block layout to rootView, so block_group is then found inside
        // rootView.
        View.inflate(this, R.layout.block_view, rootView);
        blockView = rootView.findViewById(R.id.block_group);
        TextView tv_block = mErrorView.findViewById(R.id.tv_block);
        blockView.setVisibility(View.GONE);
        // Starts hidden. The empty click listener makes the block view take taps when shown, so
        // they do not reach the views beneath it.
        blockView.setOnClickListener(v -> {/*Intentional empty*/});
    }

    private void initListView() {
    }

}
