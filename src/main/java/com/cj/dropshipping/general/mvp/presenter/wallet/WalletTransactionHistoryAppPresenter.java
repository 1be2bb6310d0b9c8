/*
 * Loads the wallet transaction history one page of ten at a time, filtered by a type code, and
 * gives the view the filter tabs. The fields nowCurrent and type are the shared state.
 * getRefreshData resets to page 1 and getLoadMoreData moves on one page, and both then call
 * getDataList, which sends the current page, size and type. The reply handler uses nowCurrent to
 * decide whether results replace or extend the list, and it steps the page back when a later page
 * fails.
 */
package com.cj.dropshipping.general.mvp.presenter.wallet;

import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.pojo.pay.WalletTransactionResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.TransactionTypeInfo;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.wallet.WalletContract;
import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

/**
 * Description: 交易记录-Presnter实现类
 */
public class WalletTransactionHistoryAppPresenter extends WalletContract.AbsWalletTransactionHistoryAppPresenter {

    /**
     * Page number starting at 1, sent as "page". It is raised before a load-more request and
     * lowered again if that request fails, so it always names the last page asked for.
     */
    private int nowCurrent = 1;
    private final int PAGE_SIZE = 10;
    /**
     * Type code sent with each request. It starts at 1, the code the preselected "all" tab
     * carries.
     */
    private int type = 1;


    /**
     * Tabs are built in display order (all, expenditure, revenue) with codes 1, 3 and 2. Only the
     * first tab is marked selected, which matches the default type of 1.
     */
    public void getTransactionTypeList() {
        List<TransactionTypeInfo> dataSet = new ArrayList<>(3);
        dataSet.add(new TransactionTypeInfo(1, DropShippingApplication.getInstance().getString(R.string.label_all), R.mipmap.icon_wallet_bill, true));
        dataSet.add(new TransactionTypeInfo(3, DropShippingApplication.getInstance().getString(R.string.label_expenditure), R.mipmap.icon_wallet_expend, false));
        dataSet.add(new TransactionTypeInfo(2, DropShippingApplication.getInstance().getString(R.string.label_revenue), R.mipmap.icon_wallet_revenue, false));
        mView.showTransactionTypeData(dataSet);
    }

    @Override
    public void getDataList() {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("page", String.valueOf(nowCurrent))
                .addParam("limit", String.valueOf(PAGE_SIZE))
                .addParam("type", String.valueOf(type));
        addSubscribe(getModel().getWalletTransactionHistoryList(params.toJsonString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<WalletTransactionResponse>(mView) {
                    @Override
                    public void onNext(WalletTransactionResponse walletTransactionResponse) {
                        super.onNext(walletTransactionResponse);
                        // The else branch covers both a server failure and a successful reply with
                        // no data or no list.
                        if (walletTransactionResponse.bResponseSuccess() && walletTransactionResponse.getData() != null && walletTransactionResponse.getData().getList() != null) {
                            List<WalletTransactionResponse.TransactionInfo> data = walletTransactionResponse.getData().getList();
                            if (CommonUtils.listIsEmpty(data)) {
                                // An empty first page means nothing matches the filter, so the
                                // empty view is shown. An empty later page only ends paging, and
                                // in both cases load-more is stopped.
                                if (nowCurrent == 1) {
                                    mView.showEmptyView();
                                }
                                mView.showNoMoreData();
                            } else {
                                if (nowCurrent == 1) {
                                    mView.showRefreshData(data);
                                } else {
                                    mView.showLoadMoreData(data);
                                }
                                // A short page is treated as the last page. For example, 7 items
                                // on page 3 are shown and paging stops, while exactly 10 items
                                // leave load-more open.
                                if (data.size() < PAGE_SIZE) {
                                    mView.showNoMoreData();
                                }
                            }
                        } else {
                            // After a failed load-more the page goes back one step, so a retry
                            // asks for the same page again. Page 1 is never lowered.
                            if (nowCurrent > 1) nowCurrent--;
                        }
                        // The view is told the load is finished after every reply here and also in
                        // onError, so its refresh or load indicator always ends.
                        mView.getDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getDataFinish();
                        if (nowCurrent > 1) nowCurrent--;
                    }
                }));
    }

    public void getRefreshData(int type) {
        this.nowCurrent = 1;
        this.type = type;
        getDataList();
    }

    public void getLoadMoreData(int type) {
        if (this.type != type) this.type = type;
        // The page is raised before the request is sent; a failed reply or an error lowers it
        // again.
        nowCurrent++;
        getDataList();
    }
}
