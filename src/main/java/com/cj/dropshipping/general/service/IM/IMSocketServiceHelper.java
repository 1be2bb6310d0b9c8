/*
 * Bridges the chat socket service, the local Realm message store, the HTTP history endpoints, the
 * image upload service and the UI, which it notifies only through sticky EventBus IMChatMessage
 * events with numeric codes. Outgoing messages are written locally first, then sent as socket
 * commands; image messages are uploaded first and sent once the upload returns. Incoming messages,
 * recalls and send results are written into the same store. History loading starts from
 * getLastedMessageByHttp or checkLocalMessageExist, may sync missing ranges from the server, and
 * ends in doLinkTranslateMessageList, which reads a bounded window from the store. Most methods
 * expect setChatCreateReceiver to have supplied the chat group first, and localMessageData to be
 * loaded for the current user.
 */
package com.cj.dropshipping.general.service.IM;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.api.AppModel;
import com.cj.dropshipping.dataCore.bean.events.IMChatMessage;
import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sql.RealmHelper;
import com.cj.dropshipping.general.service.IM.param.APPStatusParam;
import com.cj.dropshipping.general.service.IM.param.ChatCreateParam;
import com.cj.dropshipping.general.service.IM.param.ChatMessageParam;
import com.cj.dropshipping.general.service.IM.param.DspWebCardPojo;
import com.cj.dropshipping.general.service.IM.param.IMWorkCMD;
import com.cj.dropshipping.general.service.IM.param.IMWorkCMDFixType;
import com.cj.dropshipping.general.service.IM.param.MemberParam;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;
import com.cj.dropshipping.general.service.IM.param.NormalChatDataBean;
import com.cj.dropshipping.general.service.IM.param.RecallMessageParam;
import com.cj.dropshipping.general.service.IM.receiver.ChatCreateReceiver;
import com.cj.dropshipping.general.service.IM.receiver.IMCJURLExtraInfoReceiver;
import com.cj.dropshipping.general.service.IM.receiver.IMChatMessageHistoryReceiver;
import com.cj.dropshipping.general.service.IM.receiver.SendMessageReceiver;
import com.cj.dropshipping.oss.OSSService;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import moudle.cj.common.app.APPController;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseResponse;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not thread-confined by itself: the upload counter, queue and Realm results are touched from
 * upload and network callbacks, so callers rely on those callbacks arriving on the thread that
 * owns the Realm.
 */
public class IMSocketServiceHelper {
    private final String TAG = "IMHelper";
    private final int MESSAGE_UPDATE_COUNT = 20;
    /**
     * Owns the local store operations and the Rx subscriptions, which onDestroy releases through
     * it.
     */
    private IMLocalDataHelper imLocalDataHelper;
    private IMSocketService imSocketService;
    private ChatCreateReceiver chatCreateReceiver;
    /**
     * Copy of the anchor message passed to checkLocalMessageExist; doLinkTranslateMessageList uses
     * its longTime as the upper bound of the history window and its id to leave the anchor out.
     */
    private MessageContentBean latestMessageBean;
    /**
     * When set, this user counts as the chat user whenever nobody is logged in, and it forces
     * getUserType to 3.
     */
    private ChatLoginBean.ResultBean temporaryUserInfo;
    /**
     * True until the first doLinkTranslateMessageList run after a first-load entry; while true,
     * the whole stored range is read instead of the range below the anchor.
     */
    private boolean bFirstLoad = true;
    //max filter date
    private long MAX_STAMP_TIME = 9999999999L;
    //max filter message count
    private final int MESSAGE_MAX_PICK_COUNT = 50;
    //当前正在同时上传的图片数量
    private int onUploadCount = 0;

    /**
     * Live Realm results for the current user's messages; every local lookup in this class starts
     * from it with where(). It stays null until intLocalData runs.
     */
    private RealmResults<MessageContentBean> localMessageData;
    //the image upload queue
    private List<MessageContentBean> uploadImageOSSWork;

    /**
     * Local data is loaded here only for a logged-in user; for a temporary user it is loaded later
     * by setTemporaryUserInfo.
     */
    public IMSocketServiceHelper(IMSocketService imSocketService) {
        imLocalDataHelper = new IMLocalDataHelper();
        this.imSocketService = imSocketService;
        uploadImageOSSWork = new ArrayList<>();
        if (UserDataManager.instance().bUserLogin()) {
            intLocalData();
        }
    }

    /**
     * Replaces the results with the message list of whichever user getUserName reports now, so it
     * must run again whenever that user changes or the store is cleared.
     */
    private void intLocalData() {
        localMessageData = imLocalDataHelper.getLocalMessageList(getUserName());
        MineLogUtils.e(TAG, "本地记录：" + localMessageData.size() + "条");
    }

    /**
     * Passing null clears the chat but leaves the stored member list as it was; with data, the
     * member list is saved and posted as a sticky code 10 event so late subscribers still receive
     * it.
     */
    public void setChatCreateReceiver(ChatCreateReceiver chatCreateReceiver) {
        this.chatCreateReceiver = chatCreateReceiver;
        if (chatCreateReceiver == null) {
            return;
        }
        if (this.chatCreateReceiver.getData() != null && this.chatCreateReceiver.getData().getMemberList() != null) {
            imLocalDataHelper.updateMemberList(chatCreateReceiver.getData().getMemberList());
            EventBus.getDefault().postSticky(new IMChatMessage(10).setMemberList((ArrayList<MemberParam>) this.chatCreateReceiver.getData().getMemberList()));
        }
    }

