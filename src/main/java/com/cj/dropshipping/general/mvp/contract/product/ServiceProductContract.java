/*
 * Groups the service-product contracts, each an abstract presenter over BaseAppPresenter paired
 * with its own view. Two list presenters share ServiceProductFragmentView. Further pairs cover the
 * main screen, record details, billing details, applying for the service and adding a tracking
 * number. Several views add nothing to BaseView or BaseRefreshView, and their presenters declare a
 * single load call or nothing at all. The warehouse list reuses
 * OrderZFConfirmAppPresenter.StorageItem, which ties this contract to that order presenter class.
 */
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

public interface ServiceProductContract {

    /**
     * Declares the same getServiceProducts signature as AbsShipmentServiceProductPresenter and
     * drives the same view, so either can back a screen typed on ServiceProductFragmentView.
     */
    abstract class AbsMineServiceProductPresenter extends BaseAppPresenter<ServiceProductFragmentView> {

        public abstract void getServiceProducts(String keyword, String status);
    }

    /**
     * getServiceProducts takes the search keyword and the status, in the same order as
     * AbsMineServiceProductPresenter.
     */
    abstract class AbsShipmentServiceProductPresenter extends BaseAppPresenter<ServiceProductFragmentView> {

        public abstract void getServiceProducts(String keyword, String status);
    }

    public abstract class AbsServiceProductMainPresenter extends BaseAppPresenter<ServiceProductMainView> {

    }

    public abstract class AbsServiceProductRecordsDetailPresenter extends BaseAppPresenter<ServiceProductRecordsDetailView> {

        /**
         * Its view, ServiceProductRecordsDetailView, has one callback, which takes a list of
         * ServiceProductRecordsDetailResponse.ResultBean.
         */
        public abstract void getServiceProductRecordsDetailData(String dbServeOrderId);
    }

    public abstract class AbsServiceProductBillingDetailsPresenter extends BaseAppPresenter<ServiceProductBillingDetailsView> {

        /**
         * Its view, ServiceProductBillingDetailsView, declares no callbacks beyond
         * BaseRefreshView.
         */
        public abstract void getBillingDetailData(String dbProductId);
    }

    public abstract class AbsApplyServiceProductPresenter extends BaseAppPresenter<ApplyServiceProductView> {

        /**
         * Takes the problem outline plus the server URLs of the uploaded images.
         */
        public abstract void applyServiceProduct(String problemOutline, List<String> imageUrls);
    }

    /**
     * addTrackingNum
     */
    public abstract class AbsAddTrackingNumPresenter extends BaseAppPresenter<AddTrackingNumView> {

        public abstract void getBatchNoInfo(String productNameen);

        /**
         * showList has the same MoneyListBean element type that showWarehouseFees delivers. The
         * fee list shown on screen can therefore be handed back here with the tracking info and
         * the drop-point entry.
         */
        public abstract void addTrackingNo(AddTrackingNumInfo addTrackingNumInfo,
                                           MineServiceProductResponse.ResultBean.DPPointListBean dpPointListBean,
                                           List<WarehouseFeeResponse.ResultBean.MoneyListBean> showList);

        /**
         * dbProductId is a String while storeType is an int.
         */
        public abstract void getWarehouseFeesById(String dbProductId, int storeType);
    }


    interface ServiceProductRecordsDetailView extends BaseRefreshView {

        void showRecordDetailsData(List<ServiceProductRecordsDetailResponse.ResultBean> resultBeans);
    }

    interface ServiceProductBillingDetailsView extends BaseRefreshView {

    }

    interface ApplyServiceProductView extends BaseView {

        /**
         * Reports upload progress as three ints, two image counts and a whole-number percent, so
         * no fractional progress reaches the view.
         */
        void showUploadedProgress(int select_upload_images_count, int total_images_count, int percent);

        void showSuccApply();

        void showFailedApply();
    }

    interface AddTrackingNumView extends BaseView {

        void showSuccAddTrackingNum();

        void showWarehouseDataList(List<OrderZFConfirmAppPresenter.StorageItem> result);

        /**
         * Gets the fee list with the retention days of the first retention entry and the amount of
         * the overtime surcharge.
         */
        void showWarehouseFees(List<WarehouseFeeResponse.ResultBean.MoneyListBean> moneyList, int retentionDays, double surchargeFee);
    }

    interface ServiceProductMainView extends BaseView {

    }

    /**
     * Adds nothing to BaseRefreshView; both list presenters above are typed on it.
     */
    public interface ServiceProductFragmentView extends BaseRefreshView {

    }
}
