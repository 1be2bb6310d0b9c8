package com.cj.dropshipping.general.mvp.presenter.chat;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateResultBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportBindChatResponse;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportChatSendMessageResponseBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportHistoryMessageBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportMessageBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.chat.SupportChatContract;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.RxUtils;

/**
 * 描    述：供应商客服聊天
 * The chat is first bound to the supplier (bindSupportChat), which gives the supplier's chat
 * account and the chat group; history, sending, recall and translation then work on that group.
 */

public class SupportChatAppPresenter extends BaseAppPresenter<SupportChatContract.View> implements SupportChatContract.Presenter {
    private static final int PAGE_SIZE = 20;
    /**
     * Same values as the socket connection of SupportChatActivity: system 1, equipment 2.
     */
    private static final int CHAT_SYSTEM = 1;
    private static final int CHAT_EQUIPMENT = 2;
    /**
     * Status of a message the server has taken; -1 marks a failed send.
     */
    private static final int SEND_STATUS_SUCCEED = 66;
    private static final int SEND_STATUS_FAILED = -1;

    private String userId;
    private String loginName;
    private SupportBindChatResponse.DataBean supportUserInfo;

    /**
     * The current user (a logged-in or a temporary one), the sender of this screen's messages.
     */
    public void setMineInfo(String userId, String loginName) {
        this.userId = userId;
        this.loginName = loginName;
    }

    /**
     * The supplier's chat account; null until bindSupportChat succeeded.
     */
    public SupportBindChatResponse.DataBean getSupportUserInfo() {
        return supportUserInfo;
    }

    public void bindSupportChat(String supportUserId, String system) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("supplierId", supportUserId)
                .addParam("userId", userId)
                .addParam("loginName", loginName)
                .addParam("system", system);

        addSubscribe(getModel().postBindSupportChat(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SupportBindChatResponse>(mView, false) {
            @Override
            public void onNext(SupportBindChatResponse response) {
                super.onNext(response);
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                if (response.bResponseSuccess() && response.getData() != null) {
                    supportUserInfo = response.getData();
                    mView.showBingSupportSucceedView();
                } else {
                    mView.showBingSupportFailedView();
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                if (mView != null) {
                    mView.hideLoading();
                    mView.showBingSupportFailedView();
                }
            }
        }));
    }

    /**
     * The newest page of the chat.
     */
    public void getReFreshData() {
        getHistoryMessage(null);
    }

    /**
     * The page before the message with the given id.
     */
    public void getLoadMoreData(String lastMessageId) {
        getHistoryMessage(lastMessageId);
    }

