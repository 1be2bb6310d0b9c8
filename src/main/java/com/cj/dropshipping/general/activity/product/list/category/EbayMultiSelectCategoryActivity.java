/*
 * Lets the user drill down an eBay category tree one level at a time. Once a leaf passes the
 * presenter's availability check, it passes the chosen category to other screens as a sticky
 * EventBus event and closes. Each level is an inflated list stacked in baseLayout. Its adapter and
 * refresh layout are kept in parallel lists indexed by setup, the current depth, while
 * pickSetupCategoryIdList holds the id picked at each depth. A tap goes down using cached children
 * or a presenter request answered by showChildEabyCategoryView; back pops one level or closes at
 * the root.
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
import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbaySpecialOptionListBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;
import com.cj.dropshipping.general.mvp.contract.product.list.EbayMultiSelectCategoryContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.list.EbayMultiSelectCategoryAppPresenter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.dataCore.pojo.ProductReceiverCountryListBean;

import org.greenrobot.eventbus.EventBus;

public class EbayMultiSelectCategoryActivity extends BaseWithErrorViewActivity<EbayMultiSelectCategoryAppPresenter> implements EbayMultiSelectCategoryContract.View {

    public static final String EBAY_EXTRA_CODE_TYPE = "EBAY_EXTRA_CODE_TYPE";
    public static final String EBAY_EXTRA_INPUT_CODE_ISBN = "ISBN";
    public static final String EBAY_EXTRA_INPUT_CODE_EAN = "EAN";
    public static final String EBAY_EXTRA_INPUT_CODE_UPC = "UPC";

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.baseLayout)
    LinearLayout baseLayout;

    /**
     * Index of the visible level in refreshLayoutList and mineAdaptList. It rises by one per level
     * pushed and falls by one per back press, so both lists hold setup + 1 entries once the root
     * list is shown.
     */
    private int setup = 0;
    /**
     * One refresh layout per level, in the same order as mineAdaptList and the children of
     * baseLayout; onBack removes the last of each together so the three stay aligned.
     */
    private List<SmartRefreshLayout> refreshLayoutList = new ArrayList<>();// 家庭用品->
    // 一般和装饰用品->
    // 花瓶
    private List<MineAdapt> mineAdaptList = new ArrayList<>();
    /**
     * Shop id from the intent, sent only with the leaf availability check.
     */
    private String shopId;
    /**
     * Station decoded in initEventAndData and passed to every category request and availability
     * check.
     */
    private ProductReceiverCountryListBean.DataBean selectEbayStation;

    // 保存选择的分类
    private List<String> pickSetupCategoryIdList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lazada_multi_select_category;
    }

    @Override
    protected void initEventAndData() {
        // Both extras are required; without either the activity closes before loading anything.
        shopId = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        String data = getIntent().getStringExtra(START_ACTIVITY_INTENT_BUNDLE);

        if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(data)) {
            this.finish();
            return;
        }

        // Parses with Gson the JSON that startActivityInstance wrote into the station bean.
        selectEbayStation = new Gson().fromJson(data, ProductReceiverCountryListBean.DataBean.class);

        // 如果为空, bug. 直接返回回去
        if (selectEbayStation == null) {
            this.finish();
            return;
        }
        setNoneTextLabel(titleView, getString(R.string.label_category));
        super.initEventAndData();
        reload();
    }

    @Override
    public void reload() {
        showNormal();
        // Initial request, made with parent id "0" and no parent item, unlike the per-tap requests
        // which pass the tapped category.
        mPresenter.getCategoryData("0", null, selectEbayStation);
    }

    /**
     * The category whose children were last requested from the server. showChildEabyCategoryView
     * records its id when the children arrive, because that callback receives only the child list.
     */
    private EbayCategoryListBean.EbayCategoryBean lastRequestCategory;

    @Override
    public void showChildEabyCategoryView(List<EbayCategoryListBean.EbayCategoryBean> dataList) {
        // Push a new level: bump setup, record the parent id, then add the level's view and show
        // it. The cached-children branch of the click listener uses the same order.
        // Only the reply to the last request pushes a level, once; replies to earlier taps are
        // ignored.
        if (lastRequestCategory == null || lastRequestCategory.getChildrenCategoryList() != dataList) {
            return;
        }
        setup++;
        // Example: tapping A (id 10) at the root and then B (id 20), both with uncached children,
        // leaves setup at 2, ids [10, 20] and three level views, with the last one visible.
        pickSetupCategoryIdList.add(lastRequestCategory.getCategoryId());
        lastRequestCategory = null;

        addRefreshViews(dataList);
        refreshSetupViews();
    }

    @Override
    public void showCategoryData(List<EbayCategoryListBean.EbayCategoryBean> dataList) {
        // Level 0; unlike deeper levels, refreshSetupViews is not called, so the new view keeps
        // the visibility it was inflated with.
        setup = 0;
        addRefreshViews(dataList);
    }

    @Override
    public void showSelectCategorySucceedView(List<EbaySpecialOptionListBean.EbayOptionBean> dataList, EbayCategoryListBean.EbayCategoryBean ebayCategory) {
        // The leaf id joins the parent ids, so the list reads from root to leaf, e.g. [10, 20,
        // 35].
        pickSetupCategoryIdList.add(ebayCategory.getCategoryId());
        String beforeCategory = "";
        for (String s : pickSetupCategoryIdList) {
            beforeCategory += s + ",";
        }


        MineShopCategoryBean.ResultBean mineShopCategoryBean = new MineShopCategoryBean.ResultBean();
        mineShopCategoryBean.setCategoryId(ebayCategory.getCategoryId());
        mineShopCategoryBean.setProduct_type(ebayCategory.getCategoryName());
        mineShopCategoryBean.setType("ebay");
        // Hands the path list itself to the bean; the activity finishes right after, so the list
        // is not changed here again.
        mineShopCategoryBean.setEbayCategorySelectSequence(pickSetupCategoryIdList);

        mineShopCategoryBean.setEbayOptionList(dataList);
        // Receivers always get a non-null option list.
        if (dataList == null) {
            mineShopCategoryBean.setEbayOptionList(new ArrayList<>());
        }

        // Sticky, so a subscriber that registers after this activity closes still gets the latest
        // selection.
        EventBus.getDefault().postSticky(mineShopCategoryBean);
        this.finish();
    }

    /**
     * Appends one level: inflates a list view, binds a new adapter with the shared click listener,
     * and adds the refresh layout, adapter and view to the end of their lists so index setup finds
     * them. Callers other than showCategoryData then call refreshSetupViews to hide the other
     * levels.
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
     * Shared by every level's adapter. It reads mineAdaptList.get(setup) instead of the adapter
     * argument, which matches because only the level at setup is visible to tap.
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
                        // showChildEabyCategoryView only accepts a list that is the item's own
                        // children list, so once a level is pushed the item has its children
                        // cached and the next tap takes the else branch without a request.
                        if (childList == null || childList.size() == 0) {
                            // 未请求数据的情况
                            lastRequestCategory = nowMineAdapt.getItem(position);
                            // 这里请求服务器
                            mPresenter.getCategoryData(nowMineAdapt.getItem(position).getCategoryId(), nowMineAdapt.getItem(position), selectEbayStation);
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

                        // The leaf id is appended only once the availability check succeeds.
                        mPresenter.checkCategoryUsefully(nowMineAdapt.getItem(position).getCategoryId(), nowMineAdapt.getItem(position), shopId, selectEbayStation);
                    }
                }
            }
        }
    };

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
        // At the root the back button closes the screen. Deeper, it pops the top level from all
        // three lists and from the layout, then shows the level below.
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
                // The last child of baseLayout is the top level's view, because addRefreshViews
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
     * The station travels as Gson JSON under START_ACTIVITY_INTENT_BUNDLE and the shop id under
     * START_ACTIVITY_INTENT, matching what initEventAndData reads.
     */
    public static void startActivityInstance(Activity activity, String shopId, ProductReceiverCountryListBean.DataBean selectEbayStation) {
        activity.startActivity(new Intent(activity, EbayMultiSelectCategoryActivity.class).putExtra(START_ACTIVITY_INTENT, shopId).putExtra(START_ACTIVITY_INTENT_BUNDLE, new Gson().toJson(selectEbayStation)));
    }
}
