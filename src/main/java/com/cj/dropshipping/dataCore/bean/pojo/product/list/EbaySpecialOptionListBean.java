package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import java.io.Serializable;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The item specifics an eBay category asks for when listing.
 */
public class EbaySpecialOptionListBean extends BaseNoResultResponse {

    private List<EbayOptionBean> result;

    public List<EbayOptionBean> getResult() {
        return result;
    }

    public void setResult(List<EbayOptionBean> result) {
        this.result = result;
    }

    /**
     * One item specific with the values eBay recommends. mineInputValue is what the user
     * entered; value is what is sent. type "EBAY_EXTRA_CODE_TYPE" marks the UPC/EAN codes added
     * locally. Serializable, as it is kept in the selected category.
     */
    public static class EbayOptionBean implements Serializable {

        private String name;
        private String type;
        private String value;
        private List<String> valueRecommendations;
        private String mineInputValue;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<String> getValueRecommendations() {
            return valueRecommendations;
        }

        public void setValueRecommendations(List<String> valueRecommendations) {
            this.valueRecommendations = valueRecommendations;
        }

        public String getMineInputValue() {
            return mineInputValue;
        }

        public void setMineInputValue(String mineInputValue) {
            this.mineInputValue = mineInputValue;
        }
    }
}
