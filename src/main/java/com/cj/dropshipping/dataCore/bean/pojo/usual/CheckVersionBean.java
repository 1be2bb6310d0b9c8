/*
 * Response to a version check: result names the platform and the version asked about, and holds
 * two VersionBean entries, force and recommend, each with a version string and a download url.
 * This class only carries the values; which entry applies and how versions compare is decided by
 * callers.
 */
package com.cj.dropshipping.dataCore.bean.pojo.usual;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * The app versions the server offers: a forced and a recommended update.
 */
public class CheckVersionBean extends BaseNoResultResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String platform; // "1" for Android
        private String version; // the app version this answer is for
        /**
         * Null when the key is absent, so check it before reading its version or url.
         */
        private VersionBean force;
        /**
         * Follows the same null rule as force.
         */
        private VersionBean recommend;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public VersionBean getForce() {
            return force;
        }

        public void setForce(VersionBean force) {
            this.force = force;
        }

        public VersionBean getRecommend() {
            return recommend;
        }

        public void setRecommend(VersionBean recommend) {
            this.recommend = recommend;
        }

        public static class VersionBean {

            /**
             * A plain string; comparing it with the installed version is left to callers, and
             * string order differs from numeric order, e.g. "1.10" sorts before "1.9".
             */
            private String version;
            private String url;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
