/*
 * Runs a chat screen: a message list, a text input, an attachment panel and a long-press action
 * menu, with user actions passed to imSocketBinder (send, resend, recall, history paging, image
 * send) and to mPresenter (translation, read status). Results come back as sticky IMChatMessage
 * events, and Event dispatches them on notify type to insert, update or mark rows in
 * chatMessageListAdapt, finding rows by id through getMessagePositionById. Sender avatars come
 * from a Realm query whose change listener refills userImageMap. A global layout listener detects
 * the soft keyboard from the visible window frame, resizes bottomSpaceView, and works with the
 * attachment panel through the bKeyBoardUp and bAddLayoutShow flags.
 */
package com.cj.dropshipping.general.activity.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ChatMessageListAdapt;
import com.cj.dropshipping.dataCore.adapter.SupportChatOperateAdapter;
import com.cj.dropshipping.dataCore.bean.events.IMChatMessage;
import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.TranslateResultBean;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.dataCore.sql.RealmHelper;
import com.cj.dropshipping.general.activity.tool.ImagePreviewActivity;
import com.cj.dropshipping.general.dialog.owned.ResendBottomDialog;
import com.cj.dropshipping.general.helper.PickMultiPhotoHelper;
import com.cj.dropshipping.general.mvp.presenter.chat.MainChatAppPresenter;
import com.cj.dropshipping.general.service.IM.param.MemberParam;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.LanguageUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:聊天APP(普通版)
 **/
public class ListMainChatActivity extends MainChatActivity<MainChatAppPresenter> {

    /**
     * Text source for sendMessage; it is cleared after each send attempt, whether the message was
     * encoded or sent raw.
     */
    @BindView(R.id.messageInputView)
    EditText messageInputView;

    /**
     * Toggle button for the attachment panel; showOrHideAddSendLayout swaps its icon between an
     * add image and a close image to match the panel state.
     */
    @BindView(R.id.addSendView)
    ImageView addSendView;
    /**
     * Attachment panel, hidden at the end of initChatListView and shown or hidden only through
     * showOrHideAddSendLayout.
     */
    @BindView(R.id.addSendLayout)
    LinearLayout addSendLayout;

    //操作菜单框
    @BindView(R.id.operateBaseLayout)
    View operateBaseLayout;
    /**
     * Spacer whose height is recomputed on each long-press, so that the action row laid out after
     * it lands just above the pressed message.
     */
    @BindView(R.id.operateBenchView)
    View operateBenchView;
    /**
     * Holds the action row; the long-press handler sets its gravity to right for the user's own
     * messages and to left for others' messages.
     */
    @BindView(R.id.operateContentLayout)
    LinearLayout operateContentLayout;
    @BindView(R.id.operateRecyclerView)
    RecyclerView operateRecyclerView;
    /**
     * Adapter whose data is one of the three action-name arrays below, replaced on each long-press
     * by initOperateLayout.
     */
    private SupportChatOperateAdapter supportChatOperateAdapter;

    /**
     * Adapter position of the long-pressed message, captured when the menu opens and read only
     * when an action is tapped; it is a raw index, not a message id.
     */
    private int mLastOperateItemOperate;
    /**
     * Action keys used as the menu adapter's item data and as the case labels of the action click
     * switch, so each value must stay unique.
     */
    private static final String OPERATE_NAME_RECALL = "recall";
    private static final String OPERATE_NAME_TRANSLATE = "translate";
    private static final String OPERATE_NAME_COPY = "copy";

    /**
     * Shared by the keyboard listeners and by the new-message and link-card handlers, which read
     * the last visible position from it.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Screen height in pixels, used as the keyboard baseline; a visible frame bottom more than 100
     * px above it counts as the keyboard being open.
     */
    private int screenHeight;
    /**
     * Last visible adapter position, refreshed just before it is used to decide on auto-scroll or
     * on restoring the scroll offset.
     */
    private int lastVisibleItemPosition;
    /**
     * Keyboard height in pixels, read and written only inside addSoftKeyBoardListenerASQQ, and
     * reset to 0 once the offset has been restored.
     */
    private int keyBoardScrollDistance;


    /**
     * Opened in initMemberParamList and closed in onDestroy; memberHeadList and its change
     * listener depend on this instance staying open.
     */
    private Realm realm;
    /**
     * Reminder dialogs, each created on first use and reused on later calls.
     */
    private NormalRemindDialog errorCreateDialog;
    private NormalRemindDialog dropLineDialog;
    private NormalRemindDialog noCustomerOnLineDialog;
    private NormalRemindDialog syncHistoryMessageDialog;
    /**
     * Spacer under the list whose height follows the keyboard height, so the last messages stay
     * above the keyboard.
     */
    @BindView(R.id.bottomSpaceView)
    View bottomSpaceView;
    /**
     * Top safe inset from the display cutout, 0 when there is no cutout or the API level is below
     * 28; added to the spacer height when the keyboard opens.
     */
    private int topHeight = 0;

    /**
     * Id from the most recent "start sending" event; a repeat with the same id is skipped so the
     * bubble is not appended twice. Only the latest id is remembered.
     */
    private String receiverSendMessageId;
    /**
     * Created on the first tap of a failed-message marker; its listener receives the bean passed
     * to showLabelsBottomDialog.
     */
    private ResendBottomDialog resendBottomDialog;
    /**
     * Login name to avatar image map, handed to the adapter in initChatListView and refilled in
     * place by initMemberParamHashMap, with notifyDataSetChanged called after each refill.
     */
    HashMap<String, String> userImageMap = new HashMap<>();

    /**
     * Row showing the video pop, or -1 for none; it is shifted by the batch size when history is
     * prepended, so it keeps pointing at the same message.
     */
    private int showCustomVideoPopPosition = -1;
    /**
     * Time of the last pop in DateUtils.getCurrentTime units; a new pop needs more than 120000 of
     * those since this value.
     */
    private long lastShowVideoPopTime = 0L;
    /**
     * Set once in initChatListView when the stored pop count is below 5; nothing in this class
     * clears it.
     */
    private boolean bCanShowVideoPop = false;
    /**
     * Ensures the stored pop count is incremented at most once per activity instance, however many
     * pops are shown.
     */
    private boolean bAddSPVideoPopCount = false;

