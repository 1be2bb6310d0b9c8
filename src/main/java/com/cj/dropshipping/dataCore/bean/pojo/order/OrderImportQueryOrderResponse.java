/*
 * Holds one page of imported orders from the server as nested static beans, together with the
 * store list for filtering and four tab counts. Each OrderList pairs an OrderBean header with its
 * ProductBean lines. Most fields are plain data set by JSON deserialization and read through
 * getters and setters. The only logic is in two ProductBean methods. Product POD properties are
 * kept as a raw JsonElement because they arrive either as one object or as an array, and
 * getProperties and getRealPropertiesList parse them into PropertyBean on each call. Numeric
 * fields default to zero and reference fields to null when their key is absent.
 */
package com.cj.dropshipping.dataCore.bean.pojo.order;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One page of orders imported from the user's stores, the stores to filter by and the tab counts.
 */
public class OrderImportQueryOrderResponse extends BaseNoResultResponse {

    /**
     * Null when the payload has no result object; every object or list getter below can likewise
     * return null for a missing key, so check before walking into ordersList or shops.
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
         * Entries keep the order the server sent them in; the field is null rather than an empty
         * list when the key is missing.
         */
        private List<OrderList> ordersList;
        /**
         * Stores for the filter, kept apart from the orders; an order names its store only through
         * the STORE_NAME text, not by reference to a ShopsBean.
         */
        private List<ShopsBean> shops;
        /**
         * Nothing here computes these counts from ordersList, so they need not match
         * ordersList.size(), which covers only one page.
         */
        private AllOrderCount2Bean allOrderCount2;

        /**
         * Returns the stored list, not a copy, so sorting or removing entries through it changes
         * this response too.
         */
        public List<OrderList> getOrdersList() {
            return ordersList;
        }

        public void setOrdersList(List<OrderList> ordersList) {
            this.ordersList = ordersList;
        }

        public List<ShopsBean> getShops() {
            return shops;
        }

        public void setShops(List<ShopsBean> shops) {
            this.shops = shops;
        }

        public AllOrderCount2Bean getAllOrderCount2() {
            return allOrderCount2;
        }

        public void setAllOrderCount2(AllOrderCount2Bean allOrderCount2) {
            this.allOrderCount2 = allOrderCount2;
        }

        public static class ShopsBean {

            /**
             * Both fields are Strings and stay null if their keys are missing, so guard before
             * calling equals on id.
             */
            private String id;
            private String name;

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
        }

        /**
         * Order counts of the four tabs.
         */
        public static class AllOrderCount2Bean {

            /**
             * Plain ints: a missing count reads as 0, so a tab with no key and a tab with no
             * orders look the same.
             */
            private int yi;
            private int er;
            private int san;
            private int si;

            public int getYi() {
                return yi;
            }

            public void setYi(int yi) {
                this.yi = yi;
            }

            public int getEr() {
                return er;
            }

            public void setEr(int er) {
                this.er = er;
            }

            public int getSan() {
                return san;
            }

            public void setSan(int san) {
                this.san = san;
            }

            public int getSi() {
                return si;
            }

            public void setSi(int si) {
                this.si = si;
            }
        }

        /**
         * One imported order with its products; passed between screens as Gson JSON.
         */
        public static class OrderList {

            /**
             * Null if the key is missing, in which case the entry carries products with no header.
             */
            private OrderBean order;
            /**
             * Lines of this order, each with its own price and quantity; the order-level totals in
             * OrderBean are stored values and are not summed from this list.
             */
            private List<ProductBean> product;
            /**
             * Kept as a String, not a number or flag; nothing here parses it, so it is passed on
             * exactly as received.
             */
            private String weightChange;

