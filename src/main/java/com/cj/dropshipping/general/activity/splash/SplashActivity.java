/*
 * Shows a full-screen splash layout, then runs the startup work and leaves for the next screen.
 * The work runs after a 200 ms delay, or at once when the skip text is tapped. A launch URI whose
 * host is "smartAgent" sends the user toward chat: logged-in users go to the agent chat screen and
 * others to chat login. Every other launch opens the main screen. A single pending runnable is
 * shared by the delayed post, the skip click and onDestroy, which removes it so it cannot fire
 * after the activity is gone.
 */
package com.cj.dropshipping.general.activity.splash;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.activity.chat.SmartAgentActivity;
import com.cj.dropshipping.general.activity.login.ChatLoginActivity;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.mvp.contract.splash.SplashContract;
import com.cj.dropshipping.general.mvp.presenter.splash.SplashAppPresenter;

import moudle.cj.common.Constants;
import moudle.cj.common.app.APPController;
import moudle.cj.common.base.activity.BaseActivity;

/**
 * 启动闪屏Activity
 */
public class SplashActivity extends BaseActivity<SplashAppPresenter> implements SplashContract.View {


    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.baseLayout)
    RelativeLayout baseLayout;

    /**
     * 是否需要跳转到聊天界面
     */
    private boolean isGoChart=false;

    private Runnable enterRunnable;

    @Override
    protected int getLayoutId() {
        // Makes the window full screen as a side effect of supplying the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        // All startup steps live in one runnable so the timer and the skip button run the same
        // sequence. It is kept in a field so the skip handler and onDestroy can cancel the pending
        // post.
        enterRunnable = new Runnable() {
            @Override
            public void run() {
                Constants.changeDebugStatus(APPController.getInstance().isDebugVersion(), SPHelper.getSpHelper().getAPPEnvironmentalUrlAddressType(), SPHelper.getSpHelper().getAPPEnvironmentalMineEditUrlAddress());
                UserDataManager.instance().initUserDataInfo();
                APPController.setPartyHollowsDayStart(SPHelper.getSpHelper().getPartyHollowsDayStart());
                enterMain();
            }
        };
        // isGoChart is set below, after the post, yet it is in place in time. The runnable runs on
        // this same thread at least 200 ms later, after this method has returned.
        baseLayout.postDelayed(enterRunnable,200);
        Uri uri = getIntent().getData();
        // TextUtils.equals accepts a null host. Only an exact, case-sensitive "smartAgent" host
        // selects the chat path.
        if(uri!=null&& TextUtils.equals(uri.getHost(),"smartAgent")){
            isGoChart=true;
        }

    }

    @Override
    protected void onDestroy() {
        // Guards against a null bound view before cancelling the pending startup runnable.
        if (baseLayout != null) {
            baseLayout.removeCallbacks(enterRunnable);
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_adv, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the ad image are accepted but do nothing.
            case R.id.iv_adv:
                break;
            case R.id.tv_skip:
                // The pending post is removed before the direct run so the startup steps do not
                // run a second time when the 200 ms elapse.
                baseLayout.removeCallbacks(enterRunnable);
                enterRunnable.run();
                break;
        }
    }

    @Override
    public void timeDown(long time) {
        // Shows the value as plain number text, for example 3 becomes "3".
        tvSkip.setText(time + "");
    }

    /**跳到主页*/
    @Override
    public void enterMain() {
        // Chat path: login state picks between the agent chat screen and chat login. Without the
        // URI flag, the main screen opens.
        if(isGoChart){
            if(UserDataManager.instance().bUserLogin()){
                SmartAgentActivity.startActivityInstanceForSplash(this);
            }else {
                ChatLoginActivity.startActivityInstanceForSplash(this);
            }
        }else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        // Finishing the splash means pressing back on the next screen does not return here.
        finish();
    }
}
