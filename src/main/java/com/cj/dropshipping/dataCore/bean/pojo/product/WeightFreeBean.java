/*
 * Holds one logistics option's postage, prices, name, remark and delivery time, with the two
 * prices as doubles and the rest as Strings. The @Deprecated mark makes the compiler warn at each
 * use. Fields are stored and returned as set, so unset prices read as 0.0 and unset Strings as
 * null.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product;

@Deprecated
public class WeightFreeBean {

    private String cast;
    /**
     * A double here, unlike the String prices in TranslateFreeBean, so no parse is needed but an
     * absent value and zero both read as 0.0.
     */
    private double cnprice;
    private double price;
    private String logisticName;
    private String remark;
    private String aging;

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public double getCnprice() {
        return cnprice;
    }

    public void setCnprice(double cnprice) {
        this.cnprice = cnprice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLogisticName() {
        return logisticName;
    }

    public void setLogisticName(String logisticName) {
        this.logisticName = logisticName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAging() {
        return aging;
    }

    public void setAging(String aging) {
        this.aging = aging;
    }
}
