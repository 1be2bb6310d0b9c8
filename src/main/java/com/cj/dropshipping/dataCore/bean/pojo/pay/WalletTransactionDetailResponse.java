/*
 * Holds the full detail of one wallet transaction in a DataBean. It keeps the amount and time; the
 * type, status and payment method; two e-mail fields and a linked order id; a single image and an
 * image list; and two message fields.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * One wallet transaction in detail.
 */
public class WalletTransactionDetailResponse extends BaseNoResultResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A double, so amounts like 19.99 are approximate in binary and should be rounded before
         * display.
         */
        private double copeMoney; // the amount
        /**
         * A long. Turning it into a java.util.Date, which takes milliseconds, needs it multiplied
         * by 1000: for example, 1,000 becomes 1,000,000 ms.
         */
        private long createDate; // seconds
        /**
         * Type, status and payment method arrive as plain strings, so any branching on them
         * depends on exact spelling.
         */
        private String detailType;
        private String status;
        private String paymentType;
        /**
         * email and withdrawalEmail are stored independently; either can be null without the
         * other.
         */
        private String email;
        private String withdrawalEmail;
        private String cjOrderId;
        /**
         * image is a single string while imageList holds several. Neither is filled from the
         * other, so a caller wanting all images must read both.
         */
        private String image;
        private List<String> imageList;
        /**
         * message and errorInfo are kept apart; nothing here chooses between them.
         */
        private String message;
        private String errorInfo;

        public double getCopeMoney() {
            return copeMoney;
        }

        public void setCopeMoney(double copeMoney) {
            this.copeMoney = copeMoney;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getDetailType() {
            return detailType;
        }

        public void setDetailType(String detailType) {
            this.detailType = detailType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWithdrawalEmail() {
            return withdrawalEmail;
        }

        public void setWithdrawalEmail(String withdrawalEmail) {
            this.withdrawalEmail = withdrawalEmail;
        }

        public String getCjOrderId() {
            return cjOrderId;
        }

        public void setCjOrderId(String cjOrderId) {
            this.cjOrderId = cjOrderId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getErrorInfo() {
            return errorInfo;
        }

        public void setErrorInfo(String errorInfo) {
            this.errorInfo = errorInfo;
        }
    }
}
