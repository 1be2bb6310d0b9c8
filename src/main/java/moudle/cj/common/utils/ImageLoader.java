/*
 * Loads images into ImageViews through Glide from remote URLs, local files, assets, resource ids
 * and byte arrays. Remote loads usually go through URL normalization. A missing scheme becomes
 * https, and any existing x-oss-process suffix is cut off by getClearWidthHeightUrl. A new resize
 * suffix is then added from explicit sizes, the view's laid-out size or a 200x200 default. Most
 * loaders first call checkActivityStatusOk so no request starts for a finishing or destroyed
 * Activity. Shared static options and transformations supply the loading image and the rounded or
 * circular crops, and user head images are also cached as files named by the MD5 of their URL.
 */
package moudle.cj.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cj.common.R;

import java.io.File;

import moudle.cj.common.Constants;
import moudle.cj.common.custom.transform.GlideRoundTransform;

/**
 * 使用GLide加载图片框架
 */

public class ImageLoader {
    /**
     * Prefix that turns an asset file name into a URI Glide can load from the APK's assets folder.
     */
    public static final String PATH_HEAD = "file:///android_asset/";
    /**
     * Fallback resize size in pixels, used when neither explicit sizes nor the view's laid-out
     * size are available.
     */
    private static final int resizeWidth = 200;
    private static final int resizeHeight = 200;
    /**
     * Shared default options: the loading image is shown both while a request runs and when it
     * fails.
     */
    private static RequestOptions options = new RequestOptions().placeholder(R.mipmap.bg_image_loading)
            .error(R.mipmap.bg_image_loading);

    //默认使用4个dp的圆角
    private static final GlideRoundTransform glideRoundTransform = new GlideRoundTransform(4);
    /**
     * Shared circle crop used for circular avatars and resource images; it is public so callers
     * can pass it to the overloads that take a Transformation.
     */
    public static final CircleCrop glideCircleTransform = new CircleCrop();


    /**
     * 加载OSS 下的图片
     *
     * @param context
     * @param mResource
     * @param imageview
     */
    public static void loadOssImage(Context context, String mResource, ImageView imageview) {
        // Passing 0 for both sizes lets the main overload size the request from the view or from
        // the 200x200 default.
        loadOssImage(context, mResource, imageview, 0, 0);
    }

    public static void loadOssImage(Context context, String mResource, ImageView imageview, RequestOptions options) {
        loadOssImage(context, mResource, imageview, 0, 0, options);
    }

    /**
     * 加载OSS 下的图片,不设置错误图片
     *
     * @param context
     * @param mResource
     * @param imageview
     * @param width
     * @param height
     */
    public static void loadOssImageWithNoLoadingImage(Context context, String mResource, ImageView imageview, int width,
                                                      int height) {
        // Fresh options with only a placeholder, so a failed load shows no error image, unlike the
        // shared default options.
        loadOssImage(context, mResource, imageview, width, height, new RequestOptions()
                .placeholder(R.mipmap.bg_image_loading));
    }


    /**
     * 加载OSS 下的图片
     *
     * @param context
     * @param mResource
     * @param imageview
     * @param width
     * @param height
     */
    public static void loadOssImage(Context context, String mResource, ImageView imageview, int width, int height) {
        loadOssImage(context, mResource, imageview, width, height, options);
    }


