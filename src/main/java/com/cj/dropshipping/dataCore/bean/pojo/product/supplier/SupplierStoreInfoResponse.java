/*
 * Turns the inherited result text into a list of stores, each with app and web banner settings.
 * getResultBean parses the text with Gson on first use and caches the result, and setResultBean
 * can put a ready object into that cache. The nested beans mirror the JSON tree: ResultBean holds
 * ListBean stores, and each store holds AppShopSettingVosBean and WebShopSettingVosBean entries
 * with their banner lists. Most getters turn a null string into "" and a null list into a new
 * empty list, but the web setting getters return their fields as they are.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.supplier;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * 获取供应商商对应的店铺列表信息
 */

public class SupplierStoreInfoResponse extends BaseResponse {
/**
 * Cached parse of result, set either by setResultBean or on the first getResultBean call.
 */
private ResultBean resultBean;

    /**
     * A non-null value here is returned by getResultBean without parsing; passing null makes the
     * next getResultBean parse result again.
     */
    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * The TypeToken gives the same type as ResultBean.class here, because ResultBean has no type
     * parameters. Empty text, or JSON that Gson maps to null, leaves the cache null, so a blank
     * ResultBean is cached and callers never get null. Malformed JSON throws from fromJson.
     */
    public ResultBean getResultBean() {
        if (TextUtils.isEmpty(result) == false && resultBean == null) {
            resultBean = new Gson().fromJson(result, new TypeToken<ResultBean>() {
            }.getType());
        }

        if (resultBean == null) {
            resultBean = new ResultBean();
        }
        return resultBean;
    }

    /**
     * Field names double as JSON keys for the default Gson used above, so renaming one stops that
     * key from being read.
     */
    public static class ResultBean {

        private List<ListBean> list;

        /**
         * A null list gives a new empty list on each call; items added to it are lost, so lists
         * are only stored through setList.
         */
        public List<ListBean> getList() {
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One store. Its string getters return "" for null, so callers can compare or join the
         * values without null checks.
         */
        public static class ListBean {

            private String shopName;
            private String id;
            private String supplierId;// 供应商ID
            private String logoUrl;// 店铺LOGO
            private List<AppShopSettingVosBean> appShopSettingVos;

            /**
             * App and web settings are parsed separately. Web entries hold ids as longs and app
             * entries as strings, so a non-numeric id in the web part of the JSON makes Gson fail.
             */
            private List<WebShopSettingVosBean> webShopSettingVos;

            public String getSupplierId() {
                if (supplierId == null) {
                    return "";
                }
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public String getShopName() {
                if (shopName == null) {
                    return "";
                }
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getId() {
                if (id == null) {
                    return "";
                }
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLogoUrl() {
                if (logoUrl == null) {
                    return "";
                }
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            /**
             * Same rule as getList: a null field yields a throwaway empty list, and so does
             * getWebShopSettingVos below.
             */
            public List<AppShopSettingVosBean> getAppShopSettingVos() {
                if (appShopSettingVos == null) {
                    return new ArrayList<>();
                }
                return appShopSettingVos;
            }

            public void setAppShopSettingVos(List<AppShopSettingVosBean> appShopSettingVos) {
                this.appShopSettingVos = appShopSettingVos;
            }

            public List<WebShopSettingVosBean> getWebShopSettingVos() {
                if (webShopSettingVos == null) {
                    return new ArrayList<>();
                }
                return webShopSettingVos;
            }

            public void setWebShopSettingVos(List<WebShopSettingVosBean> webShopSettingVos) {
                this.webShopSettingVos = webShopSettingVos;
            }

            /**
             * Groups the banners configured for one app terminal; every getter here substitutes ""
             * or an empty list for null.
             */
            public static class AppShopSettingVosBean {

                private String id;
                private int terminal; //1:ios  2：android
                private List<AppBannerUrlBean> appBannerUrl;

                public String getId() {
                    if (id == null) {
                        return "";
                    }
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Reads 0 when the JSON has no terminal key, which matches neither code in the
                 * field comment.
                 */
                public int getTerminal() {
                    return terminal;
                }

                public void setTerminal(int terminal) {
                    this.terminal = terminal;
                }

                public List<AppBannerUrlBean> getAppBannerUrl() {
                    if (appBannerUrl == null) {
                        return new ArrayList<>();
                    }
                    return appBannerUrl;
                }

                public void setAppBannerUrl(List<AppBannerUrlBean> appBannerUrl) {
                    this.appBannerUrl = appBannerUrl;
                }

                /**
                 * One app banner entry; all three strings read as "" when the JSON leaves them
                 * out.
                 */
                public static class AppBannerUrlBean {

                    private String id;
                    private String settingId;
                    private String bannerUrl;

                    public String getId() {
                        if (id == null) {
                            return "";
                        }
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getSettingId() {
                        if (settingId == null) {
                            return "";
                        }
                        return settingId;
                    }

                    public void setSettingId(String settingId) {
                        this.settingId = settingId;
                    }

                    public String getBannerUrl() {
                        if (bannerUrl == null) {
                            return "";
                        }
                        return bannerUrl;
                    }

                    public void setBannerUrl(String bannerUrl) {
                        this.bannerUrl = bannerUrl;
                    }
                }
            }

            /**
             * Unlike the app setting, these getters apply no defaults. A missing terminal key
             * leaves 0, the same code as the first value in the field comment, so a missing key
             * cannot be told apart from that value.
             */
            public static class WebShopSettingVosBean {

                private long id;
                private int terminal; //0:pc  1:移动端
                private List<WebBannerUrlBean> webBannerUrl;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public int getTerminal() {
                    return terminal;
                }

                public void setTerminal(int terminal) {
                    this.terminal = terminal;
                }

                /**
                 * Returns the field as is, so this is null when the JSON has no webBannerUrl;
                 * callers iterating it need their own null check.
                 */
                public List<WebBannerUrlBean> getWebBannerUrl() {
                    return webBannerUrl;
                }

                public void setWebBannerUrl(List<WebBannerUrlBean> webBannerUrl) {
                    this.webBannerUrl = webBannerUrl;
                }

                /**
                 * Its ids are longs, so they read 0 when missing, and bannerUrl stays null rather
                 * than "".
                 */
                public static class WebBannerUrlBean {

                    private long id;
                    private long settingId;
                    private String bannerUrl;

                    public long getId() {
                        return id;
                    }

                    public void setId(long id) {
                        this.id = id;
                    }

                    public long getSettingId() {
                        return settingId;
                    }

                    public void setSettingId(long settingId) {
                        this.settingId = settingId;
                    }

                    public String getBannerUrl() {
                        return bannerUrl;
                    }

                    public void setBannerUrl(String bannerUrl) {
                        this.bannerUrl = bannerUrl;
                    }
                }
            }
        }
    }
}
