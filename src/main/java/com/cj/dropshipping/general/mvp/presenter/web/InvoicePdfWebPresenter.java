package com.cj.dropshipping.general.mvp.presenter.web;

import com.cj.dropshipping.general.mvp.contract.main.mine.InvoiceContract;

/**
 * Presenter of InvoicePdfWebViewActivity. The page only shows a link, so it makes no requests of
 * its own; it exists so that the activity's BaseActivity can create and attach a presenter.
 */
public class InvoicePdfWebPresenter extends InvoiceContract.AbsInvoiceWebPresenter {

}