    public void updateMemberList(List<MemberParam> memberParamList) {
        imLocalDataHelper.updateMemberList(memberParamList);
    }

    /**
     * Reloads the message list because getUserName may now resolve to the temporary user; a
     * logged-in user still takes priority in getUserName.
     */
    public void setTemporaryUserInfo(ChatLoginBean.ResultBean temporaryUserInfo) {
        this.temporaryUserInfo = temporaryUserInfo;
        intLocalData();
    }

    public List<MessageContentBean> getLocalMessageData() {
        return localMessageData;
    }

    /**
     * Order matters: the logged-in account wins, then the temporary user, and with neither an
     * empty string is returned, which later queries and comparisons use as is.
     */
    public String getUserName() {
        if (UserDataManager.instance().bUserLogin()) {
            return UserDataManager.instance().getUserInfo().getLoginName();
        }
        if (temporaryUserInfo != null) {
            return temporaryUserInfo.getUserName();
        }
        return "";
    }

    public String getUserId() {
        if (UserDataManager.instance().bUserLogin()) {
            return UserDataManager.instance().getUserInfo().getId();
        }
        if (temporaryUserInfo != null) {
            return temporaryUserInfo.getID();
        }
        return "";
    }

    /**
     * Returns 3 whenever a temporary user is set, even if someone is also logged in, and 1
     * otherwise.
     */
    private int getUserType() {
        if (temporaryUserInfo != null) {
            return 3;
        }
        return 1;
    }

    /**
     * Builds the JSON envelope sent beside each command: a fresh UUID as local id, the user as
     * name and sender, the current time and the group from the chat. It reads
     * chatCreateReceiver.getData(), so a chat must have been set first.
     */
    private String getFixType(String aim) {
        IMWorkCMDFixType fixType = new IMWorkCMDFixType();
        fixType.setLocalId(MathUtils.getUUID());
        fixType.setName(getUserName());
        fixType.setFrom(getUserName());
        fixType.setTime("" + DateUtils.getCurrentTime());
        IMWorkCMDFixType.Group group = new IMWorkCMDFixType.Group();
        group.setCustomerName(chatCreateReceiver.getData().getCustomerName());
        group.setCustomerType(chatCreateReceiver.getData().getCustomerType());
        group.setGroupId(chatCreateReceiver.getData().getGroupId());
        group.setGroupName(chatCreateReceiver.getData().getGroupName());
        fixType.setGroup(group);
        fixType.setAim(aim);
        return new Gson().toJson(fixType);
    }

    /**
     * Unlike the other builders it reads nothing from chatCreateReceiver and never calls
     * getFixType, so it can run before any chat exists.
     */
    public IMWorkCMD getCreateChatParams() throws JSONException {
        ChatCreateParam createParam = new ChatCreateParam();
        createParam.setCmd("createChat");
        createParam.setUserName(getUserName());
        ChatCreateParam.Result result = new ChatCreateParam.Result();
        result.setCustomerType(getUserType());
        result.setLoginName(getUserName());
        result.setEquipment(2);
        // The inner result is serialized to a JSON string and stored as data, then the whole param
        // is serialized again and parsed into a JSONObject; that parse is where the JSONException
        // can come from.
        createParam.setData(getStringFromClass(result));
        return new IMWorkCMD("createChat", new JSONObject(getStringFromClass(createParam)), createParam.getFixType());
    }

    /**
     * Builds the recall command for a message id in the current group; the group comes from
     * chatCreateReceiver, so a chat must be set.
     */
    public IMWorkCMD getRecallWorkCMD(String MessageId) throws JSONException {
        RecallMessageParam recallParam = new RecallMessageParam();
        recallParam.setCmd("withdrawMsg");
        recallParam.setUserName(getUserName());
        NormalChatDataBean result = new NormalChatDataBean();
        result.setCustomerType(getUserType());
        result.setSender("CJ");
        result.setLoginName(getUserName());
        result.setGroupId(chatCreateReceiver.getData().getGroupId());
        result.setId(MessageId);
        recallParam.setFixType(getFixType(""));
        recallParam.setData(getStringFromClass(result));
        return new IMWorkCMD("withdrawMsg", new JSONObject(getStringFromClass(recallParam)), recallParam.getFixType());
    }

    public IMWorkCMD getAPPStatusWorkCMD(String status) throws JSONException {
        APPStatusParam statusParam = new APPStatusParam();
        statusParam.setCmd("updateChatStatus");
        statusParam.setUserName(getUserName());
        APPStatusParam.Result result = new APPStatusParam.Result();
        result.setClientId(getUserName());
        // Only the exact string APP_FOREGROUND maps to 1; any other value, null included, maps to
        // 2.
        result.setAppStatus("APP_FOREGROUND".equals(status) ? 1 : 2);
        result.setEquipment(2);
        statusParam.setFixType(getFixType(""));
        statusParam.setData(getStringFromClass(result));
        return new IMWorkCMD("updateChatStatus", new JSONObject(getStringFromClass(statusParam)), statusParam.getFixType());
    }

