/*
 * Holds a bank-account payload whose data splits into an EUR block and a USD block. Each block is
 * a flat set of string fields for one currency's account. The outer getData returns the raw field
 * and can be null. Inside BankInfo, though, the two currency getters never return null: on the
 * first read they build an empty bean, store it, and return that same object on every later read.
 * Every string getter in the two nested beans maps a null field to an empty string, so callers can
 * show or join values without null checks.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class CJBankAccountInfoResponse extends BaseNoResultResponse {

    /**
     * Left null until setData is called, because getData does not substitute an empty BankInfo the
     * way the nested currency getters do.
     */
    private BankInfo data;

    public BankInfo getData() {
        return data;
    }

    public void setData(BankInfo data) {
        this.data = data;
    }

    public static class BankInfo {

        private EURBean EUR;
        private USDBean USD;

        /**
         * Lazily creates and caches an empty EURBean when none was set, so a caller that writes
         * into the returned bean changes this BankInfo's own EUR block. Calling setEUR(null) later
         * just lets the next read create a fresh empty one.
         */
        public EURBean getEUR() {
            if (EUR == null) {
                EUR = new EURBean();
            }
            return EUR;
        }

        public void setEUR(EURBean EUR) {
            this.EUR = EUR;
        }

        /**
         * Same lazy create-and-cache rule as getEUR, applied to the USD block.
         */
        public USDBean getUSD() {
            if (USD == null) {
                USD = new USDBean();
            }
            return USD;
        }

        public void setUSD(USDBean USD) {
            this.USD = USD;
        }

        /**
         * Its field set differs from USDBean: it has switBic1, switBic2, beneficiaryBank,
         * receivingBank and type, and no routing fields. The two beans are therefore not
         * interchangeable.
         */
        public static class EURBean {

            private String beneficiaryBank;
            private String address;
            private String accountName;
            private String accountNo;
            private String receivingBank;
            private String type;
            private String switBic2;
            private String switBic1;

            /**
             * An unset beneficiaryBank reads as "", so an empty result cannot tell an absent value
             * from an explicitly empty one. The same null-to-empty rule holds for every getter in
             * both nested beans.
             */
            public String getBeneficiaryBank() {
                return beneficiaryBank == null ? "" : beneficiaryBank;
            }

            public void setBeneficiaryBank(String beneficiaryBank) {
                this.beneficiaryBank = beneficiaryBank;
            }

            public String getAddress() {
                return address == null ? "" : address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAccountName() {
                return accountName == null ? "" : accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getAccountNo() {
                return accountNo == null ? "" : accountNo;
            }

            public void setAccountNo(String accountNo) {
                this.accountNo = accountNo;
            }

            public String getReceivingBank() {
                return receivingBank == null ? "" : receivingBank;
            }

            public void setReceivingBank(String receivingBank) {
                this.receivingBank = receivingBank;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSwitBic2() {
                return switBic2 == null ? "" : switBic2;
            }

            public void setSwitBic2(String switBic2) {
                this.switBic2 = switBic2;
            }

            public String getSwitBic1() {
                return switBic1 == null ? "" : switBic1;
            }

            public void setSwitBic1(String switBic1) {
                this.switBic1 = switBic1;
            }
        }

        /**
         * Carries routing, achRouting, swiftCode, bankInfo and email fields that EURBean lacks,
         * and shares only address, accountName and accountNo with it.
         */
        public static class USDBean {

            private String bankInfo;
            private String routing;
            private String address;
            private String achRouting;
            private String accountName;
            private String accountNo;
            private String swiftCode;
            private String email;

            public String getBankInfo() {
                return bankInfo == null ? "" : bankInfo;
            }

            public void setBankInfo(String bankInfo) {
                this.bankInfo = bankInfo;
            }

            public String getRouting() {
                return routing == null ? "" : routing;
            }

            public void setRouting(String routing) {
                this.routing = routing;
            }

            public String getAddress() {
                return address == null ? "" : address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAchRouting() {
                return achRouting == null ? "" : achRouting;
            }

            public void setAchRouting(String achRouting) {
                this.achRouting = achRouting;
            }

            public String getAccountName() {
                return accountName == null ? "" : accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getAccountNo() {
                return accountNo == null ? "" : accountNo;
            }

            public void setAccountNo(String accountNo) {
                this.accountNo = accountNo;
            }

            public String getSwiftCode() {
                return swiftCode == null ? "" : swiftCode;
            }

            public void setSwiftCode(String swiftCode) {
                this.swiftCode = swiftCode;
            }

            public String getEmail() {
                return email == null ? "" : email;
            }

            public void setEmail(String email) {
                this.email = email;
            }
        }
    }
}
