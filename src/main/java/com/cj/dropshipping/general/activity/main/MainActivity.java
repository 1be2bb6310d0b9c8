package com.cj.dropshipping.general.activity.main;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.R;
import com.cj.dropshipping.api.AppModel;
import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.events.ForumLoginAttentionEvent;
import com.cj.dropshipping.dataCore.bean.events.QuickStartEntranceEvent;
import com.cj.dropshipping.dataCore.bean.events.ReFreshUserBasicDetail;
import com.cj.dropshipping.dataCore.bean.message.NotifyMessageBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.chat.ListMainChatActivity;
import com.cj.dropshipping.general.activity.chat.SupportChatActivity;
import com.cj.dropshipping.general.activity.main.subscribe.SubscribeSortActivity;
import com.cj.dropshipping.general.activity.notifs.CJNotificationDetailActivity;
import com.cj.dropshipping.general.activity.notifs.ToDoOrverdueActivity;
import com.cj.dropshipping.general.activity.notifs.ToDoUnsyncedActivity;
import com.cj.dropshipping.general.activity.order.as.OrderASServiceViewActivity;
import com.cj.dropshipping.general.activity.product.SearchImageActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.fragment.index.IndexFragment;
import com.cj.dropshipping.general.fragment.mine.MineFragment;
import com.cj.dropshipping.general.fragment.notifs.NotifsFragment;
import com.cj.dropshipping.general.fragment.sourcing.SourcingFragment;
import com.cj.dropshipping.general.fragment.ve.ElitesFragment;
import com.cj.dropshipping.general.fragment.ve.forum.ForumMainFragment;
import com.cj.dropshipping.general.helper.PickMultiPhotoHelper;
import com.cj.dropshipping.general.helper.badge.BadgeHelper;
import com.cj.dropshipping.general.mvp.presenter.main.MainAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.Constants;
import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.app.APPController;
import moudle.cj.common.base.event.NormalSingleEvent;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/main/MainActivity")
public class MainActivity extends BaseInitManiActivity<MainAppPresenter> {
    @BindView(R.id.nav_bar)
    BottomNavigationBar navBottomBar;
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;

    MainVpAdapter mAdapter;
    private List<Fragment> fragmentList;

    /**
     * The value is a tab position from 0 to 4; the default is 0.
     */
    public static final String KEY_TAB_INDEX = "TAB_INDEX";//mainactivity pager index

    /**
     * This must equal the number of fragments added and of bar items.
     */
    private int FRAGMENT_SIZE = 5;

    /**
     * This is the tab the pager actually shows. Tabs that need login fall back to it when the user
     * is not logged in.
     */
    private int lastSelectBottomBar = 0;//记录上一个选中状态
    private int mTabIndex; //启动传入的tab index

    private NormalRemindDialog passwordNeedUpdateDialog;

    public NormalRemindDialog getPasswordNeedUpdateDialog() {
        return passwordNeedUpdateDialog;
    }

    @Override
    public MainAppPresenter getMinePresenter() {
        return new MainAppPresenter();
    }

    private static final String START_ACTIVITY_INTENT_GETUI_MESSAGE = "START_ACTIVITY_INTENT_GETUI_MESSAGE";

    @Override
    protected void initEventAndData() {
        UserDataManager.instance().initUserDataInfo();//init user info .
        Constants.changeDebugStatus(APPController.getInstance().isDebugVersion()
                , SPHelper.getSpHelper().getAPPEnvironmentalUrlAddressType()
                , SPHelper.getSpHelper().getAPPEnvironmentalMineEditUrlAddress());
        MineLogUtils.e("token", (TextUtils.isEmpty(Constants.token) ? "empty" : "present") + "    |||");
        // When no index is passed, the app starts on home.
        mTabIndex = getIntent().getIntExtra(KEY_TAB_INDEX, 0);
        initFragments();
        initBottomNavBar();
        checkLoginStatus();//检查登录。
        bInit = true;
        super.initEventAndData();
    }


    /**
     * This returns 0 while the bar is not bound.
     */
    public int getBottomBarHeight() {
        if (navBottomBar != null)
            return navBottomBar.getHeight();
        else
            return 0;
    }

