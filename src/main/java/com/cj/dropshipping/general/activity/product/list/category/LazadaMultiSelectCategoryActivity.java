/*
 * Lets the user drill down a Lazada category tree for a shop and country. When a leaf passes the
 * presenter's availability check, it posts the chosen category with its input options and brand
 * list as a sticky EventBus event and closes; a rejected leaf shows a reminder dialog instead.
 * Levels are inflated lists stacked in baseLayout, with adapters and refresh layouts in parallel
 * lists indexed by setup, the current depth, and pickSetupCategoryIdList tracking picked ids.
 * Loading starts with the shop's brand data, non-leaf taps use cached or requested children, and
 * back pops one level or closes at the root.
 */
package com.cj.dropshipping.general.activity.product.list.category;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbayCategoryListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaBrandDataBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;
import com.cj.dropshipping.general.dialog.NormalSingleRemindDialog;
import com.cj.dropshipping.general.mvp.contract.product.list.LazadaMultiSelectCategoryContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.list.LazadaMultiSelectCategoryAppPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;

import org.greenrobot.eventbus.EventBus;

public class LazadaMultiSelectCategoryActivity extends BaseWithErrorViewActivity<LazadaMultiSelectCategoryAppPresenter> implements LazadaMultiSelectCategoryContract.View {

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.baseLayout)
    LinearLayout baseLayout;

    /**
     * Current depth and index into refreshLayoutList and mineAdaptList; each list holds setup + 1
     * entries once the first level is shown.
     */
    private int setup = 0;
    /**
     * One entry per level, aligned with mineAdaptList and baseLayout's children; onBack removes
     * the last of each together.
     */
    private List<SmartRefreshLayout> refreshLayoutList = new ArrayList<>();// 家庭用品->
    // 一般和装饰用品->
    // 花瓶
    private List<MineAdapt> mineAdaptList = new ArrayList<>();
    private String shopId;
    /**
     * Never null after initEventAndData, which turns a missing extra into an empty string before
     * it reaches the presenter.
     */
    private String country;
    private String productId;

    private NormalSingleRemindDialog normalSingleRemindDialog;

    public static final String LAZADA_MULTI_SELECT_CATEGORY_PRODUCT_ID = "LAZADA_MULTI_SELECT_CATEGORY_PRODUCT_ID";
    public static final String LAZADA_MULTI_SELECT_CATEGORY_COUNTRY = "LAZADA_MULTI_SELECT_CATEGORY_COUNTRY";

    // 保存选择的分类
    private List<String> pickSetupCategoryIdList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lazada_multi_select_category;
    }

    @Override
    protected void initEventAndData() {
        setNoneTextLabel(titleView, getString(R.string.label_category));

        shopId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        country = getIntent().getStringExtra(LAZADA_MULTI_SELECT_CATEGORY_COUNTRY);
        if (country == null) {
            country = "";
        }
        productId = getIntent().getStringExtra(LAZADA_MULTI_SELECT_CATEGORY_PRODUCT_ID);

        // Only a missing or empty shop id closes the screen; country and productId may be absent.
        if (TextUtils.isEmpty(shopId)) {
            this.finish();
            return;
        }

        super.initEventAndData();
        reload();
    }

    @Override
    public void reload() {
        showNormal();
        // Loading starts with brand data for the shop and country, not with a category request.
        mPresenter.getBrandData(shopId, country);
    }

    /**
     * The category whose children were last requested. showChildEabyCategoryView records its id
     * on arrival, because that callback receives only the child list.
     */
    private EbayCategoryListBean.EbayCategoryBean lastRequestCategory;

    @Override
    public void showChildEabyCategoryView(List<EbayCategoryListBean.EbayCategoryBean> dataList) {
        // Push a new level: bump setup, record the parent id, then add the level's view and show
        // it. Only the reply to the last request pushes a level, once; replies to earlier taps
        // are ignored.
        if (lastRequestCategory == null || lastRequestCategory.getChildrenCategoryList() != dataList) {
            return;
        }
        setup++;
        // Example: tapping A (id 10) and then B (id 20), both with uncached children, leaves setup
        // at 2, ids [10, 20] and three level views.
        pickSetupCategoryIdList.add(lastRequestCategory.getCategoryId());
        lastRequestCategory = null;

        addRefreshViews(dataList);
        refreshSetupViews();
    }

    @Override
    public void showCategoryData(List<EbayCategoryListBean.EbayCategoryBean> dataList) {
        // Level 0; refreshSetupViews is not called here, so the view keeps the visibility it was
        // inflated with.
        setup = 0;
        addRefreshViews(dataList);
    }

    /**
     * Appends one level's list view, adapter and refresh layout at the end of their lists so index
     * setup finds them. Deeper levels call refreshSetupViews afterwards to hide the rest.
     */
    private void addRefreshViews(List<EbayCategoryListBean.EbayCategoryBean> data) {
        View itemView = View.inflate(this, R.layout.include_lazada_multi_category_recycler_layout, null);

        RecyclerView recyclerView = itemView.findViewById(R.id.categoryRecycler);
        SmartRefreshLayout refreshLayout = itemView.findViewById(R.id.categoryLayout);

        refreshLayoutList.add(refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MineAdapt mineAdapt = new MineAdapt(data);
        mineAdapt.bindToRecyclerView(recyclerView);
        mineAdapt.setOnItemClickListener(onItemClickListener);

        mineAdaptList.add(mineAdapt);
        baseLayout.addView(itemView);
        baseLayout.requestLayout();
    }

    // adapt
    private class MineAdapt extends BaseQuickAdapter<EbayCategoryListBean.EbayCategoryBean, BaseViewHolder> {

        public MineAdapt(@Nullable List<EbayCategoryListBean.EbayCategoryBean> data) {
            super(R.layout.recycler_item_product_category_select_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EbayCategoryListBean.EbayCategoryBean item) {
            helper.setText(R.id.nameView, item.getCategoryName());

            if (!item.isLeafCategory()) {
                helper.setGone(R.id.enterImageView, true);
            } else {
                helper.setGone(R.id.enterImageView, false);
            }
        }
    }

    /**
     * Shared by all levels. It takes the adapter at setup instead of the argument, which matches
     * because only that level is visible.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MineAdapt nowMineAdapt = mineAdaptList.get(setup);
            if (nowMineAdapt != null && position < nowMineAdapt.getData().size()) {
                if (nowMineAdapt.getItem(position) != null) {
                    List<EbayCategoryListBean.EbayCategoryBean> childList = nowMineAdapt.getItem(position).getChildrenCategoryList();

                    // 判断是否最后一层
                    if (!nowMineAdapt.getItem(position).isLeafCategory()) {
                        // showChildEabyCategoryView accepts only the item's own children list, so
                        // after a successful load this item goes down through the else branch
                        // without a request.
                        if (childList == null || childList.size() == 0) {
                            // 未请求数据的情况
                            lastRequestCategory = nowMineAdapt.getItem(position);

                            // 这里请求服务器
                            mPresenter.getCategoryData(nowMineAdapt.getItem(position).getCategoryId(), nowMineAdapt.getItem(position), country);
                        } else {
                            // 已经百叶请求数据的情况, 直接获取列表
                            lastRequestCategory = null;

                            // 记录分类多选的变量
                            pickSetupCategoryIdList.add(nowMineAdapt.getItem(position).getCategoryId());
                            setup++;
                            addRefreshViews(childList);
                            refreshSetupViews();
                        }
                    } else {
                        // 核对是否可用

                        // 记录分类多选的变量
                        pickSetupCategoryIdList.add(nowMineAdapt.getItem(position).getCategoryId());

                        mPresenter.checkCategoryUsefully(shopId, country, nowMineAdapt.getItem(position).getCategoryId(), nowMineAdapt.getItem(position));
                    }
                }
            }
        }
    };

    @Override
    public void showSelectLazadaCategorySucceedView(EbayCategoryListBean.EbayCategoryBean ebayCategoryBean, List<LazadaInputOptionBean.ResultBean> resultBeanList, List<LazadaBrandDataBean.ResultBean> brandList) {
        MineShopCategoryBean.ResultBean responsePostCategory = new MineShopCategoryBean.ResultBean();
        responsePostCategory.setCategoryId(ebayCategoryBean.getCategoryId());
        responsePostCategory.setProduct_type(ebayCategoryBean.getCategoryName());
        responsePostCategory.setType("lazada");

        // Receivers get a non-null option list; brandList is passed on as received, null included.
        if (resultBeanList == null) {
            resultBeanList = new ArrayList<>();
        }

        responsePostCategory.setLazadaOptionLst(resultBeanList);
        responsePostCategory.setBrandList(brandList);

        EventBus.getDefault().postSticky(responsePostCategory);
        this.finish();
    }

    @Override
    public void showCantUseThisCategoryView() {
        // Creates and fills the dialog once; later rejections reshow the same one.
        if (normalSingleRemindDialog == null) {
            normalSingleRemindDialog = new NormalSingleRemindDialog(this);
            normalSingleRemindDialog.initDialog(getString(R.string.dialog_lazada_you_cant_use_this_category));
        }

        normalSingleRemindDialog.show();
    }

    /**
     * Hides every level and shows the one at setup; setup must be below refreshLayoutList's size,
     * or the get call throws IndexOutOfBoundsException.
     */
    private void refreshSetupViews() {
        // 刷新显示层级
        if (refreshLayoutList != null && setup < refreshLayoutList.size()) {
            for (SmartRefreshLayout smartRefreshLayout : refreshLayoutList) {
                smartRefreshLayout.setVisibility(View.GONE);
            }
        }

        refreshLayoutList.get(setup).setVisibility(View.VISIBLE);
        baseLayout.requestLayout();
    }

    @OnClick(R.id.backView)
    public void onBack() {
        // At the root, back closes the screen. Deeper, it pops the top level's id, adapter and
        // view, then shows the level below.
        if (setup == 0) {
            finish();
        } else {
            setup--;

            // 移除最后一个分类
            if (pickSetupCategoryIdList != null && pickSetupCategoryIdList.size() > 0) {
                pickSetupCategoryIdList.remove(pickSetupCategoryIdList.size() - 1);
            }

            // 移除最后一个分类
            if (mineAdaptList != null && mineAdaptList.size() > 0) {
                mineAdaptList.remove(mineAdaptList.size() - 1);
            }

            // 移除最后一个view
            if (refreshLayoutList != null && refreshLayoutList.size() > 0) {
                // The last child of baseLayout is the top level's view, since addRefreshViews
                // always appends.
                if (baseLayout.getChildCount() > 0) {
                    View removeView = baseLayout.getChildAt(baseLayout.getChildCount() - 1);
                    baseLayout.removeView(removeView);
                }
                refreshLayoutList.remove(refreshLayoutList.size() - 1);
            }

            refreshSetupViews();
        }
    }

    /**
     * The shop id goes under START_ACTIVITY_INTENT, and the country and product id go under this
     * class's own keys, as initEventAndData reads them.
     */
    public static void startActivityInstance(Activity activity, String shopId, String country, String productId) {
        activity.startActivity(new Intent(activity, LazadaMultiSelectCategoryActivity.class).putExtra(START_ACTIVITY_INTENT, shopId).putExtra(LAZADA_MULTI_SELECT_CATEGORY_COUNTRY, country).putExtra(LAZADA_MULTI_SELECT_CATEGORY_PRODUCT_ID, productId));
    }
}
