/*
 * Implements Matisse's ImageEngine with Glide. Thumbnails are decoded as bitmaps, cropped into a
 * square of the requested size over a placeholder. Full images are fitted inside the requested
 * bounds at high priority. GIFs are decoded with asGif only for the full view, so they animate
 * there but show a still frame in the grid.
 */
package com.cj.dropshipping.general.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 图片选择器库请求图片时使用
 **/
public class Glide4Engine implements ImageEngine {
    @Override
    public void loadThumbnail(@NonNull Context context, int resize, @NonNull Drawable placeholder,
                              @NonNull ImageView imageView, @NonNull Uri uri) {
        // Crops to a resize-by-resize square so every grid cell has the same shape.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(@NonNull Context context, int resize, @NonNull Drawable placeholder,
                                 @NonNull ImageView imageView, @NonNull Uri uri) {
        // asBitmap turns the GIF into a still first frame, so thumbnails do not animate.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView,
                          @NonNull Uri uri) {
        // fitCenter keeps the whole image visible inside resizeX by resizeY, and high priority
        // loads it ahead of the thumbnails.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView,
                             @NonNull Uri uri) {
        // asGif keeps the animation, unlike the thumbnail path.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Tells Matisse it may offer animated GIFs, which loadGifImage can play.
        return true;
    }

}
