/*
 * Defines the sourcing-product detail contract. The presenter loads the product by id, its related
 * products and the user's daily sourcing limit, submits sourcing and collects the product, and the
 * view shows each result. Two presenter calls return values instead of calling back. getVideoPath
 * gives an RxJava Observable of VideoPathBean, and getViewProductHistoryBeanList returns the
 * viewing history as a list.
 */
package com.cj.dropshipping.general.mvp.contract.product;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingProdcutDetailBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import io.reactivex.Observable;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoPathBean;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.ViewProductHistoryBean;

public interface SourcingProductDetailContract {

    interface View extends BaseView {

        /**
         * Unlike ProductMoreContract.showLimitView, this takes no product, only the sourcing count
         * and the daily sourcing limit.
         */
        void showLimitView(long count, long dayLimit);

        void showSourcingProductDetailView(SourcingProdcutDetailBean.ResultBean.ProductBean result);

        void showRelatedProductList(List<NormalCJProductInfoPojo> normalProductInfos);

        void showCollectSucceed();

    }

    interface Presenter extends AbstractPresenter<View> {

        void getSourcingProductDetail(String productId);
        /**
         * The caller has to subscribe to the returned Observable to receive the VideoPathBean.
         */
        Observable<VideoPathBean> getVideoPath(VideoPlayerInfoBean videoPlayerInfoBean);
        void getRelatedProductList();
        List<ViewProductHistoryBean> getViewProductHistoryBeanList();
        void getMineDaySourcingLimit();
        void sourcingProduct();
        void collectProduct(String productId);
    }
}
