/*
 * Image span that starts with a loading placeholder and swaps in the real picture once it is
 * ready. A path under external storage is decoded synchronously, downsampled, JPEG-compressed and
 * zoomed. An http(s) URL is fetched with Glide and handled in a callback, and any other url keeps
 * the placeholder. Both routes end in doZoomBitmap, which replaces the span's drawable through
 * reflection and sets picShowed.
 */
package moudle.cj.common.function;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Selection;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.DpPxUtils;

public class ForumImageSpan extends ImageSpan {
    private String url;
    private boolean picShowed;
    private Context mCtx;
    private TextView tv;
    private boolean isNet;

    public ForumImageSpan(Context context, String path, TextView tv) {
        super(context, com.cj.common.R.mipmap.bg_image_loading, ImageSpan.ALIGN_BASELINE);
        this.url = path;
        this.mCtx = context;
        this.tv = tv;
    }

    @Override
    public Drawable getDrawable() {
        if (CommonUtils.strIsEmpty(url)) {
            return super.getDrawable();
        }
        if (!picShowed) {
            if (url.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                isNet = false;
                // Target width is the screen width from DpPxUtils minus dip2px(12) on each side.
                int needWidth = DpPxUtils.getWidth(mCtx) - DpPxUtils.dip2px(mCtx, 12) * 2;
                //下面的操作是以像素点大小来判断长度，更为准确
                BitmapFactory.Options options = new BitmapFactory.Options();
                // First pass reads only the bounds into options, so its returned bitmap is
                // ignored; the second pass decodes with the computed sample size.
                options.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(url, options);
                options.inSampleSize = calculateInSampleSizeByWidth(options, needWidth);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(url, options);
                if (bitmap == null) {
                    return super.getDrawable();
                }
                // Re-encode as JPEG until under 1024 KB, then free the decoded source and cap both
                // sides at needWidth.
                Bitmap displayBitmap = compressImage(bitmap, 1024);
                bitmap.recycle();
                //进行宽长判断
                displayBitmap = zoom(displayBitmap, needWidth);
                picShowed = true;
                doZoomBitmap(displayBitmap, false);
            } else if (url.startsWith("https://") || url.startsWith("http://")) {
                isNet = true;
                Glide.with(mCtx).asBitmap().load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Logger.d("ForumImageSpan loaded success: ");
                                resource = zoom(resource, DpPxUtils.getWidth(mCtx) - DpPxUtils.dip2px(mCtx, 12) * 2);
                                picShowed = true;
                                doZoomBitmap(resource, true);
                            }
                        });
            }
        }
        // Returns mDrawable once doZoomBitmap has set it, otherwise the placeholder resource.
        return super.getDrawable();
    }

    private void doZoomBitmap(Bitmap resource, boolean needRefresh) {
        BitmapDrawable drawable = new BitmapDrawable(mCtx.getResources(), resource);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Field field = null;
        try {
            // ImageSpan keeps its drawable in the private mDrawable field; clearing
            // DynamicDrawableSpan's mDrawableRef cache makes the next draw fetch the new drawable
            // instead of the cached placeholder.
            field = ImageSpan.class.getDeclaredField("mDrawable");
            field.setAccessible(true);
            field.set(this, drawable);
            Field ref = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
            ref.setAccessible(true);
            ref.set(this, null);
            if (tv != null) {
                if (needRefresh) {
                    // Setting the same text again forces a new layout, needed because the Glide
                    // callback arrives after the span was measured with the placeholder.
                    tv.setText(tv.getText());
                }
                // Puts the cursor at the end of the text; any reflection or view error is printed
                // and ignored.
                Selection.setSelection(tv.getEditableText(), tv.getEditableText().length());
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the larger of the integer width and height ratios to reqSize, or 1 when both sides
     * fit; for 3000x2000 and reqSize 1000 the ratios are 3 and 2, giving 3.
     */
    public static int calculateInSampleSizeByWidth(BitmapFactory.Options options, int reqSize) {
        int width = options.outWidth;
        int height = options.outHeight;
        int size = 1;
        if (width > reqSize || height > reqSize) {
            int widthRadio = Math.round(width / reqSize);
            int heightRadio = Math.round(height / reqSize);
            size = widthRadio > heightRadio ? widthRadio : heightRadio;
        }

        return size;
    }

    /**
     * 按固定宽度压缩 - 不变形
     */
    @NonNull
    public static Bitmap zoom(@NonNull Bitmap bitmap, int ww) {
        // 得到图片的宽，高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleW = ((float) ww) / width;
        float scaleH = ((float) ww) / height;
        // Uses the smaller of ww/width and ww/height for both axes, so both sides fit within ww;
        // for 2000x1000 and ww 1000 this gives 1000x500, for 500x2000 it gives 250x1000.
        if (scaleH > 1 && scaleW > 1) {

            return bitmap;
        }
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        if (scaleW < scaleH) {
            scaleH = scaleW;
        } else {
            scaleW = scaleH;
        }
        matrix.postScale(scaleW, scaleH);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width,
                height, matrix, true);
    }

    /**
     * Tries JPEG quality 80, 70 and so on down to 0 until the output is at most size KB, counted
     * in whole KB, then decodes the last output; returns null if it is empty.
     */
    public static Bitmap compressImage(Bitmap image, int size) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，先以80的质量压缩，把压缩后的数据存放到baos中
        int quality = 80;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > size && quality != 0) { //循环判断如果压缩后图片是否大于size,大于继续压缩
            //重置baos即让下一次的写入覆盖之前的内容
            baos.reset();
            quality -= 10; //图片质量每次减少10
            //如果图片大于size,quality减少10，再压缩，存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] tempImage = baos.toByteArray();
        if (0 == tempImage.length) {
            return null;
        }
        return BitmapFactory.decodeByteArray(tempImage, 0, tempImage.length);
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public boolean isNet() {
        return isNet;
    }
}
