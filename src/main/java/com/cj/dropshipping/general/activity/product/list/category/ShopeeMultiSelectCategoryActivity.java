/*
 * Lets the user drill down a Shopee category tree for one shop, one page per level, and hands the
 * chosen leaf category back through EventBus. The presenter loads the tree with getCategoryData
 * and passes the top level to showShopeeCategoryDataView. Each level becomes a page built by
 * addRefreshViews: its adapter and SmartRefreshLayout go onto two parallel lists, its view goes
 * into baseLayout, and setup holds the index of the visible page. Tapping a parent pushes a page
 * and back pops one. Tapping a leaf asks the presenter to check it, which ends in either
 * showCantUseThisCategoryView or showSelectLazadaCategorySucceedView.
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
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeMultiCategoryBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;
import com.cj.dropshipping.general.mvp.contract.product.list.ShopeeMultiSelectCategoryContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.list.ShopeeMultiSelectCategoryAppPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.ui.dialog.NormalSingleRemindDialog;

import org.greenrobot.eventbus.EventBus;

public class ShopeeMultiSelectCategoryActivity extends BaseWithErrorViewActivity<ShopeeMultiSelectCategoryAppPresenter> implements ShopeeMultiSelectCategoryContract.View {

    /**
     * Passes the shop id as the START_ACTIVITY_INTENT extra; initEventAndData closes the screen if
     * that extra is missing or empty.
     */
    public static void startActivityInstance(Activity activity, String shopId) {
        activity.startActivity(new Intent(activity, ShopeeMultiSelectCategoryActivity.class).putExtra(START_ACTIVITY_INTENT, shopId));
    }

    @BindView(R.id.titleView)
    TextView titleView;

    @BindView(R.id.baseLayout)
    LinearLayout baseLayout;

    private String shopId;

    /**
     * Index of the page currently shown, which is also the depth in the tree: 0 is the top level.
     * It must stay below the sizes of mineAdaptList and refreshLayoutList.
     */
    private int setup = 0;

    /**
     * Both lists hold one entry per page, in the order the pages were opened, so index setup in
     * each refers to the same level.
     */
    private List<SmartRefreshLayout> refreshLayoutList = new ArrayList<>();

    private List<MineAdapt> mineAdaptList = new ArrayList<>();

    /**
     * Every page's adapter shares this listener, and it always reads from the page at index setup,
     * since only that page is visible.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            MineAdapt mineAdapt = mineAdaptList.get(setup);

            // The position check guards against a tap index outside the current adapter's data.
            if (mineAdapt != null && position < mineAdapt.getData().size()) {

                List<ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean> children = mineAdapt.getItem(position).getChildren();

                // A category with children opens a page one level deeper: from setup 0, a tap adds
                // page 1, sets setup to 1 and shows only that page. A leaf is instead sent to the
                // presenter for validation with its id and bean.
                if (children != null && children.size() > 0) {
                    setup = setup + 1;

                    addRefreshViews(children);

                    refreshSetupViews();

                } else {
                    mPresenter.checkCategoryUsefully(shopId, mineAdapt.getItem(position).getCategory_id(),
                            mineAdapt.getItem(position));
                }

            }

        }

    };

    /**
     * Created on the first invalid pick and reused for later ones.
     */
    private NormalSingleRemindDialog normalSingleRemindDialog;

    @Override
    protected void initEventAndData() {
        setNoneTextLabel(titleView, getString(R.string.label_category));

        shopId = getIntent().getStringExtra(START_ACTIVITY_INTENT);

        // Without a shop id nothing can be loaded, so the screen closes before the base setup and
        // the first request run.
        if (TextUtils.isEmpty(shopId)) {
            finish();
            return;
        }

        super.initEventAndData();

        reload();
    }

    @Override
    public void reload() {
        // Leaves any error view before asking the presenter for the whole tree again.
        showNormal();

        mPresenter.getCategoryData(shopId);

    }

    @Override
    public void showCantUseThisCategoryView() {

        if (normalSingleRemindDialog == null) {
            normalSingleRemindDialog = new NormalSingleRemindDialog(this);

            normalSingleRemindDialog.initDialog(getString(R.string.dialog_invalid_category_id));
        }

        normalSingleRemindDialog.show();

    }

    /**
     * Builds a page from the shared recycler layout, adds its refresh layout and adapter at the
     * ends of their lists, and appends its view to baseLayout. It changes neither visibility nor
     * setup, so callers decide which page to show.
     */
    private void addRefreshViews(List<ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean> list) {
        View view = View.inflate(this, R.layout.include_lazada_multi_category_recycler_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.categoryRecycler);
        SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.categoryLayout);


        refreshLayoutList.add(smartRefreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MineAdapt mineAdapt = new MineAdapt(list);
        mineAdapt.bindToRecyclerView(recyclerView);
        mineAdapt.setOnItemClickListener(onItemClickListener);

        mineAdaptList.add(mineAdapt);

        baseLayout.addView(view);

        baseLayout.requestLayout();
    }

    @Override
    public void showSelectLazadaCategorySucceedView(ShopeeInputOptionBean.ShopeeOptionResultBean shopeeOptionResultBean,
                                                    ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean dataBean,
                                                    List<ShopeeMultiCategoryBean.DataBean.ShopeeCategoryLogistic> shopeeCategoryLogisticList) {

        // Packs the leaf category into a shop-category result of type shopee and posts it as a
        // sticky event, so a subscriber that registers after this screen closes still receives it.
        MineShopCategoryBean.ResultBean resultBean = new MineShopCategoryBean.ResultBean();
        resultBean.setCategoryId(dataBean.getCategory_id());
        resultBean.setProduct_type(dataBean.getCategory_name());
        resultBean.setType("shopee");
        resultBean.setShopeeOption(shopeeOptionResultBean);

        // Logistics are attached only when an option bean came back, since they are stored on that
        // option.
        if (shopeeOptionResultBean != null) {
            resultBean.getShopeeOption().setShopeeCategoryLogisticList(shopeeCategoryLogisticList);
        }

        EventBus.getDefault().postSticky(resultBean);

        finish();

    }

    /**
     * Hides every page and then shows the one at index setup. The hide loop runs only when setup
     * is inside the list, and the get below expects that index to exist.
     */
    private void refreshSetupViews() {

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

        // At the top level, back leaves the screen. Deeper down it drops the newest adapter,
        // refresh layout and last child of baseLayout, then shows the level above: from setup 2 it
        // removes page 2 and shows page 1.
        if (setup == 0) {
            finish();

        } else {
            setup = setup - 1;

            if (mineAdaptList != null && mineAdaptList.size() > 0) {
                mineAdaptList.remove(mineAdaptList.size() - 1);
            }


            if (refreshLayoutList != null && refreshLayoutList.size() > 0) {

                if (baseLayout.getChildCount() > 0) {
                    View view = baseLayout.getChildAt(baseLayout.getChildCount() - 1);
                    baseLayout.removeView(view);
                }

                refreshLayoutList.remove(refreshLayoutList.size() - 1);
            }

            refreshSetupViews();
        }

    }

    @Override
    public void showShopeeCategoryDataView(List<ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean> list) {

        // Resets the depth to the first page before adding the top-level list as a page.
        setup = 0;

        addRefreshViews(list);

    }

    /**
     * Lists one level of categories. A row shows the enter arrow only when its category has
     * children, which matches the taps that open a deeper page.
     */
    private class MineAdapt extends BaseQuickAdapter<ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean, BaseViewHolder> {

        public MineAdapt(@Nullable List<ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean> data) {
            super(R.layout.recycler_item_product_category_select_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopeeMultiCategoryBean.DataBean.ShopeeCategpryResultBean item) {

            helper.setText(R.id.nameView, item.getCategory_name());

            // setGone with true makes the arrow visible and with false hides it, so a null or
            // empty child list gets no arrow.
            if (item.getChildren() != null && item.getChildren().size() > 0) {
                helper.setGone(R.id.enterImageView, true);

            } else {
                helper.setGone(R.id.enterImageView, false);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the titleView, baseLayout and backView ids that the binding
        // looks up.
        return R.layout.activity_lazada_multi_select_category;
    }
}
