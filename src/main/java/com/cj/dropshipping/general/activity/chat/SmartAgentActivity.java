package com.cj.dropshipping.general.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.fragment.chat.CooperationSmartChatFragment;
import com.cj.dropshipping.general.fragment.chat.OrderSmartAgentFAQFragment;
import com.cj.dropshipping.general.fragment.chat.OrderTranslateWrapperFragment;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.chat.SmartAgentContract;
import com.cj.dropshipping.general.mvp.presenter.chat.SmartAgentAppPresenter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.MineLogUtils;

@Route(path = "/app/general/SmartAgentActivity")
public class SmartAgentActivity extends BaseActivity<SmartAgentAppPresenter> implements SmartAgentContract.View {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pageView)
    ViewPager pageView;
    @BindView(R.id.unReadMessageCountView)
    TextView unReadMessageCountView;

    private TabViewHelper tabViewHelper;
    private MainVpAdapter mAdapter;
    private List<Fragment> fragmentList;
    private int isGoMain;
    private int FRAGMENT_SIZE = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_agent_chat;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.title_smart_agent));
        tabViewHelper = TabViewHelper.getInstance(tabLayout).setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
            @Override
            public void onSelectItem(int pos) {
                if (pos < fragmentList.size() && pageView != null)
                    pageView.setCurrentItem(pos, false);
            }
        }).setTabString(new String[]{
                getString(R.string.tab_smart_chat),
                getString(R.string.tab_order_checks),
                getString(R.string.tab_faqs)
        });
        tabViewHelper.setLabelTextPadding(0);
        tabViewHelper.build();
        mAdapter = new MainVpAdapter(getSupportFragmentManager());
        fragmentList = new ArrayList<>();
        if (fragmentList.size() != FRAGMENT_SIZE) {
            fragmentList.add(new CooperationSmartChatFragment());
            fragmentList.add(new OrderTranslateWrapperFragment());
            fragmentList.add(new OrderSmartAgentFAQFragment());
            mAdapter.notifyDataSetChanged();
        }
        pageView.setOffscreenPageLimit(FRAGMENT_SIZE);
        pageView.setAdapter(mAdapter);
        pageView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tabViewHelper != null && tabLayout != null && position < tabLayout.getTabCount()) {
                    tabViewHelper.scrollToPositionWithNoListener(position);
                }
            }
        });
        unReadMessageCountView.setVisibility(View.GONE);
        mPresenter.getUnReadMessageCount(getUserName(), "1");
        isGoMain = getIntent().getIntExtra(START_ACTIVITY_INTENT_BUNDLE, 0);
    }

    @OnClick(R.id.messageLayout)
    public void onGoCJChat() {
        super.onRightIconClicked();
        ListMainChatActivity.startActivityInstance(this, getIntent().getParcelableExtra(START_ACTIVITY_INTENT));
    }

    public String getUserName() {
        if (UserDataManager.instance().bUserLogin()) {
            return UserDataManager.instance().getUserInfo().getLoginName();
        } else {
            ChatLoginBean.ResultBean temporaryUserInfo = getIntent().getParcelableExtra(START_ACTIVITY_INTENT);
            if (temporaryUserInfo != null) {
                return temporaryUserInfo.getUserName();
            } else {
                return "";
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (fragmentList.get(1).getChildFragmentManager().getBackStackEntryCount() > 0)
            fragmentList.get(1).getChildFragmentManager().popBackStack();
        else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (isGoMain == 1) {
                startActivity(new Intent(this, MainActivity.class));
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onBackClickListener() {
        onBackPressed();
        super.onBackClickListener();
    }

    @Override
    public void showUnReadMessageCount(int unReadCount) {
        if (unReadCount == 0)
            unReadMessageCountView.setVisibility(View.GONE);
        else {
            String showCount = unReadCount + "";
            if (unReadCount > 99)
                showCount = "99+";
            unReadMessageCountView.setVisibility(View.VISIBLE);
            setNoneTextLabel(unReadMessageCountView, showCount);
        }
    }

    public static void startActivityInstance(Activity mActivity, ChatLoginBean.ResultBean userInfo) {
        mActivity.startActivity(new Intent(mActivity, SmartAgentActivity.class)
                .putExtra(START_ACTIVITY_INTENT, userInfo));
        if (userInfo != null) {
            MineLogUtils.e("xxxxx", new Gson().toJson(userInfo));
        }
    }

    public static void startActivityInstanceForSplash(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, SmartAgentActivity.class)
                .putExtra(START_ACTIVITY_INTENT_BUNDLE, 1)
        );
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

        /**
         * 避免vp重建fragment
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // 删除缓存的fragment
            final String fragmentTag = fragment.getTag();
            if (fragment != getItem(position)) {
                if (getSupportFragmentManager() != null) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.remove(fragment);
                    //获取当前或者最新的fragment
                    Fragment currentFragment = getItem(position);
                    ft.add(container.getId(), currentFragment, fragmentTag);
                    ft.attach(currentFragment);
                    ft.commitAllowingStateLoss();
                    return currentFragment;
                }
            }
            return fragment;
        }
    }
}
