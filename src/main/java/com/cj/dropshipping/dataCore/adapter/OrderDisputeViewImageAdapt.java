/*
 * Builds the media grid for one dispute message. The constructor turns its image URLs and video
 * entries into Data rows, images first, and asks the callback to resolve any video given only by
 * id. The outer adapter fills videoUrlMap with resolved URLs, and convert then switches those rows
 * from id to URL and loads a cover. The adapter that creates this grid handles clicks on its rows.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoDisputeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.utils.ImageLoader;

public class OrderDisputeViewImageAdapt extends BaseQuickAdapter<OrderDisputeViewImageAdapt.Data, BaseViewHolder> {

    /**
     * One grid cell: url is set for images and URL videos, and videoId for videos still waiting to
     * be resolved.
     */
    class Data {
        int type;//0图片
        //1旧视频
        //2阿里云视频
        String videoId;
        String url;
    }

    /**
     * Resolved video URLs keyed by video id; filled from outside the class and read in convert.
     */
    HashMap<String, String> videoUrlMap = new HashMap<>();
    private CallBack callBack;

    public OrderDisputeViewImageAdapt(ToDoDispute.ListBean.MessageBean messageBean, CallBack callBack) {
        // The list passed to super starts empty and is replaced through setNewData once all rows
        // are built.
        super(R.layout.recycler_item_order_asservice_dispute_img, new ArrayList<>());
        this.callBack = callBack;

        List<OrderDisputeViewImageAdapt.Data> data = new ArrayList<>();
        if (messageBean.getImage() != null) {
            for (String url : messageBean.getImage()) {
                OrderDisputeViewImageAdapt.Data imgData = new OrderDisputeViewImageAdapt.Data();
                data.add(imgData);
                imgData.url = url;
                imgData.type = 0;
            }
        }

        // A video entry may be a String, a Map or a VideoDisputeInfo.
        if (messageBean.getVideoUrl() != null) {
            for (Object videoUrl : messageBean.getVideoUrl()) {
                OrderDisputeViewImageAdapt.Data videoData = new OrderDisputeViewImageAdapt.Data();
                // The row is added before its fields are set. An entry that matches no branch or
                // fails a cast still takes a cell, keeping type 0 with no url and showing only the
                // loading image.
                data.add(videoData);

                try {
                    if (videoUrl instanceof String) {
                        String url = (String) videoUrl;
                        // A string containing "http" is used as a playable URL. Any other string
                        // is taken as a video id, and a resolution request goes out at once.
                        if (url.contains("http")) {
                            videoData.type = 1;
                            videoData.url = url;
                        } else {
                            videoData.type = 2;
                            videoData.videoId = (String) videoUrl;

                            if (callBack != null) {
                                callBack.getVideoUrlById(videoData.videoId);
                            }
                        }
                        continue;
                    }

                    // A map gives its id under the key "vid".
                    if (videoUrl instanceof Map) {
                        videoData.type = 2;
                        videoData.videoId = (String) ((Map) videoUrl).get("vid");
                        if (callBack != null) {
                            callBack.getVideoUrlById(videoData.videoId);
                        }
                        continue;
                    }

                    if (videoUrl instanceof VideoDisputeInfo) {
                        videoData.type = 2;
                        VideoDisputeInfo info = ((VideoDisputeInfo) videoUrl);
                        videoData.videoId = info.getVid();
                        if (callBack != null) {
                            callBack.getVideoUrlById(videoData.videoId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        setNewData(data);
    }

    interface CallBack {
        void getVideoUrlById(String vid);
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        // The mask is reset first because holders are recycled, then shown for both video types.
        helper.setVisible(R.id.iv_mask, false);
        if (item.type == 1 || item.type == 2)
            helper.setVisible(R.id.iv_mask, true);

        // The placeholder is set first and replaced when a load starts; rows with no url, or with
        // an id not yet resolved, keep it.
        helper.setImageResource(R.id.iv_img, R.mipmap.bg_image_loading);

        if (item.type == 0) {//图片
            if (!TextUtils.isEmpty(item.url))
                ImageLoader.load(mContext, ImageLoader.getOsssUrl(item.url, (ImageView) helper.getView(R.id.iv_img)), (ImageView) helper.getView(R.id.iv_img));
        } else if (item.type == 1) {//旧视频
            if (!TextUtils.isEmpty(item.url))
                ImageLoader.load(mContext, ImageLoader.getAliyunVideoCover(item.url), (ImageView) helper.getView(R.id.iv_img));
        } else if (item.type == 2) {//阿里云
            if (!TextUtils.isEmpty(item.videoId)) {
                // Once the id's URL is in videoUrlMap, the row is rewritten as type 1 with that
                // URL, so later binds and clicks treat it as a URL video.
                String videoUrl = videoUrlMap.get(item.videoId);
                if (videoUrl != null) {
                    item.type = 1;
                    item.url = videoUrl;
                    ImageLoader.load(mContext, ImageLoader.getAliyunVideoCover(item.url), (ImageView) helper.getView(R.id.iv_img));
                }
            }
        }
    }
}
