/*
 * Loads one banner image per slot with Glide. It stretches the image to fill the ImageView,
 * preferring the app image URL and falling back to the web image URL.
 */
package com.cj.dropshipping.general.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cj.dropshipping.dataCore.bean.realm.IndexBannerBean;
import com.youth.banner.loader.ImageLoader;

import moudle.cj.common.custom.transform.GlideRoundTransform;

/**
 * Banner图显示处理
 * 实现相关ImageLoader接口，只用实现displayImage方法
 **/
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object item, ImageView imageView) {
        // Banner items must be IndexBannerBean, or this cast throws ClassCastException.
        IndexBannerBean indexBannerBean = (IndexBannerBean) item;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String url = indexBannerBean.getAppImg();
        // A null or empty app image falls back to the web image, which may itself be empty.
        if(TextUtils.isEmpty(url)){
            url = indexBannerBean.getWebImg();
        }
        Glide.with(context).asBitmap().load(url).transform(new GlideRoundTransform(6)).into(imageView);
    }


}
