/*
 * Defines the product-detail screen contract in two parts. View with Presenter covers the product
 * itself, with callbacks for detail, related products, variant style maps, cart contents,
 * collection, default country and method, video, key information, comments and weight-based
 * freight. AbsConsultationAppPresenter with ConsultationView covers the question list. Presenter
 * declares only getProductShareUrl, so the calls that feed the other View callbacks are not part
 * of this contract. Consultation inserts and deletes each report back through a paired success and
 * failure callback.
 */
package com.cj.dropshipping.general.mvp.contract.product;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFShoppingCartResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDefaultCountryAndMethod;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailVideoListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateFreeBean;
import com.cj.videoplayer.bean.pojo.comment.ProductCommentPojo;

import java.util.LinkedHashMap;
import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ProductDetailContract {

    interface View extends BaseView {

        void showProductDetailView(ProductDetailBean.ResultBean result);

        void showRelatedProductList(List<NormalCJProductInfoPojo> normalProductInfos);

        /**
         * Each map is a LinkedHashMap, so iterating it yields entries in insertion order.
         */
        void showStyleTypeMapList(List<LinkedHashMap<String, String>> styleTypeMapList);

        /**
         * Receives the cart's product list rather than a number, so any count shown has to be
         * derived from that list.
         */
        void showCartCount(List<OrderZFShoppingCartResponse.ResultBean.ProductListBean> productListBeanList);

        void showCollectSucceed();

        void showDefaultCountryAndMethod(ProductDefaultCountryAndMethod result);

        void showVideoPath(String videoPath);

        void showImportantInformation(String material, List<String> packageSizeList);

        void showConsultationTotal(int total);

        //商品库存变化时通知页面
        void onVariantInventoryChangedNotifyView();

        void setVideo(ProductDetailVideoListBean envideoListBean);

        void showProductCommentListView(ProductCommentPojo.ResultBean resultBean);

        void showUserCanCommentView(boolean result);

        void showWeightFreeView(TranslateFreeBean translateFreeBean);
    }

    //本身持有View的引用
    interface Presenter extends AbstractPresenter<View> {

        //获取商品分享链接
        void getProductShareUrl();


    }

    /**
     * Differs from ProductCommentReplyContract's presenter of the same name by adding
     * insertConsultation. Its results go to the ConsultationView declared below, not to that other
     * contract's view.
     */
    public abstract class AbsConsultationAppPresenter extends BaseAppPresenter<ProductDetailContract.ConsultationView> {

        public abstract void getConsultationList(String productId);

        /**
         * 提交咨询
         *
         * @param json
         * @param isReply
         */
        public abstract void insertConsultation(String json, boolean isReply);

        /**
         * Carries no isReply flag, unlike insertConsultation.
         */
        public abstract void delConsultation(String jsonParams, int commentPosition, int replyPosition);
    }

    /**
     * The insert callbacks carry isReply, so success and failure can be handled differently for
     * replies and new consultations.
     */
    public interface ConsultationView extends BaseRefreshView {

        /**
         * The positions come back as they were passed to delConsultation.
         */
        void showSuccDelConsultation(int commentPosition, int replyPosition);

        void showSuccInsertConsultation(boolean isReply);

        void showFailedInsertConsultation(boolean isReply);

        /**
         * The positions come back as they were passed to delConsultation, as in
         * ProductCommentReplyContract.
         */
        void showFailedDelConsultation(int commentPosition, int replyPosition);
    }
}
