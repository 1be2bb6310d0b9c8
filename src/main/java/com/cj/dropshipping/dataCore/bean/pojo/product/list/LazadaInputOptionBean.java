/*
 * Response listing attribute definitions, each a ResultBean with a name, label, input type, flags,
 * suggested values and a list of named options. Besides the received fields, each entry carries a
 * value typed by the user and a duplicate marker. getCopyInstance builds a partial copy with new
 * option objects. Both nested beans implement Serializable, so entries can be passed through Java
 * serialization.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class LazadaInputOptionBean extends BaseNoResultResponse {

    /**
     * Exposed through getData and returned as set, so it is null when absent.
     */
    private List<ResultBean> data;

    public List<ResultBean> getData() {
        return data;
    }

    public void setData(List<ResultBean> data) {
        this.data = data;
    }

    /**
     * Serializing an entry also serializes its options, which works because OptionBean implements
     * Serializable too.
     */
    public static class ResultBean implements Serializable{
        //变种属性value取值范围(输入属性)
        private List<String> valueRecommendations;
        //变种属性(属性)
        private boolean variationSpecifics;
        //变种属性value自输入
        private String mineInputValue;
        private int is_sale_prop;
        private String name;
        private String input_type;
        private int is_mandatory;
        private String attribute_type;
        private String label;
        private String type;
        /**
         * The boolean field is isDuplicate, while its accessors follow the boolean bean style as
         * isDuplicate and setDuplicate.
         */
        private boolean isDuplicate;

        private List<OptionBean> options;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isDuplicate() {
            return isDuplicate;
        }

        public void setDuplicate(boolean duplicate) {
            isDuplicate = duplicate;
        }

        public List<String> getValueRecommendations() {
            return valueRecommendations;
        }

        public void setValueRecommendations(List<String> valueRecommendations) {
            this.valueRecommendations = valueRecommendations;
        }

        public boolean isVariationSpecifics() {
            return variationSpecifics;
        }

        public void setVariationSpecifics(boolean variationSpecifics) {
            this.variationSpecifics = variationSpecifics;
        }

        public String getMineInputValue() {
            return mineInputValue;
        }

        public void setMineInputValue(String mineInputValue) {
            this.mineInputValue = mineInputValue;
        }

        public int getIs_sale_prop() {
            return is_sale_prop;
        }

        public void setIs_sale_prop(int is_sale_prop) {
            this.is_sale_prop = is_sale_prop;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInput_type() {
            return input_type;
        }

        public void setInput_type(String input_type) {
            this.input_type = input_type;
        }

        public int getIs_mandatory() {
            return is_mandatory;
        }

        public void setIs_mandatory(int is_mandatory) {
            this.is_mandatory = is_mandatory;
        }

        public String getAttribute_type() {
            return attribute_type;
        }

        public void setAttribute_type(String attribute_type) {
            this.attribute_type = attribute_type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<OptionBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionBean> options) {
            this.options = options;
        }


        /**
         * Copies is_sale_prop, name, input_type, is_mandatory, attribute_type, label and
         * mineInputValue. It does not copy type, isDuplicate, variationSpecifics or
         * valueRecommendations, which keep their defaults (null or false) in the copy.
         */
        public ResultBean getCopyInstance (){
            ResultBean resultBean=new ResultBean();
            resultBean.setIs_sale_prop(getIs_sale_prop());
            resultBean.setName(getName());
            resultBean.setInput_type(getInput_type());
            resultBean.setIs_mandatory(getIs_mandatory());
            resultBean.setAttribute_type(getAttribute_type());
            resultBean.setLabel(getLabel());
            resultBean.setMineInputValue(getMineInputValue());
            // Options are rebuilt as new OptionBean objects that carry only the name, so edits to
            // the copy's options leave the source alone. A null source list becomes an empty list,
            // so the copy's options are never null. Example: a source with options A and B yields
            // a copy holding two new beans named A and B.
            List<OptionBean> optionBeanList=new ArrayList<>();
            if(getOptions()!=null) {
                for (OptionBean bean : getOptions()) {
                    OptionBean optionBean = new OptionBean();
                    optionBean.setName(bean.getName());
                    optionBeanList.add(optionBean);
                }
            }
            resultBean.setOptions(optionBeanList);
            return resultBean;
        }
        /**
         * Option entry holding only a name; the field is package-private, so code in this package
         * can also read it directly.
         */
        public static class OptionBean implements Serializable {

            String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }


        }
    }
}
