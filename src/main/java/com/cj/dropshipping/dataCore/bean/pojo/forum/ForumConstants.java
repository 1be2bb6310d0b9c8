package com.cj.dropshipping.dataCore.bean.pojo.forum;

/**
 * 论坛共享的常量实体类
 */
public class ForumConstants {

    //点赞收藏：Y
    public final static int PRAISE_COLLECTION_Y = 1;
    //点赞收藏:N
    public final static int PRAISE_COLLECTION_N = 2;
    //文章类型:文章
    public final static int ARTICLE_TYPE_ARTICLE = 1;
    //文章类型:问题
    public final static int ARTICLE_TYPE_QUESTION = 2;
    //文章类型:答案
    public final static int ARTICLE_TYPE_ANSWER = 3;

}
