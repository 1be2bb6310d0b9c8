package com.cj.dropshipping.dataCore.bean.pojo.product.sourcing;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The categories a sourcing request can be filed under.
 */
public class AddStoreSourcingCategoryPojo extends BaseNoResultResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category; supplierId is set when a supplier handles it. bSelect is local selection
     * state. Serializable, as the chosen category is passed on in an Intent.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String nameEn;
        private String supplierId;
        private boolean bSelect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public boolean isbSelect() {
            return bSelect;
        }

        public void setbSelect(boolean bSelect) {
            this.bSelect = bSelect;
        }

        /** The picker labels each row with this. */
        @Override
        public String toString() {
            return nameEn;
        }
    }
}
