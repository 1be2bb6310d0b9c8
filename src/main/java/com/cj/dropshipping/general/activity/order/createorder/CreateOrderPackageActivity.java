/*
 * Loads and shows the checked packages for one id passed in the launching intent, using the same
 * list layout as the modify screen. initEventAndData binds an empty CreateOrderPackageListAdapter
 * and then asks CreateOrderPackagePresenter to fetch the list. The presenter answers through
 * showPacketListView. The id is kept so that reload can repeat the same request.
 */
package com.cj.dropshipping.general.activity.order.createorder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.CreateOrderPackageListAdapter;
import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;
import com.cj.dropshipping.general.mvp.contract.order.createorder.CreateOrderPackageContract;
import com.cj.dropshipping.general.mvp.presenter.order.createorder.CreateOrderPackagePresenter;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;

public class CreateOrderPackageActivity extends BaseWithErrorViewActivity<CreateOrderPackagePresenter> implements CreateOrderPackageContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_modify_list;
    }

    /**
     * Created and bound before the first request is sent, so results that arrive later have a list
     * to fill.
     */
    private CreateOrderPackageListAdapter adapter;
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setTitle(getString(R.string.label_package));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreateOrderPackageListAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);

        // A missing id closes the screen. An empty string still sends a request here, although
        // reload skips it.
        id = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        if (id==null) {
            finish();
        } else {
            mPresenter.postPackageCheckedList(id);
        }
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    /**
     * Puts the id under START_ACTIVITY_INTENT, which is the key initEventAndData reads back.
     */
    public static void startInstance(Context context,String id) {
        context.startActivity(new Intent(context, CreateOrderPackageActivity.class).putExtra(START_ACTIVITY_INTENT,id));
    }

    @Override
    public void showPacketListView(ArrayList<ConnectCheckedListResponse.ResultBean.CheckedListBean> result) {
        // Null or empty results only show the empty view. Otherwise the empty view is hidden and
        // the adapter's data is replaced, not appended to.
        if (CommonUtils.listIsEmpty(result)) {
            findViewById(R.id.appendAddEmptyView).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.appendAddEmptyView).setVisibility(View.GONE);
            adapter.setNewData(result);
        }
    }

    /**
     * Set in initEventAndData from the intent and null until then. reload sends nothing while it
     * is null or empty.
     */
    private String id;
    @Override
    public void reload() {
        if (!TextUtils.isEmpty(id)) {
            mPresenter.postPackageCheckedList(id);
        }
    }
}
