/*
 * Glide transformation that center-crops the bitmap to the requested output size, then repaints it
 * into a pooled ARGB_8888 bitmap through a shader drawn as a rounded rectangle, so only the area
 * inside the rounded outline gets pixels. A border is then stroked along the same outline, inset
 * by half its width. The dp values are turned into pixels on every transform call using the system
 * display density. equals, hashCode and updateDiskCacheKey all depend on the same three
 * constructor values, so Glide's memory and disk caches treat transforms with equal settings as
 * one.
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
 * Center-crops the image, rounds its corners and draws a border along them. Radius and border
 * width are in dp, the border colour is ARGB.
 */
public class GlideRoundCornerTransformWithBorder extends BitmapTransformation {

    private static final String ID = "moudle.cj.common.custom.transform.GlideRoundCornerTransformWithBorder";
    /**
     * These bytes go into the disk cache key first, so the key differs from that of another
     * transformation built from the same three numbers.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radiusDp;
    private final int borderWidthDp;
    private final int borderColor;

    public GlideRoundCornerTransformWithBorder(int radiusDp, int borderWidthDp, int borderColor) {
        this.radiusDp = radiusDp;
        this.borderWidthDp = borderWidthDp;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The density is read on each call, e.g. radiusDp 8 at density 2.75 gives a 22-pixel
        // radius.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float radius = radiusDp * density;
        float borderWidth = borderWidthDp * density;

        // The crop comes first so the rounding and the border follow the edges of the final frame,
        // not the original image.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one onto the canvas, so drawing the rounded
        // rectangle with this paint copies the image only inside the rounded outline.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // A border width of 0 or less skips the stroke and leaves only the rounded image.
        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the bitmap, e.g. 2dp at density 2 is a 4-pixel stroke on a rectangle
            // inset 2 pixels.
            float half = borderWidth / 2f;
            RectF borderRect = new RectF(half, half, source.getWidth() - half, source.getHeight() - half);
            canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundCornerTransformWithBorder)) {
            return false;
        }
        GlideRoundCornerTransformWithBorder other = (GlideRoundCornerTransformWithBorder) o;
        // Equality covers the same three values as hashCode and the disk cache key, so equal
        // transforms share cache entries.
        return other.radiusDp == radiusDp && other.borderWidthDp == borderWidthDp && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ((ID.hashCode() * 31 + radiusDp) * 31 + borderWidthDp) * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Twelve bytes hold the three 4-byte ints in a fixed order: radius, border width, colour.
        messageDigest.update(ByteBuffer.allocate(12).putInt(radiusDp).putInt(borderWidthDp).putInt(borderColor).array());
    }
}
