/*
 * Mutable holder for the state behind a product-list request: a method string, product and push
 * ids, a taxable flag, the chosen store, category and collection, and a list of product variant
 * beans. It is neither Parcelable nor Serializable, and every getter and setter passes object
 * references straight through with no copying or checks. The taxable int reads 0 until set, and
 * every reference field is null until set.
 */
package com.cj.dropshipping.dataCore.bean.request.list;

import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ProductListMineStoreBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopifyCollectionPojo;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopCategoryBean;

import java.util.List;

public class ShopifyProductListRequest {

    private String method;

    private String pid;
    private int taxable;

    /**
     * Returns the collection object exactly as it was stored, so changes the caller makes to it
     * are visible through this request.
     */
    public ShopifyCollectionPojo.ResultBean getSelectShopifyCollection() {
        return selectShopifyCollection;
    }

    public void setSelectShopifyCollection(ShopifyCollectionPojo.ResultBean selectShopifyCollection) {
        this.selectShopifyCollection = selectShopifyCollection;
    }

    private ShopifyCollectionPojo.ResultBean selectShopifyCollection;

    public int getTaxable() {
        return taxable;
    }

    public void setTaxable(int taxable) {
        this.taxable = taxable;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public ProductListMineStoreBean.ResultBean.ShoplistBean getSelectStore() {
        return selectStore;
    }

    public void setSelectStore(ProductListMineStoreBean.ResultBean.ShoplistBean selectStore) {
        this.selectStore = selectStore;
    }

    public MineShopCategoryBean.ResultBean getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(MineShopCategoryBean.ResultBean selectCategory) {
        this.selectCategory = selectCategory;
    }

    public List<ProductDetailBean.ResultBean.StanProductsBean> getStanProductsBeanList() {
        return stanProductsBeanList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list by the caller
     * show up in this request, and the reverse is also true.
     */
    public void setStanProductsBeanList(List<ProductDetailBean.ResultBean.StanProductsBean> stanProductsBeanList) {
        this.stanProductsBeanList = stanProductsBeanList;
    }

    private ProductListMineStoreBean.ResultBean.ShoplistBean selectStore;

    private MineShopCategoryBean.ResultBean selectCategory;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    /**
     * Null until setPushId is called; the bean has no default value for it.
     */
    private String pushId;

    private List<ProductDetailBean.ResultBean.StanProductsBean> stanProductsBeanList;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
