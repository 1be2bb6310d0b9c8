/*
 * Lists the dispute attachments as tiles: an add tile, images and videos, each described by a Data
 * entry. Taps are forwarded to the Callback. Video thumbnails are produced asynchronously and
 * cached per video file in videoThumbnails. A tag holding the item's file on the image view lets a
 * late thumbnail result tell whether the view still shows the same item.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.utils.RecordVideoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.utils.ImageLoader;

// 订单申诉 的图片上传列表
public class OrderDropshippingDisputeImgAdapt extends BaseQuickAdapter<OrderDropshippingDisputeImgAdapt.Data, BaseViewHolder> {

    public static class Data {
        public int type = -1;//-1新增 0图片 1视频
        public Uri uri;
        public File file;
    }

    public interface Callback {
        void onAdd();

        void onDelete(Data item);

        void onView(Data item);
    }

    /**
     * Maps each video file to its generated thumbnail file. It lives as long as the adapter, so
     * re-binding a video row reuses the thumbnail instead of generating it again.
     */
    Map<File, File> videoThumbnails = new HashMap<>();
    /**
     * Invoked without a null check in every click handler, so the adapter must be given a non-null
     * callback.
     */
    Callback callback;

    public OrderDropshippingDisputeImgAdapt(List<Data> data, Callback callback) {
        super(R.layout.recycler_item_order_dropshipping_dispute_img, data);
        this.callback = callback;
    }

    /**
     * Counts only entries with a file and type 0, so the add tile and entries without a file are
     * skipped: [add, image, image, video] gives 2.
     */
    public int getImageCount() {
        int ret = 0;
        for (Data item : getData()) {
            if (item.file != null && item.type == 0) {
                ret++;
            }
        }
        return ret;
    }

    public int getVideoCount() {
        int ret = 0;
        for (Data item : getData()) {
            if (item.file != null && item.type == 1) {
                ret++;
            }
        }
        return ret;
    }

    @Override
    protected void convert(BaseViewHolder helper, Data item) {
        // The mask shows only on videos, and the delete button on everything except the add tile.
        helper.setGone(R.id.iv_mask, item.type == 1);
        helper.setGone(R.id.ib_delete, item.type != -1);
        if (item.type == -1) {
            // On the add tile the whole tile triggers onAdd; on media tiles the delete button
            // reports onDelete and the tile itself reports onView.
            helper.itemView.setOnClickListener(view -> {
                callback.onAdd();
            });
        } else {
            helper.setOnClickListener(R.id.ib_delete, view -> {
                callback.onDelete(item);
            });
            helper.itemView.setOnClickListener(view -> {
                callback.onView(item);
            });
        }
        // The tag records which file this view currently belongs to, for the thumbnail callback
        // below to check.
        helper.getView(R.id.iv_img).setTag(R.id.iv_img, item.file);
        if (item.type == 0) {
            ImageLoader.loadFileImage(mContext, item.file, ((ImageView) helper.getView(R.id.iv_img)));
        } else if (item.type == 1) {
            if (videoThumbnails.get(item.file) != null) {
                ImageLoader.loadFileImage(mContext, videoThumbnails.get(item.file), ((ImageView) helper.getView(R.id.iv_img)));
            } else {
                // The play placeholder is shown until the thumbnail arrives. The result is cached,
                // but only drawn if the recycled view has not been rebound to another file
                // meanwhile.
                helper.setImageResource(R.id.iv_img, R.mipmap.ic_dispute_video_play);
                RecordVideoUtils.getTmpImageForVideo(item.file.getAbsolutePath(), file -> {
                    videoThumbnails.put(item.file, file);
                    if (item.file.equals(helper.getView(R.id.iv_img).getTag(R.id.iv_img))) {
                        ImageLoader.loadFileImage(mContext, file, ((ImageView) helper.getView(R.id.iv_img)));
                    }
                });
            }
        } else {
            // Entries with type -1 show the add-image icon.
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_add_image);
        }

    }
}
