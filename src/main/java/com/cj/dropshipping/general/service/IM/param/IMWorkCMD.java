/*
 * Holds one IM command waiting to be committed: the command name, its JSON content, a fix type and
 * message type, an optional MessageContentBean, and a status that starts at STATUS_CREATE. The
 * constructor stamps commitTime with the current epoch milliseconds, so the time reflects creation
 * unless setCommitTime overwrites it. Status changes only through setCmdStatus, and no transition
 * between STATUS_CREATE (0), STATUS_FAILED (-1) and STATUS_FINISH (3) is checked.
 */
package com.cj.dropshipping.general.service.IM.param;

import org.json.JSONObject;

public class IMWorkCMD {

    private String cmd;

    /**
     * STATUS_CREATE is a compile-time constant, so this use before its declaration at the bottom
     * is inlined and compiles.
     */
    private int cmdStatus = STATUS_CREATE;

    private long commitTime;

    /**
     * Kept by reference, so changes made to the passed JSONObject after construction show through
     * getCmdContent.
     */
    private JSONObject cmdContent;

    private String fixType;

    private String msgType;

    private int commitErrorCount;

    private MessageContentBean messageContentBean;

    public MessageContentBean getMessageContentBean() {
        return messageContentBean;
    }

    public void setMessageContentBean(MessageContentBean messageContentBean) {
        this.messageContentBean = messageContentBean;
    }

    public String getFixType() {
        return fixType;
    }

    public void setFixType(String fixType) {
        this.fixType = fixType;
    }

    public IMWorkCMD(String cmd, JSONObject cmdContent, String fixType) {
        this.cmd = cmd;
        this.cmdContent = cmdContent;
        this.commitTime = System.currentTimeMillis();

        this.fixType = fixType;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    public int getCmdStatus() {
        return cmdStatus;
    }

    public void setCmdStatus(int cmdStatus) {
        this.cmdStatus = cmdStatus;
    }

    public JSONObject getCmdContent() {
        return cmdContent;
    }

    public void setCmdContent(JSONObject cmdContent) {
        this.cmdContent = cmdContent;
    }

    /**
     * Static getters return the same values as the public constants.
     */
    public static int getStatusCreate() {
        return STATUS_CREATE;
    }

    public static int getStatusFailed() {
        return STATUS_FAILED;
    }

    public static int getStatusFinish() {
        return STATUS_FINISH;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public static final int STATUS_CREATE = 0;

    public static final int STATUS_FAILED = -1;

    public static final int STATUS_FINISH = 3;
}
