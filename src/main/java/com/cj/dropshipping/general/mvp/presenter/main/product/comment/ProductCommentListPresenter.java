/*
 * Loads a product's comments page by page for a list view and keeps the current page number in
 * nowCurrent. A refresh resets that number to 1, and a load-more advances it, before the same
 * request runs. A failed or unsuccessful reply steps the number back, so the next load-more
 * retries the same page. On the first page, the current user's own comment is placed at the top of
 * the list when the server returns one. Every reply, good or bad, ends with getDataFinish so the
 * view can stop its refresh or load indicators.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.comment;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.comment.ProductCommentListContract;
import com.cj.videoplayer.bean.pojo.comment.ProductCommentPojo;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductCommentListPresenter extends BaseAppPresenter<ProductCommentListContract.View> implements ProductCommentListContract.Presenter {

    /**
     * One-based page number of the last page asked for. The response callbacks read it, so it must
     * still hold the requested page when the reply arrives.
     */
    private int nowCurrent = 1;
    private final int PAGE_SIZE = 10;


    @Override
    public void getReFreshData(String productId) {
        nowCurrent = 1;
        getDataList(productId);
    }

    @Override
    public void getLoadMoreData(String productId) {
        // Advanced before the request so that getDataList sends the next page. The callbacks undo
        // this if that page fails.
        nowCurrent = nowCurrent + 1;
        getDataList(productId);
    }

    private void getDataList(String productId) {
        StringKeyValueHashMap paramsMap = new StringKeyValueHashMap();
        paramsMap.addParam("dbLocproductId", productId)
                .addParam("pageNum", nowCurrent + "")
                .addParam("pageSize", PAGE_SIZE + "")
                .addParam("dbLocproductLanguageId", "999");
        addSubscribe(getModel()
                .getProductComments(paramsMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductCommentPojo>(mView) {
                    @Override
                    public void onNext(ProductCommentPojo pojo) {
                        if (pojo != null && pojo.bResponseSuccess() && pojo.getResult() != null) {
                            List<ProductCommentPojo.ResultBean.ListBean> orderBeanList = pojo.getResult().getList();

                            // The user's own comment is checked only on the first page. It goes in
                            // at index 0, and a list is created if the server gave none, so a
                            // first page holding only that comment still counts as non-empty
                            // below.
                            if (nowCurrent == 1) {
                                if (pojo.getResult().getDbLocproductComment() != null) {
                                    mView.showUserHaveComment(true);
                                    if (orderBeanList == null) {
                                        orderBeanList = new ArrayList<>();
                                    }
                                    orderBeanList.add(0, pojo.getResult().getDbLocproductComment());
                                } else {
                                    mView.showUserHaveComment(false);
                                }
                            }

                            if (orderBeanList != null && orderBeanList.size() != 0) {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(orderBeanList);
                                } else {
                                    mView.showLoadMoreData(orderBeanList);
                                }
                                // The count leaves out the prepended own comment. For example, own
                                // comment plus 9 others counts as 9, which is below PAGE_SIZE, so
                                // showNoMoreData is called.
                                if (orderBeanList.size() - (nowCurrent == 1 && pojo.getResult().getDbLocproductComment() != null ? 1 : 0) < PAGE_SIZE) {
                                    mView.showNoMoreData();
                                }
                            } else {
                                // An empty first page shows the add-comment prompt. An empty later
                                // page only means the end of the list was reached.
                                if (nowCurrent == 1) {
                                    mView.showAddComment();
                                } else {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // Page 1 is never stepped back, so a failed refresh keeps nowCurrent
                            // at 1. For example, a failed request for page 3 sets it back to 2,
                            // and the next load-more asks for page 3 again.
                            if (nowCurrent > 1) {
                                nowCurrent = nowCurrent - 1;
                            }
                            toastErrorMsg(getString(R.string.toast_request_error));
                        }
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (nowCurrent > 1) {
                            nowCurrent = nowCurrent - 1;
                        }
                        mView.getDataFinish();
                    }
                }));
    }

}
