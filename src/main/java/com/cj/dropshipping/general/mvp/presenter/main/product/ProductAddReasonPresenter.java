/*
 * Posts a new consultation for a product. The content, the product's identity fields and a rating
 * are combined with fixed parameters and sent as JSON, and the view is told when the server
 * accepts it.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.ProductAddReasonContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class ProductAddReasonPresenter extends BaseAppPresenter<ProductAddReasonContract.View>
        implements ProductAddReasonContract.Presenter {
    public void insertConsultation(String consultationContent, int rate, ProductDetailBean.ResultBean bean) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("content", consultationContent)
                .addParam("productId", bean.getID())
                .addParam("product_name", bean.getNAME())
                .addParam("product_ename", bean.getNAMEEN())
                .addParam("sku", bean.getSKU());

        // These fixed values mark a top-level entry: type 1 with superiorid 0 and an empty
        // consulting_id. Replies in ProductCommentReplyPresenter instead send type 2 with parent
        // ids.
        map.addParam("type", "1")
                .addParam("source", "1")
                .addParam("superiorid", "0")
                .addParam("consulting_id", "")
                .addParam("question_type", "1")
                .addParam("state", "1")
                .addParam("score", rate);
        // Loading is hidden in both onNext and onError, so it does not stay on after the request
        // ends.
        mView.showLoading();
        addSubscribe(getModel().insertConsultationNew(map.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // A rejected post with an empty message shows nothing; only a non-empty
                        // message is toasted.
                        if(response.bResponseSuccess()){
                            mView.showPostSucceedView();
                        }else if(!response.bResponseSuccess() && !TextUtils.isEmpty(response.getMessage())){
                            ToastHelper.normal(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));

    }
}
