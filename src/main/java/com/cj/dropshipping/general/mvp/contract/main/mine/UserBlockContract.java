package com.cj.dropshipping.general.mvp.contract.main.mine;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface UserBlockContract {
    interface View extends BaseRefreshView {
        void showUnblockSucceed();

        void showBlockSucceed();
    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * Refresh and load more both take the block list type from the caller.
         */
        void getReFreshData(int type);

        void getLoadMoreData(int type);

    }

}
