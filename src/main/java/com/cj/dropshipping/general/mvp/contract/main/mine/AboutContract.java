/*
 * Lets the view ask for a version check through the void checkVersionUpdate, and
 * showNeedUpdateView is the only result callback this View declares.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface AboutContract {
    interface View extends BaseView {
        /**
         * 显示强制或者提醒更新
         *
         * @param isForceUpdate 是否是强制更新
         * @param version       版本名称
         * @param updateUrl     上架应用市场地址
         */
        void showNeedUpdateView(boolean isForceUpdate, String version, String updateUrl);
    }

    interface Presenter extends AbstractPresenter<View> {

        void checkVersionUpdate();
    }

}
