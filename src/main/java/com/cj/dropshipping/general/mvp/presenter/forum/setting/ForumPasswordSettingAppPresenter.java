/*
 * Resets the forum password by sending the contact, the new password and a verification code. On a
 * successful reply the new password is also stored in the account preferences and the view is told
 * it succeeded. A failing reply, a null reply or a transport error all end in
 * showChangePasswordFailed, with the server's message or a fixed text shown for the first two.
 */
package com.cj.dropshipping.general.mvp.presenter.forum.setting;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.forum.setting.ForumPasswordSettingContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class ForumPasswordSettingAppPresenter extends BaseAppPresenter<ForumPasswordSettingContract.View> implements ForumPasswordSettingContract.Presenter {

    @Override
    public void changePassword(String contact, String newPwd, String confirmCode) {
        // The contact value is always sent under the "email" key, whatever form it takes.
        StringKeyValueHashMap params = new StringKeyValueHashMap()
                .addParam("email", contact)
                .addParam("pwd", newPwd)
                .addParam("vcode", confirmCode);
        addSubscribe(getModel()
                .forumForgetPassword(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse bean) {
                        if (bean != null && bean.bResponseSuccess()) {
                            // The password is stored locally only after the server confirms, so
                            // the saved copy does not change when the reset fails.
                            UserDataManager.instance().getAccountSPHelper().saveForumUserPassword(newPwd);
                            mView.showChangePasswordSuccessed();
                        } else if (bean != null) {
                            mView.showChangePasswordFailed();
                            toastErrorMsg(bean.getMessage());
                        } else {
                            mView.showChangePasswordFailed();
                            toastErrorMsg("Request failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a transport error the view is marked failed; any message is left to
                        // super.onError.
                        mView.showChangePasswordFailed();
                    }
                })
        );
    }
}
