/*
 * Pay-confirmation screen for a bulk dropshipping order: it asks the presenter to check the order
 * and shows one of four results the presenter calls back with. These are a normal price summary
 * (showData), deduction errors (showErrorInfo), out-of-stock orders that must be deleted
 * (showDeleteTopInfo), or low-stock packages that must be removed (showPackageInfo). Each callback
 * stores its result in orderPayCheckResult, which the click handlers later read, so the pay,
 * delete and continue buttons only work after a check has arrived. Paying either goes straight to
 * OrderPayMainActivity or first calls the presenter's deduct, whose success comes back through
 * showDeductSucceed.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderDropPayPackageAdapt;
import com.cj.dropshipping.dataCore.adapter.OrderDropshippingPayAdapt;
import com.cj.dropshipping.dataCore.adapter.OrderDropshippingPayErrorAdapt;
import com.cj.dropshipping.dataCore.adapter.OrderDropshippingPayStokeOutAdapt;
import com.cj.dropshipping.dataCore.bean.events.OrderPayRemovePackEvent;
import com.cj.dropshipping.dataCore.bean.events.OrderPayUseDiscountEvent;
import com.cj.dropshipping.dataCore.bean.events.PaySuccEvent;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingPayCheckResponse;
import com.cj.dropshipping.dataCore.bean.pojo.pay.OrderPayInfo;
import com.cj.dropshipping.general.activity.payment.OrderPayMainActivity;
import com.cj.dropshipping.general.dialog.NormalSingleHighlightRemindDialog;
import com.cj.dropshipping.general.mvp.contract.order.dropshipping.OrderDropshippingPayContract;
import com.cj.dropshipping.general.mvp.presenter.order.dropshiping.OrderDropshippingPayAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalSingleRemindDialog;
import moudle.cj.common.utils.MathUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDropshippingPayActivity extends BaseWithErrorViewActivity<OrderDropshippingPayAppPresenter> implements
        OrderDropshippingPayContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.packageViewList)
    RecyclerView packageViewList;
    /**
     * money is the order total before deduction or service fee and id is the bulk order number,
     * both read from the Intent and sent with every check request.
     */
    private double money;
    private String id;
    @BindView(R.id.content)
    RelativeLayout content;
    /**
     * Last check result from any presenter callback; null until the first one arrives, and
     * onPayClick returns early while it is null.
     */
    OrderDropshippingPayCheckResponse.ResultBean orderPayCheckResult;

    @BindView(R.id.hintView)
    LinearLayout hintView;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.cv_pay)
    CardView cv_pay;
    @BindView(R.id.enterView)
    TextView enterView;

    @BindView(R.id.tv_confirm_grand_total)
    TextView tv_confirm_grand_total;

    /**
     * These views sit in the header layout, which is inflated once and reattached to whichever
     * adapter the latest callback builds.
     */
    TextView tv_header_confirm_deductible_amount,
            tv_header_confirm_service_fee, tv_header_confirm_total_price,
            tv_header_confirm_grand_total,
            tv_header_order_quantity;
    TextView tv_hint,tv_cj_order_no;
    private int orderQuantity;
    ViewGroup ll_ordernum, tl_amount;
    View header;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        money = getIntent().getDoubleExtra("money", 0d);
        id = getIntent().getStringExtra("id");
        orderQuantity = getIntent().getIntExtra("orderQuantity",0);
        initView();
        reload();
        // The handler below is sticky, so on registration it also receives any PaySuccEvent that
        // was posted sticky earlier and closes the screen at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with the call in initEventAndData, this re-runs the check every time the screen
        // comes to the foreground, including right after it opens, so every callback below may run
        // more than once.
        reload();
    }

    @Override
    public void reload() {
        mPresenter.getData(money, id);
    }

    private void initView() {
        setTitle(R.string.title_pay);
        // Inflated with a null parent so it can be handed to an adapter as its header view.
        header = getLayoutInflater().inflate(R.layout.header_activity_order_dropshipping_pay, null);
        tv_hint = header.findViewById(R.id.tv_hint);
        ll_ordernum = header.findViewById(R.id.ll_ordernum);
        tl_amount = header.findViewById(R.id.tl_amount);
        tv_cj_order_no = header.findViewById(R.id.tv_cj_order_no);
        tv_cj_order_no.setText(id);
        tv_header_order_quantity = header.findViewById(R.id.tv_header_order_quantity);
        tv_header_confirm_deductible_amount = header.findViewById(R.id.tv_header_confirm_deductible_amount);
        tv_header_confirm_service_fee = header.findViewById(R.id.tv_header_confirm_service_fee);
        tv_header_confirm_total_price = header.findViewById(R.id.tv_header_confirm_total_price);
        tv_header_confirm_grand_total = header.findViewById(R.id.tv_header_confirm_grand_total);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        packageViewList.setLayoutManager(new LinearLayoutManager(this));

        // The skip label stays hidden until showData finds a deduction without a service charge.
        enterView.setText(getString(R.string.label_skip));
    }


    @OnClick(R.id.btn_delete)
    public void onDeleteClick() {
        // Joins the out-of-stock order ids with a comma after each one; ids [A1, B2] produce
        // "A1,B2,".
        StringBuilder sb = new StringBuilder();
        for(String orderId:orderPayCheckResult.getStockoutOrderId()){
            sb.append(orderId);
            sb.append(',');
        }
        mPresenter.cleanOrder(id, sb.toString());
    }

    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        // Sends the same low-stock package list that showPackageInfo displayed; success arrives in
        // showRemoveSucceed.
        mPresenter.removePack(orderPayCheckResult.getLowStocksPackList());
    }

    /**
     * 判断订单是抵扣库存还是服务费
     */
    private boolean isDiscountOrder(OrderDropshippingPayCheckResponse.ResultBean orderPayCheckResult){
        if(orderPayCheckResult!=null){
            // A non-zero deduction price means warehouse stock can be used against this order.
            return (orderPayCheckResult.getDikouPrice()!=0);
        }
        return false;
    }

    @OnClick(R.id.btn_pay)
    public void onPayClick() {
        if(orderPayCheckResult==null){
            return;
        }
        // 不抵扣
        if(!isDiscountOrder(orderPayCheckResult)){
            gotoPay(false);
        }else{ //抵扣情况
            if(orderPayCheckResult.isServer()){ //服务费用悬搬
                gotoPay(false);
            }else { //抵扣 不付服务费
                // Amount sent is money minus deduction plus service fee, rounded to cents with
                // Math.round. For money 10.0, deduction 4.5 and fee 1.234, the total is 6.734,
                // then 673.4, rounded to 673, giving 6.73.
                mPresenter.deduct( id, (Math.round((money - orderPayCheckResult.getDikouPrice() + orderPayCheckResult.getServerPrice() )*100))/100D);
            }
        }

    }

    @OnClick(R.id.enterView)
    public void onSkipDiscount(){
        // 判断当时订单是否抵扣的
        if(orderPayCheckResult!=null&&isDiscountOrder(orderPayCheckResult)){
            if(!orderPayCheckResult.isServer()){
                gotoPay(false);
            }
        }
    }



    private void gotoPay(boolean isUseDiscount){
        OrderPayInfo orderPayInfo;
        if(isUseDiscount){
            // Sums the deducted item counts from the successful log entries. An entry that throws
            // is logged and skipped, so the remaining entries still count.
            int totalDeductionNum = 0;
            if (null != orderPayCheckResult.getSuccessLogInfo()){
                for (OrderDropshippingPayCheckResponse.ResultBean.LogInfoBean logInfoBean : orderPayCheckResult.getSuccessLogInfo()){
                    try {
                        totalDeductionNum += logInfoBean.getTotalDeductionNum();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            orderPayInfo = new OrderPayInfo(id, money,orderQuantity,
                    money,
                    totalDeductionNum,
                    orderPayCheckResult.getDikouPrice(),
                    orderPayCheckResult.getServerPrice(),
                    orderPayCheckResult.getPostage(),
                    MathUtils.add(MathUtils.subtract(money,orderPayCheckResult.getDikouPrice())
                            ,orderPayCheckResult.getServerPrice()));
        }else{
            // Without a deduction the deduction count and amount are zero, and the payable amount
            // is money plus the service fee.
            orderPayInfo = new OrderPayInfo(id, money,orderQuantity,
                    money,
                    0,
                    0.0,
                    orderPayCheckResult.getServerPrice(),
                    orderPayCheckResult.getPostage(),
                    MathUtils.add(MathUtils.subtract(money,0.0)
                            ,orderPayCheckResult.getServerPrice()));
        }
        // The pay screen takes over, so this one closes and is not returned to.
        OrderPayMainActivity.startInstanceActivity(this, orderPayInfo);
        finish();
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_dropshipping_pay;
    }

    @Override
    public void showData(OrderDropshippingPayCheckResponse.ResultBean result) {
        orderPayCheckResult = result;
        // Every callback sets its own visibility for the shared views, so this one resets them
        // first rather than relying on what an earlier callback left.
        enterView.setVisibility(View.GONE);
        // 抵扣且非服务费情况下展示跳过按钮
        if(orderPayCheckResult!=null&&isDiscountOrder(orderPayCheckResult)&&!orderPayCheckResult.isServer()){
                enterView.setVisibility(View.VISIBLE);
        }
        tv_hint.setVisibility(View.GONE);
        btn_delete.setVisibility(View.GONE);
        cv_pay.setVisibility(View.VISIBLE);
        tl_amount.setVisibility(View.VISIBLE);
        ll_ordernum.setVisibility(View.VISIBLE);
        // A view can have only one parent, and a repeated check would otherwise find the header
        // still attached to the previous adapter's list.
        if (header.getParent() != null) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        tv_header_order_quantity.setText(String.valueOf(orderQuantity));
        tv_header_confirm_deductible_amount.setText("-" + getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(result.getDikouPrice())));
        tv_header_confirm_service_fee.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(result.getServerPrice())));
        tv_header_confirm_total_price.setText(getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(money)));
        // Each double is turned into BigDecimal through its decimal string so the sum avoids
        // binary rounding; money 12.5, deduction 3.0 and fee 0.999 give 10.499, which FLOOR cuts
        // to 10.49.
        BigDecimal bigDecimalGrandTotal = new BigDecimal(Double.toString(money))
                .subtract(new BigDecimal(Double.toString(result.getDikouPrice())))
                .add(new BigDecimal(Double.toString(result.getServerPrice())));
        tv_header_confirm_grand_total.setText(getString(R.string.money_how, bigDecimalGrandTotal.setScale(2, RoundingMode.FLOOR).toString()));
        tv_confirm_grand_total.setText(getString(R.string.money_how, bigDecimalGrandTotal.setScale(2, RoundingMode.FLOOR).toString()));

        // Header and success logs share one list, so the summary scrolls together with the
        // deducted items.
        OrderDropshippingPayAdapt adapter = new OrderDropshippingPayAdapt(result.getSuccessLogInfo());
        adapter.setHeaderView(header);
        recyclerView.setAdapter(adapter);

        // The hint shows only when the payable total is non-zero, money is non-zero and the total
        // differs from money, which means the deduction and the fee do not cancel out. For money
        // 10, deduction 4 and fee 1, the total is 7, so the hint shows.
        if (money - result.getDikouPrice() + result.getServerPrice() != 0d && 0d != money && money != money - result.getDikouPrice() + result.getServerPrice()) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText(getString(R.string.label_we_found_you_have_storks_in_our_warehouse_please_check_detail_below_do_you_want_to_deduct_the_inventory_and_without_paying_product_price_for_this_order_or_ship_without_deduction));
        }

    }

    /**
     * 扣库存相关错误信息
     */
    @Override
    public void showErrorInfo(OrderDropshippingPayCheckResponse.ResultBean result) {
        orderPayCheckResult = result;
        if (header.getParent() != null) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        tv_hint.setVisibility(View.VISIBLE);
        btn_delete.setVisibility(View.GONE);
        // Paying is hidden here because the order cannot go ahead until the deduction errors are
        // resolved.
        cv_pay.setVisibility(View.GONE);
        tl_amount.setVisibility(View.GONE);
        ll_ordernum.setVisibility(View.GONE);
        tv_hint.setText(getString(R.string.label_you_cannot_place_this_order_because_the_service_products_above_cannot_be_totally_deducted));
        OrderDropshippingPayErrorAdapt adapter = new OrderDropshippingPayErrorAdapt(result.getErrorLogInfo());
        adapter.setHeaderView(header);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showRemovePackFailed() {

    }

    @Override
    public void showDeleteTopInfo(OrderDropshippingPayCheckResponse.ResultBean result) {
        orderPayCheckResult = result;
        if (header.getParent() != null) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        tv_hint.setVisibility(View.VISIBLE);
        btn_delete.setVisibility(View.VISIBLE);
        cv_pay.setVisibility(View.GONE);
        tl_amount.setVisibility(View.GONE);
        ll_ordernum.setVisibility(View.VISIBLE);
        tv_hint.setText(getString(R.string.label_the_order_above_cannot_be_shipped_with_ups_plus));
        // Collects the log entries of each out-of-stock order id and skips ids with no entry in
        // the map, so the list only shows the orders that the delete button will send.
        List<OrderDropshippingPayCheckResponse.ResultBean.AllOrderLogMapBean> showLogInfoBeans = new ArrayList<>();
        for (String id : result.getStockoutOrderId()) {
            if (result.getAllOrderLogMap().get(id) != null)
                showLogInfoBeans.addAll(result.getAllOrderLogMap().get(id));
        }
        OrderDropshippingPayStokeOutAdapt adapter = new OrderDropshippingPayStokeOutAdapt(showLogInfoBeans);
        adapter.setHeaderView(header);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showPackageInfo(OrderDropshippingPayCheckResponse.ResultBean result) {
        orderPayCheckResult = result;
        // Acts only when there are low-stock packages; otherwise the screen keeps whatever an
        // earlier callback showed.
        if(result!=null&&!CommonUtils.listIsEmpty(result.getLowStocksPackList())) {
            packageViewList.setVisibility(View.VISIBLE);
            btn_continue.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            View header2 = getLayoutInflater().inflate(R.layout.header_activity_order_dropshipping_pay_package, null);
            TextView bulkOrderId = header2.findViewById(R.id.bulkOrderId);
            bulkOrderId.setText(id);
            OrderDropPayPackageAdapt adapter = new OrderDropPayPackageAdapt(result.getLowStocksPackList());
            adapter.setHeaderView(header2);
            packageViewList.setAdapter(adapter);
            // Replaces the main content and pay card with the package list, so the only action
            // left is continue, which removes these packages.
            content.setVisibility(View.GONE);
            cv_pay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showClearOrderFailed() {
        NormalSingleRemindDialog normalSingleRemindDialog = new NormalSingleRemindDialog(this).setClickListener(new NormalSingleRemindDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
        // The message depends on whether the map of order logs has as many entries as there are
        // out-of-stock order ids; equal sizes choose the text saying all items were taken, and any
        // other case the text saying some were.
        if (orderPayCheckResult.getAllOrderLogMap() != null && orderPayCheckResult.getStockoutOrderId() != null && orderPayCheckResult.getAllOrderLogMap().size() == orderPayCheckResult.getStockoutOrderId().size())
            normalSingleRemindDialog.initDialog(getString(R.string.label_all_the_item_of_this_order_in_the_us_warehouse_have_been_employed_by_other_users));
        else
            normalSingleRemindDialog.initDialog(getString(R.string.label_some_items_of_this_order_in_the_us_warehouse_have_been_employed_by_other_users));
        normalSingleRemindDialog.show();
    }

    @Override
    public void showRemoveSucceed() {
        // Posted sticky so a screen that registers for OrderPayRemovePackEvent after this one
        // closes still receives it.
        EventBus.getDefault().postSticky(new OrderPayRemovePackEvent());
        finish();
    }

    @Override
    public void showCode500Failed() {
        new NormalSingleHighlightRemindDialog(this).setClickListener(new NormalSingleRemindDialog.OnDialogClickLisener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        }).initDialog(getString(R.string.toast_order_pay_code_500_hint)).show();
    }

    @Override
    public void getDataFailed() {
        // Failure posts the same PaySuccEvent used for a completed payment, so other registered
        // subscribers, including this class's own handler, close as well.
        EventBus.getDefault().post(new PaySuccEvent());
        finish();
    }

    /**
     * 抵扣成功 进入支付页面 计算和跳转
     */
    @Override
    public void showDeductSucceed(String orderNumber, double afterDiscountAmount) {
        // The pay screen is built from the stored check result with the deduction applied; the
        // amount returned by the presenter is not used.
        gotoPay(true);
        EventBus.getDefault().postSticky(new OrderPayUseDiscountEvent());
    }


    /**
     * Closes this screen whenever a payment-success event arrives on the main thread, also one
     * posted sticky before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(PaySuccEvent paySuccEvent) {
        finish();
    }

    /**
     * money and orderQuantity are optional for the receiver, which falls back to 0 for both; id is
     * shown as the order number and sent with every request.
     */
    public static void startInstance(Activity activity, double money, String id,int orderQuantity) {
        activity.startActivity(new Intent(activity, OrderDropshippingPayActivity.class)
                .putExtra("money", money)
                .putExtra("orderQuantity", orderQuantity)
                .putExtra("id", id));
    }
}