    /**
     * The user's own image messages offer recall only.
     */
    private final String[] operateMineImageArray = {
            OPERATE_NAME_RECALL
    };
    /**
     * The user's own text messages offer recall, translate and copy.
     */
    private final String[] operateMineTextArray = {
            OPERATE_NAME_RECALL,
            OPERATE_NAME_TRANSLATE,
            OPERATE_NAME_COPY
    };
    /**
     * Others' text messages offer translate and copy; others' images get no menu, because the
     * long-press handler returns before opening one.
     */
    private final String[] operateOtherTextArray = {
            OPERATE_NAME_TRANSLATE,
            OPERATE_NAME_COPY
    };


    /**
     * True while the attachment panel is open, or is due to open once the keyboard finishes hiding
     * (see addSend).
     */
    private boolean bAddLayoutShow = false;
    /**
     * Keyboard state as last seen by the global layout listener; both listeners change layout only
     * when this flag flips.
     */
    private boolean bKeyBoardUp = false;
    /**
     * True until the first history batch arrives; that batch scrolls the list to the end and marks
     * messages read.
     */
    private boolean bFirstInit = true;


    /**
     * Number of video pops opened by this instance; openVideoPop stops opening them at 30.
     */
    private int showPopCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_chat;
    }

    /**
     * Builds the screen in order: the member map first, then the action menu, pull-to-refresh, the
     * message adapter, the keyboard listener and the click, scroll, long-press and touch
     * listeners, and finally the action menu is hidden. The member map can load before the adapter
     * exists because initMemberParamHashMap checks the adapter for null.
     */
    @Override
    protected void initChatListView() {
        initMemberParamList();

        // The stored pop count is read only here, so a count saved during this screen takes effect
        // from the next screen.
        if (SPHelper.getSpHelper().getChatCustomVideoPopShowTimeCount() < 5) {
            bCanShowVideoPop = true;
        }

        // 初始化吐司操作菜单列表
        operateRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Created with an empty list; initOperateLayout fills it on each long-press.
        supportChatOperateAdapter = new SupportChatOperateAdapter(new ArrayList<>());
        supportChatOperateAdapter.bindToRecyclerView(operateRecyclerView);

        //异步获取刘海屏顶部安全距离
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Runs posted, after the view has been attached and insets are available; the null
                // check covers a view that was unbound before the post ran.
                if (recyclerView == null) {
                    return;
                }
                // DisplayCutout exists from API 28, so on older devices topHeight stays 0 and the
                // spacer height is only the keyboard height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DisplayCutout displayCutout = recyclerView.getRootWindowInsets().getDisplayCutout();
                    if (displayCutout != null) {
                        topHeight = displayCutout.getSafeInsetTop();
                    }
                }
            }
        });

        // Pull-down loads older history anchored at the oldest shown message; results arrive as
        // notify type 1, type 5 when there is no more history, or type 13 on failure, and each of
        // those finishes the refresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With an empty list there is no anchor message, so the refresh is ended at once
                // with a no-more-data toast.
                if (chatMessageListAdapt.getData().size() == 0) {
                    refreshLayout.finishRefresh();
                    ToastHelper.warningWithicon(getString(R.string.toast_no_more_data));
                    return;
                }
                MessageContentBean firstMessageBean = chatMessageListAdapt.getItem(0);
                imSocketBinder.getHistoryMessageList(firstMessageBean);
            }
        });
        // Default vertical layout, oldest message at the top; scrollToBottom and the auto-scroll
        // checks rely on the newest message being the last index.
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        //关闭变化动画  防止闪烁
        if (recyclerView.getItemAnimator() != null && recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Starts empty; every row arrives through Event (history, sent and received messages).
        chatMessageListAdapt = new ChatMessageListAdapt(new ArrayList<>());
        chatMessageListAdapt.setNickName(mNickName);
        chatMessageListAdapt.setUserImageMap(userImageMap);
        chatMessageListAdapt.bindToRecyclerView(recyclerView);

        // Only the resize-by-spacer keyboard listener is registered here;
        // addSoftKeyBoardListenerASQQ is a variant that scrolls the list instead.
        addSoftKeyBoardListenerASWeixin();

        //设置条目操作点击
        chatMessageListAdapt.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops stale positions, such as a tap delivered after the row was removed.
                if (position < 0 || position >= chatMessageListAdapt.getData().size() || chatMessageListAdapt.getItem(position) == null) {
                    return;
                }
                // The failed-send marker acts only for status -1, the value notify type 4 stores
                // when a send fails.
                if (view.getId() == R.id.messageSendFailedView) {
                    MessageContentBean messageContentBean = chatMessageListAdapt.getData().get(position);
                    if (messageContentBean.getMessageSendStatus() == -1) {
                        if (resendBottomDialog == null) {
                            resendBottomDialog = ResendBottomDialog.newInstance(ListMainChatActivity.this);
                            resendBottomDialog.setItemClickListener(new ResendBottomDialog.ItemClickListener() {
                                @Override
                                public void onConfirm(MessageContentBean messageContentBean, int position) {
                                    // The failed row is looked up again and removed before the
                                    // resend is issued.
                                    int currentPosition = chatMessageListAdapt.getData().indexOf(messageContentBean);
                                    // indexOf matches by the bean's equals; if the row is already
                                    // gone nothing is removed, but the resend is still issued.
                                    if (currentPosition >= 0) {
                                        chatMessageListAdapt.remove(currentPosition);
                                    }
                                    imSocketBinder.resendMessage(messageContentBean);
                                }
                            });
                        }
                        // The reused dialog receives the current item and position, and the
                        // listener above ignores that position and looks the bean up again.
                        resendBottomDialog.showLabelsBottomDialog(chatMessageListAdapt.getItem(position), position);
                    }
                } else if (view.getId() == R.id.messageImageView) {
                    MessageContentBean messageContentBean = chatMessageListAdapt.getData().get(position);
                    // A local image previews from its file path and name; a remote one uses
                    // msgContent as the source with the message id, and an empty msgContent shows
                    // an expired-picture toast instead.
                    if (messageContentBean.bImageType()) {
                        if (messageContentBean.bLocalImage()) {
                            ImagePreviewActivity.startImagePreviewActivity(ListMainChatActivity.this, messageContentBean.getLocalImageFilePath(), messageContentBean.getLocalImageFileName());
                        } else {
                            if (!TextUtils.isEmpty(messageContentBean.getMsgContent())) {
                                ImagePreviewActivity.startImagePreviewActivity(ListMainChatActivity.this, messageContentBean.getMsgContent(), messageContentBean.getId());
                            } else {
                                ToastHelper.warningWithicon(getString(R.string.toast_expired_picture));
                            }
                        }

                    }
                } else if (view.getId() == R.id.userHeaderImageView) {
                    MessageContentBean messageContentBean = chatMessageListAdapt.getData().get(position);
                    // Only avatars of other senders react; the sender is resolved from memberList
                    // by getFromProductId, and the web view opens only when that member has a
                    // getYouTubVideo link.
                    if (!messageContentBean.bSendFromMine()) {
                        MemberParam memberParam = getMemberParamByUserName(messageContentBean.getFromProductId());
                        if (memberParam != null && !TextUtils.isEmpty(memberParam.getYouTubVideo())) {
                            ARouter.getInstance().build("/app/web/WebViewActivity")
                                    .withString(BaseCenterActivity.START_ACTIVITY_INTENT, memberParam.getYouTubVideo())
                                    .navigation();
                        }
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The field is checked instead of the parameter because the bound view can be
                // cleared once the screen is unbound.
                if (ListMainChatActivity.this.recyclerView == null) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes the keyboard and the attachment panel, so
                // dragging the list always clears the input area.
                if (bKeyBoardUp) {
                    CommonUtils.hideInput(ListMainChatActivity.this.recyclerView);
                }
                showOrHideAddSendLayout(false);
            }
        });
        //将添加发送的布局设置为隐藏
        addSendLayout.setVisibility(View.GONE);
        chatMessageListAdapt.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Recalled messages and others' images return before any menu opens.
                MessageContentBean messageContentBean = chatMessageListAdapt.getData().get(position);
                if (messageContentBean.bRecall() || (!messageContentBean.bSendFromMine() && messageContentBean.bImageType())) {
                    return false;
                }
                // The menu opens only for long-presses on the text bubble or the image layout; any
                // open video pop is closed first so it does not overlap the menu.
                if (view.getId() == R.id.messageTextView || view.getId() == R.id.messageImageLayout) {
                    ((LinearLayout.LayoutParams) operateContentLayout.getLayoutParams()).gravity = messageContentBean.bSendFromMine() ? Gravity.RIGHT : Gravity.LEFT;
                    operateBaseLayout.setVisibility(View.VISIBLE);
                    mLastOperateItemOperate = position;
                    closeVideoPop(showCustomVideoPopPosition);
                    //将操作菜单布局定位到当前点击条目的上方
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Bench height is the view's screen y minus the title bar, the status bar and
                    // 36dp. Example: y=900, title 120, status 60, 36dp=108 gives 612 px, so the
                    // menu sits that far below the content top.
                    operateBenchView.getLayoutParams().height = location[1] - getResources().getDimensionPixelOffset(R.dimen.title_bar_height) - CommonUtils.getStatusHeight(ListMainChatActivity.this) - getResources().getDimensionPixelOffset(R.dimen.dimen36dp);
                    operateBaseLayout.requestLayout();
                    initOperateLayout(messageContentBean);
                }
                return false;
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the action menu is visible, the list consumes every touch, which blocks
                // scrolling; tapping operateBaseLayout hides the menu and releases the list.
                return operateBaseLayout != null && operateBaseLayout.getVisibility() == View.VISIBLE;
            }
        });
        // Starts with the action menu hidden.
        onOperateBaseLayoutClicked();
    }

    /**
     * Queries every stored MemberParam; the change listener refills the avatar map whenever those
     * rows change, and the direct call fills it right away for the first render.
     */
    private void initMemberParamList() {
        realm = RealmHelper.getRealmInstance();
        memberHeadList = realm
                .where(MemberParam.class)
                .findAll();
        memberHeadList.addChangeListener(new RealmChangeListener<RealmResults<MemberParam>>() {
            @Override
            public void onChange(@NonNull RealmResults<MemberParam> memberParams) {
                initMemberParamHashMap();
            }
        });
        initMemberParamHashMap();
    }

    private void initMemberParamHashMap() {
        // The same map is cleared and refilled each time.
        userImageMap.clear();
        // When two rows share a login name, the later one's image overwrites the earlier in the
        // map.
        for (int i = 0; i < memberHeadList.size(); i++) {
            userImageMap.put(memberHeadList.get(i).getLoginName(), memberHeadList.get(i).getImg());
        }
        // On the first call from initMemberParamList the adapter is still null, since
        // initChatListView creates it afterwards, so only later refills redraw the list.
        if (chatMessageListAdapt != null) {
            chatMessageListAdapt.notifyDataSetChanged();
        }
    }

    private void initOperateLayout(MessageContentBean messageContentBean) {
        // A bean that is neither image nor text matches no branch, and the menu keeps whatever
        // list it held before.
        if (messageContentBean.bSendFromMine()) {
            if (messageContentBean.bImageType()) {
                supportChatOperateAdapter.replaceData(Arrays.asList(operateMineImageArray));
            } else if (messageContentBean.bTextType()) {
                supportChatOperateAdapter.replaceData(Arrays.asList(operateMineTextArray));
            }
        }
        if (!messageContentBean.bSendFromMine() && messageContentBean.bTextType()) {
            supportChatOperateAdapter.replaceData(Arrays.asList(operateOtherTextArray));
        }
        // The listener is replaced on every long-press; it reads mLastOperateItemOperate when
        // tapped, not when it was set.
        supportChatOperateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (chatMessageListAdapt == null) {
                    return;
                }
                String tipsName = supportChatOperateAdapter.getItem(position);
                // An empty action name returns before the menu is hidden, so the menu stays open
                // in that case.
                if (TextUtils.isEmpty(tipsName)) {
                    return;
                }
                // getItem can return null for an index no longer in the list, and then the tap
                // only closes the menu.
                MessageContentBean contentBean = chatMessageListAdapt.getItem(mLastOperateItemOperate);
                if (contentBean != null && tipsName != null) {
                    switch (tipsName) {
                        case OPERATE_NAME_COPY:
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", contentBean.getDecodeMsgContent()));
                            break;
                        case OPERATE_NAME_TRANSLATE:
                            // The target language comes from the locale's country through
                            // LanguageUtil's map; a country absent from the map falls back to the
                            // "US" entry. The result arrives through showTranslateView.
                            String currentLanguageCountry = getResources().getConfiguration().locale.getCountry();
                            String translateCode = LanguageUtil.getAndroidLanguageTranslateMap().get(currentLanguageCountry);
                            if (TextUtils.isEmpty(translateCode)) {
                                translateCode = LanguageUtil.getAndroidLanguageTranslateMap().get("US");
                            }
                            MineLogUtils.e(currentLanguageCountry + "-->翻译成语言：" + translateCode);
                            mPresenter.translateMessageContent(contentBean, translateCode, mUserId);
                            break;
                        case OPERATE_NAME_RECALL:
                            // Recall needs status 66, which notify type 2 stores once the server
                            // confirms the send, and an age of at most 180 seconds: current
                            // milliseconds divided by 1000 minus the local creation time. Example:
                            // created at t, now t+200 s, 200 > 180, so it is refused.
                            if (contentBean.getMessageSendStatus() != 66) {
                                ToastHelper.warningWithicon(getString(R.string.toast_the_message_being_send_cannot_be_recalled));
                            } else if ((DateUtils.getCurrentTime() / 1000) - contentBean.getLocalCreateTime() > 180L) { //只能收回3分钟之内的消息
                                ToastHelper.warningWithicon(getString(R.string.suggest_message_cant_recall_after_three_minutes));
                            } else {
                                imSocketBinder.recallMessage(contentBean);
                            }
                            break;
                    }
                }
                // Every handled tap, including a null row, closes the menu afterwards.
                onOperateBaseLayoutClicked();
            }
        });
    }

    @Override
    public void showTranslateView(TranslateResultBean.DataBean dataBean) {
        // Finds the row by message id rather than by position, stores the translated text, redraws
        // only that row, and nudges the list 22 dp so the added line shows.
        if (dataBean == null || TextUtils.isEmpty(dataBean.getMessageId())) {
            return;
        }
        if (chatMessageListAdapt == null) {
            return;
        }
        int position = getMessagePositionById(dataBean.getMessageId(), chatMessageListAdapt.getData());
        if (position >= 0) {
            MessageContentBean currentBean = chatMessageListAdapt.getItem(position);
            currentBean.setTranslateContent(dataBean.getTranslateContent());
            chatMessageListAdapt.notifyItemChanged(position);
            recyclerView.scrollBy(0, DpPxUtils.dip2px(this, 22));
        }
    }

    /**
     * Four cases: keyboard up with the panel open closes the panel; keyboard up with the panel
     * closed hides the keyboard and only sets the flag, and the keyboard-hidden branch of the
     * listener then opens the panel; keyboard down toggles the panel directly, and opening it
     * scrolls to the bottom.
     */
    @OnClick(R.id.addSendView)
    public void addSend() {
        if (bKeyBoardUp) {
            if (bAddLayoutShow) {
                showOrHideAddSendLayout(false);
            } else {
                CommonUtils.hideInput(ListMainChatActivity.this.recyclerView);
                bAddLayoutShow = true;
            }
        } else {
            if (bAddLayoutShow) {
                showOrHideAddSendLayout(false);
            } else {
                showOrHideAddSendLayout(true);
                scrollToBottom();
            }
        }
    }


    /**
     * Bound to taps on the menu backdrop and also called in code wherever the menu must close.
     */
    @OnClick(R.id.operateBaseLayout)
    public void onOperateBaseLayoutClicked() {
        operateBaseLayout.setVisibility(View.GONE);
    }

    /**
     * Keeps the flag, the panel visibility and the toggle icon in step; the null checks allow
     * calls after the views have been unbound.
     */
    private void showOrHideAddSendLayout(boolean bOpen) {
        if (bOpen) {
            bAddLayoutShow = true;
            if (addSendLayout != null) {
                addSendLayout.setVisibility(View.VISIBLE);
            }
            if (addSendView != null) {
                addSendView.setImageResource(R.mipmap.ic_add_send_close);
            }
        } else {
            bAddLayoutShow = false;
            if (addSendLayout != null) {
                addSendLayout.setVisibility(View.GONE);
            }
            if (addSendView != null) {
                addSendView.setImageResource(R.mipmap.ic_add_send_add);
            }
        }
    }


    @OnClick(R.id.sendMessageView)
    public void sendMessage() {
        // Whitespace-only input trims to empty and is ignored without clearing the field.
        String sendMessage = messageInputView.getText().toString().trim();
        if (TextUtils.isEmpty(sendMessage)) {
            return;
        }
        try {
            // URLEncoder turns spaces into "+", and the replace changes them to "%20". Example:
            // "hi there" is sent as "hi%20there". If encoding fails, the raw text is sent.
            String urlEncodeMessage = URLEncoder.encode(sendMessage, "UTF-8").replaceAll("\\+", "%20");
            imSocketBinder.sendMessage(urlEncodeMessage);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            imSocketBinder.sendMessage(sendMessage);
        }
        messageInputView.setText("");
    }

    /**
     * Variant keyboard handling: on open it pads the bottom and scrolls the list up by the
     * keyboard height, and on close it scrolls back, corrected by how far the last visible item
     * moved.
     */
    private void addSoftKeyBoardListenerASQQ() {
        screenHeight = DpPxUtils.getHeith(ListMainChatActivity.this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                // Example: screen 2400, visible bottom 1500; 1500 < 2300, so the keyboard counts
                // as open and its height is 900 px. The 100 px margin keeps small frame changes
                // from counting.
                if (rect.bottom < screenHeight - 100) {
                    //软键盘被拉起或已合并
                    if (!bKeyBoardUp) {
                        // The flag makes the resize run once per opening, even though global
                        // layout fires many times.
                        bKeyBoardUp = true;
                        bottomSpaceView.getLayoutParams().height = screenHeight - rect.bottom;
                        keyBoardScrollDistance = screenHeight - rect.bottom;
                        bottomSpaceView.requestLayout();
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.scrollBy(0, keyBoardScrollDistance);
                            }
                        }, 0);
                    }
                } else {
                    //软键盘被隐藏
                    if (bKeyBoardUp) {
                        // The last visible item and its screen y are recorded before the spacer
                        // shrinks, so the posted scroll can measure how far that item moved.
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        bKeyBoardUp = false;

                        bottomSpaceView.getLayoutParams().height = 0;
                        bottomSpaceView.requestLayout();
                        View childView = linearLayoutManager.findViewByPosition(lastVisibleItemPosition);
                        if (childView != null) {
                            int[] location = new int[2];
                            childView.getLocationOnScreen(location);
                            int lastViewHeight = location[1];
                            // Nothing is restored when no offset was recorded, for example when
                            // the keyboard-up branch did not run.
                            if (keyBoardScrollDistance > 0) {
                                recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        View childTempView = linearLayoutManager.findViewByPosition(lastVisibleItemPosition);
                                        int[] tempLocation = new int[2];
                                        childTempView.getLocationOnScreen(tempLocation);
                                        int newViewHeight = tempLocation[1];
                                        // Scrolls back by the keyboard height, adjusted by the
                                        // item's movement. Example: distance 900, y before 1200, y
                                        // after 1500 gives scrollBy(0, -600).
                                        recyclerView.scrollBy(0, -keyBoardScrollDistance + (newViewHeight - lastViewHeight));
                                        keyBoardScrollDistance = 0;
                                    }
                                }, 0);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Resizes the spacer to the keyboard height and hides the attachment panel on open; on close
     * it collapses the spacer and reopens the panel only if addSend flagged it while the keyboard
     * was up.
     */
    private void addSoftKeyBoardListenerASWeixin() {
        screenHeight = DpPxUtils.getHeith(ListMainChatActivity.this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener outlives view binding, so it stops once the spacer view is gone.
                if (bottomSpaceView == null) {
                    return;
                }
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                if (rect.bottom < screenHeight - 100) {
                    //软键盘被拉起或已合并
                    if (!bKeyBoardUp) {
                        //临时隐藏添加的布局
                        showOrHideAddSendLayout(false);
                        // Spacer height is the keyboard height plus the cutout inset. Example:
                        // 2400 - 1500 + 80 = 980 px.
                        bottomSpaceView.getLayoutParams().height = screenHeight - rect.bottom + topHeight;
                        bottomSpaceView.requestLayout();
                        bKeyBoardUp = true;
                        // The list jumps to the newest message and any open action menu closes,
                        // because the menu's position was computed for the old layout.
                        scrollToBottom();
                        onOperateBaseLayoutClicked();
                    }
                } else {
                    //软键盘被隐藏
                    if (bKeyBoardUp) {
                        bKeyBoardUp = false;
                        bottomSpaceView.getLayoutParams().height = 0;
                        bottomSpaceView.requestLayout();
                        // bAddLayoutShow was cleared when the keyboard opened, so it is true here
                        // only if addSend set it while the keyboard was up.
                        if (bAddLayoutShow) {
                            showOrHideAddSendLayout(true);
                        }
                        onOperateBaseLayoutClicked();
                    }
                }
            }
        });
    }

    private void scrollToBottom() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null) {
                    // Targets the last index at run time, so messages added before the post runs
                    // are included.
                    recyclerView.scrollToPosition(chatMessageListAdapt.getItemCount() - 1);
                }
            }
        }, 0);
    }

    /**
     * Created on the first photo action and reused; onDestroy releases it.
     */
    private PickMultiPhotoHelper pickMultiPhotoHelper;

    /**
     * takePhotoView calls onSetupSelect(true) and photographLayout calls onSetupSelect(false);
     * every selected path is sent as its own image message.
     */
    @OnClick({R.id.takePhotoView, R.id.photographLayout})
    public void goTakePhoto(View view) {
        if (pickMultiPhotoHelper == null) {
            pickMultiPhotoHelper = PickMultiPhotoHelper.getInstance(ListMainChatActivity.this, new PickMultiPhotoHelper.OnSelectPhotoListener() {
                @Override
                public void onSelectPhotoComplete(List<String> pathList) {
                    for (String path : pathList) {
                        startSendImage(path);
                    }
                }
            }, 8);
            // Auto-compression is off because startSendImage compresses every file itself.
            pickMultiPhotoHelper.setbNeedAutoCompress(false);
        }
        if (view.getId() == R.id.takePhotoView) {
            pickMultiPhotoHelper.onSetupSelect(true);
        } else if (view.getId() == R.id.photographLayout) {
            pickMultiPhotoHelper.onSetupSelect(false);
        }
    }


    /**
     * Forwards all results so the picker helper can finish camera or gallery flows it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pickMultiPhotoHelper != null) {
            pickMultiPhotoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Compresses the picked file into the chat image folder under a fresh UUID name, and sends
     * only if the compressed file exists; the send is delayed 500 ms and passes the same UUID as
     * the file name.
     */
    private void startSendImage(String filePath) {
        String fileName = MathUtils.getUUID();
        String comPressPath = getComPressImagePath(fileName);
        FileUtils.compressImageFile(filePath, comPressPath);
        File compressFile = new File(comPressPath);
        // A failed compression leaves no output file, so the user sees a not-found toast instead
        // of a send.
        if (compressFile.exists()) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imSocketBinder != null) {
                        imSocketBinder.sendImageMessage(comPressPath, fileName);
                    }
                }
            }, 500);
        } else {
            ToastHelper.warningWithicon(getString(R.string.toast_failed_to_find_this_picture));
        }
    }

    /**
     * Example: with UUID u, the path is the chat image dir, the separator, then u followed by
     * ".jpg".
     */
    private String getComPressImagePath(String fileName) {
        return FileUtils.getSDChatImageFileDir() + File.separator + fileName + ".jpg";
    }

    /**
     * Sticky subscription on the main thread; the event is removed right away so a later
     * registration does not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(IMChatMessage imChatMessage) {
        EventBus.getDefault().removeStickyEvent(imChatMessage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Live adapter list captured once per event; the delayed type-17 handler reads it
                // a second later, so it sees any rows added in between.
                List<MessageContentBean> messageData = chatMessageListAdapt.getData();
                switch (imChatMessage.getNotifyType()) {
                    case -1://收到一条  多次聊天群组创建失败 的回调
                        MineLogUtils.e("UI", "收到一条  多次聊天群组创建失败 的回调");
                        hideLoading();
                        showErrorCreateView();
                        break;
                    case 0:
                        hideLoading();
                        break;
                    case 1://更新历史数据
                        MineLogUtils.e("UI", "收到一条 更新历史数据 的回调");
                        List<MessageContentBean> addMessageContentList = imChatMessage.getResultList();
                        Log.e("xxxx", new Gson().toJson(addMessageContentList));
                        // Prepends when the list is non-empty and the batch is empty or its last
                        // item is not newer than the current first item; otherwise the whole list
                        // is replaced. Example: first shown 1000, batch last 900, prepend; batch
                        // last 1100, replace.
                        if (chatMessageListAdapt.getData().size() != 0 && (addMessageContentList.size() <= 0 || chatMessageListAdapt.getData().get(0).getLongTime() >= addMessageContentList.get(addMessageContentList.size() - 1).getLongTime())) {
                            chatMessageListAdapt.addData(0, addMessageContentList);
                            if (showCustomVideoPopPosition >= 0) {
                                // Example: pop at row 3, a 20-item batch prepended moves it to row
                                // 23.
                                showCustomVideoPopPosition = showCustomVideoPopPosition + addMessageContentList.size();
                            }
                        } else {
                            chatMessageListAdapt.setNewData(addMessageContentList);
                        }
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        }
                        // Only the first batch scrolls to the end and, for a logged-in user, marks
                        // messages read with "1".
                        if (bFirstInit) {
                            bFirstInit = false;
                            recyclerView.scrollToPosition(chatMessageListAdapt.getData().size() - 1);
                            if (UserDataManager.instance().bUserLogin()) {
                                mPresenter.makeMessageReadStatus(UserDataManager.instance().getUserInfo().getLoginName(), "1");
                            }
                        }
                        break;
                    case 2: //收到一条消息发送成功的回调
                        MineLogUtils.e("UI", "收到一条消息发送成功的回调");
                        // After 500 ms the row is found by its local id and given status 66, the
                        // server's message count and the server id; later lookups by id use the
                        // server id.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (chatMessageListAdapt == null) {
                                    return;
                                }
                                List<MessageContentBean> messageContentList = chatMessageListAdapt.getData();
                                int position = getMessagePositionById(imChatMessage.getId(), messageContentList);
                                if (position < 0) {
                                    return;
                                }
                                messageContentList.get(position).setMessageSendStatus(66);
                                messageContentList.get(position).setAppMsgCount(imChatMessage.getSendMessageReceiver().getAppMsgCount());
                                messageContentList.get(position).setId(imChatMessage.getSendMessageReceiver().getId());
                                chatMessageListAdapt.notifyItemChanged(position);
                            }
                        }, 500);
                        break;
                    case 3: //收到一条开始发送的回调
                        // Only an immediate repeat of the last start-sending id is dropped; an
                        // older duplicate is not detected.
                        if (!TextUtils.isEmpty(receiverSendMessageId) && receiverSendMessageId.equals(imChatMessage.getId())) {
                            Log.e("UI", "收到一条开始发送的回调  但该回调在之前已经被加入过了！！！");
                            break;
                        }
                        receiverSendMessageId = imChatMessage.getId();
                        MineLogUtils.e("UI", "收到一条开始发送的回调" + imChatMessage.getMessageContentBean().getImageUploadProgress());
                        // The first URL-like match is tested; card status 1 is set only when it
                        // contains a specific domain fragment and the app flag for chat cards is
                        // on.
                        Matcher matcher = Patterns.WEB_URL.matcher(imChatMessage.getMessageContentBean().getDecodeMsgContent());
                        if (matcher.find() && !TextUtils.isEmpty(matcher.group()) && matcher.group().contains("cjdropshipping.") && APPController.getInstance().showCharMakeCardFunction()) {
                            imChatMessage.getMessageContentBean().setCardStatus(1);
                        }
                        // The new outgoing bubble is appended and always scrolled into view,
                        // unlike received messages.
                        chatMessageListAdapt.addData(imChatMessage.getMessageContentBean());
                        recyclerView.scrollToPosition(chatMessageListAdapt.getData().size() - 1);
                        break;
                    case 4: //收到一条发送失败的回调
                        MineLogUtils.e("UI", "收到一条发送失败的回调");
                        // The row is matched by the bean's id; setting status -1 makes its failed
                        // marker open the resend dialog.
                        int errorPosition = getMessagePositionById(imChatMessage.getMessageContentBean().getId(), messageData);
                        if (errorPosition >= 0) {
                            messageData.get(errorPosition).setMessageSendStatus(-1);
                            chatMessageListAdapt.notifyItemChanged(errorPosition);
                        }
                        break;
                    case 5:// 没有更多历史的回调
                        MineLogUtils.e("UI", "收到一条没有更多历史的回调");
                        refreshLayout.finishRefresh();
                        // Pull-to-refresh stays disabled for the rest of this screen.
                        refreshLayout.setEnableRefresh(false);
                        break;
                    case 6:
                        onImageUploadProgressUpdate(imChatMessage);
                        break;
                    case 7://收到一条收到新消息的回调
                        MineLogUtils.e("UI", "收到新消息回调");
                        // Same card marking as for outgoing messages, then the message is
                        // appended.
                        Matcher m = Patterns.WEB_URL.matcher(imChatMessage.getMessageContentBean().getDecodeMsgContent());
                        if (m.find() && !TextUtils.isEmpty(m.group()) && m.group().contains("cjdropshipping.") && APPController.getInstance().showCharMakeCardFunction()) {
                            imChatMessage.getMessageContentBean().setCardStatus(1);
                        }
                        chatMessageListAdapt.addData(imChatMessage.getMessageContentBean());
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // Size is read after the append. Example: 50 items and last visible 48
                        // gives 2 < 3, so it scrolls; last visible 40 gives 10, so a user reading
                        // older messages is left in place.
                        if (Math.abs(chatMessageListAdapt.getData().size() - lastVisibleItemPosition) < 3) {
                            scrollToBottom();
                        }

                        if (bCanShowVideoPop) {
                            // 大于120秒重新触发
                            if ((DateUtils.getCurrentTime() - lastShowVideoPopTime) > 120000L) {
                                // The pop needs bCanShowVideoPop, more than 120000 since the last
                                // pop, and a sender in memberList with a non-empty video link;
                                // only then is the previous pop closed and the newest row popped.
                                MemberParam memberParam = getMemberParamByUserName(imChatMessage.getMessageContentBean().getFromProductId());
                                if (memberParam != null && !TextUtils.isEmpty(memberParam.getYouTubVideo())) {
                                    if (!bAddSPVideoPopCount) {
                                        // The stored count is incremented only on the first
                                        // qualifying pop of this instance.
                                        SPHelper.getSpHelper().saveChatCustomVideoPopShowTimeCount();
                                        bAddSPVideoPopCount = true;
                                    }
                                    closeVideoPop(showCustomVideoPopPosition);
                                    showCustomVideoPopPosition = chatMessageListAdapt.getData().size() - 1;
                                    openVideoPop(showCustomVideoPopPosition);
                                    lastShowVideoPopTime = DateUtils.getCurrentTime();
                                }
                            }
                        }

                        break;
                    case 8://收到一条撤回成功的回调
                        MineLogUtils.e("UI", "收到一条撤回成功的回调");
                        int messageRecallPosition = getMessagePositionById(imChatMessage.getId(), messageData);
                        if (messageRecallPosition < 0) {
                            return;
                        }
                        // The row gets chat type "80" and is redrawn; return here leaves the
                        // posted Runnable, and since nothing follows the switch that acts like
                        // break.
                        messageData.get(messageRecallPosition).setChatType("80");
                        chatMessageListAdapt.notifyItemChanged(messageRecallPosition);
                        break;
                    case 10: //收到一条  群内聊天成员信息的回调
                        MineLogUtils.e("UI", "收到一条  群内聊天成员信息的回调");
                        // Merges incoming members into memberList by id; members already present
                        // keep their existing object, and new ones are appended in arrival order.
                        for (MemberParam memberInfoItem : imChatMessage.getMemberList()) {
                            boolean bContainItem = false;
                            for (MemberParam item : memberList) {
                                if (item.getId().equals(memberInfoItem.getId())) {
                                    bContainItem = true;
                                    break;
                                }
                            }
                            if (!bContainItem) {
                                memberList.add(memberInfoItem);
                            }
                        }
                        break;
                    case 11://收到一条 没有客服在线的消息回调
                        MineLogUtils.e("UI", "收到一条 没有客服在线的消息回调");
                        showNoCustomerOnLineView();
                        break;
                    case 12://收到一条 被人挤下线的回调
                        MineLogUtils.e("UI", "收到一条 被人挤下线的回调");
                        // Confirm reconnects through connectIMService and cancel closes the
                        // screen.
                        showDropLineView();
                        break;
                    case 13://收到一条 消息刷新失败的回调
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh();
                        }
                        MineLogUtils.e("UI", "收到一条 历史消息刷新失败的记录");
                        break;
                    case 14://历史消息同步中
                        // The progress view stays until type 16 or type 0 calls hideLoading.
                        showProgressView(getString(R.string.progress_chat_history_is_syncing));
                        break;
                    case 15://历史消息同步失败
                        showSyncHistoryMessageFailedView();
                        break;
                    case 16://  历史消息同步成功 隐藏loading
                        hideLoading();
                        break;
                    case 17://  接受到socket返回url解析结果
                        // Waits 1000 ms before applying the parsed link card, then scrolls only
                        // when the user is within 2 rows of the end, a tighter margin than the 3
                        // used for new messages.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (chatMessageListAdapt == null) {
                                    return;
                                }
                                int position = getMessagePositionById(imChatMessage.getId(), messageData);
                                MineLogUtils.e("UI", "收到一条url解析信息" + position + "    " + chatMessageListAdapt.getItem(chatMessageListAdapt.getData().size() - 1).getId());
                                if (position >= 0) {
                                    messageData.get(position).setDspWebCard(imChatMessage.getMessageContentBean().getDspWebCard());
                                    chatMessageListAdapt.notifyItemChanged(position);
                                }
                                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                                if (Math.abs(chatMessageListAdapt.getData().size() - lastVisibleItemPosition) < 2) {
                                    scrollToBottom();
                                }
                            }
                        }, 1000);
                        break;
                    case 18:
                        // The link parse timed out, so the row's card status becomes -1; an
                        // unknown id returns early.
                        int messageUrlAnalysisTimeOutPosition = getMessagePositionById(imChatMessage.getId(), messageData);
                        if (messageUrlAnalysisTimeOutPosition < 0) {
                            return;
                        }
                        messageData.get(messageUrlAnalysisTimeOutPosition).setCardStatus(-1);
                        chatMessageListAdapt.notifyItemChanged(messageUrlAnalysisTimeOutPosition);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void openVideoPop(int position) {
        // After 30 pops, a request to open closes that row instead, so no further pops appear for
        // this instance.
        if (showPopCount >= 30) {
            closeVideoPop(position);
            return;
        }
        if (position < 0 || chatMessageListAdapt == null || position >= chatMessageListAdapt.getData().size()
                || recyclerView == null) {
            return;
        }
        // Status 2 marks the row as popped; the posted close finds the row again with indexOf, so
        // it still hits the right row after history is prepended.
        showPopCount++;
        MessageContentBean popBean = chatMessageListAdapt.getData().get(position);
        popBean.setVideoPopStatus(2);
        chatMessageListAdapt.notifyItemChanged(position);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (chatMessageListAdapt == null) {
                    return;
                }
                closeVideoPop(chatMessageListAdapt.getData().indexOf(popBean));
            }
        }, 5000L);
    }

    private void closeVideoPop(int position) {
        // Out-of-range positions, including -1 for no pop, are ignored, so callers can pass
        // showCustomVideoPopPosition without checking it.
        if (position < 0 || chatMessageListAdapt == null || position >= chatMessageListAdapt.getData().size()
                || recyclerView == null) {
            return;
        }
        // Status 1 is the closed state that openVideoPop's timer and the long-press handler both
        // restore.
        chatMessageListAdapt.getData().get(position).setVideoPopStatus(1);
        chatMessageListAdapt.notifyItemChanged(position);
    }


    private void showErrorCreateView() {
        // Confirm retries connectIMService and cancel finishes the activity; the dialog is built
        // once and shown again on later failures.
        if (errorCreateDialog == null) {
            errorCreateDialog = new NormalRemindDialog(this)
                    .initDialog(getString(R.string.title_starting_to_chat_failed_many_times))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            connectIMService();
                        }

                        @Override
                        public void onCancelClick() {
                            finish();
                        }
                    });
        }
        errorCreateDialog.show();
    }

    private void showDropLineView() {
        if (dropLineDialog == null) {
            dropLineDialog = new NormalRemindDialog(this)
                    .initDialog(getString(R.string.title_detected_that_your_account_is_logged_in_on_another_device))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            connectIMService();
                        }

                        @Override
                        public void onCancelClick() {
                            finish();
                        }
                    });
        }
        dropLineDialog.show();
    }

    private void showNoCustomerOnLineView() {
    }


    private void showSyncHistoryMessageFailedView() {
        // Confirm asks the binder to resync history and cancel closes the screen.
        if (syncHistoryMessageDialog == null) {
            syncHistoryMessageDialog = new NormalRemindDialog(this)
                    .initDialog(getString(R.string.dialog_sync_failed_try_it_again))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            imSocketBinder.reSyncHistoryMessage();
                        }

                        @Override
                        public void onCancelClick() {
                            finish();
                        }
                    });
        }
        syncHistoryMessageDialog.show();
    }

    private void onImageUploadProgressUpdate(IMChatMessage imChatMessage) {
        // The row is found by id and redrawn with a payload string, so the adapter can apply a
        // partial update for the upload progress.
        List<MessageContentBean> messageContentList = chatMessageListAdapt.getData();
        int position = getMessagePositionById(imChatMessage.getId(), messageContentList);
        if (position < 0) {
            return;
        }
        messageContentList.get(position).setImageUploadProgress(imChatMessage.getProgress());
        chatMessageListAdapt.notifyItemChanged(position, "PART_REFRESH_UPLOAD_IMAGE_PROGRESS");
    }

    /**
     * 通过id获得最新的位置
     */
    private int getMessagePositionById(String id, List<MessageContentBean> messageContentList) {
        // A null list or an empty id returns -1 without scanning.
        if (messageContentList == null || TextUtils.isEmpty(id)) {
            return -1;
        }
        // Scans from the newest row back and returns the last match. Example: ids [a, b, a] for
        // "a" gives 2; an id not present gives -1.
        for (int i = messageContentList.size() - 1; i >= 0; i--) {
            if (id.equals(messageContentList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private MemberParam getMemberParamByUserName(String userName) {
        // Returns the first member whose login name equals userName; TextUtils.equals also treats
        // two nulls as equal.
        if (memberList == null) {
            return null;
        }
        for (MemberParam memberParam : memberList) {
            if (TextUtils.equals(memberParam.getLoginName(), userName)) {
                return memberParam;
            }
        }
        return null;
    }

    /**
     * Closing realm here ends the member query and its change listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        if (pickMultiPhotoHelper != null) {
            pickMultiPhotoHelper.onDestory();
        }
    }

    /**
     * Starts this screen with the login result put under BaseCenterActivity.START_ACTIVITY_INTENT.
     */
    public static void startActivityInstance(Activity launcherActivity, ChatLoginBean.ResultBean resultBean) {
        launcherActivity.startActivity(new Intent(launcherActivity, ListMainChatActivity.class)
                .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, resultBean)
        );
    }
}
