/*
 * Pairs an undelivered order detail view with a presenter typed to it, each relying only on the
 * shared base interfaces.
 */
package com.cj.dropshipping.general.mvp.contract.order.deliver;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface UndeliverOrderDetailContract {
    interface View extends BaseView {

    }

    interface Presenter extends AbstractPresenter<UndeliverOrderDetailContract.View> {

    }
}
