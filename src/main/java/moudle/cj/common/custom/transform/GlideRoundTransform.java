/*
 * Glide transformation that center-crops the bitmap to the output size, then redraws it into a
 * pooled ARGB_8888 bitmap through a bitmap shader drawn as a rounded rectangle, so only the area
 * inside the rounded outline gets pixels. The radius is turned from dp into pixels once, in the
 * constructor. Equality, hash and disk cache key use radiusDp alone.
 */
package moudle.cj.common.custom.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to the view's size (center crop) and rounds its corners by a radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "moudle.cj.common.custom.transform.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radiusDp;
    private final float radius;

    public GlideRoundTransform(int radiusDp) {
        this.radiusDp = radiusDp;
        // Converted once at construction, e.g. 10dp at density 3 gives 30 pixels; cache identity
        // uses radiusDp, not this pixel value.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the frame that is finally shown.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, cropped);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP with a shader the same size as the result maps each source pixel onto its own
        // position, so the rounded rectangle below cuts the corners.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Only radiusDp decides equality, matching hashCode and the disk cache key.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as one 4-byte int after the ID bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array());
    }
}
