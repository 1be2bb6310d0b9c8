/*
 * Hosts a two-page screen with a video player page and a forum page in a ViewPager2 that cannot be
 * swiped, so pages change only through a TabLayout whose tabs use a custom label view. Selecting a
 * tab sets the shared bVideo flag through setThemeView, which recolours the title bar, swaps the
 * add and search icons and decides the colour of unselected tab labels. Visibility and resume
 * signals that reach this fragment are passed on to whichever child page is current. The search
 * bar feeds its trimmed text to the forum page, and actions raised by the video page become
 * navigation to product, web, block, subscription and login screens.
 */
package com.cj.dropshipping.general.fragment.ve;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.dataCore.video.VideoManager;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.mine.UserBlockActivity;
import com.cj.dropshipping.general.activity.main.subscribe.ManageSubscribeCategoryActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.general.activity.video.VideoRecordActivity;
import com.cj.dropshipping.general.activity.web.WebViewActivity;
import com.cj.dropshipping.general.fragment.ve.forum.ForumMainFragment;
import com.cj.dropshipping.general.mvp.contract.main.ElitesAppContract;
import com.cj.dropshipping.general.mvp.presenter.main.ElitesAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;
import com.cj.videoplayer.ui.fragment.NewVideoPlayFragment;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.base.fragment.BaseFragment;
import moudle.cj.common.utils.ToastHelper;

/**
 * @content 精英版 主页面
 */

public class ElitesFragment extends BaseFragment<ElitesAppPresenter> implements ElitesAppContract.View {

