package com.cj.dropshipping.general.mvp.contract.product;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.AddTrackingNumInfo;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.MineServiceProductResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.ServiceProductRecordsDetailResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.services.WarehouseFeeResponse;
import com.cj.dropshipping.general.mvp.presenter.order.zf.OrderZFConfirmAppPresenter;

import java.util.List;

import moudle.cj.common.base.mvp.view.BaseRefreshView;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * Service product contracts; each presenter is an abstract class bound to one view interface.
 */
public interface ServiceProductContract {

    /**
     * Both this presenter and AbsShipmentServiceProductPresenter bind ServiceProductFragmentView.
     */
    abstract class AbsMineServiceProductPresenter extends BaseAppPresenter<ServiceProductFragmentView> {

        public abstract void getServiceProducts(String searcher, String total);
    }

    /**
     * getServiceProducts takes two Strings in a different order than
     * AbsMineServiceProductPresenter, so argument order depends on the class used.
     */
    abstract class AbsShipmentServiceProductPresenter extends BaseAppPresenter<ServiceProductFragmentView> {

        public abstract void getServiceProducts(String type, String searcher);
    }

    public abstract class AbsServiceProductMainPresenter extends BaseAppPresenter<ServiceProductMainView> {

    }

    public abstract class AbsServiceProductRecordsDetailPresenter extends BaseAppPresenter<ServiceProductRecordsDetailView> {

        public abstract void getServiceProductRecordsDetailData(String batchNo);
    }

    public abstract class AbsServiceProductBillingDetailsPresenter extends BaseAppPresenter<ServiceProductBillingDetailsView> {

        public abstract void getBillingDetailData(String batchNo);
    }

    public abstract class AbsApplyServiceProductPresenter extends BaseAppPresenter<ApplyServiceProductView> {

        /**
         * Takes a key plus a list of bucket strings for the uploaded images.
         */
        public abstract void applyServiceProduct(String google_key, List<String> buckets);
    }

    /**
     * addTrackingNum
     */
    public abstract class AbsAddTrackingNumPresenter extends BaseAppPresenter<AddTrackingNumView> {

        public abstract void getBatchNoInfo(String productId);

        /**
         * showList is passed in together with the tracking info and the chosen point.
         */
        public abstract void addTrackingNo(AddTrackingNumInfo addTrackingNumInfo,
                                           MineServiceProductResponse.ResultBean.DPPointListBean dpPointListBean,
                                           List<WarehouseFeeResponse.ResultBean.MoneyListBean> showList);

        /**
         * warehouseId is a String while storageId is an int.
         */
        public abstract void getWarehouseFeesById(String warehouseId, int storageId);
    }


    interface ServiceProductRecordsDetailView extends BaseRefreshView {

        void showRecordDetailsData(List<ServiceProductRecordsDetailResponse.ResultBean> resultBeans);
    }

    interface ServiceProductBillingDetailsView extends BaseRefreshView {

    }

    interface ApplyServiceProductView extends BaseView {

        /**
         * Reports select_upload_images_count out of total_images_count, plus a percent value.
         */
        void showUploadedProgress(int select_upload_images_count, int total_images_count, int percent);

        void showSuccApply();

        void showFailedApply();
    }

    interface AddTrackingNumView extends BaseView {

        void showSuccAddTrackingNum();

        void showWarehouseDataList(List<OrderZFConfirmAppPresenter.StorageItem> result);

        /**
         * batchNo is an int here but a String in getBillingDetailData and
         * getServiceProductRecordsDetailData.
         */
        void showWarehouseFees(List<WarehouseFeeResponse.ResultBean.MoneyListBean> moneyList, int batchNo, double pp2Min);
    }

    interface ServiceProductMainView extends BaseView {

    }

    public interface ServiceProductFragmentView extends BaseRefreshView {

    }
}
