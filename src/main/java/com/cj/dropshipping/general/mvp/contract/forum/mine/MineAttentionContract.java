/*
 * Contract for the followed-users list: Presenter adds no methods beyond AbstractPresenter, and
 * View learns which user id changed.
 */
package com.cj.dropshipping.general.mvp.contract.forum.mine;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface MineAttentionContract {

    interface Presenter extends AbstractPresenter<View>{

    }
    interface View extends BaseRefreshView {

        void showAttentionChangedSucceedView(String userId);
    }
}
