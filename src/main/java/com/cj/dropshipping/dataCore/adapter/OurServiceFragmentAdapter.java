/*
 * Binds service cards that show a title, a detail line and an image for each item. Tapping the
 * title opens the item's URL in the web view screen through an ARouter route. Taps on the image
 * are only registered as a child click, so they reach whatever item-child listener the owner sets
 * on this adapter.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.usual.OurServiceBean;

import java.util.List;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.ImageLoader;

public class OurServiceFragmentAdapter extends BaseQuickAdapter<OurServiceBean.ValuesBean, BaseViewHolder> {

    public OurServiceFragmentAdapter(@Nullable List<OurServiceBean.ValuesBean> data) {
        super(R.layout.adapter_our_service_fragment, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OurServiceBean.ValuesBean item) {

        if (item != null) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_detail, item.getDetail())
                    .addOnClickListener(R.id.iv_desc);

            // When the URL is empty or null, the tap does nothing and no web page opens.
            helper.getView(R.id.tv_title).setOnClickListener(view -> {
                if (!TextUtils.isEmpty(item.getGoUrl())) {
                    ARouter.getInstance().build("/app/web/WebViewActivity")
                            .withString(BaseCenterActivity.START_ACTIVITY_INTENT, item.getGoUrl())
                            .navigation();
                }
            });
            // The same loading drawable is used as both placeholder and error image, and fitCenter
            // keeps the whole image inside the view without cropping.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .fitCenter()
                    .placeholder(R.drawable.bg_rectangle_dropshipping_loading)
                    .error(R.drawable.bg_rectangle_dropshipping_loading);


            ImageLoader.loadUnknownTypeImage(mContext, item.getImageURL(), (ImageView) helper.getView(R.id.iv_desc), options);
        }

    }
}
