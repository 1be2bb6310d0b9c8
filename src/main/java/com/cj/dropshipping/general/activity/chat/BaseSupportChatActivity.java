/*
 * Runs a support chat screen: a message list paged by pull-down refresh, a text box with a send
 * button, a bottom add panel for taking or picking a photo, and a long-press popup that offers
 * recall, translate or copy for one message. Loading, sending, recall and translation go to
 * mPresenter, which reports back through showRefreshData, showLoadMoreData, showNoMoreData and
 * getDataFinish at the end. A global layout listener tracks the soft keyboard in bKeyBoardUp and
 * sizes a bottom spacer view. It works with bAddLayoutShow so that the keyboard and the add panel
 * take turns instead of both being open. initViews builds both adapters and registers every
 * listener, so it must run before any handler fires. Send and photo actions first check bConnect,
 * which this class only reads.
 */
package com.cj.dropshipping.general.activity.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.adapter.SupportChatMessageListAdapt;
import com.cj.dropshipping.dataCore.adapter.SupportChatOperateAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupportMessageBean;
import com.cj.dropshipping.general.activity.tool.ImagePreviewActivity;
import com.cj.dropshipping.general.helper.PickOnePhotoHelper;
import com.cj.dropshipping.general.mvp.contract.chat.SupportChatContract;
import com.cj.dropshipping.general.mvp.presenter.chat.SupportChatAppPresenter;
import com.cj.dropshipping.oss.OSSService;
import com.cj.dropshipping.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.LabelsBottomDialog;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * Abstract base: subclasses can use the protected adapter, layout manager, bConnect and the
 * scrollToBottom and getAdaptSupportMessageById helpers.
 */
public abstract class BaseSupportChatActivity<BaseAppPresenter> extends BaseWithErrorViewActivity<SupportChatAppPresenter>  implements SupportChatContract.View {

    /**
     * Each operate name is both an item handed to the popup adapter and a key matched in the click
     * switch in initOperateLayout, so changing one string changes both.
     */
    private static final String OPERATE_NAME_RECALL = "recall";
    private static final String OPERATE_NAME_TRANSLATE = "translate";
    private static final String OPERATE_NAME_COPY = "copy";

