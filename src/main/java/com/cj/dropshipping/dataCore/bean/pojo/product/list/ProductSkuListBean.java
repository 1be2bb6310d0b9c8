/*
 * Response holding a list of SKU entries, each with display fields, prices kept as text and a list
 * of variants. Numeric views of the text fields (prices and stock count) are parsed on read
 * through CommonUtils checks and fall back to 0. getShowList filters the variants down to those
 * flagged as shown with stock above 0. VariantsBean is Parcelable and writes and reads its string
 * fields in one fixed order.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class ProductSkuListBean extends BaseNoResultResponse {

    /**
     * Returned as set; null when absent.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Stored as text; getNowPrice converts it to a double, and no getter returns the raw
         * string.
         */
        private String nowPrice;

        private String IMG;
        private String NAMEEN;
        private String VARIANTKEY;
        private String PID;
        private String ID;
        private String pSku;
        private String SELLPRICE;
        private String isSelected;
        private List<VariantsBean> variants;

        private int isFirst;

        /**
         * Returns the parsed value when CommonUtils.canParseDouble accepts the text, otherwise 0,
         * so a caller cannot tell a real zero price from text that would not parse.
         */
        public double getNowPrice() {
            if(CommonUtils.canParseDouble(nowPrice))
                return Double.parseDouble(nowPrice);
            return 0;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }


        /**
         * Same pattern applied to SELLPRICE: the parsed number when the text is accepted,
         * otherwise 0. getSELLPRICE still returns the raw text.
         */
        public double getPrice(){
            if(CommonUtils.canParseDouble(SELLPRICE))
                return Double.parseDouble(SELLPRICE);

            return 0;
        }
        /**
         * Builds a new list on each call, keeping only variants whose isShow is exactly the string
         * 1 and whose parsed count is above 0, in the order of getVariants. Example: variants
         * (isShow 1, count 3), (isShow 1, count 0) and (isShow 0, count 5) leave only the first.
         * When CommonUtils.listIsEmpty reports the variants as empty, the loop is skipped and an
         * empty list is returned.
         */
        public List<VariantsBean> getShowList(){
            List<VariantsBean> listAvaiableVariant=new ArrayList<>();
            if(!CommonUtils.listIsEmpty(getVariants())) {
                for (VariantsBean variantsBean : getVariants()) {
                    // Calling equals on the constant keeps a null isShow from throwing.
                    if ("1".equals(variantsBean.getIsShow()) && variantsBean.getNum() > 0) {
                        listAvaiableVariant.add(variantsBean);
                    }
                }
            }

            return  listAvaiableVariant;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String getIMG() {
            return IMG;
        }

        public void setIMG(String IMG) {
            this.IMG = IMG;
        }

        public String getNAMEEN() {
            return NAMEEN;
        }

        public void setNAMEEN(String NAMEEN) {
            this.NAMEEN = NAMEEN;
        }

        public String getVARIANTKEY() {
            return VARIANTKEY;
        }

        public void setVARIANTKEY(String VARIANTKEY) {
            this.VARIANTKEY = VARIANTKEY;
        }

        public String getPID() {
            return PID;
        }

        public void setPID(String PID) {
            this.PID = PID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getpSku() {
            return pSku;
        }

        public void setpSku(String pSku) {
            this.pSku = pSku;
        }

        public String getSELLPRICE() {
            return SELLPRICE;
        }

        public void setSELLPRICE(String SELLPRICE) {
            this.SELLPRICE = SELLPRICE;
        }

        public List<VariantsBean> getVariants() {
            return variants;
        }

        public void setVariants(List<VariantsBean> variants) {
            this.variants = variants;
        }

        /**
         * Variant of a SKU. Its only constructor is the protected Parcel one, so code outside this
         * package and its subclasses creates instances through CREATOR.
         */
        public static class VariantsBean implements Parcelable {
            private String name;
            private String count;
            private String isShow;
            private String IMG;
            private String NAMEEN;
            private String PID;
            private String VARIANTKEY;
            private String ID;
            private String SKU;
            private String SELLPRICE;
            private String isSelected;
            //填写包裹信息标记，0单独发货，其他同步联动
            private String isPackConnection;

            public String getIsPackConnection() {
                return isPackConnection;
            }
            public void setIsPackConnection(String isPackConnection) {
                this.isPackConnection = isPackConnection;
            }
            /**
             * Declared after the accessors above but written and read like the other strings; it
             * is exposed only through getNowPrice.
             */
            private String nowPrice;


            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            /**
             * The stock count is stored as text and parsed through CommonUtils.canParseInt, giving
             * 0 when the text is rejected; getShowList relies on this to drop variants.
             */
            public int getNum(){
                return CommonUtils.canParseInt(count) ? Integer.parseInt(count) : 0;
            }
            /**
             * Parsed like the outer getNowPrice: the number when the text is accepted, otherwise
             * 0.
             */
            public double getNowPrice() {
                return CommonUtils.canParseDouble(nowPrice) ? Double.parseDouble(nowPrice) : 0;
            }

            public double getPrice(){
                return CommonUtils.canParseDouble(SELLPRICE) ? Double.parseDouble(SELLPRICE) : 0;
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them: name, IMG, NAMEEN, PID,
             * VARIANTKEY, ID, SKU, SELLPRICE, nowPrice, count, isSelected, isShow,
             * isPackConnection. Adding, removing or reordering a field on only one side shifts
             * every later value into the wrong field.
             */
            protected VariantsBean(Parcel in) {
                name = in.readString();
                IMG = in.readString();
                NAMEEN = in.readString();
                PID = in.readString();
                VARIANTKEY = in.readString();
                ID = in.readString();
                SKU = in.readString();
                SELLPRICE = in.readString();
                nowPrice=in.readString();
                count=in.readString();
                this.isSelected = in.readString();
                this.isShow = in.readString();
                this.isPackConnection = in.readString();
            }

            /**
             * Required by Parcelable so the platform can rebuild instances and typed arrays from a
             * Parcel; newArray returns an array of nulls of the requested size.
             */
            public static final Creator<VariantsBean> CREATOR=new Creator<VariantsBean>() {
                @Override
                public VariantsBean createFromParcel(Parcel in) {
                    return new VariantsBean(in);
                }

                @Override
                public VariantsBean[] newArray(int size) {
                    return new VariantsBean[size];
                }
            };

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }

            public String getIMG() {
                return IMG;
            }

            public void setIMG(String IMG) {
                this.IMG = IMG;
            }

            public String getNAMEEN() {
                return NAMEEN;
            }

            public void setNAMEEN(String NAMEEN) {
                this.NAMEEN = NAMEEN;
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

            public String getSELLPRICE() {
                return SELLPRICE;
            }

            public void setSELLPRICE(String SELLPRICE) {
                this.SELLPRICE = SELLPRICE;
            }

            /**
             * The order must match the Parcel constructor. All thirteen fields of the class are
             * strings, and writeString accepts null, which readString returns as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(IMG);
                dest.writeString(NAMEEN);
                dest.writeString(PID);
                dest.writeString(VARIANTKEY);
                dest.writeString(ID);
                dest.writeString(SKU);
                dest.writeString(SELLPRICE);
                dest.writeString(nowPrice);
                dest.writeString(count);
                dest.writeString(this.isSelected);
                dest.writeString(this.isShow);
                dest.writeString(isPackConnection);
            }

            /**
             * No file descriptors are written, so the flags are 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
