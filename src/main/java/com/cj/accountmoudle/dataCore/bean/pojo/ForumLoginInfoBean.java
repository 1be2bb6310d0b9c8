package com.cj.accountmoudle.dataCore.bean.pojo;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The forum account of the logged-in user, returned by forum login and registration. Status 607
 * means the user has no forum account yet.
 */
public class ForumLoginInfoBean extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String email;
        private SettingDataBean settingData;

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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public SettingDataBean getSettingData() {
            return settingData;
        }

        public void setSettingData(SettingDataBean settingData) {
            this.settingData = settingData;
        }

        /**
         * The forum languages: the one the user reads and the one posts are translated into.
         */
        public static class SettingDataBean {

            private String languageName;
            private String translateName;

            public String getLanguageName() {
                return languageName;
            }

            public void setLanguageName(String languageName) {
                this.languageName = languageName;
            }

            public String getTranslateName() {
                return translateName;
            }

            public void setTranslateName(String translateName) {
                this.translateName = translateName;
            }
        }
    }
}
