/*
 * Shows a paged, refreshable list of the shop's disconnected products, where tapping a row expands
 * or collapses its variants and tapping a variant opens its detail screen. Variants are fetched
 * from the presenter only on the first expand of a row, and showVariantListBean stores them on
 * that row's bean so later expands reuse them. Refresh and load-more pass the shop id given
 * through setSelectShopId and the search text of a hosting ConnectShopActivity. A sticky
 * ProductConnectEvent with the un-connect aim reloads the list, and the EventBus registration
 * lives from initEventAndData to onDestroy.
 */
package com.cj.dropshipping.general.activity.main.connect.index;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.DisconnectShopProductListAdapt;
import com.cj.dropshipping.dataCore.bean.events.ProductConnectEvent;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisProductBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineStoreDisVariantBean;
import com.cj.dropshipping.general.activity.main.connect.ConnectVariantDetailActivity;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.DisconnectContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.connect.DisconnectAppPresenter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.fragment.BaseRefreshFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DisconnectFragment
        extends BaseRefreshFragment<DisconnectAppPresenter>
        implements DisconnectContract.View {


    private DisconnectShopProductListAdapt productListAdapt;
    /**
     * Sent to the presenter as the empty string until setSelectShopId is called, so a refresh
     * before then asks with no shop id.
     */
    private String selectShopId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_connect;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Registered before the first autoRefresh; EventBus hands a stored sticky event to the
        // subscriber right on registration, so a change posted while this screen was absent still
        // triggers a reload.
        EventBus.getDefault().register(this);

        // Needs productListAdapt to exist already; only getAdapt assigns it, so it must have run
        // inside super.initEventAndData or this call throws a NullPointerException.
        productListAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineStoreDisProductBean.ResultBean.ListBean item = productListAdapt.getItem(position);
                if (item == null) return;
                // Collapse when expanded; otherwise load the variants once, then expand
                if (item.isbFlod()) {
                    item.setbFlod(false);
                    productListAdapt.notifyItemChanged(position);
                } else {
                    // A null variant list means the row was never fetched; the presenter answers
                    // through showVariantListBean with the same position, which stores the list
                    // and expands the row. An empty but non-null list expands at once without a
                    // new request.
                    if (item.getLocalVariantList() == null) {
                        mPresenter.getShopDisProductVariant(item.getShopId(), item.getPid(), position);
                    } else {
                        item.setbFlod(true);
                        productListAdapt.notifyItemChanged(position);
                    }
                }

            }
        });
        productListAdapt.setOnVariantClickListener(new DisconnectShopProductListAdapt.OnVariantClickListener() {
            @Override
            public void onSelectVariant(int position, int variantPosition) {
                if (productListAdapt.getItem(position) == null) return;

                List<MineStoreDisVariantBean.ResultBean.ShopListBean> shopListBeans = productListAdapt.getItem(position).getLocalVariantList();
                if (shopListBeans == null || variantPosition >= shopListBeans.size()) return;

                // Copies the product's title and shop name onto the cached variant bean itself
                // before passing it on, so the stored variant keeps these values after the detail
                // screen opens.
                shopListBeans.get(variantPosition).setAccNameEn(productListAdapt.getItem(position).getTitle());
                shopListBeans.get(variantPosition).setShopName(productListAdapt.getItem(position).getShopName());

                ConnectVariantDetailActivity.startActivityInstance(getActivity(), shopListBeans.get(variantPosition));
            }
        });


        autoRefresh();
    }


    public void refresh() {
        autoRefresh();
    }

    /**
     * Each call builds a new empty adapter and replaces the field, so the field always points at
     * the adapter last handed to the base class.
     */
    @Override
    public BaseQuickAdapter getAdapt() {
        productListAdapt = new DisconnectShopProductListAdapt(new ArrayList<>());
        return productListAdapt;
    }


    @Override
    public void getReFreshData() {
        String searchContent = "";
        // With any other host activity the search text stays empty, so the request is filtered by
        // shop id only.
        if (getActivity() instanceof ConnectShopActivity) {
            searchContent = ((ConnectShopActivity) getActivity()).getSearchContent();
        }

        mPresenter.getReFreshData(selectShopId, searchContent);
    }

    @Override
    public void getLoadMoreData() {
        String searchContent = "";
        if (getActivity() instanceof ConnectShopActivity) {
            searchContent = ((ConnectShopActivity) getActivity()).getSearchContent();
        }
        mPresenter.getLoadMoreData(selectShopId, searchContent);
    }


    public void setSelectShopId(String selectShopId) {
        this.selectShopId = selectShopId;
    }

    @Override
    public void showVariantListBean(List<MineStoreDisVariantBean.ResultBean.ShopListBean> variantList, int position) {
        // The position comes from an earlier variant request, and a refresh in the meantime may
        // have shrunk the list, so a stale index is dropped instead of tagging the wrong row or
        // going out of range.
        if (productListAdapt == null || position >= productListAdapt.getData().size() || productListAdapt.getItem(position) == null) {
            return;
        }


        productListAdapt.getItem(position).setLocalVariantList(variantList);
        productListAdapt.getItem(position).setbFlod(true);

        productListAdapt.notifyItemChanged(position);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ProductConnectEvent event) {
        if ("PRODUCT_CONNECT_EVENT_UN_CONNECT_CHANGED".equals(event.getAim())) {
            // Removing the sticky event stops it from being delivered again at the next
            // registration, which would otherwise trigger one more reload.
            EventBus.getDefault().removeStickyEvent(event);
            refresh();
        }
    }

    @Override
    public void showRefreshData(List list) {
        super.showRefreshData(list);
        // Runs only after the base class has shown the fresh first page.
        productListAdapt.resetChildAdaptHashMap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initEventAndData; without it EventBus keeps a reference
        // to the destroyed fragment and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }



}
