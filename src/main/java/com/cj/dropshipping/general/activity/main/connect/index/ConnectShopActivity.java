package com.cj.dropshipping.general.activity.main.connect.index;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ConnectShopStoreListAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopBean;
import com.cj.dropshipping.general.activity.main.authorization.AuthorizationActivity;
import com.cj.dropshipping.general.mvp.contract.main.mine.connect.ShopConnectContract;
import com.cj.dropshipping.general.mvp.presenter.main.mine.connect.ConnectShopAppPresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;

/**
 * Connect store products: loads the user's stores, lets one be picked and hosts two tabs,
 * DisconnectFragment (the store's products not yet connected) and ConnectFragment (the connected
 * ones). The search box text is read by the fragments through getSearchContent. A store passed by name is selected when the list arrives; otherwise no
 * store is selected and the fragment queries with an empty store id.
 */
public class ConnectShopActivity extends BaseWithErrorViewActivity<ConnectShopAppPresenter> implements ShopConnectContract.View {

    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.selectStoreView)
    TextView selectStoreView;
    @BindView(R.id.storeRecyclerView)
    RecyclerView storeRecyclerView;
    @BindView(R.id.emptyStoreLayout)
    View emptyStoreLayout;
    @BindView(R.id.addStoreView)
    TextView addStoreView;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Name of the store to start from; may be null.
     */
    private String startShopName;
    private ConnectShopStoreListAdapt storeListAdapt;
    private DisconnectFragment disconnectFragment;
    private ConnectFragment connectFragment;
    private MineShopBean.ResultBean.ShoplistBean selectShop;
    private NormalRemindDialog syncDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_shop;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        startShopName = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        initViews();
        reload();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.label_connection));
        selectStoreView.setText(R.string.hint_please_select_store);
        addStoreView.setText(R.string.title_add_stores);
        emptyStoreLayout.setVisibility(View.GONE);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_disconnected));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_connected));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        storeListAdapt = new ConnectShopStoreListAdapt(new ArrayList<>());
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        storeListAdapt.bindToRecyclerView(storeRecyclerView);
        storeRecyclerView.setVisibility(View.GONE);
        storeListAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineShopBean.ResultBean.ShoplistBean item = storeListAdapt.getItem(position);
                if (item == null) return;
                storeRecyclerView.setVisibility(View.GONE);
                selectShop(item);
                refreshProducts();
            }
        });

        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshProducts();
                }
                return false;
            }
        });
    }

    @Override
    public void reload() {
        mPresenter.getMineShop();
    }

    /**
     * Read by DisconnectFragment for every refresh and load-more.
     */
    public String getSearchContent() {
        return searchInputView != null ? searchInputView.getText().toString() : "";
    }

    @Override
    public void showShopList(List<MineShopBean.ResultBean.ShoplistBean> list) {
        emptyStoreLayout.setVisibility(View.GONE);
        fl_container.setVisibility(View.VISIBLE);
        storeListAdapt.setNewData(list);

        // The first load selects the store named by the caller, if there is one with that name.
        if (selectShop == null && !TextUtils.isEmpty(startShopName)) {
            for (MineShopBean.ResultBean.ShoplistBean shop : list) {
                if (startShopName.equals(shop.getNAME())) {
                    selectShop(shop);
                    break;
                }
            }
        }

        // The fragment is added once, after the store is known, so its first refresh already
        // queries the right store.
        if (disconnectFragment == null) {
            disconnectFragment = new DisconnectFragment();
            disconnectFragment.setSelectShopId(selectShop != null ? selectShop.getID() : "");
            connectFragment = new ConnectFragment();
            connectFragment.setSelectShopId(selectShop != null ? selectShop.getID() : "");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, disconnectFragment)
                    .add(R.id.fl_container, connectFragment)
                    .commitAllowingStateLoss();
            showTab(tabLayout.getSelectedTabPosition());
        }
    }

    /**
     * Tab 0 shows the disconnected products, tab 1 the connected ones.
     */
    private void showTab(int position) {
        if (disconnectFragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .show(position == 1 ? connectFragment : disconnectFragment)
                .hide(position == 1 ? disconnectFragment : connectFragment)
                .commitAllowingStateLoss();
    }

    private void selectShop(MineShopBean.ResultBean.ShoplistBean shop) {
        selectShop = shop;
        selectStoreView.setText(shop.getNAME());
        if (disconnectFragment != null) {
            disconnectFragment.setSelectShopId(shop.getID());
            connectFragment.setSelectShopId(shop.getID());
        }
    }

    private void refreshProducts() {
        if (disconnectFragment != null) {
            disconnectFragment.refresh();
            connectFragment.refresh();
        }
    }

    @Override
    public void showEmptyStoreView() {
        // No store has been added, so there is nothing to list; the user is offered to add one.
        storeListAdapt.setNewData(new ArrayList<>());
        storeRecyclerView.setVisibility(View.GONE);
        fl_container.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        emptyStoreLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.selectStoreView)
    public void onSelectStoreClick() {
        // Opens or closes the store list; it opens only when there are stores to pick.
        if (storeRecyclerView.getVisibility() == View.VISIBLE) {
            storeRecyclerView.setVisibility(View.GONE);
        } else if (storeListAdapt.getData().size() > 0) {
            storeRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.addStoreView)
    public void onAddStoreClick() {
        startActivity(new Intent(this, AuthorizationActivity.class));
    }

    @OnClick(R.id.syncView)
    public void doSync() {
        // A sync needs a selected store, so nothing happens before one is picked.
        if (selectShop == null || TextUtils.isEmpty(selectShop.getID()) || TextUtils.isEmpty(selectShop.getTYPE())) {
            return;
        }
        // Built once. The confirm listener reads selectShop when clicked, so it syncs the store
        // selected at that moment.
        if (syncDialog == null) {
            syncDialog = NormalRemindDialog
                    .getInstance(this)
                    .initDialog(getString(R.string.dialog_are_you_sure_to_update_product_with_cj_connect))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                        @Override
                        public void onConfirmClick() {
                            if (selectShop != null) {
                                mPresenter.startSyncShop(selectShop.getTYPE(), selectShop.getID());
                            }
                        }
                    });
        }
        syncDialog.show();
    }

    @Override
    public void showSyncSucceedView() {
        refreshProducts();
    }

    @Override
    public void startEbayQuery(final String shopId) {
        // The presenter passes the store id here. One progress query is made 5 s later; polling
        // goes on only if the presenter calls this again.
        fl_container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, since the screen may have closed in the meantime.
                if (mPresenter != null) {
                    mPresenter.queryEbaySyncProgress(shopId);
                }
            }
        }, 5000);
    }

    public static void startActivityInstance(Activity activity, String shopName) {
        activity.startActivity(new Intent(activity, ConnectShopActivity.class).putExtra(START_ACTIVITY_INTENT, shopName));
    }
}
