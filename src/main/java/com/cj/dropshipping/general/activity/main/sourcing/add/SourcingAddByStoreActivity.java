/*
 * Lets a user pick a sourcing category, then browse products from their linked shops (one tab per
 * shop), tick products and submit them as sourcing requests under that category. The activity
 * builds the category picker first; once a category is confirmed, it asks the presenter for shops
 * and the daily sourcing limit. The presenter answers through the View callbacks. showTabs stores
 * the current shop id and type, which paged refresh and load-more then use to fetch that shop's
 * products. Submitting goes through a confirmation dialog to the presenter's addSourcing, and
 * repeats and successes come back through the two result callbacks. State shared across these
 * steps: the selected shop fields, the chosen category and the checked flags held in the adapter's
 * items.
 */
package com.cj.dropshipping.general.activity.main.sourcing.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.MineShopSourcingAdapt;
import com.cj.dropshipping.dataCore.adapter.SourcingAddByStoreCategoryAdapter;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.AddStoreSourcingCategoryPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopSoucingBean;
import com.cj.dropshipping.general.activity.main.sourcing.search.SourcingStoreSearchActivity;
import com.cj.dropshipping.general.activity.product.SearchImageActivity;
import com.cj.dropshipping.general.helper.TabViewHelper;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.add.SourcingAddByStoreContract;
import com.cj.dropshipping.general.mvp.presenter.main.sourcing.add.SourcingAddByStoreAppPresenter;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.utils.ViewUtils;
import com.cj.dropshipping.view.SourcingAddBelowView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseRefreshActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

/**
 * 商品寻源-添加-搜索-来自网店
 */
