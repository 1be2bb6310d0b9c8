/*
 * Shows authorized shops with refresh support and lets the presenter change POD and activation on
 * a shop record. Each of those methods takes the RootBean and a boolean flag.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.authorization;

import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface AuthorizationContract {
    interface View extends BaseRefreshView {

        void showAuthorizedShop();
    }

    interface Presenter extends AbstractPresenter<View> {

        void doPod(AuthorizationShopBean.ResultBean.RootBean data, boolean isPOD);

        void goShopActivated(AuthorizationShopBean.ResultBean.RootBean data, boolean isActiviated);
    }

}
