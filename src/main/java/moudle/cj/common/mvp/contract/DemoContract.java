/*
 * Pairs a demo view, which can show a toast, with a presenter type bound to that view.
 */
package moudle.cj.common.mvp.contract;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface DemoContract {

    interface View extends BaseView {

        /**
         * 弹Toast
         */
        void showToast();
    }


    interface Presenter extends AbstractPresenter<DemoContract.View> {
    }
}
