/*
 * Like the plain profile edit contract but with an industry list. The presenter fetches industries
 * for View to show, then saves a choice through the same name-and-value editUserInfo call.
 */
package com.cj.dropshipping.general.mvp.contract.forum.mine;

import com.cj.dropshipping.dataCore.bean.pojo.forum.ForumIndustryListBean;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface ForumIndustryEditUserInfoContract {

    interface Presenter extends AbstractPresenter<View>{
        void getIndustryList();
        void editUserInfo(String name, String value);
    }
    interface View extends BaseView{
        void showIndustryListView(List<ForumIndustryListBean.DataBean> industryDatas);
        void showEditSucceedView();
    }
}