public class SourcingAddByStoreActivity extends BaseRefreshActivity<SourcingAddByStoreAppPresenter> implements SourcingAddByStoreContract.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.categorySelectLayout)
    View categorySelectLayout;
    @BindView(R.id.categoryPickRecyclerView)
    RecyclerView categoryPickRecyclerView;
    @BindView(R.id.sourcingInfoBelowLayout)
    RelativeLayout sourcingInfoBelowLayout;
    @BindView(R.id.sourcingInfoBelowView)
    SourcingAddBelowView sourcingInfoBelowView;
    @BindView(R.id.dayLimitAmountView)
    TextView dayLimitAmountView;
    @BindView(R.id.normalContent)
    View normalContentView;
    @BindView(R.id.limitRemindLayout)
    LinearLayout limitRemindLayout;
    /**
     * The submit dialog is created once and reused; its content and listener are set again on
     * every submit. The sync dialog is also built once, but its listener reads selectShopType and
     * selectShopId when clicked, so it always syncs the shop of the current tab.
     */
    private NormalRemindDialog dialog;
    private NormalRemindDialog syncDialog;

    //已选择的商品
    private List<MineShopSoucingBean.ResultBean.ShopProductBean> shopProductBeanList;
    /**
     * Assigned only in getAdapt, so it stays null until then; this is why getDataFinish and
     * onSearchImage check it before use.
     */
    private MineShopSourcingAdapt adapt;
    private SourcingAddByStoreCategoryAdapter sourcingAddByStoreCategoryAdapter;
    private String[] tabArray;
    /**
     * Index of the selected tab, kept aligned with shopList positions and passed to the search
     * screen.
     */
    private int tabCurrent = 0;
    private String selectShopId;//选择的店铺id
    private String selectShopType;//选择的店铺类型
    /**
     * Stays null while the category picker is showing; initData uses that null to decide whether
     * to fetch categories or shops.
     */
    private AddStoreSourcingCategoryPojo.DataBean mineSelectCategory;//已经选择的寻源分类
    /**
     * The tapped item is only held here; onConfirm promotes it to mineSelectCategory. Its starting
     * value NO_POSITION (-1) fails onConfirm's ">= 0" check, so confirming without a tap shows a
     * warning.
     */
    private int mineLastSelectCategoryPosition = RecyclerView.NO_POSITION;

    private final String TAG_NONE_SELECT = "TAG_NONE_SELECT";//TC:没有商品被选中
    private final String TAG_CONFIRM_SUBMIT = "TAG_CONFIRM_SUBMIT";//TC:确认提交
    private final String TAG_RESETTING_NONE = "TAG_RESETTING_NONE";//TC:重置

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // initViews must run before reload, because the category adapter has to exist before
        // showSourcingCategoryListView fills it.
        initViews();
        reload();
    }

    @Override
    public void reload() {
        initData();
    }

    private void initData() {
        // On a reload after a category is confirmed, the picker is skipped and only shops and the
        // daily limit are fetched again.
        if (mineSelectCategory == null) {
            //网络获取分类数据
            mPresenter.getAddSourcingCategoryInfo();
        } else {
            showLoading("");
            mPresenter.getMineShop();
            mPresenter.getMineDaySourcingLimit();
        }
    }

    private void initViews() {
        setNormalTitle(getString(R.string.title_store_product));
        setTitleRightIcon(R.mipmap.ic_title_search);

        sourcingAddByStoreCategoryAdapter = new SourcingAddByStoreCategoryAdapter(new ArrayList<>());
        // The flexbox manager wraps category items onto several rows instead of one list column.
        categoryPickRecyclerView.setLayoutManager(ViewUtils.newFlexboxLayoutManager(this));//以此实现灵活排列
        sourcingAddByStoreCategoryAdapter.bindToRecyclerView(categoryPickRecyclerView);
        sourcingAddByStoreCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //更新当前点击的item
                if (sourcingAddByStoreCategoryAdapter != null && position < sourcingAddByStoreCategoryAdapter.getData().size()) {
                    //先将所有的bSelect都置为false
                    for (int i = 0; i < sourcingAddByStoreCategoryAdapter.getData().size(); i++) {
                        sourcingAddByStoreCategoryAdapter.getItem(i).setbSelect(false);
                    }
                    //再将点击项置为true
                    sourcingAddByStoreCategoryAdapter.getItem(position).setbSelect(true);
                    mineLastSelectCategoryPosition = position;
                    //刷新变化
                    sourcingAddByStoreCategoryAdapter.notifyDataSetChanged();
                }
            }
        });

        // Starting state: picker visible, shop tabs hidden until showTabs has shop data.
        categorySelectLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * 确认选择分组之后初始化页面相关
     */
    private void initViewsAfterSelectCategory() {
        // Only the picker is hidden here; the tabs are made visible later by showTabs.
        categorySelectLayout.setVisibility(View.GONE);
    }

    /**
     * 展示分组列表界面
     *
     * @param sourcingCategoryBeanList 寻源分类list
     */
    @Override
    public void showSourcingCategoryListView(List<AddStoreSourcingCategoryPojo.DataBean> sourcingCategoryBeanList) {
        sourcingAddByStoreCategoryAdapter.setNewData(sourcingCategoryBeanList);
    }

    @Override
    protected void onRightIconClicked() {
        super.onRightIconClicked();
        // Search opens only after showTabs has stored the tab names; before that, tabArray is null
        // and the click does nothing.
        if (tabArray != null && tabArray.length > 0) {
            Intent intent = new Intent(SourcingAddByStoreActivity.this, SourcingStoreSearchActivity.class);
            intent.putExtra("START_INTENT_TAB_CURRENT", tabCurrent);
            intent.putExtra("START_INTENT_TAB_ARRAY", tabArray);
            intent.putExtra("START_INTENT_SELECT_CATEGORY", mineSelectCategory);
            startActivity(intent);
        }
    }

    @Override
    public BaseQuickAdapter getAdapt() {
        adapt = new MineShopSourcingAdapt(new ArrayList<>()) {

            @Override
            public void onSearchImage(int position, ImageView ivPhoto) {
                // The bounds check guards against a position that no longer fits the adapter's
                // current data.
                if (adapt != null && position < adapt.getData().size()) {
                    String imageUrl = adapt.getItem(position).getImage();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // The stored image value goes through ImageLoader.getOsssUrl, together
                        // with the image view, before it is loaded.
                        String url = ImageLoader.getOsssUrl(imageUrl, ivPhoto);
                        saveImage(url);
                    }
                }
            }

        };
        return adapt;
    }

    /**
     * Glide loads the image as a bitmap, writes it as a UUID-named jpg in the saved-image
     * directory, and opens image search on that file. Loading is hidden on success and on failure.
     * If the write fails, no screen opens but the spinner is still cleared.
     */
    private void saveImage(String imgUrl) {
        showLoading();
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        String fileName = MathUtils.getUUID();
                        if (FileUtils.saveBitmapAsFile(FileUtils.getSavedImageFileDir(), fileName + ".jpg", resource)) {
                            // This path must match the directory and file name given to
                            // saveBitmapAsFile just above, or the search screen gets a missing
                            // file.
                            String filePath = FileUtils.getSavedImageFileDir() + File.separator + fileName + ".jpg";
                            //跳转到搜图界面
                            SearchImageActivity.startActivityInstance(SourcingAddByStoreActivity.this, filePath, null);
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

    @Override
    public void showTabs(String[] tabArray, List<MineShopBean.ResultBean.ShoplistBean> shopList) {
        //加载完成
        hideLoading();
        //更新
        selectShopId = shopList.get(0).getID();
        selectShopType = shopList.get(0).getTYPE();
        this.tabArray = tabArray;
        if (tabArray.length == 0) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        TabViewHelper.getInstance(tabLayout)
                .setTabString(tabArray)
                .setOnTabSelectChangeListener(new TabViewHelper.onTabSelectChangeListener() {
                    @Override
                    public void onSelectItem(int position) {
                        tabCurrent = position;
                        // Tab i selects shop i; the refresh that follows then loads products for
                        // that shop only.
                        selectShopId = shopList.get(position).getID();
                        selectShopType = shopList.get(position).getTYPE();
                        autoEnforceRefresh();
                    }
                })
                .build();

        // Starts the first product load for shop 0 right after the tabs are built.
        autoEnforceRefresh();
    }


    @Override
    public void getReFreshData() {
        // A refresh also reloads the daily limit, so the remaining count shown stays current after
        // submissions.
        mPresenter.getReFreshData("", selectShopId);
        mPresenter.getMineDaySourcingLimit();
    }

    @Override
    public void getLoadMoreData() {
        // Load-more pages the same shop but leaves the limit display unchanged.
        mPresenter.getLoadMoreData("", selectShopId);
    }

    @Override
    public void getDataFinish() {
        super.getDataFinish();
        if (adapt != null && bottomLayout != null) {
            // The bottom action bar (sync, submit, reset) appears only when at least one product
            // is listed.
            bottomLayout.setVisibility(adapt.getData().size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.cancelView)
    public void onCancel() {
        finish();
    }

    @OnClick(R.id.confirmView)
    public void onConfirm() {
        //检验商品分类是否存在
        if (sourcingAddByStoreCategoryAdapter != null
                && mineLastSelectCategoryPosition >= 0
                && mineLastSelectCategoryPosition < sourcingAddByStoreCategoryAdapter.getData().size()) {
            mineSelectCategory = sourcingAddByStoreCategoryAdapter.getItem(mineLastSelectCategoryPosition);
            initViewsAfterSelectCategory();
            //加载商品
            showLoading("");
            // Same requests initData makes once a category exists, so a later reload follows this
            // path as well.
            mPresenter.getMineShop();
            mPresenter.getMineDaySourcingLimit();
        } else {
            //TC:你还没有选择一个商品分类
            ToastHelper.warningWithicon(getString(R.string.toast_you_havent_selected_a_category));
        }
    }


    @OnClick(R.id.syncView)
    public void doSync() {
        // Sync is offered only after showTabs has set both shop fields; before that the click is
        // ignored.
        if (!TextUtils.isEmpty(selectShopType) && !TextUtils.isEmpty(selectShopId)) {
            if (syncDialog == null) {//TC:确定要通过cj connect同步产品吗？
                syncDialog = NormalRemindDialog
                        .getInstance(this)
                        .initDialog(getString(R.string.dialog_are_you_sure_to_update_product_with_cj_connect))
                        .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                            @Override
                            public void onConfirmClick() {
                                mPresenter.startSyncShop(selectShopType, selectShopId);//启动店铺的商品同步
                            }
                        });
            }
            syncDialog.show();
        }
    }

    @Override
    public void startEbayQuery(String shopId) {
        if (tabLayout != null) {
            // Each call schedules exactly one progress query, 5000 ms later. Posting on tabLayout
            // runs it on the main thread; nothing is scheduled if tabLayout is null.
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mPresenter is checked when the delayed task runs, not when it is scheduled.
                    if (mPresenter != null) {
                        MineLogUtils.e("xxxxx", "发起轮查一次");
                        mPresenter.queryEbaySyncProgress(shopId);
                    }
                }
            }, 5000);
        }
    }

    @Override
    public void showSyncSucceedView() {
        // After a successful sync the product list is reloaded, so newly synced products appear.
        autoEnforceRefresh();
    }

    @OnClick({R.id.submitView, R.id.reSettingView})
    public void onSubmit(View view) {
        if (null == dialog) {
            // Built with empty content because the text is supplied through setContent at each
            // use.
            dialog = new NormalRemindDialog(this).initDialog("");
        }
        if (view.getId() == R.id.submitView) {
            //选中的产品
            shopProductBeanList = new ArrayList<>();
            for (MineShopSoucingBean.ResultBean.ShopProductBean bean : adapt.getData()) {
                if (bean.isbChecked()) {
                    shopProductBeanList.add(bean);
                }
            }
            if (shopProductBeanList.size() == 0) {
                //TC:请选择寻源信息先
                ToastHelper.warningWithicon(getString(R.string.toast_please_select_the_sourcing));
            } else {
                //TC:确定要提交一个寻源商品吗？
                dialog.setContent(getString(R.string.label_are_you_sure_of_posting_a_sourcing_request))
                        .setClickListener(() -> mPresenter.addSourcing(shopProductBeanList, mineSelectCategory))
                        .show();
            }
        } else if (view.getId() == R.id.reSettingView) { //TC:重置
            // Reset clears every checked flag but redraws only if something was checked. With 0
            // checked, the "nothing selected" toast shows instead.
            int selectedCount = 0;
            for (MineShopSoucingBean.ResultBean.ShopProductBean bean : adapt.getData()) {
                if (bean.isbChecked()) {
                    selectedCount += 1;
                }
                bean.setbChecked(false);
            }
            if (selectedCount > 0) {
                adapt.notifyDataSetChanged();
            } else {
                //TC:你没有选择任何产品
                ToastHelper.warningWithicon(getString(R.string.toast_you_have_not_selected_any_products));
            }
        }
    }

    @Override
    public void showAddSourcingResultRepeat(boolean isAddPartSucceed, List<MineShopSoucingBean.ResultBean.ShopProductBean> partRepeatedProducts) {
        // Runs only when isAddPartSucceed is false. The plural text is used when more than one
        // product was repeated. On confirm, the checked products are collected again, those whose
        // pid matches any repeated product are dropped, and the rest are resubmitted. Example:
        // checked A, B, C with B repeated submits A and C; if all are repeated, a warning shows
        // instead.
        if (!isAddPartSucceed) {
            new NormalRemindDialog(this)
                    .initDialog(partRepeatedProducts.size() > 1 ? getString(R.string.label_store_sourcing_add_part_repeat_s) : getString(R.string.label_store_sourcing_add_part_repeat))
                    .setCancelAble(false)
                    .setClickListener(() -> {
                        //选中的产品先重新做筛选
                        shopProductBeanList = new ArrayList<>();
                        for (MineShopSoucingBean.ResultBean.ShopProductBean bean : adapt.getData()) {
                            if (bean.isbChecked()) {
                                shopProductBeanList.add(bean);
                            }
                        }
                        for (Iterator<MineShopSoucingBean.ResultBean.ShopProductBean> iterator = shopProductBeanList.iterator(); iterator.hasNext(); ) {
                            MineShopSoucingBean.ResultBean.ShopProductBean shopProductBean = iterator.next();
                            for (MineShopSoucingBean.ResultBean.ShopProductBean item : partRepeatedProducts) {
                                if (TextUtils.equals(shopProductBean.getPid(), item.getPid())) {
                                    // 在遍历的过程中，不能修改集合，否则在下一次循环的时候会抛出ConcurrentModificationException
                                    iterator.remove();
                                    // Stops checking once the item is removed; calling
                                    // iterator.remove() a second time for the same element would
                                    // throw IllegalStateException.
                                    break;
                                }
                            }
                        }
                        if (shopProductBeanList.size() == 0) {
                            //TC:请选择寻源信息先
                            ToastHelper.warningWithicon(getString(R.string.toast_please_select_the_sourcing));
                        } else {
                            mPresenter.addSourcing(shopProductBeanList, mineSelectCategory);
                        }
                    }).show();
        }
    }

    @Override
    public void showAddSourcingResultView(boolean isAddPartSucceed) {
        // After a success every checked flag is cleared, so the same products are not sent again
        // on the next submit.
        if (isAddPartSucceed) {
            for (MineShopSoucingBean.ResultBean.ShopProductBean bean : adapt.getData()) {
                bean.setbChecked(false);
                adapt.notifyDataSetChanged();
            }
            //TC:添加成功
            ToastHelper.successWithicon(getString(R.string.toast_added_success));
        }
    }

    @Override
    public void showLimitView(long normalTotalInAI, long maxTotalInAI) {
        // Shows remaining over maximum: with a maximum of 10 and 3 already used, the label reads
        // "7/10".
        long availableAddNumber = maxTotalInAI - normalTotalInAI;
        setNoneTextLabel(dayLimitAmountView, availableAddNumber + "/" + maxTotalInAI);
    }

    @OnClick(R.id.closeView)
    public void onHideLimitRemindLayout() {
        // Hides the limit reminder banner on the close tap.
        limitRemindLayout.setVisibility(View.GONE);
    }

    /**
     * 多语言适配
     */
    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();
        //TC:MultiLanguageHelper
        mMLHelper.setStaticMultiLanguageText(
                mMLHelper.getMLP(R.id.storeExistedProductLabelView, R.string.title_store_existed_product, LanguageCodeConstants.title_store_existed_product),
                mMLHelper.getMLP(R.id.selectYourCategoryLabelView, R.string.label_you_can_choose_the_category_of_your_sourcing_products_which_will_match_your_needs_accurately, LanguageCodeConstants.label_you_can_choose_the_category_of_your_sourcing_products_which_will_match_your_needs_accurately),
                mMLHelper.getMLP(R.id.cancelView, R.string.label_cancel, LanguageCodeConstants.label_cancel),
                mMLHelper.getMLP(R.id.confirmView, R.string.label_confirm, LanguageCodeConstants.label_confirm),
                mMLHelper.getMLP(R.id.syncView, R.string.label_sync, LanguageCodeConstants.label_sync),
                mMLHelper.getMLP(R.id.submitView, R.string.label_submit, LanguageCodeConstants.label_submit),
                mMLHelper.getMLP(R.id.reSettingView, R.string.label_resetting, LanguageCodeConstants.label_resetting),
                mMLHelper.getMLP(R.id.limitLabelView, R.string.label_sourcing_limit_colon, LanguageCodeConstants.label_sourcing_limit_colon)
        );
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the picker, tabs, product list, bottom bar and limit banner bound above.
        return R.layout.activity_sourcing_add_by_store;
    }

}
