/*
 * Loads a product's paged consultation list and posts or deletes questions and replies. Each call
 * builds JSON parameters, sends them through the model on the Rx scheduler helper, and reports the
 * outcome to the view. One page counter, nowCurrent, links the calls: refresh sets it to 1,
 * load-more raises it before the request, and a failed request lowers it again so the same page is
 * retried. The list callback reads the counter when the response arrives to choose between
 * replacing and appending. The bean-based overloads of insertConsultation and delConsultation only
 * build the JSON string that the overriding versions send.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import com.cj.dropshipping.dataCore.bean.pojo.product.ProductConsultationResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.ProductDetailContract;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class ProductConsultationAppPresenter extends ProductDetailContract.AbsConsultationAppPresenter {
    /**
     * Page number of the latest list request, starting at 1. The callbacks read it when the
     * response arrives, not when the request was made, so a refresh started while a load-more is
     * pending changes how that older response is shown.
     */
    private int nowCurrent = 1;

    public void getRefreshData(String productId) {
        nowCurrent = 1;
        getConsultationList(productId);
    }

    public void getLoadMore(String productId) {
        // Raised before the request; the callbacks undo it on failure so no page is skipped. For
        // example, 2 becomes 3, and if the request fails it returns to 2.
        nowCurrent++;
        getConsultationList(productId);
    }

    @Override
    public void getConsultationList(String productId) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();

        // The page size of 10 must match the short-page check further down.
        map.addParam("pageSize", String.valueOf(10));
        map.addParam("productId", productId);
        map.addParam("pageNum", String.valueOf(nowCurrent));


        addSubscribe(getModel().getProductConsultationList(map.toJsonString()).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductConsultationResponse>(mView) {
                    @Override
                    public void onNext(ProductConsultationResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            // The list stays null when the response has no data block, and it then
                            // goes to the empty check.
                            List<ProductConsultationResponse.ListBean> list = null;
                            if (response.getData() != null) {
                                list = response.getData().getList();
                            }

                            if (CommonUtils.listIsEmpty(list)) {
                                // An empty first page shows the empty state, while an empty later
                                // page only ends paging; both call showNoMoreData. The counter is
                                // not lowered here, so it stays on the empty page.
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                }
                                mView.showNoMoreData();
                            } else {
                                // Page 1 replaces what the view holds, and later pages are
                                // appended.
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(list);
                                } else {
                                    mView.showLoadMoreData(list);
                                }

                                // A short page means there is nothing further to load
                                if (list.size() < 10) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // A business failure undoes the load-more increment. The counter is
                            // never lowered below 1, so a failed refresh stays on page 1.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }

                            toastErrorMsg(response.getMessage());
                        }

                        // Runs after both success and failure so the view can stop its refresh or
                        // load-more indicator.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.getDataFinish();
                        // Same rollback as the business-failure path, for network or parsing
                        // errors.
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                    }
                }));
    }

    @Override
    public void delConsultation(String jsonParams, int commPos, int replypos) {
        // commPos and replypos are not sent to the server; they are handed back unchanged so the
        // view can find the affected item.
        mView.showLoading();

        addSubscribe(getModel().delConsultation(jsonParams).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {

                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showSuccDelConsultation(commPos, replypos);
                        } else {
                            mView.showFailedDelConsultation(commPos, replypos);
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

    @Override
    public void insertConsultation(String json, boolean isReply) {
        // isReply is not sent to the server; it is only passed back to the view callbacks.
        mView.showLoading();

        addSubscribe(getModel().insertConsultation(json).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {

                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {
                            mView.showSuccInsertConsultation(isReply);
                        } else {
                            mView.showFailedInsertConsultation(isReply);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showFailedInsertConsultation(isReply);
                    }
                }));
    }

    public void insertConsultation(String content, ProductDetailBean.ResultBean bean, ProductConsultationResponse.ReplyBean replyBean) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("content", content);
        map.addParam("productId", bean.getID());
        map.addParam("product_name", bean.getNAME()).addParam("product_ename", bean.getNAMEEN())
                .addParam("sku", bean.getSKU());
        // A null replyBean posts a new top-level question: type 1, superiorid "0" and an empty
        // consulting_id. Otherwise the post is a reply, with type 2, the reply's id as superiorid
        // and its consulting_id.
        if (replyBean == null) {
            map.addParam("type", "1").addParam("source", "1").addParam("superiorid", "0")
                    .addParam("consulting_id", "").addParam("question_type", "1").addParam("state", "1");

        } else {
            map.addParam("type", "2").addParam("source", "1").addParam("superiorid", replyBean.getReply_id())
                    .addParam("consulting_id", replyBean.getConsulting_id()).addParam("question_type", "1").addParam("state", "1");
        }

        // isReply is true exactly when a replyBean was supplied.
        insertConsultation(map.toJsonString(), replyBean != null);

    }

    public void delConsultation(ProductConsultationResponse.ListBean listBean, ProductConsultationResponse.ReplyBean replyBean, int commPos, int replyPos) {
        // A null listBean sends nothing, shows no loading and gets no view callback.
        if (listBean != null) {
            StringKeyValueHashMap map = new StringKeyValueHashMap();
            if (replyBean == null) {
                map.addParam("superiorid", "0").addParam("type", "1").addParam("source", "1")
                        .addParam("consulting_id", listBean.getConsulting_id()).addParam("state", "1");
            } else {
                // For a reply, consulting_id holds the reply's own id and superiorid its parent.
                // For a question, it holds the list item's consulting_id with superiorid "0".
                map.addParam("superiorid", replyBean.getSuperiorid()).addParam("type", "2").addParam("source", "1")
                        .addParam("consulting_id", replyBean.getReply_id()).addParam("state", "1");
            }
            delConsultation(map.toJsonString(), commPos, replyPos);
        }

    }

}
