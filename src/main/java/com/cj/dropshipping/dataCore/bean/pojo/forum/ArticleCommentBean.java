/*
 * Holds one forum article comment and the replies under it as plain get/set pairs, with the nested
 * ReplyBean used for each reply. Values pass through the accessors unchanged. The only logic is in
 * getLtcmList, which swaps a null list for an empty one so callers can loop over it or take its
 * size without a null check. Fields that describe the comment sit beside local display state
 * (translation text, translate flag, expand flag), and both kinds are set through the same
 * setters.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment on a forum article with its replies (ltcmList). translateStr and bTranslate hold
 * the local translation state, expand whether all replies are shown; the server does not send
 * them. getLtcmList never returns null: a missing list gives a new empty list each call.
 */
public class ArticleCommentBean {

    private int id;
    private int userId;
    private String name;
    private String img;
    private String content;
    private String createTimeZone;
    /**
     * May be null, so read it through getLtcmList rather than the field to keep the null case
     * covered.
     */
    private List<ReplyBean> ltcmList;
    /**
     * Translated content text; null until a translation is stored.
     */
    private String translateStr;
    /**
     * Defaults to false, so a new comment starts untranslated; its accessors are isbTranslate and
     * setbTranslate.
     */
    private boolean bTranslate;
    /**
     * Defaults to false, so a freshly built comment starts collapsed.
     */
    private boolean expand;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeZone() {
        return createTimeZone;
    }

    public void setCreateTimeZone(String createTimeZone) {
        this.createTimeZone = createTimeZone;
    }

    /**
     * When ltcmList is null, a fresh list is built on every call and never stored. Items added to
     * that returned list are therefore lost, and two calls give two different objects, so call
     * setLtcmList first when the list must be filled. A non-null list is returned as the live
     * object, so edits made through it change this comment.
     */
    public List<ReplyBean> getLtcmList() {
        return ltcmList == null ? new ArrayList<>() : ltcmList;
    }

    /**
     * Passing null here brings back the empty-list behavior of getLtcmList.
     */
    public void setLtcmList(List<ReplyBean> ltcmList) {
        this.ltcmList = ltcmList;
    }

    public String getTranslateStr() {
        return translateStr;
    }

    public void setTranslateStr(String translateStr) {
        this.translateStr = translateStr;
    }

    public boolean isbTranslate() {
        return bTranslate;
    }

    public void setbTranslate(boolean bTranslate) {
        this.bTranslate = bTranslate;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * One reply under a comment. toUserId and toUserName name the user replied to (0 and empty
     * when the reply answers the comment itself).
     */
    public static class ReplyBean {

        private int id;
        /**
         * commentId, replyId and toUserId are plain ints that default to 0 when not set; the bean
         * does not check them against the enclosing comment.
         */
        private int commentId;
        private int replyId;
        private int userId;
        private String name;
        private String img;
        private int toUserId;
        /**
         * May be null or empty; the bean holds whatever string it is given.
         */
        private String toUserName;
        private String content;
        private String createTimeZone;
        /**
         * Per-reply translation state, separate from the parent comment's, so translating a
         * comment does not mark its replies.
         */
        private String translateStr;
        private boolean bTranslate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getToUserId() {
            return toUserId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTimeZone() {
            return createTimeZone;
        }

        public void setCreateTimeZone(String createTimeZone) {
            this.createTimeZone = createTimeZone;
        }

        public String getTranslateStr() {
            return translateStr;
        }

        public void setTranslateStr(String translateStr) {
            this.translateStr = translateStr;
        }

        public boolean isbTranslate() {
            return bTranslate;
        }

        public void setbTranslate(boolean bTranslate) {
            this.bTranslate = bTranslate;
        }
    }
}
