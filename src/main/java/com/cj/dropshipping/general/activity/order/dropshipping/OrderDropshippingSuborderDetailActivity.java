/*
 * Shows paged product rows for the sub-orders of one id and numeric status, lets a row click fetch
 * that order's log and show it in a dialog, and turns on a coupon notice when any listed row used
 * a coupon. The type, status and id come from the launching intent. Refresh and load-more pass
 * status and id to the presenter, while type goes to the adapter. Besides the autoRefresh at
 * setup, the list reloads on every resume, and the presenter-facing reload and refresh methods
 * also call autoRefresh.
 */
package com.cj.dropshipping.general.activity.order.dropshipping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderDropshippingSuborderAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderDropshippingSuborderResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderLog;
import com.cj.dropshipping.general.dialog.OrderLogDialog;
import com.cj.dropshipping.general.mvp.contract.order.dropshipping.OrderDropshippingSuborderContract;
import com.cj.dropshipping.general.mvp.presenter.order.dropshiping.OrderDropshippingSuborderAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseRefreshActivity;

/**
 * @description: df 子订单详情列表
 */
public class OrderDropshippingSuborderDetailActivity extends BaseRefreshActivity<OrderDropshippingSuborderAppPresenter> implements OrderDropshippingSuborderContract.View {

    private OrderDropshippingSuborderAdapt mAdapter;
    /**
     * type defaults to 0 and status to -1 when the intent lacks them.
     */
    int type;
    int status;
    String id;


    @BindView(R.id.ll_header)
    LinearLayout llHeaderCouponTips;

    @BindView(R.id.tv_fbi_warning)
    TextView tvFbiWarning;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", -1);
        id = getIntent().getStringExtra("id");
        // Makes sure the adapter exists before setType. The adapter may already have been built
        // during super.initEventAndData while type was still 0, so the type read from the intent
        // is applied again here.
        getAdapt();
        mAdapter.setType(type);
        initView();
        autoRefresh();

    }

    @Override
    public BaseQuickAdapter getAdapt() {
        if (mAdapter == null) {
            mAdapter = new OrderDropshippingSuborderAdapt(new ArrayList<>());
            mAdapter.setType(type);
            // The listener's argument is an order id; the presenter's answer comes back through
            // showOrderLogDialogView.
            mAdapter.setOnClickListener(
                    id -> mPresenter.getOrderLog(id)
            );
        }
        return mAdapter;
    }

    @Override
    public void showData(OrderDropshippingSuborderResponse suborderResponse) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched fresh each time the screen comes back to
        // the foreground.
        reload();
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getRefreshData(status, id);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(status, id);
    }

    @Override
    public void getDataFinish() {
        super.getDataFinish();
        if (llHeaderCouponTips != null
                && llHeaderCouponTips.getVisibility() != View.VISIBLE) {
            // Unlike the product list screen, each row carries its own coupon flag, so no matching
            // against orders is needed. The warning keeps whatever text the layout gives it.
            if (!CommonUtils.listIsEmpty(mAdapter.getData())) {
                List<OrderDropshippingSuborderResponse.ProductsListBean> list = mAdapter.getData();
                for (OrderDropshippingSuborderResponse.ProductsListBean item : list) {
                    if (item.bUsedCoupon()) {
                        llHeaderCouponTips.setVisibility(View.VISIBLE);
                        tvFbiWarning.setSelected(true);
                        tvFbiWarning.setFocusable(true);
                        tvFbiWarning.setFocusableInTouchMode(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void reload() {
        autoRefresh();
    }

    protected void initView() {
        setTitle(getString(R.string.label_sub_orders));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * The parameter order (type, id, status) differs from the order of the extras; the keys must
     * match those read in initEventAndData.
     */
    public static void startInstance(Activity activity, int type, String id, int status) {
        activity.startActivity(new Intent(activity, OrderDropshippingSuborderDetailActivity.class).putExtra("type", type).putExtra("status", status).putExtra("id", id));
    }

    @Override
    public void showOrderLogDialogView(List<OrderLog.ResultBean> resultBeans) {
        // Builds the dialog from the log entries the presenter fetched for the clicked row and
        // shows it.
        OrderLogDialog.getInstance(this).initDialog(resultBeans).show();
    }

    @Override
    public void refresh() {
        autoRefresh();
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
        return R.layout.activity_order_dropshipping_suborder_detail;
    }

}
