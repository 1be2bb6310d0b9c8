/*
 * Contract for creating or editing a sub-account. The presenter loads all menus, reads an existing
 * account, inserts a new one, or updates its menu ids and status. The view receives menu lists,
 * add or update confirmations, and error codes.
 */
package com.cj.accountmoudle.ui.mvp.contract;

import com.cj.accountmoudle.dataCore.bean.pojo.AccountMenuInfoBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

/**
 * description: 账号管理—新建账号界面Mvp结构
 */
public interface AddAccountContract {
    interface View extends BaseView {
        void showAllMenu(List<AccountMenuInfoBean> menus);

        void showEditMenu(List<AccountMenuInfoBean> menus);

        void onAddOk();

        void onUpdateOk();

        void showErrorMsg(int errorCode, boolean bMenuError);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getAllMenu();
        void insertSubAccount(String codStatus, String loginName, String menuIds, String name, String password, String password2);
        void updateMenusIds(String id, String codStatus, String menuIds);
        void getSubAccountInfo(String id);
    }
}
