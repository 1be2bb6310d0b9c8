/*
 * Request body with the text to translate and the two language codes; clone lets a caller copy a
 * request and change one field without touching the original.
 */
package com.cj.dropshipping.dataCore.bean.request;

/**
 * Text to translate from sourceType to targetType language.
 */
public class TranslateRequest implements Cloneable {

    private String content;
    private String sourceType;
    private String targetType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * A shallow copy (all fields are strings).
     */
    @Override
    public Object clone() {
        try {
            // Object.clone copies the three references, which is enough because strings are
            // immutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable; rethrowing as an error keeps
            // the checked exception out of the signature.
            throw new AssertionError(e);
        }
    }
}
