package com.cj.dropshipping.general.mvp.contract.product.search;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface ProductSearchContract {
    interface View extends BaseRefreshView {

        /**
         * A separate callback for a search with no results, apart from the refresh callbacks.
         */
        void showSearchEmptyView();

        /**
         * count and dayLimit arrive as long values together with the product they belong to.
         */
        public void showLimitView(long count,long dayLimit,NormalCJProductInfoPojo normalCJProductInfoPojo);
    }

    interface Presenter extends AbstractPresenter<View> {
    }
}
