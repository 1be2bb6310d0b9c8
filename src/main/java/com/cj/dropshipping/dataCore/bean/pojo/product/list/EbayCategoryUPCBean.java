/*
 * Response carrying a list of ResultBean flag sets. Each holds three string fields; the getters
 * and setters use upper-case code names, while the fields themselves are lower-case.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class EbayCategoryUPCBean extends BaseNoResultResponse {

    /**
     * The list is stored in a field named data but is exposed through getResult and setResult; it
     * is returned as set, so it may be null.
     */
    private List<ResultBean> data;

    public List<ResultBean> getResult() {
        return data;
    }

    public void setResult(List<ResultBean> data) {
        this.data = data;
    }

    public static class ResultBean {

        private String eanEnabled;
        private String isbnEnabled;
        private String upcEnabled;

        public String getEANEnabled() {
            return eanEnabled;
        }

        public void setEANEnabled(String EANEnabled) {
            this.eanEnabled = EANEnabled;
        }

        public String getISBNEnabled() {
            return isbnEnabled;
        }

        public void setISBNEnabled(String ISBNEnabled) {
            this.isbnEnabled = ISBNEnabled;
        }

        public String getUPCEnabled() {
            return upcEnabled;
        }

        public void setUPCEnabled(String UPCEnabled) {
            this.upcEnabled = UPCEnabled;
        }
    }
}
