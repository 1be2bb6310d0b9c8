/*
 * Creates and updates saved invoice records. Each call serialises the invoice bean to JSON with
 * Gson, sends it through the model and reports back to the view. Both methods show a loading
 * indicator first and hide it on success and on error. They call editSucc or addSucc only when the
 * server reports success, and otherwise toast the server's message if it has one.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse;
import com.cj.dropshipping.general.mvp.contract.main.mine.InvoiceContract;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;

public class InvoiceInfoPresenter extends InvoiceContract.AbsInvoiceInfoPresenter {
    @Override
    public void updateInvoiceInfo(int index, InvoiceManagerResponse.DataBean invoice) {

        mView.showLoading();
        // Plain Gson serialises every field of the bean. createInvoice differs: it sends only
        // fields marked @Expose.
        addSubscribe(getModel().updateInvoice(new Gson().toJson(invoice))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if(response.bResponseSuccess()){
                            mView.editSucc(invoice);
                        }else if(!TextUtils.isEmpty(response.getMessage())){
                            toastErrorMsg(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();

                    }
                }));
    }

    @Override
    public void createInvoice(InvoiceManagerResponse.DataBean origin) {

        mView.showLoading();
        // excludeFieldsWithoutExposeAnnotation drops every field not marked @Expose. A new field
        // must carry that annotation to reach the add request.
        Gson gson=new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        addSubscribe(getModel().addInvoice(gson.toJson(origin))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if(response.bResponseSuccess()){
                            mView.addSucc();
                        }else if(!TextUtils.isEmpty(response.getMessage())){
                            toastErrorMsg(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();

                    }
                }));
    }

}
