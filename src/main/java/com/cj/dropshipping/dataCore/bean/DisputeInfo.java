/*
 * Holds a dispute's order data as parsed by Gson: order code, delivery code, a group-pay flag,
 * product lines, and two loosely typed parts, the address and the tracking info, kept as raw
 * Object values. The typed views of those two parts are built lazily on first read. The raw value
 * is serialized back to JSON and parsed into the nested bean, which is then cached. The tracking
 * bean in turn lazily parses its route string into a list of route entries. Parse failures are
 * only logged, so the getter returns null and tries again on the next call.
 */
package com.cj.dropshipping.dataCore.bean;

import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderTranslateResultBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DisputeInfo {

    private String code;
    private String deliverCode;
    /**
     * Kept untyped so any JSON shape deserializes into it; getAddredds turns it into an
     * AddreddsBean.
     */
    private Object addredds;
    /**
     * Cache filled by getAddredds; once non-null it is returned as is.
     */
    private AddreddsBean addreddsBean;
    private Object trackInfo;
    private TrackInfoBean trackInfoBean;
    private Boolean groupPayFlag;
    private List<ProductsBean> products;

    public Boolean getGroupPayFlag() {
        return groupPayFlag;
    }

    public void setGroupPayFlag(Boolean groupPayFlag) {
        this.groupPayFlag = groupPayFlag;
    }

    public String getDeliverCode() {
        return deliverCode;
    }

    public void setDeliverCode(String deliverCode) {
        this.deliverCode = deliverCode;
    }

    public AddreddsBean getAddredds() {
        // The toJson round trip turns whatever Gson stored in the Object field, typically a map
        // tree, into JSON that can bind to AddreddsBean fields. A null raw value, or one whose
        // toString is empty, skips the parse and returns the cache, which is null on first use.
        if (addreddsBean == null && addredds != null && !TextUtils.isEmpty(addredds.toString())) {
            try {
                addreddsBean = new Gson().fromJson(new Gson().toJson(addredds), AddreddsBean.class);
            } catch (Exception e) {
                // On failure the cache stays null, so every later call attempts the parse again.
                Logger.e(e.getMessage());
            }
        }
        return addreddsBean;
    }

    public void setAddredds(AddreddsBean addredds) {
        // Stores the bean in the raw field; getAddredds converts it through JSON only if no cached
        // bean exists yet.
        this.addredds = addredds;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public TrackInfoBean getTrackInfoBean() {
        // Same lazy round trip as getAddredds, into TrackInfoBean and cached in trackInfoBean.
        if (trackInfoBean == null && trackInfo != null && !TextUtils.isEmpty(trackInfo.toString())) {
            try {
                trackInfoBean = new Gson().fromJson(new Gson().toJson(trackInfo), TrackInfoBean.class);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
        return trackInfoBean;
    }

    /**
     * Only the raw value has a setter; the typed bean is derived from it on read.
     */
    public void setTrackInfo(Object trackInfo) {
        this.trackInfo = trackInfo;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class AddreddsBean {

        private String shippingAddress2;
        private double amount;
        private String orderSourceType;
        private String impStorageFlag;
        private double postage;
        private String id;
        private String procurementflag;
        /**
         * Upper-case field names are kept because a default Gson binds JSON keys to field names
         * exactly.
         */
        private String SHIPPING_ADDRESS;
        private String storageId;
        private String STATUS;
        private String COUNTRY_CODE;

        public String getCOUNTRY_CODE() {
            return COUNTRY_CODE;
        }

        public void setCOUNTRY_CODE(String COUNTRY_CODE) {
            this.COUNTRY_CODE = COUNTRY_CODE;
        }

        public String getSHIPPING_ADDRESS() {
            return SHIPPING_ADDRESS;
        }

        public void setSHIPPING_ADDRESS(String SHIPPING_ADDRESS) {
            this.SHIPPING_ADDRESS = SHIPPING_ADDRESS;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImpStorageFlag() {
            return impStorageFlag;
        }

        public void setImpStorageFlag(String impStorageFlag) {
            this.impStorageFlag = impStorageFlag;
        }

        public String getOrderSourceType() {
            return orderSourceType;
        }

        public void setOrderSourceType(String orderSourceType) {
            this.orderSourceType = orderSourceType;
        }

        public double getPostage() {
            return postage;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }

        public String getProcurementflag() {
            return procurementflag;
        }

        public void setProcurementflag(String procurementflag) {
            this.procurementflag = procurementflag;
        }

        public String getShippingAddress2() {
            return shippingAddress2;
        }

        public void setShippingAddress2(String shippingAddress2) {
            this.shippingAddress2 = shippingAddress2;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }
    }

    public static class TrackInfoBean {

        private LastOnlineTimeBean lastOnlineTime;
        private int status;
        private String fromCode;
        /**
         * JSON text of the route list, parsed on demand by getRouteBeanList.
         */
        private String route;
        private String trackNumber;
        private String logisticsName;
        private String destcode;

        private List<OrderTranslateResultBean.ResultBean.RouteBean> routeBeanList;

        public LastOnlineTimeBean getLastOnlineTime() {
            return lastOnlineTime;
        }

        public void setLastOnlineTime(LastOnlineTimeBean lastOnlineTime) {
            this.lastOnlineTime = lastOnlineTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFromCode() {
            return fromCode;
        }

        public void setFromCode(String fromCode) {
            this.fromCode = fromCode;
        }

        public Object getRoute() {
            return route;
        }

        public String getTrackNumber() {
            return trackNumber;
        }

        public void setTrackNumber(String trackNumber) {
            this.trackNumber = trackNumber;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public void setLogisticsName(String logisticsName) {
            this.logisticsName = logisticsName;
        }

        public List<OrderTranslateResultBean.ResultBean.RouteBean> getRouteBeanList() {
            // Parses route as a JSON array of RouteBean; the anonymous TypeToken subclass carries
            // the generic List type that a plain class literal cannot. Only a successful parse is
            // cached, so a malformed string is logged and leaves the list null for the next call
            // to retry.
            if (routeBeanList == null && route != null) {
                try {
                    Gson gson = new Gson();
                    routeBeanList = gson.fromJson(route, new TypeToken<List<OrderTranslateResultBean.ResultBean.RouteBean>>() {
                    }.getType());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
            return routeBeanList;
        }

        public void setRouteBeanList(List<OrderTranslateResultBean.ResultBean.RouteBean> routeBeanList) {
            this.routeBeanList = routeBeanList;
        }

        public String getDestcode() {
            return destcode;
        }

        public void setDestcode(String destcode) {
            this.destcode = destcode;
        }

        public static class LastOnlineTimeBean {

            /**
             * Gson fills this from a nested object whose key matches the field name.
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

    public static class ProductsBean {

        private String id;
        private String image;
        private String cjImage;
        private String cjProductName;
        private String shopShippingName;
        private String sku;
        private int quantity;
        private double couponPrice;
        private double PRICE;

        /**
         * Any positive coupon price counts as a used coupon: 0 gives false, 2.5 gives true, and a
         * negative value also gives false.
         */
        public boolean bUsedCoupon() {
            return couponPrice > 0;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public String getCjImage() {
            return cjImage;
        }

        public void setCjImage(String cjImage) {
            this.cjImage = cjImage;
        }

        public String getCjProductName() {
            return cjProductName;
        }

        public void setCjProductName(String cjProductName) {
            this.cjProductName = cjProductName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getShopShippingName() {
            return shopShippingName;
        }

        public void setShopShippingName(String shopShippingName) {
            this.shopShippingName = shopShippingName;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }
    }
}