    public static void loadOssImage(Context context, String mResource, ImageView imageview,
                                    int width, int height, RequestOptions options) {
        // Returns without loading when there is no usable context; Glide rejects loads started for
        // a destroyed Activity.
        if (context == null || !checkActivityStatusOk(context)) {
            return;
        }
        if (imageview == null) {
            return;
        }
        // A null URL shows the loading image directly, without any Glide request.
        if (mResource == null) {
            if (imageview != null) {
                imageview.setImageResource(R.mipmap.bg_image_loading);
            }
            return;
        } else {
            // Anything not starting with http, such as a bare host and path, is given an https
            // scheme.
            if (!mResource.startsWith("http")) {
                mResource = "https://" + mResource;
            }
            // Old processing parameters are removed first so that only one resize suffix is
            // appended. Example: a.jpg?x-oss-process=image/resize,w_50,h_50 with sizes 0 and an
            // unmeasured view becomes the https form of a.jpg followed by
            // ?x-oss-process=image/resize,w_200,h_200.
            mResource = getClearWidthHeightUrl(mResource);
            // Explicit sizes are used only when both are non-zero. Otherwise the view's size is
            // used if it has been laid out, and 200x200 if it has not.
            if (width != 0 && height != 0) {
                mResource = mResource + "?x-oss-process=image/resize,w_" + width + ",h_" + height;
            } else {
                if (imageview.getWidth() != 0 && imageview.getHeight() != 0) {
                    mResource = mResource + "?x-oss-process=image/resize,w_" + imageview.getWidth() + ",h_" +
                            imageview.getHeight();
                } else {
                    mResource = mResource + "?x-oss-process=image/resize,w_" + resizeWidth + ",h_" +
                            resizeHeight;
                }
            }
            // Empty LazyHeaders add no request headers. DiskCacheStrategy.ALL keeps both the
            // source and the transformed result on disk under the full resized URL, so each
            // requested size is cached separately.
            GlideUrl url = new GlideUrl(mResource.trim(), new LazyHeaders.Builder().build());
            Glide.with(context).asDrawable().diskCacheStrategy(DiskCacheStrategy.ALL).load(url).apply(options).into(imageview);
        }
    }