            public OrderBean getOrder() {
                return order;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            public void setProduct(List<ProductBean> product) {
                this.product = product;
            }

            public String getWeightChange() {
                return weightChange;
            }

            public void setWeightChange(String weightChange) {
                this.weightChange = weightChange;
            }

            public static class OrderBean {

                /**
                 * Field names match the server's keys as written, upper case included; under
                 * Gson's default naming, renaming a field here stops that key from being read.
                 */
                private String ID;
                private String ORDER_NUMBER;
                private String STORE_NAME;
                /**
                 * Both dates stay as the server's text; nothing here parses them, so sorting by
                 * them is string sorting unless they are parsed first.
                 */
                private String date;
                private String shopifyDate;
                /**
                 * Money fields are doubles that default to 0.0 when absent, so a zero does not
                 * prove the server sent zero; sums can carry binary rounding, e.g. 0.1 + 0.2 gives
                 * 0.30000000000000004.
                 */
                private double AMOUNT;
                private double ORDER_AMOUNT;
                private double POSTAGE;
                private double SHOPIFYAMOUNT;
                /**
                 * Order-level weight stored apart from the products' GRAMS; nothing here adds the
                 * lines up, so the two can disagree.
                 */
                private double ORDERWEIGHT;
                /**
                 * An int that defaults to 0 when absent; it is not derived from the QUANTITY
                 * values of the products.
                 */
                private int ORDER_QUANTITY;
                private String ODPRODUCTTYPE;
                private String LOGISTIC_NAME;
                /**
                 * Typed Object so any JSON shape deserializes; Gson then yields plain lists and
                 * maps, not LOGISTICINFOBean, so reading elements as LOGISTICINFOBean after a cast
                 * throws ClassCastException.
                 */
                private Object LOGISTICINFO; // a list of LOGISTICINFOBean, or another value when there is none
                /**
                 * In this class only its setter, or a localParseLogisticList key in the JSON
                 * itself, fills it; otherwise it stays null even when LOGISTICINFO holds entries.
                 */
                private List<LOGISTICINFOBean> localParseLogisticList; // LOGISTICINFO parsed on this side
                /**
                 * Kept as one String; nothing here splits it into attributes.
                 */
                private String NOTE_ATTRIBUTES;
                private String orderArea;
                /**
                 * An int rather than a boolean, so test it with == 1; nothing here restricts it to
                 * 0 and 1.
                 */
                private int isContainPack; // 1 when packaging is included
                /**
                 * Stored independently of isContainPack; nothing here zeroes it when isContainPack
                 * is 0.
                 */
                private double packPrice;
                private String CUSTOMER_NAME;
                /**
                 * Address parts arrive as separate Strings, any of which may be null;
                 * SHIPPING_ADDRESS and shippingAddress2 differ in case because their JSON keys do.
                 */
                private String SHIPPING_ADDRESS;
                private String shippingAddress2;
                private String CITY;
                private String PROVINCE;
                private String ZIP;
                private String COUNTRY_CODE;
                private String PHONE;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getORDER_NUMBER() {
                    return ORDER_NUMBER;
                }

                public void setORDER_NUMBER(String ORDER_NUMBER) {
                    this.ORDER_NUMBER = ORDER_NUMBER;
                }

                public String getSTORE_NAME() {
                    return STORE_NAME;
                }

                public void setSTORE_NAME(String STORE_NAME) {
                    this.STORE_NAME = STORE_NAME;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getShopifyDate() {
                    return shopifyDate;
                }

                public void setShopifyDate(String shopifyDate) {
                    this.shopifyDate = shopifyDate;
                }

                public double getAMOUNT() {
                    return AMOUNT;
                }

                public void setAMOUNT(double AMOUNT) {
                    this.AMOUNT = AMOUNT;
                }

                public double getORDER_AMOUNT() {
                    return ORDER_AMOUNT;
                }

                public void setORDER_AMOUNT(double ORDER_AMOUNT) {
                    this.ORDER_AMOUNT = ORDER_AMOUNT;
                }

                public double getPOSTAGE() {
                    return POSTAGE;
                }

                public void setPOSTAGE(double POSTAGE) {
                    this.POSTAGE = POSTAGE;
                }

                public double getSHOPIFYAMOUNT() {
                    return SHOPIFYAMOUNT;
                }

                public void setSHOPIFYAMOUNT(double SHOPIFYAMOUNT) {
                    this.SHOPIFYAMOUNT = SHOPIFYAMOUNT;
                }

                public double getORDERWEIGHT() {
                    return ORDERWEIGHT;
                }

                public void setORDERWEIGHT(double ORDERWEIGHT) {
                    this.ORDERWEIGHT = ORDERWEIGHT;
                }

                public int getORDER_QUANTITY() {
                    return ORDER_QUANTITY;
                }

                public void setORDER_QUANTITY(int ORDER_QUANTITY) {
                    this.ORDER_QUANTITY = ORDER_QUANTITY;
                }

                public String getODPRODUCTTYPE() {
                    return ODPRODUCTTYPE;
                }

                public void setODPRODUCTTYPE(String ODPRODUCTTYPE) {
                    this.ODPRODUCTTYPE = ODPRODUCTTYPE;
                }

                public String getLOGISTIC_NAME() {
                    return LOGISTIC_NAME;
                }

                public void setLOGISTIC_NAME(String LOGISTIC_NAME) {
                    this.LOGISTIC_NAME = LOGISTIC_NAME;
                }

                public Object getLOGISTICINFO() {
                    return LOGISTICINFO;
                }

                public void setLOGISTICINFO(Object LOGISTICINFO) {
                    this.LOGISTICINFO = LOGISTICINFO;
                }

                public List<LOGISTICINFOBean> getLocalParseLogisticList() {
                    return localParseLogisticList;
                }

                public void setLocalParseLogisticList(List<LOGISTICINFOBean> localParseLogisticList) {
                    this.localParseLogisticList = localParseLogisticList;
                }

                public String getNOTE_ATTRIBUTES() {
                    return NOTE_ATTRIBUTES;
                }

                public void setNOTE_ATTRIBUTES(String NOTE_ATTRIBUTES) {
                    this.NOTE_ATTRIBUTES = NOTE_ATTRIBUTES;
                }

                public String getOrderArea() {
                    return orderArea;
                }

                public void setOrderArea(String orderArea) {
                    this.orderArea = orderArea;
                }

                public int getIsContainPack() {
                    return isContainPack;
                }

                public void setIsContainPack(int isContainPack) {
                    this.isContainPack = isContainPack;
                }

                public double getPackPrice() {
                    return packPrice;
                }

                public void setPackPrice(double packPrice) {
                    this.packPrice = packPrice;
                }

                public String getCUSTOMER_NAME() {
                    return CUSTOMER_NAME;
                }

                public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
                    this.CUSTOMER_NAME = CUSTOMER_NAME;
                }

                public String getSHIPPING_ADDRESS() {
                    return SHIPPING_ADDRESS;
                }

                public void setSHIPPING_ADDRESS(String SHIPPING_ADDRESS) {
                    this.SHIPPING_ADDRESS = SHIPPING_ADDRESS;
                }

                public String getShippingAddress2() {
                    return shippingAddress2;
                }

                public void setShippingAddress2(String shippingAddress2) {
                    this.shippingAddress2 = shippingAddress2;
                }

                public String getCITY() {
                    return CITY;
                }

                public void setCITY(String CITY) {
                    this.CITY = CITY;
                }

                public String getPROVINCE() {
                    return PROVINCE;
                }

                public void setPROVINCE(String PROVINCE) {
                    this.PROVINCE = PROVINCE;
                }

                public String getZIP() {
                    return ZIP;
                }

                public void setZIP(String ZIP) {
                    this.ZIP = ZIP;
                }

                public String getCOUNTRY_CODE() {
                    return COUNTRY_CODE;
                }

                public void setCOUNTRY_CODE(String COUNTRY_CODE) {
                    this.COUNTRY_CODE = COUNTRY_CODE;
                }

                public String getPHONE() {
                    return PHONE;
                }

                public void setPHONE(String PHONE) {
                    this.PHONE = PHONE;
                }

                /**
                 * Only the name is mapped; Gson drops any other keys of each entry when it builds
                 * this bean.
                 */
                public static class LOGISTICINFOBean {

                    private String logisticName;

                    public String getLogisticName() {
                        return logisticName;
                    }

                    public void setLogisticName(String logisticName) {
                        this.logisticName = logisticName;
                    }
                }
            }

            public static class ProductBean {

                /**
                 * Same naming rule as OrderBean: keys mix upper case, camelCase and snake_case,
                 * and each field must match the server's key exactly.
                 */
                private String ID;
                private String CJOrderId;
                private String SKU;
                private String cjProductId;
                private String cj_product_name;
                private String SHIPPING_NAME;
                private String product_type;
                private String cjImage;
                /**
                 * Object, unlike the String cjImage, so any shape is accepted; Gson gives a
                 * String, list or map here, so check with instanceof before using it.
                 */
                private Object image;
                /**
                 * Unit prices as doubles, 0.0 when absent; no line total is stored, so PRICE 2.5
                 * with QUANTITY 3 gives 7.5 only if a caller multiplies.
                 */
                private double PRICE;
                private double SHOPIFYPRICE;
                private int QUANTITY;
                /**
                 * A double that is 0.0 when absent; nothing here multiplies it by QUANTITY.
                 */
                private double GRAMS;
                /**
                 * False when the key is missing, the same as an explicit false.
                 */
                private boolean mixProduct;
                /**
                 * Typed as a raw JsonElement so both shapes deserialize without error; the two
                 * methods below turn it into beans on demand.
                 */
                private JsonElement properties; // POD properties: one object, or a list of them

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

                public String getCjProductId() {
                    return cjProductId;
                }

                public void setCjProductId(String cjProductId) {
                    this.cjProductId = cjProductId;
                }

                public String getCj_product_name() {
                    return cj_product_name;
                }

                public void setCj_product_name(String cj_product_name) {
                    this.cj_product_name = cj_product_name;
                }

                public String getSHIPPING_NAME() {
                    return SHIPPING_NAME;
                }

                public void setSHIPPING_NAME(String SHIPPING_NAME) {
                    this.SHIPPING_NAME = SHIPPING_NAME;
                }

                public String getProduct_type() {
                    return product_type;
                }

                public void setProduct_type(String product_type) {
                    this.product_type = product_type;
                }

                public String getCjImage() {
                    return cjImage;
                }

                public void setCjImage(String cjImage) {
                    this.cjImage = cjImage;
                }

                public Object getImage() {
                    return image;
                }

                public void setImage(Object image) {
                    this.image = image;
                }

                public double getPRICE() {
                    return PRICE;
                }

                public void setPRICE(double PRICE) {
                    this.PRICE = PRICE;
                }

                public double getSHOPIFYPRICE() {
                    return SHOPIFYPRICE;
                }

                public void setSHOPIFYPRICE(double SHOPIFYPRICE) {
                    this.SHOPIFYPRICE = SHOPIFYPRICE;
                }

                public int getQUANTITY() {
                    return QUANTITY;
                }

                public void setQUANTITY(int QUANTITY) {
                    this.QUANTITY = QUANTITY;
                }

                public double getGRAMS() {
                    return GRAMS;
                }

                public void setGRAMS(double GRAMS) {
                    this.GRAMS = GRAMS;
                }

                public boolean isMixProduct() {
                    return mixProduct;
                }

                public void setMixProduct(boolean mixProduct) {
                    this.mixProduct = mixProduct;
                }

                /**
                 * The POD properties when the server sent one object; null when there are none or they
                 * came as a list (see getRealPropertiesList).
                 */
                public PropertyBean getProperties() {
                    // A JSON null is a JsonNull, which is neither an object nor an array, so it
                    // lands here like a missing key or an array.
                    if (properties == null || !properties.isJsonObject()) {
                        return null;
                    }
                    // Parses anew with a fresh Gson on every call, so two calls return different
                    // objects and edits to one are not written back; e.g. {"type":2,"text":"Hi"}
                    // gives a bean with type 2 and text Hi, other fields null or 0.
                    return new Gson().fromJson(properties, PropertyBean.class);
                }

                /**
                 * Every POD property set the product has, whether sent as one object or as a list; empty
                 * when there is none.
                 */
                public List<PropertyBean> getRealPropertiesList() {
                    // Built fresh on each call, so the caller owns it and may add or remove
                    // entries without touching properties.
                    List<PropertyBean> list = new ArrayList<>();
                    // Array case: e.g. [{"type":1},{"type":3}] parses to two beans in the same
                    // order, with types 1 and 3.
                    if (properties != null && properties.isJsonArray()) {
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime, so Gson builds PropertyBean elements rather than plain maps.
                        List<PropertyBean> parsed = new Gson().fromJson(properties, new TypeToken<List<PropertyBean>>() {
                        }.getType());
                        // Guards addAll, which throws NullPointerException when handed a null
                        // collection.
                        if (parsed != null) {
                            list.addAll(parsed);
                        }
                    } else if (properties != null && properties.isJsonObject()) {
                        // This branch has already checked isJsonObject, so getProperties parses
                        // again and cannot return null here; the list gets exactly one bean.
                        list.add(getProperties());
                    }
                    // Missing, JSON-null or primitive properties fall through both branches and
                    // give an empty list, never null, so callers can loop without a null check.
                    return list;
                }

                /**
                 * POD (print on demand) properties of a product; type tells which part is filled.
                 */
                public static class PropertyBean {

                    /**
                     * A missing type reads as 0, so 0 cannot be told apart from an absent key.
                     */
                    private int type;
                    private String cj_custom;
                    /**
                     * Each element maps text keys to text values; Gson's map keeps the keys in
                     * their JSON order, and the list keeps element order.
                     */
                    private List<Map<String, String>> cj_content;
                    private String image;
                    private String text;
                    /**
                     * Raw JsonElement, so its shape is not fixed here; test isJsonObject,
                     * isJsonArray or isJsonPrimitive before reading, as getProperties does for
                     * properties.
                     */
                    private JsonElement thirdPardMessage;
                    /**
                     * Each of the three design blocks is null when its key is absent, so check the
                     * one you read even after looking at type.
                     */
                    private CustomDesignBean customDesign;
                    private CustomPodDesignBean customPodDesign;
                    private CustomMessgaeBean customMessgae;
                    /**
                     * Two lists of the same CustomDesign type under different keys; Gson fills
                     * each only from its own key, so neither falls back to the other.
                     */
                    private List<CustomDesign> custoPodDesignList;
                    private List<CustomDesign> customDesignList;

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getCj_custom() {
                        return cj_custom;
                    }

                    public void setCj_custom(String cj_custom) {
                        this.cj_custom = cj_custom;
                    }

                    public List<Map<String, String>> getCj_content() {
                        return cj_content;
                    }

                    public void setCj_content(List<Map<String, String>> cj_content) {
                        this.cj_content = cj_content;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public JsonElement getThirdPardMessage() {
                        return thirdPardMessage;
                    }

                    public void setThirdPardMessage(JsonElement thirdPardMessage) {
                        this.thirdPardMessage = thirdPardMessage;
                    }

                    public CustomDesignBean getCustomDesign() {
                        return customDesign;
                    }

                    public void setCustomDesign(CustomDesignBean customDesign) {
                        this.customDesign = customDesign;
                    }

                    public CustomPodDesignBean getCustomPodDesign() {
                        return customPodDesign;
                    }

                    public void setCustomPodDesign(CustomPodDesignBean customPodDesign) {
                        this.customPodDesign = customPodDesign;
                    }

                    public CustomMessgaeBean getCustomMessgae() {
                        return customMessgae;
                    }

                    public void setCustomMessgae(CustomMessgaeBean customMessgae) {
                        this.customMessgae = customMessgae;
                    }

                    public List<CustomDesign> getCustoPodDesignList() {
                        return custoPodDesignList;
                    }

                    public void setCustoPodDesignList(List<CustomDesign> custoPodDesignList) {
                        this.custoPodDesignList = custoPodDesignList;
                    }

                    public List<CustomDesign> getCustomDesignList() {
                        return customDesignList;
                    }

                    public void setCustomDesignList(List<CustomDesign> customDesignList) {
                        this.customDesignList = customDesignList;
                    }

                    public static class CustomDesign {

                        /**
                         * One design area; type here is a String, unlike the int type of
                         * PropertyBean, and links keeps its Strings in the order sent.
                         */
                        private String areaName;
                        private String type;
                        private List<String> links;
                        /**
                         * Typed Object, so Gson yields a map, list, String, Double or Boolean
                         * depending on the JSON; numbers come back as Double even when whole.
                         */
                        private Object layer;

                        public String getAreaName() {
                            return areaName;
                        }

                        public void setAreaName(String areaName) {
                            this.areaName = areaName;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public List<String> getLinks() {
                            return links;
                        }

                        public void setLinks(List<String> links) {
                            this.links = links;
                        }

                        public Object getLayer() {
                            return layer;
                        }

                        public void setLayer(Object layer) {
                            this.layer = layer;
                        }
                    }

                    public static class CustomDesignBean {

                        /**
                         * Both sides share one zone type; either is null when that side's key is
                         * missing.
                         */
                        private CjCustomDesignZoneBean front;
                        private CjCustomDesignZoneBean back;

                        public CjCustomDesignZoneBean getFront() {
                            return front;
                        }

                        public void setFront(CjCustomDesignZoneBean front) {
                            this.front = front;
                        }

                        public CjCustomDesignZoneBean getBack() {
                            return back;
                        }

                        public void setBack(CjCustomDesignZoneBean back) {
                            this.back = back;
                        }

                        public static class CjCustomDesignZoneBean {

                            private String imgUrl;
                            private String design_sketch;
                            private String text;
                            /**
                             * Font size and colour are Strings, not numbers, so they keep the
                             * server's format; convert them before any arithmetic.
                             */
                            private String fontsize;
                            private String fontcolor;
                            private String fontfamily;

                            public String getImgUrl() {
                                return imgUrl;
                            }

                            public void setImgUrl(String imgUrl) {
                                this.imgUrl = imgUrl;
                            }

                            public String getDesign_sketch() {
                                return design_sketch;
                            }

                            public void setDesign_sketch(String design_sketch) {
                                this.design_sketch = design_sketch;
                            }

                            public String getText() {
                                return text;
                            }

                            public void setText(String text) {
                                this.text = text;
                            }

                            public String getFontsize() {
                                return fontsize;
                            }

                            public void setFontsize(String fontsize) {
                                this.fontsize = fontsize;
                            }

                            public String getFontcolor() {
                                return fontcolor;
                            }

                            public void setFontcolor(String fontcolor) {
                                this.fontcolor = fontcolor;
                            }

                            public String getFontfamily() {
                                return fontfamily;
                            }

                            public void setFontfamily(String fontfamily) {
                                this.fontfamily = fontfamily;
                            }
                        }
                    }

                    public static class CustomPodDesignBean {

                        /**
                         * Same front and back shape as CustomDesignBean, but read from the keys
                         * cj_pod_zone_front and cj_pod_zone_back.
                         */
                        private CjPodZoneBean cj_pod_zone_front;
                        private CjPodZoneBean cj_pod_zone_back;

                        public CjPodZoneBean getCj_pod_zone_front() {
                            return cj_pod_zone_front;
                        }

                        public void setCj_pod_zone_front(CjPodZoneBean cj_pod_zone_front) {
                            this.cj_pod_zone_front = cj_pod_zone_front;
                        }

                        public CjPodZoneBean getCj_pod_zone_back() {
                            return cj_pod_zone_back;
                        }

                        public void setCj_pod_zone_back(CjPodZoneBean cj_pod_zone_back) {
                            this.cj_pod_zone_back = cj_pod_zone_back;
                        }

                        public static class CjPodZoneBean {

                            /**
                             * Only the pod-prefixed keys map here; a zone sent with imgUrl or text
                             * keys leaves podimage and podtext null.
                             */
                            private String podimage;
                            private String design_sketch;
                            private String podtext;
                            private String fontsize;
                            private String fontcolor;
                            private String fontfamily;

                            public String getPodimage() {
                                return podimage;
                            }

                            public void setPodimage(String podimage) {
                                this.podimage = podimage;
                            }

                            public String getDesign_sketch() {
                                return design_sketch;
                            }

                            public void setDesign_sketch(String design_sketch) {
                                this.design_sketch = design_sketch;
                            }

                            public String getPodtext() {
                                return podtext;
                            }

                            public void setPodtext(String podtext) {
                                this.podtext = podtext;
                            }

                            public String getFontsize() {
                                return fontsize;
                            }

                            public void setFontsize(String fontsize) {
                                this.fontsize = fontsize;
                            }

                            public String getFontcolor() {
                                return fontcolor;
                            }

                            public void setFontcolor(String fontcolor) {
                                this.fontcolor = fontcolor;
                            }

                            public String getFontfamily() {
                                return fontfamily;
                            }

                            public void setFontfamily(String fontfamily) {
                                this.fontfamily = fontfamily;
                            }
                        }
                    }

                    public static class CustomMessgaeBean {

                        /**
                         * One zone that splits into front and back, one level deeper than in the
                         * other two design beans.
                         */
                        private ZoneBean zone;

                        public ZoneBean getZone() {
                            return zone;
                        }

                        public void setZone(ZoneBean zone) {
                            this.zone = zone;
                        }

                        public static class ZoneBean {

                            private DirectionBean front;
                            private DirectionBean back;

                            public DirectionBean getFront() {
                                return front;
                            }

                            public void setFront(DirectionBean front) {
                                this.front = front;
                            }

                            public DirectionBean getBack() {
                                return back;
                            }

                            public void setBack(DirectionBean back) {
                                this.back = back;
                            }

                            public static class DirectionBean {

                                /**
                                 * Two image addresses per side, kept as Strings; either may be
                                 * null on its own.
                                 */
                                private String editimgurl;
                                private String showimgurl;

                                public String getEditimgurl() {
                                    return editimgurl;
                                }

                                public void setEditimgurl(String editimgurl) {
                                    this.editimgurl = editimgurl;
                                }

                                public String getShowimgurl() {
                                    return showimgurl;
                                }

                                public void setShowimgurl(String showimgurl) {
                                    this.showimgurl = showimgurl;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
