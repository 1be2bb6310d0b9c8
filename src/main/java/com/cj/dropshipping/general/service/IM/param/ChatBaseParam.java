package com.cj.dropshipping.general.service.IM.param;

/**
 * Fields every command sent over the IM socket carries: the command name, the sender's user name
 * and the fix type, a JSON header by which the server's reply is matched to the command.
 */
public class ChatBaseParam {
    private String cmd;
    private String userName;
    private String fixType;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFixType() {
        return fixType;
    }

    public void setFixType(String fixType) {
        this.fixType = fixType;
    }
}
