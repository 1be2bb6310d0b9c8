/*
 * Describes a service section: a title and a list of ValuesBean entries, each with a link, title,
 * detail text and image URL. Every getter replaces null with an empty string or a new empty list,
 * so views can bind the fields directly.
 */
package com.cj.dropshipping.dataCore.bean.pojo.usual;

import java.util.ArrayList;
import java.util.List;

public class OurServiceBean {
    private String title;
    private List<ValuesBean> values;

    public String getTitle() {
        if (title==null){
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The empty list returned for null is a fresh ArrayList that is not stored in values. Items
     * added to it are not kept in this bean, and each call returns a different list.
     */
    public List<ValuesBean> getValues() {
        if (values==null){
            return new ArrayList<>();
        }
        return values;
    }

    public void setValues(List<ValuesBean> values) {
        this.values = values;
    }


    public static class ValuesBean {
        private String goUrl;
        private String title;
        private String detail;
        private String imageURL;

        public String getGoUrl() {
            if (goUrl==null){
                return "";
            }
            return goUrl;
        }

        public void setGoUrl(String goUrl) {
            this.goUrl = goUrl;
        }

        public String getTitle() {
            if (title==null){
                return "";
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            if (detail==null){
                return "";
            }
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getImageURL() {
            if (imageURL==null){
                return "";
            }
            return imageURL;
        }

        public void setImageURL(String imageURL) {
            this.imageURL = imageURL;
        }
    }
}
