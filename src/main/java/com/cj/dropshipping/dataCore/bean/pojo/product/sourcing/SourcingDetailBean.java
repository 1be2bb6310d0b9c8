/*
 * Holds the detail of one sourcing request and whether it may still be reviewed. The result text
 * is parsed once with Gson into a ResultBean and cached; that bean pairs the request
 * (AccSourceBean) with the found product's English name, its large image and a GetCommentBean.
 * AccSourceBean turns its text saleStatus into two yes-or-no checks against its SALE_STATUS
 * constants, and keeps its creation time in a nested CreateDateBean of milliseconds.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.sourcing;

import android.text.TextUtils;

import com.google.gson.Gson;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The detail of one sourcing request. The inherited result string holds it as JSON and is parsed
 * on first use by getResultBean.
 */
public class SourcingDetailBean extends BaseResponse {

    /**
     * Filled lazily from result and then cached.
     */
    private ResultBean resultBean;

    /**
     * Never returns null: an empty result, or one that parses to null, gives an empty bean.
     * Malformed JSON makes Gson throw to the caller.
     */
    public ResultBean getResultBean() {
        // The cache is checked first, so a second call returns the same instance without parsing
        // again.
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            resultBean = new Gson().fromJson(result, ResultBean.class);
        }
        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        // Callers may change the returned bean, and those changes persist, because later calls
        // return this same instance.
        return resultBean;
    }

    public static class ResultBean {

        /**
         * Gson leaves it null when the response has no such key, so callers check it before
         * reading the request fields.
         */
        private AccSourceBean accSource;
        private String productNameEn;
        private String bigimg;
        /**
         * Gson matches this field by its name, so renaming it breaks parsing; its getter is
         * therefore getGetComment.
         */
        private GetCommentBean getComment;

        public AccSourceBean getAccSource() {
            return accSource;
        }

        public void setAccSource(AccSourceBean accSource) {
            this.accSource = accSource;
        }

        public String getProductNameEn() {
            return productNameEn;
        }

        public void setProductNameEn(String productNameEn) {
            this.productNameEn = productNameEn;
        }

        public String getBigimg() {
            return bigimg;
        }

        public void setBigimg(String bigimg) {
            this.bigimg = bigimg;
        }

        public GetCommentBean getGetComment() {
            return getComment;
        }

        public void setGetComment(GetCommentBean getComment) {
            this.getComment = getComment;
        }

        /**
         * The request. sourcetype "0" is still sourcing, "1" failed and "2" succeeded (then
         * failExplain or the product fields apply). imageUrl is a comma-separated list. ate is
         * the update time as text; createDate the creation time. saleStatus tells whether the
         * found product is on sale.
         */
        public static class AccSourceBean {

            /**
             * saleStatus of a found product that is published (on sale).
             */
            public static final String SALE_STATUS_PASS = "1";
            /**
             * saleStatus of a found product that was taken off sale.
             */
            public static final String SALE_STATUS_OFF = "0";

            private String cjproductId;
            private String status;
            private String sourcetype;
            private String supplier_id;
            /**
             * Compared against the constants above; any other value, including null, makes both
             * bSaleStatusPass and bSaleStatusOff return false.
             */
            private String saleStatus;
            private String failExplain;
            private String productName;
            private String imageUrl;
            private String price;
            private String country;
            /**
             * number and NUMBER are separate fields, because Gson matches field names case by
             * case; one may be set while the other is null, so a reader checks both.
             */
            private String number;
            private String NUMBER;
            private String sourceUrl;
            private String description;
            private String shopName;
            /**
             * Kept as text, unlike createDate, so the caller shows or parses it as it comes.
             */
            private String ate;
            /**
             * An object rather than a number: the time sits one level down, so reading it means
             * getCreateDate().getTime() with a null check on the first step.
             */
            private CreateDateBean createDate;

            public String getCjproductId() {
                return cjproductId;
            }

            public void setCjproductId(String cjproductId) {
                this.cjproductId = cjproductId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSourcetype() {
                return sourcetype;
            }

            public void setSourcetype(String sourcetype) {
                this.sourcetype = sourcetype;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public String getSaleStatus() {
                return saleStatus;
            }

            public void setSaleStatus(String saleStatus) {
                this.saleStatus = saleStatus;
            }

            public String getFailExplain() {
                return failExplain;
            }

            public void setFailExplain(String failExplain) {
                this.failExplain = failExplain;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getNUMBER() {
                return NUMBER;
            }

            public void setNUMBER(String NUMBER) {
                this.NUMBER = NUMBER;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }

            public void setSourceUrl(String sourceUrl) {
                this.sourceUrl = sourceUrl;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getAte() {
                return ate;
            }

            public void setAte(String ate) {
                this.ate = ate;
            }

            public CreateDateBean getCreateDate() {
                return createDate;
            }

            public void setCreateDate(CreateDateBean createDate) {
                this.createDate = createDate;
            }

            public boolean bSaleStatusPass() {
                // The constant comes first, so a null saleStatus gives false instead of throwing.
                return SALE_STATUS_PASS.equals(saleStatus);
            }

            public boolean bSaleStatusOff() {
                // Uses the same null-safe order; for saleStatus "1" this returns false while
                // bSaleStatusPass returns true, and for "0" the reverse.
                return SALE_STATUS_OFF.equals(saleStatus);
            }

            /**
             * A time as the server sends it, in milliseconds.
             */
            public static class CreateDateBean {

                /**
                 * A primitive, so a missing time reads as 0 rather than null.
                 */
                private long time;

                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }
            }
        }

        /**
         * Whether the user may still review the request.
         */
        public static class GetCommentBean {

            /**
             * A primitive, so a response without the flag reads as false, meaning no review is
             * allowed.
             */
            private boolean whetherToComment;

            public boolean isWhetherToComment() {
                return whetherToComment;
            }

            public void setWhetherToComment(boolean whetherToComment) {
                this.whetherToComment = whetherToComment;
            }
        }
    }
}
