/*
 * Loads the support FAQ list for a type and search text, and records counts against individual
 * questions. The list request always shows loading. The count request shows loading and reports a
 * result only for count types other than "1".
 */
package com.cj.dropshipping.general.mvp.presenter.chat;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.base.BaseStringStatusCodeResponse;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartAgentFAQResponse;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.chat.OrderSmartAgentFAQContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

/**
 * 描    述：在线客服FAQ列表
 */

public class OrderSmartAgentFAQAppPresenter extends BaseAppPresenter<OrderSmartAgentFAQContract.View> implements OrderSmartAgentFAQContract.Presenter {
    /**
     * The list is requested with status 1. An empty or missing result and an error both show null,
     * so the view has a single empty state to handle.
     */
    public void getData(String parentType, String search) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.put("status", "1");
        params.put("type", parentType);
        params.put("search", search);

        addSubscribe(getModel().getQuestionList(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SmartAgentFAQResponse>(mView, false) {
            @Override
            public void onNext(SmartAgentFAQResponse baseAppResponse) {

                if (baseAppResponse.getResult() != null && baseAppResponse.getResult().size() > 0) {
                    mView.showFaqData(baseAppResponse);
                } else {
                    mView.showFaqData(null);
                }

                mView.hideLoading();
            }

            @Override
            public void onError(Throwable error) {

                mView.hideLoading();
                mView.showFaqData(null);
            }
        }));
    }

    public void count(int id, String type) {

        // Type "1" is a silent count: no loading is shown, and both callbacks skip the view
        // entirely, so its outcome is never reported.
        if (!"1".equals(type)) {
            mView.showLoading();
        }

        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.put("countType", type);
        params.put("id", "" + id);

        addSubscribe(getModel().addQuestionCount(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseStringStatusCodeResponse>(mView, false) {
            @Override
            public void onNext(BaseStringStatusCodeResponse baseAppResponse) {

                if (!"1".equals(type)) {
                    // Success needs both the status code CODE_200 and the result "1". For example,
                    // CODE_200 with result "0" reports false.
                    if ("CODE_200".equals(baseAppResponse.getStatusCode()) &&
                            "1".equals(baseAppResponse.getResult())) {
                        mView.showCount(id, type, true);
                    } else {
                        mView.showCount(id, type, false);
                    }

                    mView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!"1".equals(type)) {
                    mView.hideLoading();
                    mView.showCount(id, type, false);
                }
            }
        }));
    }
}
