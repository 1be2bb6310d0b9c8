package com.cj.dropshipping.general.mvp.presenter.chat;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.UnReadMessageCountBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.chat.SmartAgentContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

/**
 * 描    述：智能客服主页，未读的客服聊天消息数
 */

public class SmartAgentAppPresenter extends BaseAppPresenter<SmartAgentContract.View> implements SmartAgentContract.Presenter {

    /**
     * Asks for the number of unread agent chat messages of the user; customerType is 1 for a
     * logged-in user. A failed request shows nothing.
     */
    public void getUnReadMessageCount(String loginName, String customerType) {
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("loginName", loginName)
                .addParam("customerType", customerType);

        addSubscribe(getModel().postUnReadMessageCount(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<UnReadMessageCountBean>(mView, false) {
            @Override
            public void onNext(UnReadMessageCountBean countBean) {
                super.onNext(countBean);
                if (mView != null && countBean.bResponseSuccess()) {
                    mView.showUnReadMessageCount(countBean.getData());
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }));
    }
}
