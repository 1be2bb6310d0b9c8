/*
 * Keeps a product list for one store in step with ConnectAppPresenter through the base class's
 * refresh and load-more cycle. Every request carries selectShopId and the search text of the
 * hosting ConnectShopActivity. Expanding a row either reuses variants already cached on it or asks
 * the presenter, whose reply comes back through showVariantListBean with the row's position. An
 * EventBus subscription, held from initEventAndData until onDestroy, reloads the list when a
 * connection changes.
 */
package com.cj.dropshipping.general.activity.main.connect.index;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ConnectShopProductListAdapt;
import com.cj.dropshipping.dataCore.bean.events.ProductConnectEvent;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.CJConnectVarianttBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.TerraceStoreProductBean;
import com.cj.dropshipping.general.activity.main.connect.SetTranslateActivity;
import com.cj.dropshipping.general.activity.main.connect.UnPackingProductActivity;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.ConnectContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.connect.ConnectAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.fragment.BaseRefreshFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the connected products of the selected shop, the counterpart of DisconnectFragment. A row
 * loads its connected variants the first time it is expanded; a variant opens its connection
 * (UnPackingProductActivity) and the row's shipping link opens the translate settings.
 */
public class ConnectFragment
        extends BaseRefreshFragment<ConnectAppPresenter>
        implements ConnectContract.View {

    /**
     * Assigned only in getAdapt; initEventAndData uses it right after super.initEventAndData, so
     * getAdapt has to have run by then.
     */
    private ConnectShopProductListAdapt productListAdapt;
    /**
     * Empty means no store is chosen; it is passed to the presenter unchanged.
     */
    private String selectShopId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_connect;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Paired with the unregister in onDestroy; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);

        productListAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TerraceStoreProductBean.ResultBean.ConListBean item = productListAdapt.getItem(position);
                if (item == null) return;
                // Three cases: an expanded row collapses; a collapsed row with no cached variants
                // (null, not empty) requests them; a collapsed row with a cached list expands
                // without a request.
                if (item.isbFlod()) {
                    item.setbFlod(false);
                    productListAdapt.notifyItemChanged(position);
                } else if (item.getLocalVariantList() == null) {
                    // The position travels with the request so the reply can find the row; the row
                    // stays collapsed until that reply arrives.
                    mPresenter.getShopProductVariant(item.getACCPID(), item.getShopId(), position);
                } else {
                    item.setbFlod(true);
                    productListAdapt.notifyItemChanged(position);
                }
            }
        });
        productListAdapt.setOnVariantClickListener(new ConnectShopProductListAdapt.OnVariantClickListener() {
            @Override
            public void onItemClick(int productPosition, int variantPosition) {
                TerraceStoreProductBean.ResultBean.ConListBean item = productListAdapt.getItem(productPosition);
                // Drops a stale tap: the row is gone, its variants are not cached, or the index is
                // out of range.
                if (item == null || item.getLocalVariantList() == null || variantPosition < 0 || variantPosition >= item.getLocalVariantList().size()) return;
                CJConnectVarianttBean.ResultBean.ConListBean variant = item.getLocalVariantList().get(variantPosition);
                // The shop type comes from the product row, every id from the chosen variant.
                UnPackingProductActivity.startActivityInstance(getActivity(), variant.getACCPID(), variant.getShopId(), item.getShopType(), variant.getACCVID(), variant.getVID(), variant.getPID());
            }
        });
        productListAdapt.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TerraceStoreProductBean.ResultBean.ConListBean item = productListAdapt.getItem(position);
                // Only the goTranslateSetView child is acted on; taps on any other child view are
                // ignored.
                if (item != null && view.getId() == R.id.goTranslateSetView) {
                    SetTranslateActivity.startActivityInstance(getActivity(), item);
                }
            }
        });

        // The first load uses whatever store id was set before this fragment initialised.
        autoRefresh();
    }

    public void refresh() {
        autoRefresh();
    }

    /**
     * Does not reload by itself. The new id is used by the next refresh or load-more.
     */
    public void setSelectShopId(String selectShopId) {
        this.selectShopId = selectShopId;
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        productListAdapt = new ConnectShopProductListAdapt(new ArrayList<>());
        return productListAdapt;
    }

    @Override
    public void getReFreshData() {
        mPresenter.getReFreshData(selectShopId, searchContent());
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(selectShopId, searchContent());
    }

    private String searchContent() {
        // Under any other host activity the search is empty, so every product of the store is
        // queried.
        if (getActivity() instanceof ConnectShopActivity) {
            return ((ConnectShopActivity) getActivity()).getSearchContent();
        }
        return "";
    }

    @Override
    public void showVariantListBean(List<CJConnectVarianttBean.ResultBean.ConListBean> list, int position) {
        // The list may have been refreshed while the request ran.
        if (productListAdapt == null || position >= productListAdapt.getData().size() || productListAdapt.getItem(position) == null) {
            return;
        }
        // Caching the list, even an empty one, means later taps on this row only toggle it and
        // never request again.
        productListAdapt.getItem(position).setLocalVariantList(list);
        productListAdapt.getItem(position).setbFlod(true);
        productListAdapt.notifyItemChanged(position);
    }

    @Override
    public void showRefreshData(List list) {
        super.showRefreshData(list);
        // Row positions now refer to new items, so cached variant adapters are dropped.
        productListAdapt.resetChildAdaptHashMap();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProductConnectEvent event) {
        // Events with any other aim are ignored.
        if (ProductConnectEvent.PRODUCT_CONNECT_EVENT_CONNECT_CHANGED.equals(event.getAim())) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
