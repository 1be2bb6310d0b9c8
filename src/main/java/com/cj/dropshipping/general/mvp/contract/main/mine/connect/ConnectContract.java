package com.cj.dropshipping.general.mvp.contract.main.mine.connect;

import com.cj.dropshipping.dataCore.bean.pojo.product.connect.CJConnectVarianttBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ConnectContract {
    interface View extends BaseRefreshView {

        /**
         * Items are ConListBean entries from CJConnectVarianttBean, and the list position of the
         * product arrives separately from the list.
         */
        void showVariantListBean(List<CJConnectVarianttBean.ResultBean.ConListBean> list, int position);

    }

    interface Presenter extends AbstractPresenter<View> {

        void getReFreshData(String shopId, String searchStr);
        void getLoadMoreData(String shopId, String searchStr);
        void getShopProductVariant(String accpid, String shopId, int position);
    }
}
