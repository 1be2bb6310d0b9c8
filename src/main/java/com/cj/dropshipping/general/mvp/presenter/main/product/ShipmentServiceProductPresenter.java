/*
 * Loads a paged, tabbed list of shipment service products. The presenter keeps the current page
 * number and the selected tab. Refresh resets to page 1 and picks the tab by position; load-more
 * only advances the page. getServiceProducts sends page size 10, the search name, the tab's status
 * and the page, stamps each item with the tab position as its view type, then routes the list to
 * refresh, load-more, empty or no-more states. Failures and errors step the page back so the next
 * load-more retries it.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductTypeEnum;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ShipmentServiceProductResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ShipmentServiceProductPresenter extends ServiceProductContract.AbsShipmentServiceProductPresenter {

    /**
     * The 1-based page number, read by the response callbacks to choose between the refresh and
     * load-more paths.
     */
    private int nowCurrent = 1;
    /**
     * The tab whose status filters the request; it starts at awaiting delivery until a refresh
     * selects another.
     */
    private ServiceProductTypeEnum tabEnum = ServiceProductTypeEnum.SHIPMENT_AWAITING_DELIVERY;

    /**
     * 刷新接口调用
     *
     * @param searchKey 搜索关键字
     * @param tabPos    tab的位置
     */
    public void getRefreshData(String searchKey, int tabPos) {
        nowCurrent = 1;

        // The enum lookup runs only when the position differs from the current tab.
        if (tabPos != this.tabEnum.getTabPos()) {
            this.tabEnum = getTabEnumByTabPos(tabPos);
        }
        getServiceProducts(searchKey, this.tabEnum.getStatus());
    }

    /**
     * 加载更多接口调用
     *
     * @param searchKey 搜索关键字
     * @param tabPos    tab子项的位置
     */
    public void getLoadMore(String searchKey, int tabPos) {
        // The tabPos argument is not used; the tab chosen by the last refresh stays in effect.
        nowCurrent++;
        getServiceProducts(searchKey, this.tabEnum.getStatus());
    }

    /**
     * 功能 : 通过position从定指定数组中获取指定的枚举
     *
     * @param position int
     */
    private ServiceProductTypeEnum getTabEnumByTabPos(int position) {
        // Searches only the shipment tab enums; an unmatched position falls back to awaiting
        // delivery.
        for (ServiceProductTypeEnum tabEnum : ServiceProductTypeEnum.getShipmentServiceProductsEnums()) {
            if (position == tabEnum.getTabPos()) {
                return tabEnum;
            }
        }
        return ServiceProductTypeEnum.SHIPMENT_AWAITING_DELIVERY;
    }

    /**
     * 这里status代表调用接口获取该服务产品列表的筛选标识
     *
     * @param searchKey 用于标识服务名称的名称
     * @param status    status 该标识代表调用接口获取该服务产品列表的筛选标识
     */
    @Override
    public void getServiceProducts(String searchKey, String status) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // A null or empty search key is sent as an empty dbProductName.
        map.addParam("pageSize", String.valueOf(10))
                .addParam("dbProductName", TextUtils.isEmpty(searchKey) ? "" : searchKey)
                .addParam("status", status)
                .addParam("pageNo", String.valueOf(nowCurrent));

        this.addSubscribe(this.getModel().getShipmentServiceProducts(map)
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(bean -> {
                    if (bean.bResponseSuccess() && bean.getResult() != null && bean.getResult().getdPPointList() != null) {
                        for (ShipmentServiceProductResponse.ResultBean.DPPointListBean dpPointListBean : bean.getResult().getdPPointList()) {
                            dpPointListBean.setViewType(ShipmentServiceProductPresenter.this.tabEnum.getTabPos());
                        }
                    }
                })
                .subscribeWith(new BaseAppObserver<ShipmentServiceProductResponse>(ShipmentServiceProductPresenter.this.mView) {
                    @Override
                    public void onNext(ShipmentServiceProductResponse bean) {
                        super.onNext(bean);
                        ShipmentServiceProductPresenter.this.mView.hideLoading();

                        //获取数据成功
                        if (bean.bResponseSuccess()) {
                            // A null result shows the empty view even on a load-more page.
                            if (bean.getResult() == null) {
                                ShipmentServiceProductPresenter.this.mView.showEmptyView();
                            } else {
                                List<ShipmentServiceProductResponse.ResultBean.DPPointListBean> shipmentServiceList = bean.getResult().getdPPointList();
                                if (CommonUtils.listIsEmpty(shipmentServiceList)) {
                                    if (nowCurrent == 1) {
                                        ShipmentServiceProductPresenter.this.mView.showEmptyView();
                                    } else {
                                        ShipmentServiceProductPresenter.this.mView.showNoMoreData();
                                    }
                                } else {
                                    // Example: page 2 returning 4 items appends them with
                                    // showLoadMoreData, and the size check below then ends paging.
                                    if (nowCurrent == 1) {
                                        ShipmentServiceProductPresenter.this.mView.showRefreshData(shipmentServiceList);
                                    } else {
                                        ShipmentServiceProductPresenter.this.mView.showLoadMoreData(shipmentServiceList);
                                    }

                                    //服务产品集合大小小于每一页的大小(代表没有数据了)
                                    if (shipmentServiceList.size() < 10) {
                                        ShipmentServiceProductPresenter.this.mView.showNoMoreData();
                                    }
                                }
                            }

                        } else {
                            //回退到页卡进入前
                            if (nowCurrent > 1) {
                                // Page 1 is never lowered, so a failed refresh stays on page 1.
                                nowCurrent--;
                            }
                            // The toast is skipped when the server gives no message.
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                ShipmentServiceProductPresenter.this.toastErrorMsg(bean.getMessage());
                            }
                        }

                        ShipmentServiceProductPresenter.this.mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ShipmentServiceProductPresenter.this.mView.hideLoading();
                        // Loading and the finish callback are cleared first, then the page number
                        // is rolled back as in the failure branch.
                        ShipmentServiceProductPresenter.this.mView.getDataFinish();

                        //回退到页卡进入前
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                    }
                }));
    }
}
