/*
 * Contract for editing role permissions. Its only view callback hands over the full menu list as
 * AccountMenuInfoBean items, and the presenter adds no methods.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import com.cj.accountmoudle.dataCore.bean.pojo.AccountMenuInfoBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 角色权限编辑
 */
public interface RoleEditContract {
    interface View extends BaseView {
        void showAllMenu(List<AccountMenuInfoBean> menus);
    }

    interface Presenter extends AbstractPresenter<View> {

    }
}
