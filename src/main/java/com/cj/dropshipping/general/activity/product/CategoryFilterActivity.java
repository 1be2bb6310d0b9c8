/*
 * Shows a right-docked panel that lists product categories with optional low and high price
 * fields, and hands the chosen category id and both prices back to the caller through setResult.
 * The caller opens it with startActivityInstance, passing the current choice. initEventAndData
 * reads those extras into the selected field and the two price boxes, and CategoryAdapt highlights
 * the row whose id equals selected. The list starts from the presenter's stored categories. When
 * that list is empty or too long, a fresh fetch is requested, and showCategoryView assigns icons,
 * saves the result and swaps it into the adapter. Reset returns empty strings and confirm returns
 * whatever is typed.
 */
package com.cj.dropshipping.general.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;
import com.cj.dropshipping.general.mvp.contract.product.ProductCategoryContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ProductCategoryAppPresenter;

import java.util.List;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.DpPxUtils;

/**
 * 类目的过滤，不要了
 *
 */
@Deprecated
public class CategoryFilterActivity extends BaseWithErrorViewActivity<ProductCategoryAppPresenter> implements ProductCategoryContract.View {

    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;
    @BindView(R.id.et_money_low)
    EditText et_money_low;
    @BindView(R.id.et_money_high)
    EditText et_money_high;
    @BindView(R.id.priceLayout)
    View priceLayout;

    /**
     * Created in initViews; initEventAndData reads its item count right after, so it must exist
     * before that check.
     */
    private CategoryAdapt adapt;
    /**
     * Id of the highlighted category. It is null when the caller passed no id, and "" after reset.
     * CategoryAdapt reads it on every bind, so a change needs a redraw before it shows.
     */
    private String selected;

    /**
     * These four keys are used both on the launch Intent and on the result Intent, so the caller
     * reads results under the same names it launched with.
     */
    public static final String START_ACTIVITY_INTENT_CATEGORY_FILTER_SELECT_CATEGORY = "START_ACTIVITY_INTENT_CATEGORY_FILTER_SELECT_CATEGORY";
    public static final String START_ACTIVITY_INTENT_CATEGORY_FILTER_LOW_MONEY = "START_ACTIVITY_INTENT_CATEGORY_FILTER_LOW_MONEY";
    public static final String START_ACTIVITY_INTENT_CATEGORY_FILTER_HIGH_MONEY = "START_ACTIVITY_INTENT_CATEGORY_FILTER_HIGH_MONEY";
    public static final String START_ACTIVITY_INTENT_CATEGORY_FILTER_HIDE_PRICE = "START_ACTIVITY_INTENT_CATEGORY_FILTER_HIDE_PRICE";

    /**
     * Indexed by list position, so category i gets icon i. This array and iconUnSelectArray must
     * keep the same length and order, because showCategoryView and CategoryAdapt index both with
     * one position.
     */
    private final int[] iconSelectArray =
            {
                    R.mipmap.ic_category_computer
                    , R.mipmap.ic_category_bag
                    , R.mipmap.ic_category_jewelry
                    , R.mipmap.ic_category_beauty
                    , R.mipmap.ic_category_women_close
                    , R.mipmap.ic_category_sport
                    , R.mipmap.ic_category_home_furniture
                    , R.mipmap.ic_category_home_improvement
                    , R.mipmap.ic_category_moto
                    , R.mipmap.ic_category_toys
                    , R.mipmap.ic_category_men_close
                    , R.mipmap.ic_category_consumer
                    , R.mipmap.ic_category_phone
            };

    private final int[] iconUnSelectArray = {

            R.mipmap.ic_category_computer_gray
            , R.mipmap.ic_category_bag_gray
            , R.mipmap.ic_category_jewelry_gray
            , R.mipmap.ic_category_beauty_gray
            , R.mipmap.ic_category_women_close_gray
            , R.mipmap.ic_category_sport_gray
            , R.mipmap.ic_category_home_furniture_gray
            , R.mipmap.ic_category_home_improvement_gray
            , R.mipmap.ic_category_moto_gray
            , R.mipmap.ic_category_toys_gray
            , R.mipmap.ic_category_men_close_gray
            , R.mipmap.ic_category_consumer_gray
            , R.mipmap.ic_category_phone_gray
    };

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return true;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        //窗口靠右显示，宽 280dp，高为屏幕高度
        Window win = this.getWindow();
        win.setGravity(Gravity.RIGHT);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = DpPxUtils.dip2px(this, 280);
        lp.height = this.getResources().getDisplayMetrics().heightPixels;
        win.setAttributes(lp);


