/*
 * Lists bulk drop-shipping orders in a refreshable, paged list and routes each row action to the
 * presenter. The list is filtered by a status tab, a date range from a picker and the search box
 * text. These three filters live in typePosition, selectedDay and et_search, and both
 * getReFreshData and getLoadMoreData read them, so each filter change forces a fresh first page.
 * Paying runs in steps: onPay asks the presenter for tips, and confirming the tips dialog in
 * showTips asks for cartCheckInventory with the same order, charge and position.
 * onCheckInventorySucceed then opens the pay screen, while onCheckInventoryFailed shows a toast or
 * offers to remove items. EventBus registration at the end of initEventAndData is paired with
 * unregistration in onDestroy, and payment events force a refresh.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderDropshippingAdapt;
import com.cj.dropshipping.dataCore.bean.events.OrderPayRemovePackEvent;
import com.cj.dropshipping.dataCore.bean.events.OrderPayUseDiscountEvent;
import com.cj.dropshipping.dataCore.bean.events.PaySuccEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.InvoicePdfViewParams;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportCheckInventoryResponse;
import com.cj.dropshipping.general.activity.order.impt.OrderBlockActivity;
import com.cj.dropshipping.general.dialog.NormalRemindHTMLDialog;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.order.dropshipping.OrderDropshippingContract;
import com.cj.dropshipping.general.mvp.presenter.order.dropshiping.OrderDropshippingAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.ui.dialog.NormalSingleRemindDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDropshippingActivity extends BaseRefreshActivity<OrderDropshippingAppPresenter> implements OrderDropshippingContract.View {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_day_select)
    Button btn_day_select;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;

    /**
     * Tab titles; showData rebuilds this array with counts appended and pushes it to
     * tabViewHelper.
     */
    private String[] tabStrs;
    private OrderDropshippingAdapt mAdapter;
    private TabViewHelper tabViewHelper;
    private OptionsPickerView dayPickerView;
    /**
     * Built on the first call to onShowPayFailedBeforeDialog and reused on every later call.
     */
    private NormalSingleRemindDialog payFailedBeforeDialog;
    /**
     * typePosition is the selected tab index, which showData expects to lie between 0 and 4.
     * selectedDay is an index into days, which getDate turns into a start date. Both start at 0,
     * meaning the first tab and the 14-day range.
     */
    private int typePosition = 0, selectedDay = 0;
    private String[] days;
    /**
     * Last result handed to showData.
     */
    private OrderDropshippingResponse.ResultBean response;
    /**
     * Overlay that setUpBlockView adds next to normalContentView.
     */
    View blockView;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent before the layout id is returned; this goes with
        // getIsNeedStatusBarShade returning false.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_order_dropshipping;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        setNormalTitle(getString(R.string.title_dropshipping_order));

        // days must be loaded before the button label is set and before getDate or the picker can
        // use selectedDay; at index 0 the button shows the first entry.
        days = getResources().getStringArray(R.array.orderDateFilter);
        btn_day_select.setText(days[selectedDay]);
        tabStrs = LocalDataUtils.getOrderDropshippingArray();
        // Runs before autoRefresh so that tabViewHelper exists before showData can update the
        // titles.
        initTabView();

        initListView();

        autoRefresh();

        setUpBlockView();

        // The subscribers are sticky, so any payment event already posted as sticky is delivered
        // as soon as this registration happens, which forces a further refresh.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setNormalTitle(String content) {
        // Looks up the title view directly and does nothing when either the view or the text is
        // null.
        TextView titleView = findViewById(R.id.titleView);
        if (titleView != null && content != null) {
            titleView.setText(content);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so this destroyed screen stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    private void initTabView() {
        tabViewHelper = TabViewHelper.getInstance(tabLayout);
        tabViewHelper.setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
            @Override
            public void onSelectItem(int itemPosition) {

                // Re-selecting the current tab does nothing, so the select() of the starting tab
                // at setup cannot start a refresh of its own.
                if (typePosition == itemPosition) {
                    return;
                }

                //当用户在搜索框输入的内容不回车就直接点击tab时，重置输入框再刷新
                et_search.setText("");

                typePosition = itemPosition;
                // The adapter gets the new type first so later rows are bound for the new tab.
                // Emptying the list stops the old tab's rows from showing while the forced refresh
                // loads.
                mAdapter.setType(typePosition);
                mAdapter.setNewData(new ArrayList<>(0));
                mAdapter.notifyDataSetChanged();

                autoEnforceRefresh();
            }
        }).setTabString(tabStrs)
                .setSelectTextSize(16).setLabelSelectColor(R.color.text_label_orange)
                .setUnSelectTextSize(14).setLabelUnSelectColor(R.color.text_label_gray2)
                .build();
        // The tab at typePosition must exist; TabLayout returns null for an index out of range,
        // and select() on it would throw.
        tabLayout.getTabAt(typePosition).select();
    }

    private void initListView() {
    }

    @Override
    public BaseQuickAdapter getAdapt() {

        // Created on the first call and returned on every later call; its callbacks either send
        // row actions to the presenter or open dialogs.
        if (mAdapter == null) {
            mAdapter = new OrderDropshippingAdapt(new ArrayList<>(), new OrderDropshippingAdapt.Callback() {

                @Override
                public void onDelete(String id) {

                    // The delete request goes to the presenter only after the user confirms.
                    new NormalRemindDialog(OrderDropshippingActivity.this)
                            .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                                @Override
                                public void onConfirmClick() {
                                    mPresenter.deleteOrder(id);
                                }
                            })
                            .initDialog(OrderDropshippingActivity.this.getString(R.string.label_are_you_sure_to_delete_this_bulk_drop_shipping_order))
                            .show();
                }

                @Override
                public void onPay(OrderDropshippingResponse.ResultBean.OrderListBean bean, double budget, String freightPrice, int shipEffectType) {
                    // Starts the pay steps by passing the order, budget, freight and shipping type
                    // to the presenter's tips lookup.
                    mPresenter.getTipsListByType(bean, budget, freightPrice, shipEffectType);
                }

                @Override
                public void onShowPayFailedBeforeDialog() {

                    if (payFailedBeforeDialog == null) {
                        payFailedBeforeDialog = NormalSingleRemindDialog.getInstance(OrderDropshippingActivity.this)
                                .initDialog(getString(R.string.dialog_payment_failed_before));
                    }
                    payFailedBeforeDialog.show();
                }

                @Override
                public void onViewInvoice(OrderDropshippingResponse.ResultBean.OrderListBean bean) {
                    mPresenter.getInvoicePdfOssUrl(bean.getID());
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void showTips(String tipStr, String title, OrderDropshippingResponse.ResultBean.OrderListBean orderListBean, double handleCharge, String shipmentsOrderId, int position) {

        // A new dialog is built on each call; confirming passes the order, charge, shipment id and
        // position on to the inventory check unchanged.
        NormalRemindHTMLDialog htmlDialog = new NormalRemindHTMLDialog(this);
        htmlDialog.initDialog(tipStr)
                .setTileAndContent(title, tipStr)
                .setClickListener(new NormalRemindHTMLDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.cartCheckInventory(orderListBean, handleCharge, shipmentsOrderId, position);
                    }

                }).show();
    }

    @Override
    public void showInvoicePdfOss(String pdfUrl, String pdfName) {
        InvoicePdfViewParams viewData = new InvoicePdfViewParams(pdfName, 463);

        CommonUtils.openPdfView(this, pdfUrl, viewData);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // from stays -1 on every tab except index 4, where it is 13. For example, a row tapped on
        // tab 2 opens the detail screen with typePosition 2 and from -1.
        int from = -1;
        if(typePosition== 4){
            from = 13;
        }
        OrderDropshippingSuborderDetailActivity.startInstance(OrderDropshippingActivity.this, typePosition,
                mAdapter.getItem(position).getID(),from);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////Refresh Data//////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public void getReFreshData() {
        // Each refresh sends the current tab, the start date from getDate and the current search
        // text.
        mPresenter.getRefreshData(typePosition, getDate(), et_search.getText().toString());
    }

    @Override
    public void getLoadMoreData() {
        // Uses the same three filters as the refresh so that later pages match the first.
        mPresenter.getLoadMoreData(typePosition, getDate(), et_search.getText().toString());
    }

    @Override
    public void showRefreshData(List resultList) {
        super.showRefreshData(resultList);
    }

    /////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////Click Events/////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////
    @OnClick(R.id.backView)
    public void onbackp() {
        onBackPressed();
    }

    @OnClick(R.id.btn_day_select)
    public void onBtnDaySelectChanged() {

        // The picker is built only once, but the lines after this block run on every click so it
        // always opens on the current selectedDay.
        if (dayPickerView == null) {
            dayPickerView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    // Choosing the range already in use neither changes the label nor refreshes.
                    if (options1 == selectedDay) {
                        return;
                    }
                    selectedDay = options1;
                    btn_day_select.setText(days[selectedDay]);

                    autoEnforceRefresh();
                }
            });
            dayPickerView.setPicker(Arrays.asList(days));
        }

        dayPickerView.setSelectOptions(selectedDay);
        dayPickerView.show();
    }

    @OnEditorAction(R.id.et_search)
    public boolean onSearch() {
        // Any editor action, not only one specific IME action, forces a refresh with the current
        // text; returning true marks the action as handled.
        autoEnforceRefresh();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(PaySuccEvent event) {
        // Each of these payment-related events forces the list to reload.
        autoEnforceRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OrderPayUseDiscountEvent event) {
        autoEnforceRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OrderPayRemovePackEvent event) {
        autoEnforceRefresh();
    }

    //////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////Assits Methods///////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////
    public String getDate() {

        // Maps selectedDay to the start date: 0 gives today minus 14 days, 1 today minus 30, 2
        // today, and 3 an empty string. Any other index falls through to today. For example,
        // selectedDay 1 formats the current time moved back 30 days through
        // DateUtils.getDateToString.
        Calendar calendar = Calendar.getInstance();
        switch (selectedDay) {
            case 0:
                calendar.add(Calendar.DAY_OF_YEAR, -14);
                break;
            case 1:
                calendar.add(Calendar.DAY_OF_YEAR, -30);
                break;
            case 2:
                break;
            case 3:
                return "";
        }
        return DateUtils.getDateToString(calendar.getTimeInMillis());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showData(OrderDropshippingResponse.ResultBean response) {
        this.response = response;
        // Titles change only when the count block is present; otherwise the tabs keep their
        // previous labels.
        OrderDropshippingResponse.ResultBean.AllOrderCount2Bean orderCountBean = response.getAllOrderCount2();
        if(orderCountBean!=null) {
            // Titles are reloaded from LocalDataUtils rather than appended to the current tabStrs,
            // which already carry earlier counts. The array needs at least five entries, one for
            // each count.
            tabStrs = LocalDataUtils.getOrderDropshippingArray();
            tabStrs[0]+= LocalDataUtils.getTabTitleCountLabel(orderCountBean.getYi());
            tabStrs[1]+= LocalDataUtils.getTabTitleCountLabel(orderCountBean.getEr());
            tabStrs[2]+= LocalDataUtils.getTabTitleCountLabel(orderCountBean.getSan());
            tabStrs[3]+= LocalDataUtils.getTabTitleCountLabel(orderCountBean.getSi());
            tabStrs[4]+= LocalDataUtils.getTabTitleCountLabel(orderCountBean.getWu());
            tabViewHelper.updateTabString(tabStrs);
        }
    }


    @Override
    public void refresh() {
        autoEnforceRefresh();
    }

    @Override
    public void onCheckInventorySucceed(double handleCharge, String shipmentsOrderId, int position) {
        OrderDropshippingPayActivity.startInstance(this, handleCharge, shipmentsOrderId,position);
    }

    @Override
    public void onCheckInventoryFailed(OrderImportCheckInventoryResponse response, OrderDropshippingResponse.ResultBean.OrderListBean orderListBean) {
        // When the result list is as long as getORDERNUMBER() (for example 4 and 4), only a toast
        // is shown. With fewer results (for example 2 of 4), the dialog shows that count and, on
        // confirm, passes the order id and the result list to removeNoinvenOrd.
        if (response.getResult().size() == orderListBean.getORDERNUMBER()) {
            ToastHelper.normalRectBg(getString(R.string.toast_insufficient_inventory));
        } else {
            new NormalRemindDialog(this)
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            mPresenter.removeNoinvenOrd(orderListBean.getID(), response.getResult());
                        }
                    })
                    .initDialog(String.format(getString(R.string.fmt_are_you_sure_to_delete_order_with_no_inventory), response.getResult().size()))
                    .show();
        }
    }

    private void setUpBlockView() {
        //正确性判断，必须有 ID 为 normalContentView 的 View，且其父布局为 ViewGroup
        ViewGroup mNormalView = findViewById(R.id.normalContentView);
        if (mNormalView == null)
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'mNormalView'.");

        if(!(mNormalView.getParent() instanceof ViewGroup)){
            throw new IllegalStateException("mNormalView's ParentView should be a ViewGroup.");
        }
        //在父布局中加入拦截视图，默认隐藏
        ViewGroup parentView  = (ViewGroup) mNormalView.getParent();
        // View.inflate with a parent attaches block_view to that parent after normalContentView,
        // which is why the overlay can then be found by id in the parent.
        View.inflate(this, R.layout.block_view, parentView);

        blockView = parentView.findViewById(R.id.block_group);
        TextView tv_block = mErrorView.findViewById(R.id.tv_block);
        blockView.setVisibility(View.GONE);
        // The empty click listener makes the overlay clickable, so while it is visible it takes
        // the taps meant for the content below.
        blockView.setOnClickListener(v -> {

        });

    }

    @Override
    public void showBlockView(Boolean show) {
        // show is unboxed, so it must not be null. True replaces this screen with
        // OrderBlockActivity; false leaves the screen as it is.
        if (show){
            OrderBlockActivity.startInstance(OrderDropshippingActivity.this);
            finish();
        }
    }
}
