/*
 * Browses products by category in two panes. The left list holds top-level categories and the
 * right list holds the selected category's subcategories, each subcategory row carrying a
 * three-column grid of its own children. initEventAndData builds both adapters from the
 * presenter's stored categories and then always requests fresh ones. showCategoryView assigns
 * icons, saves the list, resets the selection to the first category and refills both panes.
 * Tapping a left row moves the bean selection flag from the old row to the new one, refills the
 * right pane and slides it in. Tapping a grid item or a row's more-products area opens
 * ProductCategorySelectActivity with that item.
 */
package com.cj.dropshipping.general.activity.product;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.CategoryChildX;
import com.cj.dropshipping.dataCore.bean.realm.CategoryChildrenBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;
import com.cj.dropshipping.general.mvp.contract.product.ProductCategoryContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.ProductCategoryAppPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moudle.cj.common.LanguageCodeConstants;
import moudle.cj.common.base.activity.BaseWithErrorViewActivity;
import moudle.cj.common.utils.ImageLoader;

public class NewProductCategoryActivity extends BaseWithErrorViewActivity<ProductCategoryAppPresenter>
implements ProductCategoryContract.View{

    @BindView(R.id.categoryTypeRecyclerView)
    RecyclerView categoryTypeRecyclerView;
    @BindView(R.id.typeSortRecyclerView)
    RecyclerView typeSortRecyclerView;

    private TypeSortAdapter typeSortAdapter;
    private ProductCategoryTypeAdapter productCategoryTypeAdapter;

    /**
     * Position in the left adapter of the highlighted category. The click listener and
     * showCategoryView keep it matched to the bean whose bSelect flag is set.
     */
    private int selectCategoryPosition = 0;

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initViews();
        // Fetches every time, even when stored categories already filled the panes in initViews.
        mPresenter.getProductCategory();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_new_category;
    }

    @Override
    public void reload() {
        mPresenter.getProductCategory();
    }

    private void initViews(){
        setNormalTitle(getString(R.string.title_all_categories));
        categoryTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The left pane starts from the stored categories until the fetch returns.
        productCategoryTypeAdapter = new ProductCategoryTypeAdapter(mPresenter.getSQLCategory());
        productCategoryTypeAdapter.bindToRecyclerView(categoryTypeRecyclerView);
        productCategoryTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if(NewProductCategoryActivity.this.productCategoryTypeAdapter.getItem(position) == null) return;

                // Tapping the current category does nothing, so there is no redraw and no slide
                // animation.
                if (position == selectCategoryPosition) return;

                // Clears the old flag before setting the new one, and notifies only those two
                // positions so only those rows rebind.
                NewProductCategoryActivity.this.productCategoryTypeAdapter.getItem(selectCategoryPosition).setbSelect(false);
                NewProductCategoryActivity.this.productCategoryTypeAdapter.notifyItemChanged(selectCategoryPosition);
                NewProductCategoryActivity.this.productCategoryTypeAdapter.getItem(position).setbSelect(true);
                NewProductCategoryActivity.this.productCategoryTypeAdapter.notifyItemChanged(position);
                selectCategoryPosition = position;
                initTypeSortRecyclerView(productCategoryTypeAdapter.getItem(position).getChildren());
                // Slides the right pane in from one full width to the right. For example, with a
                // width of 600px it animates from x=600 to 0 over 300ms.
                ObjectAnimator.ofFloat(typeSortRecyclerView,"translationX",typeSortRecyclerView.getWidth(),0).setDuration(300).start();
            }
        });

        typeSortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        productCategoryTypeAdapter.getData();
        // The right pane starts with the first stored category's children. It starts empty when
        // there are no categories, when the first is null, or when bEmptyList reports its children
        // empty.
        if(productCategoryTypeAdapter.getData().size() > 0 && productCategoryTypeAdapter.getData().get(0) != null){
            if(!bEmptyList(productCategoryTypeAdapter.getData().get(0).getChildren())){
                typeSortAdapter = new TypeSortAdapter(productCategoryTypeAdapter.getData().get(0).getChildren());
            }else{
                typeSortAdapter = new TypeSortAdapter(new ArrayList<CategoryChildX>());
            }
        }else{
            typeSortAdapter = new TypeSortAdapter(new ArrayList<CategoryChildX>());
        }
        typeSortAdapter.bindToRecyclerView(typeSortRecyclerView);
        // Fires for the more-products area that TypeSortAdapter registers per row, and opens the
        // select screen for the whole subcategory.
        typeSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCategorySelectActivity.startActivityInsance(NewProductCategoryActivity.this,typeSortAdapter.getItem(position));
            }
        });
    }
    /**
     * Indexed by position like the left list: category i gets entry i of this array and of
     * iconUnSelectArray, so both must keep the same length and order.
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

    /**
     * 显示类目的布局
     *
     * @param categoryResultRealmBeans
     */
    @Override
    public void showCategoryView(List<CategoryResultRealmBean> categoryResultRealmBeans) {

        if (categoryResultRealmBeans == null || categoryResultRealmBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < categoryResultRealmBeans.size(); i++) {
            if (i < iconSelectArray.length) {
                categoryResultRealmBeans.get(i).setLocalImageResourceId(iconSelectArray[i]);
                categoryResultRealmBeans.get(i).setLocalGrayImageResourceId(iconUnSelectArray[i]);
            }
        }
        // The first category is always highlighted after a load, and selectCategoryPosition is
        // reset to 0 to match.
        categoryResultRealmBeans.get(0).setbSelect(true);
        selectCategoryPosition = 0;
        mPresenter.saveProductCategory(categoryResultRealmBeans);
        // replaceData swaps the contents inside the existing adapter, so its bound RecyclerView
        // and click listener stay in place.
        productCategoryTypeAdapter.replaceData(categoryResultRealmBeans);
        initTypeSortRecyclerView(categoryResultRealmBeans.get(0).getChildren());
    }

    /**
     * Refills the right pane in place, keeping the adapter and its child-click listener.
     */
    private void initTypeSortRecyclerView(List<CategoryChildX> categoryChildXES){
        // Null children empty the right-hand list.
        if(categoryChildXES == null) {
            typeSortAdapter.replaceData(new ArrayList<CategoryChildX>());
            return;
        }
        typeSortAdapter.replaceData(categoryChildXES);
    }

    private HashMap<String, SortProductAdapter> stringSortProductAdapterHashMap = new HashMap<>();

    /**
     * Styles each top-level row from the bean's bSelect flag. A selected row shows the stick bar,
     * its coloured icon, orange text and the theme background; other rows show the gray icon, dark
     * text and a white background.
     */
    private class ProductCategoryTypeAdapter extends BaseQuickAdapter<CategoryResultRealmBean,BaseViewHolder>{

        public ProductCategoryTypeAdapter(@Nullable List<CategoryResultRealmBean> data) {
            super(R.layout.recycler_item_category_type_layout,data);
        }
        @Override
        protected void convert(BaseViewHolder helper, CategoryResultRealmBean item) {
            helper.setGone(R.id.stickBarView,item.isbSelect());
            // The label comes from mMLHelper given both the English name and getNameVal.
            helper.setText(R.id.categoryNameView,mMLHelper.getMultiStringLabelFromServiceSafyly(item.getNameEn(),item.getNameVal()));
            if(item.isbSelect()){
                // An id of 0 means showCategoryView assigned no icon, so the image view is left
                // untouched.
                if(item.getLocalImageResourceId() > 0){
                    helper.setImageResource(R.id.categoryImageView,item.getLocalImageResourceId());
                }
                helper.setTextColor(R.id.categoryNameView, ContextCompat.getColor(mContext,R.color.text_label_orange))
                        .setBackgroundColor(R.id.baseLayout,ContextCompat.getColor(mContext,R.color.bg_theme));
            }else{
                if(item.getLocalGrayImageResourceId() > 0){
                    helper.setImageResource(R.id.categoryImageView,item.getLocalGrayImageResourceId());
                }

                helper.setTextColor(R.id.categoryNameView,ContextCompat.getColor(mContext,R.color.text_label_black2))
                        .setBackgroundColor(R.id.baseLayout,ContextCompat.getColor(mContext,R.color.white));
            }
        }
    }
    /**
     * Each row shows a subcategory name above a grid of that subcategory's children.
     */
    private class TypeSortAdapter extends BaseQuickAdapter<CategoryChildX,BaseViewHolder>{
        public TypeSortAdapter( @Nullable List<CategoryChildX> data) {
            super(R.layout.recycler_item_category_type_sort_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryChildX item) {
            helper.setText(R.id.sortNameView,mMLHelper.getMultiStringLabelFromServiceSafyly(item.getNameEn(),item.getNameVal()));
            SortProductAdapter sortProductAdapter = stringSortProductAdapterHashMap.get(helper.getAdapterPosition());
            RecyclerView productRecyclerView = helper.getView(R.id.productRecyclerView);

            // A recycled row view keeps its layout manager, so the three-column grid is set only
            // once per view.
            if(productRecyclerView.getLayoutManager() == null){
                productRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            }
            // When no adapter is found for the row, builds one over this subcategory's children
            // and attaches it to the row's grid.
            if (sortProductAdapter == null){
                sortProductAdapter = new SortProductAdapter(item.getChildren());
                sortProductAdapter.bindToRecyclerView(productRecyclerView);
                // The listener below is an anonymous class and needs an effectively final
                // reference to the adapter.
                SortProductAdapter finalSortProductAdapter = sortProductAdapter;
                sortProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ProductCategorySelectActivity.startActivityInsance(NewProductCategoryActivity.this,finalSortProductAdapter.getItem(position));
                    }
                });
            }

            // Registers the more-products area so its taps reach the OnItemChildClickListener set
            // in initViews.
            helper.addOnClickListener(R.id.categoryTypeMoreProductLayout);
        }
    }

    /**
     * Grid cell for a third-level category: its label plus a rounded image loaded from the item's
     * img value through ImageLoader.
     */
    private class SortProductAdapter extends BaseQuickAdapter<CategoryChildrenBean,BaseViewHolder>{

        public SortProductAdapter(@Nullable List<CategoryChildrenBean> data) {
            super(R.layout.recycler_item_category_type_sort_product_layout,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryChildrenBean item) {
            helper.setText(R.id.productNameView,mMLHelper.getMultiStringLabelFromServiceSafyly(item.getNameEn(),item.getNameVal()));
            ImageLoader.loadOssRoundImage(mContext,item.getImg(),helper.getView(R.id.productImageView));
        }
    }

    @Override
    protected void setMultiLanguage() {
        super.setMultiLanguage();
        // Ties the title view to its string resource and language constant, so mMLHelper can swap
        // in localized text.
        mMLHelper.setStaticMultiLanguageText(mMLHelper.getMLP(R.id.titleView,R.string.title_all_categories,LanguageCodeConstants.title_all_categories));
    }

    public static void startActivityInstance(Activity activity){
        // A plain start with no extras and no result expected.
        activity.startActivity(new Intent(activity,NewProductCategoryActivity.class));
    }
}
