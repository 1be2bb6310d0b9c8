/*
 * Lists undelivered orders under five status tabs and lets the user tick orders to act on them.
 * Ticked orders pending reshipment are sent to the presenter for payment info; ticked orders
 * awaiting pickup are sent as a pickup notice. The selected tab label in minePickType sets the
 * adapter mode and the bottom action bar. The same label, with the last search text, goes into
 * every refresh and load-more request. Sticky EventBus events either swap in an edited order or
 * jump to the Paid tab after payment. A successful pickup notice jumps to the Processed tab.
 */
package com.cj.dropshipping.general.activity.order.deliver;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.UndeliverOrderProductAdapter;
import com.cj.dropshipping.dataCore.bean.events.OrderShippingEditAddressEvent;
import com.cj.dropshipping.dataCore.bean.events.PaySuccEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.BuildOrderPayInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.UndeliverOrderInfoBean;
import com.cj.dropshipping.general.activity.payment.OrderPayMainActivity;
import com.cj.dropshipping.general.helper.ClearEditTextHelper;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.order.deliver.UndeliverContract;
import com.cj.dropshipping.general.mvp.presenter.order.deliver.UndeliverOrderProductAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UndeliverOrderProductActivity extends BaseRefreshActivity<UndeliverOrderProductAppPresenter> implements UndeliverContract.View {

    /**
     * These tab labels are also the status keys passed to the presenter, so editing a label's text
     * changes the value sent with each request.
     */
    public static final String UNDELIVER_TYPE_PENDING_RESHIPMENT = "Pending Reshipment";
    /**
     * Defaults to the pending reshipment tab. It becomes the self-pickup key when the launch extra
     * is true, and each tab selection overwrites it.
     */
    private String minePickType = UNDELIVER_TYPE_PENDING_RESHIPMENT;

    public static final String UNDELIVER_TYPE_PAID = "Paid";

    public static final String UNDELIVER_TYPE_AWAITING_SELF_PICKUP = "Awaiting Self Pickup";

    public static final String UNDELIVER_TYPE_PROCESSED = "Processed";

    public static final String UNDELIVER_TYPE_EXPIRED = "Expired";

    /**
     * Holds the last submitted search text. It stays null until the first search and is sent with
     * every refresh and load-more.
     */
    private String inputSearchContent;

    /**
     * Array order must match tab positions, because other code jumps to tabs by index: 1 is Paid,
     * 2 is Awaiting Self Pickup and 3 is Processed. Reordering the array breaks those jumps.
     */
    private final String[] TAB_ARRAY = {UNDELIVER_TYPE_PENDING_RESHIPMENT, UNDELIVER_TYPE_PAID, UNDELIVER_TYPE_AWAITING_SELF_PICKUP, UNDELIVER_TYPE_PROCESSED, UNDELIVER_TYPE_EXPIRED};

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.searchInputView)
    EditText searchInputView;

    @BindView(R.id.clearTextImageView)
    ImageView clearTextImageView;

    @BindView(R.id.totalAmountView)
    TextView totalAmountView;

    @BindView(R.id.emptyImageView)
    ImageView emptyImageView;

    @BindView(R.id.bottomOperateLayout)
    FrameLayout bottomOperateLayout;

    @BindView(R.id.amountLayoutView)
    TextView amountLayoutView;

    @BindView(R.id.onDellView)
    TextView onDellView;

    @BindView(R.id.selectAllImageView)
    ImageView selectAllImageView;

    private UndeliverOrderProductAdapter undeliverOrderProductAdapter;

    private ClearEditTextHelper clearEditTextHelper;

    private TabViewHelper tabViewHelper;

    /**
     * Passing true for bMyPending opens the screen directly on the Awaiting Self Pickup tab.
     */
    public static void startActivityInstance(Activity activity, boolean bMyPending) {
        activity.startActivity(new Intent(activity, UndeliverOrderProductActivity.class).putExtra(START_ACTIVITY_INTENT, bMyPending));
    }

    @Override
    protected int getLayoutId() {
        // The transparent status bar is applied here, as a side effect of returning the layout id.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_undeliver_order;
    }

    @Override
    public BaseQuickAdapter getAdapt() {

        // The adapter is kept in a field because selection, totals, events and actions all read
        // its rows. It starts empty and is filled by the refresh.
        undeliverOrderProductAdapter = new UndeliverOrderProductAdapter(new ArrayList<>());

        return undeliverOrderProductAdapter;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Pairs with the unregister call in onDestroy. Both subscribers are sticky, so an event
        // posted before this point is still delivered once registration happens.
        EventBus.getDefault().register(this);

        emptyImageView.setImageResource(R.mipmap.ic_undeliver_order_empty_view);

        clearEditTextHelper = ClearEditTextHelper.getInstance(searchInputView, clearTextImageView).init();


        boolean bMine = getIntent().getBooleanExtra(START_ACTIVITY_INTENT, false);
        if (bMine) {
            minePickType = UNDELIVER_TYPE_AWAITING_SELF_PICKUP;
        }

        // Clearing the search box runs onSearch again, so the emptied text becomes the filter and
        // the list reloads.
        clearEditTextHelper.setOnClearInputContentListener(this::onSearch);

        setTitle(getString(R.string.title_undelivered_orders));

        tabViewHelper = TabViewHelper.getInstance(tabLayout)
                .setTabString(TAB_ARRAY)
                .setSelectTextSize(16)
                .setLabelSelectColor(R.color.text_label_orange)
                .setUnSelectTextSize(14)
                .setLabelUnSelectColor(R.color.text_label_gray2)
                .setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
                    @Override
                    public void onSelectItem(int position) {
                        // The position is checked against the array before indexing, so a tab
                        // outside TAB_ARRAY is ignored.
                        if (position < TAB_ARRAY.length) {
                            minePickType = TAB_ARRAY[position];
                            // Adapter mode and bottom bar are updated before the forced refresh,
                            // so the reloaded rows match the new status.
                            undeliverOrderProductAdapter.setOrderType(minePickType);
                            changeBottomOperateLayout();
                            autoEnforceRefresh();
                        }
                    }
                });
        tabViewHelper.build();

        if (bMine) {
            // Moves to the pickup tab without calling the listener. The minePickType, adapter and
            // bottom bar are set directly below, and autoRefresh loads the data.
            tabViewHelper.scrollToPositionWithNoListener(2);
        }


        // The tab listener has not run for the starting tab, so its mode and bottom bar are
        // applied here by hand.
        undeliverOrderProductAdapter.setOrderType(minePickType);
        changeBottomOperateLayout();

        undeliverOrderProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the row count before getItem, so a stale
                // position opens nothing.
                if (undeliverOrderProductAdapter != null && position < undeliverOrderProductAdapter.getData().size()) {
                    UndeliverOrderInfoBean.ResultBean.RowsBean item = undeliverOrderProductAdapter.getItem(position);
                    UndeliverOrderDetailActivity.startActivityInstance(UndeliverOrderProductActivity.this, item);
                }
            }
        });

        undeliverOrderProductAdapter.setOnCheckChangeStatusListener(new UndeliverOrderProductAdapter.OnCheckChangeStatusListener() {
            @Override
            public void onStatusChange() {

                // Runs on every checkbox change. It refreshes the select-all icon, then adds up
                // the fee of each ticked row. For example, rows with fees 12.5, 7.25 and 3 where
                // only the first and last are ticked give 15.5. The sum is formatted with
                // MathUtils.formatString2DotMoneyByFloorMode and placed into money_how.
                setStatusSelectView();

                if (undeliverOrderProductAdapter != null) {
                    double total = 0;
                    List<UndeliverOrderInfoBean.ResultBean.RowsBean> data = undeliverOrderProductAdapter.getData();
                    for (UndeliverOrderInfoBean.ResultBean.RowsBean dataPojo : data) {
                        if (dataPojo.isbMineSelect()) {
                            total += dataPojo.getFee();
                        }
                    }
                    if (totalAmountView != null) {
                        totalAmountView.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(total)));
                    }
                }
            }
        });

        autoRefresh();

    }

    @Override
    protected void autoEnforceRefresh() {
        // The shown total is reset to $0.00 before each forced reload, because the selection it
        // summed belongs to the rows being replaced.
        setNoneTextLabel(totalAmountView, "$0.00");
        super.autoEnforceRefresh();
    }

    /**
     * The bar shows only for the two tabs that can act. Pending shows the total and the pay label;
     * awaiting hides the amount and shows the pickup-notice label. Paid, Processed and Expired
     * hide the bar.
     */
    private void changeBottomOperateLayout() {
        if (bPendingOrder() || bAwaitingOrder()) {
            bottomOperateLayout.setVisibility(View.VISIBLE);

            if (bPendingOrder()) {
                totalAmountView.setVisibility(View.VISIBLE);
                amountLayoutView.setVisibility(View.VISIBLE);
                onDellView.setText(getString(R.string.label_pay));
            } else if (bAwaitingOrder()) {
                totalAmountView.setVisibility(View.GONE);
                amountLayoutView.setVisibility(View.GONE);
                onDellView.setText(getString(R.string.label_self_pickup_notified));
            }

        } else {
            bottomOperateLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Finds each row whose id matches the edited order and replaces it at the same index, so list
     * order is kept. The sticky event is then removed so it is not delivered again on a later
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(OrderShippingEditAddressEvent event) {
        if (event != null && event.getOrderBean() != null) {

            if (undeliverOrderProductAdapter != null) {
                for (int i = 0; i < undeliverOrderProductAdapter.getData().size(); i++) {
                    if (TextUtils.equals(undeliverOrderProductAdapter.getItem(i).getId(), event.getOrderBean().getId())) {
                        undeliverOrderProductAdapter.remove(i);
                        undeliverOrderProductAdapter.addData(i, event.getOrderBean());
                    }
                }
            }

            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccEvent event) {
        if (tabViewHelper != null) {
            // After a payment, the Paid tab (index 1) is selected.
            tabViewHelper.scrollToPosition(1);
        }
    }


    private void setStatusSelectView() {
        // An empty list counts as all selected, so with no rows the ticked icon is shown.
        if (bItemSelectAll()) {
            selectAllImageView.setImageResource(R.mipmap.ic_check_box_select);
        } else {
            selectAllImageView.setImageResource(R.mipmap.ic_check_box_un_select);
        }
    }


    @OnEditorAction(R.id.searchInputView)
    public boolean onSearch() {
        inputSearchContent = clearEditTextHelper.getStringLabel();
        autoEnforceRefresh();
        CommonUtils.hideInput(searchInputView);
        return true;
    }

    /**
     * Collects the ids of ticked rows and tracks whether each of them has a complete address. If
     * nothing is ticked, it warns and stops. On the pending tab it sends the ids for payment info;
     * on the awaiting tab it sends them as a pickup notice. Other tabs hide the button.
     */
    @OnClick(R.id.onDellView)
    public void onDell() {

        List<String> stringArrayList = new ArrayList<>();

        boolean bAddressIsComplete = true;

        if (undeliverOrderProductAdapter != null) {
            for (UndeliverOrderInfoBean.ResultBean.RowsBean item : undeliverOrderProductAdapter.getData()) {
                if (item.isbMineSelect()) {

                    //当前地址不完整
                    boolean bIsComplete = undeliverOrderProductAdapter.checkItemAddressComplete(item);
                    // A single ticked row with an incomplete address is enough to block payment
                    // for all of them.
                    if (!bIsComplete) {
                        bAddressIsComplete = false;
                    }
                    stringArrayList.add(item.getId());
                }
            }
        }

        if (stringArrayList.size() == 0) {
            ToastHelper.warningWithicon(getString(R.string.toast_please_select_the_product));
            return;
        }

        if (bPendingOrder()) {
            if (!bAddressIsComplete) {
                ToastHelper.warningWithicon(getString(R.string.toast_please_enter_the_shipping_address));
                return;
            }
            mPresenter.getPayOrderInfo(stringArrayList);
        } else if (bAwaitingOrder()) {
            mPresenter.notifyTakePacket(stringArrayList);
        }
    }

    @Override
    public void showOrderPayInfoView(BuildOrderPayInfoPojo.ResultBean payInfo) {
        // No pay screen opens when payInfo is null or its paymentId is empty. The same fee is used
        // as both the actual and the total amount.
        if (payInfo != null && !TextUtils.isEmpty(payInfo.getPaymentId())) {
            OrderPayInfo orderPayInfo = new OrderPayInfo();
            orderPayInfo.setOrderNo(payInfo.getPaymentId());
            orderPayInfo.setActual(payInfo.getFee());
            orderPayInfo.setTotal(payInfo.getFee());
            orderPayInfo.setOrderType("ORDER_PAY_TYPE_UNDELIVER");
            OrderPayMainActivity.startInstanceActivity(this, orderPayInfo);
        }
    }

    @Override
    public void showNotifyOrderSucceedView() {
        // A successful pickup notice moves to the Processed tab (index 3).
        tabViewHelper.scrollToPosition(3);
    }

    /**
     * Works as a toggle. If every row is ticked, all are cleared; otherwise all are ticked. For
     * example, with 2 of 3 ticked, all 3 end up ticked. With no rows, nothing changes.
     */
    @OnClick({R.id.selectAllImageView, R.id.selectAllLabelView})
    public void onSelectAll() {
        if (undeliverOrderProductAdapter != null) {
            undeliverOrderProductAdapter.getData();

            boolean bItemAllSelect = bItemSelectAll();

            for (UndeliverOrderInfoBean.ResultBean.RowsBean dataPojo : undeliverOrderProductAdapter.getData()) {
                if (bItemAllSelect) {
                    dataPojo.setbMineSelect(false);
                } else {
                    dataPojo.setbMineSelect(true);
                }
            }

            // A full redraw is needed because the select flags were changed directly on the row
            // objects.
            undeliverOrderProductAdapter.notifyDataSetChanged();
        }
    }

    private boolean bPendingOrder() {
        return TextUtils.equals(minePickType, UNDELIVER_TYPE_PENDING_RESHIPMENT);
    }

    private boolean bAwaitingOrder() {
        return TextUtils.equals(minePickType, UNDELIVER_TYPE_AWAITING_SELF_PICKUP);
    }

    /**
     * Returns true when the adapter is null or has no rows, and false as soon as any one row is
     * unticked.
     */
    private boolean bItemSelectAll() {
        boolean bItemAllSelect = true;
        if (undeliverOrderProductAdapter != null) {
            for (UndeliverOrderInfoBean.ResultBean.RowsBean dataPojo : undeliverOrderProductAdapter.getData()) {
                if (!dataPojo.isbMineSelect()) {
                    bItemAllSelect = false;
                }
            }
        }

        return bItemAllSelect;
    }

    @Override
    protected void getReFreshData() {
        // Refresh and load-more both send the current tab key and search text. A tab change must
        // therefore update minePickType before loading.
        mPresenter.getReFreshData(minePickType, inputSearchContent);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(minePickType, inputSearchContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops EventBus from holding this destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
    }
}
