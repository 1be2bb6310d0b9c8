/*
 * Declares Realm accessor pairs for a product entry. addMarkStatus is int and sellDiscount is
 * double, and every other field, prices and counts included, is a String.
 */
package io.realm;

public interface IndexProductBeanRealmProxyInterface {
    /**
     * SELLPRICE, sellPrice and sellprice differ only by letter case, yet they are three distinct
     * accessor pairs, each its own field, so code must use the exact name that the reader of the
     * value uses.
     */
    public String realmGet$SELLPRICE();
    public int realmGet$addMarkStatus();
    /**
     * bigImg and bigimg are likewise two separate fields that differ only in case.
     */
    public String realmGet$bigImg();
    public String realmGet$bigimg();
    public String realmGet$flag();
    public String realmGet$id();
    public String realmGet$isAut();
    public String realmGet$isCollect();
    public String realmGet$isHaveVideo();
    public String realmGet$isPersonalized();
    public String realmGet$mineSqlTag();
    public String realmGet$nameEn();
    public String realmGet$nameVal();
    public String realmGet$nowPrice();
    public String realmGet$num();
    public String realmGet$price();
    public String realmGet$productId();
    public String realmGet$published();
    public String realmGet$saleStatus();
    public String realmGet$salesCount();
    /**
     * sellDiscount is the only double field, so unlike the String prices beside it, arithmetic on
     * it needs no parsing.
     */
    public double realmGet$sellDiscount();
    public String realmGet$sellPrice();
    public String realmGet$sellprice();
    public String realmGet$timeFlag();
    public String realmGet$type();
    public String realmGet$yiXiaJia();
    public void realmSet$SELLPRICE(String value);
    public void realmSet$addMarkStatus(int value);
    public void realmSet$bigImg(String value);
    public void realmSet$bigimg(String value);
    public void realmSet$flag(String value);
    public void realmSet$id(String value);
    public void realmSet$isAut(String value);
    public void realmSet$isCollect(String value);
    public void realmSet$isHaveVideo(String value);
    public void realmSet$isPersonalized(String value);
    public void realmSet$mineSqlTag(String value);
    public void realmSet$nameEn(String value);
    public void realmSet$nameVal(String value);
    public void realmSet$nowPrice(String value);
    public void realmSet$num(String value);
    public void realmSet$price(String value);
    public void realmSet$productId(String value);
    public void realmSet$published(String value);
    public void realmSet$saleStatus(String value);
    public void realmSet$salesCount(String value);
    public void realmSet$sellDiscount(double value);
    public void realmSet$sellPrice(String value);
    public void realmSet$sellprice(String value);
    public void realmSet$timeFlag(String value);
    public void realmSet$type(String value);
    public void realmSet$yiXiaJia(String value);
}
