/*
 * Presenter for the undelivered-order detail screen; it adds no members, so all its behaviour is
 * inherited from BaseAppPresenter.
 */
package com.cj.dropshipping.general.mvp.presenter.order.deliver;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.order.deliver.UndeliverOrderDetailContract;

public class UndeliverOrderDetailAppPresenter extends BaseAppPresenter<UndeliverOrderDetailContract.View> implements UndeliverOrderDetailContract.Presenter {
}
