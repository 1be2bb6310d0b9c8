package com.cj.dropshipping.dataCore.bean.pojo.order;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Result of changing the SKU of an imported order product: result 1 on success, with the new
 * product's image, price and the kind of change (type "image" when only the image changed).
 */
public class OrderImportModifySkuResponse extends BaseNoResultResponse {

    private int result;
    private String img;
    private double price;
    private String type;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
