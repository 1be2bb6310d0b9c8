/*
 * Connects a refreshable comment list to a presenter that loads the first page or more pages for a
 * product id. The view can also show an add-comment entry and whether the user has already
 * commented.
 */
package com.cj.dropshipping.general.mvp.contract.product.comment;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

/**
 * description：商品评论列表
 */

public interface ProductCommentListContract {

    interface View extends BaseRefreshView {

        void showAddComment();

        void showUserHaveComment(boolean haveComment);

    }

    interface Presenter extends AbstractPresenter<View> {
        void getReFreshData(String productId);
        void getLoadMoreData(String productId);
    }
}
