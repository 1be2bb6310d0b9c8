/*
 * Carries a single string payload on top of whatever ChatBaseParam holds, plus a nested Result
 * holder for customer type, equipment and login name; every member is a plain accessor with no
 * checks.
 */
package com.cj.dropshipping.general.service.IM.param;

public class ChatCreateParam extends ChatBaseParam {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Static nested class, so a Result can be created and filled without any ChatCreateParam
     * instance.
     */
    public static class Result {
        private int customerType;
        private int equipment;
        private String loginName;

        public int getEquipment() {
            return equipment;
        }

        public void setEquipment(int equipment) {
            this.equipment = equipment;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public int getCustomerType() {
            return customerType;
        }

        public void setCustomerType(int customerType) {
            this.customerType = customerType;
        }
    }
}
