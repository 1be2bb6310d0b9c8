/*
 * Groups four invoice screens, each with its own view interface and an abstract BaseAppPresenter
 * subclass bound to that view: a paged list, an add-or-edit form, a preview, and a web page. The
 * list presenter declares refresh, load-more, set-default and delete operations, and its view
 * callbacks take the affected DataBean. The preview view accepts either an InputStream or a
 * failure notice, and its presenter offers a download and a stream preview.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse;

import java.io.InputStream;

import moudle.cj.common.base.mvp.view.BaseRefreshView;
import moudle.cj.common.base.mvp.view.BaseView;
import java.io.File;
import com.cj.dropshipping.general.helper.FileDownLoadObserver;

public interface InvoiceContract {

    /**
     * Extends BaseRefreshView, which matches the refresh and load-more methods of
     * AbsInvoiceManagePresenter.
     */
    interface InvoiceManagementView extends BaseRefreshView {
        void deleteSucc(InvoiceManagerResponse.DataBean bean);

        void defaultSucc(InvoiceManagerResponse.DataBean bean);
    }

    interface AddOrEditInvoiceInfoView extends BaseView {
        void addSucc();

        void editSucc(InvoiceManagerResponse.DataBean bean);

    }

    interface InvoicePreviewView extends BaseView {
        void showInvocePreviewStream(InputStream stream);

        void showInvoicePreviewFailed();
    }

    interface InvoiceWebView extends BaseView {

    }


    public abstract class AbsInvoiceManagePresenter extends BaseAppPresenter<InvoiceManagementView> {

        public abstract void getListData();
        public abstract void getRefreshData();
        public abstract void getLoadMore();
        public abstract void setDefaultInvoice(InvoiceManagerResponse.DataBean bean);
        public abstract void deleteInvoiceItem(InvoiceManagerResponse.DataBean bean);
    }

    public abstract class AbsInvoiceInfoPresenter extends BaseAppPresenter<AddOrEditInvoiceInfoView> {

        public abstract void createInvoice(InvoiceManagerResponse.DataBean info);

        /**
         * Takes the record id separately from the DataBean, so the id used for the update does not
         * have to be read from the bean.
         */
        public abstract void updateInvoiceInfo(int id, InvoiceManagerResponse.DataBean info);
    }

    public abstract class AbsinvoicePreviewPresenter extends BaseAppPresenter<InvoicePreviewView> {

        /**
         * Takes the order id, a current flag and a target file name, plus a caller-supplied
         * FileDownLoadObserver typed to File.
         */
        public abstract void downloadInvoice(String orderId, String curFlag, String fileName, FileDownLoadObserver<File> fileDownLoadObserver);
        public abstract void previewPDFStream(String orderId, String flag);
    }

    /**
     * Adds no abstract methods; it only binds BaseAppPresenter to InvoiceWebView.
     */
    public abstract class AbsInvoiceWebPresenter extends BaseAppPresenter<InvoiceWebView> {

    }


}
