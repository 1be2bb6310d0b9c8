/*
 * Shows the user's shipping addresses in a refreshable list with load-more turned off, and lets
 * the user add, edit, delete an address or make one the default. A refresh calls the presenter's
 * getData, and the presenter answers through showData, onDelete and onSetDefault. A default change
 * reloads the whole list, while a deletion only removes the row locally. Add and edit both open
 * OrderZFShippingInfoActivity under REQUEST_CODE_ADDRESS_NEW, and any result for that code forces
 * a refresh. getAdapt builds the adapter lazily, with row callbacks that call the presenter and
 * guard deletion of the default address with a dialog.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.AddressManageAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.cj.dropshipping.general.activity.order.zf.OrderZFShippingInfoActivity;
import com.cj.dropshipping.general.dialog.NormalSingleHighlightRemindDialog;
import com.cj.dropshipping.general.mvp.contract.order.zf.OrderZFAddressContract;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFAddressAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;

public class AddressManagementActivity extends BaseRefreshActivity<OrderZFAddressAppPresenter> implements OrderZFAddressContract.View {

    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.ib_add)
    ImageButton ib_add;
    @BindView(R.id.emptyImageView)
    ImageView iv_nodata;
    @BindView(R.id.emptyLabelView)
    TextView emptyLabelView;
    private AddressManageAdapt mAdapter;
    private Disposable disposable;
    /**
     * One request code serves both add and edit launches, and onActivityResult matches only this
     * value.
     */
    public static final int REQUEST_CODE_ADDRESS_NEW = 4487;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_address_management;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Fixes the spacer's height to the status bar, which getLayoutId makes transparent.
        CommonUtils.fixStatusBarHeight(spaceView);
        setTitle(getString(R.string.label_setting_address_management));
        iv_nodata.setImageResource(R.mipmap.bg_order_zf_shipping_address_no_data);
        emptyLabelView.setText(getString(R.string.label_please_add_shipping_address_first));
        //这里不需要加载更多
        getmRefreshLayout().setEnableLoadMore(false);
        // The back view is looked up by id and may be absent from the layout, hence the null
        // check.
        View back = findViewById(com.cj.dropshipping.R.id.backView);
        if (back != null)
            back.setOnClickListener(view -> onBackPressed());
        // The null check keeps a repeated initEventAndData from subscribing a second time. Clicks
        // are throttled to one per second, and false with a null bean opens an empty address form.
        if (disposable == null) {
            disposable = RxView.clicks(ib_add)
                    .throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> {
                        OrderZFShippingInfoActivity.startInstance(this, REQUEST_CODE_ADDRESS_NEW, false, null);
                    });
        }

        // Triggers the first load, which ends in getReFreshData.
        autoEnforceRefresh();
    }

    /**
     * Replaces the whole list and scrolls to the top. The empty view is hidden only if it is
     * currently showing.
     */
    @Override
    public void showData(List<OrderZFUserAddressResponse.ResultBean> resultBeans) {
        mAdapter.setNewData(resultBeans);
        mRecyclerView.scrollToPosition(0);
        if (emptyLabelView.getVisibility() == View.VISIBLE) {
            hideEmptyView();
        }
    }

    /**
     * Moves the first address whose isDefault is "1" to index 0. For example, [A, B(default), C]
     * becomes [B, A, C]. The break right after modifying the list ends the iteration, so the
     * iterator is never advanced over the changed list.
     */
    private void setDefaultFirst() {
        List<OrderZFUserAddressResponse.ResultBean> list = mAdapter.getData();
        if (list.size() > 0) {
            Iterator<OrderZFUserAddressResponse.ResultBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                OrderZFUserAddressResponse.ResultBean resultBean = iterator.next();
                if ("1".equals(resultBean.getIsDefault())) {
                    list.remove(resultBean);
                    list.add(0, resultBean);
                    break;
                }
            }
        }
    }

    /**
     * Removes only the first row with the matching ID and redraws the list. If nothing matches,
     * the list is unchanged. The break stops the for-each right after the removal, and an emptied
     * list shows the empty view.
     */
    @Override
    public void onDelete(String addressID) {
        for (OrderZFUserAddressResponse.ResultBean resultBean : mAdapter.getData()) {
            if (TextUtils.equals(resultBean.getID(), addressID)) {
                mAdapter.getData().remove(resultBean);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (mAdapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void onSetDefault(String addressID) {
        // Reloads the whole list instead of patching rows, so every row's default flag is
        // refreshed, not only the new default's.
        getReFreshData();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        if (mAdapter == null) {
            mAdapter = new AddressManageAdapt(new ArrayList<>()) {
                @Override
                protected void onCheckChanged(OrderZFUserAddressResponse.ResultBean parentItem) {
                    mPresenter.modifyDefaultAddress(parentItem.getID());
                }

                @Override
                protected void onDelete(OrderZFUserAddressResponse.ResultBean item) {
                    // An address whose isDefault is "1" cannot be deleted and only gets an
                    // informational dialog. Any other address is deleted only when the
                    // confirmation dialog's click listener calls delAddress.
                    if ("1".equals(item.getIsDefault())) {
                        new NormalSingleHighlightRemindDialog(AddressManagementActivity.this).initDialog(getString(R.string.label_you_cant_delete_the_default_address)).show();
                    } else {
                        NormalRemindDialog normalRemindDialog = new NormalRemindDialog(AddressManagementActivity.this).setClickListener(() -> mPresenter.delAddress(item.getID()));
                        normalRemindDialog.initDialog(getString(R.string.label_are_you_sure_to_delete_this_address));
                        normalRemindDialog.show();
                    }
                }

                @Override
                protected void onEdit(int position) {
                    // Position indexes straight into the adapter's data. The launch uses the
                    // shared request code, so its result reaches onActivityResult and triggers a
                    // refresh.
                    OrderZFShippingInfoActivity.startInstance((Activity) mContext, REQUEST_CODE_ADDRESS_NEW, true, mAdapter.getData().get(position));
                }
            };
        }
        return mAdapter;
    }

    /**
     * Left empty because load-more is disabled in initEventAndData.
     */
    @Override
    public void getLoadMoreData() {

    }

    @Override
    protected void getReFreshData() {
        mPresenter.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes whatever the result code is, so an add or edit screen left without saving
        // still reloads the list.
        if (requestCode == REQUEST_CODE_ADDRESS_NEW) {
            autoEnforceRefresh();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the add-button click stream once the window is detached.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
