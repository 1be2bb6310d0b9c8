package com.cj.dropshipping.general.service.IM.param;

/**
 * The data of a recall: which message (id) in which group, and who asks for it. The server's
 * recall reply carries the same shape.
 */
public class NormalChatDataBean {
    private String id;
    private int groupId;
    private String loginName;
    private String sender;
    private int customerType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }
}
