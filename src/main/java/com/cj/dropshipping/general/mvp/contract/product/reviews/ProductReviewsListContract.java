/*
 * Binds a refreshable review list to a presenter; neither side declares methods beyond its base
 * types.
 */
package com.cj.dropshipping.general.mvp.contract.product.reviews;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

/**
 * description：商品评论列表
 */

public interface ProductReviewsListContract {

    interface View extends BaseRefreshView {

    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
