/*
 * Draws a looping login background that cycles through three images, each shown for one 3000 ms
 * animator pass with its own motion: pan left, zoom, then pan right. onLayout builds the scaled
 * bitmaps once the view has a size. The first onDraw after that starts a repeating ValueAnimator,
 * whose updates store progress in vRate and trigger redraws, and whose repeats move bitmapPosition
 * to the next image. pauseAnim and continueAnim only gate redraws. stopAnim ends the animator,
 * recycles the bitmaps and clears bStartAnim so a later layout and draw start it again.
 */
package com.cj.dropshipping.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cj.dropshipping.R;

import java.util.ArrayList;
import java.util.List;

public class LoginAnimView extends View {
    //缩放后的图片
    private List<Bitmap> flowBitmaps;
    //动画类型
    private String[] flowAnimType = new String[]{
            "leftTranslate",
            "scale",
            "rightTranslate"
    };
    //Paint
    private Paint mPaint;
    //动画比率
    private float vRate = 0f;
    //最后的缩放比率，缩放动画
    private float scaleRate = 1.2f;
    //是否开始了动画
    private boolean bStartAnim = false;
    //动画的总时长
    private int animDuration = 3000;
    //当前绘制的bitmap数组中的位置
    private int bitmapPosition = 0;
    //动画
    private ValueAnimator valueAnimator;
    //是否暂停
    private boolean bPause = false;

    private int[] flowImages = new int[]{
            R.mipmap.demo_logo,
            R.mipmap.demo_logo,
            R.mipmap.demo_logo
    };

    public LoginAnimView(Context context) {
        super(context);
        initView();
    }

    public LoginAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen1dp));
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The scale depends on the view's current size, so every layout pass with a size rebuilds
        // all bitmaps.
        if (getWidth() > 0 && getHeight() > 0) {
            initBitmap();
        }

    }

    //加载各图片并按动画类型缩放
    private void initBitmap() {
        flowBitmaps = new ArrayList<>();
        Bitmap bitmap;
        for (int i = 0; i < flowImages.length; i++) {
            //根据图片的顺序动画Type,依次取出对应的图片
            int resId = flowImages[i];
            // The cast needs each resource to be a bitmap drawable; any other drawable type throws
            // ClassCastException here.
            bitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), resId)).getBitmap();
            //相对于bitmap的宽和高的缩放比率
            float scaleHeightRate = (float) getHeight() / (float) bitmap.getHeight();
            float scaleWidthRate = (float) getWidth() / (float) bitmap.getWidth();
            //缩放图片
            Matrix matrix = new Matrix();
            // Panning images are scaled evenly to the view height, keeping their aspect: a
            // 1000x1000 image in a 1080x1920 view becomes 1920x1920, leaving 840 px to pan across.
            // The zoom image is stretched on each axis separately to exactly the view size.
            if (!flowAnimType[i].equals("scale")){
                //水平缩放至充满View的高，不管宽，类似 FIT_Y
                matrix.postScale(scaleHeightRate,scaleHeightRate);
            }else {
                //缩放至充满View的宽和高,首先顾虑宽，即 centerCrop+FIT_Y
                matrix.postScale(scaleWidthRate,scaleHeightRate);
            }
            // The resized bitmap is produced once per layout, so onDraw needs no resampling except
            // the zoom matrix.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            flowBitmaps.add(bitmap);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing draws until onLayout has built the bitmaps; the first such draw starts the
        // animator.
        if (flowBitmaps != null && bitmapPosition<=flowBitmaps.size()) {
            //保证动画只执行一次
            if (!bStartAnim){
                startValueAnimator();
                bStartAnim = true;
            }
            //取出本次需要绘制的bitmap
            Bitmap currentBitmap = flowBitmaps.get(bitmapPosition);
            if (flowAnimType[bitmapPosition].equals("leftTranslate")){
                //当前x方向的动画比率
                float v = vRate;
                //平移的间距
                float translateX = (v*(currentBitmap.getWidth()-getWidth()));
                canvas.drawBitmap(currentBitmap,-translateX,0,mPaint);
            }else if (flowAnimType[bitmapPosition].equals("scale")){
                //缩放图片
                Matrix matrix = new Matrix();
                // With scaleRate 1.2 the zoom runs from 1.2 at vRate 0 to 1.4 at vRate 1, about
                // the view centre, so the view-sized image always overfills the view.
                float scale = scaleRate+vRate*(scaleRate-1);
                matrix.postScale(scale, scale, getWidth()/2, getHeight()/2);
                canvas.drawBitmap(currentBitmap, matrix, mPaint);
            }else if (flowAnimType[bitmapPosition].equals("rightTranslate")){
                // vRate-1 runs from -1 to 0, so the right pan is the reverse motion: -840 to 0 in
                // the same example, ending on the image's left edge.
                float v = vRate-1;
                //平移的间距
                float translateX = (v*(currentBitmap.getWidth()-getWidth()));
                canvas.drawBitmap(currentBitmap,translateX,0,mPaint);
            }
        }
    }

    private void startValueAnimator(){
        valueAnimator = ValueAnimator.ofFloat(0f,1f).setDuration(animDuration);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // vRate keeps updating while paused, so continueAnim resumes at the current
                // progress and not where the pause began.
                vRate = (float) animation.getAnimatedValue();
                if (!bPause){
                    invalidate();
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Each repeat moves to the next image, wrapping from 2 back to 0, so each image
                // gets one full pass of vRate from 0 to 1.
                bitmapPosition = (bitmapPosition+1)%flowImages.length;
            }
        });
        valueAnimator.start();
    }

    /**
     * Pausing only stops redraws; the animator and the image switching keep running.
     */
    public void pauseAnim(){
        this.bPause = true;
    }

    public boolean isPause() {
        return bPause;
    }

    /**
     * invalidate draws the current frame at once; later updates keep redrawing because bPause is
     * now false.
     */
    public void continueAnim(){
        this.bPause = false;
        this.invalidate();
    }

    public void stopAnim(){
        // Set first so the update that end() fires does not schedule a draw of bitmaps recycled
        // below. The next layout pass builds new ones, and the draw after it starts the animation
        // again.
        this.bPause = true;
        if (valueAnimator != null){
            valueAnimator.end();
            valueAnimator.cancel();
        }
        if (flowBitmaps != null){
            for (Bitmap bitmap : flowBitmaps) {
                if (bitmap != null && !bitmap.isRecycled()){
                    bitmap.recycle();
                }
            }
            flowBitmaps = null;
        }
        bStartAnim = false;
    }
}
