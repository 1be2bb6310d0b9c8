/*
 * Renders each second-level category as a row with its name, an expand arrow and a nested
 * two-column grid of its third-level children. A pick at either level is reported through one
 * listener. Each bind converts the row's children into CategoryResultRealmBean items and feeds
 * them to a ProductSearchFilterRelatedCategoryAdapter, cut to the first four unless the row's
 * expand flag is set. Toggling the arrow flips that flag on the item itself and rebinds only that
 * row, so the expand state lives in the data list rather than in the views.
 */
package com.cj.dropshipping.dataCore.adapter.product.search;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.realm.CategoryChildX;
import com.cj.dropshipping.dataCore.bean.realm.CategoryChildrenBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchChildCategoryAdapter extends BaseQuickAdapter<CategoryChildX, BaseViewHolder> {

    /**
     * Read when a click happens, not when a row is bound, so a listener set after binding still
     * receives clicks from rows already on screen.
     */
    private OnCategorySelectListener onCategorySelectListener;

    public ProductSearchChildCategoryAdapter(List<CategoryChildX> data) {
        super(R.layout.recycler_item_product_search_filter_child_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryChildX item) {
        helper.setText(R.id.secondCategoryNameView, item.getNameEn());
        helper.getView(R.id.secondCategoryNameView).setOnClickListener(view -> {
            if (null != onCategorySelectListener) {
                onCategorySelectListener.onSelectCategory(translateCategoryFrom(item));
            }
        });
        helper.getView(R.id.expandView).setRotation(item.isbProductSearchExpend() ? 180f : 0f);
        helper.getView(R.id.expandView).setOnClickListener(view -> {
            // The flag is stored on the item so it survives view recycling; notifyItemChanged then
            // rebinds this row, which redraws the arrow rotation and re-slices the grid.
            item.setbProductSearchExpend(!item.isbProductSearchExpend());
            notifyItemChanged(helper.getAdapterPosition());
        });
        RecyclerView thirdCategoryRecyclerView = (RecyclerView) helper.getView(R.id.thirdCategoryRecyclerView);
        // Views are recycled, so the layout manager and nested adapter are created only the first
        // time a view holder is bound and reused on every later bind.
        if (thirdCategoryRecyclerView.getLayoutManager() == null) {
            thirdCategoryRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        if (thirdCategoryRecyclerView.getAdapter() == null) {
            ProductSearchFilterRelatedCategoryAdapter adapter = new ProductSearchFilterRelatedCategoryAdapter(new ArrayList<>());
            adapter.bindToRecyclerView(thirdCategoryRecyclerView);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (null == adapter) {
                    return;
                }
                // Ignores any position outside the nested adapter's current data before reading an
                // item.
                if (position < 0 || position >= adapter.getData().size()) return;
                if (null != onCategorySelectListener) {
                    onCategorySelectListener.onSelectCategory(adapter.getItem(position));
                }
            });
        }
        //预添加数据，决定是否显示展开按钮
        if (null != item.getChildren() && item.getChildren().size() > 4) {
            // Example: a row with 6 children shows the arrow; one with exactly 4 hides it, since
            // all of them already fit in the collapsed grid.
            helper.setVisible(R.id.expandView, true);
        } else {
            helper.setVisible(R.id.expandView, false);
        }
        ProductSearchFilterRelatedCategoryAdapter adapter = (ProductSearchFilterRelatedCategoryAdapter)
                thirdCategoryRecyclerView.getAdapter();

        List<CategoryResultRealmBean> realmBeanList = new ArrayList<>();
        if (null != item.getChildren()) {
            for (CategoryChildrenBean bean : item.getChildren()) {
                realmBeanList.add(translateCategoryFrom(bean));
            }
        }
        // With 6 children collapsed, subList(0, 4) shows the first four, two rows of the
        // two-column grid, and expanded shows all six. With 4 or fewer the full list is used
        // whatever the flag says.
        adapter.setNewData(
                realmBeanList.size() > 4 && !item.isbProductSearchExpend() ?
                        realmBeanList.subList(0, 4)
                        : realmBeanList
        );
    }

    public void setOnCategorySelectListener(OnCategorySelectListener onCategorySelectListener) {
        this.onCategorySelectListener = onCategorySelectListener;
    }


    /**
     * Copies only id, English name and name into a new bean, so a second-level pick reaches the
     * listener in the same type as a third-level pick.
     */
    private CategoryResultRealmBean translateCategoryFrom(CategoryChildX bean) {
        CategoryResultRealmBean categoryResultRealmBean = new CategoryResultRealmBean();
        categoryResultRealmBean.setId(bean.getId());
        categoryResultRealmBean.setNameEn(bean.getNameEn());
        categoryResultRealmBean.setName(bean.getName());
        return categoryResultRealmBean;
    }

    /**
     * Same three-field copy for a third-level child, run once per child on every bind of the row.
     */
    private CategoryResultRealmBean translateCategoryFrom(CategoryChildrenBean bean) {
        CategoryResultRealmBean categoryResultRealmBean = new CategoryResultRealmBean();
        categoryResultRealmBean.setId(bean.getId());
        categoryResultRealmBean.setNameEn(bean.getNameEn());
        categoryResultRealmBean.setName(bean.getName());
        return categoryResultRealmBean;
    }

    public interface OnCategorySelectListener {
        void onSelectCategory(CategoryResultRealmBean bean);
    }

}
