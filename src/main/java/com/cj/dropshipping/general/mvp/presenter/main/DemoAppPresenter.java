/*
 * Template presenter that shows the request pattern: build the parameters, call the model with the
 * RxUtils schedulers, and handle the response in a BaseAppObserver. getMineInfo sends the current
 * user's id and acts only when the response reports success.
 */
package com.cj.dropshipping.general.mvp.presenter.main;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.DemoContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

/**
 * CJ版: 模板
 */

public class DemoAppPresenter extends BaseAppPresenter<DemoContract.View> implements DemoContract.Presenter {

    public void getMineInfo() {
        /// 1. 准备参数, 可以将请求中的参数都抽取到 view层进行抽出
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        // The id is read from UserDataManager's stored user info each time the method is called.
        params.addParam("userId", UserDataManager.instance().getUserInfo().getId());
        /// 2. 网络请求
        addSubscribe(getModel().postMineInfo(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<UserInfoBean>(mView) {
            @Override
            public void onNext(UserInfoBean usualBean) {
                // The base observer's onNext runs before the success flag is checked.
                super.onNext(usualBean);
                /// 2.1 网络通信成功, 失败
                if (usualBean.bResponseSuccess()) {
                    usualBean.getResultBean().size();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
}
