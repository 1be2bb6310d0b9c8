/*
 * Holds a SKU list response: a single result row with its image, English name, variant key, ids,
 * SKU and sell price, plus a list of variant rows with the same fields and an extra quantity. Both
 * row types also carry a selection flag. All text values, including the price, are Strings held as
 * set. The class adds these to whatever the base response class supplies.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * 查询SKU列表接口
 */
public class ProductSkuBean extends BaseNoResultResponse {

    /**
     * Null until setResult is called; getResult does not create a default.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Because the accessors are isSelect and setSelect, the JavaBeans property name derived
         * from them is "select", not "isSelect".
         */
        private boolean isSelect;
        /**
         * Upper-case field names are kept as they stand; their getters and setters repeat the same
         * upper-case form.
         */
        private String IMG;
        private String NAMEEN;
        private String VARIANTKEY;
        private String PID;
        private String ID;
        private String SKU;
        /**
         * Kept as a String, so a price such as "12.50" must be parsed by the caller before any sum
         * or comparison.
         */
        private String SELLPRICE;
        /**
         * May be null when nothing was set; getVariants returns it unchanged.
         */
        private List<VariantsBean> variants;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getIMG() {
            return IMG;
        }

        public void setIMG(String IMG) {
            this.IMG = IMG;
        }

        public String getNAMEEN() {
            return NAMEEN;
        }

        public void setNAMEEN(String NAMEEN) {
            this.NAMEEN = NAMEEN;
        }

        public String getVARIANTKEY() {
            return VARIANTKEY;
        }

        public void setVARIANTKEY(String VARIANTKEY) {
            this.VARIANTKEY = VARIANTKEY;
        }

        public String getPID() {
            return PID;
        }

        public void setPID(String PID) {
            this.PID = PID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSKU() {
            return SKU;
        }

        public void setSKU(String SKU) {
            this.SKU = SKU;
        }

        public String getSELLPRICE() {
            return SELLPRICE;
        }

        public void setSELLPRICE(String SELLPRICE) {
            this.SELLPRICE = SELLPRICE;
        }

        public List<VariantsBean> getVariants() {
            return variants;
        }

        public void setVariants(List<VariantsBean> variants) {
            this.variants = variants;
        }

        /**
         * Repeats every field of ResultBean except the variant list, and adds num, so a variant
         * row can be shown and selected like its parent.
         */
        public static class VariantsBean {

            private boolean isSelect;
            private String IMG;
            private String NAMEEN;
            private String PID;
            private String VARIANTKEY;
            private String ID;
            private String SKU;
            private String SELLPRICE;

            /**
             * Defaults to 0 until setNum is called; nothing here limits it to a range.
             */
            private int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            public String getPID() {
                return PID;
            }

            public void setPID(String PID) {
                this.PID = PID;
            }

            public String getVARIANTKEY() {
                return VARIANTKEY;
            }

            public void setVARIANTKEY(String VARIANTKEY) {
                this.VARIANTKEY = VARIANTKEY;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public String getSELLPRICE() {
                return SELLPRICE;
            }

            public void setSELLPRICE(String SELLPRICE) {
                this.SELLPRICE = SELLPRICE;
            }
        }
    }
}
