/*
 * Backs the main chat screen with four independent operations: uploading an image through
 * OSSService, marking a customer's messages as read, checking whether an account is online, and
 * translating one message. They share no state with one another. Each request is registered with
 * addSubscribe, and results reach the view only through its show methods.
 */
package com.cj.dropshipping.general.mvp.presenter.chat;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.chat.AllChatOnLineUserBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateResultBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.general.mvp.contract.chat.MainChatContract;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;
import com.cj.dropshipping.oss.OSSService;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * 描    述：聊天
 */

public class MainChatAppPresenter extends BaseAppPresenter<MainChatContract.View> implements MainChatContract.Presenter {


    private RealmOperateHelper realmOperateHelper;





    /**
     * Delegates straight to OSSService.asyncPutImage. Results go to the supplied listener, not to
     * the view.
     */
    public void uploadImage(String path, String ossDir, OSSService.OSSUploadListener ossUploadListener) {
        OSSService.asyncPutImage(path, ossDir, ossUploadListener);
    }

    /**
     * Fire-and-forget: both callbacks are empty, so neither success nor failure reaches the view.
     */
    public void makeMessageReadStatus(String loginName, String customerType) {
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap
                .addParam("loginName", loginName)
                .addParam("customerType", customerType);


        addSubscribe(getModel().updateUnReadMessageStatus(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
            @Override
            public void onNext(BaseNoResultResponse baseAppResponse) {
            }

            @Override
            public void onError(Throwable error) {
            }
        }));

    }

    /**
     * 重新获取客户账号的是否在线状态
     *
     * @param accountName
     */
    public void getAllOnLineUser(String accountName) {
        // The request takes no account argument. The data it returns is a map keyed by account
        // name, and the given account is looked up in it locally.
        addSubscribe(getModel().postOnLineAllUser().compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<AllChatOnLineUserBean>(mView) {
            @Override
            public void onNext(AllChatOnLineUserBean baseAppResponse) {
                // The account counts as online only when the result code is 200, the map has an
                // entry for it, and that entry's appStatus is 1. Any other value, a missing entry,
                // or an error shows it as offline.
                if (baseAppResponse.getResultCode() == 200 && baseAppResponse.getData() != null && baseAppResponse.getData().get(accountName) != null &&
                        baseAppResponse.getData().get(accountName).getAppStatus() == 1) {
                    mView.showAlreadyOnLineView(true);
                } else {
                    mView.showAlreadyOnLineView(false);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.showAlreadyOnLineView(false);
            }
        }));
    }

    /**
     * Sends the decoded message text, its id, the target language and the translating user, with
     * messageSyetem fixed at 1. A failed response only hides loading, while an error also toasts a
     * fixed "Translate failed".
     */
    public void translateMessageContent(MessageContentBean resourceBean, String toLanguagePoint, String translateUserId) {
        mView.showLoading();
        StringKeyValueHashMap hashMap = new StringKeyValueHashMap();
        hashMap.addParam("messageContent", resourceBean.getDecodeMsgContent())
                .addParam("messageId", resourceBean.getId())
                .addParam("messageSyetem", "1")
                .addParam("translateLanguages", toLanguagePoint)
                .addParam("translateUserId", translateUserId);


        addSubscribe(getModel().translateCJMessageContent(hashMap).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<TranslateResultBean>(mView, false) {
            @Override
            public void onNext(TranslateResultBean baseAppResponse) {
                mView.hideLoading();
                if (baseAppResponse.bResponseSuccess()) {
                    mView.showTranslateView(baseAppResponse.getData());
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.hideLoading();
                ToastHelper.warningWithicon("Translate failed");
            }

        }));

    }


}