    private LabelsBottomDialog bottomDialog;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.operateRecyclerView)
    RecyclerView operateRecyclerView;
    @BindView(R.id.messageInputView)
    EditText messageInputView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.operateBaseLayout)
    View operateBaseLayout;
    @BindView(R.id.operateBenchView)
    View operateBenchView;
    @BindView(R.id.operateContentLayout)
    LinearLayout operateContentLayout;
    //addImage And Send Message
    @BindView(R.id.addSendLayout)
    LinearLayout addSendLayout;
    @BindView(R.id.addSendView)
    ImageView addSendView;

    /**
     * Holds the chat messages in display order, with index 0 at the top; the presenter callbacks
     * below replace or prepend to its data.
     */
    protected SupportChatMessageListAdapt supportChatMessageListAdapt;
    private SupportChatOperateAdapter supportChatOperateAdapter;
    private PickOnePhotoHelper pickOnePhotoHelper;
    protected LinearLayoutManager linearManager;
    protected int lastVisibleItemPosition;

    /**
     * 底部加号
     */
    private boolean bAddLayoutShow = false;

    /**
     * 刘海屏高度
     */
    private int topHeight = 0;

    /**
     * 软键盘高度
     */
    private int keyBoardScrollDistance;

    /**
     * 软键盘需要撑空的占位View
     */
    View bottomSpaceView;
    /**
     * Written only by the global layout listener; read by the scroll listener and addSend to
     * decide whether the keyboard must be closed first.
     */
    private boolean bKeyBoardUp = false;
    /**
     * Measured once when the keyboard listener is installed; every later layout pass compares the
     * visible frame bottom against this value.
     */
    private int screenHeight;

    /**
     * 服务器是否是连接状态
     */
    protected boolean bConnect = false;

    /**
     * 最后一次操作的Item, 长按或者单击消息的Item
     */
    private int mLastOperateItemOperate;
    /**
     * 图片类型消息
     */
    private final String[] operateMineImageArray = {OPERATE_NAME_RECALL};
    /**
     * 自己发送的文本类型消息
     */
    private final String[] operateMineTextArray = {OPERATE_NAME_RECALL, OPERATE_NAME_TRANSLATE, OPERATE_NAME_COPY};
    /**
     * 别人发送的文本类型消息
     */
    private final String[] operateOtherTextArray = {OPERATE_NAME_TRANSLATE, OPERATE_NAME_COPY};

    /**
     * 展示的翻译语言类型具体
     */
    private final String[] translateLanguage = {
            DropShippingApplication.getInstance().getString(R.string.language_chinese_simplified),
            DropShippingApplication.getInstance().getString(R.string.language_thai),
            DropShippingApplication.getInstance().getString(R.string.language_english),
    };
    /**
     * 翻译语言的具体内容参数赋值
     */
    private final String[] simpleTranslateLanguage = {"zh_cn", "th", "en"};

    /**
     * Created on the first failed connection check and reused afterwards; confirming it calls
     * reload().
     */
    private NormalRemindDialog dissmissConnectDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_support_chat;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initViews();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.title_welcome_to_cj_home));

        bottomSpaceView = findViewById(R.id.bottomSpaceView);

        operateRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        supportChatOperateAdapter = new SupportChatOperateAdapter(new ArrayList<>());
        supportChatOperateAdapter.bindToRecyclerView(operateRecyclerView);

        // Posted because root window insets are only available once the view is attached. Below
        // API 28, or with no cutout, topHeight stays 0. The keyboard spacer height later adds this
        // value.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DisplayCutout dc = recyclerView.getRootWindowInsets().getDisplayCutout();
                    if (dc != null) {
                        topHeight = dc.getSafeInsetTop(); //异性全面屏亦可适配
                    }
                }
            }
        });

        supportChatMessageListAdapt = new SupportChatMessageListAdapt(new ArrayList<>());
        linearManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearManager);
        supportChatMessageListAdapt.bindToRecyclerView(recyclerView);
        // Any scroll state change, including the start of a drag, closes an open keyboard and
        // collapses the add panel, so the list regains the full height while the user scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (null == BaseSupportChatActivity.this.recyclerView) {
                    return;
                }
                if (bKeyBoardUp) {
                    //关闭软键盘 并且可以滑动
                    CommonUtils.hideInput(BaseSupportChatActivity.this.recyclerView);
                }

                //底部加号键盘高度
                showOrHideAddSendLayout(false);
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With an empty list nothing is requested, so a pull on an empty screen loads no
                // history.
                if (supportChatOperateAdapter != null &&
                        supportChatMessageListAdapt.getData() != null && supportChatMessageListAdapt.getData().size() > 0) {
                    // Pull-down asks for older history, using the id of the message at index 0 as
                    // the cursor; the result arrives in showLoadMoreData, which inserts at the
                    // top.
                    mPresenter.getLoadMoreData(supportChatMessageListAdapt.getData().get(0).getMessage().getId());
                }
            }
        });
        addSoftKeyBoardListenerASWeixin();

        addSendLayout.setVisibility(View.GONE);

        //消息点击长按操作，复制，撤回etc
        supportChatMessageListAdapt.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Recalled messages and images from the other side get no popup. Only a long press
                // on the text view or the image layout opens it.
                SupportMessageBean bean = supportChatMessageListAdapt.getData().get(position);
                //如果是撤回状态 长按，删除等操作
                if (bean.bRecall()) {
                    return false;
                }
                //不属于本人的图片，不能长按
                if (!bean.bSendFromMine() && bean.bImageType()) {
                    return false;
                }
                if (view.getId() == R.id.messageTextView || view.getId() == R.id.messageImageLayout) {
                    ((LinearLayout.LayoutParams) operateContentLayout.getLayoutParams()).gravity = bean.bSendFromMine() ? Gravity.RIGHT : Gravity.LEFT;
                    operateBaseLayout.setVisibility(View.VISIBLE);
                    mLastOperateItemOperate = position;
                    //根据相对位置，修改显示图片高度
                    int[] locations = new int[2];
                    view.getLocationOnScreen(locations);

                    // The spacer above the popup is the bubble's top on screen, minus the title
                    // bar, the status bar and 36dp. For example, a bubble top at 900px with a
                    // 132px title bar, a 72px status bar and 36dp resolving to 108px gives 900 −
                    // 132 − 72 − 108 = 588px.
                    operateBenchView.getLayoutParams().height = locations[1]
                            - getResources().getDimensionPixelOffset(R.dimen.title_bar_height)
                            - CommonUtils.getStatusHeight(BaseSupportChatActivity.this)
                            - getResources().getDimensionPixelOffset(R.dimen.dimen36dp);
                    operateBaseLayout.requestLayout();

                    // Loads the menu items that match this bean. The chosen actions later act on
                    // mLastOperateItemOperate, not on this bean directly.
                    initOperateLayout(bean);
                }
                // Returns false on every path, so the long press is never reported as consumed.
                return false;
            }
        });
        //图片点击浏览
        supportChatMessageListAdapt.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.messageImageView) {
                    SupportMessageBean bean = supportChatMessageListAdapt.getData().get(position);
                    if (bean.bImageType()) {
                        if (bean.bLocalImage()) {
                            ImagePreviewActivity.startImagePreviewActivity(BaseSupportChatActivity.this, bean.getLocalImageFilePath(), bean.getLocalImageFileName());
                        } else {
                            if (!TextUtils.isEmpty(bean.getMessage().getMessageContent())) {
                                ImagePreviewActivity.startImagePreviewActivity(BaseSupportChatActivity.this, bean.getMessage().getMessageContent(), bean.getMessage().getId());
                            } else {
                                ToastHelper.warningWithicon(getString(R.string.toast_expired_picture));
                            }

                        }
                    }
                }
            }
        });

        // While the popup is visible, every touch on the list is consumed, so the list can't
        // scroll or register clicks under it. A tap on the popup's base layout closes it.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (operateBaseLayout != null && operateBaseLayout.getVisibility() == View.VISIBLE) {
                    return true;
                }
                return false;
            }
        });

        operateBaseLayout = findViewById(R.id.operateBaseLayout);
        //空白地方隐藏
        onOperateBaseLayoutClicked();

    }

    /**
     * 长按文本框 显示操作框
     */
    private void initOperateLayout(SupportMessageBean bean) {
        // Own image gives recall only; own text gives recall, translate and copy; another person's
        // text gives translate and copy. A bean that matches none of these leaves the adapter with
        // whatever list it held before.
        if (bean.bSendFromMine()) {

            if (bean.bImageType()) {
                supportChatOperateAdapter.replaceData(Arrays.asList(operateMineImageArray));
            } else if (bean.bTextType()) {
                supportChatOperateAdapter.replaceData(Arrays.asList(operateMineTextArray));
            }
        }

        if (!bean.bSendFromMine() && bean.bTextType()) {
            supportChatOperateAdapter.replaceData(Arrays.asList(operateOtherTextArray));
        }

        // The listener is set again on every long press. It reads mLastOperateItemOperate when
        // tapped, so it always acts on the last message that opened the popup.
        supportChatOperateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (supportChatMessageListAdapt == null) {
                    return;
                }
                String operate = supportChatOperateAdapter.getItem(position);
                if (TextUtils.isEmpty(operate)) {
                    return;
                }

                SupportMessageBean messageBean = supportChatMessageListAdapt.getItem(mLastOperateItemOperate);
                switch (operate) {
                    // Recall goes ahead only when the send status equals 66 and the message is at
                    // most 180 units old. Either failed check shows a toast and breaks out before
                    // the presenter is called.
                    case OPERATE_NAME_RECALL:
                        //未发送完的消息 无法撤回
                        if (messageBean.getMessageSendStatus() != 66) {
                            ToastHelper.warningWithicon(getString(R.string.toast_the_message_being_sent_cant_be_recalled));
                            break;
                        }

                        //超过3分钟后，不能撤回
                        long currentTimeLong = DateUtils.getCurrentTime() / 1000;
                        // The current time divided by 1000 is compared with getMineCreateLong. For
                        // a message created at 1000: at 1180 the difference is 180, which is
                        // allowed; at 1181 it is 181, which is blocked.
                        if (currentTimeLong - messageBean.getMessage().getMineCreateLong() > 60 * 3) {
                            ToastHelper.warningWithicon(getString(R.string.suggest_message_cant_recall_after_three_minutes));
                            break;
                        }
                        mPresenter.recallMessage(messageBean);
                        break;
                    case OPERATE_NAME_COPY:
                        //点击复制
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the raw message content as plain text and replaces whatever was
                        // on the clipboard.
                        ClipData mClipData = ClipData.newPlainText("Label", messageBean.getMessage().getMessageContent());
                        cmb.setPrimaryClip(mClipData);
                        break;

                    case OPERATE_NAME_TRANSLATE:
                        //点击翻译
                        showTranslateTypeSelectDialog();
                        break;

                }
                // The popup closes after every action, including the failed recall checks and
                // translate, whose language dialog then opens on its own.
                onOperateBaseLayoutClicked();

            }
        });

    }

    /**
     * 显示选择翻译语言的弹框
     */
    private void showTranslateTypeSelectDialog() {
        // The dialog is built once and reused. Its listener reads mLastOperateItemOperate when an
        // item is selected, so a later long press on another message translates that newer
        // message.
        if (bottomDialog == null) {
            bottomDialog = LabelsBottomDialog.newInstance(this)
                    .setTitle(getString(R.string.title_choose_language_to_translate))
                    .setContentLabels(LabelsBottomDialog.getLabelStringListFromArray(translateLanguage, null),
                            new LabelsBottomDialog.ItemClickListener() {
                                @Override
                                public void onItemClick(int selectPosition) {
                                    //最后一次操作的消息
                                    SupportMessageBean messageBean = supportChatMessageListAdapt.getItem(mLastOperateItemOperate);
                                    // translateLanguage and simpleTranslateLanguage are parallel
                                    // arrays: display index 1 maps to code "th". Both must keep
                                    // the same order and length, or the wrong code is sent or the
                                    // index overflows.
                                    String languageStr = simpleTranslateLanguage[selectPosition];
                                    mPresenter.translateMessageContent(messageBean, languageStr);
                                }
                            });
        }
        bottomDialog.showLabelsBottomDialog();
    }

    /**
     * 底部加号，或者加号 键盘的消失或者隐藏
     */
    @OnClick(R.id.addSendView)
    public void addSend() {
        // Four cases. Keyboard up and panel flagged: collapse the panel. Keyboard up and not
        // flagged: close the keyboard and only set the flag. Keyboard down and flagged: collapse.
        // Keyboard down and not flagged: show the panel and scroll to the newest message.
        if (bKeyBoardUp) {
            //底部加号按钮显示
            if (bAddLayoutShow) {
                showOrHideAddSendLayout(false);
            } else {
                //隐藏软键盘
                CommonUtils.hideInput(recyclerView);
                // The panel is not made visible here. The layout listener shows it once it sees
                // the keyboard go down with bAddLayoutShow still true, so the panel never appears
                // under the keyboard.
                bAddLayoutShow = true;
            }
        } else {
            //底部键盘是否已经显示
            if (bAddLayoutShow) {
                showOrHideAddSendLayout(false);
            } else {
                showOrHideAddSendLayout(true);
                //显示之后，自动底部滚动
                scrollToBottom();
            }
        }
    }

    /**
     * 底部展开按钮是否显示
     */
    private void showOrHideAddSendLayout(boolean bShow) {
        // Keeps the flag, the panel's visibility and the toggle icon in step. The null checks let
        // the scroll listener call this safely while views are torn down.
        if (bShow) {
            this.bAddLayoutShow = true;
            if (addSendLayout != null) {
                addSendLayout.setVisibility(View.VISIBLE);
            }
            if (addSendView != null) {
                addSendView.setImageResource(R.mipmap.ic_add_send_close);
            }
        } else {
            this.bAddLayoutShow = false;
            if (addSendLayout != null) {
                addSendLayout.setVisibility(View.GONE);
            }
            if (addSendView != null) {
                addSendView.setImageResource(R.mipmap.ic_add_send_add);
            }

        }
    }

    /**
     * 监听软键盘弹起
     */
    private void addSoftKeyBoardListenerASWeixin() {
        //窗口可视高度变化
        screenHeight = DpPxUtils.getHeith(this);
        // Runs on every layout pass of the decor view for the life of the window, so each branch
        // is guarded by bKeyBoardUp to act only on a change.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //可视屏幕底部比原始高度少100以上，视为软键盘弹出
                if (r.bottom < screenHeight - 100) {
                    // Fires once per keyboard opening: it collapses the add panel, sizes the
                    // spacer and scrolls to the newest message.
                    if (!bKeyBoardUp) {
                        //关闭底下的添加按钮图
                        showOrHideAddSendLayout(false);
                        //设置撑空布局高度
                        int height = (screenHeight - r.bottom) + topHeight;
                        // The spacer takes the height the keyboard covers plus the cutout inset.
                        // For example, screenHeight 2000, visible bottom 1200 and topHeight 80
                        // give 800 + 80 = 880px. A shrink of 100px or less is not treated as a
                        // keyboard.
                        bottomSpaceView.getLayoutParams().height = height;
                        bottomSpaceView.requestLayout();
                        bKeyBoardUp = true;

                        //进行中自动滚动到最新消息
                        scrollToBottom();
                    }
                } else {
                    //界面恢复到软键盘弹起前的状
                    if (bKeyBoardUp) {
                        bKeyBoardUp = false;
                        //设置撑空布局高度
                        bottomSpaceView.getLayoutParams().height = 0;
                        bottomSpaceView.requestLayout();
                        // Reopens the panel that addSend flagged while the keyboard was closing.
                        if (bAddLayoutShow) {
                            showOrHideAddSendLayout(true);
                        }
                    }

                }
            }
        });
    }


    /**
     * Posting with zero delay queues the scroll after pending layout and adapter updates, so it
     * targets the last item after a replace or add.
     */
    protected void scrollToBottom() {
        if (this.recyclerView == null) {
            return;
        }
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != recyclerView) {
                    recyclerView.scrollToPosition(supportChatMessageListAdapt.getItemCount() - 1);
                }
            }
        }, 0L);
    }

    /**
     * 根据message的id, 获取Adapt内对应的position
     */
    protected int getAdaptSupportMessageById(String supportMessageId) {
        // Returns −1 for a missing adapter, a null data list, an empty id, or an id that is not
        // found.
        if (supportChatMessageListAdapt == null || supportChatMessageListAdapt.getData() == null ||
                TextUtils.isEmpty(supportMessageId)) {
            return -1;
        }
        // Scans from the bottom, where the newest messages are, and returns the highest index that
        // matches, so with duplicate ids the last one wins.
        for (int i = supportChatMessageListAdapt.getData().size() - 1; i >= 0; i--) {
            if (supportMessageId.equals(supportChatMessageListAdapt.getItem(i).getMessage().getId())) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 检查是否已经链接上服务器
     */
    protected boolean checkNetConnect() {
        // When disconnected this shows the reconnect dialog and returns false. Callers stop on
        // false, so the dialog is their only feedback.
        if (!bConnect) {
            if (null == dissmissConnectDialog) {
                dissmissConnectDialog = new NormalRemindDialog(this).initDialog(getString(R.string.label_server_not_connected))
                        .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                            @Override
                            public void onConfirmClick() {
                                reload();
                            }
                        });
            }
            dissmissConnectDialog.show();
        }

        return bConnect;
    }

    /**
     * 弹出的操作框，点击空白地方，可隐藏操作布局
     */
    @OnClick(R.id.operateBaseLayout)
    public void onOperateBaseLayoutClicked() {
        // Also called directly, at the end of initViews and after every popup action, to hide the
        // popup; it doesn't only run on a tap.
        operateBaseLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.sendMessage)
    public void sendMessage() {
        // Nothing is sent while disconnected, and the typed text stays in the box.
        if (!checkNetConnect()) {
            return;
        }
        // Surrounding whitespace is trimmed, so input made only of spaces or newlines is dropped
        // without sending.
        String content = messageInputView.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            return;
        }
        mPresenter.sendMessage(content);
        // The input is cleared as soon as the presenter has the text, before any send result is
        // known.
        messageInputView.setText("");
    }

    /**
     * 底部加号点击一键拍照及相册选择图片
     */
    @OnClick({R.id.takePhotoView, R.id.photographLayout})
    public void goTakePhoto(View view) {
        if (!checkNetConnect()) {
            return;
        }
        // The helper and its listener are created once, on the first photo action; later calls
        // reuse them.
        if (null == pickOnePhotoHelper) {
            pickOnePhotoHelper = PickOnePhotoHelper.getInstance(BaseSupportChatActivity.this, new PickOnePhotoHelper.OnSelectPhotoListener() {
                @Override
                public void onSelectPhotoComplete(String imagePath) {
                    // An empty path or a missing file is ignored, with no loading indicator and no
                    // toast.
                    if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                        //先上传到OSS
                        showLoading();
                        // A fresh UUID is the upload key, and the same key is used to build the
                        // URL that is sent once the upload succeeds.
                        String uuid = MathUtils.getUUID();
                        OSSService.asyncPutImage(uuid, imagePath, new OSSService.OSSUploadListener() {
                            @Override
                            public void succeed() {
                                String imageUploadUrl = OSSService.getImageUploadUrl(uuid);
                                // The message carries the uploaded URL, and the local path goes
                                // along with it. Loading is hidden here only on failure.
                                mPresenter.sendMessage(imageUploadUrl, false, imagePath);
                            }

                            @Override
                            public void failed() {
                                hideLoading();
                                ToastHelper.warningWithicon(getString(R.string.toast_picture_send_failed));
                            }

                            @Override
                            public void progress(int progress) {

                            }
                        });
                    }
                }
            });
        }
        // takePhotoView starts the helper with true and photographLayout with false; any other id
        // does nothing.
        if (view.getId() == R.id.takePhotoView) {
            pickOnePhotoHelper.onSetupSelect(true);
        } else if (view.getId() == R.id.photographLayout) {
            pickOnePhotoHelper.onSetupSelect(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the camera or gallery choice reaches the helper. Before the first
        // photo action no helper exists, so nothing is forwarded.
        if (null != pickOnePhotoHelper) {
            pickOnePhotoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != pickOnePhotoHelper) {
            // Releases the helper only if a photo action ever created it.
            pickOnePhotoHelper.onDestory();
        }
    }

    @Override
    public void getDataFinish() {
        // Closes whichever indicator is active, so the presenter can call this on any outcome
        // without knowing which gesture started the load.
        if ((refreshLayout.getState() == RefreshState.Loading)) {
            refreshLayout.finishLoadMore();
        }
        if ((refreshLayout.getState() == RefreshState.Refreshing)) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showRefreshData(List<SupportMessageBean> supportMessageBeans) {
        // A full reload replaces every message and then jumps to the bottom.
        refreshLayout.finishRefresh();

        supportChatMessageListAdapt.replaceData(supportMessageBeans);
        recyclerView.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    @Override
    public void showLoadMoreData(List<SupportMessageBean> supportMessageBeans) {
        recyclerView.setVisibility(View.VISIBLE);
        refreshLayout.finishLoadMore();
        // Older messages are inserted at index 0, above the current ones. The list does not scroll
        // to the bottom, so the user stays near where they pulled.
        supportChatMessageListAdapt.addData(0, supportMessageBeans);
    }

    @Override
    public void showNoMoreData() {
        // Turns off pull-down, so after this no further history requests can start from the
        // refresh gesture.
        refreshLayout.setEnableRefresh(false);
    }
}
