package com.cj.dropshipping.general.service.IM.param;

/**
 * The "updateChatStatus" command: tells the server whether the app is in the foreground. data
 * holds a Result as JSON text.
 */
public class APPStatusParam extends ChatBaseParam {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * appStatus is 1 in the foreground and 2 in the background.
     */
    public static class Result {
        private String clientId;
        private int appStatus;
        private int equipment;

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public int getAppStatus() {
            return appStatus;
        }

        public void setAppStatus(int appStatus) {
            this.appStatus = appStatus;
        }

        public int getEquipment() {
            return equipment;
        }

        public void setEquipment(int equipment) {
            this.equipment = equipment;
        }
    }
}
