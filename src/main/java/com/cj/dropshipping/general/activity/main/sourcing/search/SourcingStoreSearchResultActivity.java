/*
 * Lists the sourcing products from the user's shops that match a query, one tab per shop, and lets
 * the user check products and submit them with the sourcing category from the starting intent.
 * initEventAndData reads the intent and asks the presenter for the shops. showTabs then builds the
 * tabs, picks a shop and starts a refresh, and refresh and load-more pass the query and the
 * selected shop id back to the presenter. The shop id and type fields are shared by tab selection,
 * paging, sync and submit, so each of them acts on the shop of the current tab. Tapping a
 * product's image downloads it and opens an image search.
 */
package com.cj.dropshipping.general.activity.main.sourcing.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.MineShopSourcingAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.AddStoreSourcingCategoryPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopSoucingBean;
import com.cj.dropshipping.general.activity.product.SearchImageActivity;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.add.SourcingAddByStoreContract;
import com.cj.dropshipping.general.mvp.presenter.main.sourcing.add.SourcingAddByStoreAppPresenter;
import com.cj.dropshipping.utils.FileUtils;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;

public class SourcingStoreSearchResultActivity extends BaseRefreshActivity<SourcingAddByStoreAppPresenter> implements SourcingAddByStoreContract.View {

    private MineShopSourcingAdapt adapt;

    private String[] tabArray;
    private int tabCurrent = 0;
    private String selectShopId;
    private String selectShopType;
    private String searchContent;

    @BindView(R.id.searchInputView)
    TextView searchInputView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private List<MineShopSoucingBean.ResultBean.ShopProductBean> shopProductBeanList;

    private NormalRemindDialog dialog;
    private AddStoreSourcingCategoryPojo.DataBean mineSelectCategory;

    /**
     * The tag fields are final with no initializer, so they must be assigned here.
     */
    public SourcingStoreSearchResultActivity() {
        TAG_NONE_SELECT = "TAG_NONE_SELECT";
        TAG_CONFIRM_SUBMIT = "TAG_CONFIRM_SUBMIT";
        TAG_RESETTING_NONE = "TAG_RESETTING_NONE";
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without a category there is nothing to submit against, so the screen closes before any
        // view setup or loading.
        mineSelectCategory = (AddStoreSourcingCategoryPojo.DataBean) getIntent().getSerializableExtra(SourcingStoreSearchActivity.START_INTENT_SELECT_CATEGORY);
        if (null == mineSelectCategory) {
            finish();
            return;
        }
        initViews();
        // initViews runs first so that tabCurrent and searchContent are set before the shop list
        // arrives in showTabs.
        initData();
    }

    private void initData() {
        showLoading("");
        mPresenter.getMineShop();
    }

    @Override
    public void reload() {
        initData();
    }

    private void initViews() {
        setTitleRightIcon(R.mipmap.ic_title_search);
        // This index comes from the search screen and may not fit the shop list loaded here;
        // showTabs resets it to 0 when it is out of range.
        tabCurrent = getIntent().getIntExtra(SourcingStoreSearchActivity.START_INTENT_TAB_CURRENT, 0);
        searchContent = getIntent().getStringExtra(SourcingStoreSearchActivity.START_INTENT_SEARCH_CONTENT);
        searchInputView.setText(searchContent);
    }


