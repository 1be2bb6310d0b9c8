/*
 * Shows the user's invoice entries in a pull-to-refresh list and lets the user add, edit, delete
 * or mark one as default. Taps on row buttons go through onItemChildClick, either to the presenter
 * or to AddOrEditInvoiceInfoActivity. defaultSucc and deleteSucc patch the adapter in place
 * instead of reloading it. Results from the add and edit screens are matched by request code in
 * onActivityResult: a successful add reloads the list, and an edit either patches the adapter or
 * reloads.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.InvoiceManagerAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse;
import com.cj.dropshipping.general.mvp.contract.main.mine.InvoiceContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.InvoiceManagePresenter;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.view.DividerDecoration;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ToastHelper;

public class InvoiceManagementActivity extends BaseRefreshActivity<InvoiceManagePresenter> implements InvoiceContract.InvoiceManagementView {

    /**
     * Request codes for the add and edit screens. onActivityResult dispatches on them and hands
     * every other code to the base class, so they must stay distinct.
     */
    private static final int REQUEST_CODE_ADD = 803;
    private static final int REQUEST_CODE_EDIT = 699;

    private InvoiceManagerAdapter managerAdapter;

    @Override
    protected int getLayoutId() {
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_invoice_management;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setNormalTitle(getString(R.string.label_consignee_management));
        setTitleRightIcon(R.mipmap.ic_add_white);
        // Only pull-to-refresh is enabled and load-more is off, so the list is filled by refreshes
        // alone, starting as soon as the screen is set up.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        autoRefresh();
    }

    @Override
    protected void onRightIconClicked() {
        super.onRightIconClicked();
        AddOrEditInvoiceInfoActivity.startInstanceActivity(this, REQUEST_CODE_ADD, false, null);
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        // The divider is added only when the RecyclerView has none, so calling getAdapt again does
        // not stack dividers. A fresh empty adapter is still created and replaces managerAdapter
        // on each call.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            DividerDecoration decoration = DividerDecoration.newVerticalDivider(// 添加分割线
                    this, R.drawable.list_divider_transparent_h_15dp);// 分割线资源id
            decoration.setDrawLast(true);// 同时绘制最后一条分割线
            decoration.setDrawFirst(true);// 同时绘制第一条分割线
            mRecyclerView.addItemDecoration(decoration);
        }
        managerAdapter = new InvoiceManagerAdapter(new ArrayList<>());
        managerAdapter.setOnItemChildClickListener(this::onItemChildClick);
        return managerAdapter;
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        InvoiceManagerResponse.DataBean item = managerAdapter.getItem(position);
        if (item == null) return;
        switch (view.getId()) {
            case R.id.btn_delete:
                new NormalRemindDialog(this).setClickListener(() -> {
                    mPresenter.deleteInvoiceItem(item);
                }).initDialog(getString(R.string.label_are_you_sure_to_del_invoice)).show();
                break;
            case R.id.img_default:
            case R.id.ll_content:
                // The presenter is asked only when the row is neither the adapter's remembered
                // default nor flagged as default itself, so tapping the current default sends no
                // request.
                if (item != managerAdapter.getDefaultItem()) {
                    if (!item.isDefault()) {
                        mPresenter.setDefaultInvoice(item);
                    }
                }
                break;
            case R.id.btn_edit:
                AddOrEditInvoiceInfoActivity.startInstanceActivity(this, REQUEST_CODE_EDIT, true, item);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADD:
                if (resultCode == Activity.RESULT_OK) {
                    autoEnforceRefresh();
                }
                break;
            case REQUEST_CODE_EDIT:
                // A successful edit may return the changed entry under the "invoice" extra. If it
                // is present, pullCheckedToDefault merges it into the adapter; if not, the whole
                // list reloads. Any result other than RESULT_OK changes nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    InvoiceManagerResponse.DataBean invoiceInfo = data.getParcelableExtra("invoice");
                    if (invoiceInfo != null)
                        managerAdapter.pullCheckedToDefault(invoiceInfo);
                    else
                        autoEnforceRefresh();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        super.onItemClick(adapter, view, i);
    }

    @Override
    protected void getReFreshData() {
        mPresenter.getRefreshData();
        // The adapter's remembered default is cleared on each refresh, so the identity check in
        // onItemChildClick does not compare new rows against an object from the previous list.
        managerAdapter.setDefaultItem(null);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMore();
    }

    @Override
    public void defaultSucc(InvoiceManagerResponse.DataBean invoice) {
        ToastHelper.normal(getString(R.string.suggest_set_address_succ));//设置成功
        // The adapter moves its default marker to the returned invoice instead of reloading the
        // list.
        managerAdapter.exchangeCheckedToDefault(invoice);
    }

    @Override
    public void deleteSucc(InvoiceManagerResponse.DataBean item) {
        // indexOf finds the row by equals. A null item, or one already gone, changes nothing;
        // otherwise only that row is removed and animated out.
        if (item != null && managerAdapter.getData().indexOf(item) >= 0) {
            int index = managerAdapter.getData().indexOf(item);
            managerAdapter.getData().remove(index);
            managerAdapter.notifyItemRemoved(index);
        }
    }

    public static void startActivityInstance(Context context) {
        context.startActivity(new Intent(context, InvoiceManagementActivity.class));
    }
}
