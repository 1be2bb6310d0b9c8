/*
 * Pairs a view that is told when a comment was added with a presenter that submits a product id,
 * an integer score and text content.
 */
package com.cj.dropshipping.general.mvp.contract.product.comment;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description：商品评论添加界面
 */

public interface AddProductCommentContract {

    interface View extends BaseView {

        void showAddCommentSucceedView();

    }

    interface Presenter extends AbstractPresenter<View> {
        void addProductComment(String productId, int score, String content);
    }
}
