/*
 * Holds one order-detail payload as plain data: a list of order records and a separate list of
 * product lines, each record a static nested bean with a getter and setter per field. The two
 * lists are not linked by any reference; a ProductBean carries its own CJOrderId and ID strings,
 * so matching a product to its order is left to callers. No field is validated or given a value
 * beyond Java defaults, so unset strings and lists stay null and unset numbers read as zero. The
 * only method with logic is ProductBean.getAvailableImage, which picks an image string and never
 * returns null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import android.text.TextUtils;

import java.util.List;

/**
 * Top-level container; both lists start null, and the getters return the stored reference itself,
 * so a caller that changes a returned list changes the state of this object.
 */
public class OrderZFDetailResponse {


    /**
     * Order records; the code sets no size, so this may hold zero, one or many entries, and it is
     * null until set.
     */
    private List<OrderBean> order;
    /**
     * Product lines, kept apart from order; no index or key here ties an entry in this list to an
     * entry in order.
     */
    private List<ProductBean> product;

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    /**
     * One order record. Fields mix upper-case and camel-case names, and several look alike but are
     * separate values that no method keeps in step, e.g. STORE_NAME and store, AMOUNT and
     * ORDER_AMOUNT, CREATED_AT, createDate and cDate.
     */
    public static class OrderBean {
        /**
         * Record identifier as a string; it is distinct from SHIPMENTS_ORDER_ID, and neither is
         * derived from the other.
         */
        private String ID;

        /**
         * CJ的订单编号
         */
        private String SHIPMENTS_ORDER_ID;
        /**
         * CITY, COUNTRY, COUNTRY_CODE, PROVINCE and ZIP are separate strings beside
         * SHIPPING_ADDRESS and shippingAddress2; nothing here joins them into one address or
         * checks that they agree.
         */
        private String CITY;
        private String COUNTRY;
        private String COUNTRY_CODE;
        /**
         * 创建时间
         */
        private long CREATED_AT;
        //客户名称
        private String CUSTOMER_NAME;
        //客户邮箱
        private String EMAIL;

        //标签
        private String NOTE_ATTRIBUTES;

        /**
         * 订单产品数量
         */
        private int ORDER_QUANTITY;
        /**
         * 订单渠道
         */
        private String ORDERSOURCE_TYPE;

        /**
         * 客户的手机号
         */
        private String PHONE;

        /**
         * 订单收货地址
         */
        private String SHIPPING_ADDRESS;
        /**
         * 订单状态
         */
        private String STATUS;


        private String ZIP;

        /**
         * Current tracking number; TRACKINGNUMBERHISTORY is a separate string, and setting this
         * one does not add anything to it.
         */
        private String TRACKINGNUMBER;
        private String disputeId;

        /**
         * 此订单在哪个店铺
         */
        private String STORE_NAME;


        /**
         * Numeric creation time stored beside CREATED_AT and the string cDate; the three are
         * independent, so a caller that needs a display date must choose which one it reads.
         */
        private long createDate;

        private String MERCHANTN_NUMBER;
        /**
         * 物流名称
         */
        private String LOGISTIC_NAME;

        /**
         * Logistics fields are stored as given; LOGISTICSMODE and LOGISTICSMODENAME are separate
         * strings, and no lookup maps one to the other.
         */
        private String LOGISTICPLATFORM;
        private String LOGISTICSMODE;
        private String PROVINCE;

        private String VALIDITY;

        /**
         * Postage as a double; like AMOUNT and ORDER_AMOUNT it uses binary floating point, which
         * cannot hold most decimal amounts exactly, e.g. 0.1 + 0.2 gives 0.30000000000000004, so
         * round before showing or comparing.
         */
        private double POSTAGE;


        private String LOGISTICSTATUS;

        /**
         * 订单金额
         */
        private double AMOUNT;

        /**
         * 订单重量
         */
        private int ORDERWEIGHT;
        /**
         * Second amount field, independent of AMOUNT; neither getter computes its value from the
         * other or from POSTAGE.
         */
        private double ORDER_AMOUNT;
        private String shippingAddress2;
        /**
         * salesman and salesmanName are separate strings; the name is not looked up from the other
         * value.
         */
        private String salesman;
        private String salesmanName;
        /**
         * consumerName is separate from CUSTOMER_NAME; no method copies one into the other.
         */
        private String consumerName;


        private String LOGISTICSMODENAME;

        /**
         * Numeric payment time, independent of the string pDate; a long left unset reads as 0, so
         * zero here can also mean no value was supplied.
         */
        private long paymentDate;


