/*
 * Base RxJava observer for requests whose results update a BaseView. onNext sends the user to the
 * login screen on a not-logged-in response, shows a toast for listed failure codes, and then
 * returns the view to its normal state. onError picks a toast according to the exception type and
 * the optional error message, then shows the error state depending on the reload flag. With either
 * callback, a null view disposes the subscription, and nothing is shown.
 */
package moudle.cj.common.app;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.net.SocketTimeoutException;

import moudle.cj.common.base.mvp.observer.BaseCommonObserver;
import moudle.cj.common.base.mvp.view.BaseRefreshView;
import moudle.cj.common.base.mvp.view.BaseView;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.data.ServerException;
import moudle.cj.common.utils.LogHelper;
import moudle.cj.common.utils.ToastHelper;

import retrofit2.HttpException;

public abstract class BaseAppObserver<T> extends BaseCommonObserver<T> {

    /**
     * These status codes are treated as failed requests and produce a toast. Codes not listed
     * here, such as 500 or 503, produce no toast.
     */
    private final int[] REQUEST_FAILED_CODE_ARRAY = new int[] {
            401, 402, 403, 404, 405, 406, 407, 408, 501, 502, 504, 505, 506, 507, 509
    };

    private BaseView mView;
    /**
     * When true, showError is called on any view after an error. When false, it is called only
     * when the view is a BaseRefreshView.
     */
    private boolean isShowReloadViewWhileRequestFailed = false;
    /**
     * Only whether this is empty matters. Its text is never shown, and any non-empty value selects
     * the generic "Service error" toast.
     */
    private String mErrorMsg;

    protected BaseAppObserver(BaseView view) {
        mView = view;
    }

    protected BaseAppObserver(BaseView view, String errorMsg) {
        mView = view;
        mErrorMsg = errorMsg;
    }

    protected BaseAppObserver(BaseView view, String errorMsg, boolean isReload) {
        mView = view;
        mErrorMsg = errorMsg;
        isShowReloadViewWhileRequestFailed = isReload;
    }

    protected BaseAppObserver(BaseView view, boolean isReload) {
        mView = view;
        isShowReloadViewWhileRequestFailed = isReload;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        // With no view there is no screen to update, so the subscription is disposed and the value
        // is dropped.
        if (mView == null && !isDisposed()) {
            dispose();
            return;
        } else {
            // 未登录时跳转登录页并清除用户信息
            if (t instanceof BaseNoResultResponse) {
                BaseNoResultResponse response = (BaseNoResultResponse) t;
                // Three conditions count as logged out: this exact message text, status 203, or
                // status 602. Any one of them opens the login route with the flag asking that
                // stored user info be cleared.
                if ((response.getMessage() != null && response.getMessage().equals("Sorry, you are not logged in")) ||
                    (response.getStatusCode() == 203) ||
                    (response.getStatusCode() == 602)) {
                    ARouter.getInstance()
                            .build("/account/LoginActivity")
                            .withBoolean("LOGIN_ACTIVITY_NEED_CLEAR_USER_INFO", true)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                } else {
                    // Example: a response with status 404 is in the list and shows "Request
                    // Failed", while a response with status 500 passes silently.
                    if (bRequestErrorCode(response.getStatusCode())) {
                        ToastHelper.errorWithicon("Request Failed");
                    }
                }
            }

            // This runs for every value that gets here, including failure and logged-out
            // responses, so the loading or error state is always cleared.
            if (mView != null) {
                mView.showNormal();
            }
        }
    }

    /**
     * 判断返回码是否属于请求失败
     * @param statusCode 返回码
     */
    private boolean bRequestErrorCode(int statusCode) {
        boolean bRequestError = false;
        // Linear scan over the fixed fifteen codes; the loop stops at the first match.
        for (int errorCode : REQUEST_FAILED_CODE_ARRAY) {
            if (statusCode == errorCode) {
                bRequestError = true;
                break;
            }
        }
        return bRequestError;
    }

    @Override
    public void onError(Throwable e) {
        LogHelper.e(e.getMessage());
        if (mView == null) {
            if (!isDisposed()) {
                dispose();
            }
            return;
        }

        // Exception types other than the four checked here produce no toast; IllegalStateException
        // is only logged.
        if (TextUtils.isEmpty(mErrorMsg)) {
            if (e instanceof ServerException){
                ToastHelper.makeSystemToast(e.getMessage());
            }
            else if (e instanceof HttpException) {
                ToastHelper.makeSystemToast("Network error");
            }
            else if (e instanceof IllegalStateException) {
                Log.e("BaseAppObserver", "转义错误");
            }
            else if (e instanceof SocketTimeoutException) {
                ToastHelper.makeSystemToast("Connection timed out");
            }
        } else {
            ToastHelper.makeSystemToast("Service error");
        }

        // 显示错误的View
        if (isShowReloadViewWhileRequestFailed) {
            if (mView != null) {
                mView.showError();
            }
        } else {
            if (mView != null && mView instanceof BaseRefreshView) {
                mView.showError();
            }
        }
    }

}
