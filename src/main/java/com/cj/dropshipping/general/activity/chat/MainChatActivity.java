/*
 * Abstract base for the customer chat screen, which picks a user identity, binds an IM socket
 * service and shows the connection state in the title. initEventAndData registers with EventBus
 * and takes the identity from the logged-in account, or from a ChatLoginBean intent extra for a
 * guest, finishing if that extra is missing. It then lets the subclass set up its list, sets the
 * title, asks the presenter for online users and places the "more" dropdown. When
 * showAlreadyOnLineView is called, the screen either binds the service at once or first asks
 * through a dialog. On connection it hands guest details to the binder and connects the socket,
 * whose listener updates the title. Later lifecycle calls report foreground and background to the
 * binder, and onDestroy unbinds and unregisters.
 */
package com.cj.dropshipping.general.activity.chat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ChatMessageListAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.general.mvp.contract.chat.MainChatContract;
import com.cj.dropshipping.general.mvp.presenter.chat.MainChatAppPresenter;
import com.cj.dropshipping.general.service.IM.ConnectStatusListener;
import com.cj.dropshipping.general.service.IM.IIMSocketBinder;
import com.cj.dropshipping.general.service.IM.IMSocketService;
import com.cj.dropshipping.general.service.IM.param.MemberParam;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;
import com.cj.dropshipping.view.SourcingAddBelowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class MainChatActivity<BasePresenter>  extends BaseActivity<MainChatAppPresenter> implements MainChatContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chatMoreBelowLayout)
    View chatMoreBelowLayout;
    @BindView(R.id.chatMoreBelowView)
    SourcingAddBelowView chatMoreBelowView;
    @BindView(R.id.rightImageView)
    View rightImageView;
    @BindView(R.id.titleView)
    TextView titleView;
    protected ChatMessageListAdapt chatMessageListAdapt;

    /**
     * Online service members; onRating refuses to open the rating screen while this is empty.
     */
    protected ArrayList<MemberParam> memberList = new ArrayList<>();

    /**
     * Set only on the guest path, where it supplies the identity and the temporary user info given
     * to the binder.
     */
    private ChatLoginBean.ResultBean chatLoginBean;
    protected RealmResults<MemberParam> memberHeadList;

    /**
     * Null until onServiceConnected assigns it, which is why onResume and onStop check it first.
     */
    protected IIMSocketBinder imSocketBinder;
    protected String mName;
    protected String mNickName;
    protected String mUserId;
    private NormalRemindDialog alreadyOnLineDialog;
    /**
     * Holds the result of bindService so onDestroy only unbinds after a bind was requested.
     */
    private boolean isServiceBound;

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        // A guest reaches this screen with its identity in the ChatLoginBean extra, which must
        // carry a non-empty user name.
        if (!UserDataManager.instance().bUserLogin()) {
            chatLoginBean = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
            if (chatLoginBean == null || TextUtils.isEmpty(chatLoginBean.getUserName())) {
                finish();
                ToastHelper.warningWithicon(getString(R.string.toast_unable_to_connect_the_service));
                // Returning here skips initChatListView and initViews, so no presenter call or
                // service bind starts for a finishing screen.
                return;
            }
            mUserId = chatLoginBean.getID();
            mName = chatLoginBean.getUserName();
            mNickName = chatLoginBean.getName();
        } else {
            mName = UserDataManager.instance().getUserInfo().getLoginName();
            mNickName = UserDataManager.instance().getUserInfo().getName();
            mUserId = UserDataManager.instance().getUserInfo().getId();
        }
        // The subclass list is set up before initViews, which starts the online-user request and
        // the dropdown placement.
        initChatListView();
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_chat;
    }

    protected abstract void initChatListView();

    @Override
    protected void onResume() {
        super.onResume();
        MineLogUtils.e("UI", "服务返回前台");
        if (imSocketBinder != null) {
            // false marks the app as foreground; onStop sends true.
            imSocketBinder.onAPPBackground(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        MineLogUtils.e("UI", "当前服务进入后台");
        if (imSocketBinder != null) {
            imSocketBinder.onAPPBackground(true);
        }
    }

    private void initViews() {
        setTitleRightIcon(R.mipmap.ic_chat_more);
        setNormalTitle(getString(R.string.title_main_chat));
        initChatService();
        initChatMoreView();
    }

    //初始化更多列表View
    private void initChatMoreView() {
        initMineBelowView(rightImageView, chatMoreBelowView);
    }

    @Override
    protected void onRightIconClicked() {
        super.onRightIconClicked();
        chatMoreBelowLayout.setVisibility(View.VISIBLE);
        // A zero left margin on the dropdown means it was never positioned, so the position is
        // measured again before it shows.
        if (chatMoreBelowView.getMarginLeftLength() == 0) {
            initMineBelowView(rightImageView, chatMoreBelowView);
        }
    }

    @OnClick(R.id.chatMoreBelowLayout)
    public void onHideChatMoreLayout() {
        chatMoreBelowLayout.setVisibility(View.GONE);
    }

    //根据右侧图标位置设置下拉框右边距
    private void initMineBelowView(final View parentView, final SourcingAddBelowView childBelowView) {
        // The zero-delay post moves the measurement to a later turn of the UI message queue, not
        // the current call.
        parentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                parentView.getLocationOnScreen(location);
                // Distance from the screen's right edge to the icon's centre, minus 12dp; e.g.
                // width 1080, icon x 980, icon width 80, 12dp as 36px gives 1080 - 980 - 40 - 36 =
                // 24.
                int rightLength = DpPxUtils.getWidth(MainChatActivity.this) - location[0] - parentView.getWidth() / 2 - DpPxUtils.dip2px(MainChatActivity.this, 12);
                childBelowView.setMarginRightLength(rightLength);
            }
        }, 0);
    }


    //根据消息Id，查找消息
    private int getMessagePositionById(String messageId, List<MessageContentBean> chatDataList) {
        for (int i = chatDataList.size() - 1; i >= 0; i--) {
            if (messageId.equals(chatDataList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    //连接状态监听
    protected ConnectStatusListener connectListener = new ConnectStatusListener() {
        @Override
        public void onConnectSucceed() {
            setStatus(getString(R.string.title_main_chat));
        }

        @Override
        public void onConnect() {
            setStatus(getString(R.string.label_connecting));
        }

        @Override
        public void onConnectError() {
            setStatus(getString(R.string.label_unconnected_service));
        }

        @Override
        public void onDiscount() {
            setStatus(getString(R.string.label_unconnected_service));
        }

        @Override
        public void onReConnect() {

        }
    };

    //连接状态
    private void setStatus(final String status) {
        // runOnUiThread lets the listener callbacks update the title from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // titleView is null after the view binding is cleared, so a late callback does
                // nothing.
                if (titleView != null) {
                    titleView.setText(status + "");
                }
            }
        });
    }

    private void initChatService() {
        // Online users are requested for the account name chosen in initEventAndData, with a
        // progress view shown meanwhile.
        mPresenter.getAllOnLineUser(mName);
        showProgressView();
    }

    //显示账号在其他端登录
    @Override
    public void showAlreadyOnLineView(boolean isAlreadyOnLine) {
        if (isAlreadyOnLine) {//如果账号已经在线
            // The dialog is built on the first call and reused later, so the same listeners stay
            // attached.
            if (alreadyOnLineDialog == null) {
                alreadyOnLineDialog = new NormalRemindDialog(this).initDialog(getString(R.string.suggest_your_account_other_drive_online))
                        .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                            @Override
                            public void onConfirmClick() {
                                // Confirming binds the service anyway; cancelling closes the
                                // screen.
                                startIMService();
                            }

                            @Override
                            public void onCancelClick() {
                                finish();
                            }
                        });
            }
            alreadyOnLineDialog.show();

        } else {
            startIMService();
        }
    }

    //开启Service
    public void startIMService() {
        Intent intent = new Intent(MainChatActivity.this, IMSocketService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the connection is reported
        // later through conn.
        isServiceBound = bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast expects the service to return an IIMSocketBinder from its bind.
            imSocketBinder = (IIMSocketBinder) service;
            if (!UserDataManager.instance().bUserLogin()) {
                // A guest without a ChatLoginBean cannot connect, so the screen warns and closes.
                if (chatLoginBean == null) {
                    ToastHelper.warningWithicon(getString(R.string.toast_unable_to_connect_the_service));
                    finish();
                    return;
                }
                // Guest details go to the binder before connecting so the socket uses that
                // identity.
                imSocketBinder.setTemporaryUserInfo(chatLoginBean);
            }
            connectIMService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            setStatus(getString(R.string.label_unconnected_service));
        }
    };

    @OnClick({R.id.chatRatingView, R.id.chatComplainView, R.id.chatSuggestView})
    public void onRating(View view) {
        // The dropdown is hidden first, even when the check below stops the action.
        onHideChatMoreLayout();
        if (memberList == null || memberList.size() == 0) {
            ToastHelper.warningWithicon(getString(R.string.toast_no_online_service_currently));
            return;
        }
        Intent intent = new Intent(MainChatActivity.this, ChatRatingActivity.class);
        // The tapped item's id selects the type, e.g. chatComplainView gives
        // "CHAT_RATTING_TYPE_COMPLAIN"; any other id leaves it null.
        String type = null;
        if (view.getId() == R.id.chatRatingView) {
            type = "CHAT_RATTING_TYPE_RATING";
        } else if (view.getId() == R.id.chatComplainView) {
            type = "CHAT_RATTING_TYPE_COMPLAIN";
        } else if (view.getId() == R.id.chatSuggestView) {
            type = "CHAT_RATTING_TYPE_SUGGESTION";
        }
        ChatRatingActivity.startActivity(MainChatActivity.this, type, memberList, imSocketBinder.getTemporaryUserName());
    }

    //链接Socket服务
    public void connectIMService() {
        // Progress shows before the connect call; connectListener then replaces the title as the
        // state changes.
        showProgressView(getString(R.string.label_connecting));
        imSocketBinder.connectIOSocketService(connectListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is unbound only when binding was requested.
        if (isServiceBound) {
            this.unbindService(conn);
        }
        // Matches the register call at the start of initEventAndData.
        EventBus.getDefault().unregister(this);
    }

}