        private String TRACKINGNUMBERHISTORY;


        private String operator;
        private String erpnote;

        public String getTRACKINGNUMBER() {
            return TRACKINGNUMBER;
        }

        public void setTRACKINGNUMBER(String TRACKINGNUMBER) {
            this.TRACKINGNUMBER = TRACKINGNUMBER;
        }

        public String getDisputeId() {
            return disputeId;
        }

        public void setDisputeId(String disputeId) {
            this.disputeId = disputeId;
        }

        public String getSTORE_NAME() {
            return STORE_NAME;
        }

        public void setSTORE_NAME(String STORE_NAME) {
            this.STORE_NAME = STORE_NAME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getCOUNTRY() {
            return COUNTRY;
        }

        public void setCOUNTRY(String COUNTRY) {
            this.COUNTRY = COUNTRY;
        }

        public String getCOUNTRY_CODE() {
            return COUNTRY_CODE;
        }

        public void setCOUNTRY_CODE(String COUNTRY_CODE) {
            this.COUNTRY_CODE = COUNTRY_CODE;
        }

        public long getCREATED_AT() {
            return CREATED_AT;
        }

        public void setCREATED_AT(long CREATED_AT) {
            this.CREATED_AT = CREATED_AT;
        }

        public String getCUSTOMER_NAME() {
            return CUSTOMER_NAME;
        }

        public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
            this.CUSTOMER_NAME = CUSTOMER_NAME;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getNOTE_ATTRIBUTES() {
            return NOTE_ATTRIBUTES;
        }

        public void setNOTE_ATTRIBUTES(String NOTE_ATTRIBUTES) {
            this.NOTE_ATTRIBUTES = NOTE_ATTRIBUTES;
        }



        public int getORDER_QUANTITY() {
            return ORDER_QUANTITY;
        }

        public void setORDER_QUANTITY(int ORDER_QUANTITY) {
            this.ORDER_QUANTITY = ORDER_QUANTITY;
        }

        public String getORDERSOURCE_TYPE() {
            return ORDERSOURCE_TYPE;
        }

        public void setORDERSOURCE_TYPE(String ORDERSOURCE_TYPE) {
            this.ORDERSOURCE_TYPE = ORDERSOURCE_TYPE;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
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

        public String getZIP() {
            return ZIP;
        }

        public void setZIP(String ZIP) {
            this.ZIP = ZIP;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getMERCHANTN_NUMBER() {
            return MERCHANTN_NUMBER;
        }

        public void setMERCHANTN_NUMBER(String MERCHANTN_NUMBER) {
            this.MERCHANTN_NUMBER = MERCHANTN_NUMBER;
        }

        public String getLOGISTIC_NAME() {
            return LOGISTIC_NAME;
        }

        public void setLOGISTIC_NAME(String LOGISTIC_NAME) {
            this.LOGISTIC_NAME = LOGISTIC_NAME;
        }

        public String getLOGISTICPLATFORM() {
            return LOGISTICPLATFORM;
        }

        public void setLOGISTICPLATFORM(String LOGISTICPLATFORM) {
            this.LOGISTICPLATFORM = LOGISTICPLATFORM;
        }

        public String getLOGISTICSMODE() {
            return LOGISTICSMODE;
        }

        public void setLOGISTICSMODE(String LOGISTICSMODE) {
            this.LOGISTICSMODE = LOGISTICSMODE;
        }

        public String getPROVINCE() {
            return PROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.PROVINCE = PROVINCE;
        }

        public String getVALIDITY() {
            return VALIDITY;
        }

        public void setVALIDITY(String VALIDITY) {
            this.VALIDITY = VALIDITY;
        }

        public String getSHIPMENTS_ORDER_ID() {
            return SHIPMENTS_ORDER_ID;
        }

        public void setSHIPMENTS_ORDER_ID(String SHIPMENTS_ORDER_ID) {
            this.SHIPMENTS_ORDER_ID = SHIPMENTS_ORDER_ID;
        }

        public double getPOSTAGE() {
            return POSTAGE;
        }

        public void setPOSTAGE(double POSTAGE) {
            this.POSTAGE = POSTAGE;
        }

        public String getLOGISTICSTATUS() {
            return LOGISTICSTATUS;
        }

        public void setLOGISTICSTATUS(String LOGISTICSTATUS) {
            this.LOGISTICSTATUS = LOGISTICSTATUS;
        }

        public double getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(double AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public int getORDERWEIGHT() {
            return ORDERWEIGHT;
        }

        public void setORDERWEIGHT(int ORDERWEIGHT) {
            this.ORDERWEIGHT = ORDERWEIGHT;
        }

        public double getORDER_AMOUNT() {
            return ORDER_AMOUNT;
        }

        public void setORDER_AMOUNT(double ORDER_AMOUNT) {
            this.ORDER_AMOUNT = ORDER_AMOUNT;
        }

        public String getShippingAddress2() {
            return shippingAddress2;
        }

        public void setShippingAddress2(String shippingAddress2) {
            this.shippingAddress2 = shippingAddress2;
        }

        public String getSalesman() {
            return salesman;
        }

        public void setSalesman(String salesman) {
            this.salesman = salesman;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public String getConsumerName() {
            return consumerName;
        }

        public void setConsumerName(String consumerName) {
            this.consumerName = consumerName;
        }

        public String getLOGISTICSMODENAME() {
            return LOGISTICSMODENAME;
        }

        public void setLOGISTICSMODENAME(String LOGISTICSMODENAME) {
            this.LOGISTICSMODENAME = LOGISTICSMODENAME;
        }

        public long getPaymentDate() {
            return paymentDate;
        }

        public void setPaymentDate(long paymentDate) {
            this.paymentDate = paymentDate;
        }

        public String getTRACKINGNUMBERHISTORY() {
            return TRACKINGNUMBERHISTORY;
        }

        public void setTRACKINGNUMBERHISTORY(String TRACKINGNUMBERHISTORY) {
            this.TRACKINGNUMBERHISTORY = TRACKINGNUMBERHISTORY;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getErpnote() {
            return erpnote;
        }

        public void setErpnote(String erpnote) {
            this.erpnote = erpnote;
        }

        public String getCategoryFlag() {
            return categoryFlag;
        }

        public void setCategoryFlag(String categoryFlag) {
            this.categoryFlag = categoryFlag;
        }

        public String getImpStorageFlag() {
            return impStorageFlag;
        }

        public void setImpStorageFlag(String impStorageFlag) {
            this.impStorageFlag = impStorageFlag;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getDiscountFromMoney() {
            return discountFromMoney;
        }

        public void setDiscountFromMoney(String discountFromMoney) {
            this.discountFromMoney = discountFromMoney;
        }

        public String getProcurementflag() {
            return procurementflag;
        }

        public void setProcurementflag(String procurementflag) {
            this.procurementflag = procurementflag;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public String getVARIANTKEY() {
            return VARIANTKEY;
        }

        public void setVARIANTKEY(String VARIANTKEY) {
            this.VARIANTKEY = VARIANTKEY;
        }

        public String getIsEntering() {
            return isEntering;
        }

        public void setIsEntering(String isEntering) {
            this.isEntering = isEntering;
        }

        /**
         * Returns 0 when type was never set, which cannot be told apart from an explicit zero.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * These fields are declared after their accessors; field order in Java has no effect on
         * behaviour, so the block can be moved without change.
         */
        private String categoryFlag;
        private String impStorageFlag;
        private String storageId;
        private String discountFromMoney;
        private String procurementflag;
        //店铺名称
        private String store;
        /**
         * VARIANTKEY and isEntering are plain strings with no format check; like every String
         * field here they stay null until set.
         */
        private String VARIANTKEY;
        private String isEntering;
        private int type;



        /**
         * Kept apart from the other fields but behaves the same: null until set, returned
         * unchanged by its getter.
         */
        private String taxidExtend;

        public String getTaxidExtend() {
            return taxidExtend;
        }

        public void setTaxidExtend(String taxidExtend) {
            this.taxidExtend = taxidExtend;
        }

        /**
         * 此订单创建的时间
         */
        private String cDate;
        /**
         * 此订单付款的时间
         */
        private String pDate;

        /**
         * The accessors are named getCDate/setCDate and getPDate/setPDate, with a capital letter
         * where the fields cDate and pDate start in lower case; callers must use these method
         * names exactly.
         */
        public String getCDate() {
            return cDate;
        }

        public void setCDate(String cDate) {
            this.cDate = cDate;
        }

        public String getPDate() {
            return pDate;
        }

        public void setPDate(String pDate) {
            this.pDate = pDate;
        }
    }

    /**
     * One product line of the order. Prices are doubles while GRAMS, weight and entryValue are
     * strings, so any arithmetic on those string values needs parsing by the caller.
     */
    public static class ProductBean {
        private String ID;
        private String CJOrderId;
        private String SKU;
        /**
         * PRICE, originalPrice and discount are stored side by side, and nothing here derives one
         * from the others, e.g. PRICE is not recomputed when discount changes.
         */
        private double PRICE;
        private String PROPERTY;
        /**
         * Quantity as an int; reads 0 when unset.
         */
        private int QUANTITY;
        //CJ产品id
        private String STANPRODUCTID;
        private String LOGISTICS_TYPE;
        /**
         * One of three product-name fields with cjproductnamecn and cjproductnameen; none falls
         * back to another, so a caller wanting any non-empty name must check each one.
         */
        private String cj_product_name;
        private String refundStatus;

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }
        //订单中的图片
        private String image;
        //CJ图片
        private String cjImage;

        //优先返回CJ图片,其次订单中的图片,都没有则返回空串
        public  String getAvailableImage(){
            // TextUtils.isEmpty treats both null and a zero-length string as empty, so cjImage
            // wins only when it has at least one character.
            if (!TextUtils.isEmpty(cjImage)) {
                return cjImage;
            } else {
                // On a String field, instanceof is just a null check: it is true for any non-null
                // image, including an empty one, which is returned as is. Example: cjImage null
                // and image "" gives ""; cjImage "" and image "a.jpg" gives "a.jpg".
                if (image instanceof String){
                    return image;
                }else {
                    // Reached only when cjImage is empty and image is null, so the method as a
                    // whole never returns null.
                    return "";
                }
            }
        }
        /**
         * cjProductId is a separate field from STANPRODUCTID; no method links or copies the two.
         */
        private String cjProductId;

        private String cjproductnamecn;
        private String cjproductnameen;


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCJOrderId() {
            return CJOrderId;
        }

        public void setCJOrderId(String CJOrderId) {
            this.CJOrderId = CJOrderId;
        }

        public String getSKU() {
            return SKU;
        }

        public void setSKU(String SKU) {
            this.SKU = SKU;
        }

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public String getPROPERTY() {
            return PROPERTY;
        }

        public void setPROPERTY(String PROPERTY) {
            this.PROPERTY = PROPERTY;
        }

        public int getQUANTITY() {
            return QUANTITY;
        }

        public void setQUANTITY(int QUANTITY) {
            this.QUANTITY = QUANTITY;
        }

        public String getSTANPRODUCTID() {
            return STANPRODUCTID;
        }

        public void setSTANPRODUCTID(String STANPRODUCTID) {
            this.STANPRODUCTID = STANPRODUCTID;
        }

        public String getLOGISTICS_TYPE() {
            return LOGISTICS_TYPE;
        }

        public void setLOGISTICS_TYPE(String LOGISTICS_TYPE) {
            this.LOGISTICS_TYPE = LOGISTICS_TYPE;
        }

        public String getCj_product_name() {
            return cj_product_name;
        }

        public void setCj_product_name(String cj_product_name) {
            this.cj_product_name = cj_product_name;
        }

        /**
         * Raw accessor: unlike getAvailableImage it returns image even when that is null.
         */
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCjProductId() {
            return cjProductId;
        }

        public void setCjProductId(String cjProductId) {
            this.cjProductId = cjProductId;
        }

        /**
         * Raw accessor for cjImage with no fallback; use getAvailableImage when a non-null image
         * string is needed.
         */
        public String getCjImage() {
            return cjImage;
        }

        public void setCjImage(String cjImage) {
            this.cjImage = cjImage;
        }

        public String getCjproductnamecn() {
            return cjproductnamecn;
        }

        public void setCjproductnamecn(String cjproductnamecn) {
            this.cjproductnamecn = cjproductnamecn;
        }

        public String getCjproductnameen() {
            return cjproductnameen;
        }

        public void setCjproductnameen(String cjproductnameen) {
            this.cjproductnameen = cjproductnameen;
        }

        public String getEntryCode() {
            return entryCode;
        }

        public void setEntryCode(String entryCode) {
            this.entryCode = entryCode;
        }

        public String getGRAMS() {
            return GRAMS;
        }

        public void setGRAMS(String GRAMS) {
            this.GRAMS = GRAMS;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getEntryValue() {
            return entryValue;
        }

        public void setEntryValue(String entryValue) {
            this.entryValue = entryValue;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * 仓储属性
         */
        private String entryCode;
        /**
         * GRAMS and weight are two string weight fields, separate from each other and from the
         * order's int ORDERWEIGHT; no method converts or sums them.
         */
        private String GRAMS;
        private String weight;
        private String entryValue;
        /**
         * discount and originalPrice read 0.0 when unset, so a zero discount and a missing one
         * look the same.
         */
        private double discount;
        private double originalPrice;


    }


}
