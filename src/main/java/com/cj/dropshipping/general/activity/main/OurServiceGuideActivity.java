/*
 * Shows service categories as horizontally swiped pages with matching text tabs. On setup it asks
 * the presenter for data. The presenter's call to showOurServiceData stores the list and builds
 * the pager, then the tabs, in that order. Pages report an int through the adapter callback that
 * shows or hides the floating button. Tapping that button scrolls the selected page's fragment to
 * the top. A tab-selection listener keeps each tab's TextView selected state in step, which drives
 * its text colour.
 */
package com.cj.dropshipping.general.activity.main;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OurServiceVP2Adapter;
import com.cj.dropshipping.dataCore.bean.pojo.usual.OurServiceBean;
import com.cj.dropshipping.general.fragment.other.OurServiceFragment;
import com.cj.dropshipping.general.mvp.contract.main.HomeServiceGuideContract;
import com.cj.dropshipping.general.mvp.presenter.main.HomeServiceGuidePresenter;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.DpPxUtils;

public class OurServiceGuideActivity extends BaseActivity<HomeServiceGuidePresenter> implements HomeServiceGuideContract.IHomeServiceGuideView, TabLayout.OnTabSelectedListener {

    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.fbaButton)
    FloatingActionButton fbaButton;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private List<OurServiceBean> mData;
    private OurServiceVP2Adapter viewPager2Adapter;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent as a side effect of supplying the layout id.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_home_service_guide;
    }

    @Override
    protected void initEventAndData() {
        setNormalTitle(getString(R.string.label_our_service));
        // Nothing is built here; the pager, tabs and adapter stay empty until showOurServiceData
        // delivers the list.
        mPresenter.getCategoryData();
    }

    private void initViewPager2() {
        //设置ViewPager滑动方向
        viewpager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //设置ViewPager滑动
        viewpager2.setUserInputEnabled(true);
        viewPager2Adapter = new OurServiceVP2Adapter(
            this,
            mData,
            position -> {
                // The int reported by the adapter is passed straight through as the offset
                // compared against the on-screen threshold.
                changeFBAButtonVisible(position);
            }
        );
        // OFFSCREEN_PAGE_LIMIT_DEFAULT sets no explicit limit, leaving page retention to
        // RecyclerView's default caching.
        viewpager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        viewpager2.setAdapter(viewPager2Adapter);
    }

    private void initTabLayout() {
        // attach requires the pager to already have an adapter, hence initViewPager2 runs first.
        // Passing false for autoRefresh means tabs are not rebuilt when the adapter's data
        // changes.
        TabLayoutMediator mdiator = new TabLayoutMediator(tabLayout, viewpager2,
                false,
            ((tab, position) -> {
                TextView tabView = new TextView(this);
                tabView.setText(mData.get(position).getTitle());
                tabView.setGravity(Gravity.CENTER);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The colour state list switches colour by the view's selected state, which
                // changeTabItemStatus sets.
                tabView.setTextColor(ContextCompat.getColorStateList(this, R.color.c_selector_grey_to_orange));
                tab.setCustomView(tabView);
            }));
        mdiator.attach();
        // 选中状态改变时更新tab文字的选中状态
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void showOurServiceData(List<OurServiceBean> data) {
        mData = data;
        // Order matters: the adapter must be set before initTabLayout attaches the mediator.
        initViewPager2();
        initTabLayout();
    }

    private void changeFBAButtonVisible(int offset) {
        int[] location = new int[2];
        tabLayout.getLocationOnScreen(location);
        // The threshold is the vertical space below the tab bar. With a screen height of 2000, a
        // tab top at 300 and a height of 100, the threshold is 1600. An offset of 1700 shows the
        // button; 1600 hides it, since the test is strict.
        int threshold = DpPxUtils.getScreenH(this) - location[1] - tabLayout.getHeight();
        if (offset > threshold) {
            fbaButton.setVisibility(View.VISIBLE);
        } else {
            fbaButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fbaButton)
    public void onFBAClick() {
        int tabPosition = tabLayout.getSelectedTabPosition();
        // The adapter is null until data arrives, so a tap before then does nothing.
        if (viewPager2Adapter != null) {
            Fragment fragment = viewPager2Adapter.createFragment(tabPosition);
            // gotoTop is called only when the fragment returned for the selected position is an
            // OurServiceFragment.
            if (fragment instanceof OurServiceFragment) {
                ((OurServiceFragment) fragment).gotoTop();
            }
        }
    }

    public static void startInstanceActivity(Context context) {
        context.startActivity(new Intent(context, OurServiceGuideActivity.class));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        changeTabItemStatus(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        changeTabItemStatus(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Re-marks the tab's text as selected only if the tab itself reports that it is not
        // selected.
        if (!tab.isSelected()) {
            changeTabItemStatus(tab, true);
        }
    }

    private void changeTabItemStatus(TabLayout.Tab tab, boolean isSelected) {
        // Only custom TextView tabs, as created in initTabLayout, are updated; null tabs and other
        // views are ignored.
        if (tab != null && tab.getCustomView() instanceof TextView) {
            ((TextView) tab.getCustomView()).setSelected(isSelected);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a tab layout field that was never bound or has already been
        // cleared.
        if (tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(this);
        }
    }

}
