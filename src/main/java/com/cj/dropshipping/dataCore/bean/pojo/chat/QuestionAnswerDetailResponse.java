/*
 * Holds the detail of a question-and-answer post. The outer response carries one DataBean, and
 * that DataBean holds a list of QuestionDataBean entries. Both nested classes implement
 * Parcelable: each writes its fields into a Parcel in a fixed order in writeToParcel and reads
 * them back in the same order in its Parcel constructor. The static CREATOR of each class rebuilds
 * instances from a Parcel. Most String getters turn null into an empty string, the update-time
 * getters fall back to the creation values, and the list getter never returns null, so callers can
 * bind most values without null checks.
 */
package com.cj.dropshipping.dataCore.bean.pojo.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.cj.dropshipping.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseCodeMsgResponse;

/**
 * Only the payload object is declared here; data stays null until setData or a deserializer fills
 * it, and getData returns it unchanged, so callers must handle null.
 */
public class QuestionAnswerDetailResponse extends BaseCodeMsgResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Main record of the payload. Its Parcel layout follows the same scalar fields as
     * QuestionDataBean up to qianming, except that followType is written as an int and
     * followUserId is skipped; it then adds the question fields, the nested list and the two
     * time-zone strings.
     */
    public static class DataBean implements Parcelable {
        private int pageNum;
        private int pageSize;
        private int id;
        private int userId;
        private int topicId;
        private String title;
        private int views;
        private int replies;
        private int collections;
        private int zan;
        private int shares;
        private int status;
        private int follows;
        private String createTime;
        private String updateTime;
        private int articleType;
        private String mainImg;
        private int answers;
        private String content;
        private String name;
        private String img;
        private String topicType;
        /**
         * An int here but a String in QuestionDataBean, so the two classes use different Parcel
         * calls for this field; a type change must update both readInt and writeInt below.
         */
        private int followType;
        /**
         * Typed as Object and given no Parcel slot: neither writeToParcel nor the Parcel
         * constructor touches it, so a DataBean rebuilt from a Parcel always has null here.
         */
        private Object followUserId;
        private int isCollection;
        private int isZan;
        private int isFollow;
        private String qianming;
        private String questionTitle;
        private int answerCount;
        private String questionContent;
        private int commentCount;
        /**
         * Nested entries, parceled as a typed list through QuestionDataBean.CREATOR; the field
         * itself may be null, which getQuestionData hides from callers.
         */
        private List<QuestionDataBean> questionData;
        /**
         * Both time-zone strings are written after the nested list, so they are the last two
         * values in this class's Parcel layout.
         */
        private String createTimeZone;
        private String updateTimeZone;

        public String getCreateTimeZone() {
            return createTimeZone == null ? "" : createTimeZone;
        }

        public void setCreateTimeZone(String createTimeZone) {
            this.createTimeZone = createTimeZone;
        }

        /**
         * When CommonUtils.strIsEmpty reports updateTimeZone empty, the stored createTimeZone
         * field is returned directly rather than through getCreateTimeZone. For example,
         * updateTimeZone "" with createTimeZone "+8" yields "+8".
         */
        public String getUpdateTimeZone() {
            if (CommonUtils.strIsEmpty(updateTimeZone))
                return createTimeZone;
            return updateTimeZone == null ? "" : updateTimeZone;
        }

        public void setUpdateTimeZone(String updateTimeZone) {
            this.updateTimeZone = updateTimeZone;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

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

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        /**
         * Like the other guarded String getters, this maps null to "" for display, while the field
         * and the Parcel still hold null.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getReplies() {
            return replies;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }

        public int getCollections() {
            return collections;
        }

        public void setCollections(int collections) {
            this.collections = collections;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public int getShares() {
            return shares;
        }

        public void setShares(int shares) {
            this.shares = shares;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFollows() {
            return follows;
        }

        public void setFollows(int follows) {
            this.follows = follows;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Same fallback as getUpdateTimeZone: an empty updateTime yields the stored createTime, so
         * an item never edited shows its creation time.
         */
        public String getUpdateTime() {
            if (CommonUtils.strIsEmpty(updateTime))
                return createTime;
            return updateTime == null ? "" : updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getArticleType() {
            return articleType;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public String getMainImg() {
            return mainImg == null ? "" : mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public int getAnswers() {
            return answers;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Unlike most String getters here, this one returns the field unchanged, so it can be
         * null.
         */
        public String getTopicType() {
            return topicType;
        }

        public void setTopicType(String topicType) {
            this.topicType = topicType;
        }

        public int getFollowType() {
            return followType;
        }

        public void setFollowType(int followType) {
            this.followType = followType;
        }

        public Object getFollowUserId() {
            return followUserId;
        }

        public void setFollowUserId(Object followUserId) {
            this.followUserId = followUserId;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getIsZan() {
            return isZan;
        }

        public void setIsZan(int isZan) {
            this.isZan = isZan;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getQianming() {
            return qianming == null ? "" : qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public String getQuestionTitle() {
            return questionTitle == null ? "" : questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public String getQuestionContent() {
            return questionContent == null ? "" : questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        /**
         * When the field is null, this returns a fresh empty ArrayList without storing it, so
         * items added to that returned list are lost; attach a list with setQuestionData instead.
         */
        public List<DataBean.QuestionDataBean> getQuestionData() {
            return questionData == null ? new ArrayList<>() : questionData;
        }

        public void setQuestionData(List<DataBean.QuestionDataBean> questionData) {
            this.questionData = questionData;
        }

        /**
         * One entry of questionData. Its only constructor is the protected Parcel one, because
         * declaring it removes Java's implicit no-arg constructor; code outside the package and
         * subclasses cannot call it directly and obtains instances through CREATOR.
         */
        public static class QuestionDataBean implements Parcelable {
            private int pageNum;
            private int pageSize;
            private int id;
            private int userId;
            private int topicId;
            private String title;
            private int views;
            private int replies;
            private int collections;
            private int zan;
            private int shares;
            private int status;
            private int follows;
            private String createTime;
            private String updateTime;
            private int articleType;
            private String mainImg;
            private int answers;
            private String content;
            private String name;
            private String img;
            private String topicType;
            /**
             * A String here but an int in DataBean; the readString and writeString pair below must
             * change together with this type.
             */
            private String followType;
            /**
             * Parceled as an int between followType and isCollection; DataBean has no counterpart
             * slot.
             */
            private int followUserId;
            private int isCollection;
            private int isZan;
            private int isFollow;
            private String qianming;
            private String createTimeZone;
            private String updateTimeZone;

            /**
             * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no
             * field names, so inserting, removing or reordering one line on either side shifts
             * every later read. For example, reading views before title would consume the start of
             * title's string data as an int.
             */
            protected QuestionDataBean(Parcel in) {
                pageNum = in.readInt();
                pageSize = in.readInt();
                id = in.readInt();
                userId = in.readInt();
                topicId = in.readInt();
                title = in.readString();
                views = in.readInt();
                replies = in.readInt();
                collections = in.readInt();
                zan = in.readInt();
                shares = in.readInt();
                status = in.readInt();
                follows = in.readInt();
                createTime = in.readString();
                updateTime = in.readString();
                articleType = in.readInt();
                mainImg = in.readString();
                answers = in.readInt();
                content = in.readString();
                name = in.readString();
                img = in.readString();
                topicType = in.readString();
                // Must stay readString to match the writeString of the String-typed followType;
                // DataBean reads its int followType with readInt at the same position.
                followType = in.readString();
                followUserId = in.readInt();
                isCollection = in.readInt();
                isZan = in.readInt();
                isFollow = in.readInt();
                qianming = in.readString();
                createTimeZone = in.readString();
                updateTimeZone = in.readString();
            }

            public String getCreateTimeZone() {
                return createTimeZone == null ? "" : createTimeZone;
            }

            public void setCreateTimeZone(String createTimeZone) {
                this.createTimeZone = createTimeZone;
            }

            public String getUpdateTimeZone() {
                if (CommonUtils.strIsEmpty(updateTimeZone))
                    return createTimeZone;
                return updateTimeZone == null ? "" : updateTimeZone;
            }

            public void setUpdateTimeZone(String updateTimeZone) {
                this.updateTimeZone = updateTimeZone;
            }

            /**
             * Android looks up this public static field by name when unparceling. createFromParcel
             * delegates to the Parcel constructor and newArray supplies typed arrays. DataBean's
             * Parcel constructor passes this creator to createTypedArrayList to rebuild its list.
             */
            public static final Creator<DataBean.QuestionDataBean> CREATOR = new Creator<DataBean.QuestionDataBean>() {
                @Override
                public DataBean.QuestionDataBean createFromParcel(Parcel in) {
                    return new DataBean.QuestionDataBean(in);
                }

                @Override
                public DataBean.QuestionDataBean[] newArray(int size) {
                    return new DataBean.QuestionDataBean[size];
                }
            };

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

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

            public int getTopicId() {
                return topicId;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getViews() {
                return views;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public int getReplies() {
                return replies;
            }

            public void setReplies(int replies) {
                this.replies = replies;
            }

            public int getCollections() {
                return collections;
            }

            public void setCollections(int collections) {
                this.collections = collections;
            }

            public int getZan() {
                return zan;
            }

            public void setZan(int zan) {
                this.zan = zan;
            }

            public int getShares() {
                return shares;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getFollows() {
                return follows;
            }

            public void setFollows(int follows) {
                this.follows = follows;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                if (CommonUtils.strIsEmpty(updateTime))
                    return createTime;
                return updateTime == null ? "" : updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getArticleType() {
                return articleType;
            }

            public void setArticleType(int articleType) {
                this.articleType = articleType;
            }

            public String getMainImg() {
                return mainImg == null ? "" : mainImg;
            }

            public void setMainImg(String mainImg) {
                this.mainImg = mainImg;
            }

            public int getAnswers() {
                return answers;
            }

            public void setAnswers(int answers) {
                this.answers = answers;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img == null ? "" : img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTopicType() {
                return topicType;
            }

            public void setTopicType(String topicType) {
                this.topicType = topicType;
            }

            public String getFollowType() {
                return followType;
            }

            public void setFollowType(String followType) {
                this.followType = followType;
            }

            public int getFollowUserId() {
                return followUserId;
            }

            public void setFollowUserId(int followUserId) {
                this.followUserId = followUserId;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public int getIsZan() {
                return isZan;
            }

            public void setIsZan(int isZan) {
                this.isZan = isZan;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public String getQianming() {
                return qianming == null ? "" : qianming;
            }

            public void setQianming(String qianming) {
                this.qianming = qianming;
            }

            /**
             * 0 means the Parcel contents include no file descriptors, which holds because only
             * ints and Strings are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * flags is ignored. Every field is written as an int or a String, in the order the
             * Parcel constructor reads them, with createTimeZone and updateTimeZone last.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.pageNum);
                dest.writeInt(this.pageSize);
                dest.writeInt(this.id);
                dest.writeInt(this.userId);
                dest.writeInt(this.topicId);
                dest.writeString(this.title);
                dest.writeInt(this.views);
                dest.writeInt(this.replies);
                dest.writeInt(this.collections);
                dest.writeInt(this.zan);
                dest.writeInt(this.shares);
                dest.writeInt(this.status);
                dest.writeInt(this.follows);
                dest.writeString(this.createTime);
                dest.writeString(this.updateTime);
                dest.writeInt(this.articleType);
                dest.writeString(this.mainImg);
                dest.writeInt(this.answers);
                dest.writeString(this.content);
                dest.writeString(this.name);
                dest.writeString(this.img);
                dest.writeString(this.topicType);
                dest.writeString(this.followType);
                dest.writeInt(this.followUserId);
                dest.writeInt(this.isCollection);
                dest.writeInt(this.isZan);
                dest.writeInt(this.isFollow);
                dest.writeString(this.qianming);
                dest.writeString(this.createTimeZone);
                dest.writeString(this.updateTimeZone);
            }
        }

        /**
         * Mirror of writeToParcel below: each read pairs with the write at the same position,
         * followType uses readInt to match writeInt, and followUserId has no slot, so it stays
         * null.
         */
        protected DataBean(Parcel in) {
            pageNum = in.readInt();
            pageSize = in.readInt();
            id = in.readInt();
            userId = in.readInt();
            topicId = in.readInt();
            title = in.readString();
            views = in.readInt();
            replies = in.readInt();
            collections = in.readInt();
            zan = in.readInt();
            shares = in.readInt();
            status = in.readInt();
            follows = in.readInt();
            createTime = in.readString();
            updateTime = in.readString();
            articleType = in.readInt();
            mainImg = in.readString();
            answers = in.readInt();
            content = in.readString();
            name = in.readString();
            img = in.readString();
            topicType = in.readString();
            followType = in.readInt();
            isCollection = in.readInt();
            isZan = in.readInt();
            isFollow = in.readInt();
            qianming = in.readString();
            questionTitle = in.readString();
            answerCount = in.readInt();
            questionContent = in.readString();
            commentCount = in.readInt();
            // Rebuilds each entry through QuestionDataBean.CREATOR. A null list, written by
            // writeTypedList as a -1 length, comes back as null, and the stream then continues
            // with the two time-zone strings.
            questionData = in.createTypedArrayList(QuestionDataBean.CREATOR);
            createTimeZone = in.readString();
            updateTimeZone = in.readString();
        }

        /**
         * Lets a DataBean be placed in a Bundle or Intent extra and recreated there through the
         * Parcel constructor; newArray serves typed-array reads.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-arg one; it
         * creates an empty DataBean whose fields are filled through setters.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the contract with the Parcel constructor: ints and Strings up to
         * qianming, then the question fields, the typed list and the two time-zone strings;
         * followUserId is never written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.pageNum);
            dest.writeInt(this.pageSize);
            dest.writeInt(this.id);
            dest.writeInt(this.userId);
            dest.writeInt(this.topicId);
            dest.writeString(this.title);
            dest.writeInt(this.views);
            dest.writeInt(this.replies);
            dest.writeInt(this.collections);
            dest.writeInt(this.zan);
            dest.writeInt(this.shares);
            dest.writeInt(this.status);
            dest.writeInt(this.follows);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeInt(this.articleType);
            dest.writeString(this.mainImg);
            dest.writeInt(this.answers);
            dest.writeString(this.content);
            dest.writeString(this.name);
            dest.writeString(this.img);
            dest.writeString(this.topicType);
            dest.writeInt(this.followType);
            dest.writeInt(this.isCollection);
            dest.writeInt(this.isZan);
            dest.writeInt(this.isFollow);
            dest.writeString(this.qianming);
            dest.writeString(this.questionTitle);
            dest.writeInt(this.answerCount);
            dest.writeString(this.questionContent);
            dest.writeInt(this.commentCount);
            // Writes the list length followed by each QuestionDataBean through its own
            // writeToParcel; a null list is written as length -1.
            dest.writeTypedList(this.questionData);
            dest.writeString(this.createTimeZone);
            dest.writeString(this.updateTimeZone);
        }
    }
}
