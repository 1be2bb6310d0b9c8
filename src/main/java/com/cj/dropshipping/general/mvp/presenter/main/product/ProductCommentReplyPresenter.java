/*
 * Loads a product's consultation list page by page and lets the view add replies and delete
 * entries. getRefreshData and getLoadMore set the page counter before getConsultationList sends
 * the product id and page as JSON. The overloads taking beans build the JSON parameters and pass
 * them to the overloads taking a JSON string. Those post to the model and report back to the view,
 * along with the positions or comment id they were given. A failed page request steps the counter
 * back to the last page that loaded.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.ProductCommentEditResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductConsultationResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.ProductCommentReplyContract;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class ProductCommentReplyPresenter extends ProductCommentReplyContract.AbsConsultationAppPresenter {

    /**
     * Current page, starting at 1. At response time it decides whether the list replaces or
     * extends what the view shows.
     */
    private int nowCurrent = 1;

    public void getRefreshData(String productId){
        nowCurrent = 1;
        getConsultationList(productId);
    }

    public void getLoadMore(String productId){
        nowCurrent ++;
        getConsultationList(productId);
    }

    @Override
    public void getConsultationList(String productId) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // The page size of 10 is the bound checked against the returned list size to detect the
        // last page.
        map.addParam("pageSize", String.valueOf(10))
                .addParam("productId", productId)
                .addParam("pageNum", String.valueOf(nowCurrent));
        addSubscribe(getModel().getProductConsultationList(map.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductConsultationResponse>(mView) {
                    @Override
                    public void onNext(ProductConsultationResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            // A missing data object is treated the same as an empty list.
                            List<ProductConsultationResponse.ListBean> list = null;
                            if (response.getData() != null) {
                                list = response.getData().getList();
                            }
                            // On page 1 an empty list shows both the empty view and the
                            // no-more-data state; on later pages it shows only the latter.
                            if (CommonUtils.listIsEmpty(list)) {
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                }
                                mView.showNoMoreData(); // 没有更多数据了
                            } else {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(list);
                                } else {
                                    mView.showLoadMoreData(list);
                                }

                                // Fewer than 10 items means this page is the last: for example, 4
                                // items are shown and then the no-more-data state is set.
                                if (list.size() < 10) {
                                    mView.showNoMoreData(); // 没有更多数据了
                                }
                            }
                        } else {
                            // The counter steps back on a rejected response so the next load-more
                            // asks for the same page again.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(response.getMessage());
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.getDataFinish();
                        // Transport errors roll the counter back the same way.
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                    }
                }));
    }

    /**
     * Posts a prepared JSON delete request. commPos and replypos are not part of the request; they
     * are only passed back to the view callbacks. On success the response's reply beans are passed
     * on. A rejection with no message calls the failure callback, while a rejection with a message
     * is only toasted. A transport error always calls the failure callback.
     */
    @Override
    public void delConsultation(String jsonParams,
                                  int commPos, int replypos) {
        mView.showLoading();
        addSubscribe(getModel().delConsultationNew(jsonParams)
            .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductCommentEditResponse>(mView) {
                    @Override
                    public void onNext(ProductCommentEditResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if(response.bResponseSuccess()){
                            mView.showSuccDelConsultation(commPos, replypos, response.getReplyBeans());
                        }else if(TextUtils.isEmpty(response.getMessage())){
                            mView.showFailedDelConsultation(commPos, replypos);
                        }else{
                            ToastHelper.normal(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showFailedDelConsultation(commPos, replypos);
                    }
                }));

    }

    /**
     * Posts a prepared JSON insert request and, on success, echoes commentId back to the view with
     * the response's reply beans. Failure handling matches delConsultation: an empty message or a
     * transport error calls the failure callback, and a non-empty message is only toasted.
     */
    public void insertConsultation(String jsonParams, String commentId) {
        mView.showLoading();
        addSubscribe(getModel().insertConsultationNew(jsonParams)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductCommentEditResponse>(mView) {
                    @Override
                    public void onNext(ProductCommentEditResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if(response.bResponseSuccess()){
                            mView.showSuccInsertConsultation(commentId, response.getReplyBeans());
                        }else if(TextUtils.isEmpty(response.getMessage())){
                            mView.showFailedInsertConsultation();
                        }else{
                            ToastHelper.normal(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showFailedInsertConsultation();
                    }
                }));
    }

    /**
     * Builds a reply to an existing entry: type 2, superiorid set to the reply's reply_id, and
     * consulting_id set to its consulting_id. That consulting_id is also the id passed back to the
     * view on success. No score is sent, unlike the top-level post in ProductAddReasonPresenter.
     */
    public void insertConsultation(String content, ProductDetailBean.ResultBean product, ProductConsultationResponse.ReplyBean replyBean) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("content", content)
                .addParam("productId", product.getID())
                .addParam("product_name", product.getNAME())
                .addParam("product_ename", product.getNAMEEN())
                .addParam("sku", product.getSKU());

        map.addParam("type", "2")
                .addParam("source", "1")
                .addParam("superiorid", replyBean.getReply_id())
                .addParam("consulting_id", replyBean.getConsulting_id())
                .addParam("question_type", "1")
                .addParam("state", "1");
        insertConsultation(map.toJsonString(), replyBean.getConsulting_id());
    }

    /**
     * 删除评论/回复
     * @param replyBean 可能为null
     */
    public void delConsultation(ProductConsultationResponse.ListBean consultationListBean, ProductConsultationResponse.ReplyBean replyBean
            , int commPos, int replyPos) {
        // With no consultation entry, nothing is sent and no view callback runs.
        if(consultationListBean != null){
            StringKeyValueHashMap map = new StringKeyValueHashMap();
            // With no reply, the whole consultation is deleted: type 1, superiorid 0 and its own
            // consulting_id.
            if(replyBean == null) {
                map.addParam("superiorid", "0")
                        .addParam("type", "1")
                        .addParam("source", "1")
                        .addParam("consulting_id", consultationListBean.getConsulting_id())
                        .addParam("state", "1");
            } else {
                // Deleting a reply sends type 2 with the reply's superiorid, and its reply_id goes
                // in the consulting_id field.
                map.addParam("superiorid", replyBean.getSuperiorid())
                        .addParam("type", "2")
                        .addParam("source", "1")
                        .addParam("consulting_id", replyBean.getReply_id()) // 删除回复时传回复id
                        .addParam("state", "1");
            }
            // The positions are handed on unchanged so the view can find the item to update.
            delConsultation(map.toJsonString(), commPos, replyPos);
        }
    }
}
