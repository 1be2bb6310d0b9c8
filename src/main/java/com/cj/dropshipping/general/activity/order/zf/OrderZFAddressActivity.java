/*
 * Lets the user pick a shipping address for an order and returns the choice to the caller as JSON
 * in the "address" extra. The list is loaded through the presenter, and showData preselects the
 * address marked default and moves it to the top. Callers start the screen through startInstance
 * with a product list, which must parse back to non-null or the screen finishes, and an addNew
 * flag that opens the new-address form at once instead of refreshing. Adding and editing open
 * OrderZFShippingInfoActivity under REQUEST_CODE_ADDRESS_NEW, and its return reloads the list.
 * Deleting asks for confirmation, calls the presenter, and then onDelete removes the row locally.
 */
package com.cj.dropshipping.general.activity.order.zf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderZFAddressAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.cj.dropshipping.general.dialog.NormalSingleHighlightRemindDialog;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFAddressContract;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFAddressAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;

public class OrderZFAddressActivity extends BaseRefreshActivity<OrderZFAddressAppPresenter> implements OrderZFAddressContract.View {
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.ib_add)
    ImageButton ib_add;
    @BindView(R.id.emptyImageView)
    ImageView iv_nodata;
    @BindView(R.id.emptyLabelView)
    TextView emptyLabelView;

    /**
     * Read from the "addNew" extra; when true, initEventAndData opens the new-address form instead
     * of running the first refresh.
     */
    boolean addNew;
    /**
     * Used for both adding and editing an address; any return under this code reloads the list.
     */
    public static final int REQUEST_CODE_ADDRESS_NEW = 4487;
    private static final int REQUEST_CODE_SHIPING_METHOD = 4488;
    // 采购下单列表数据
    List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> productListBeans;

    @Override
    protected void initEventAndData() {

        super.initEventAndData();
        CommonUtils.fixStatusBarHeight(spaceView);
        setTitle(getString(R.string.title_shipping_address));
        iv_nodata.setImageResource(R.mipmap.bg_order_zf_shipping_address_no_data);
        emptyLabelView.setText(getString(R.string.label_please_add_shipping_address_first));
        // All addresses come in one request, so paging is turned off and getLoadMoreData does
        // nothing.
        getmRefreshLayout().setEnableLoadMore(false);


        View backView = findViewById(R.id.backView);
        if(backView != null) {
            backView.setOnClickListener((v) -> {
                onBackPressed();
            });
        }

        // A missing "product" extra parses to null and malformed JSON throws here; either way
        // productListBeans stays null and the check below finishes the screen.
        try {
            addNew = getIntent().getBooleanExtra("addNew", false);
            productListBeans = new Gson().fromJson(getIntent().getStringExtra("product"), new TypeToken<List<OrderZFShoppingCartResponse.ResultBean.ProductListBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (productListBeans == null) {
            finish();
        }

        if (addNew) {
            onAddClick();
        } else {
            autoEnforceRefresh();
        }
        // Throttled to one click per second so quick repeated taps open only one form; the null
        // check stops a second subscription if this method runs again.
        if (disposable == null)
            disposable = RxView.clicks(ib_add)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((v) -> {
                        onAddClick();
                    });
    }

    private OrderZFAddressAdapt mAdapter;

    @Override
    public BaseQuickAdapter getAdapt() {
        // Created on first request and reused, so showData, onDelete and onConfirmClick all work
        // on the same adapter.
        if (mAdapter == null) {
            mAdapter = new OrderZFAddressAdapt(new ArrayList()) {
                @Override
                protected void onDelete(OrderZFUserAddressResponse.ResultBean bean) {
                    // "1" marks the default address, which cannot be deleted, so the user only
                    // gets a dialog explaining why.
                    if ("1".equals(bean.getIsDefault())) {
                        new NormalSingleHighlightRemindDialog(OrderZFAddressActivity.this).initDialog(getString(R.string.label_you_cant_delete_the_default_address)).show();
                    }else {
                        // The presenter deletes only after the user confirms; its result then
                        // arrives through onDelete, which removes the row.
                        NormalRemindDialog dialog = new NormalRemindDialog(OrderZFAddressActivity.this).setClickListener
                                (() -> mPresenter.delAddress(bean.getID()));
                        dialog.initDialog(getString(R.string.label_are_you_sure_to_delete_this_address));
                        dialog.show();
                    }
                }

                @Override
                protected void onEdit(OrderZFUserAddressResponse.ResultBean bean) {
                    // The true flag and the bean make the form edit this address, while onAddClick
                    // passes false and null to create a new one.
                    OrderZFShippingInfoActivity.startInstance((Activity) mContext, REQUEST_CODE_ADDRESS_NEW, true, bean);
                }

                @Override
                protected void onCheckChanged(OrderZFUserAddressResponse.ResultBean bean) {
                }
            };
        }
        return mAdapter;
    }


    @Override
    protected void getReFreshData() {
        mPresenter.getData();
    }

    @Override
    public void getLoadMoreData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_zf_address;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so returning from the address form reloads even when it was
        // cancelled; the shipping-method code does nothing and other codes go to the superclass.
        switch (requestCode) {
            case REQUEST_CODE_SHIPING_METHOD:

                break;
            case REQUEST_CODE_ADDRESS_NEW:
                autoEnforceRefresh();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);

        }
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        // A non-empty list and a checked address are both needed; the checked bean is serialized
        // with Gson so the caller can parse it from the "address" extra.
        if (mAdapter.getData().size() > 0 && mAdapter.getChecked() != null) {
            setResult(RESULT_OK, new Intent().putExtra("address", new Gson().toJson(mAdapter.getChecked())));
            finish();
        } else {
            ToastHelper.errorWithicon(getString(R.string.toast_please_select_a_address));
        }
    }

    public void onAddClick() {
        OrderZFShippingInfoActivity.startInstance(this, REQUEST_CODE_ADDRESS_NEW, false, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showData(List<OrderZFUserAddressResponse.ResultBean> list) {

        // Each match overwrites the previous one, so if several beans are marked "1" the last one
        // stays checked.
        for (OrderZFUserAddressResponse.ResultBean bean : list) {
            if (TextUtils.equals(bean.getIsDefault(), "1")) {
                mAdapter.setChecked(bean);
            }
        }
        mAdapter.setNewData(list);
        // Runs after setNewData so that it reorders the list the adapter now shows;
        // notifyDataSetChanged then redraws it in that order.
        setDefaultFirst();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSetDefault(String addressId) {

    }

    @Override
    public void onDelete(String addressId) {
        // The loop breaks right after the removal, so the for-each iterator never advances over
        // the changed list and throws no ConcurrentModificationException.
        for (OrderZFUserAddressResponse.ResultBean bean : mAdapter.getData()) {
            if (TextUtils.equals(bean.getID(), addressId)) {
                mAdapter.getData().remove(bean);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Moves the first address marked "1" to index 0; for example, [A, B(default), C] becomes [B,
     * A, C]. The loop exits right after the move, so iteration never continues on the changed
     * list.
     */
    private void setDefaultFirst() {
        List<OrderZFUserAddressResponse.ResultBean> data = mAdapter.getData();
        if (data.size() > 0) {
            for (OrderZFUserAddressResponse.ResultBean bean : data) {
                if ("1".equals(bean.getIsDefault())) {
                    data.remove(bean);
                    data.add(0, bean);
                    break;
                }
            }
        }
    }

    /**
     * The products travel as JSON in the "product" extra; a null list serializes to "null", which
     * parses back to null and makes the screen finish.
     */
    public static void startInstance(Activity activity, int request, List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> productListBeans, boolean addNew) {
        activity.startActivityForResult(
                new Intent(activity, OrderZFAddressActivity.class)
                        .putExtra("addNew", addNew)
                        .putExtra("product", new Gson().toJson(productListBeans))
                , request);
    }

    private Disposable disposable;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the ib_add click subscription when the window detaches, so its lambda no longer
        // reaches the activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
