/*
 * Shows the user's authorized stores in a refreshable list, split by a row of brand tabs and an
 * activated/deactivated filter. Tab changes and filter clicks store tabPosition and type, clear
 * the adapter and force a refresh. getReFreshData asks the presenter to load the stores, and
 * showAuthorizedShop then picks one of four presenter lists from those two fields. Tapping a child
 * view in a row opens one reused bottom dialog whose callbacks call presenter actions. Removing a
 * connection, deactivating POD and changing inventory sync each go through a shared confirmation
 * dialog first.
 */
package com.cj.dropshipping.general.activity.main.authorization;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ShopAuthorizationAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.store.AuthorizationShopBean;
import com.cj.dropshipping.general.dialog.AuthStoreBottomSelectDialog;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.main.mine.authorization.AuthorizationContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.authorization.AuthorizationAppPresenter;
import com.cj.dropshipping.utils.CommonUtils;
import com.cj.dropshipping.utils.LocalDataUtils;
import com.cj.dropshipping.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;

public class AuthorizationActivity extends BaseRefreshActivity<AuthorizationAppPresenter> implements AuthorizationContract.View {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_activated_tab)
    TextView tvActivatedTab;
    @BindView(R.id.tv_activated)
    TextView tvActivated;
    @BindView(R.id.tv_deactivated)
    TextView tvDeactivated;
    @BindView(R.id.ll_activated_cover)
    LinearLayout llActivatedCover;

    private ShopAuthorizationAdapter authorizedAdapter;
    /**
     * Index of the selected brand tab: 0 selects the first pair of presenter lists in
     * showAuthorizedShop, and any other index selects the "other" pair.
     */
    private int tabPosition = 0;
    //0 已激活 1. 未激活
    private int type = 0;

    /**
     * Created on the first row tap in onStoreOperate, then reused for every later store.
     */
    private AuthStoreBottomSelectDialog authStoreBottomSelectDialog;

    /**
     * Shared by four confirmation prompts; each prompt resets the content and click listener
     * before show, so the confirm action always belongs to the prompt opened last.
     */
    private NormalRemindDialog remindDialog;

    //店铺操作回调
    private AuthStoreBottomSelectDialog.OnShopItemClickListener onShopItemClickListener;

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent here as a side effect of supplying the layout id.
        StatusBarUtils.modifyStatusBarTransparent(getWindow());
        return R.layout.activity_authorization;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initViews();
        // Tab labels come from LocalDataUtils.getAuthorizationBrand; selected and unselected sizes
        // are both 14, so only the label color marks the selected tab.
        TabViewHelper.getInstance(tabLayout)
                .setTabString(LocalDataUtils.getAuthorizationBrand())
                .setSelectTextSize(14)
                .setUnSelectTextSize(14)
                .setLabelSelectColor(R.color.text_label_black)
                .setOnTabSelectChangeListener(tabPosition -> {
                    // The lambda parameter shadows the field, so "this." is needed to store the
                    // new index.
                    this.tabPosition = tabPosition;
                    // Clearing first stops the previous tab's stores from showing until the
                    // refresh returns; the filter is also reset to activated for the new tab.
                    authorizedAdapter.getData().clear();
                    showNormalActivatedTab();
                    autoEnforceRefresh();
                })
                .build();
        // getTabAt returns null for an index outside the tab range, so the bounds check guards the
        // select() call.
        if (tabPosition >= 0 && tabPosition < tabLayout.getTabCount()) {
            tabLayout.getTabAt(tabPosition).select();
        }
    }

    /**
     * Restores the default filter: activated type, the header label reset to "activated", the tick
     * on the activated option and the cover closed.
     */
    private void showNormalActivatedTab() {
        type = 0;
        tvActivatedTab.setText(getString(R.string.label_activated));
        tvActivatedTab.setSelected(false);
        tvActivated.setSelected(true);
        tvDeactivated.setSelected(false);
        changedActivatedsOptionsStatus(true);
        llActivatedCover.setVisibility(View.GONE);
    }

    /**
     * The header's selected state records that the cover is open, and onViewClicked toggles on
     * that state; the text is only reset when it differs.
     */
    private void showActivatedCover(String name) {
        if (!name.equals(tvActivatedTab.getText().toString())) {
            tvActivatedTab.setText(name);
        }
        tvActivatedTab.setSelected(true);
        llActivatedCover.setVisibility(View.VISIBLE);
    }

    /**
     * After closing, the header shows the label of the filter that was just chosen.
     */
    private void hideActivatedCover(String name) {
        if (!name.equals(tvActivatedTab.getText().toString())) {
            tvActivatedTab.setText(name);
        }
        tvActivatedTab.setSelected(false);
        llActivatedCover.setVisibility(View.GONE);
    }

    /**
     * A click on llActivatedCover falls to the default branch and changes nothing.
     */
    @OnClick({R.id.tv_activated_tab, R.id.tv_activated, R.id.tv_deactivated, R.id.ll_activated_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_activated_tab:
                if (!tvActivatedTab.isSelected()) {
                    showActivatedCover(tvActivatedTab.getText().toString());
                } else {
                    hideActivatedCover(tvActivatedTab.getText().toString());
                }
                break;
            case R.id.tv_activated:
                // Data is reloaded only when the filter actually changes; clicking the current
                // filter just closes the cover.
                if (!tvActivated.isSelected()) {
                    type = 0;
                    authorizedAdapter.getData().clear();
                    autoEnforceRefresh();
                }
                tvActivated.setSelected(true);
                tvDeactivated.setSelected(false);
                changedActivatedsOptionsStatus(true);
                hideActivatedCover(tvActivated.getText().toString());
                break;
            case R.id.tv_deactivated:
                if (!tvDeactivated.isSelected()) {
                    type = 1;
                    authorizedAdapter.getData().clear();
                    autoEnforceRefresh();
                }
                tvActivated.setSelected(false);
                tvDeactivated.setSelected(true);
                changedActivatedsOptionsStatus(false);
                hideActivatedCover(tvDeactivated.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Puts the orange tick in the end (right) drawable slot of the chosen option and clears the
     * other option's drawables.
     */
    private void changedActivatedsOptionsStatus(boolean isActivated){
        if (isActivated){
            tvActivated.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(this,R.mipmap.ic_orange_tick_select),null);
            tvDeactivated.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
        }else {
            tvActivated.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
            tvDeactivated.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(this,R.mipmap.ic_orange_tick_select),null);
        }
    }


    @Override
    public BaseQuickAdapter getAdapt() {
        // Starts empty; other methods clear this list through getData() before each reload.
        authorizedAdapter = new ShopAuthorizationAdapter(new ArrayList<>());
        return authorizedAdapter;
    }

    @Override
    protected void getReFreshData() {
        // One presenter call loads every list; showAuthorizedShop chooses which one to display.
        mPresenter.getAuthorizationMineShop();
    }

    /**
     * Left empty because load-more is disabled in initViews.
     */
    @Override
    public void getLoadMoreData() {

    }

    @Override
    public void showAuthorizedShop() {
        List<AuthorizationShopBean.ResultBean.RootBean> shops;
        // Example: tabPosition 2 with type 1 reaches the else branch below and shows
        // getOtherFailedShopList.
        if (tabPosition == 0) {
            if (type == 0) {
                shops = mPresenter.getShopifyAuthorizedShopList();
            } else {
                shops = mPresenter.getShopifyFailedShopList();
            }
        } else {
            if (type == 0) {
                shops = mPresenter.getOtherAuthorizedShopList();
            } else {
                shops = mPresenter.getOtherFailedShopList();
            }
        }
        // A null or empty list shows the empty view; getDataFinish runs in both cases to end the
        // refresh.
        if (CommonUtils.listIsEmpty(shops)) {
            showEmptyView();
        } else {
            showRefreshData(shops);
        }
        getDataFinish();
    }

    private void initViews() {
        getmRefreshLayout().setEnableLoadMore(false);
        setTitleRightIcon(R.mipmap.ic_add_white);
        setNormalTitle(getString(R.string.title_authorization));

        // Every caller sets its own title and content before showing this dialog.
        remindDialog = new NormalRemindDialog(this)
                .initDialog("");

        onShopItemClickListener = new AuthStoreBottomSelectDialog.OnShopItemClickListener() {
            @Override
            public void goReAuthorization(AuthorizationShopBean.ResultBean.RootBean shopInfo) {
                // The store is passed under START_ACTIVITY_INTENT so the add-store screen receives
                // the store being reauthorized.
                startActivity(new Intent(AuthorizationActivity.this, AuthAddStoreActivity.class).putExtra(BaseCenterActivity.START_ACTIVITY_INTENT, shopInfo));
            }

            // Removing a connection asks for confirmation, while goActivated below calls the
            // presenter at once.
            @Override
            public void goDeActivated(AuthorizationShopBean.ResultBean.RootBean shopInfo) {
                //取消授权
                remindDialog.setTileAndContent("", getString(R.string.label_are_you_sure_to_delete_the_connection)

                ).setClickListener(()->
                        mPresenter.goShopActivated(shopInfo,false)).show();
              
            }

            // Deactivating POD asks for confirmation; enabling it in goAddPOD does not.
            @Override
            public void goRemovePOD(AuthorizationShopBean.ResultBean.RootBean shopInfo) {
                //停用POD
                remindDialog.setTileAndContent("", getString(R.string.label_are_you_sure_to_deactive_the_connection)
                ).setClickListener(()->
                      mPresenter.doPod(shopInfo,false)).show();
            }

            @Override
            public void goActivated(AuthorizationShopBean.ResultBean.RootBean shopInfo) {
                mPresenter.goShopActivated(shopInfo, true);
            }

            @Override
            public void goAddPOD(AuthorizationShopBean.ResultBean.RootBean shopInfo) {
                //启用POD
                mPresenter.doPod(shopInfo, true);
            }

            // Inventory sync asks for confirmation in both directions.
            @Override
            public void openSyncInventory(AuthorizationShopBean.ResultBean.RootBean shopInfo) {
                //开启自动同步库存
                remindDialog.setTileAndContent("", getString(R.string.dialog_are_you_sure_to_enable_inventory_sync)
                ).setClickListener(()->  mPresenter.openOrCloseSyncInventory(shopInfo, true)).show();
              
            }

            @Override
            public void closeSyncInventory(AuthorizationShopBean.ResultBean.RootBean shopInfo) {
                //关闭自动同步库存
                remindDialog.setTileAndContent("", getString(R.string.dialog_are_you_sure_to_disable_inventory_sync)
                ).setClickListener(()-> mPresenter.openOrCloseSyncInventory(shopInfo, false)).show();
                
            }
        };

        authorizedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check skips positions that no longer match the adapter's list.
                if (authorizedAdapter != null && position >= 0 && position < authorizedAdapter.getData().size()) {
                    AuthorizationShopBean.ResultBean.RootBean shop = authorizedAdapter.getItem(position);
                    onStoreOperate(shop);
                }
            }
        });
    }

    private void onStoreOperate(AuthorizationShopBean.ResultBean.RootBean shop) {
        // The dialog and its listener are set up only once; each tap only replaces the store info
        // before showing it.
        if (authStoreBottomSelectDialog == null) {
            authStoreBottomSelectDialog = AuthStoreBottomSelectDialog.newInstance(this);
            authStoreBottomSelectDialog.setOnShopItemClickListener(onShopItemClickListener);
        }
        authStoreBottomSelectDialog.setAuthShopInfo(shop);
        authStoreBottomSelectDialog.showLabelsBottomDialog();
    }

    @Override
    protected void onRightIconClicked() {
        super.onRightIconClicked();
        // Opens the add-store screen with no store extra, unlike reauthorization.
        startActivity(new Intent(this, AuthAddStoreActivity.class));
    }
}
