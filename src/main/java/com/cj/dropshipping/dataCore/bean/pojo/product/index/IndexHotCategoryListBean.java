/*
 * Holds the home page's hot categories: result is a list of ResultBean, each a category with its
 * names and a sample of products. ResultBean writes and reads exactly four strings through a
 * Parcel, so it can travel in an Intent, but its product list is dropped on the way. The wrapping
 * response itself is not Parcelable.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.index;

import android.os.Parcel;
import android.os.Parcelable;

import com.cj.dropshipping.dataCore.bean.realm.IndexProductBean;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The hot categories of the home page.
 */
public class IndexHotCategoryListBean extends BaseNoResultResponse {

    /**
     * Null until set; each element stands alone, so one category can be handed on without the
     * others.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One category with a few of its products. categoryNameVal holds the names in other
     * languages. Parcelable, as it is passed to the category product list in an Intent; the
     * products are not parcelled, so an unparcelled bean has none.
     */
    public static class ResultBean implements Parcelable {

        private String categoryId;
        private String categoryName;
        private String categoryNameEn;
        private String categoryNameVal;
        /**
         * A bean made by CREATOR leaves this null, not empty, so check for null before iterating.
         */
        private List<IndexProductBean> products;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryNameEn() {
            return categoryNameEn;
        }

        public void setCategoryNameEn(String categoryNameEn) {
            this.categoryNameEn = categoryNameEn;
        }

        public String getCategoryNameVal() {
            return categoryNameVal;
        }

        public void setCategoryNameVal(String categoryNameVal) {
            this.categoryNameVal = categoryNameVal;
        }

        public List<IndexProductBean> getProducts() {
            return products;
        }

        public void setProducts(List<IndexProductBean> products) {
            this.products = products;
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one;
         * without this line, new ResultBean() would not compile.
         */
        public ResultBean() {
        }

        /**
         * Reads in the same order writeToParcel writes: categoryId, categoryName, categoryNameEn,
         * categoryNameVal. Parcel strings carry no names, so swapping two reads here without
         * swapping the writes puts each value in the wrong field.
         */
        protected ResultBean(Parcel in) {
            categoryId = in.readString();
            categoryName = in.readString();
            categoryNameEn = in.readString();
            categoryNameVal = in.readString();
        }

        /**
         * Any new field that must survive parcelling has to be written here and read at the same
         * position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(categoryId);
            dest.writeString(categoryName);
            dest.writeString(categoryNameEn);
            dest.writeString(categoryNameVal);
        }

        /**
         * 0 means no file descriptors are among the parcelled values.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this field by the name CREATOR to rebuild the bean from a Parcel;
         * newArray only allocates an array of the given size filled with nulls.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