    private void getHistoryMessage(String lastMessageId) {
        if (supportUserInfo == null) {
            mView.getDataFinish();
            return;
        }
        final boolean bRefresh = TextUtils.isEmpty(lastMessageId);
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("groupId", supportUserInfo.getGroupId())
                .addParam("userId", userId)
                .addParam("pageSize", PAGE_SIZE);
        if (!bRefresh) {
            params.addParam("lastMessageId", lastMessageId);
        }

        addSubscribe(getModel().postHistorySupportMessageList(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SupportHistoryMessageBean>(mView, false) {
            @Override
            public void onNext(SupportHistoryMessageBean response) {
                super.onNext(response);
                if (mView == null) {
                    return;
                }
                if (!response.bResponseSuccess()) {
                    mView.getDataFinish();
                    return;
                }
                List<SupportMessageBean> messageList = response.getData() == null ? new ArrayList<SupportMessageBean>() : response.getData();
                for (SupportMessageBean item : messageList) {
                    initReceivedMessage(item);
                }
                if (bRefresh) {
                    mView.showRefreshData(messageList);
                } else {
                    mView.showLoadMoreData(messageList);
                }
                if (messageList.size() < PAGE_SIZE) {
                    mView.showNoMoreData();
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                if (mView != null) {
                    mView.getDataFinish();
                }
            }
        }));
    }

    /**
     * A stored message is one the server has taken; it is the user's own when the user sent it.
     */
    private void initReceivedMessage(SupportMessageBean item) {
        boolean bMine = item.getSender() != null && TextUtils.equals(userId, item.getSender().getUserId());
        item.setViewType(bMine ? SupportMessageBean.VIEW_TYPE_RiGHT : SupportMessageBean.VIEW_TYPE_LEFT);
        item.setMessageSendStatus(SEND_STATUS_SUCCEED);
    }

    public void sendMessage(String messageContent) {
        sendMessage(messageContent, true, null);
    }

    /**
     * Sends a text, or an uploaded image (messageContent is its URL, localImagePath the picked
     * file, shown until the URL loads). The message is added to the list once the server has
     * answered: sent (66) or failed (-1).
     */
    public void sendMessage(String messageContent, boolean bTextMessage, String localImagePath) {
        if (!bTextMessage) {
            // The activity shows loading while the image uploads.
            mView.hideLoading();
        }
        if (supportUserInfo == null || TextUtils.isEmpty(messageContent)) {
            return;
        }
        final SupportMessageBean supportMessage = new SupportMessageBean();
        supportMessage.setGroupId(supportUserInfo.getGroupId());
        supportMessage.getSender().setUserId(userId);
        supportMessage.getSender().setLoginName(loginName);
        supportMessage.getSender().setSystem(CHAT_SYSTEM);
        supportMessage.getSender().setEquipment(CHAT_EQUIPMENT);
        supportMessage.getReceiver().setUserId(supportUserInfo.getSupplierAccountId());
        supportMessage.getReceiver().setLoginName(supportUserInfo.getSupplierLoginName());
        supportMessage.getMessage().setMessageType(bTextMessage ? SupportMessageBean.MESSAGE_TYPE_TEXT : SupportMessageBean.MESSAGE_TYPE_IMG);
        supportMessage.getMessage().setMessageContent(messageContent);
        supportMessage.getMessage().setMineCreateLong(DateUtils.getCurrentTime() / 1000);
        supportMessage.setViewType(SupportMessageBean.VIEW_TYPE_RiGHT);
        if (!bTextMessage && !TextUtils.isEmpty(localImagePath)) {
            supportMessage.setLocalImageFilePath(localImagePath);
            supportMessage.setLocalImageFileName(new File(localImagePath).getName());
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", supportMessage.getGroupId());
        params.put("sender", supportMessage.getSender());
        params.put("receiver", supportMessage.getReceiver());
        params.put("message", supportMessage.getMessage());

        addSubscribe(getModel().sendSupportChatMessage(new Gson().toJson(params)).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SupportChatSendMessageResponseBean>(mView, false) {
            @Override
            public void onNext(SupportChatSendMessageResponseBean response) {
                super.onNext(response);
                if (mView == null) {
                    return;
                }
                if (response.bResponseSuccess() && response.getData() != null && response.getData().getMessage() != null) {
                    supportMessage.getMessage().setId(response.getData().getMessage().getId());
                    supportMessage.setMessageSendStatus(SEND_STATUS_SUCCEED);
                } else {
                    supportMessage.setMessageSendStatus(SEND_STATUS_FAILED);
                }
                mView.addNewMineSendMessage(supportMessage);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                if (mView != null) {
                    supportMessage.setMessageSendStatus(SEND_STATUS_FAILED);
                    mView.addNewMineSendMessage(supportMessage);
                }
            }
        }));
    }

    public void recallMessage(SupportMessageBean messageBean) {
        if (supportUserInfo == null) {
            return;
        }
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("messageId", messageBean.getMessage().getId())
                .addParam("groupId", supportUserInfo.getGroupId())
                .addParam("userId", userId);

        addSubscribe(getModel().recallSupportChatMessage(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SupportChatSendMessageResponseBean>(mView, false) {
            @Override
            public void onNext(SupportChatSendMessageResponseBean response) {
                super.onNext(response);
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                if (response.bResponseSuccess()) {
                    mView.showRecallSucceedView(messageBean);
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    toastErrorMsg(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }));
    }

    /**
     * Translates a text message into the language (e.g. "en", "th", "zh_cn").
     */
    public void translateMessageContent(SupportMessageBean messageBean, String toLanguage) {
        mView.showLoading();
        StringKeyValueHashMap params = new StringKeyValueHashMap();
        params.addParam("messageId", messageBean.getMessage().getId())
                .addParam("messageContent", messageBean.getMessage().getMessageContent())
                .addParam("translateLanguages", toLanguage)
                .addParam("translateUserId", userId);

        addSubscribe(getModel().translateMessageContent(params).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<TranslateResultBean>(mView, false) {
            @Override
            public void onNext(TranslateResultBean response) {
                super.onNext(response);
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                if (response.bResponseSuccess() && response.getData() != null) {
                    mView.showTranslateView(response.getData());
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }));
    }
}
