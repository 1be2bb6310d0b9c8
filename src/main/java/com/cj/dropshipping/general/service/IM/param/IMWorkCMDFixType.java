package com.cj.dropshipping.general.service.IM.param;

import java.util.List;

/**
 * The fix type header of a command, sent as JSON text: a fresh local id, who sends it and when,
 * and the chat group. The server echoes it in its reply, so the reply can be matched to the
 * command; a message pushed by the server carries the group it belongs to and may carry the
 * group's members.
 */
public class IMWorkCMDFixType {
    private String localId;
    private String name;
    private String from;
    private String time;
    private String aim;
    private Group group;
    private List<MemberParam> memberParamList;

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAim() {
        return aim;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public List<MemberParam> getMemberParamList() {
        return memberParamList;
    }

    public void setMemberParamList(List<MemberParam> memberParamList) {
        this.memberParamList = memberParamList;
    }

    public static class Group {
        private int groupId;
        private String groupName;
        private String customerName;
        private int customerType;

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
    }
}
