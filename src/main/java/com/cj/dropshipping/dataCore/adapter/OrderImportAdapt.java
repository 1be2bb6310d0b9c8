/*
 * Binds imported orders into list rows, each wrapping a response order in a DataBean that also
 * carries a selection flag. setCheckable switches a selection mode: it clears the flags, rebinds,
 * and slides the visible rows right by 39dp, while convert gives the same offset to rows bound
 * later. Each checkbox toggle writes into its bean and runs the callback given to the constructor.
 * The type value decides what a row shows: type 0 adds warning icons for missing address or
 * shipping method, and types 2 and 3 hide the CJ price and mark products without a CJ id. Static
 * helpers run the same checks or open reminder dialogs that lead to the detail screen.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderImportQueryOrderResponse;
import com.cj.dropshipping.general.activity.order.impt.OrderImportActivity;
import com.cj.dropshipping.general.activity.order.impt.OrderImportDetailActivity;
import com.cj.dropshipping.general.activity.order.impt.OrderImportProductListActivity;
import com.cj.dropshipping.general.dialog.NormalSingleHighlightRemindDialog;
import com.cj.dropshipping.general.dialog.OrderImportRemindDialog;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.ui.dialog.NormalSingleRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.MathUtils;

public class OrderImportAdapt extends BaseQuickAdapter<OrderImportAdapt.DataBean, BaseViewHolder> {

    /**
     * Read by convert to choose the row offset and whether the checkbox gets a listener.
     */
    private boolean checkable = false;
    /**
     * Run after every user toggle of a row checkbox; null is allowed and skipped.
     */
    Runnable checkChangeCallback;

    public OrderImportAdapt(List<DataBean> datas, Runnable checkChangeCallback) {
        super(R.layout.recycler_item_order_import, datas);
        this.checkChangeCallback = checkChangeCallback;
    }

    /**
     * Returns early when the mode is unchanged, so a repeated call does not wipe the selection.
     * notifyDataSetChanged only schedules the rebind, which runs on a later layout pass, so the
     * checkboxes show the flags cleared below.
     */
    public void setCheckable(boolean checkable) {
        if (this.checkable == checkable) return;
        this.checkable = checkable;
        notifyDataSetChanged();
        if (checkable) {
            for (DataBean bean : getData()) {
                bean.checked = false;
            }
            // Only the rows attached right now are animated; rows bound later get the offset in
            // convert.
            for (int i = 0; i < getRecyclerView().getChildCount(); i++) {
                getRecyclerView().getChildAt(i).animate().translationX(DpPxUtils.dip2px(mContext, 39)).start();
            }
        } else {
            for (int i = 0; i < getRecyclerView().getChildCount(); i++) {
                getRecyclerView().getChildAt(i).animate().translationX(DpPxUtils.dip2px(mContext, 0)).start();
            }
        }
    }

    /**
     * Sets every flag whether or not selection mode is on. During the rebind, convert detaches
     * each listener before setChecked, so the callback does not run here and the caller must
     * refresh anything that depends on it.
     */
    public void setAllChecked(boolean checked) {
        for (DataBean bean : getData()) {
            bean.checked = checked;
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list in adapter order; it is empty when nothing is checked.
     */
    public List<DataBean> getCheckedList() {
        List<DataBean> list = new ArrayList<>();
        for (DataBean dataBean : getData()) {
            if (dataBean.checked) {
                list.add(dataBean);
            }
        }
        return list;
    }

    /**
     * Values 0, 2 and 3 get special handling in convert; any other value shows the CJ price and no
     * markers. It is also passed on to the product list and detail screens.
     */
    int type = 0;

    /**
     * Rebinds every row so the columns and markers follow the new type.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        helper.setText(R.id.tv_order_no, String.format("%s", item.data.getOrder().getID()));
        helper.setText(R.id.tv_date, item.data.getOrder().getDate());
        helper.setText(R.id.tv_store_price, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(item.data.getOrder().getSHOPIFYAMOUNT())));
        // The CJ price is the order amount plus postage, e.g. 10.00 and 2.50 show as 12.50.
        helper.setText(R.id.tv_cj_price, mContext.getString(R.string.money_how, MathUtils.formatString2DotMoneyByFloorMode(MathUtils.add(item.data.getOrder().getORDER_AMOUNT(), item.data.getOrder().getPOSTAGE()))));
        helper.setText(R.id.tv_quantity, String.valueOf(item.data.getOrder().getORDER_QUANTITY()));
        // setGone hides the CJ price row when the type is 2 or 3 and shows it for every other
        // type.
        helper.setGone(R.id.tr_cj_price, type != 2 &&type!=3);
        // Newly bound and rebound rows take the offset of the current mode.
        helper.itemView.setTranslationX(DpPxUtils.dip2px(mContext, checkable ? 39 : 0));

        if (checkable) {
            // Detach the listener of a recycled row before restoring the state so it does not touch the previous item
            ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
            ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.checked);
            ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // item is the bean captured at bind time, so the toggle lands on the order
                    // this row showed when it was bound.
                    if (isChecked) {
                        item.checked = true;
                    } else {
                        item.checked = false;
                    }
                    if (checkChangeCallback != null) {
                        checkChangeCallback.run();
                    }
                }
            });
        } else {
            ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        }

        // A new horizontal layout manager is set on every bind.
        RecyclerView rv_img = helper.getView(R.id.rv_img);
        rv_img.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (item.data.getProduct() != null && item.data.getProduct().size() > 0) {
            // Shows at most the first four products: with 6 products, subList(0, 4) keeps indices
            // 0 to 3, and with 3 products it keeps all of them.
            OrderImportMainProductAdapt productAdapt = new OrderImportMainProductAdapt(item.data, item.data.getProduct().subList(0, item.data.getProduct().size() <= 4 ? item.data.getProduct().size() : 4));
            rv_img.setAdapter(productAdapt);
            // Opens the full product list with a request code, so the result returns to the
            // hosting screen; mContext is cast to Activity and must be one.
            helper.getView(R.id.ll_product_list).setOnClickListener(v -> {
                OrderImportProductListActivity.startInstance(
                        (Activity) mContext,
                        OrderImportActivity.REQUEST_CODE_PRODUCT_LIST,
                        item.data,type);
            });
            // Turns a tap on the image strip into a click on the product area only when the strip
            // is idle, so ending a swipe does not open the list; returning false lets the
            // RecyclerView keep handling scrolls.
            rv_img.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP && rv_img.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    helper.getView(R.id.ll_product_list).performClick();
                }
                return false;
            });
        } else {
            // Clears the handler and adapter so a recycled row shows no images from the previous
            // order and its product area opens nothing.
            helper.getView(R.id.ll_product_list).setOnClickListener(null);
            rv_img.setOnClickListener(null);
            rv_img.setAdapter(null);
        }

        ViewGroup ll_ic_status_container = helper.getView(R.id.layout_ic_status_container);
        // Icons are rebuilt on every bind, so a recycled row does not pile up icons from earlier
        // orders.
        ll_ic_status_container.removeAllViews();

        // Resets the order number to the normal color; the error color is applied below only when
        // a check fails.
        helper.setTextColor(R.id.tv_order_no, mContext.getResources().getColor(R.color.text_label_black));

        // Warnings appear only for type 0. Both checks run on their own, so an order with neither
        // address data nor a shipping method gets two icons.
        if (type==0){
        if (checkIsNoLogisticInfo(item.data)) {
            helper.setTextColor(R.id.tv_order_no, mContext.getResources().getColor(R.color.text_error));
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.mipmap.ic_order_import_no_logistics_info);
            ll_ic_status_container.addView(imageView);
            // The cast relies on the container being a LinearLayout, whose addView gives the child
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = DpPxUtils.dip2px(mContext, 10);
            imageView.setLayoutParams(layoutParams);

            // Tapping the icon opens a dialog, and confirming it opens the detail screen with
            // REQUEST_CODE_DETAIL so the result comes back to the host.
            imageView.setOnClickListener(v -> {
                new NormalSingleHighlightRemindDialog(mContext).setClickListener(new NormalSingleRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        OrderImportDetailActivity.startInstance((Activity) mContext, OrderImportActivity.REQUEST_CODE_DETAIL, item.data,type);
                    }
                }).initDialog(mContext.getString(R.string.order_import_error_no_logistic_info)).show();
            });
        }
        // Independent of the check above; it adds its own icon and its own dialog message.
        if (checkisNoOrderShippingMethod(item.data)) {
            helper.setTextColor(R.id.tv_order_no, mContext.getResources().getColor(R.color.text_error));
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.mipmap.ic_order_import_no_logistics);
            ll_ic_status_container.addView(imageView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = DpPxUtils.dip2px(mContext, 10);
            imageView.setLayoutParams(layoutParams);

            imageView.setOnClickListener(v -> {
                new NormalSingleHighlightRemindDialog(mContext).setClickListener(new NormalSingleRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        OrderImportDetailActivity.startInstance((Activity) mContext, OrderImportActivity.REQUEST_CODE_DETAIL, item.data,type);
                    }
                }).initDialog(mContext.getString(R.string.order_inport_error_no_shipping_method)).show();
            });

        }
        }

        // For types 2 and 3 an unconnected drawable goes at the end of the order number when any
        // product lacks a CJ id. Every other path clears the drawable, so a recycled row does not
        // keep it.
        if (type==2||type==3) {
        if (checkisUnconnected(item.data)) {
            ((TextView)helper.getView(R.id.tv_order_no)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_order_import_unconnected, 0);
        } else {
            ((TextView)helper.getView(R.id.tv_order_no)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        } else {
        ((TextView)helper.getView(R.id.tv_order_no)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
    }

    /**
     * Returns false for a null or empty product list. It returns true at the first product whose
     * CJ id is null or empty, e.g. ids "A" then "" give true.
     */
    public static boolean checkisUnconnected(OrderImportQueryOrderResponse.ResultBean.OrderList orderList) {
        if (orderList.getProduct() == null) {
            return false;
        }
        for (OrderImportQueryOrderResponse.ResultBean.OrderList.ProductBean productBean : orderList.getProduct()) {
            if (TextUtils.isEmpty(productBean.getCjProductId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the order's logistic name is null or empty.
     */
    public static boolean checkisNoOrderShippingMethod(OrderImportQueryOrderResponse.ResultBean.OrderList orderList) {
        return TextUtils.isEmpty(orderList.getOrder().getLOGISTIC_NAME());
    }

    /**
     * True when any of the six fields is null or empty. The inner parentheses do not change the
     * result, because every term is joined by OR.
     */
    public static boolean checkIsNoLogisticInfo(OrderImportQueryOrderResponse.ResultBean.OrderList orderList) {
        return TextUtils.isEmpty(orderList.getOrder().getCUSTOMER_NAME())
                || (TextUtils.isEmpty(orderList.getOrder().getSHIPPING_ADDRESS())
                || (TextUtils.isEmpty(orderList.getOrder().getCITY()))
                || (TextUtils.isEmpty(orderList.getOrder().getZIP())))
                || (TextUtils.isEmpty(orderList.getOrder().getCOUNTRY_CODE()))
                || (TextUtils.isEmpty(orderList.getOrder().getPHONE()));
    }

    /**
     * Wraps each order in a new unchecked DataBean and keeps the input order.
     */
    public static List<DataBean> buildList(List<OrderImportQueryOrderResponse.ResultBean.OrderList> collect) {
        List<DataBean> list = new ArrayList<>(collect.size());
        for (OrderImportQueryOrderResponse.ResultBean.OrderList orderList : collect) {
            DataBean dataBean = new DataBean();
            dataBean.data = orderList;
            list.add(dataBean);
        }
        return list;
    }

    /**
     * The selection flag lives on the bean rather than the view, so it survives row recycling.
     */
    public static class DataBean {
        public boolean checked = false;
        public OrderImportQueryOrderResponse.ResultBean.OrderList data;
    }

    /**
     * Shows both error messages in one dialog; confirming opens the detail screen with type 0 and
     * the extra true flag. mContext must be an Activity for the cast.
     */
    public static void showNoShippingInfoAndNoSHippingMethod(Context mContext,OrderImportQueryOrderResponse.ResultBean.OrderList data){
        new OrderImportRemindDialog(mContext)
                .initDialog("",mContext.getString(R.string.order_inport_error_no_shipping_method),mContext.getString(R.string.order_import_error_no_logistic_info))
                .setClickListener(new OrderImportRemindDialog.OnDialogClickLisener(){
                    @Override
                    public void onConfirmClick() {
                        OrderImportDetailActivity.startInstance((Activity) mContext, OrderImportActivity.REQUEST_CODE_DETAIL,data,0,true);
                    }
                })
                .show();
    }

    /**
     * Same flow as above with only the missing address or contact message.
     */
    public static void showNoShippingInfo(Context mContext,OrderImportQueryOrderResponse.ResultBean.OrderList data){
        new OrderImportRemindDialog(mContext)
                .initDialog("",mContext.getString(R.string.order_import_error_no_logistic_info))
                .setClickListener(new OrderImportRemindDialog.OnDialogClickLisener(){
                    @Override
                    public void onConfirmClick() {
                        OrderImportDetailActivity.startInstance((Activity) mContext, OrderImportActivity.REQUEST_CODE_DETAIL,data,0,true);
                    }
                })
                .show();
    }

    /**
     * Same flow with only the missing shipping method message.
     */
    public static void showNoShippingMethod(Context mContext,OrderImportQueryOrderResponse.ResultBean.OrderList data){
        new OrderImportRemindDialog(mContext)
                .initDialog("",mContext.getString(R.string.order_inport_error_no_shipping_method))
                .setClickListener(new OrderImportRemindDialog.OnDialogClickLisener(){
                    @Override
                    public void onConfirmClick() {
                        OrderImportDetailActivity.startInstance((Activity) mContext, OrderImportActivity.REQUEST_CODE_DETAIL,data,0,true);
                    }
                })
                .show();
    }
}
