/*
 * Loads one notification's details and deletes notifications for the current user, moving a view
 * through loading, content and error states. Each request puts its parameters and the signed-in
 * user's id into a map. It serializes the map to JSON with Gson and sends it through the model.
 * The result is scheduled with RxUtils and registered via addSubscribe. Both operations call
 * showLoading first and hideLoading in their onNext and onError callbacks.
 */
package com.cj.dropshipping.general.mvp.presenter.notifs;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.notify.QueryNotifsDetailsRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.notifs.CJNotificationDetailContract;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class CJNotificationDetailAppPresenter extends BaseAppPresenter<CJNotificationDetailContract.View>
        implements CJNotificationDetailContract.Presenter {

    @Override
    public void getData(String id,boolean isAdd) {
        mView.showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The user id is read from UserDataManager's current user info each time a request is
        // built.
        map.put("userId", UserDataManager.instance().getUserInfo().getId());
        map.put("isAdd", isAdd);
        addSubscribe(getModel().queryNotificationDetails(new Gson().toJson(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<QueryNotifsDetailsRequest>(mView, true) {
                    @Override
                    public void onNext(QueryNotifsDetailsRequest request) {
                        super.onNext(request);
                        // Content is shown only when the response, its data and its notification
                        // are all present; otherwise the status code picks the error path.
                        if (request != null && request.getData() != null && request.getData().getNotification() != null) {
                            mView.showMsg(request);
                        } else {
                            // Example: status 100002 toasts the generic request-error string
                            // whatever the message says. Any other status toasts the server
                            // message only if it is non-empty. An empty message leaves the view
                            // with no toast and no showError call.
                            if (request.getStatusCode() != 100002 && !TextUtils.isEmpty(request.getMessage())) {
                                toastErrorMsg(request.getMessage());
                                mView.showError();
                            } else if (request.getStatusCode() == 100002) {
                                toastErrorMsg(getString(R.string.toast_request_error));
                                mView.showError();
                            }
                        }
                        // Runs after both branches, so the loading indicator is cleared whether
                        // content or an error was shown.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }
                }));
    }
    public void delete(String deleteId) {
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("deleteId", deleteId);
        map.addParam("userId", UserDataManager.instance().getUserInfo().getId());

        addSubscribe(getModel().deleteNotifsNotification(new Gson().toJson(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        mView.hideLoading();
                        // Only a successful response reaches showDeleteSucceed; an unsuccessful
                        // one just clears loading here.
                        if (response.bResponseSuccess()) {
                            mView.showDeleteSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before delegating to the base error handling, the
                        // reverse of the order used in getData.
                        mView.hideLoading();
                        super.onError(e);
                    }
                })
        );
    }

}