    /**
     * Sending path: builds a new message owned by the current user with a fresh UUID, status 0 and
     * both timestamps set to now in seconds, stores it, and only after a successful insert posts
     * it and either sends it or queues its image upload.
     */
    public void initMessageParams(MessageContentBean messageContentBean) throws JSONException {
        MineLogUtils.e(TAG, "开始存入消息为" + messageContentBean + "的新发消息");
        ChatMessageParam chatMessageParam = new ChatMessageParam();
        chatMessageParam.setCmd("roomChat");
        chatMessageParam.setUserName(getUserName());
        // A new bean is built rather than reusing the argument, so resendMessage can pass a
        // message whose stored row was deleted.
        MessageContentBean messageParam = new MessageContentBean();
        messageParam.setFromUserId(getUserId());
        messageParam.setToUserId(getUserId());
        messageParam.setFromProductId(getUserName());
        messageParam.setMsgType(messageContentBean.getMsgType());
        messageParam.setMsgContent(messageContentBean.getMsgContent());
        messageParam.setGroupId(chatCreateReceiver.getData().getGroupId());
        if (messageContentBean.bImageType()) {
            messageParam.setLocalImageFilePath(messageContentBean.getLocalImageFilePath());
            messageParam.setLocalImageFileName(messageContentBean.getLocalImageFileName());
            messageParam.setImageUploadProgress(0);
        }
        messageParam.setToConsumeId("");
        messageParam.setIsRead("1");
        messageParam.setSender("CJ");
        // The count is copied from the newest stored row; with no rows it starts at 1.
        if (localMessageData != null && localMessageData.size() > 0) {
            messageParam.setAppMsgCount(localMessageData.last().getAppMsgCount());
        } else {
            messageParam.setAppMsgCount(1);
        }
        messageParam.setCustomerType(getUserType());
        messageParam.setLocalCreateTime(DateUtils.getCurrentTime() / 1000);
        messageParam.setMessageSendStatus(0);
        messageParam.setLongTime(DateUtils.getCurrentTime() / 1000);
        messageParam.setUserId(getUserName());
        messageParam.setViewType(MessageContentBean.VIEW_TYPE_RiGHT);
        messageParam.setId(MathUtils.getUUID());

        chatMessageParam.setFixType(getFixType(""));
        chatMessageParam.setData(getStringFromClass(messageParam));
        chatMessageParam.setMessage(messageParam.getMsgContent());
        chatMessageParam.setMsgType(messageParam.getMsgType());
        chatMessageParam.setUserName(getUserName());
        chatMessageParam.setUserId(getUserName());
        IMWorkCMD imWorkCMD = new IMWorkCMD("roomChat", new JSONObject(getStringFromClass(chatMessageParam)), chatMessageParam.getFixType());
        imWorkCMD.setMsgType(messageContentBean.getMsgType());
        // Insert comes before sending so the socket reply and later updates by id always find the
        // row; a failed insert sends nothing and posts nothing.
        imLocalDataHelper.insertNewMessage(messageParam, new IMLocalDataHelper.CallBack() {
            @Override
            public void onResult(boolean bResult) {
                if (bResult) {
                    imWorkCMD.setMessageContentBean(messageParam);
                    EventBus.getDefault().postSticky(new IMChatMessage(3).setMessageContentBean(messageParam.copyMessageContentBean()));
                    // Text goes straight to the socket. Images are queued as a copy with progress
                    // 0 and sent only after upload; a message of any other type is stored and
                    // posted but not sent here.
                    if (messageParam.bTextType()) {
                        imSocketService.sendCMDRequest("roomChat", imWorkCMD);
                    } else if (messageParam.bImageType()) {
                        MessageContentBean rMessageContentBean = messageParam.copyMessageContentBean();
                        rMessageContentBean.setImageUploadProgress(0);
                        uploadImageOSSWork.add(rMessageContentBean);
                        checkNewOssWork();
                    }
                }
            }
        });
    }

    /**
     * Starts at most one upload per call and never more than 3 running at once; each finished
     * upload, success or failure, lowers the counter and calls back in, so the queue drains in
     * FIFO order.
     */
    private void checkNewOssWork() {
        //检测同步上传限制 最多3个上传
        if (onUploadCount >= 3) {
            return;
        }
        if (uploadImageOSSWork.size() > 0) {
            onUploadCount++;
            MineLogUtils.e(TAG, "图片开始上传阿里云");
            // Taking the head and removing it at once keeps a second call from starting the same
            // item.
            MessageContentBean uploadMessageContentBean = uploadImageOSSWork.get(0);
            uploadImageOSSWork.remove(0);
            OSSService.asyncPutImage(uploadMessageContentBean.getLocalImageFileName(), uploadMessageContentBean.getLocalImageFilePath(), new OSSService.OSSUploadListener() {
                @Override
                public void succeed() {
                    // The upload URL replaces the local content both on the queued copy, which
                    // becomes the socket payload, and on the stored row when it still exists; a
                    // deleted row is simply skipped.
                    Realm realm = RealmHelper.getRealmInstance();
                    realm.beginTransaction();
                    String fileName = getImageUploadUrl(uploadMessageContentBean.getLocalImageFileName());
                    uploadMessageContentBean.setMsgContent(fileName);
                    MessageContentBean storedItem = realm.where(MessageContentBean.class).equalTo("id", uploadMessageContentBean.getId()).findFirst();
                    if (storedItem != null) {
                        storedItem.setMsgContent(fileName);
                    }
                    realm.commitTransaction();

                    ChatMessageParam chatMessageParam = new ChatMessageParam();
                    chatMessageParam.setCmd("roomChat");
                    chatMessageParam.setUserName(getUserName());
                    chatMessageParam.setUserId(getUserName());
                    chatMessageParam.setMessage(uploadMessageContentBean.getMsgContent());
                    chatMessageParam.setMsgType(uploadMessageContentBean.getMsgType());
                    chatMessageParam.setFixType(getFixType(""));
                    chatMessageParam.setData(getStringFromClass(uploadMessageContentBean));
                    // A failure while building or sending the command is only logged; the counter
                    // is still lowered below so the queue keeps moving.
                    try {
                        IMWorkCMD imWorkCMD = new IMWorkCMD("roomChat", new JSONObject(getStringFromClass(chatMessageParam)), chatMessageParam.getFixType());
                        imWorkCMD.setMsgType(uploadMessageContentBean.getMsgType());
                        imWorkCMD.setMessageContentBean(uploadMessageContentBean);
                        imSocketService.sendCMDRequest("roomChat", imWorkCMD);
                    } catch (Exception e) {
                        MineLogUtils.e(TAG, e.getMessage());
                    }
                    onUploadCount--;
                    checkNewOssWork();
                }

                // A failed upload is not retried or re-queued; it is posted as a code 4 event with
                // a copy of the message.
                @Override
                public void failed() {
                    MineLogUtils.e(TAG, "图片上传失败");
                    EventBus.getDefault().postSticky(new IMChatMessage(4).setMessageContentBean(uploadMessageContentBean.copyMessageContentBean()));
                    onUploadCount--;
                    checkNewOssWork();
                }

                // Progress is posted with the message id so the UI can find the row to update.
                @Override
                public void progress(int progress) {
                    EventBus.getDefault().postSticky(new IMChatMessage(6).setProgress(uploadMessageContentBean.getId(), progress));
                }
            });
        }
    }

