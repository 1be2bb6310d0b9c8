/*
 * Sends the user's forum feedback text to the server and reports success or failure to the view; a
 * failed reply also shows the server's message, a null reply shows a generic request-error
 * message, and a transport error only marks the view as failed here.
 */
package com.cj.dropshipping.general.mvp.presenter.forum.setting;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.forum.setting.ForumFeedbackContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseCodeMsgResponse;
import moudle.cj.common.utils.RxUtils;

public class ForumFeedbackAppPresenter extends BaseAppPresenter<ForumFeedbackContract.View> implements ForumFeedbackContract.Presenter {

    @Override
    public void feedback(String question) {
        addSubscribe(getModel()
                .addForumFeedback(question)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseCodeMsgResponse>(mView) {
                    @Override
                    public void onNext(BaseCodeMsgResponse bean) {
                        // A null bean is told apart from a failing one, so the server's own
                        // message is shown whenever a response body exists.
                        if (bean != null && bean.isSucc()) {
                            mView.showFeedbackOK();
                        } else if (bean != null) {
                            mView.showFeedbackFailed();
                            toastErrorMsg(bean.getMsg());
                        }else{
                            mView.showFeedbackFailed();
                            toastErrorMsg(getString(R.string.toast_request_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For transport errors the view is only marked failed here; any message is
                        // left to super.onError.
                        mView.showFeedbackFailed();
                    }
                })
        );
    }
}
