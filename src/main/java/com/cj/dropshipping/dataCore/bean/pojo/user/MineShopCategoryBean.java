/*
 * Wraps a response whose raw result text is a JSON array of shop categories. getResultBean turns
 * that text into a list of ResultBean using a default Gson on its first call and caches the list
 * in resultBean, so later calls return the same list. Each ResultBean holds plain category fields
 * plus lists typed by other option beans. Its accessors pass values through without defaults.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.product.list.EbaySpecialOptionListBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaBrandDataBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.ShopeeInputOptionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

public class MineShopCategoryBean extends BaseResponse {


    /**
     * Cache for the parsed result. It is null until getResultBean first runs and never null after
     * that.
     */
    private List<ResultBean> resultBean;

    /**
     * Parses only while the cache is null and result is non-empty, so once a list is cached, later
     * changes to result are not seen. For example, if result is empty on the first call, an empty
     * list is cached and stays even after result is filled. Malformed JSON makes Gson throw out of
     * this getter.
     */
    public List<ResultBean> getResultBean() {
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // otherwise lose, so Gson builds ResultBean elements rather than maps. A default Gson
            // binds each key to the field with exactly that name, so "product_type" fills
            // product_type.
            resultBean = new Gson().fromJson(result, new TypeToken<List<ResultBean>>() {
            }.getType());
        }
        // Covers both an empty result and JSON that parses to null, such as the literal null, so
        // callers always receive a list.
        if (resultBean == null) {
            resultBean = new ArrayList<>();
        }
        return resultBean;
    }


    /**
     * Serializing an instance succeeds only if its option lists and shopeeOption hold serializable
     * objects, since all of them are non-transient fields.
     */
    public static class ResultBean implements Serializable {
        /**
         * product_type : Accessories
         * categoryId : 10
         * type : SHOPIFY
         * id : 20
         */
        private String product_type;
        private String categoryId;
        private String type;
        private String name;
        private String id;

        /**
         * optionName : Brand
         * defaultValue : Nike
         * lazadaOptionInputVals : [{"lazadaOptionInuptVuale":"ekey11","lazadaOptionInuptName":"evalue1"}]
         * unit : field
         * optionType : field
         */

        private List<LazadaInputOptionBean.ResultBean> lazadaOptionLst;
        /**
         * Like the other fields, this stays null when the JSON lacks its key. The getters return
         * it without a default, so callers must null-check these lists.
         */
        private List<LazadaBrandDataBean.ResultBean> brandList;
        private List<EbaySpecialOptionListBean.EbayOptionBean> ebayOptionList;
        private ShopeeInputOptionBean.ShopeeOptionResultBean shopeeOption;
        private List<String> ebayCategorySelectSequence;

        public List<String> getEbayCategorySelectSequence() {
            return ebayCategorySelectSequence;
        }

        public void setEbayCategorySelectSequence(List<String> ebayCategorySelectSequence) {
            this.ebayCategorySelectSequence = ebayCategorySelectSequence;
        }

        public List<EbaySpecialOptionListBean.EbayOptionBean> getEbayOptionList() {
            return ebayOptionList;
        }

        public void setEbayOptionList(List<EbaySpecialOptionListBean.EbayOptionBean> ebayOptionList) {
            this.ebayOptionList = ebayOptionList;
        }

        public ShopeeInputOptionBean.ShopeeOptionResultBean getShopeeOption() {
            return shopeeOption;
        }

        public void setShopeeOption(ShopeeInputOptionBean.ShopeeOptionResultBean shopeeOption) {
            this.shopeeOption = shopeeOption;
        }

        public List<LazadaBrandDataBean.ResultBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<LazadaBrandDataBean.ResultBean> brandList) {
            this.brandList = brandList;
        }

        public List<LazadaInputOptionBean.ResultBean> getLazadaOptionLst() {
            return lazadaOptionLst;
        }

        public void setLazadaOptionLst(List<LazadaInputOptionBean.ResultBean> lazadaOptionLst) {
            this.lazadaOptionLst = lazadaOptionLst;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
