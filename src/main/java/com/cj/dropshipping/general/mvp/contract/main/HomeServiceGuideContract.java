/*
 * Pairs a service-guide view with a presenter that is an abstract class built on BaseAppPresenter
 * rather than an interface.
 */
package com.cj.dropshipping.general.mvp.contract.main;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.usual.OurServiceBean;

import java.util.List;

import moudle.cj.common.base.mvp.view.BaseView;

public interface HomeServiceGuideContract {
    interface IHomeServiceGuideView extends BaseView {

        void showOurServiceData(List<OurServiceBean> data);

    }

    /**
     * Being abstract, a concrete presenter must extend it and implement getCategoryData; the type
     * parameter fixes IHomeServiceGuideView as the view it works with.
     */
    abstract class AbsHomeServiceGuidePresenter extends BaseAppPresenter<IHomeServiceGuideView> {
        public abstract void getCategoryData();

    }
}
