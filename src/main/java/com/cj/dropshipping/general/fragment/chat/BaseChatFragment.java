/*
 * Runs a chat screen with an automated support agent: it shows staged welcome bubbles, a
 * quick-question card, typed or picked messages and the agent's replies, and lets the user rate
 * answers or copy text. initEventAndData builds the views and then asks the presenter to start the
 * chat and fetch quick questions, and the presenter reports back through the contract's show…
 * callbacks. Those callbacks append to or update the shared message adapter and call
 * scrollToBottom. A global layout listener on the window tracks the soft keyboard and, together
 * with the bAddLayoutShow and bKeyBoardUp flags, decides when the extra send panel and the bottom
 * spacer appear. Long-pressing a bubble opens an overlay listing the operations allowed for that
 * message.
 */
package com.cj.dropshipping.general.fragment.chat;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.adapter.SmartRobotChatMessageListAdapt;
import com.cj.dropshipping.dataCore.adapter.SupportChatOperateAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.chat.RobotChatMessage;
import com.cj.dropshipping.dataCore.bean.pojo.chat.SmartRobotQuickQuestionBean;
import com.cj.dropshipping.general.activity.chat.SmartAgentActivity;
import com.cj.dropshipping.general.activity.tool.ImagePreviewActivity;
import com.cj.dropshipping.general.helper.PickOnePhotoHelper;
import com.cj.dropshipping.general.mvp.contract.chat.CooperationSmartChatContract;
import com.cj.dropshipping.general.mvp.presenter.chat.CooperationSmartChartAppPresenter;
import com.cj.dropshipping.oss.OSSService;
import com.cj.dropshipping.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.base.fragment.BaseWithErrorViewFragment;
import moudle.cj.common.ui.dialog.LabelsBottomDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * Abstract base for the agent chat screen: it binds the shared views and implements the contract's
 * view callbacks, so subclasses only add behaviour on top.
 */
