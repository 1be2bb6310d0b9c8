/*
 * Models a product-detail response as a tree of beans, with the product's own fields in
 * ResultBean, its variants in StanProductsBean, and per-variant stock in CountryInvsBean and
 * InvsBean. ResultBean and all three nested beans implement Parcelable, so a whole product with
 * its variants can be passed through an Android Parcel. Each class's Parcel constructor must read
 * values in exactly the order and with the same types that its writeToParcel writes them. Nested
 * lists and objects are handed to the nested CREATORs, so the parent and child layouts are linked.
 * The price fields sellprice, sellPrice, SELLPRICE, nowPrice and sellDiscount are inherited from
 * the shared base class, and both ResultBean and StanProductsBean parcel them.
 * ProductDetailCustomMessage is a separate plain object for front and back zones and has no Parcel
 * support.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cj.dropshipping.dataCore.bean.base.CJBaseProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.list.LazadaInputOptionBean;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.dataCore.pojo.ProductStoreInventoryPojo;

/**
 * Response envelope whose own state is the single ResultBean held in result; everything else it
 * carries comes from BaseNoResultResponse.
 */
public class ProductDetailBean extends BaseNoResultResponse {

    public static final String HAVE_VIDEO = "HAVE_VIDEO";
    public static final String NO_VIDEO = "NO_VIDEO";

    /**
     * The product payload; it stays null until setResult is called, and getResult returns it
     * without any null substitution.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Plain holder for a podType number and a front/back zone pair, shaped like the sample in the
     * comment below. It does not implement Parcelable, so it cannot be written into the same
     * Parcel as ResultBean; ResultBean keeps its own customMessage as a raw String.
     */
    public static class ProductDetailCustomMessage {

        /**
         * podType : 1
         * zone : {"back":{"podtype":"","editimgurl":"","showimgurl":""},"front":{"podtype":"","editimgurl":"","showimgurl":""}}
         */

        private int podType;
        /**
         * Holds the two sides of the item; both sides use the same FrontBean type.
         */
        private ZoneBean zone;

        public int getPodType() {
            return podType;
        }

        public void setPodType(int podType) {
            this.podType = podType;
        }

        public ZoneBean getZone() {
            return zone;
        }

        public void setZone(ZoneBean zone) {
            this.zone = zone;
        }

        /**
         * Pairs a front and a back entry; either one may be null when it is not set.
         */
        public static class ZoneBean {
            /**
             * back : {"podtype":"","editimgurl":"","showimgurl":""}
             * front : {"podtype":"","editimgurl":"","showimgurl":""}
             */

            private FrontBean front;
            private FrontBean back;

            public FrontBean getFront() {
                return front;
            }

            public void setFront(FrontBean front) {
                this.front = front;
            }

            public FrontBean getBack() {
                return back;
            }

            public void setBack(FrontBean back) {
                this.back = back;
            }

            /**
             * One zone's type plus its edit and show image URLs, all kept as strings; in the
             * sample all three values are empty strings.
             */
            public static class FrontBean {
                /**
                 * podtype :
                 * editimgurl :
                 * showimgurl :
                 */

                private String podtype;
                private String editimgurl;
                private String showimgurl;

                public String getShowimgurl() {
                    return showimgurl;
                }

                public void setShowimgurl(String showimgurl) {
                    this.showimgurl = showimgurl;
                }

                public String getEditimgurl() {
                    return editimgurl;
                }

                public void setEditimgurl(String editimgurl) {
                    this.editimgurl = editimgurl;
                }

                public String getPodtype() {
                    return podtype;
                }

                public void setPodtype(String podtype) {
                    this.podtype = podtype;
                }
            }
        }
    }