    /**
     * 清除掉图片链接后面的裁剪参数
     *
     * @param url
     * @return
     */
    private static String getClearWidthHeightUrl(String url) {
        // Null and empty input are returned as they are. Everything from the first ?x-oss-process
        // onward is dropped, including any other query text after it.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?x-oss-process")) {
                String[] split = url.split("\\?x-oss-process");
                return split[0];
            } else {
                return url;
            }
        }
        return url;
    }

    public static void loadOssCircleImage(Context context, String mResource, ImageView imageview) {
        // The circle variant reuses the rounded loader with CircleCrop as the transformation.
        loadOssRoundImage(context, mResource, imageview, glideCircleTransform);
    }

    public static void loadOssCircleImage(Context context, String mResource, ImageView imageview, int defaultResourceId) {
        loadOssRoundImage(context, mResource, imageview, defaultResourceId, glideCircleTransform);
    }

    public static void loadOssRoundImage(Context context, String mResource, ImageView imageview) {
        loadOssRoundImage(context, mResource, imageview, glideRoundTransform);
    }

    public static void loadOssRoundImage(Context context, String mResource, ImageView imageview, Transformation<Bitmap> transformation) {
        loadOssRoundImage(context, mResource, imageview, R.mipmap.bg_image_loading, transformation);
    }

    public static void loadOssRoundImage(Context context, String mResource, ImageView imageview,
                                         int defaultResourceId) {
        loadOssRoundImage(context, mResource, imageview, defaultResourceId, glideRoundTransform);
    }


    public static void loadOssRoundImage(Context context, String mResource, ImageView imageview,
                                         int defaultResourceId, Transformation<Bitmap> transformation) {
        // With a null resource the default image is loaded.
        if (mResource == null) {
            // Without a URL, the default resource id is loaded through the shared options with the
            // given transformation, but only when the context is usable and a view exists.
            if (context == null || !checkActivityStatusOk(context)) {
                return;
            }
            if (imageview != null) {
                Glide.with(context).asBitmap().load(defaultResourceId).apply(options).transform(transformation)
                        .dontAnimate().skipMemoryCache(false).into(imageview);
            }
            return;
        } else {
            if (imageview == null) {
                return;
            }
            if (context == null || !checkActivityStatusOk(context)) {
                return;
            }
            // getOsssUrl adds a resize suffix only for the media host it checks; other URLs load
            // in their stripped, unresized form.
            mResource = getOsssUrl(mResource, imageview);
            // These local options are applied after the shared defaults, so the caller's default
            // image serves as both the placeholder and the error image.
            RequestOptions options = new RequestOptions().placeholder(defaultResourceId).error(defaultResourceId);
            GlideUrl url = new GlideUrl(mResource.trim(), new LazyHeaders.Builder().build());
            Glide.with(context).asBitmap().transform(transformation).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(imageview);
        }
    }


    /**
     * 加载OSS 圆角图像
     *
     * @param context
     * @param mResource
     * @param imageview
     */
    public static void loadOssRoundImage2(Context context, String mResource, ImageView imageview) {
        if (context == null || !checkActivityStatusOk(context)) {
            return;
        }
        // Like loadOssRoundImage but with the shared options and the fixed 4 dp rounding; a null
        // URL sets the loading image directly.
        if (mResource == null) {
            if (imageview != null) {
                imageview.setImageResource(R.mipmap.bg_image_loading);
            }
            return;
        } else {
            // The resize rules come from getOsssUrl, which reads the view's size, so a view is
            // expected here.
            mResource = getOsssUrl(mResource, imageview);
            GlideUrl url = new GlideUrl(mResource.trim(), new LazyHeaders.Builder().build());
            Glide.with(context).asBitmap().load(url).apply(options).transform(glideRoundTransform)
                    .into(imageview);
        }
    }

    /**
     * 加载一般图片
     *
     * @param mContext
     * @param mResource
     * @param imageview
     */
    public static void load(Context mContext, String mResource, ImageView imageview) {
        if (mContext == null || !checkActivityStatusOk(mContext)) {
            return;
        }
        if (!TextUtils.isEmpty(mResource)) {
            // Sends the value of Constants.token as the Authorization header and uses the URL as
            // given, with no scheme or resize changes.
            GlideUrl url = new GlideUrl(mResource.trim(),
                    new LazyHeaders.Builder().addHeader("Authorization",
                            Constants.token).build());
            Glide.with(mContext).load(url).apply(options).into(imageview);
        } else {
            // Empty or null URLs load the loading image resource through Glide rather than leaving
            // the view untouched.
            Glide.with(mContext).load(R.mipmap.bg_image_loading).apply(options).into(imageview);
        }
    }

    /**
     * 加载一般图片，无占位图
     *
     * @param context
     * @param mResource
     * @param imageview
     */
    public static void loadNoOptions(Context context, String mResource, ImageView imageview) {
        if (context == null || !checkActivityStatusOk(context)) {
            return;
        }
        if (!TextUtils.isEmpty(mResource)) {
            GlideUrl url = new GlideUrl(mResource.trim(), new LazyHeaders.Builder().addHeader("Authorization",
                    Constants.token).build());
            // No options are applied, so the view shows no placeholder while loading and no image
            // on failure.
            Glide.with(context).load(url).into(imageview);
        } else {
            Glide.with(context).load(R.mipmap.bg_image_loading).apply(options).into(imageview);
        }
    }

    public static void loadUnknownTypeImage(Context context, String url, ImageView imageView, RequestOptions options) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            // Remote paths are resized to the screen width and height reported by DpPxUtils, using
            // the caller's options; anything else is treated as a local file path.
            loadOssImage(context, url, imageView, DpPxUtils.getWidth(context), DpPxUtils.getHeith(context), options);
        } else {
            File file = new File(url);
            Glide.with(context).load(file).apply(options).into(imageView);
        }
    }

    /**
     * 加载聊天图片，如果是网络则加载收缩的图片，如果是本地的话，直接加载原图
     */
    public static void loadChatImage(Context context, String url, ImageView imageView) {
        if (context == null || !checkActivityStatusOk(context)) {
            return;
        }
        // Only an error image is set, so no placeholder appears while loading.
        RequestOptions options = new RequestOptions().error(R.mipmap.bg_image_loading);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            // Remote chat images are always requested at 200x200, replacing any processing suffix
            // already present; the URL is passed as a plain string without extra headers.
            url = getClearWidthHeightUrl(url);
            url += "?x-oss-process=image/resize,w_" + resizeWidth + ",h_" + resizeHeight;
            Glide.with(context).asDrawable().load(url).apply(options).into(imageView);
        } else {
            // Local chat images load from the file at full size.
            File file = new File(url);
            Glide.with(context).load(file).apply(options).into(imageView);
        }
    }

    /**
     * 加载本地图片
     *
     * @param context
     * @param file
     * @param imageView
     */
    public static void loadFileImage(Context context, File file, ImageView imageView) {
        loadFileImage(context, file, imageView, glideRoundTransform);
    }


    /**
     * 加载本地图片
     *
     * @param context
     * @param file
     * @param imageView
     */
    public static void loadFileImage(Context context, File file, ImageView imageView, Transformation<Bitmap> transformation) {
        if (context != null && checkActivityStatusOk(context)) {
            // Both caches are skipped, so a file rewritten at the same path is read again rather
            // than served from cache.
            Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).
                    transform(transformation).skipMemoryCache(true).into(imageView);
        }
    }


    public static void loadAssetsFileImage(Context context, String fileName, ImageView imageView) {
        if (context == null || !checkActivityStatusOk(context)) {
            return;
        }
        if (imageView == null) {
            return;
        }
        // PATH_HEAD turns the name into an asset URI; both caches are skipped, as for files.
        Glide.with(context).load(PATH_HEAD + fileName).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(imageView);
    }


    public static void loadUnknownTypeImageNoPlaceHolder(Context context, String imgPath, ImageView imageView) {
        loadUnknownTypeImage(context, imgPath, imageView, false);
    }

    public static void loadUnknownTypeImage(Context context, String imgPath, ImageView imageView, Boolean hasPlaceHolder) {
        if (context == null || !checkActivityStatusOk(context)) {
            return;
        }
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        if (imgPath.startsWith("http")) {
            loadOssImage(context, imgPath, imageView, DpPxUtils.getWidth(context), DpPxUtils.getHeith(context));
        } else {
            File file = new File(imgPath);
            // With a placeholder requested, the shared options add the loading image; otherwise
            // the file loads with none.
            if (hasPlaceHolder) {
                Glide.with(context).load(file).apply(options).into(imageView);
            } else {
                Glide.with(context).load(file).into(imageView);
            }
        }
    }

    /**
     * 加载用户头像图片
     *
     * @param context
     * @param url
     * @param iv
     */
    public static void loadUserHeadImage(Context context, String url, ImageView iv) {
        if (context == null || !checkActivityStatusOk(context)) {
            return;
        }
        // Empty URLs and the empty-head marker from Constants leave the view as it is.
        if (TextUtils.isEmpty(url)) {
            return;
        } else if (Constants.EMPTY_HEAD_IMAGE_URL_TAG.equals(url)) {
            return;
        }
        // Unless both storage permissions are granted, the file cache below is skipped and the
        // image loads through loadOssRoundImage with the rounded transform.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            loadOssRoundImage(context, url, iv);
            return;
        }

        // The URL is normalized and, unless a resize is already present, given a 100x100 resize.
        // This final string names the cache file, so the same avatar at a different size gets a
        // different file.
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        if (!url.contains("?x-oss-process=image/resize")) {
            url += "?x-oss-process=image/resize" +
                    ",w_" + 100 + ",h_" + 100;
        }

        // The MD5 of the normalized URL plus .jpg becomes the cache file name inside the
        // head-image directory.
        String fileName = MathUtils.getStringMD5(url);
        final String imageSaveName = fileName + ".jpg";
        String path = CommonFileUtils.getSDHeadImageFileDir(context) + File.separator + imageSaveName;
        File file = new File(path);
        // A cached file is shown with a circle crop and is not downloaded again while it exists.
        if (file.exists()) {
            loadFileImage(context, file, iv, glideCircleTransform);
        } else {
            // On a cache miss the bitmap is downloaded with the 4 dp rounding applied and written
            // to the head-image directory. It is then shown from that file with the circle crop;
            // if saving fails, the view is not updated.
            Glide.with(context).asBitmap().load(url).transform(glideRoundTransform).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (CommonFileUtils.saveBitmapAsFile(CommonFileUtils.getSDHeadImageFileDir(context),
                            imageSaveName, resource)) {
                        String path = CommonFileUtils.getSDHeadImageFileDir(context) + File.separator + imageSaveName;
                        File file = new File(path);
                        if (file.exists()) {
                            loadFileImage(context, file, iv, glideCircleTransform);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载资源图片
     *
     * @param context
     * @param resourcesId
     * @param imageView
     */
    public static void loadResourceCircleImage(Context context, int resourcesId, ImageView imageView) {
        if (context == null || !checkActivityStatusOk(context)) {
            return;
        }
        // Resource images skip both caches and are cropped to a circle.
        Glide.with(context).load(resourcesId).diskCacheStrategy(DiskCacheStrategy.NONE).
                transform(glideCircleTransform).skipMemoryCache(true).into(imageView);
    }

    /**
     * 加载字节数组图片
     *
     * @param context
     * @param bytes
     * @param imageView
     */
    public static void loadBytesImage(Context context, byte[] bytes, ImageView imageView) {

        if (context == null || !checkActivityStatusOk(context)) {
            return;
        }
        // Byte arrays skip both caches, so each call decodes the given bytes.
        Glide.with(context).load(bytes).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * 加载资源图片
     *
     * @param context
     * @param resourcesId
     * @param imageView
     */
    public static void loadResourceRoundImage(Context context, int resourcesId, ImageView imageView) {
        if (context == null || !checkActivityStatusOk(context)) {
            return;
        }
        // Same as loadResourceCircleImage but with the shared 4 dp rounded transform.
        Glide.with(context).load(resourcesId).diskCacheStrategy(DiskCacheStrategy.NONE).
                transform(glideRoundTransform).skipMemoryCache(true).into(imageView);
    }


    /**
     * Non-Activity contexts always pass. An Activity fails when it is finishing, or on API 17 and
     * above when it is destroyed; below API 17 a non-finishing Activity passes because isDestroyed
     * is unavailable.
     */
    public static boolean checkActivityStatusOk(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    return !activity.isDestroyed();
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether a resize is added depends on the original string containing the media host marker
     * checked below, not on the normalized URL. Other hosts get only the scheme and the stripped
     * suffix. For the marked host the view's laid-out size is used, or 200x200 when either
     * dimension is 0.
     */
    public static String getOsssUrl(String mResource, ImageView imageView) {
        String url = mResource;
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        url = getClearWidthHeightUrl(url);
        if (mResource.contains("media-store.example")) {
            if (imageView.getWidth() != 0 && imageView.getHeight() != 0) {
                url = url + "?x-oss-process=image/resize,w_" + imageView.getWidth() + ",h_" +
                        imageView.getHeight();
            } else {
                url = url + "?x-oss-process=image/resize,w_" + resizeWidth + ",h_" +
                        resizeHeight;
            }
        }
        return url;
    }

    public static String getAliyunVideoCover(String videoUrl) {
        // Appends an OSS video snapshot processing request to the URL so that a still frame is
        // returned as a cover image.
        return videoUrl + "?x-oss-process=video/snapshot,t_10000,m_fast";
    }


    /**
     * 判断字符串是否为空或是否为空字符
     *
     * @param charSequence 字符串
     * @return boolean 是否为空或是否为空字符
     */
    private static boolean strIsEmptyOrNullCharacter(CharSequence charSequence) {
        // True for null, for text that is empty after trimming, and for a value equal to the
        // literal text null.
        return charSequence == null || charSequence.toString().trim().length() == 0
                || charSequence.equals("null");
    }
}