public abstract class BaseChatFragment<BaseAppPresenter> extends BaseWithErrorViewFragment<CooperationSmartChartAppPresenter>
        implements
        CooperationSmartChatContract.View {


    /**
     * Keys for the long-press operations; the adapter shows these strings and the click handler
     * switches on them.
     */
    private static final String OPERATE_NAME_RECALL = "recall";
    private static final String OPERATE_NAME_TRANSLATE = "translate";
    private static final String OPERATE_NAME_COPY = "copy";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.addSendLayout)
    LinearLayout addSendLayout;
    @BindView(R.id.messageInputView)
    EditText messageInputView;
    @BindView(R.id.operateBaseLayout)
    View operateBaseLayout;
    @BindView(R.id.operateRecyclerView)
    RecyclerView operateRecyclerView;
    @BindView(R.id.operateContentLayout)
    LinearLayout operateContentLayout;
    @BindView(R.id.operateBenchView)
    View operateBenchView;
    @BindView(R.id.addSendView)
    ImageView addSendView;

    /**
     * True while the extra send panel is wanted, even when it is hidden under the keyboard; the
     * keyboard listener shows it again once the keyboard closes.
     */
    private boolean bAddLayoutShow = false;
    private int screenHeight;
    /**
     * Top display-cutout inset in pixels, added to the bottom spacer height; stays 0 below Android
     * P or when there is no cutout.
     */
    private int topHeight = 0;
    private boolean bKeyBoardUp = false;
    private PickOnePhotoHelper pickOnePhotoHelper;
    private SupportChatOperateAdapter supportChatOperateAdapter;
    /**
     * Adapter position of the message last long-pressed, read later when an operation is tapped.
     */
    private int mLastOperateItemPosition;

    protected LinearLayoutManager linearManager;

    protected int lastVisibleItemPosition;

    /**
     * Looked up by id in initViews rather than bound, and resized to leave room for the keyboard.
     */
    View bottomSpaceView;

    protected SmartRobotChatMessageListAdapt supportChatMessageListAdapt;

    private int keyBoardScrollDistance;
    private LabelsBottomDialog bottomDialog;
    private ViewTreeObserver.OnGlobalLayoutListener keyBoardLayoutListener;

    private String userName = "";

    /**
     * Operation lists chosen by initOperateLayout: own image messages, own text messages and
     * received text messages each get their own set.
     */
    private final String[] operateMineImageArray = new String[]{
            OPERATE_NAME_RECALL,
    };

    private final String[] operateMineTextArray = new String[]{
            OPERATE_NAME_RECALL,
            OPERATE_NAME_TRANSLATE,
            OPERATE_NAME_COPY
    };

    private final String[] operateOtherTextArray = new String[]{
            OPERATE_NAME_TRANSLATE,
            OPERATE_NAME_COPY
    };

    /**
     * Display names built when the fragment is constructed, so the application instance must
     * already exist; each entry lines up by index with the code in simpleTranslateLanguage.
     */
    private final String[] translateLanguage = new String[]{
            DropShippingApplication.getInstance().getString(R.string.language_chinese_simplified),
            DropShippingApplication.getInstance().getString(R.string.language_thai),
            DropShippingApplication.getInstance().getString(R.string.language_english)
    };

    private final String[] simpleTranslateLanguage = new String[]{
            "zh_cn",
            "th",
            "en"
    };


    @Override
    protected void initEventAndData() {
        // Views and the adapter must be built before the presenter calls below, because its
        // callbacks add items straight to supportChatMessageListAdapt.
        super.initEventAndData();
        // The user name comes from the host activity; under any other activity it stays the empty
        // string and is still passed to the presenter.
        if (getActivity() != null && getActivity() instanceof SmartAgentActivity) {
            userName = ((SmartAgentActivity) getActivity()).getUserName();
        }
        initViews();
        mPresenter.startSmartRobotChat();
        mPresenter.getQuickQuestionList(userName);
    }

    @Override
    public void reload() {
        // Only restarts the chat; the quick-question list is not requested again here.
        super.reload();
        mPresenter.startSmartRobotChat();
    }

    @Override
    public void showWelcomeWorldView(String welcomeMessage) {
        // Queues three fixed greetings one second apart, then at three seconds an empty entry that
        // is the only one flagged as the welcome message; the welcomeMessage argument is not used.
        addWelcomeWorld(DropShippingApplication.getInstance().getString(R.string.label_hello_im_cute_your_ai_customer_support), 0, false);
        addWelcomeWorld(DropShippingApplication.getInstance().getString(R.string.label_is_there_anything_i_can_help_you_with), 1000, false);
        addWelcomeWorld(DropShippingApplication.getInstance().getString(R.string.label_please_enter_the_key_words_of_your_question_i_will_find_you_the_best_suitable_answers), 2000, false);
        addWelcomeWorld("", 3000, true);
    }

    private void addWelcomeWorld(String message, int delayedTime, boolean isWelcomeWorld) {
        RobotChatMessage.MessageContentBean messageContentBean = new RobotChatMessage.MessageContentBean();
        messageContentBean.setbSendFromMine(false);
        messageContentBean.setBaseMsgId(MathUtils.getUUID());
        // The time is stored divided by 1000, the same unit used for messages the user sends.
        messageContentBean.setDate(DateUtils.getCurrentTime() / 1000);
        messageContentBean.setSmartChatType("6");
        messageContentBean.setbSmartAgentWelcomMessage(isWelcomeWorld);
        messageContentBean.setMessage(message);
        if (recyclerView != null) {
            // Each bubble is added after its delay, so the views are checked again when the
            // runnable runs, since the view may have been destroyed by then.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null && supportChatMessageListAdapt != null) {
                        supportChatMessageListAdapt.addData(messageContentBean);
                        scrollToBottom();
                    }
                }
            }, delayedTime);
        }
    }

    @Override
    public void showQuickQuestionListView(List<SmartRobotQuickQuestionBean.QuestionListBean> questionListBeanList) {
        RobotChatMessage.MessageContentBean messageContentBean = new RobotChatMessage.MessageContentBean();
        messageContentBean.setbQuickQuestionType(true);
        messageContentBean.setQuestionListBeanList(questionListBeanList);
        // Inserted at position 0, so the card sits above the welcome bubbles even if it arrives
        // after them.
        supportChatMessageListAdapt.addData(0, messageContentBean);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        addSendView.setVisibility(View.GONE);

        bottomSpaceView = getView().findViewById(R.id.bottomSpaceView);
        operateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        supportChatOperateAdapter = new SupportChatOperateAdapter(new ArrayList<>());
        supportChatOperateAdapter.bindToRecyclerView(operateRecyclerView);

        // Window insets are only available once the view is attached, so reading the cutout is
        // deferred with post.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DisplayCutout displayCutout = null;
                    displayCutout = recyclerView.getRootWindowInsets().getDisplayCutout();
                    if (displayCutout != null) {
                        topHeight = displayCutout.getSafeInsetTop();
                    }
                }
            }
        });

        supportChatMessageListAdapt = new SmartRobotChatMessageListAdapt(new ArrayList<>());
        linearManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearManager);
        supportChatMessageListAdapt.bindToRecyclerView(recyclerView);
        // A tap on the adapter's human-support entry hands over to the host activity, but only
        // when that is SmartAgentActivity.
        supportChatMessageListAdapt.setOnGoCustomChatListener(new SmartRobotChatMessageListAdapt.OnGoCustomChatListener() {
            @Override
            public void onCustomChat() {
                if (getActivity() != null && getActivity() instanceof SmartAgentActivity) {
                    ((SmartAgentActivity) getActivity()).onGoCJChat();
                }
            }
        });
        supportChatMessageListAdapt.setOnQuickQusetionSelectListener(new SmartRobotChatMessageListAdapt.OnQuickQusetionSelectListener() {
            @Override
            public void onSelectQuestion(SmartRobotQuickQuestionBean.QuestionListBean questionListBean) {
                // Questions without text or id are ignored, since both are needed to show the
                // question and to fetch its answer.
                if (questionListBean == null || TextUtils.isEmpty(questionListBean.getIndustryQuestion()) || TextUtils.isEmpty(questionListBean.getId())) {
                    return;
                }
                dealQuickQuestionEvent(questionListBean);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (BaseChatFragment.this.recyclerView == null) {
                    return;
                }
                // Any change in scroll state closes the keyboard and the extra send panel, so
                // dragging the list clears the input area.
                super.onScrollStateChanged(recyclerView, newState);
                if (bKeyBoardUp) {
                    CommonUtils.hideInput(BaseChatFragment.this.recyclerView);
                }
                showOrHideAddSendLayout(false);
            }
        });

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        addSoftKeyBoardListenerASWeixin();

        addSendLayout.setVisibility(View.GONE);

        supportChatMessageListAdapt.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                RobotChatMessage.MessageContentBean item = supportChatMessageListAdapt.getData().get(position);
                // Received image messages get no operations, so a long press on them opens
                // nothing.
                if (!item.isbSendFromMine()) {
                    if (item.bImageType()) {
                        return false;
                    }
                }

                if (view.getId() == R.id.messageTextView || view.getId() == R.id.messageImageLayout) {
                    ((LinearLayout.LayoutParams) operateContentLayout.getLayoutParams()).gravity = item.isbSendFromMine() ? Gravity.RIGHT : Gravity.LEFT;
                    operateBaseLayout.setVisibility(View.VISIBLE);
                    mLastOperateItemPosition = position;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // The spacer above the bar is set to the pressed view's screen Y minus the
                    // title bar, status bar and two fixed offsets; for example a view at y 900
                    // with offsets of 120, 60, 132 and 108 pixels gives a spacer of 480.
                    operateBenchView.getLayoutParams().height = location[1] - getResources().getDimensionPixelOffset(R.dimen.title_bar_height) -
                            CommonUtils.getStatusHeight(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen44dp) - getResources().getDimensionPixelOffset(R.dimen.dimen36dp);
                    operateBaseLayout.requestLayout();
                    initOperateLayout(item);
                }
                // Long-pressing the agent's "unable to answer" text also opens the human chat,
                // whatever other view was pressed.
                String noAnswer = getString(R.string.label_smart_agent_unable_to_anser);
                if (TextUtils.equals(noAnswer, supportChatMessageListAdapt.getItem(position).getMessage())) {
                    if (getActivity() instanceof SmartAgentActivity) {
                        ((SmartAgentActivity) getActivity()).onGoCJChat();
                    }
                }
                return false;
            }
        });
        supportChatMessageListAdapt.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.messageImageView) {
                    RobotChatMessage.MessageContentBean item = supportChatMessageListAdapt.getData().get(position);
                    if (item.bImageType()) {
                        if (!TextUtils.isEmpty(item.getMessage())) {
                            ImagePreviewActivity.startImagePreviewActivity(getContext(), item.getMessage(), item.getBaseMsgId());
                        } else {
                            ToastHelper.warningWithicon(getString(R.string.toast_expired_picture));
                        }
                    }
                } else if (view.getId() == R.id.goodAccessView) {
                    // A rating is only sent while getAccessAnswerSolved is null, so each answer
                    // can be rated once; showAccessAnswerSucceed later marks it in the adapter.
                    if (supportChatMessageListAdapt.getItem(position).getAccessAnswerSolved() == null) {
                        mPresenter.accessAnswer(userName, supportChatMessageListAdapt.getItem(position).getIndMsgId(), true, userName, supportChatMessageListAdapt.getItem(position).getDate());
                    }
                } else if (view.getId() == R.id.badAccessView) {
                    if (supportChatMessageListAdapt.getItem(position).getAccessAnswerSolved() == null) {
                        mPresenter.accessAnswer(userName, supportChatMessageListAdapt.getItem(position).getIndMsgId(), false, userName, supportChatMessageListAdapt.getItem(position).getDate());
                    }
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the operation overlay is visible the list consumes every touch, so it
                // cannot scroll under the overlay.
                if (operateBaseLayout != null && operateBaseLayout.getVisibility() == View.VISIBLE) {
                    return true;
                }
                return false;
            }
        });
        operateBaseLayout = getView().findViewById(R.id.operateBaseLayout);
        // The overlay starts hidden; it appears only after a long press.
        onOperateBaseLayoutClicked();
    }

    private void dealQuickQuestionEvent(SmartRobotQuickQuestionBean.QuestionListBean questionListBean) {
        // Locally answered questions whose plain text is longer than two characters are sent as a
        // normal message through the full send path; any other question asks the presenter for the
        // answer by id and only displays the question text.
        if (questionListBean.isbLocalAnswerByContent()) {
            if (getQuickQuestionContent(questionListBean).length() > 2) {
                sendMessage(getQuickQuestionContent(questionListBean), true, true);
                return;
            }
        }
        mPresenter.getSmartQuestionAnswerById(questionListBean.getId(), userName);
        // Passing false for clearing the input makes sendMessage stop right after showing the
        // bubble, so nothing is sent to the agent besides the by-id request.
        sendMessage(getQuickQuestionContent(questionListBean), false, true);
    }

    private void initOperateLayout(RobotChatMessage.MessageContentBean item) {
        // Picks the operation list by sender and type; a message matching none of these leaves the
        // adapter's list as it was.
        if (item.isbSendFromMine()) {
            if (item.bImageType()) {
                supportChatOperateAdapter.replaceData(Arrays.asList(operateMineImageArray));
            } else if (item.bTextType()) {
                supportChatOperateAdapter.replaceData(Arrays.asList(operateMineTextArray));
            }
        }

        if (!item.isbSendFromMine()) {
            if (item.bTextType()) {
                supportChatOperateAdapter.replaceData(Arrays.asList(operateOtherTextArray));
            }
        }

        // If no operation list has ever been set there is nothing to show, so the overlay is
        // closed at once.
        if (supportChatOperateAdapter.getData() == null || supportChatOperateAdapter.getData().size() == 0) {
            onOperateBaseLayoutClicked();
        }

        supportChatOperateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (supportChatMessageListAdapt == null) {
                    return;
                }
                String item = supportChatOperateAdapter.getItem(position);
                if (TextUtils.isEmpty(item)) {
                    return;
                }
                // Uses the position stored at long-press time, so the list must not change between
                // the long press and this tap.
                RobotChatMessage.MessageContentBean operateMessage = supportChatMessageListAdapt.getItem(mLastOperateItemPosition);
                switch (item) {
                    // Only copy has an action here; every selection, recall and translate
                    // included, closes the overlay afterwards.
                    case OPERATE_NAME_COPY:
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", operateMessage.getMessage());
                        cm.setPrimaryClip(mClipData);
                        break;
                }
                onOperateBaseLayoutClicked();
            }
        });
    }

    @OnClick(R.id.addSendView)
    public void addSend() {
        // With the keyboard up and the panel closed, the keyboard is hidden and only the flag is
        // set; the keyboard listener then shows the panel once the keyboard is down, so the two
        // never show together.
        if (bKeyBoardUp) {
            if (bAddLayoutShow) {
                showOrHideAddSendLayout(false);
            } else {
                CommonUtils.hideInput(recyclerView);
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
     * Keeps the flag, the panel visibility and the toggle icon together; the views are
     * null-checked because this is also called from scroll and layout listeners.
     */
    private void showOrHideAddSendLayout(boolean bShow) {
        if (bShow) {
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


    private void addSoftKeyBoardListenerASWeixin() {
        if (getActivity() == null) {
            return;
        }
        // Screen height is measured once and compared with the visible frame on every layout pass.
        screenHeight = DpPxUtils.getHeith(getContext());
        getActivity().getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(keyBoardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (bottomSpaceView == null || getActivity() == null || getActivity().getWindow() == null) {
                            return;
                        }

                        Rect r = new Rect();
                        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        // A visible frame noticeably shorter than the screen means the soft keyboard is up
                        if (r.bottom < screenHeight - 100) {
                            // Global layout fires many times, so work is done only on the change
                            // from keyboard down to up and back, tracked by bKeyBoardUp.
                            if (!bKeyBoardUp) {
                                showOrHideAddSendLayout(false);
                                // The spacer takes the height the keyboard covers plus the cutout
                                // inset; for example screen 2000, frame bottom 1200 and inset 80
                                // give 880 pixels.
                                bottomSpaceView.getLayoutParams().height = screenHeight - r.bottom + topHeight;
                                bottomSpaceView.requestLayout();
                                bKeyBoardUp = true;
                                scrollToBottom();
                            }
                        } else {
                            if (bKeyBoardUp) {
                                bKeyBoardUp = false;
                                bottomSpaceView.getLayoutParams().height = 0;
                                bottomSpaceView.requestLayout();
                                // Reopens the extra panel that addSend asked for while the
                                // keyboard was still up.
                                if (bAddLayoutShow) {
                                    showOrHideAddSendLayout(true);
                                }
                            }
                        }

                    }
                });
    }

    protected void scrollToBottom() {
        if (recyclerView == null) {
            return;
        }
        // Posting with no delay runs the scroll after the adapter's pending insertion has been
        // laid out, so the new last item is reached.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(supportChatMessageListAdapt.getItemCount() - 1);
                }
            }
        }, 0);
    }

    @OnClick(R.id.operateBaseLayout)
    public void onOperateBaseLayoutClicked() {
        operateBaseLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.sendMessageView)
    public void sendMessage() {
        // Input is trimmed, so text of only spaces is never sent.
        String content = messageInputView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        sendMessage(content, true, true);
    }

    /**
     * bNeedAddToList controls whether the user's bubble is shown; bNeedClearInput both clears the
     * box and decides whether anything is sent on, since without it the method ends after
     * scrolling.
     */
    private void sendMessage(String content, boolean bNeedClearInput, boolean bNeedAddToList) {
        RobotChatMessage.MessageContentBean messageContentBean = new RobotChatMessage.MessageContentBean();
        messageContentBean.setbSendFromMine(true);
        messageContentBean.setBaseMsgId(MathUtils.getUUID());
        messageContentBean.setDate(DateUtils.getCurrentTime() / 1000);
        messageContentBean.setSmartChatType("1");
        messageContentBean.setMessage(content);
        if (bNeedAddToList) {
            supportChatMessageListAdapt.addData(messageContentBean);
        }
        scrollToBottom();
        if (!bNeedClearInput) {
            return;
        }
        messageInputView.setText("");
        // When number quick answers are enabled, a typed number picks from the last quick-question
        // list: "3" gives index 2, the third question, while "0" or a number past the list size
        // falls through to a normal send.
        if (APPController.getInstance().showSmartChatNumberQuickAnswer() && CommonUtils.canParseInt(content)) {
            int index = Integer.parseInt(content) - 1;
            if (mPresenter.getLastLocalQuestionList() != null && index < mPresenter.getLastLocalQuestionList().size() && index >= 0) {
                SmartRobotQuickQuestionBean.QuestionListBean questionListBean = mPresenter.getLastLocalQuestionList().get(index);
                if (questionListBean.isbLocalAnswerByContent()) {
                    if (getQuickQuestionContent(questionListBean).length() > 2) {
                        // The typed number is already shown, so the question text is sent without
                        // a second bubble, through the same path as typed text.
                        sendMessage(getQuickQuestionContent(questionListBean), true, false);
                        return;
                    }
                }
                // Questions answered by id are fetched from the presenter, and the typed number is
                // not sent to the agent.
                mPresenter.getSmartQuestionAnswerById(questionListBean.getId(), userName);
                return;
            }
        }
        mPresenter.sendRobotMessage(messageContentBean);
    }


    @Override
    public void showResponseMessageView(RobotChatMessage.MessageContentBean sendMessageResultBean, RobotChatMessage.MessageContentBean sendReplyMessage) {
        if (sendMessageResultBean != null) {
            // The bubble sent earlier is found by its generated id so only its send status
            // changes.
            int itemPosition = findMessageById(sendMessageResultBean.getBaseMsgId());
            if (itemPosition >= 0) {
                supportChatMessageListAdapt.getItem(itemPosition).setMessageSendStatus(sendMessageResultBean.getMessageSendStatus());
                supportChatMessageListAdapt.notifyItemChanged(itemPosition);
            }
        }
        if (sendReplyMessage != null) {
            supportChatMessageListAdapt.addData(sendReplyMessage);
            lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
            // Auto-scroll only when the user is near the end: with 10 items after the add, a last
            // visible position of 8 gives a gap of 2 and scrolls, while 5 gives 5 and leaves the
            // position alone.
            if (lastVisibleItemPosition > 0 && Math.abs(lastVisibleItemPosition - supportChatMessageListAdapt.getData().size()) < 3) {
                scrollToBottom();
            }
        }
    }

    /**
     * Searches from the newest message backwards, since results usually refer to recent ones;
     * returns -1 when the adapter is null or the id is not found.
     */
    protected int findMessageById(String baseId) {
        if (supportChatMessageListAdapt != null) {
            for (int i = supportChatMessageListAdapt.getData().size() - 1; i >= 0; i--) {
                if (TextUtils.equals(supportChatMessageListAdapt.getItem(i).getBaseMsgId(), baseId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @OnClick({R.id.takePhotoView, R.id.photographLayout})
    public void goTakePhoto(View view) {
        // The helper and its listener are created on the first tap and reused, so later taps share
        // the same callback.
        if (pickOnePhotoHelper == null) {
            pickOnePhotoHelper = PickOnePhotoHelper.getInstance(getActivity(), new PickOnePhotoHelper.OnSelectPhotoListener() {
                @Override
                public void onSelectPhotoComplete(String path) {
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            showLoading();
                            String imageName = MathUtils.getUUID();
                            // The picture is uploaded under a fresh generated name; on success its
                            // URL and local path go to the presenter, and on failure the loading
                            // view is hidden and a warning shown.
                            OSSService.asyncPutImage(imageName, path, new OSSService.OSSUploadListener() {
                                @Override
                                public void succeed() {
                                    String imageUrl = OSSService.getImageUploadUrl(imageName);
                                    mPresenter.sendMessage(imageUrl, false, path);
                                }

                                @Override
                                public void failed() {
                                    hideLoading();
                                    ToastHelper.warningWithicon(getString(R.string.toast_picture_send_failed));
                                }

                                @Override
                                public void progress(int currentSize) {

                                }
                            });
                        }
                    }
                }
            });
        }
        // The two entry views share one handler and differ only in the flag passed to
        // onSetupSelect.
        if (view.getId() == R.id.takePhotoView) {
            pickOnePhotoHelper.onSetupSelect(true);
        } else if (view.getId() == R.id.photographLayout) {
            pickOnePhotoHelper.onSetupSelect(false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper is handed the activity result so a pending photo pick can complete and call
        // onSelectPhotoComplete.
        if (pickOnePhotoHelper != null) {
            pickOnePhotoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is registered on the activity's decor view, which outlives this view, so it
        // is removed here before the views go away.
        if (keyBoardLayoutListener != null && getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyBoardLayoutListener);
            keyBoardLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pickOnePhotoHelper != null) {
            pickOnePhotoHelper.onDestory();
        }
    }

    @Override
    public void getDataFinish() {
        // Only the state the refresh layout is actually in is finished, so calling this in any
        // state is harmless.
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showRefreshData(List<RobotChatMessage.MessageContentBean> messageList) {
        refreshLayout.finishRefresh();
        // A refresh replaces the whole list and jumps to the newest message.
        supportChatMessageListAdapt.replaceData(messageList);
        recyclerView.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    @Override
    public void showLoadMoreData(List<RobotChatMessage.MessageContentBean> messageList) {
        recyclerView.setVisibility(View.VISIBLE);
        refreshLayout.finishLoadMore();
        // Older messages are put at the top, and the position is not moved to the bottom.
        supportChatMessageListAdapt.addData(0, messageList);
    }

    @Override
    public void showNoMoreData() {
        // With nothing older left, pull-to-refresh is turned off.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void showAccessAnswerSucceed(String userName, String indMsgId, boolean bGoodAccess, String ownerName, long date) {
        supportChatMessageListAdapt.showAccessAnswerSucceed(indMsgId, bGoodAccess, date);
    }

    private String getQuickQuestionContent(SmartRobotQuickQuestionBean.QuestionListBean questionListBean) {
        // Converts the question's HTML to plain text, which is what is shown, sent and
        // length-checked.
        return Html.fromHtml(questionListBean.getIndustryQuestion()).toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cooperation_smart_chat;
    }

}
