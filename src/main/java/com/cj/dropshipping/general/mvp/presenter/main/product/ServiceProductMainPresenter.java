/*
 * Declares the service product main presenter with no behaviour beyond its contract base.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import com.cj.dropshipping.general.mvp.contract.product.ServiceProductContract;

public class ServiceProductMainPresenter extends ServiceProductContract.AbsServiceProductMainPresenter {
}
