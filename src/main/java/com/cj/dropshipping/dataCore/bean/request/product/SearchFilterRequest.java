/*
 * Holds the state of a product search filter: the search text, two integer filter codes, a price
 * range, a selected category and a selected store. Numeric fields start at -1 to mean unset.
 * Selection is handled differently for the two beans. The store setter flags the caller's own
 * object as selected. The category setter stores a flagged copy instead.
 */
package com.cj.dropshipping.dataCore.bean.request.product;

import com.cj.dropshipping.dataCore.bean.pojo.product.search.ProductSearchPojo;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;

public class SearchFilterRequest {

    public static final int PRODUCT_PROPERTY_NONE = -1;
    /**
     * 物流等于3时：免运费
     */
    public static final int PRODUCT_PROPERTY_FREE_SHIPPING = 3;
    /**
     * 供应商等于4时
     */
    public static final int PRODUCT_PROPERTY_SUPPLIER = 4;
    public static final int PRODUCT_PROPERTY_VIDEO = 10;
    private String searchContent;
    /**
     * -1 marks an unset code, the same value as PRODUCT_PROPERTY_NONE.
     */
    private int    filterType    = -1;
    private int    filterSpecial = -1;
    /**
     * Both price bounds default to -1, which marks them as unset.
     */
    private double minPrice      = -1;
    private double maxPrice      = -1;
    private CategoryResultRealmBean selectCategory;
    private ProductSearchPojo.DataBean.ContentBean.StoreListBean storeListBean;


    public ProductSearchPojo.DataBean.ContentBean.StoreListBean getStoreListBean() {
        return storeListBean;
    }

    public void setStoreListBean(ProductSearchPojo.DataBean.ContentBean.StoreListBean storeListBean) {
        this.storeListBean = storeListBean;
        // A null store is stored as is and nothing is flagged. A non-null store has its
        // local-selected flag set on the caller's object, so any other holder of that object sees
        // the change.
        if (this.storeListBean != null) {
            this.storeListBean.setbLocalSelected(true);
        }
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getFilterSpecial() {
        return filterSpecial;
    }

    public void setFilterSpecial(int filterSpecial) {
        this.filterSpecial = filterSpecial;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public CategoryResultRealmBean getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(CategoryResultRealmBean selectCategory) {
        // Builds a new bean holding only the name, English name and id, with its select flag set.
        // The caller's bean is left unflagged, and its other fields are not carried over. Null
        // clears the selection.
        if (selectCategory != null) {
            this.selectCategory = new CategoryResultRealmBean();
            this.selectCategory.setNameEn(selectCategory.getNameEn());
            this.selectCategory.setName(selectCategory.getName());
            this.selectCategory.setId(selectCategory.getId());
            this.selectCategory.setbSelect(true);
        } else {
            this.selectCategory = null;
        }
    }
}
