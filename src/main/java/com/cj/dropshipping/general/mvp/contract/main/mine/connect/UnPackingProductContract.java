/*
 * Pairs a plain view with a presenter covering one variant's freight, detail, packet detail,
 * checked packet list and two kinds of disconnect. Results reach the view as a freight price
 * string, a ConListBean detail, an ArrayList of checked packets with a maxCount, an empty state,
 * and separate success callbacks for cancelling a connection and cancelling a pack link.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.connect;

import com.cj.dropshipping.dataCore.bean.ConnectCheckedListResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.connect.CJConnectVarianttBean;

import java.util.ArrayList;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.dataCore.pojo.CountryBean;

public interface UnPackingProductContract {
    interface View extends BaseView{

        /**
         * Receives the freight price as text.
         */
        void showTranslateFreeView(String price);

        void showCancelConnectSucceedView();

        /**
         * Takes an ArrayList rather than a List, plus a separate maxCount.
         */
        void showPacketListView(ArrayList<ConnectCheckedListResponse.ResultBean.CheckedListBean> checkedListBeans, int maxCount);

        void showCancelPackLinkSucceedView();

        void showEmpty();

        void showVariantDetailView(CJConnectVarianttBean.ResultBean.ConListBean conListBean);
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * Takes the whole ConListBean as input, the same type showVariantDetailView receives, plus
         * a CountryBean and logisticEnergyId.
         */
        void getTranslateInfoList(CJConnectVarianttBean.ResultBean.ConListBean data, CountryBean countryBean, String logisticEnergyId);
        void getVariantDetail(String accpid, String shopId, String vid);
        void getVariantPacketDetail(String packVid);
        void postPackageCheckedList(String vid, String shopId);
        void disconnect(String id, String shopVid, String shopId);
        void disconnectPack(String shopId, String type, String vid);
    }
}