    private void saveImage(String displayUrl) {
        showLoading();
        Glide.with(this).asBitmap().load(displayUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A random name gives each download its own file in the saved image folder.
                String uuid = MathUtils.getUUID();
                // The image search opens only if the bitmap was written, but the loading view is
                // hidden either way.
                if (FileUtils.saveBitmapAsFile(FileUtils.getSavedImageFileDir(), uuid + ".jpg", resource)) {
                    String filePath = FileUtils.getSavedImageFileDir() + File.separator + uuid + ".jpg";
                    SearchImageActivity.startActivityInstance(SourcingStoreSearchResultActivity.this, filePath, null);
                }
                hideLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                hideLoading();
            }
        });
    }

    @OnClick(R.id.backView)
    public void onBack() {
        // The search screen that started this one finishes when it receives 4097, so back leaves
        // both screens.
        setResult(4097);
        finish();
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        adapt = new MineShopSourcingAdapt(new ArrayList<MineShopSoucingBean.ResultBean.ShopProductBean>()) {
            @Override
            public void onSearchImage(int position, ImageView queryImageview) {
                // Guards against a position that no longer exists in the adapter's data.
                if (null != adapt && position < adapt.getData().size()) {
                    String url = adapt.getItem(position).getImage();
                    if (!TextUtils.isEmpty(url)) {
                        // The stored image path goes through ImageLoader.getOsssUrl with the row's
                        // ImageView, and the result is the URL that saveImage downloads.
                        String image = ImageLoader.getOsssUrl(url, queryImageview);
                        saveImage(image);
                    }
                }
            }
        };
        return adapt;
    }

    @Override
    public void showTabs(String[] tabStr, final List<MineShopBean.ResultBean.ShoplistBean> shopList) {
        hideLoading();
        // Expects a non-empty shopList whose order matches tabStr, since index 0 gives the initial
        // shop and each tab position indexes straight into shopList.
        selectShopId = shopList.get(0).getID();
        selectShopType = shopList.get(0).getTYPE();
        tabArray = tabStr;
        TabViewHelper.getInstance(tabLayout).setTabString(tabArray).setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
            @Override
            public void onSelectItem(int position) {
                tabCurrent = position;
                // The shop id and type are updated before the refresh, so getReFreshData,
                // getLoadMoreData and doSync all use the newly selected shop.
                selectShopId = shopList.get(position).getID();
                selectShopType = shopList.get(position).getTYPE();
                autoEnforceRefresh();
            }
        }).build();
        // For example, an index of 4 from five tabs on the search screen, with only two shops
        // loaded here, falls back to 0.
        if (tabCurrent > tabArray.length - 1) {
            tabCurrent = 0;
        }
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // select the current tab and scroll it into view once the tabs are laid out
                int offset = 0;
                for (int i = 0; i < tabCurrent - 1; i++) {
                    offset += tabLayout.getTabAt(i).getCustomView().getWidth();
                }
                tabLayout.getTabAt(tabCurrent).select();
                tabLayout.smoothScrollTo(offset, 0);
            }
        }, 0);
        autoEnforceRefresh();
    }

    @Override
    public void getReFreshData() {
        // Each refresh sends both the query and the shop, so changing either one only takes effect
        // through a new refresh.
        mPresenter.getReFreshData(searchContent, selectShopId);
    }

    @Override
    public void getLoadMoreData() {
        mPresenter.getLoadMoreData(searchContent, selectShopId);
    }

    @OnClick(R.id.reSettingView)
    public void reSetting() {

    }

    @OnClick(R.id.syncView)
    public void doSync() {
        // The shop fields are set only in showTabs, so a tap before the shops have loaded does
        // nothing.
        if (!TextUtils.isEmpty(selectShopType) && !TextUtils.isEmpty(selectShopId)) {
            // The dialog is built once and reused. Its confirm action reads selectShopType and
            // selectShopId when pressed, so it syncs whichever shop is selected at that moment.
            if (syncDialog == null) {
                syncDialog = NormalRemindDialog.getInstance(this).initDialog(getString(R.string.dialog_are_you_sure_to_update_product_with_cj_connect)).setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.startSyncShop(selectShopType, selectShopId);
                    }
                });
            }
            syncDialog.show();
        }
    }

    @Override
    public void showLimitView(long count, long dayLimit) {
    }

    private NormalRemindDialog syncDialog;

    @Override
    public void showSyncSucceedView() {
        //重新刷新列表
        autoEnforceRefresh();
    }

    @Override
    public void startEbayQuery(final String shopId) {
        if (tabLayout != null) {
            // tabLayout only serves to post a single progress query five seconds later. That query
            // is skipped if mPresenter is null by the time it runs.
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPresenter != null) {
                        mPresenter.queryEbaySyncProgress(shopId);
                    }
                }
            }, 5000);
        }
    }

    @Override
    public void showSourcingCategoryListView(List<AddStoreSourcingCategoryPojo.DataBean> categoryList) {

    }

    private final String TAG_NONE_SELECT;
    private final String TAG_CONFIRM_SUBMIT;
    private final String TAG_RESETTING_NONE;

    @OnClick({R.id.submitView, R.id.reSettingView})
    public void onSubmit(View view) {
        // One dialog serves both buttons; its content and confirm action are replaced on every
        // click.
        if (null == dialog) {
            dialog = new NormalRemindDialog(this).initDialog("");
        }
        if (view.getId() == R.id.submitView) {
            // A new list is built on each submit and kept in a field, so the confirm action sends
            // the products that were checked at this click.
            shopProductBeanList = new ArrayList<>();
            for (MineShopSoucingBean.ResultBean.ShopProductBean bean : adapt.getData()) {
                if (bean.isbChecked()) {
                    shopProductBeanList.add(bean);
                }
            }
            if (shopProductBeanList.size() == 0) {
                // With nothing checked, the dialog only informs the user and its confirm action
                // does nothing.
                dialog.setContent(getString(R.string.toast_please_select_the_sourcing)).setClickListener(() -> {
                }).show();
            } else {
                dialog.setContent(getString(R.string.label_are_you_sure_to_update_products_with_cj_connection)).setClickListener(() -> {
                    showLoading("");
                    mPresenter.addSourcing(shopProductBeanList, mineSelectCategory);
                }).show();
            }
        } else if (view.getId() == R.id.reSettingView) {
            // Counts the checked products while unchecking all of them. For example, two checked
            // out of ten gives count 2 and a list redraw; zero checked leaves the data unchanged
            // and shows a notice instead.
            int count = 0;
            for (MineShopSoucingBean.ResultBean.ShopProductBean bean : adapt.getData()) {
                if (bean.isbChecked()) {
                    count++;
                }
                bean.setbChecked(false);
            }
            if (count > 0) {
                adapt.notifyDataSetChanged();
            } else {            //未选择任何产品
                dialog.setContent(getString(R.string.label_you_have_not_selected_any_products)).setClickListener(() -> {
                }).show();
            }
        }
    }

    @Override
    public void showAddSourcingResultView(boolean isSucceed) {
        hideProgressView();
        if (isSucceed) {
            reSetting();
        }

    }

    @OnClick(R.id.searchInputView)
    public void onReSearch() {
        // Finishing without setting a result gives the search screen a result code other than
        // 4097, so it stays open for a new query.
        finish();
    }

    @Override
    protected void onRightIconClicked() {
        super.onRightIconClicked();
        // A new search screen is opened only after showTabs has supplied the tab names.
        if (tabArray != null && tabArray.length > 0) {
            Intent intent = new Intent(this, SourcingStoreSearchActivity.class);
            intent.putExtra("tabCurrent", tabCurrent);
            intent.putExtra("tabArray", tabArray);
            startActivity(intent);
        }
    }

    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.syncView, R.string.label_sync, LanguageCodeConstants.label_sync),
                mMLHelper.getMLP(R.id.submitView, R.string.label_submit, LanguageCodeConstants.label_submit),
                mMLHelper.getMLP(R.id.reSettingView, R.string.label_resetting, LanguageCodeConstants.label_resetting),
                mMLHelper.getMLP(R.id.searchInputView, R.string.hint_please_input_product_name, null, LanguageCodeConstants.hint_please_input_product_name)
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sourcing_search_result_add_by_store;
    }

}