    private void checkLoginStatus() {
        // The user info is cleared only in the 3–7 day window when no password is stored. With
        // both a name and a password stored, a login in the 2 hour to 7 day window triggers
        // auto-login, including the 3–7 day window. Beyond 7 days, or within 2 hours, neither
        // branch runs.
        if (bOtherLoginDateTimeOut() && TextUtils.isEmpty(UserDataManager.instance().getAccountSPHelper().getMinePassword())) {
            //其他登录已经失效
            UserDataManager.instance().clearUserInfo();
        } else if (!TextUtils.isEmpty(UserDataManager.instance().getAccountSPHelper().getMinePassword()) && !TextUtils.isEmpty(UserDataManager.instance().getAccountSPHelper().getMineUSerName())
                && bLoginDateTimeOut()) {
            //用户密码信息没有失效，客户登录信息也没有失效的情况下。
            mPresenter.onAutoLogin(UserDataManager.instance().getAccountSPHelper().getMineUSerName()
                    , UserDataManager.instance().getAccountSPHelper().getMinePassword());
        }

    }

    //7天 - 2小时
    private boolean bLoginDateTimeOut() {
        // This is true only when the last login was more than 2 hours (7,200,000 ms) and less than
        // 7 days (604,800,000 ms) ago. For example, 1 day ago gives 86,400,000 ms, which is true.
        // 1 hour ago is false, and so is 8 days ago.
        return DateUtils.getCurrentTime() - UserDataManager.instance().getAccountSPHelper().getMineLastLoginTime() < 604800000L && DateUtils.getCurrentTime() - UserDataManager.instance().getAccountSPHelper().getMineLastLoginTime() > 7200000L;
    }

    //7天-3天
    private boolean bOtherLoginDateTimeOut() {
        // This is true only when the last login was more than 3 days (259,200,000 ms) and less
        // than 7 days ago. For example, 5 days ago gives 432,000,000 ms, which is true.
        return DateUtils.getCurrentTime() - UserDataManager.instance().getAccountSPHelper().getMineLastLoginTime() < 604800000L && DateUtils.getCurrentTime() - UserDataManager.instance().getAccountSPHelper().getMineLastLoginTime() > 259200000L;
    }


