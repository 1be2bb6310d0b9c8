/*
 * Hosts a two-page ViewPager with the video player on page 0 and the product list on page 1, and
 * keeps a TabLayout in step through lastSelectPosition. Both the page listener and the tab
 * listener update that shared index, switch the header theme and move the other widget, and an
 * equality check stops them from re-triggering each other. The player fragment's callbacks open
 * product screens, block and subscription screens, downloads or login. Results from those screens
 * are passed back to the player fragment. The add button checks login and then asks for camera,
 * audio and storage permissions before opening VideoRecordActivity.
 */
package com.cj.dropshipping.general.activity.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.dataCore.video.VideoManager;
import com.cj.dropshipping.general.activity.main.mine.UserBlockActivity;
import com.cj.dropshipping.general.activity.main.subscribe.ManageSubscribeCategoryActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.fragment.ve.video.VideoProductsFragment;
import com.cj.dropshipping.general.mvp.contract.DemoContract;
import com.cj.dropshipping.general.mvp.presenter.main.DemoAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.cj.videoplayer.ui.fragment.NewVideoPlayFragment;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.ToastHelper;

@Deprecated
public class VideoMainActivity extends BaseActivity<DemoAppPresenter> implements DemoContract.View {
    /**
     * Records whether the black video theme is applied; only setThemeView writes it.
     */
    private boolean bVideo = true;

