/*
 * Plain holder of two strings, country and countryfull, with a getter and setter for each; both
 * stay null until set.
 */
package com.cj.dropshipping.dataCore.bean.pojo.product.connect;

public class ConnectSetTranslateCountryBean {
    private String country;
    private String countryfull;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryfull() {
        return countryfull;
    }

    public void setCountryfull(String countryfull) {
        this.countryfull = countryfull;
    }
}
