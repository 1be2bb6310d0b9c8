/*
 * Mutable request bean for adding a comment on a sourcing item, which can travel between Android
 * components as a Parcelable. Callers either use the no-argument constructor and setters, or
 * Android rebuilds an instance through CREATOR, which calls the Parcel constructor. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two methods must
 * change together.
 */
package com.cj.dropshipping.dataCore.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AddSourcingCommentRequest implements Parcelable {

    private String sourceId;
    private String name;
    private String iv;
    private String comment;
    private int commentType;
    private int score;
    private String productId;
    private String sourceType;

    /**
     * Reads six strings and two ints in the same sequence writeToParcel emits them; Parcel reads
     * by position, so swapping two reads would silently put values in the wrong fields.
     */
    protected AddSourcingCommentRequest(Parcel in) {
        sourceId = in.readString();
        name = in.readString();
        iv = in.readString();
        comment = in.readString();
        commentType = in.readInt();
        score = in.readInt();
        productId = in.readString();
        sourceType = in.readString();
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Leaves every string null and both ints at 0 until setters run.
     */
    public AddSourcingCommentRequest() {
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; newArray only allocates
     * a typed array of nulls of the requested size.
     */
    public static final Creator<AddSourcingCommentRequest> CREATOR = new Creator<AddSourcingCommentRequest>() {
        @Override
        public AddSourcingCommentRequest createFromParcel(Parcel in) {
            return new AddSourcingCommentRequest(in);
        }

        @Override
        public AddSourcingCommentRequest[] newArray(int size) {
            return new AddSourcingCommentRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this order in step with the Parcel constructor: sourceId, name, iv, comment,
        // commentType, score, productId, sourceType.
        parcel.writeString(sourceId);
        parcel.writeString(name);
        parcel.writeString(iv);
        parcel.writeString(comment);
        parcel.writeInt(commentType);
        parcel.writeInt(score);
        parcel.writeString(productId);
        parcel.writeString(sourceType);
    }
}
