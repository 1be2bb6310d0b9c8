/*
 * Lists images picked for a ticket. Each row shows the local file when a path is set and a loading
 * placeholder otherwise, and taps on its delete button go to the host's child click listener. Each
 * entry is a TicketUploadImageBean holding an identifier, a local file path and a network URL.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;

import java.io.File;
import java.util.List;

import moudle.cj.common.utils.ImageLoader;

public class TicketUploadImageAdapter extends BaseQuickAdapter<TicketUploadImageAdapter.TicketUploadImageBean, BaseViewHolder> {

    public TicketUploadImageAdapter(List<TicketUploadImageBean> data) {
        super(R.layout.recycler_item_ticket_upload_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketUploadImageBean item) {
        if (!TextUtils.isEmpty(item.getLocalPath())) {
            ImageLoader.loadFileImage(mContext, new File(item.getLocalPath()), (ImageView) helper.getView(R.id.uploadImageView));
        } else {
            helper.setImageResource(R.id.uploadImageView, R.mipmap.bg_image_loading);
        }
        helper.addOnClickListener(R.id.uploadImageDeleteView);
    }


    /**
     * convert reads only localPath; uuuid and netUrl are kept for whatever calls their getters.
     */
    public static class TicketUploadImageBean {
        private String uuuid;
        private String localPath;
        private String netUrl;

        public String getUuuid() {
            return uuuid;
        }

        public void setUuuid(String uuuid) {
            this.uuuid = uuuid;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public String getNetUrl() {
            return netUrl;
        }

        public void setNetUrl(String netUrl) {
            this.netUrl = netUrl;
        }
    }
}
