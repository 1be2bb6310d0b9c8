/*
 * Fetches an invoice PDF as a response stream. The stream is either saved to a file through a
 * caller-supplied FileDownLoadObserver or passed to the view as raw bytes for display. Both
 * requests send the order id and a flag chosen by getFlag. They run the network call on the io
 * scheduler and continue on the computation scheduler.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine;

import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.helper.FileDownLoadObserver;
import com.cj.dropshipping.general.mvp.contract.main.mine.InvoiceContract;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class InvoicePreviewPresenter extends InvoiceContract.AbsinvoicePreviewPresenter {

    /**
     * An explicit flag wins. With a null flag, an order id starting with "ZF" gives "CJPAY", and
     * any other id gives an empty flag. orderId must be non-null when originFlag is null.
     */
    private String getFlag(String originFlag, String orderId) {
        if (originFlag != null)
            return originFlag;
        if (orderId.startsWith("ZF")) {
            //流水
            return "CJPAY";
        }

        return "";
    }

    @Override
    public void downloadInvoice(String orderId, String curFlag, String fileName, FileDownLoadObserver<File> fileDownLoadObserver) {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("orderId", orderId);
        stringKeyValueHashMap.addParam("flag", getFlag(curFlag, orderId));
        getModel().previewInvoiceByStream(stringKeyValueHashMap
                .toJsonString())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(stream ->{
                    // saveFile runs on the computation scheduler, and its return value is what the
                    // observer receives on the main thread.
                    return fileDownLoadObserver.saveFile(stream,fileName);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileDownLoadObserver);


    }

    @Override
    public void previewPDFStream(String orderId, String flag) {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        stringKeyValueHashMap.addParam("orderId", orderId);
        stringKeyValueHashMap.addParam("flag", getFlag(flag, orderId));
        addSubscribe(getModel().previewInvoiceByStream(stringKeyValueHashMap
                .toJsonString())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(body -> {
                            // Runs on the computation thread, not the main thread, so
                            // showInvocePreviewStream must move any UI work itself. The null check
                            // covers a view that detached before the reply arrived.
                            if (mView != null) {
                                mView.showInvocePreviewStream(body.byteStream());
                            }
                        },
                        e -> {
                            if (mView != null) {
                                mView.showInvoicePreviewFailed();
                            }

                            Logger.e(e, "preview invoice error~");

                        }));


    }
}
