/*
 * Submits a customer's rating of a support employee in two chained requests, and sends free-text
 * suggestions in a separate request. getMineGradeStatus first asks the model whether this account
 * has already graded the employee. Only a status code of 0 lets it call postGrade, which posts the
 * grade and comment. The loading indicator shown at the start stays visible across both requests
 * and is hidden by whichever step ends the chain, errors included. Each request is registered with
 * addSubscribe and composed with RxUtils.rxSchedulerHelper.
 */
package com.cj.dropshipping.general.mvp.presenter.chat;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.chat.RatingResultBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.chat.ChatRattingContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * 描    述：评分
 */

public class ChatRattingAppPresenter extends BaseAppPresenter<ChatRattingContract.View> implements ChatRattingContract.Presenter {
    /**
     * This is the check step. The account and employee names are each sent twice: under their own
     * keys and again as fromProductId and toConsumeId. The grade and comment are not sent here and
     * are only carried forward to postGrade.
     */
    public void getMineGradeStatus(String accountName, String employeeName, String grade, String comment) {
        mView.showLoading();

        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();

        hashMap
                .addParam("accountName", accountName)
                .addParam("employeeName", employeeName)
                .addParam("fromProductId", accountName)
                .addParam("toConsumeId", employeeName);

        addSubscribe(getModel().postChatHasGrade(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
            @Override
            public void onNext(BaseNoResultResponse baseAppResponse) {
                // Code 0 lets the chain continue to postGrade with loading still showing. Any
                // other code hides loading and shows the already-rated warning without posting a
                // grade.
                if (baseAppResponse.getStatusCode()==0) {
                    postGrade(accountName, employeeName, grade,comment);
                } else {
                    //已经评分过了，提示
                    mView.hideLoading();
                    ToastHelper.warningWithicon(getString(R.string.toast_you_rated_this_customer_service));
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.hideLoading();
            }
        }));
    }


    /**
     * Second step, called only from getMineGradeStatus; the comment is sent under the key leaves.
     * Loading is hidden on any response, but the success view appears only when status is the
     * string "1", and this method shows nothing for other statuses.
     */
    private void postGrade(String accountName, String employeeName, String grade, String comment) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();

        hashMap
                .addParam("accountName", accountName)
                .addParam("employeeName", employeeName)
                .addParam("grade", grade)
                .addParam("leaves", comment)
                .addParam("fromProductId", accountName)
                .addParam("toConsumeId", employeeName);


        addSubscribe(getModel().postChatGrade(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<RatingResultBean>(mView) {
            @Override
            public void onNext(RatingResultBean baseAppResponse) {
                mView.hideLoading();

                if ("1".equals(baseAppResponse.getStatus())) {
                    mView.showPostSucceedView();
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.hideLoading();
            }
        }));
    }


    /**
     * Standalone suggestion post that is not gated by the rating check; the suggestion type is
     * sent as type, alongside the same duplicated name keys.
     */
    public void postChatSuggest(String accountName, String employeeName, String suggestion, String suggestType) {

        mView.showLoading();
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();

        hashMap
                .addParam("accountName", accountName)
                .addParam("employeeName", employeeName)
                .addParam("suggest", suggestion)
                .addParam("type", suggestType)
                .addParam("fromProductId", accountName)
                .addParam("toConsumeId", employeeName);


        addSubscribe(getModel().postChatSuggest(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<RatingResultBean>(mView) {
            @Override
            public void onNext(RatingResultBean baseAppResponse) {
                mView.hideLoading();

                // Success is judged by the success text matching "Submit Success." ignoring case.
                // Otherwise the server's error text is toasted if present, falling back to a
                // generic request-failed string.
                if ("Submit Success.".equalsIgnoreCase(baseAppResponse.getSuccess())) {
                    mView.showPostSucceedView();
                } else if (!TextUtils.isEmpty(baseAppResponse.getError())) {
                    toastErrorMsg(baseAppResponse.getError());
                } else {
                    toastErrorMsg(R.string.toast_request_failed);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.hideLoading();
            }
        }));
    }
}
