/*
 * Forum topic entity with an id, icon, name, follower count and reply count. The full constructor
 * sets all five directly and the empty one leaves defaults. The icon and name getters replace
 * null, and sample builds a fixed demo list.
 */
package com.cj.dropshipping.dataCore.bean.pojo.forum;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题类实体类
 */
public class TopicInfo {

    //话题ID
    private int id;
    //图标
    private String icon;
    //话题名称
    private String name;
    //关注数量
    private int attentionCount;
    //参与回复数量
    private int answerCoount;

    /**
     * BTopicInfo's constructor relies on this implicit super call before it copies fields through
     * the setters.
     */
    public TopicInfo() {
    }

    public TopicInfo(int id, String icon, String name, int attentionCount, int answerCoount) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.attentionCount = attentionCount;
        this.answerCoount = answerCoount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * A null name reads as a single space, not an empty string, so an isEmpty test on the result
     * is false for it.
     */
    public String getName() {
        return name == null ? " " : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getAnswerCoount() {
        return answerCoount;
    }

    public void setAnswerCoount(int answerCoount) {
        this.answerCoount = answerCoount;
    }

    /**
     * 话题样例数据
     */
    public static List<TopicInfo> sample() {
        List<TopicInfo> topicInfos = new ArrayList<>();
        topicInfos.add(new TopicInfo(1, "", "地下城寻求邂逅", 1230, 230));
        topicInfos.add(new TopicInfo(2, "", "音乐风云榜", 1230, 230));
        topicInfos.add(new TopicInfo(3, "", "古城", 1230, 230));
        topicInfos.add(new TopicInfo(4, "", "风景", 1230, 230));
        topicInfos.add(new TopicInfo(5, "", "英雄联盟", 1230, 230));
        topicInfos.add(new TopicInfo(6, "", "剑侠情缘*叁", 1230, 230));
        topicInfos.add(new TopicInfo(7, "", "赫斯提亚", 1230, 230));
        topicInfos.add(new TopicInfo(8, "", "游戏", 1230, 230));
        topicInfos.add(new TopicInfo(9, "", "巴比伦", 1230, 230));
        topicInfos.add(new TopicInfo(10, "", "国际军事", 1230, 230));
        topicInfos.add(new TopicInfo(11, "", "石墨烯", 1230, 230));
        topicInfos.add(new TopicInfo(12, "", "互联网", 1230, 230));
        topicInfos.add(new TopicInfo(13, "", "巴伦支海手术刀", 1230, 230));
        return topicInfos;
    }

}