        // getStringExtra yields null for a missing key, so selected can start as null and no row
        // is highlighted.
        selected = getIntent().getStringExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_SELECT_CATEGORY);
        String low = getIntent().getStringExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_LOW_MONEY);
        String high = getIntent().getStringExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_HIGH_MONEY);
        // Defaults to false, so the price fields stay visible unless the caller asks to hide them.
        boolean hide = getIntent().getBooleanExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_HIDE_PRICE,false);
        if(hide){
            priceLayout.setVisibility(View.GONE);
        }
        setNoneTextLabel(et_money_high,high);
        setNoneTextLabel(et_money_low,low);
        // Must run before the item-count check below, because that check reads adapt, which is
        // created here.
        initViews();

        //初始化数据
        if (adapt.getItemCount() == 0 || adapt.getItemCount() > (iconSelectArray.length + 2)) {
            mPresenter.getProductCategory();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_filter;
    }

    @Override
    public void reload() {
        // Requests categories from the presenter again, the same call initEventAndData may make on
        // first load.
        mPresenter.getProductCategory();
    }

    /**
     * 初始化界面
     */
    private void initViews() {

        // Starts from the presenter's stored categories, so a list can appear before any fetch.
        adapt = new CategoryAdapt(mPresenter.getSQLCategory());
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryRecyclerView.setAdapter(adapt);
        adapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped id and redraws every row, because both the old and the new
                // highlighted row depend on selected.
                selected = adapt.getItem(position).getId();
                adapt.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_reset)
    public void onResetClick() {
        // Reset returns "" for the category and both prices, not the launch values, and still
        // reports RESULT_OK.
        this.selected = "";
        Intent intent = new Intent();
        intent.putExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_SELECT_CATEGORY, selected);
        intent.putExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_LOW_MONEY, "");
        intent.putExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_HIGH_MONEY, "");
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        Intent intent = new Intent();
        intent.putExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_SELECT_CATEGORY, selected);
        // Prices go back as raw typed text with no parsing, so the caller may get "" or something
        // like "12.5".
        intent.putExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_LOW_MONEY, et_money_low.getText().toString());
        intent.putExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_HIGH_MONEY, et_money_high.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 显示类目的布局
     *
     * @param categoryResultRealmBeans
     */
    @Override
    public void showCategoryView(List<CategoryResultRealmBean> categoryResultRealmBeans) {

        // A null or empty result leaves the current list and stored data as they are.
        if (categoryResultRealmBeans == null || categoryResultRealmBeans.size() == 0) {
            return;
        }

        // Icons are assigned only to the first 13 categories by position; any later entries keep
        // whatever image ids they already had.
        for (int i = 0; i < categoryResultRealmBeans.size(); i++) {
            if (i < iconSelectArray.length) {
                categoryResultRealmBeans.get(i).setLocalImageResourceId(iconSelectArray[i]);
                categoryResultRealmBeans.get(i).setLocalGrayImageResourceId(iconUnSelectArray[i]);
            }
        }
        // Sets the bean flag on the first category. CategoryAdapt highlights from selected rather
        // than from this flag.
        categoryResultRealmBeans.get(0).setbSelect(true);

        // The list is saved through the presenter before setNewData replaces the adapter's
        // contents with it.
        mPresenter.saveProductCategory(categoryResultRealmBeans);
        adapt.setNewData(categoryResultRealmBeans);
    }

    /**
     * Launches for a result. The request code comes back with the result Intent, and hidePrice
     * true removes the price layout.
     */
    public static void startActivityInstance(Activity activity, int request, String selectCategoryId, String low, String high,boolean hidePrice) {
        activity.startActivityForResult(new Intent(activity, CategoryFilterActivity.class)
                .putExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_SELECT_CATEGORY, selectCategoryId)
                .putExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_LOW_MONEY,low)
                .putExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_HIGH_MONEY,high)
                .putExtra(START_ACTIVITY_INTENT_CATEGORY_FILTER_HIDE_PRICE,hidePrice)
                , request);
    }




    /**
     * Draws each category's English name with an icon chosen by adapter position. The highlight
     * follows the activity's selected field, not the bean's own selection flag.
     */
    class CategoryAdapt extends BaseQuickAdapter<CategoryResultRealmBean, BaseViewHolder> {

        public CategoryAdapt(@Nullable List<CategoryResultRealmBean> data) {
            super(R.layout.recycler_item_product_category, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryResultRealmBean item) {
            helper.setText(R.id.categoryNameView, item.getNameEn());
            // Rows past the 13th have no matching icon and get their image cleared here. A row is
            // highlighted only when a non-empty selected id equals its id.
            if(helper.getAdapterPosition() < iconUnSelectArray.length){
                if(TextUtils.isEmpty(selected) || !TextUtils.equals(selected,item.getId())){
                    helper.setImageResource(R.id.categoryImageView,iconUnSelectArray[helper.getAdapterPosition()]);
                }else{
                    helper.setImageResource(R.id.categoryImageView,iconSelectArray[helper.getAdapterPosition()]);
                }
            }else{
                helper.setImageResource(R.id.categoryImageView, 0);
            }
        }
    }

}
