/*
 * Holds a saved-product list response: a total count and a page of product rows. Each row extends
 * NormalCJProductInfoPojo with a tag, a saved count, a flag, a selection state and upper-case
 * name, image, id, SKU and name fields. Most string getters here return "" in place of null, and
 * the list getter returns an empty list in place of null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * 查询收藏产品列表
 */
public class ProductWishlistResponse extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept separately from list, so it can differ from getList().size().
         */
        private int totalNum;
        private List<ListBean> list;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<ListBean> getList() {
            // The empty list is created on each call and never stored, so with list null,
            // getList().add(x) followed by getList() still gives an empty list; use setList to
            // keep items.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Adds its own fields to those inherited from NormalCJProductInfoPojo.
         */
        public static class ListBean extends NormalCJProductInfoPojo{

            /**
             * Defaults to 0 until setSaved is called.
             */
            private int saved;
            private String flag;

            public String getTag() {
                // Returns "" when tag was never set or was set to null.
                return tag == null ? "" : tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            private String tag;

            public int getSaved() {
                return saved;
            }

            public void setSaved(int saved) {
                this.saved = saved;
            }

            /**
             * Defaults to false, so a new row starts unselected.
             */
            private boolean isSel; // 选择状态

            public boolean isSel() {
                return isSel;
            }

            public void setSel(boolean sel) {
                isSel = sel;
            }

            public String getFlag() {
                return flag == null ? "" : flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            private String NAMEEN;
            private String BIGIMG;

            private String ID;
            private String SKU;
            private String NAME;
            private int listed;

            public String getNAMEEN() {
                // As with the other getters below, null comes back as "", so a caller cannot tell
                // an unset value from an empty one.
                return NAMEEN == null ? "" : NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            public String getBIGIMG() {
                return BIGIMG == null ? "" : BIGIMG;
            }

            public void setBIGIMG(String BIGIMG) {
                this.BIGIMG = BIGIMG;
            }


            public String getID() {
                return ID == null ? "" : ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }


            public String getSKU() {
                return SKU == null ? "" : SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public String getNAME() {
                return NAME == null ? "" : NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }
        }
    }
}
