/*
 * Shows one supplier's store: a header with the shop name and logo, and a two-tab pager for home
 * and all products. Each page is a SupplierStoreFragment told its tab index and the shop id
 * through arguments. The shop id comes from the starting intent; without it the activity closes at
 * once. initEventAndData builds the tabs before asking the presenter for shop info. showShopInfo
 * then stores the result, fills the header and passes banner URLs to the first tab. The stored
 * shop info also gates the chat button.
 */
package com.cj.dropshipping.general.activity.supplier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.supplier.SupplierStoreInfoResponse;
import com.cj.dropshipping.general.activity.chat.SupportChatActivity;
import com.cj.dropshipping.general.activity.login.ChatLoginActivity;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.fragment.supplier.SupplierStoreFragment;
import com.cj.dropshipping.general.mvp.contract.supplier.SupplierStoreConstract;
import com.cj.dropshipping.general.mvp.presenter.supplier.SupplierStoreMainAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.cj.dropshipping.utils.TabLayoutTools;
import com.cj.dropshipping.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.ImageLoader;

/**
 * 供应商店铺
 */
public class SupplierStoreActivity extends BaseActivity<SupplierStoreMainAppPresenter> implements SupplierStoreConstract.SupplierStoreMainView {


    @BindView(R.id.iv_store_icon)
    ImageView ivStoreIcon;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    private String mShopId;
    /**
     * Stays null until showShopInfo receives a non-null result; the chat click checks it before
     * using it.
     */
    private SupplierStoreInfoResponse.ResultBean.ListBean mShopInfo;// 店铺详细信息

    private List<CharSequence> titles;
    private List<Fragment> fragmentList;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent as a side effect of supplying the layout.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_supplier_store;
    }

    @Override
    protected void initEventAndData() {
        mShopId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        // Closing and returning here means no tabs are built and no request is sent with an empty
        // shop id.
        if (CommonUtils.strIsEmpty(mShopId)) {
            finish();
            return;
        }

        // Tabs are built before the request so fragmentList already holds the first fragment when
        // showShopInfo reaches for index 0.
        initTab();
        mPresenter.getShopInfo(mShopId);
    }


    private void initTab() {
        titles = new ArrayList<>(2);
        titles.add(getString(R.string.tab_supplier_home));
        titles.add(getString(R.string.tab_supplier_all_products));

        // Fragments are created only when the list is null or empty; an existing list is reused as
        // it is.
        if (CommonUtils.listIsEmpty(fragmentList)) {
            fragmentList = new ArrayList<>(titles.size());
            for (int i = 0; i < titles.size(); i++) {
                SupplierStoreFragment fragment = new SupplierStoreFragment();
                Bundle bundle = new Bundle();
                // "TAB" carries the index in title order: 0 for home, 1 for all products. "KEY_ID"
                // carries the shop id.
                bundle.putInt("TAB", i);
                bundle.putString("KEY_ID", mShopId);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }
        VPAdapter adapter = new VPAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        // Padding is applied after setupWithViewPager, because that call creates the tabs from the
        // adapter's titles.
        TabLayoutTools.setTabPadding(tabLayout, 10, 10);
    }


    @OnClick({R.id.backView, R.id.searchInputView, R.id.searchView, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.searchInputView:
                // The search input opens a search scoped to this shop's id.
                SupplierStoreSearchActivity.startInstanceActivity(this, mShopId);
                break;
            case R.id.searchView:
                // The search view opens the main screen and closes this store.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.tv_chat:
                // The chat button does nothing until shop info with a non-empty supplier id has
                // arrived.
                if (mShopInfo == null || CommonUtils.strIsEmpty(mShopInfo.getSupplierId())) {
                    return;
                }
                if (UserDataManager.instance().bUserLogin()) {
                    // Logged-in users open supplier chat with the supplier id and shop id.
                    SupportChatActivity.startActivityInstance(this, mShopInfo.getSupplierId(), mShopInfo.getId());
                } else {
                    // Logged-out users go to chat login with the same two ids under the intent
                    // keys this class reads its own extras from.
                    Intent intent = new Intent(this, ChatLoginActivity.class);
                    intent.putExtra(START_ACTIVITY_INTENT, mShopInfo.getSupplierId());
                    intent.putExtra(START_ACTIVITY_INTENT_BUNDLE, mShopInfo.getId());
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void showShopInfo(SupplierStoreInfoResponse.ResultBean.ListBean mShopInfo) {
        // A null result is ignored, leaving any earlier shop info and header in place.
        if (mShopInfo != null) {
            this.mShopInfo = mShopInfo;
            updateUI();
            if (fragmentList != null && fragmentList.get(0) != null) {
                SupplierStoreFragment fragment = (SupplierStoreFragment) fragmentList.get(0);
                // The header is already updated at this point. Only the banner is skipped when
                // there is no first setting or it has no banner URLs.
                if (CommonUtils.listIsEmpty(mShopInfo.getAppShopSettingVos()) || mShopInfo.getAppShopSettingVos().get(0) == null || CommonUtils.listIsEmpty(mShopInfo.getAppShopSettingVos().get(0).getAppBannerUrl())) {
                    return;
                }
                fragment.showHeaderBannerData(mShopInfo.getAppShopSettingVos().get(0).getAppBannerUrl());
            }
        }
    }

    private void updateUI() {
        if (mShopInfo != null) {
            tvStoreName.setText(mShopInfo.getShopName());
            // Loads the logo as a circle, with the store icon resource as the placeholder.
            ImageLoader.loadOssCircleImage(this, mShopInfo.getLogoUrl(), ivStoreIcon, R.mipmap.icon_supplier_store);
        }
    }


    /**
     * The adapter reads fragmentList and titles from the activity at call time instead of holding
     * copies.
     */
    class VPAdapter extends FragmentPagerAdapter {

        VPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount reports fragmentList's size, so in normal paging position stays below it.
            // The size check covers calls outside that range.
            if (!CommonUtils.listIsEmpty(fragmentList) && fragmentList.size() > position) {
                return fragmentList.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            if (!CommonUtils.listIsEmpty(fragmentList)) {
                return fragmentList.size();
            }
            return 0;
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (!CommonUtils.listIsEmpty(titles) && titles.size() > position) {
                return titles.get(position);
            }
            // Falls back to the base PagerAdapter title, which is null by default.
            return super.getPageTitle(position);
        }
    }

    public static void startInstanceActivity(Context context, String shopId) {
        Intent intent = new Intent(context, SupplierStoreActivity.class)
                .putExtra(START_ACTIVITY_INTENT, shopId);
        context.startActivity(intent);
    }

    /**
     * false uses the plain start; true uses the CLEAR_TOP variant.
     */
    public static void startInstanceActivity(Context context, String shopId, boolean singleTop) {
        if (!singleTop) {
            startInstanceActivity(context, shopId);
        } else {
            startInstanceActivityOnSingleTop(context, shopId);
        }
    }

    public static void startInstanceActivityOnSingleTop(Context context, String shopId) {
        // setFlags replaces any existing flags. FLAG_ACTIVITY_CLEAR_TOP finishes the activities
        // above an existing instance in the task.
        Intent intent = new Intent(context, SupplierStoreActivity.class)
                .putExtra(START_ACTIVITY_INTENT, shopId)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


}