    /**
     * Fields marked with BindView are assigned in the ElitesFragment_ViewBinding constructor and
     * set back to null by its unbind.
     */
    @BindView(R.id.elitesViewpager)
    ViewPager2 elitesViewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.elitesTitleLayout)
    View elitesTitleLayout;
    @BindView(R.id.addView)
    View addView;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.searchImageView)
    ImageView searchImageView;
    @BindView(R.id.searchLayout)
    View searchLayout;
    @BindView(R.id.clearTextImageView)
    ImageView clearTextImageView;
    @BindView(R.id.searchInputView)
    EditText searchInputView;
    /**
     * Page 0. It also serves as the first-build marker in initViews, being null only before the
     * first build.
     */
    private NewVideoPlayFragment videoPlayFragment;
    private ForumMainFragment forumMainFragment;
    ElitesAdapter mAdapter;
    private List<Fragment> fragmentList;
    private final int FRAGMENT_SIZE=2;//只有两个fragment
    /**
     * Index of the most recently selected or reselected tab: 0 is the video page and 1 is the
     * forum page.
     */
    private int lastSelectPosition;
    /**
     * True while the video page is current. It starts true to match tab 0, which is selected
     * first.
     */
    private boolean bVideo=true;
    /**
     * Created in initEventAndData and used only by the video page's download callback.
     */
    private VideoManager videoManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_elites;
    }

    @Override
    protected void initEventAndData() {
        CommonUtils.fixStatusBarHeight(spaceView);
        videoManager=new VideoManager(new RealmOperateHelper());
        initViews();
        setThemeView(true);
    }

    /**
     * Returns early without an activity, because the string and resource lookups below need an
     * attached fragment.
     */
    public void initViews(){
        if(getActivity()==null)return;
        searchInputView.setHint(getString(R.string.label_please_input_content));
        //构建
        boolean bFirstInit = videoPlayFragment == null;
        fragmentList=new ArrayList<>();
        if(fragmentList.size()!=FRAGMENT_SIZE) {
            //精华
            videoPlayFragment = bFirstInit ? findRestoredPage(NewVideoPlayFragment.class) : null;
            if (videoPlayFragment == null) videoPlayFragment = new NewVideoPlayFragment();
            fragmentList.add(videoPlayFragment);
            videoPlayFragment.setOnActionListener(new NewVideoPlayFragment.OnActionListener() {
                @Override
                public void onShowProductDetail(VideoPlayerInfoBean bean) {
                }

                @Override
                public void onGoProductDetail(VideoPlayerInfoBean info) {
                    Log.e("xxxxx","===="+info.getVideoType());
                    switch (info.getVideoType()) {
                        case "1":
                        case "2":
                            ProductDetailActivity.startInstanceActivity(getActivity(),info.getProductId(), null);
                            break;
                        case "3":
                            // Any exception while building or starting the web view intent falls
                            // back to the invalid-URL toast instead of propagating.
                            try {
                                startActivity(new Intent(getContext(), WebViewActivity.class)
                                        .putExtra(WebViewActivity.START_INTENT_TITLE, "Product")
                                        .putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, Uri.parse(info.getProductUrl())));
                            } catch (Exception e) {
                                ToastHelper.normal(getString(R.string.toast_product_url_invalid));
                                e.printStackTrace();
                            }
                            break;
                        default:
                            ToastHelper.normal(getString(R.string.toast_product_type_illegal));
                            break;
                    }
                }

                @Override
                public void onBlockAction(int requesCode) {
                    startActivityForResult(new Intent(getContext(), UserBlockActivity.class),
                            requesCode);
                }

                @Override
                public void goSubscribe(int requesCode) {
                    startActivityForResult(new Intent(getContext(), ManageSubscribeCategoryActivity.class),
                            requesCode);
                }

                @Override
                public void onDownLoad(VideoPlayerInfoBean info) {
                    videoManager.download(info);
                }

                @Override
                public void goLogin() {
                    UserDataManager.instance().startLoginActivity(getContext());
                }
            });
            //论坛
            forumMainFragment = bFirstInit ? findRestoredPage(ForumMainFragment.class) : null;
            if (forumMainFragment == null) forumMainFragment = new ForumMainFragment();
            fragmentList.add(forumMainFragment);
        }
        // Built on this fragment, so FragmentStateAdapter places the pages in the child fragment
        // manager, which is where findRestoredPage looks on a later build.
        mAdapter = new ElitesAdapter(this);
        elitesViewpager.setOffscreenPageLimit(FRAGMENT_SIZE );
        elitesViewpager.setAdapter(mAdapter);
        elitesViewpager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        elitesViewpager.setAdapter(mAdapter);
        // With swiping disabled, page changes come only from the tab listener below, which also
        // keeps the theme, the visibility hints and MainActivity in step.
        elitesViewpager.setUserInputEnabled(false);
        // The tab count follows the string array length, while the page count follows
        // fragmentList, which holds two pages.
        String[] titles = getResources().getStringArray(R.array.tabsEliteFragment);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        //添加自定义布局
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Swaps in the custom label layout and colours it at once: tab 0 as selected, the
            // others with the unselected colour for the theme in effect at the time, which is the
            // video theme because bVideo starts true.
            tab.setCustomView(R.layout.tab_elites);
            TextView tabTextView = tab.getCustomView().findViewById(R.id.tabLabelView);
            tabTextView.setText(titles[i]);
            setTabStatus(tab,i==0);
        }
        tabLayout.setSelectedTabIndicator(R.drawable.tab_indicattor_white);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TabLayout reports the old tab as unselected before it reports this one as
                // selected, so the tab just left was coloured with the theme active before the
                // switch.
                lastSelectPosition = tab.getPosition();
                elitesViewpager.setCurrentItem(lastSelectPosition, false);
                setThemeView(lastSelectPosition==0);
                // The video page may play only while tab 0 is shown.
                if (lastSelectPosition!=0){
                    videoPlayFragment.setUserVisibleHint(false);
                }else{
                    videoPlayFragment.setUserVisibleHint(true);
                }
                // Runs after setThemeView, so isbVideo already reflects the new tab and the forum
                // page is resumed only when switching to it.
                changeChildFragmentStatus();
                // Pairs with onTabUnselected, which tells the page being left that it is hidden.
                if (fragmentList.get(lastSelectPosition) != null) {
                    fragmentList.get(lastSelectPosition).onHiddenChanged(false);
                }
                if(getActivity()!=null && getActivity() instanceof MainActivity){
                    ((MainActivity) getActivity()).onIsInVideoFragmentChanged(isbVideo());
                }
                setTabStatus(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabStatus(tab,false);
                if (fragmentList.get(tab.getPosition()) != null) {
                    fragmentList.get(tab.getPosition()).onHiddenChanged(true);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                lastSelectPosition = tab.getPosition();
                if (fragmentList.get(lastSelectPosition) != null) {
                    fragmentList.get(lastSelectPosition).onHiddenChanged(false);
                }
            }
        });

        iniSearchViews();
    }

    /**
     * Returns the first child fragment of the given type, or null if there is none, by scanning
     * the child fragment manager in order.
     */
    private <T extends Fragment> T findRestoredPage(Class<T> type) {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }


    /**
     * A null tab or a tab without a custom view is left alone. The unselected colour depends on
     * whether the video theme is applied at the moment of the call: gray31 if it is, black2 if not.
     */
    private void setTabStatus(TabLayout.Tab tab,boolean bSelected){
        if(tab!=null) {
            View view = tab.getCustomView();
            if (view != null) {
                TextView tabTextView = view.findViewById(R.id.tabLabelView);
                int color = bVideo ? ContextCompat.getColor(tabTextView.getContext(), R.color.text_label_gray31) : ContextCompat.getColor(tabTextView.getContext(), R.color.text_label_black2);
                if (bSelected) {
                    tabTextView.setTextColor(ContextCompat.getColor(tabTextView.getContext(), R.color.color_white));
                } else {
                    tabTextView.setTextColor(color);
                }
            }
        }
    }


    @Override
    protected void onViewResume() {
        super.onViewResume();
        changeChildFragmentStatus();
    }

    /**
     * Acts only when the forum page exists, has done its lazy load and is the shown page. The
     * video page is not resumed here.
     */
    private void changeChildFragmentStatus(){
        if(forumMainFragment!=null && forumMainFragment.isLazyLoaded() && !isbVideo()){
            forumMainFragment.onParentViewResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (videoPlayFragment!=null && videoPlayFragment.isLazyLoaded()){
            videoPlayFragment.setUserVisibleHint(isVisibleToUser && bVideo);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        int currentPosition = tabLayout.getSelectedTabPosition();
        if (fragmentList != null && currentPosition >= 0 && currentPosition < fragmentList.size()) {
            if (fragmentList.get(currentPosition) != null) {
                fragmentList.get(currentPosition).onHiddenChanged(hidden);
            }
        }
    }

    private void iniSearchViews(){
        // Pressing the IME search action runs goSearch. Returning false leaves the key event to
        // the default handling as well.
        searchLayout.findViewById(R.id.backView).setVisibility(View.GONE);
        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i== EditorInfo.IME_ACTION_SEARCH){
                    goSearch();
                }
                return false;
            }
        });
        searchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit pushes the trimmed text to the forum page without refreshing it. A
                // refresh happens only through goSearch or clearText.
                String searchText = searchInputView.getText().toString().trim();
                if (forumMainFragment!=null)forumMainFragment.setSearchContent(searchText);
            }
        });
    }




    private void setThemeView(boolean bVideo){
        // Stores the flag first, so later calls to isbVideo and setTabStatus see the new theme.
        // The video theme uses a black bar and shows the add button. The forum theme uses an
        // orange gradient and shows the search icon.
        this.bVideo=bVideo;
        if(bVideo){
            spaceView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
            elitesTitleLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
            searchImageView.setVisibility(View.GONE);
            addView.setVisibility(View.VISIBLE);
        }else{
            spaceView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rectangle_gradient_orange));
            elitesTitleLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rectangle_gradient_orange));
            searchImageView.setVisibility(View.VISIBLE);
            addView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.addView)
    public void goAdd(){
        // The add button works only in the video theme and asks for login first. Recording starts
        // only when RxPermissions reports all three permissions granted, and a permission error is
        // ignored.
        if(bVideo){
            if(!UserDataManager.instance().bUserLogin()){
                UserDataManager.instance().startLoginActivity(getContext());
                return;
            }
            new RxPermissions(getActivity()).request(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(b->{
                        if(b)
                            VideoRecordActivity.startInstanceActivity(getActivity());
                    }, e -> {
                    });
        }
    }

    @OnClick(R.id.searchView)
    public void goSearch(){
        String searchText= searchInputView.getText().toString().trim();
        if (forumMainFragment!=null){
            forumMainFragment.setSearchContent(searchText);
            forumMainFragment.startReFresh();
        }
    }

    @OnClick(R.id.searchImageView)
    public void onSearch(){
        // Checks forum login, a separate check from the video-side bUserLogin, before revealing
        // the search bar.
        if(!UserDataManager.instance().bUserForumLogin()){
            UserDataManager.instance().startLoginActivity(getContext());
            return;
        }
        searchLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.clearTextImageView)
    public void clearText(){
        // setText("") already reaches the forum page through the text watcher. The explicit empty
        // query followed by startReFresh then reloads the forum page without a filter.
        searchLayout.setVisibility(View.GONE);
        searchInputView.setText("");
        if (forumMainFragment!=null){
            forumMainFragment.setSearchContent("");
            forumMainFragment.startReFresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The activities were started from this fragment rather than from the video page, so the
        // result is handed down to the video page by hand.
        super.onActivityResult(requestCode, resultCode, data);
        // request codes used by the video player's list screens
        if(requestCode==999 || requestCode==998){
            if (videoPlayFragment!=null){
                videoPlayFragment.onActivityResult(requestCode,resultCode,data);
            }
        }
    }

    /**
     * Hands out the page instances already built in fragmentList instead of creating new ones.
     * Only the Fragment constructor is used here.
     */
    class ElitesAdapter extends FragmentStateAdapter {
        public ElitesAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
        public ElitesAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }
        public ElitesAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 is the video page and position 1 is the forum page, the order in which
            // initViews adds them.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    /**
     * Read by changeChildFragmentStatus and passed to MainActivity on each tab selection.
     */
    public boolean isbVideo() {
        return bVideo;
    }
}
