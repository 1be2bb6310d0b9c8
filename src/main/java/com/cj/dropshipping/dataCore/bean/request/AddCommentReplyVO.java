package com.cj.dropshipping.dataCore.bean.request;

/**
 * Body of a forum reply: the comment it goes under, the reply it answers (0 for the comment
 * itself), the user it is addressed to, and the text.
 */
public class AddCommentReplyVO {

    private int commentId;
    private int replyId;
    private int toUserId;
    private String content;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
