/*
 * Drives the paged invoice list. Refresh and load-more move a page counter and re-run one list
 * request. On the first page the result is reordered so the default invoice comes first; the
 * result is then shown as a refresh or as an appended page. The counter nowCurrent picks between
 * the empty-view, refresh and load-more paths, and it is stepped back after a failed load-more.
 * Setting a default and deleting each send one invoice id and, on success, pass the same bean back
 * to the view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.InvoiceContract;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.RxUtils;

public class InvoiceManagePresenter extends InvoiceContract.AbsInvoiceManagePresenter {


    /**
     * Page counter, starting at 1. getRefreshData resets it to 1 and getLoadMore increments it
     * before the request; on failure it is decremented, but only when above 1.
     */
    private int nowCurrent=1;

    @Override
    public void getRefreshData() {
        nowCurrent=1;
        getListData();
    }

    @Override
    public void getLoadMore() {
        nowCurrent++;
        getListData();
    }


    @Override
    public void getListData() {
        // The request map carries no parameters. nowCurrent is used only to decide how the reply
        // is shown.
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        addSubscribe(getModel().getInvoiceManageData(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<InvoiceManagerResponse>(mView) {
                    @Override
                    public void onNext(InvoiceManagerResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if (response.bResponseSuccess()) {

                                List<InvoiceManagerResponse.DataBean> invoiceList = response.getList();
                                if (CommonUtils.listIsEmpty(invoiceList)) {
                                    // An empty list shows the empty view on the first page, and on
                                    // any page it also marks the list as having no more data.
                                    if (nowCurrent == 1) {
                                        mView.showEmptyView();
                                    }

                                    mView.showNoMoreData();
                                } else {
                                    if (nowCurrent == 1) {

                                      //默认发票信息排到第一位
                                      if(!invoiceList.get(0).isDefault()){
                                          // Linear scan for the first default entry. For [A,
                                          // B(default), C], index becomes 1; B is removed and
                                          // inserted at 0, giving [B, A, C]. If no entry is
                                          // default, index stays -1 and the order is left as
                                          // received.
                                          int index=-1;
                                          for(int i=0;i<invoiceList.size();i++){
                                              if(invoiceList.get(i).isDefault()){
                                                  index=i;
                                                  break;
                                              }
                                          }
                                          if(index>=0){
                                              // remove(int) returns the removed element, so it can
                                              // be put back at the front without a second lookup.
                                              // This reorders the list object taken from the
                                              // response.
                                              InvoiceManagerResponse.DataBean defaultData= invoiceList.remove(index);

                                              invoiceList.add(0,defaultData);
                                          }
                                      }

                                        mView.showRefreshData(invoiceList);
                                    } else {
                                        mView.showLoadMoreData(invoiceList);
                                    }
                                    //如果每页不足10个，说明没有更多数据了
                                    if (invoiceList.size() < 10) {

                                        // A short page, such as 7 of 10, ends paging. A full page
                                        // of 10 keeps load-more on, and if the next page comes
                                        // back empty, the empty branch ends paging then.
                                        mView.showNoMoreData();
                                    }
                                }

                        } else {
                            // Undo the increment from getLoadMore so the next load-more asks for
                            // the same page again. For example, 3 goes back to 2; on the first
                            // page the counter stays at 1.
                            if (nowCurrent > 1) {
                                nowCurrent--;
                            }
                            toastErrorMsg(response.getMessage());

                        }

                        // Runs on both the success and the server-failure paths, so the refresh or
                        // load-more indicator stops either way.
                        mView.getDataFinish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.getDataFinish();
                        // Same rollback as the failure branch in onNext, for errors delivered to
                        // onError.
                        if (nowCurrent > 1) {
                            nowCurrent--;
                        }
                    }
                }));
    }

    @Override
    public void setDefaultInvoice(InvoiceManagerResponse.DataBean bean) {
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // Only the id is sent. The same bean object is passed to defaultSucc on success.
        stringKeyValueHashMap.addParam("id", bean.getId());
        mView.showLoading();
        addSubscribe(getModel().setDefaultInvoice(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if(response.bResponseSuccess()){
                            mView.defaultSucc(bean);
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
    public void deleteInvoiceItem(InvoiceManagerResponse.DataBean bean) {


        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap();
        // As in setDefaultInvoice, only the id is sent and the same bean goes to deleteSucc on
        // success. A rejection toasts the server message only when it is non-empty.
        stringKeyValueHashMap.addParam("id", bean.getId());
        mView.showLoading();
        addSubscribe(getModel().deleteInvoice(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        if(response.bResponseSuccess()){
                            mView.deleteSucc(bean);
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
