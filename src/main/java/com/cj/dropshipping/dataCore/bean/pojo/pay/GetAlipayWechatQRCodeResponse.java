/*
 * Carries a data object with two QR-code strings, one under alipayQrCode and one under
 * wechatQrCode, matching the sample above the field. getData can return null. Inside DataBean,
 * both getters turn a null value into an empty string.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class GetAlipayWechatQRCodeResponse extends BaseNoResultResponse {

    /**
     * data : {"alipayQrCode":"https://qr.alipay.com/abd","wechatQrCode":"https://qr.alipay.com/abd"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * alipayQrCode : https://qr.alipay.com/abd
         * wechatQrCode : https://qr.alipay.com/abd
         */

        private String alipayQrCode;
        private String wechatQrCode;

        /**
         * An empty result here means the value was absent or null, so test isEmpty rather than
         * null before using it.
         */
        public String getAlipayQrCode() {
            return alipayQrCode == null ? "" : alipayQrCode;
        }

        public void setAlipayQrCode(String alipayQrCode) {
            this.alipayQrCode = alipayQrCode;
        }

        public String getWechatQrCode() {
            return wechatQrCode == null ? "" : wechatQrCode;
        }

        public void setWechatQrCode(String wechatQrCode) {
            this.wechatQrCode = wechatQrCode;
        }
    }
}
