/*
 * Edits the list of shipping methods tied to one store product, each row a ConnectTranslateSetBean
 * with a name, a sort number and a country list. The product comes in the intent. reload asks the
 * presenter for the saved rows, which come back through showTranslateView. The add button asks for
 * the available methods, which come back through showMethodList and appear in a picker. Tapping a
 * row's country name opens SetTranslateCountrySelectCountryActivity, and the edited row returns as
 * a sticky EventBus event. Save hands the whole list to the presenter, and
 * showSaveLogisticSucceedView closes the screen.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ConnectTranslateAdapt;
import com.cj.dropshipping.dataCore.bean.events.SetTranslateCountrySelectModifyEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.ShippingMethodBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectTranslateSetBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.TerraceStoreProductBean;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.SetTranslateContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.connect.SetTranslateAppPresenter;
import com.cj.dropshipping.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.custom.view.MaxHeightRecyclerView;
import moudle.cj.common.utils.DpPxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetTranslateActivity extends BaseWithErrorViewActivity<SetTranslateAppPresenter> implements SetTranslateContract.View {
    private ConnectTranslateAdapt connectTranslateAdapt;
    private TerraceStoreProductBean.ResultBean.ConListBean productDetail;
    private OptionsPickerView methodListView;
    private List<String> selectMethodList;
    private List<String> stringList;
    @BindView(R.id.translateMethodRecyclerView)
    MaxHeightRecyclerView translateMethodRecyclerView;
    @BindView(R.id.normalContentView)
    RelativeLayout normalContentView;
    @BindView(R.id.enterView)
    TextView enterView;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Registering before the null-product check keeps the unregister in onDestroy matched even
        // when the activity finishes at once.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.label_shipping_method));
        productDetail = (TerraceStoreProductBean.ResultBean.ConListBean) getIntent().getSerializableExtra(START_ACTIVITY_INTENT);
        if (productDetail == null) {
            finish();
            return;
        }
        enterView.setVisibility(View.VISIBLE);
        enterView.setText(getString(R.string.label_save));
        connectTranslateAdapt = new ConnectTranslateAdapt(new ArrayList<ConnectTranslateSetBean>());
        translateMethodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Caps the list at the screen height minus 250 dp; on a 2000 px screen where 250 dp is 750
        // px, it stops growing at 1250 px and scrolls.
        translateMethodRecyclerView.setmMaxHeight(DpPxUtils.getScreenH(this) - DpPxUtils.dip2px(this, 250));
        connectTranslateAdapt.bindToRecyclerView(translateMethodRecyclerView);
        connectTranslateAdapt.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click whose position is past the end of the data, such as one that
                // arrives after a removal.
                if (position >= connectTranslateAdapt.getData().size()) {
                    return;
                }
                if (view.getId() == R.id.translateCountryNameView) {
                    // Hands that row's bean to the country editor; the result comes back through
                    // the sticky event handled in Event.
                    SetTranslateCountrySelectCountryActivity.startActivityInstance(SetTranslateActivity.this, connectTranslateAdapt.getItem(position));
                }
                if (view.getId() == R.id.deleteView) {
                    // Renumbering after the removal keeps sort values running from 1 with no gaps:
                    // with rows 1, 2, 3, deleting the second leaves 1, 2.
                    connectTranslateAdapt.remove(position);
                    resetAdapterSortNumber();
                }
            }
        });
        reload();
    }


    /**
     * Writes each row's sort as its position plus one, as a string, then redraws every row so all
     * shown numbers change.
     */
    private void resetAdapterSortNumber() {
        for (int i = 0; i < connectTranslateAdapt.getData().size(); i++) {
            connectTranslateAdapt.getItem(i).setSort(String.valueOf(i + 1));
        }
        connectTranslateAdapt.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_translate;
    }

    @Override
    public void reload() {
        // The result arrives asynchronously through showTranslateView.
        mPresenter.getTranslateMethodInfo(productDetail.getDbAccId(), productDetail.getPackweight());

    }

    @Override
    public void showTranslateView(List<ConnectTranslateSetBean> translateList) {
        // A null or empty answer leaves the current list as it is, which is empty on first load.
        if (translateList == null || translateList.size() <= 0) {
            return;
        }
        connectTranslateAdapt.setNewData(translateList);
    }

    /**
     * Because the event is sticky, it is also delivered when the subscriber registers. Removing it
     * first stops it from reaching a later registration again. Each row whose name equals the
     * event's name is replaced by the event's bean. Rows with a null name are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(SetTranslateCountrySelectModifyEvent event) {//一旦接收到EventBus中数据，则删除粘性数据
        EventBus.getDefault().removeStickyEvent(event);
        if (null != connectTranslateAdapt && null != connectTranslateAdapt.getData()) {
            for (int i = 0; i < connectTranslateAdapt.getData().size(); i++) {
                if (null != connectTranslateAdapt.getItem(i).getLogiName() && connectTranslateAdapt.getItem(i).getLogiName().equals(event.getConnectTranslateInfo().getLogiName())) {
                    connectTranslateAdapt.setData(i, event.getConnectTranslateInfo());
                }
            }

        }

    }

    @Override
    public void showMethodList(List<ShippingMethodBean> methodBean) {
        // Both lists are rebuilt on every call from the rows shown now. If the rows hold A and the
        // server offers A, B and C, the picker shows B and C, in the server's order.
        stringList = new ArrayList<>();
        selectMethodList = new ArrayList<>();
        for (ConnectTranslateSetBean connectTranslateInfoBean : connectTranslateAdapt.getData()) {
            selectMethodList.add(connectTranslateInfoBean.getLogiName());
        }
        for (ShippingMethodBean methodStringBean : methodBean) {
            if (!selectMethodList.contains(methodStringBean.getEnName())) {
                stringList.add(methodStringBean.getEnName());
            }
        }
        // The picker and its listener are made only on the first call; later calls only swap its
        // options below.
        if (methodListView == null) {
            methodListView = ViewUtils.getCustomPickerView(this, normalContentView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (options1 >= stringList.size()) {
                        return;
                    }
                    // Keeps one row per method name even if the same option is picked again before
                    // the list is rebuilt.
                    if (selectMethodList.contains(stringList.get(options1))) {
                        return;
                    }
                    selectMethodList.add(stringList.get(options1));
                    ConnectTranslateSetBean connectTranslateInfoBean = new ConnectTranslateSetBean();
                    // A new row goes last, so its sort is the current count plus one: after two
                    // rows it gets "3".
                    connectTranslateInfoBean.setSort(String.valueOf(connectTranslateAdapt.getData().size() + 1));
                    connectTranslateInfoBean.setLogiName(stringList.get(options1));
                    connectTranslateAdapt.addData(connectTranslateInfoBean);
                }
            });
        }
        methodListView.setPicker(stringList);
        methodListView.show();
    }

    @Override
    public void showSaveLogisticSucceedView() {
        finish();
    }

    @OnClick(R.id.addView)
    public void onAddConnectTranslate() {
        // The answer comes back through showMethodList.
        mPresenter.getMethodList(productDetail.getMATERIALKEY(), productDetail.getShopType(), productDetail.getPackweight());
    }

    @OnClick(R.id.enterView)
    public void onSaveLogistic() {
        // Sends every row in its current order; on success the presenter calls
        // showSaveLogisticSucceedView.
        mPresenter.saveLogistic(connectTranslateAdapt.getData(), productDetail.getACCPID(), productDetail.getShopId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts the product in the extra that initEventAndData reads; without it the activity finishes
     * immediately.
     */
    public static void startActivityInstance(Activity activity, TerraceStoreProductBean.ResultBean.ConListBean productDetail) {
        activity.startActivity(new Intent(activity, SetTranslateActivity.class).putExtra(START_ACTIVITY_INTENT, productDetail));
    }
}
