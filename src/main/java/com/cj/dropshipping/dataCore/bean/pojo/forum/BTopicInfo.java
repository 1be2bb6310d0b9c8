/*
 * Topic with a selection flag, built by copying the five fields of an existing TopicInfo. The flag
 * starts false.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

/**
 * 话题类实体类
 */
public class BTopicInfo extends TopicInfo {

    private boolean isSel;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public BTopicInfo(TopicInfo topicInfo) {
        // Copies through getters, so a null name arrives as a single space.
        setId(topicInfo.getId());
        setName(topicInfo.getName());
        setIcon(topicInfo.getIcon());
        setAttentionCount(topicInfo.getAttentionCount());
        setAnswerCoount(topicInfo.getAnswerCoount());
    }
}
