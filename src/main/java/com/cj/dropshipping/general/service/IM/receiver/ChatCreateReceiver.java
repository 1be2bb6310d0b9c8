/*
 * Holds the server's reply to a chat-session request as plain fields with getters and setters: a
 * header string and a nested Data record with the group's id, names, customer type and member
 * list.
 */
package com.cj.dropshipping.general.service.IM.receiver;

import com.cj.dropshipping.general.service.IM.param.MemberParam;

import java.util.List;

/**
 * The server's "createChat" reply (also sent as "joinChat" when a member joins): the chat group
 * and its members. fixType echoes the command's fix type.
 */
public class ChatCreateReceiver {
    /**
     * Kept as raw text; it is not parsed into IMWorkCMDFixType here.
     */
    private String fixType;
    private Data data;

    public String getFixType() {
        return fixType;
    }

    public void setFixType(String fixType) {
        this.fixType = fixType;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * groupId 0 means no session.
     */
    public static class Data {
        /**
         * A primitive int, so a Data whose id was never set reads 0, the no-session value.
         */
        private int groupId;
        private String groupName;
        private String customerName;
        private int customerType;
        /**
         * Null until set; nothing here replaces a missing list with an empty one.
         */
        private List<MemberParam> memberList;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public int getCustomerType() {
            return customerType;
        }

        public void setCustomerType(int customerType) {
            this.customerType = customerType;
        }

        public List<MemberParam> getMemberList() {
            return memberList;
        }

        /**
         * Keeps the given list itself, so later changes to that list show through getMemberList.
         */
        public void setMemberList(List<MemberParam> memberList) {
            this.memberList = memberList;
        }
    }
}