    /**
     * Serves pages directly from fragmentList, so a page's position is its index in that list.
     */
    private class Adapter extends FragmentPagerAdapter {
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * FragmentPagerAdapter may return a fragment that the FragmentManager already holds under
         * its tag, for example one recreated from saved state, instead of the instance in
         * fragmentList. In that case the held fragment is swapped for the list's instance, so that
         * fields such as videoPlayFragment point at the fragment actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The tag is read before the swap so the replacement is added under the same tag, and
            // the next lookup by the superclass finds it.
            String tag = fragment.getTag();
            if (fragment != getItem(position)) {
                if (getSupportFragmentManager() != null) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(fragment);
                    fragment = getItem(position);
                    fragmentTransaction.add(container.getId(), fragment, tag);
                    fragmentTransaction.attach(fragment);
                    // commitAllowingStateLoss avoids an exception if a page is instantiated after
                    // the activity state has been saved.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
            return fragment;
        }
    }

    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.content)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    Adapter mAdapter;
    /**
     * The order matters: index 0 is the player and index 1 is the product list. Every "== 0" test
     * in this class relies on that order.
     */
    private List<Fragment> fragmentList;
    /**
     * Starts at 0, matching the pager's first page and the theme set in initEventAndData.
     */
    private int lastSelectPosition;
    VideoProductsFragment videoProductsFragment;
    NewVideoPlayFragment videoPlayFragment;
    @BindView(R.id.addView)
    View addView;
    @BindView(R.id.rl_title)
    View rl_title;
    private VideoManager videoManager;

    @Override
    protected void initEventAndData() {
        CommonUtils.fixStatusBarHeight(spaceView);
        videoManager = new VideoManager(new RealmOperateHelper());
        initView();
        // The pager opens on page 0, so the video theme is applied up front.
        setThemeView(true);
    }

    private void initView() {
        mAdapter = new Adapter(getSupportFragmentManager());
        fragmentList = new ArrayList<>();
        videoPlayFragment = new NewVideoPlayFragment();
        fragmentList.add(videoPlayFragment);

        videoProductsFragment = new VideoProductsFragment();
        fragmentList.add(videoProductsFragment);

        viewPager.setAdapter(mAdapter);
        // With a limit of 2 and only two pages, neither fragment is torn down when switching
        // between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: tapping tab 1 sets lastSelectPosition to 1 and calls setCurrentItem(1).
                // That fires this callback with position 1, which returns here instead of calling
                // tab.select() again.
                if (lastSelectPosition == position) {
                    return;
                }
                lastSelectPosition = position;
                setThemeView(lastSelectPosition == 0);
                TabLayout.Tab tab = tabLayout.getTabAt(lastSelectPosition);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs are built from the string array and match pages only by order. Each caption becomes
        // a tab at the same index as its fragment.
        String[] captionsTabs = getResources().getStringArray(R.array.tabsVideoMain);
        for (int i = 0; i < captionsTabs.length; i++) {     // Add tabs
            tabLayout.addTab(tabLayout.newTab().setText(captionsTabs[i]));
        }

        // A second pass replaces each tab's view with tab_elites and writes the caption into its
        // tabLabelView. getTabAt is non-null here because the loop above added exactly these tabs.
        for (int i = 0; i < captionsTabs.length; i++) {    // define custom views
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_elites);
            TextView tabTextView = tab.getCustomView().findViewById(R.id.tabLabelView);
            tabTextView.setText(captionsTabs[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: a swipe to page 1 sets lastSelectPosition to 1 and then calls
                // tab.select(), which lands here with the same position and returns, so the pager
                // is not moved a second time.
                if (lastSelectPosition == tab.getPosition()) {
                    return;
                }
                lastSelectPosition = tab.getPosition();
                // Passing false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(lastSelectPosition, false);
                setThemeView(lastSelectPosition == 0);
                if (lastSelectPosition != 0) {
                    // Leaving the player page through a tab marks the player fragment as not
                    // visible.
                    videoPlayFragment.setUserVisibleHint(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselect only stores the position again and does not change the page or the
                // theme.
                lastSelectPosition = tab.getPosition();
            }
        });

        videoPlayFragment.setOnActionListener(new NewVideoPlayFragment.OnActionListener() {
            @Override
            public void onGoProductDetail(VideoPlayerInfoBean videoPlayerInfoBean) {
                // The video type string is mapped to a case: "1" gives 0, "2" gives 1, "3" gives
                // 2, and anything else leaves -1. Example: "3" opens the product URL in
                // WebViewActivity, "1" or "2" opens ProductDetailActivity by product id, and "7"
                // shows the illegal-type toast.
                String type = videoPlayerInfoBean.getVideoType();
                int switchInt = -1;
                switch (type) {
                    case "1":
                        switchInt = 0;
                        break;
                    case "2":
                        switchInt = 1;
                        break;
                    case "3":
                        switchInt = 2;
                        break;
                    default:
                        break;
                }
                switch (switchInt) {
                    case 2:
                        // Any exception while parsing the URL or starting the web screen is shown
                        // as an invalid-URL toast instead of crashing.
                        try {
                            startActivity(new Intent(VideoMainActivity.this, WebViewActivity.class)
                                    .putExtra(WebViewActivity.START_INTENT_TITLE, "Product")
                                    .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, Uri.parse(videoPlayerInfoBean.getProductUrl())));
                        } catch (Exception e) {
                            ToastHelper.normal(VideoMainActivity.this.getString(R.string.toast_product_url_invalid));
                            e.printStackTrace();
                        }
                        break;
                    case 0:
                    case 1:
                        ProductDetailActivity.startInstanceActivity(VideoMainActivity.this, videoPlayerInfoBean.getProductId(), null);
                        break;

                    default:
                        ToastHelper.normal(getString(R.string.toast_product_type_illegal));
                }
            }

            @Override
            public void onBlockAction(int requestCode) {
                // The player fragment chooses the request code, and onActivityResult below passes
                // the result back to it.
                startActivityForResult(new Intent(VideoMainActivity.this, UserBlockActivity.class), requestCode);
            }

            @Override
            public void goSubscribe(int requestCode) {
                startActivityForResult(new Intent(VideoMainActivity.this, ManageSubscribeCategoryActivity.class), requestCode);
            }

            @Override
            public void onShowProductDetail(VideoPlayerInfoBean videoPlayerInfoBean) {

            }

            @Override
            public void onDownLoad(VideoPlayerInfoBean videoPlayerInfoBean) {
                videoManager.download(videoPlayerInfoBean);
            }

            @Override
            public void goLogin() {
                UserDataManager.instance().startLoginActivity(VideoMainActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, so the player fragment receives the results for the request
        // codes it used in onBlockAction and goSubscribe.
        if (videoPlayFragment != null) {
            videoPlayFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the activity comes back, the player fragment is marked visible only while page 0 is
        // selected, so it stays hidden behind the product page.
        if (lastSelectPosition == 0) {
            if (mAdapter != null) {
                if (videoPlayFragment != null) {
                    videoPlayFragment.setUserVisibleHint(true);
                }
            }
        }
    }

    private void setThemeView(boolean bVideo) {
        this.bVideo = bVideo;
        // The video page gets a black header with addView shown. The product page gets the orange
        // gradient with addView hidden, so recording can only start from the video page.
        if (bVideo) {
            spaceView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            rl_title.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            addView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_gradient_orange));
            rl_title.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_gradient_orange));
            addView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.backView)
    public void OnBackClick() {
        onBackPressed();
    }

    public static void startInstanceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VideoMainActivity.class));
    }

    @OnClick(R.id.addView)
    public void goAdd() {
        // A logged-out user is sent to login, and permissions are not requested.
        if (!UserDataManager.instance().bUserLogin()) {
            UserDataManager.instance().startLoginActivity(this);
            return;
        }
        // RxPermissions emits a single true only when all three permissions are granted. A denial
        // or an error leaves the user on this screen with no message.
        new RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                VideoRecordActivity.startInstanceActivity(this);
            }
        }, throwable -> {
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_main;
    }
}