    @Override
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onFirstFragmentCreateSucceed();
        if (UserDataManager.instance().bUserLogin()) {
            mPresenter.getUnReadSubscribeCount();
            // Profile info is fetched only when the stored head image is empty.
            if (TextUtils.isEmpty(UserDataManager.instance().getUserInfo().getUserHeadImg()))
                mPresenter.getMineInfo();
        } else {
            if (notifysBadge != null)
                notifysBadge.hide();
            lastCount = 0;
            // When logged out, the launcher badge count is reset to 0.
            BadgeHelper.getInstance().showBadgeCount(0, this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ReFreshUserBasicDetail event) {
        EventBus.getDefault().removeStickyEvent(event);
        MineLogUtils.e("重新获取个人基本资料信息");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * This is static, so it reflects whether any MainActivity instance is initialised; push
     * handling reads it.
     */
    private static boolean bInit;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // After destroy, pushes take the relaunch path again.
        bInit = false;
        if (pickOnePhotoHelper != null)
            pickOnePhotoHelper.onDestory();
        BadgeHelper.getInstance().onAppClose();
    }

    /**
     * 防止回收后再加载fragment
     */
    public void onFirstFragmentCreateSucceed() {
        // This only refills when the size differs from FRAGMENT_SIZE. initFragments leaves the
        // list empty, so the first onResume fills it, and later resumes do nothing. The add order
        // fixes the tab positions: 0 home, 1 elites, 2 notifs, 3 sourcing, 4 mine. These must
        // match the bottom bar items and the hard-coded index 2 used for notifications.
        if (fragmentList.size() != FRAGMENT_SIZE) {
            fragmentList.add(new IndexFragment());
            fragmentList.add(new ElitesFragment());
            fragmentList.add(new NotifsFragment());
            fragmentList.add(new SourcingFragment());
            fragmentList.add(new MineFragment());
            mAdapter.notifyDataSetChanged();
            vpMain.setCurrentItem(mTabIndex, false);
            lastSelectBottomBar = mTabIndex;
        }
    }

    public void goIndex() {
        if (navBottomBar != null)
            navBottomBar.post(new Runnable() {
                @Override
                public void run() {
                    if (navBottomBar != null) {
                        navBottomBar.selectTab(0);
                    }
                }
            });
    }

    private void initFragments() {
        if (fragmentList == null)
            fragmentList = new ArrayList<>();
        fragmentList.clear();
        mAdapter = new MainVpAdapter(getSupportFragmentManager());
        // A limit equal to the tab count keeps every page alive, so switching tabs never recreates
        // a fragment.
        vpMain.setOffscreenPageLimit(FRAGMENT_SIZE);
        vpMain.setAdapter(mAdapter);

        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The bar is only moved when it differs, so the page and tab listeners do not call
                // each other in a loop.
                if (navBottomBar.getCurrentSelectedPosition() != position) {
                    navBottomBar.selectTab(position);
                }
            }
        });
    }

    private BottomNavigationItem homeTagItem;

    /**
     * 底部导航栏
     */
    private void initBottomNavBar() {
        String homeTab = mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_home), LanguageCodeConstants.label_home);//首页
        String discoveryTab = mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_discovery), LanguageCodeConstants.label_elites);//尖货
        String notifsTab = mMLHelper.getMultiStringLabelSafeLy(getString(R.string.page_notifs), LanguageCodeConstants.page_notifs);//消息
        String cjSourcingTab = mMLHelper.getMultiStringLabelSafeLy(getString(R.string.label_sourcing), LanguageCodeConstants.label_sourcing);//货源
        String mineTab = mMLHelper.getMultiStringLabelSafeLy(getString(R.string.page_my_cj), LanguageCodeConstants.page_my_cj);//我的CJ

        // Any non-home start tab is reset to home when no user is logged in, even tabs that need
        // no login.
        if (mTabIndex != 0 && !UserDataManager.instance().bUserLogin())
            mTabIndex = 0;

        homeTagItem =  new BottomNavigationItem(R.mipmap.ic_tab_home_orange, homeTab)
                .setInactiveIconResource(R.mipmap.ic_tab_home_gray);
        navBottomBar
                .addItem(homeTagItem);

        navBottomBar.addItem(new BottomNavigationItem(R.mipmap.ic_main_forum_orange, discoveryTab).setInactiveIconResource(R.mipmap.ic_main_forum_gray));//发现
        notifysBadge = new TextBadgeItem();
         notifysBadge.setAnimationDuration(0);
         notifysBadge.hide();
         navBottomBar.addItem(new BottomNavigationItem(R.mipmap.ic_tab_notifs_selected, notifsTab)
                .setInactiveIconResource(R.mipmap.ic_tab_notifs_unselected)
                .setBadgeItem(new TextBadgeItem())
                .setBadgeItem(notifysBadge))
                .addItem(new BottomNavigationItem(R.mipmap.ic_tab_sourcing_orange, cjSourcingTab)
                        .setInactiveIconResource(R.mipmap.ic_tab_sourcing_gary))
                .addItem(new BottomNavigationItem(R.mipmap.ic_tab_mine_orange, mineTab).setInactiveIconResource(R.mipmap.ic_tab_mine_gray))
                .setFirstSelectedPosition(mTabIndex)
                .initialise();
        navBottomBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Tab callbacks can arrive before onResume fills fragmentList, so out-of-range
                // positions are ignored.
                if (position >= fragmentList.size()) {
                    return;
                }
                // This stops the pager's own selectTab call in onPageSelected from running the tab
                // logic twice.
                if (position == vpMain.getCurrentItem()) {
                    return;
                }
                if (fragmentList.get(position) != null) {
                    onIsInVideoFragmentChanged(fragmentList.get(position) instanceof ElitesFragment && ((ElitesFragment) fragmentList.get(position)).isbVideo());
                }
                // The home fragment's report runs only when leaving tab 0 for another tab.
                if (lastSelectBottomBar == 0 && position != 0 && fragmentList.get(0) != null && fragmentList.get(0) instanceof IndexFragment) {//首页 bury
                    ((IndexFragment) fragmentList.get(0)).checkReportBury(1);
                }
                // The sourcing, notifications and mine tabs require login. Without it, the pager
                // stays put, the bar is moved back to the last shown tab with its background
                // restored, and the login screen is opened.
                if (fragmentList.get(position) instanceof SourcingFragment || fragmentList.get(position) instanceof NotifsFragment || fragmentList.get(position) instanceof MineFragment) {//货源、消息和mine需要登录
                    if (UserDataManager.instance().bUserLogin()) {
                        vpMain.setCurrentItem(position, false);
                        lastSelectBottomBar = position;
                    } else {
                        if (position != lastSelectBottomBar) {//跳到其他页
                            navBottomBar.selectTab(lastSelectBottomBar);
                            // This restores the dark background only if the tab returned to is a
                            // video elites page.
                            onIsInVideoFragmentChanged(!(fragmentList.get(lastSelectBottomBar) instanceof ElitesFragment) || !((ElitesFragment) fragmentList.get(lastSelectBottomBar)).isbVideo() ? false : true);
                        }
                        goUnLoginActivity();
                    }
                } else {
                    vpMain.setCurrentItem(position, false);
                    lastSelectBottomBar = position;
                }
                // ViewPager does not hide or show fragments itself, so visibility is signalled by
                // hand through onHiddenChanged.
                if (fragmentList.get(position) != null)
                    fragmentList.get(position).onHiddenChanged(false);
            }

            @Override
            public void onTabUnselected(int position) {
                if (fragmentList.get(position) != null)
                    fragmentList.get(position).onHiddenChanged(true);
            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting home or sourcing scrolls it to the top. Any non-elites tab resets
                // the bar to white.
                if (position < fragmentList.size()) {
                    if (fragmentList.get(position) != null && fragmentList.get(position) instanceof IndexFragment)
                        ((IndexFragment) fragmentList.get(position)).onSlideToTop();
                    if (fragmentList.get(position) != null && fragmentList.get(position) instanceof SourcingFragment)
                        ((SourcingFragment) fragmentList.get(position)).onSlideToTop();
                    if (fragmentList.get(position) != null && !(fragmentList.get(position) instanceof ElitesFragment)) {
                        onIsInVideoFragmentChanged(false);
                    }
                    if (fragmentList.get(position) != null)
                        fragmentList.get(position).onHiddenChanged(false);
                }
            }
        });
    }

    private boolean bShowHomeIcon = true;

    public void showHomeIconView(boolean bShowHomeIcon) {
        // Nothing happens if the state is unchanged or the home item has not been built yet.
        if (this.bShowHomeIcon != bShowHomeIcon && homeTagItem != null) {
            this.bShowHomeIcon = bShowHomeIcon;
            Field f;
            try {
                // This writes the library's private icon field by reflection and rebuilds the bar
                // with initialise. If the field is missing, the exception is only printed, yet
                // bShowHomeIcon has already changed, so the same request will not be retried.
                f = BottomNavigationItem.class.getDeclaredField("mIconResource");
                f.setAccessible(true);
                f.set(homeTagItem, bShowHomeIcon ? R.mipmap.ic_tab_home_orange : R.mipmap.ic_tab_rocket_orange);
                navBottomBar.initialise();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void goUnLoginActivity() {
        UserDataManager.instance().startLoginActivity(MainActivity.this);
    }

    public void goMineSourcing() {
        if (fragmentList != null)
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) instanceof SourcingFragment) {
                    navBottomBar.selectTab(i);
                    break;
                }
            }
    }

    public void goElites() {
        if (fragmentList != null)
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) instanceof ElitesFragment) {
                    navBottomBar.selectTab(i);
                    break;
                }
            }
    }

    @Override
    public void showMineInfo(List<UserInfoBean.ResultBean> data) {
        // data must hold at least one entry; only the first is used.
        UserDataManager.instance().getUserInfo().setUserHeadImg(data.get(0).getImg());
    }

    private TextBadgeItem notifysBadge;

    private int lastCount;

    @Override
    public void showUnReadSubscribeCount(int count) {
        if (notifysBadge != null) {
            // When logged out the badge is hidden and lastCount is reset.
            if (!UserDataManager.instance().bUserLogin()) {
                notifysBadge.hide();
                lastCount = 0;
                return;
            }
            BadgeHelper.getInstance().showBadgeCount(count, this);//更新badge
            if (count > 0) {
                // An unchanged positive count skips the redraw. Counts over 99 show as "99+", so
                // 150 becomes "99+".
                if (lastCount == count) return;
                notifysBadge.show();
                notifysBadge.setText(count > 99 ? "99+" : count + "");
            } else
                notifysBadge.hide();
        }
        // lastCount is updated even when the badge is not yet created or the user is logged out.
        lastCount = count;
    }

    /**
     * 搜图
     */
    private PickMultiPhotoHelper pickOnePhotoHelper;

    public void onSearchImage() {
        if (pickOnePhotoHelper == null) {
            pickOnePhotoHelper = PickMultiPhotoHelper.getInstance(MainActivity.this, new PickMultiPhotoHelper.OnSelectPhotoListener() {
                @Override
                public void onSelectPhotoComplete(List<String> paths) {
                    // Only the first picked path is searched.
                    if (paths != null && paths.size() > 0) {
                        SearchImageActivity.startActivityInstance(MainActivity.this, paths.get(0), null);
                    }
                }
            }, 1);
        }
        pickOnePhotoHelper.pickOnePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so the photo helper can finish its pick flow.
        if (pickOnePhotoHelper != null)
            pickOnePhotoHelper.onActivityResult(requestCode, resultCode, data);
    }

    private long exitTime = 0;

    /**
     * 重写按钮事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second back press within 2000 ms finishes the activity and ends the process.
            // Otherwise it only shows a toast and records the time.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastHelper.normal(getString(R.string.toast_click_to_exit) + " " + getString(R.string.app_name));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 个推消息接收
     */
    public static void onReceiveGetuiMessage(NotifyMessageBean notifyMessageBean) {
        // The static bInit is false until some MainActivity has finished initEventAndData. In that
        // case the message is posted as a sticky event and MainActivity is launched, so the
        // Event(QuickStartEntranceEvent) handler picks it up once it registers.
        if (APPController.getInstance().showGetuiGuideFunction() && notifyMessageBean.getParams() != null && !TextUtils.isEmpty(notifyMessageBean.getTarget())) {//个推功能开关
            Logger.e("=====onReceiveGetuiMessage=====bInit:" + bInit);
            if (!bInit) {
                EventBus.getDefault().postSticky(new QuickStartEntranceEvent(notifyMessageBean));
                DropShippingApplication.getInstance().getApplicationContext().startActivity(new Intent(DropShippingApplication.getInstance().getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            } else {
                Intent intent = getQuickEnterIntent(notifyMessageBean);
                Logger.e("=====onReceiveGetuiMessage=====intent componet:" + intent.getComponent());
                // A null component means getQuickEnterIntent found no usable target. It then falls
                // through to the sticky post below, so the running activity handles it by
                // switching to the notifications tab.
                if (intent.getComponent() != null) {//防止传入的参数有误
                    // Starting from the application context, not an activity, requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DropShippingApplication.getInstance().getApplicationContext().startActivity(intent);
                    return;
                }
            }
        }
        EventBus.getDefault().postSticky(new QuickStartEntranceEvent(notifyMessageBean));
    }

    /**
     * 获取跳转到相应页面的intent
     */
    public static Intent getQuickEnterIntent(NotifyMessageBean notifyMessageBean) {
        // The returned intent has no component when the target is unknown, the login check fails,
        // the params carry another user's id, or required ids are empty. Callers must check
        // getComponent before starting it.
        Intent intent = new Intent();
        // Subscribe and chat targets are routed without the forum/order switch and without the
        // version check that the other targets need.
        if (TextUtils.equals(notifyMessageBean.getTarget(), "subscribe") || TextUtils.equals(notifyMessageBean.getTarget(), "cjChat") || TextUtils.equals(notifyMessageBean.getTarget(), "supplierChat")) {//订阅和聊天
            intent.putExtra(START_ACTIVITY_INTENT_GETUI_MESSAGE, notifyMessageBean);
            // Gson returns null for empty params, which is why paramBean is checked before the
            // switch.
            NotifyMessageBean.ParamBean paramBean = new Gson().fromJson(notifyMessageBean.getParams(), NotifyMessageBean.ParamBean.class);
            if (paramBean != null)
                switch (notifyMessageBean.getTarget()) {
                    case "subscribe":
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(DropShippingApplication.getInstance().getApplicationContext()) && !TextUtils.isEmpty(paramBean.getPush_id()))
                            intent.setClass(DropShippingApplication.getInstance().getApplicationContext(), SubscribeSortActivity.class)
                                    .putExtra(START_ACTIVITY_INTENT, paramBean.getPush_id())
                                    .putExtra("START_ACTIVITY_INTENT_FROM_GETUI", true);
                        break;
                    case "cjChat":
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(DropShippingApplication.getInstance().getApplicationContext()) && TextUtils.equals(UserDataManager.instance().getUserInfo().getId(), paramBean.getUserId())) {//有值才去判断
                            intent.setClass(DropShippingApplication.getInstance().getApplicationContext(), ListMainChatActivity.class);
                        }
                        break;
                    case "supplierChat":
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(DropShippingApplication.getInstance().getApplicationContext()) && TextUtils.equals(UserDataManager.instance().getUserInfo().getId(), paramBean.getUserId()) && !TextUtils.isEmpty(paramBean.getSupplierId())) {//有值才去判断
                            intent.setClass(DropShippingApplication.getInstance().getApplicationContext(), SupportChatActivity.class);
                            intent.putExtra(START_ACTIVITY_INTENT, paramBean.getSupplierId());
                        }
                        break;
                }
        } else if (APPController.getInstance().showGeTuiMsgByForumOrderFromCJ())       //论坛和订单
            if (MainAppPresenter.showGeTuiMsgByVersion(notifyMessageBean.getApp_version()))        //判断版本
                switch (notifyMessageBean.getTarget()) {
                    case "elitesNotifs":
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(DropShippingApplication.getInstance().getApplicationContext())) {
                            NotifyMessageBean.ForumInfoBean forumInfoBean = new Gson().fromJson(notifyMessageBean.getParams(), NotifyMessageBean.ForumInfoBean.class);
                            // A message addressed to another user id leaves the intent without a
                            // component.
                            if (forumInfoBean == null || !TextUtils.equals(UserDataManager.instance().getUserInfo().getId(), forumInfoBean.getToUserId()))
                                break;
                            intent = LocalDataUtils.getIntentForForumMessage(forumInfoBean, intent);
                            // The read-status request is fire-and-forget; its result and errors
                            // are not observed here.
                            if (!CommonUtils.strIsEmpty(forumInfoBean.getInfoId()) && forumInfoBean.getReadStatus() != 1) {
                                StringKeyValueHashMap kv = new StringKeyValueHashMap();
                                kv.addParam("id", forumInfoBean.getInfoId());
                                AppModel.getInstance().postSingleMessageReadStatus(kv)
                                        .compose(RxUtils.rxSchedulerHelper())
                                        .subscribe();
                            }
                        }
                        break;
                    case "standinsideletter":
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(DropShippingApplication.getInstance().getApplicationContext())) {
                            // Index 2 is the notifications tab in the fragment order.
                            intent.setClass(DropShippingApplication.getInstance().getApplicationContext(), MainActivity.class)
                                    .putExtra(MainActivity.KEY_TAB_INDEX, 2);
                        }
                        break;
                    case "fromCJ":
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(DropShippingApplication.getInstance().getApplicationContext())) {
                            NotifyMessageBean.FromCJBean fromCJBean = new Gson().fromJson(notifyMessageBean.getParams(), NotifyMessageBean.FromCJBean.class);
                            if (fromCJBean == null || !TextUtils.equals(UserDataManager.instance().getUserInfo().getId(), fromCJBean.getToUserId()))
                                break;
                            intent.setClass(DropShippingApplication.getInstance().getApplicationContext(), CJNotificationDetailActivity.class)
                                    .putExtra(CJNotificationDetailActivity.START_ACTIVITY_ID, fromCJBean.getNotificationId())
                                    .putExtra("START_ACTIVITY_FROM", true);
                            if (!CommonUtils.strIsEmpty(fromCJBean.getNotificationId())) {
                                StringKeyValueHashMap kv = new StringKeyValueHashMap();
                                kv.addParam("userId", UserDataManager.instance().getUserInfo().getId());
                                kv.addParam("noticeId", fromCJBean.getNotificationId());
                                AppModel.getInstance().updateIsread(kv)
                                        .compose(RxUtils.rxSchedulerHelper())
                                        .subscribe();
                            }
                        }
                        break;
                    case "h5":
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(DropShippingApplication.getInstance().getApplicationContext())) {
                            NotifyMessageBean.FromCJBean fromCJBean = new Gson().fromJson(notifyMessageBean.getParams(), NotifyMessageBean.FromCJBean.class);
                            if (fromCJBean == null)
                                break;
                            intent.setClass(DropShippingApplication.getInstance().getApplicationContext(), WebViewActivity.class)
                                    .putExtra(START_ACTIVITY_INTENT, fromCJBean.getUrl_path());
                        }
                        break;
                    case "dispute":
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(DropShippingApplication.getInstance().getApplicationContext())) {
                            NotifyMessageBean.OrderBean orderBean = new Gson().fromJson(notifyMessageBean.getParams(), NotifyMessageBean.OrderBean.class);
                            if (orderBean == null || !TextUtils.equals(UserDataManager.instance().getUserInfo().getId(), orderBean.getToUserId()))
                                break;
                            intent.setClass(DropShippingApplication.getInstance().getApplicationContext(), OrderASServiceViewActivity.class)
                                    .putExtra("id", orderBean.getOrderId());
                        }
                        break;
                    case "overdueOrder":
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(DropShippingApplication.getInstance().getApplicationContext())) {
                            NotifyMessageBean.OrderBean orderBean = new Gson().fromJson(notifyMessageBean.getParams(), NotifyMessageBean.OrderBean.class);
                            if (orderBean == null || !TextUtils.equals(UserDataManager.instance().getUserInfo().getId(), orderBean.getToUserId()))
                                break;
                            intent.setClass(DropShippingApplication.getInstance().getApplicationContext(), ToDoOrverdueActivity.class);
                        }
                        break;
                    case "syncFailedOrder":
                        if (UserDataManager.instance().bUserLoginThenToLoginActivity(DropShippingApplication.getInstance().getApplicationContext())) {
                            NotifyMessageBean.OrderBean orderBean = new Gson().fromJson(notifyMessageBean.getParams(), NotifyMessageBean.OrderBean.class);
                            if (orderBean == null || !TextUtils.equals(UserDataManager.instance().getUserInfo().getId(), orderBean.getToUserId()))
                                break;
                            intent.setClass(DropShippingApplication.getInstance().getApplicationContext(), ToDoUnsyncedActivity.class);
                        }
                        break;
                }
        return intent;
    }

    /**
     * 处理来自其他地方的跳转，切换到指定tab
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 means no tab was passed. The tab only switches for a logged-in user, and only if it
        // differs from the current one.
        int index = intent.getIntExtra(KEY_TAB_INDEX, -1);
        if (index > -1 && index != navBottomBar.getCurrentSelectedPosition())
            if (UserDataManager.instance().bUserLogin()) {
                mTabIndex = index;
                goMainIndex(mTabIndex);
            }
    }

    public void goMainIndex(int tabIndex) {
        if (navBottomBar != null)
            navBottomBar.post(() -> {
                if (navBottomBar != null) {
                    navBottomBar.selectTab(tabIndex);
                }
            });
    }

    /**
     * 个推跳转
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(QuickStartEntranceEvent event) {
        // The sticky event is removed so it is not delivered again when this subscriber
        // re-registers. The intent is started one second later on the bar's handler. If the bar is
        // null, nothing is started, but the method still returns.
        EventBus.getDefault().removeStickyEvent(event);
        NotifyMessageBean notifyMessageBean = event.getNotifyMessageBean();
        if (notifyMessageBean != null) {
            Intent intent = getQuickEnterIntent(notifyMessageBean);
            if (intent.getComponent() != null) {//防止传入的参数有误
                if (navBottomBar != null)
                    navBottomBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MainActivity.this.startActivity(intent);
                        }
                    }, 1000);
                return;
            }
        }
        // When there is no usable intent, a logged-in user is taken to the notifications tab.
        if (navBottomBar != null && UserDataManager.instance().bUserLogin())
            navBottomBar.selectTab(2);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(Message msg) {
        // Code 10086 carries the push client id in obj. Registration runs on first app open or
        // when the id differs from the stored one. Constants.GetuiClientId is then updated, so a
        // repeat of the same id is skipped.
        if (msg.what == 10086) {
            EventBus.getDefault().removeStickyEvent(msg);    //第一次注册时生效取client id
            if (SPHelper.getSpHelper().getBFirstOpenApp() || !TextUtils.equals(msg.obj.toString(), Constants.GetuiClientId)) {
                mPresenter.registerMineMachine(msg.obj.toString(), CommonUtils.getAndoirdId());
                mPresenter.saveOrUpdateAppClient(msg.obj.toString());
                Constants.GetuiClientId = msg.obj.toString();
            }
        } else if (msg.what == 10010 && !TextUtils.isEmpty(msg.obj.toString())) {
            mPresenter.updateRecordStatus(msg.obj.toString());
        }
    }


    /**
     * 需要重新登录时切换到论坛界面
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ForumLoginAttentionEvent event) {
        // The sticky event is removed only for the re-login result; other results stay sticky.
        if ("RESULT_NEED_RE_LOGIN".equals(event.getResult())) {
            EventBus.getDefault().removeStickyEvent(event);
            goElites();
        }
    }

    /**
     * 密码需要更新时弹出提醒
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NormalSingleEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getEventName()) {
            case "EVENT_NAME_LOGIN_OUT":
                break;
            // The dialog is built once and reused on later events. The logout event is left
            // sticky.
            case "EVENT_NAME_PASSWORD_NEED_UPDATE":
                EventBus.getDefault().removeStickyEvent(event);
                if (passwordNeedUpdateDialog == null)
                    passwordNeedUpdateDialog = NormalRemindDialog.getInstance(MainActivity.this)
                            .initDialog(getString(R.string.dialog_password_over_90_day_need_reset))
                            .setClickButtonLabel(getString(R.string.label_skip), getString(R.string.label_change_now))
                            .setClickListener(() -> ARouter.getInstance().build("/account/ChangePasswordActivity")
                                    .navigation())
                    ;
                passwordNeedUpdateDialog.show();

                break;
        }
    }


    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();
        mMLHelper.setStaticMultiLanguageText();
    }

    /**
     * 在视频fragment中时底部导航栏背景改为深色，否则为白色
     *
     * @param bVideo
     */
    public void onIsInVideoFragmentChanged(boolean bVideo) {
        try {
            // This reads the bar's private container field by reflection to recolour it: dark for
            // video pages, white otherwise. A missing field leaves the colour unchanged.
            final Field mContainer = navBottomBar.getClass().getDeclaredField("mContainer");
            mContainer.setAccessible(true);
            View contain = (View) mContainer.get(navBottomBar);
            if (contain != null)
                if (bVideo) {
                    contain.setBackgroundColor(getResources().getColor(R.color.text_label_black7));
                } else
                    contain.setBackgroundColor(getResources().getColor(R.color.white));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class MainVpAdapter extends FragmentPagerAdapter {

        public MainVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After the activity is recreated, the FragmentManager can hand back a restored
            // fragment that is not the instance held in fragmentList. That fragment is swapped for
            // the list's instance under the same tag, so the tabs, the pager and fragmentList all
            // point at the same objects. commitAllowingStateLoss keeps this from throwing if state
            // was already saved.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tag = fragment.getTag();
            if (fragment != getItem(position) && getSupportFragmentManager() != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment);
                fragment = getItem(position);
                ft.add(container.getId(), fragment, tag);
                ft.attach(fragment);
                ft.commitAllowingStateLoss();
            }
            return fragment;
        }
    }


}