    /**
     * Main product record. Its many upper-case String fields are copied through getters and
     * setters with no conversion, except that supplier_id, shop_id and shop_name read back as ""
     * when null. It parcels its own fields, its variant list, its store-inventory list and the
     * inherited price fields in one fixed sequence.
     */
    public static class ResultBean extends CJBaseProductInfoPojo implements Parcelable {
        /**
         * Required Parcelable factory; createFromParcel hands the Parcel to the protected
         * constructor, and newArray only allocates an empty typed array of the requested size.
         */
        public static final Creator<ProductDetailBean.ResultBean> CREATOR = new Creator<ProductDetailBean.ResultBean>() {
            @Override
            public ProductDetailBean.ResultBean createFromParcel(Parcel in) {
                return new ProductDetailBean.ResultBean(in);
            }

            @Override
            public ProductDetailBean.ResultBean[] newArray(int size) {
                return new ProductDetailBean.ResultBean[size];
            }
        };
        private String isAut;
        private String BIGIMG;
        private String PACKINGEN;
        private String BUYTIME;
        private String PACKWEIGHT;
        private String PROPERTYEN;
        private String VARIANTKEY;
        private String VARIANTKEYEN;
        private String INVENTORY;
        private String DESCRIPTION;
        private String CATEGORY;
        private String xiaoShouJianYi;//销售建议
        private String ID;
        private String WEIGHT;
        private String MATERIAL;
        private String CUSTOMERTAGS;
        private String IMG;
        private String UNIT;
        private String MATERIALKEY;
        private String PACKINGKEY;
        private String NAMEEN;
        private String PROPERTY;
        private String CATEGORYID;
        private String MATERIALEN;
        private String isCollect;
        private String CategoryIds;
        private String INVENTORCOUNTRY;
        private String isHaveVideo;
        private String AUTHORITYSTATUS;
        private String NAME;
        private String listed;
        private String PROPERTYKEY;
        private String entryName;
        private String PACKING;
        private String SKU;
        private String PRODUCTTYPE;
        /**
         * Variants of this product; each element parcels itself through
         * StanProductsBean.writeToParcel and is rebuilt with StanProductsBean.CREATOR.
         */
        private List<StanProductsBean> stanProducts;
        /**
         * Boolean collect flag kept separately from the String isCollect field; no code here
         * derives one from the other, so updating one leaves the other unchanged.
         */
        private boolean bCollect;//是否收藏
        private String shop_id;
        private String shop_name;
        private String supplier_id;
        /**
         * Kept as an unparsed String and parceled as a plain string, so this bean does not depend
         * on the structure of ProductDetailCustomMessage.
         */
        private String customMessage;
        /**
         * Store-level inventory rows from the common module. Parceling goes through
         * DataBean.CREATOR and writeTypedList, so that type must stay Parcelable for this bean to
         * round-trip.
         */
        private List<ProductStoreInventoryPojo.DataBean> productInventoryResult;

        private int commentCount;//该商品的评论数量

        private int consultingCount;//咨询回复数量

        public int getConsultingCount() {
            return consultingCount;
        }

        public void setConsultingCount(int consultingCount) {
            this.consultingCount = consultingCount;
        }

        public String getIsAut() {
            return isAut;
        }

        public void setIsAut(String isAut) {
            this.isAut = isAut;
        }