    private String getImageUploadUrl(String fileName) {
        return "https://oss-bucket.example/" + fileName;
    }

    //longTime 为 null 或 0L 时，用 createDate 补全
    private void setDefaultLongTime(List<MessageContentBean> messageContentBeans) {
        for (MessageContentBean item : messageContentBeans) {
            if (item.getLongTime() == null) {
                item.setLongTime(0L);
            }
            if (item.getLongTime() == 0 && !TextUtils.isEmpty(item.getCreateDate())) {
                item.setLongTime(getCreateDateTime(item.getCreateDate()) / 1000);
            }
        }
    }

    /**
     * Every ".0" is removed before parsing with the yyyy-MM-dd HH:mm:ss pattern; if parsing
     * throws, nowTime keeps the current time it was created with, so a bad date yields now rather
     * than 0.
     */
    private long getCreateDateTime(String createDate) {
        String date = createDate.replace(".0", "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowTime = new Date();
        try {
            nowTime = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (nowTime == null) {
            return 0;
        } else {
            return nowTime.getTime();
        }
    }

    /**
     * Fetches the first page of 20 with no time bound, fills missing timestamps, and passes the
     * first returned item to checkLocalMessageExist as the first-load anchor; an empty page posts
     * code 5 instead.
     */
    void getLastedMessageByHttp() {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("fromUserId", getUserId()).addParam("pageNum", "0").addParam("pageSize", "20");
        imLocalDataHelper.addSubscribe(AppModel.getInstance().getIMChatHistoryMessage(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IMChatMessageHistoryReceiver>(null) {
                    @Override
                    public void onNext(IMChatMessageHistoryReceiver receiver) {
                        if (receiver.bResponseSuccess()) {
                            if (receiver.getData() == null || receiver.getData().size() == 0) {
                                EventBus.getDefault().postSticky(new IMChatMessage(5));
                                MineLogUtils.e("chat", "没有聊天记录");
                            } else {
                                setDefaultLongTime(receiver.getData());
                                checkLocalMessageExist(receiver.getData().get(0), true);
                            }
                        }
                        //头部加载完毕
                        EventBus.getDefault().postSticky(new IMChatMessage(0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        //头部加载完毕
                        EventBus.getDefault().postSticky(new IMChatMessage(0));
                    }
                })
        );
    }


    /**
     * Pages history older than the anchor. Example: an anchor longTime of 1000 sends longTimeEnd
     * 1005, so messages up to 5 seconds after the anchor come back and are merged by id in
     * updateLocalSql.
     */
    private void getMessageByHttp(MessageContentBean latestMessageBean) {
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("fromUserId", getUserId()).addParam("pageNum", "0").addParam("pageSize", "20");
        // An anchor without a timestamp gets an unbounded request only on first load; later it
        // means no older page can be asked for, so code 5 is posted and nothing is sent.
        if (latestMessageBean.getLongTime() == null || latestMessageBean.getLongTime() == 0) {
            if (!bFirstLoad) {
                IMChatMessage historyChatMessage = new IMChatMessage(5);
                EventBus.getDefault().postSticky(historyChatMessage);
                Log.e("xxxx", "最后一条消息的时间戳已经为0了");
                return;
            }
        } else {
            map.addParam("longTimeEnd", "" + (latestMessageBean.getLongTime() + 5L));
        }
        imLocalDataHelper.addSubscribe(AppModel.getInstance().getIMChatHistoryMessage(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<IMChatMessageHistoryReceiver>(null) {
                    @Override
                    public void onNext(IMChatMessageHistoryReceiver receiver) {
                        if (receiver.bResponseSuccess()) {
                            // Code 5 on an empty page; otherwise timestamps are filled and the
                            // page is merged, and updateLocalSql then rebuilds the displayed list.
                            if (receiver.getData() == null || receiver.getData().size() == 0) {
                                IMChatMessage historyChatMessage = new IMChatMessage(5);
                                EventBus.getDefault().postSticky(historyChatMessage);
                            } else {
                                setDefaultLongTime(receiver.getData());
                                updateLocalSql(receiver.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().postSticky(new IMChatMessage(13));
                    }
                })
        );
    }

    /**
     * Only text messages are checked, and only the first URL found in the decoded content; it must
     * contain the domain fragment tested below and the card feature must be enabled before the
     * card data is requested.
     */
    public void getCJUrlExtraInfo(MessageContentBean messageContentBean) {
        if (messageContentBean.bTextType()) {
            String content = messageContentBean.getDecodeMsgContent();
            if (content != null) {
                Matcher matcher = Patterns.WEB_URL.matcher(content);
                if (!matcher.find()) {
                } else if (TextUtils.isEmpty(matcher.group())) {
                } else if (!matcher.group().contains("cjdropshipping.")) {
                } else if (APPController.getInstance().showCharMakeCardFunction()) {
                    StringKeyValueHashMap map = new StringKeyValueHashMap();
                    map.addParam("url", matcher.group());
                    map.addParam("messageId", messageContentBean.getId());
                    imLocalDataHelper.addSubscribe(AppModel.getInstance().getCJUrlExtraInfo(map)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribeWith(new BaseAppObserver<IMCJURLExtraInfoReceiver>(null) {
                                               @Override
                                               public void onNext(IMCJURLExtraInfoReceiver receiver) {
                                                   // On success the card is written into the stored row
                                                   // and onto the passed bean, then posted as code 17;
                                                   // a failed or empty response and a network error
                                                   // both post code 18 with the message id.
                                                   if (receiver.bResponseSuccess() && receiver.getData() != null) {
                                                       updateLocalInsertData(messageContentBean.getId(), receiver.getData());
                                                       messageContentBean.setDspWebCard(receiver.getData());

                                                       IMChatMessage imChatMessage = new IMChatMessage(17);
                                                       imChatMessage.setId(messageContentBean.getId());
                                                       imChatMessage.setMessageContentBean(messageContentBean);
                                                       EventBus.getDefault().postSticky(imChatMessage);
                                                   } else {
                                                       IMChatMessage imChatMessage = new IMChatMessage(18);
                                                       imChatMessage.setId(messageContentBean.getId());
                                                       EventBus.getDefault().postSticky(imChatMessage);
                                                   }
                                               }

                                               @Override
                                               public void onError(Throwable e) {
                                                   IMChatMessage imChatMessage = new IMChatMessage(18);
                                                   imChatMessage.setId(messageContentBean.getId());
                                                   EventBus.getDefault().postSticky(imChatMessage);
                                               }
                                           }
                            )
                    );
                }
            }
        }
    }

    /**
     * Asks the server how many messages lie between the newest stored row's longTime and the
     * anchor's longTime. It reads the last stored row, so it expects a non-empty store, as
     * checkLocalMessageExist ensures before calling it.
     */
    private void syncHistoryChatMessage(MessageContentBean _latestMessageBean) {
        MineLogUtils.e("chat", "获取历史断层数据...");
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("fromUserId", getUserId())
                .addParam("longTimeStart", "" + localMessageData.get(localMessageData.size() - 1).getLongTime())
                .addParam("longTimeEnd", "" + _latestMessageBean.getLongTime());
        imLocalDataHelper.addSubscribe(
                AppModel.getInstance().getIMChatHistoryMessageCount(map)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResponse>(null) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // A result that cannot be parsed as an int counts as 0, which
                                // takes the no-gap path.
                                int errorCount = 0;
                                if (CommonUtils.canParseInt(baseResponse.getResult())) {
                                    errorCount = Integer.parseInt(baseResponse.getResult());
                                }

                                MineLogUtils.e("chat", "存在断层数量：" + errorCount);
                                // Up to 1 message counts as no gap and the store is read as it is;
                                // 2 to 99 are fetched in one page of up to 200 and merged; 100 or
                                // more clear this user's store and reload from the server from the
                                // anchor.
                                if (errorCount <= 1) {
                                    MineLogUtils.e("chat", "没有断层，直接读取本地数据库");
                                    doLinkTranslateMessageList();
                                } else if (errorCount < 100) {
                                    EventBus.getDefault().postSticky(new IMChatMessage(14));
                                    MineLogUtils.e("chat", "现在开始同步数据");

                                    // A new map is built for the second request, with the same
                                    // bounds plus paging.
                                    StringKeyValueHashMap map = new StringKeyValueHashMap();
                                    StringKeyValueHashMap stringKeyValueHashMap = map.addParam("fromUserId", getUserId());
                                    stringKeyValueHashMap.addParam("longTimeStart", "" + localMessageData.get(localMessageData.size() - 1).getLongTime())
                                            .addParam("longTimeEnd", "" + _latestMessageBean.getLongTime())
                                            .addParam("pageNum", "0")
                                            .addParam("pageSize", "200");
                                    imLocalDataHelper.addSubscribe(AppModel.getInstance().getIMChatHistoryMessage(map)
                                            .compose(RxUtils.rxSchedulerHelper())
                                            .subscribeWith(new BaseAppObserver<IMChatMessageHistoryReceiver>(null) {
                                                @Override
                                                public void onNext(IMChatMessageHistoryReceiver receiver) {
                                                    if (receiver.bResponseSuccess()) {
                                                        if (receiver.getData() == null || receiver.getData().size() == 0) {
                                                            //服务器没有返回数据时，直接沿用本地数据库
                                                            doLinkTranslateMessageList();
                                                        } else {
                                                            EventBus.getDefault().postSticky(new IMChatMessage(16));
                                                            setDefaultLongTime(receiver.getData());
                                                            updateLocalSql(receiver.getData());
                                                        }
                                                    } else {
                                                        EventBus.getDefault().postSticky(new IMChatMessage(15));
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    EventBus.getDefault().postSticky(new IMChatMessage(15));
                                                }
                                            }));
                                } else {
                                    MineLogUtils.e("chat", "断层数量过大，清理本地所有数据");
                                    // After clearing, intLocalData must run again so
                                    // localMessageData points at the now empty list before
                                    // getMessageByHttp merges the new page into it.
                                    imLocalDataHelper.clearLocalMessage(getUserName());
                                    intLocalData();
                                    getMessageByHttp(_latestMessageBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                EventBus.getDefault().postSticky(new IMChatMessage(15));
                            }
                        })
        );
    }

    private String getStringFromClass(Object t) {
        Gson gson = new Gson();
        return gson.toJson(t);
    }

    /**
     * Entry point for loading history. bFirstLoadIn true marks the first load, which may sync gaps
     * with the server; false pages older history below the anchor. A null anchor does nothing.
     */
    public void checkLocalMessageExist(MessageContentBean _latestMessageBean, boolean bFirstLoadIn) {
        if (_latestMessageBean == null) {
            return;
        }
        // A copy is kept so later reads of the anchor do not depend on the caller's object.
        latestMessageBean = _latestMessageBean.copyMessageContentBean();
        if (bFirstLoadIn) {
            bFirstLoad = true;
        }
        if (!bFirstLoadIn && (_latestMessageBean.getLongTime() == null || _latestMessageBean.getLongTime() == 0)) {
            //所有历史记录已经全部显示
            EventBus.getDefault().postSticky(new IMChatMessage(5));
        } else {
            //本地数据库为空，查服务器
            if (localMessageData == null || localMessageData.size() == 0) {
                MineLogUtils.e("Chat", "本地数据库为空，去服务器请求更多");
                getMessageByHttp(_latestMessageBean);
            }
            //需要参考此字段的比较
            else if (_latestMessageBean.getLongTime() == null || _latestMessageBean.getLongTime() == 0) {
                getMessageByHttp(_latestMessageBean);
                MineLogUtils.e("Chat", "最新一条的消息时间戳为0，去服务器请求更多");
            }
            //读取远程数据
            else if (bFirstLoadIn) {
                syncHistoryChatMessage(_latestMessageBean);
            }
            //本地检测最新的聊天记录
            else {
                RealmResults<MessageContentBean> dataArray = localMessageData.where().between("longTime", 0L, _latestMessageBean.getLongTime()).findAll();
                if (dataArray == null || dataArray.size() <= 5) {
                    getMessageByHttp(_latestMessageBean);
                    MineLogUtils.e("Chat", "本地存在的更多信息少于等于5条，去服务器检查是否还有更多");
                } else {
                    MineLogUtils.e("Chat", "本地数据库已经是最新");
                    doLinkTranslateMessageList();
                }
            }
        }
    }

    /**
     * Merges a server page into the store. The page's longTime range is widened by 600 seconds
     * each way to find stored rows. Example: page times 1000 and 1300 search stored rows from 400
     * to 1900. Rows already stored by id are updated in place and dropped from the list; the rest
     * are inserted.
     */
    public void updateLocalSql(List<MessageContentBean> data) {
        long fromStamp = MAX_STAMP_TIME;
        long toStamp = 0L;
        // Items without longTime are ignored for the range; if none has one, fromStamp stays at
        // MAX_STAMP_TIME and toStamp at 0, so no stored row can match and every item is inserted.
        for (MessageContentBean item : data) {
            if (item.getLongTime() != null && item.getLongTime() > toStamp) {
                toStamp = item.getLongTime();
            }
            if (item.getLongTime() != null && item.getLongTime() < fromStamp) {
                fromStamp = item.getLongTime();
            }
        }
        RealmResults<MessageContentBean> dataArray = localMessageData.where().between("longTime", fromStamp - 600L, toStamp + 600L).findAll();
        MineLogUtils.e("xxxx", "原始数据量 ：" + data.size() + "    对比数据量:" + dataArray.size() + "     本地搜索" + fromStamp + "----->" + toStamp);
        Iterator<MessageContentBean> iterator = data.iterator();

        // The transaction is needed because the matched rows are live Realm objects being changed.
        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        while (iterator.hasNext()) {
            MessageContentBean item = iterator.next();
            // Every server item is marked with status 66 and placed on the right only when its
            // fromProductId equals the current user name.
            item.setMessageSendStatus(66);
            item.setViewType(getUserName().equals(item.getFromProductId()) ? MessageContentBean.VIEW_TYPE_RiGHT : MessageContentBean.VIEW_TYPE_LEFT);
            item.setUserId(getUserName());
            for (MessageContentBean localItem : dataArray) {
                if (TextUtils.equals(item.getId(), localItem.getId())) {
                    localItem.setAppMsgCount(item.getAppMsgCount());
                    if (localItem.getLongTime() != null && localItem.getLongTime() != 0) {
                        localItem.setLongTime(localItem.getLongTime());
                    } else if (localItem.getLocalCreateTime() != 0L) {
                        localItem.setLongTime(localItem.getLocalCreateTime());
                    }
                    if (localItem.getLongTime() != null && localItem.getLongTime() == 0) {
                        localItem.setLongTime(item.getLongTime());
                    }
                    // Removing through the iterator is what keeps already-stored messages out of
                    // the insert below; break stops at the first stored row with that id.
                    iterator.remove();
                    break;
                }
            }
        }
        MineLogUtils.e("IMHelper", "插入更新数据   " + data.size() + "条");
        realm.commitTransaction();
        // The displayed list is rebuilt only when the insert reports success.
        imLocalDataHelper.updateLocalMessageList(data, new IMLocalDataHelper.CallBack() {
            @Override
            public void onResult(boolean bResult) {
                if (bResult) {
                    doLinkTranslateMessageList();
                }
            }
        });
    }


    /**
     * Reads the history window the UI shows: the whole range on first load, otherwise rows up to
     * the anchor's time without the anchor itself. Rows are copied out of Realm, trimmed to the
     * newest 50 plus ties, and posted as code 1, or as code 5 when nothing is left.
     */
    private void doLinkTranslateMessageList() {
        long endStamp = latestMessageBean.getLongTime();
        // An anchor without a timestamp lifts the upper bound to MAX_STAMP_TIME.
        if (latestMessageBean.getLongTime() == null || latestMessageBean.getLongTime() == 0) {
            endStamp = MAX_STAMP_TIME;
        }
        List<MessageContentBean> mDataList = new ArrayList<>();
        RealmResults<MessageContentBean> localMessageData;
        if (bFirstLoad) {
            // Cleared here so only the first read after a first-load entry takes the whole range.
            bFirstLoad = false;
            localMessageData = this.localMessageData.where().between("longTime", 0L, MAX_STAMP_TIME).findAll();
        } else {
            localMessageData = this.localMessageData.where().between("longTime", 0L, endStamp).notEqualTo("id", latestMessageBean.getId()).findAll();
        }

        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        // copyFromRealm gives detached objects, so the changes made below reach only the posted
        // copies and are not written to the store.
        List<MessageContentBean> mDateReadable = realm.copyFromRealm(localMessageData);
        // The last MESSAGE_MAX_PICK_COUNT rows are kept, plus earlier rows sharing the oldest kept
        // row's timestamp. For example, 120 matching rows give needRemoveCount 70, and rows 70 to
        // 119 are shown.
        int needRemoveCount = mDateReadable.size() > MESSAGE_MAX_PICK_COUNT ? mDateReadable.size() - MESSAGE_MAX_PICK_COUNT : 0;
        if (needRemoveCount > 0) {
            List<MessageContentBean> messageContentBeans = new ArrayList<>(mDateReadable.subList(mDateReadable.size() - MESSAGE_MAX_PICK_COUNT, mDateReadable.size()));
            // The oldest kept row's time is the tie value; earlier rows are added at the front
            // while they share it, so one second's messages are never split across pages.
            long endTimer = messageContentBeans.get(0).getLongTime();
            for (int a = needRemoveCount - 1; a >= 0; a--) {
                if (mDateReadable.get(a).getLongTime() != null && mDateReadable.get(a).getLongTime().equals(endTimer)) {
                    messageContentBeans.add(0, mDateReadable.get(a));
                } else {
                    break;
                }
            }
            mDateReadable = messageContentBeans;
        }
        long currentTimeSecond = DateUtils.getCurrentTime() / 1000;
        //状态转变 排除三秒内的消息。。。
        for (MessageContentBean bean : mDateReadable) {
            // Rows still at status 0 and more than 3 seconds old are shown with status -1;
            // getLongTime is unboxed here, so each row is expected to carry a timestamp.
            if (currentTimeSecond - bean.getLongTime() > 3 && bean.getMessageSendStatus() == 0) {
                bean.setMessageSendStatus(-1);
            }
            mDataList.add(bean.copyMessageContentBean());
        }
        realm.commitTransaction();
        if (mDateReadable.size() == 0) {
            MineLogUtils.e(TAG, "没有更多历史信息了");
            EventBus.getDefault().postSticky(new IMChatMessage(5).setHistoryResultList(mDataList));
        } else {
            MineLogUtils.e(TAG, "成功读取信息：" + mDataList.size() + "条，从" + DateUtils.getDateToStringCN(mDateReadable.get(0).getLongTime() * 1000) + "-->" + DateUtils.getDateToStringCN(mDateReadable.get(mDateReadable.size() - 1).getLongTime() * 1000));
            EventBus.getDefault().postSticky(new IMChatMessage(1).setHistoryResultList(mDataList));
        }
    }

    /**
     * Only the local helper is released; socket and upload callbacks already in flight can still
     * reach this object.
     */
    public void onDestroy() {
        if (imLocalDataHelper != null) {
            imLocalDataHelper.onDestroy();
        }
    }

    public ChatCreateReceiver getChatCreateReceiver() {
        return chatCreateReceiver;
    }

    /**
     * Replaces the local UUID of a sent message with the server's id and count and marks it status
     * 66; it expects a stored row with the local id to exist.
     */
    public void updateLocalInsertData(MessageContentBean contentBean, SendMessageReceiver sendMessageData) {
        MessageContentBean _item = localMessageData.where().equalTo("id", contentBean.getId()).findFirst();
        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        _item.setId(sendMessageData.getId());
        _item.setAppMsgCount(sendMessageData.getAppMsgCount());
        _item.setMessageSendStatus(66);
        realm.commitTransaction();
    }

    /**
     * Copies each card field into the card already attached to the stored row, so the row must
     * exist and already hold a card object.
     */
    public void updateLocalInsertData(String MessageId, DspWebCardPojo dspWebCardPojo) {
        MessageContentBean _item = localMessageData.where().equalTo("id", MessageId).findFirst();
        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        _item.getDspWebCard().setDescription(dspWebCardPojo.getDescription());
        _item.getDspWebCard().setDomainName(dspWebCardPojo.getDomainName());
        _item.getDspWebCard().setIcon(dspWebCardPojo.getIcon());
        _item.getDspWebCard().setMessageId(dspWebCardPojo.getMessageId());
        _item.getDspWebCard().setTitle(dspWebCardPojo.getTitle());
        _item.getDspWebCard().setUrl(dspWebCardPojo.getUrl());
        _item.getDspWebCard().setImage(dspWebCardPojo.getImage());
        _item.setId(MessageId);
        realm.commitTransaction();
    }

    /**
     * A message no longer stored is ignored.
     */
    public void onMessageSendFailed(MessageContentBean messageContentBean) {
        MessageContentBean _item = localMessageData.where().equalTo("id", messageContentBean.getId()).findFirst();
        if (_item != null) {
            Realm realm = RealmHelper.getRealmInstance();
            realm.beginTransaction();
            _item.setMessageSendStatus(-1);
            realm.commitTransaction();
        }
    }

    /**
     * The old row is deleted first, and initMessageParams then stores and sends it as a new
     * message with a new UUID and fresh timestamps.
     */
    public void resendMessage(MessageContentBean messageContentBean) {
        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        localMessageData.where().equalTo("id", messageContentBean.getId()).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        try {
            initMessageParams(messageContentBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the stored form of an incoming socket message; group and customer type come from the
     * fixType JSON, and both timestamps are set to the local time of arrival.
     */
    public void onReceiveNewMessage(SendMessageReceiver receiver) {
        IMWorkCMDFixType fixType = new Gson().fromJson(receiver.getFixType(), IMWorkCMDFixType.class);
        MessageContentBean receiverMessage = new MessageContentBean();
        receiverMessage.setFromProductId(receiver.getUserId());
        receiverMessage.setMsgType(receiver.getMsgType());
        receiverMessage.setMsgContent(receiver.getMessage());
        receiverMessage.setGroupId(fixType.getGroup().getGroupId());
        receiverMessage.setIsRead("1");
        receiverMessage.setAppMsgCount(receiver.getAppMsgCount());
        receiverMessage.setCustomerType(fixType.getGroup().getCustomerType());
        receiverMessage.setLocalCreateTime(DateUtils.getCurrentTime() / 1000);
        receiverMessage.setMessageSendStatus(66);
        receiverMessage.setLongTime(DateUtils.getCurrentTime() / 1000);
        receiverMessage.setUserId(getUserName());
        // The message is placed on the right only when both the envelope sender and the message
        // user equal the current user name.
        if (getUserName().equals(fixType.getFrom()) && getUserName().equals(receiver.getUserId())) {
            receiverMessage.setViewType(MessageContentBean.VIEW_TYPE_RiGHT);
        } else {
            receiverMessage.setViewType(MessageContentBean.VIEW_TYPE_LEFT);
        }
        receiverMessage.setId(receiver.getId());

        // Member changes carried in the envelope are saved before the message itself.
        if (fixType.getMemberParamList() != null) {
            imLocalDataHelper.updateMemberList(fixType.getMemberParamList());
        }
        imLocalDataHelper.insertNewMessage(receiverMessage, new IMLocalDataHelper.CallBack() {
            @Override
            public void onResult(boolean bResult) {
                // The callback result is not checked, so code 7 is posted and the link card lookup
                // runs even if the insert failed.
                EventBus.getDefault().postSticky(new IMChatMessage(7).setMessageContentBean(receiverMessage.copyMessageContentBean()));
                getCJUrlExtraInfo(receiverMessage.copyMessageContentBean());
            }
        });
    }

    /**
     * A recall only changes the stored row's chat type; an id that is not stored leaves an empty
     * transaction.
     */
    public void onRecallMessage(String remoteId) {
        Realm realm = RealmHelper.getRealmInstance();
        MessageContentBean _item = localMessageData.where().equalTo("id", remoteId).findFirst();
        realm.beginTransaction();
        if (_item != null) {
            _item.setChatType(MessageContentBean.MESSAGE_TYPE_RECALL);
        }
        realm.commitTransaction();
    }

    /**
     * Keeps members with customer type 4 whose admin flag is not 2; it does not look at online
     * state itself.
     */
    public List<MemberParam> getOnLineCustomerList(List<MemberParam> memberListIn) {
        List<MemberParam> memberParams = new ArrayList<>();
        for (MemberParam item : memberListIn) {
            if (item.getCustomerType() == 4) {
                if (item.getIsAdmin() != 2) {
                    memberParams.add(item);
                }
            }
        }
        return memberParams;
    }

    /**
     * Matches the filtered chat members against the online login names; no match asks the socket
     * service to schedule its reconnect, and any match removes it. A null name is skipped, and a
     * name listed twice adds the member twice, which does not change the result since only
     * emptiness is checked.
     */
    public void customerONLineStatusChanged(List<String> onlineLoginNameArray) {
        if (chatCreateReceiver == null) {
            return;
        }
        List<MemberParam> memberParams = getOnLineCustomerList(chatCreateReceiver.getData().getMemberList());
        List<MemberParam> resultList = new ArrayList<>();
        for (MemberParam item : memberParams) {
            for (String loginName : onlineLoginNameArray) {
                if (loginName != null && loginName.equals(item.getLoginName())) {
                    resultList.add(item);
                }
            }
        }
        if (resultList.size() == 0) {
            imSocketService.noOnLineCustomerStatusReconnect();
        } else {
            imSocketService.removeNoOnLineCustomerStatusReconnect();
        }
    }
}
