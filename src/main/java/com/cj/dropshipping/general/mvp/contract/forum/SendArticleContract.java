/*
 * Contract for writing and publishing an article. The presenter's send takes a built
 * PublishArticleRequest together with the chosen topics. View shows the send result, YouTube
 * videos, the full topic list and a saved title, content and videos.
 */
package com.cj.dropshipping.general.mvp.contract.forum;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.forum.SendArticleResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.TopicInfo;
import com.cj.dropshipping.dataCore.bean.pojo.forum.YouTubeDataResponse;
import com.cj.dropshipping.dataCore.bean.pojo.forum.YouTubeVideoInfo;
import com.cj.dropshipping.dataCore.bean.request.PublishArticleRequest;

import java.util.List;

import moudle.cj.common.base.mvp.view.BaseView;

public interface SendArticleContract{

    interface View extends BaseView {

        void showSuccSend(SendArticleResponse.DataBean data);

        void showFailedSend();

        /**
         * Deprecated; showYouTubeVideoList below takes a list of YouTubeVideoInfo rather than the
         * whole YouTubeDataResponse.
         */
        @Deprecated
        void showYouTubeData(YouTubeDataResponse data);

        void showYouTubeVideoList(List<YouTubeVideoInfo> videoInfos);

        void showAllTopicList(List<TopicInfo> data);

        // Shows the title, the content and the saved videos as a comma-separated string.
        void showContentData(String title, String content, String videos);
    }

    abstract class AppPresenter extends BaseAppPresenter<View>{

        public abstract void send(PublishArticleRequest request, List<TopicInfo> topicInfoList);

    }
}