        /**
         * Derived from supplier_id alone: TextUtils.isEmpty treats both null and "" as empty. For
         * example, supplier_id null or "" gives false, and "1024" gives true. No separate field
         * backs this flag.
         */
        public boolean isbSupport() {
            return !(TextUtils.isEmpty(supplier_id));
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public List<ProductStoreInventoryPojo.DataBean> getProductInventoryResult() {
            return productInventoryResult;
        }

        public void setProductInventoryResult(List<ProductStoreInventoryPojo.DataBean> productInventoryResult) {
            this.productInventoryResult = productInventoryResult;
        }

        public String getPRODUCTTYPE() {
            return PRODUCTTYPE;
        }

        public void setPRODUCTTYPE(String PRODUCTTYPE) {
            this.PRODUCTTYPE = PRODUCTTYPE;
        }

        public String getCustomMessage() {
            return customMessage;
        }

        public void setCustomMessage(String customMessage) {
            this.customMessage = customMessage;
        }

        /**
         * Rebuilds the bean in the exact order writeToParcel writes it. Inserting, removing or
         * reordering a read shifts every later value onto the wrong field, and in places onto the
         * wrong type.
         */
        protected ResultBean(Parcel in) {
            BIGIMG = in.readString();
            PACKINGEN = in.readString();
            BUYTIME = in.readString();
            PACKWEIGHT = in.readString();
            PROPERTYEN = in.readString();
            VARIANTKEY = in.readString();
            VARIANTKEYEN = in.readString();
            INVENTORY = in.readString();
            DESCRIPTION = in.readString();
            CATEGORY = in.readString();
            xiaoShouJianYi = in.readString();
            ID = in.readString();
            WEIGHT = in.readString();
            MATERIAL = in.readString();
            CUSTOMERTAGS = in.readString();
            IMG = in.readString();
            UNIT = in.readString();
            MATERIALKEY = in.readString();
            PACKINGKEY = in.readString();
            NAMEEN = in.readString();
            PROPERTY = in.readString();
            CATEGORYID = in.readString();
            MATERIALEN = in.readString();
            isCollect = in.readString();
            CategoryIds = in.readString();
            INVENTORCOUNTRY = in.readString();
            isHaveVideo = in.readString();
            AUTHORITYSTATUS = in.readString();
            NAME = in.readString();
            listed = in.readString();
            PROPERTYKEY = in.readString();
            entryName = in.readString();
            PACKING = in.readString();
            SKU = in.readString();
            // createTypedArrayList reads the count that writeTypedList wrote; a list written as
            // null comes back as null rather than as an empty list.
            stanProducts = in.createTypedArrayList(StanProductsBean.CREATOR);
            // The boolean travels as one byte; any non-zero byte reads as true, matching the 1 or
            // 0 that writeToParcel writes.
            bCollect = in.readByte() != 0;
            shop_id = in.readString();
            shop_name = in.readString();
            supplier_id = in.readString();
            customMessage = in.readString();
            // These five price values are inherited fields. They sit between customMessage and
            // productInventoryResult in the stream, in the same order as in writeToParcel.
            sellprice = in.readString();
            sellPrice = in.readString();
            SELLPRICE = in.readString();
            nowPrice = in.readString();
            sellDiscount = in.readDouble();
            // Same null rule as stanProducts: a null list written by writeTypedList is read back
            // as null.
            productInventoryResult = in.createTypedArrayList(ProductStoreInventoryPojo.DataBean.CREATOR);
            PRODUCTTYPE = in.readString();
            // The two counts are the last values in the layout; any new field should be added
            // after them on both the read and the write side.
            commentCount = in.readInt();
            consultingCount = in.readInt();
        }

        public String getSupplier_id() {
            // A null supplier_id is returned as "", so callers get a non-null String; the setter
            // still stores null unchanged, and isbSupport reads the raw field.
            return supplier_id == null ? "" : supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getShop_id() {
            // Same null-to-"" rule as getSupplier_id.
            return shop_id == null ? "" : shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            // Same null-to-"" rule as getSupplier_id.
            return shop_name == null ? "" : shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public boolean isbCollect() {
            return bCollect;
        }

        public void setbCollect(boolean bCollect) {
            this.bCollect = bCollect;
        }

        public String getBIGIMG() {
            return BIGIMG;
        }

        public void setBIGIMG(String BIGIMG) {
            this.BIGIMG = BIGIMG;
        }

        public String getPACKINGEN() {
            return PACKINGEN;
        }

        public void setPACKINGEN(String PACKINGEN) {
            this.PACKINGEN = PACKINGEN;
        }

        public String getBUYTIME() {
            return BUYTIME;
        }

        public void setBUYTIME(String BUYTIME) {
            this.BUYTIME = BUYTIME;
        }

        public String getPACKWEIGHT() {
            return PACKWEIGHT;
        }

        public void setPACKWEIGHT(String PACKWEIGHT) {
            this.PACKWEIGHT = PACKWEIGHT;
        }

        public String getPROPERTYEN() {
            return PROPERTYEN;
        }

        public void setPROPERTYEN(String PROPERTYEN) {
            this.PROPERTYEN = PROPERTYEN;
        }

        public String getVARIANTKEY() {
            return VARIANTKEY;
        }

        public void setVARIANTKEY(String VARIANTKEY) {
            this.VARIANTKEY = VARIANTKEY;
        }

        public String getVARIANTKEYEN() {
            return VARIANTKEYEN;
        }

        public void setVARIANTKEYEN(String VARIANTKEYEN) {
            this.VARIANTKEYEN = VARIANTKEYEN;
        }

        public String getINVENTORY() {
            return INVENTORY;
        }

        public void setINVENTORY(String INVENTORY) {
            this.INVENTORY = INVENTORY;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getCATEGORY() {
            return CATEGORY;
        }

        public void setCATEGORY(String CATEGORY) {
            this.CATEGORY = CATEGORY;
        }

        public String getXiaoShouJianYi() {
            return xiaoShouJianYi;
        }

        public void setXiaoShouJianYi(String xiaoShouJianYi) {
            this.xiaoShouJianYi = xiaoShouJianYi;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getWEIGHT() {
            return WEIGHT;
        }

        public void setWEIGHT(String WEIGHT) {
            this.WEIGHT = WEIGHT;
        }

        public String getMATERIAL() {
            return MATERIAL;
        }

        public void setMATERIAL(String MATERIAL) {
            this.MATERIAL = MATERIAL;
        }

        public String getCUSTOMERTAGS() {
            return CUSTOMERTAGS;
        }

        public void setCUSTOMERTAGS(String CUSTOMERTAGS) {
            this.CUSTOMERTAGS = CUSTOMERTAGS;
        }

        public String getIMG() {
            return IMG;
        }

        public void setIMG(String IMG) {
            this.IMG = IMG;
        }

        public String getUNIT() {
            return UNIT;
        }

        public void setUNIT(String UNIT) {
            this.UNIT = UNIT;
        }

        public String getMATERIALKEY() {
            return MATERIALKEY;
        }

        public void setMATERIALKEY(String MATERIALKEY) {
            this.MATERIALKEY = MATERIALKEY;
        }

        public String getPACKINGKEY() {
            return PACKINGKEY;
        }

        public void setPACKINGKEY(String PACKINGKEY) {
            this.PACKINGKEY = PACKINGKEY;
        }

        public String getNAMEEN() {
            return NAMEEN;
        }

        public void setNAMEEN(String NAMEEN) {
            this.NAMEEN = NAMEEN;
        }

        public String getPROPERTY() {
            return PROPERTY;
        }

        public void setPROPERTY(String PROPERTY) {
            this.PROPERTY = PROPERTY;
        }

        public String getCATEGORYID() {
            return CATEGORYID;
        }

        public void setCATEGORYID(String CATEGORYID) {
            this.CATEGORYID = CATEGORYID;
        }

        public String getMATERIALEN() {
            return MATERIALEN;
        }

        public void setMATERIALEN(String MATERIALEN) {
            this.MATERIALEN = MATERIALEN;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getCategoryIds() {
            return CategoryIds;
        }

        public void setCategoryIds(String CategoryIds) {
            this.CategoryIds = CategoryIds;
        }

        public String getINVENTORCOUNTRY() {
            return INVENTORCOUNTRY;
        }

        public void setINVENTORCOUNTRY(String INVENTORCOUNTRY) {
            this.INVENTORCOUNTRY = INVENTORCOUNTRY;
        }

        public String getIsHaveVideo() {
            return isHaveVideo;
        }

        public void setIsHaveVideo(String isHaveVideo) {
            this.isHaveVideo = isHaveVideo;
        }

        public String getAUTHORITYSTATUS() {
            return AUTHORITYSTATUS;
        }

        public void setAUTHORITYSTATUS(String AUTHORITYSTATUS) {
            this.AUTHORITYSTATUS = AUTHORITYSTATUS;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getListed() {
            return listed;
        }

        public void setListed(String listed) {
            this.listed = listed;
        }

        public String getPROPERTYKEY() {
            return PROPERTYKEY;
        }

        public void setPROPERTYKEY(String PROPERTYKEY) {
            this.PROPERTYKEY = PROPERTYKEY;
        }

        public String getEntryName() {
            return entryName;
        }

        public void setEntryName(String entryName) {
            this.entryName = entryName;
        }

        public String getPACKING() {
            return PACKING;
        }

        public void setPACKING(String PACKING) {
            this.PACKING = PACKING;
        }

        public String getSKU() {
            return SKU;
        }

        public void setSKU(String SKU) {
            this.SKU = SKU;
        }

        public List<StanProductsBean> getStanProducts() {
            return stanProducts;
        }

        public void setStanProducts(List<StanProductsBean> stanProducts) {
            this.stanProducts = stanProducts;
        }

        /**
         * Writes the layout that the protected constructor reads: thirty-four product strings, the
         * variant list, the collect byte, the shop and supplier strings, customMessage, the five
         * inherited price values, the inventory list, PRODUCTTYPE and the two counts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(BIGIMG);
            dest.writeString(PACKINGEN);
            dest.writeString(BUYTIME);
            dest.writeString(PACKWEIGHT);
            dest.writeString(PROPERTYEN);
            dest.writeString(VARIANTKEY);
            dest.writeString(VARIANTKEYEN);
            dest.writeString(INVENTORY);
            dest.writeString(DESCRIPTION);
            dest.writeString(CATEGORY);
            dest.writeString(xiaoShouJianYi);
            dest.writeString(ID);
            dest.writeString(WEIGHT);
            dest.writeString(MATERIAL);
            dest.writeString(CUSTOMERTAGS);
            dest.writeString(IMG);
            dest.writeString(UNIT);
            dest.writeString(MATERIALKEY);
            dest.writeString(PACKINGKEY);
            dest.writeString(NAMEEN);
            dest.writeString(PROPERTY);
            dest.writeString(CATEGORYID);
            dest.writeString(MATERIALEN);
            dest.writeString(isCollect);
            dest.writeString(CategoryIds);
            dest.writeString(INVENTORCOUNTRY);
            dest.writeString(isHaveVideo);
            dest.writeString(AUTHORITYSTATUS);
            dest.writeString(NAME);
            dest.writeString(listed);
            dest.writeString(PROPERTYKEY);
            dest.writeString(entryName);
            dest.writeString(PACKING);
            dest.writeString(SKU);
            // Writes the element count, then each variant's own writeToParcel output, so the
            // variant layout is nested inside this one.
            dest.writeTypedList(stanProducts);
            // Encodes the boolean as 1 or 0 because it is stored as a single byte.
            dest.writeByte((byte) (bCollect ? 1 : 0));
            dest.writeString(shop_id);
            dest.writeString(shop_name);
            dest.writeString(supplier_id);
            dest.writeString(customMessage);
            dest.writeString(sellprice);
            dest.writeString(sellPrice);
            dest.writeString(SELLPRICE);
            dest.writeString(nowPrice);
            // The discount is the only floating-point value in this layout; it must be read with
            // readDouble at the matching position.
            dest.writeDouble(sellDiscount);
            dest.writeTypedList(productInventoryResult);
            dest.writeString(PRODUCTTYPE);
            dest.writeInt(commentCount);
            dest.writeInt(consultingCount);
        }

        /**
         * The no-argument constructor leaves every field at its Java default: null Strings and
         * lists, false for bCollect, 0 for the counts.
         */
        public ResultBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the parceled values are file descriptors.
            return 0;
        }

        /**
         * One variant of the product. It carries its own identifiers, weights, per-country stock,
         * a list of inventory rows, user-entered stock and target price, and the lazada* dimension
         * and option fields. It parcels these together with the inherited price fields.
         */
        public static class StanProductsBean extends CJBaseProductInfoPojo implements Parcelable {

            /**
             * Factory used by the parent's createTypedArrayList; it forwards each element's bytes
             * to the protected constructor.
             */
            public static final Creator<StanProductsBean> CREATOR = new Creator<StanProductsBean>() {
                @Override
                public StanProductsBean createFromParcel(Parcel in) {
                    return new StanProductsBean(in);
                }

                @Override
                public StanProductsBean[] newArray(int size) {
                    return new StanProductsBean[size];
                }
            };
            /**
             * Starts as "" for instances built with the no-argument constructor; the Parcel
             * constructor overwrites it with whatever was written, which may be null.
             */
            private String VARIANTKEY = "";
            /**
             * Nested Parcelable; it is written with writeParcelable and can be null.
             */
            private CountryInvsBean countryInvs;
            private String IMG;
            private String shopMethod;
            private String NAMEEN;
            /**
             * Stored as a double here, while ResultBean keeps its own PACKWEIGHT and WEIGHT as
             * Strings; the two levels are not converted into each other anywhere in this code.
             */
            private double PACKWEIGHT;
            private String PID;
            private double freightDiscount;
            private String ID;
            private String SKU;
            private double WEIGHT;
            private String STANDARD;
            private List<InvsBean> invs;
            private int mineInputInven;  //用户输入的库存
            /**
             * Set by the setter alone in this code; it is parceled as a String right after invs.
             */
            private String mineInputTargetPrice; //用户输入的目标售价

            /**
             * The four dimension values are kept as raw strings, with no unit or numeric checks;
             * lazadaWigth is spelled as it stands in both accessors and in the parcel order.
             */
            private String lazadaWeight;
            private String lazadaLength;
            private String lazadaWigth;
            private String lazadaHeight;
            /**
             * Options tied to this variant; they are parceled with the generic writeList/readList
             * pair rather than the typed-list calls used for invs.
             */
            private List<LazadaInputOptionBean.ResultBean> lazadaVariantOptionLst;

            public StanProductsBean() {

            }

            /**
             * Mirrors writeToParcel step by step: countryInvs, five scalar fields, VARIANTKEY
             * after PID, then ID, SKU, WEIGHT, STANDARD, invs, the target price, the four lazada*
             * strings, the option list and the price fields.
             */
            protected StanProductsBean(Parcel in) {
                // The class loader lets readParcelable find CountryInvsBean by the class name that
                // writeParcelable stored; a null written on the other side is read back as null.
                countryInvs = in.readParcelable(CountryInvsBean.class.getClassLoader());
                IMG = in.readString();
                shopMethod = in.readString();
                NAMEEN = in.readString();
                PACKWEIGHT = in.readDouble();
                PID = in.readString();
                VARIANTKEY = in.readString();
                freightDiscount = in.readDouble();
                ID = in.readString();
                SKU = in.readString();
                WEIGHT = in.readDouble();
                STANDARD = in.readString();
                // invs uses the typed-list pair, so a null list is read back as null here.
                invs = in.createTypedArrayList(InvsBean.CREATOR);
                mineInputTargetPrice = in.readString();

                lazadaWeight = in.readString();
                lazadaLength = in.readString();
                lazadaWigth = in.readString();
                lazadaHeight = in.readString();
                // readList appends into the list it is given, so a new ArrayList is created first.
                // After a round trip this field is never null: a list written as null reads back
                // as empty.
                lazadaVariantOptionLst = new ArrayList<>();
                // Elements are read by the type tag that writeList stored, and the class loader is
                // needed to resolve the option bean class.
                in.readList(lazadaVariantOptionLst, LazadaInputOptionBean.ResultBean.class.getClassLoader());
                // The inherited price fields close the variant layout in the same five-step order
                // that ResultBean uses.
                sellprice = in.readString();
                sellPrice = in.readString();
                SELLPRICE = in.readString();
                nowPrice = in.readString();
                sellDiscount = in.readDouble();
            }

            public List<LazadaInputOptionBean.ResultBean> getLazadaVariantOptionLst() {
                return lazadaVariantOptionLst;
            }

            public void setLazadaVariantOptionLst(List<LazadaInputOptionBean.ResultBean> lazadaVariantOptionLst) {
                this.lazadaVariantOptionLst = lazadaVariantOptionLst;
            }

            public String getLazadaWeight() {
                return lazadaWeight;
            }

            public void setLazadaWeight(String lazadaWeight) {
                this.lazadaWeight = lazadaWeight;
            }

            public String getLazadaLength() {
                return lazadaLength;
            }

            public void setLazadaLength(String lazadaLength) {
                this.lazadaLength = lazadaLength;
            }

            public String getLazadaWigth() {
                return lazadaWigth;
            }

            public void setLazadaWigth(String lazadaWigth) {
                this.lazadaWigth = lazadaWigth;
            }

            public String getLazadaHeight() {
                return lazadaHeight;
            }

            public void setLazadaHeight(String lazadaHeight) {
                this.lazadaHeight = lazadaHeight;
            }

            public int getMineInputInven() {
                return mineInputInven;
            }

            public void setMineInputInven(int mineInputInven) {
                this.mineInputInven = mineInputInven;
            }

            public String getMineInputTargetPrice() {
                return mineInputTargetPrice;
            }

            public void setMineInputTargetPrice(String mineInputTargetPrice) {
                this.mineInputTargetPrice = mineInputTargetPrice;
            }

            public CountryInvsBean getCountryInvs() {
                return countryInvs;
            }

            public void setCountryInvs(CountryInvsBean countryInvs) {
                this.countryInvs = countryInvs;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public String getShopMethod() {
                return shopMethod;
            }

            public void setShopMethod(String shopMethod) {
                this.shopMethod = shopMethod;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
            }

            public double getPACKWEIGHT() {
                return PACKWEIGHT;
            }

            public void setPACKWEIGHT(double PACKWEIGHT) {
                this.PACKWEIGHT = PACKWEIGHT;
            }

            public String getPID() {
                return PID;
            }

            public void setPID(String PID) {
                this.PID = PID;
            }

            public String getVARIANTKEY() {
                return VARIANTKEY;
            }

            public void setVARIANTKEY(String VARIANTKEY) {
                this.VARIANTKEY = VARIANTKEY;
            }

            public double getFreightDiscount() {
                return freightDiscount;
            }

            public void setFreightDiscount(double freightDiscount) {
                this.freightDiscount = freightDiscount;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public double getWEIGHT() {
                return WEIGHT;
            }

            public void setWEIGHT(double WEIGHT) {
                this.WEIGHT = WEIGHT;
            }

            public String getSTANDARD() {
                return STANDARD;
            }

            public void setSTANDARD(String STANDARD) {
                this.STANDARD = STANDARD;
            }

            public List<InvsBean> getInvs() {
                return invs;
            }

            public void setInvs(List<InvsBean> invs) {
                this.invs = invs;
            }

            /**
             * Must write fields in the order the protected constructor reads them; the parent
             * ResultBean calls this once for each variant through writeTypedList.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the class name followed by the object's own content, which is what
                // readParcelable with the matching class loader expects.
                dest.writeParcelable(countryInvs, flags);
                dest.writeString(IMG);
                dest.writeString(shopMethod);
                dest.writeString(NAMEEN);
                dest.writeDouble(PACKWEIGHT);
                dest.writeString(PID);
                dest.writeString(VARIANTKEY);
                dest.writeDouble(freightDiscount);
                dest.writeString(ID);
                dest.writeString(SKU);
                dest.writeDouble(WEIGHT);
                dest.writeString(STANDARD);
                // Writes the count, then each InvsBean's three strings, which InvsBean.CREATOR
                // reads back.
                dest.writeTypedList(invs);
                dest.writeString(mineInputTargetPrice);

                dest.writeString(lazadaWeight);
                dest.writeString(lazadaLength);
                dest.writeString(lazadaWigth);
                dest.writeString(lazadaHeight);
                // writeList tags each element with its type, so every option element must be a
                // value Parcel can write, such as a Parcelable.
                dest.writeList(lazadaVariantOptionLst);
                dest.writeString(sellprice);
                dest.writeString(sellPrice);
                dest.writeString(SELLPRICE);
                dest.writeString(nowPrice);
                dest.writeDouble(sellDiscount);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Stock values by country, all held as strings. Only USA and CHINA take part in the
             * parcel layout written below.
             */
            public static class CountryInvsBean implements Parcelable {

                public static final Creator<CountryInvsBean> CREATOR = new Creator<CountryInvsBean>() {
                    @Override
                    public CountryInvsBean createFromParcel(Parcel in) {
                        return new CountryInvsBean(in);
                    }

                    @Override
                    public CountryInvsBean[] newArray(int size) {
                        return new CountryInvsBean[size];
                    }
                };
                private String TH;
                private String USA;
                private String CHINA;

                public CountryInvsBean() {
                }

                /**
                 * Reads USA then CHINA, matching the two writes in writeToParcel.
                 */
                protected CountryInvsBean(Parcel in) {
                    USA = in.readString();
                    CHINA = in.readString();
                }

                public String getTH() {
                    return TH;
                }

                public void setTH(String TH) {
                    this.TH = TH;
                }

                public String getUSA() {
                    return USA;
                }

                public void setUSA(String USA) {
                    this.USA = USA;
                }

                public String getCHINA() {
                    return CHINA;
                }

                public void setCHINA(String CHINA) {
                    this.CHINA = CHINA;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes the two strings in the order the Parcel constructor reads them.
                    dest.writeString(USA);
                    dest.writeString(CHINA);
                }
            }

            /**
             * One inventory row for a variant, with vid, inventory and storageId kept as plain
             * strings; the inventory value is not parsed to a number here.
             */
            public static class InvsBean implements Parcelable {
                public static final Creator<InvsBean> CREATOR = new Creator<InvsBean>() {
                    @Override
                    public InvsBean createFromParcel(Parcel in) {
                        return new InvsBean(in);
                    }

                    @Override
                    public InvsBean[] newArray(int size) {
                        return new InvsBean[size];
                    }
                };
                private String vid;
                private String inventory;
                private String storageId;

                public String getVid() {
                    return vid;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                public String getInventory() {
                    return inventory;
                }

                public void setInventory(String inventory) {
                    this.inventory = inventory;
                }

                public String getStorageId() {
                    return storageId;
                }

                public void setStorageId(String storageId) {
                    this.storageId = storageId;
                }

                /**
                 * Writes vid, inventory and storageId in that order; the Parcel constructor below
                 * reads them back in the same order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(vid);
                    dest.writeString(inventory);
                    dest.writeString(storageId);
                }

                public InvsBean() {
                }

                /**
                 * Reads the three strings in the order writeToParcel wrote them; any string
                 * written as null comes back as null.
                 */
                protected InvsBean(Parcel in) {
                    vid = in.readString();
                    inventory = in.readString();
                    storageId = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }

        }
    }
}
