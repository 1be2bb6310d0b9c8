/*
 * Draws a heart button in one of four states and animates the moves between them. setStatus stores
 * the state, requests a redraw and starts or pauses two lazily built AnimatorSets. Their update
 * listeners write scaleSize, pointDistance, pointDeepRadius and dieScale, and onDraw reads those
 * fields to place the red heart and the ring of dots. The heart bitmaps are decoded on first use
 * in onMeasure, onDraw or startCollect, and detaching from the window cancels both sets.
 */
package com.cj.videoplayer.view.collect;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.cj.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.custom.view.Point;
import moudle.cj.common.utils.DpPxUtils;
import moudle.cj.common.utils.MineLogUtils;

/**
 * 给喜欢素材打点赞按钮
 */
public class CollectAnimalView extends View {

    private Paint mPaint;
    /**
     * Both bitmaps are decoded once and kept; the red one also sets the view's measured size and
     * the starting dot distance.
     */
    private Bitmap redHeartBitmap,grayHeartBitmap;
    /**
     * Red heart scale during collecting, between 0.3 and 1.0, from the scale animator.
     */
    private float scaleSize = 1.0f;
    private List<Point> pointList = new ArrayList<>();//浅色的圆点（即大圆点）
    private List<Point> pointDeepList = new ArrayList<>();//深色的圆点（即小圆点）
    /**
     * Each light dot sits at this radius and each deep dot at 1.1 times it. It is animated outward
     * from half the red heart's width.
     */
    private int pointDistance = 0;//浅色点中心边到爱心中心的距离

    private int pointLightRadius = 0;//大圆点的半径
    private int pointDeepRadius = 0;//小圆点的半径

    private int colorYellowLight;//大圆点的颜色
    private int colorYellowDeep;//小圆点的颜色
    private int circleAmount = 7;//云彩圆点的个数
    private int collectDuration = 700;//完成收藏动画时间
    private int dieCollectDuration = 500;//取消收藏动画时间
    private float dieScale = 1.0f;//取消收藏时的XY轴放大倍率


    private AnimatorSet collectAnimatorSet;//正在收藏动画
    private AnimatorSet dieCollectAnimatorSet;//取消收藏动画

    public CollectAnimalView(Context context) {
        super(context);
        init();
    }

    public CollectAnimalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CollectAnimalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CollectAnimalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        colorYellowLight = ContextCompat.getColor(getContext(), R.color.text_label_orange23);
        colorYellowDeep = ContextCompat.getColor(getContext(), R.color.text_label_orange24);
        pointLightRadius = DpPxUtils.dip2px(getContext(), 4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is always the red heart bitmap plus padding, and it replaces whatever
        // super.onMeasure chose from the specs.
        if(redHeartBitmap==null)redHeartBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.btn_tab_video_play_heart_selected);
        setMeasuredDimension(redHeartBitmap.getWidth() + getPaddingLeft() + getPaddingRight(), redHeartBitmap.getHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(redHeartBitmap==null)redHeartBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.btn_tab_video_play_heart_selected);
        if(grayHeartBitmap==null)grayHeartBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.btn_tab_video_play_heart_normal);

        // A view drawn smaller than the bitmap is only logged; drawing still goes ahead and clips.
        if (getWidth() < redHeartBitmap.getWidth() || getHeight() < redHeartBitmap.getHeight()) {
            MineLogUtils.e("CollectAnimalView", "绘制的长宽太小");
        }

        // These offsets center the unscaled heart. For example, a width of 100 and a bitmap 60
        // wide give x = 20.
        int drawBitmapX = (getWidth() - redHeartBitmap.getWidth()) / 2;
        int drawBitmapY = (getHeight() - redHeartBitmap.getHeight()) / 2;
        switch (status){
            case STATUS_UN_COLLECT:
                canvas.drawBitmap(grayHeartBitmap, drawBitmapX, drawBitmapY, mPaint);
                break;
            case STATUS_UN_COLLECTING:
                dieCollect(canvas);
                break;
            case STATUS_COLLECTING:
                drawGrowing(canvas);
                break;
            case STATUS_COLLECTED:
                canvas.drawBitmap(redHeartBitmap, drawBitmapX, drawBitmapY, mPaint);
                break;
        }
    }
    private void dieCollect(Canvas canvas) {
        int drawBitmapX = (getWidth() - grayHeartBitmap.getWidth()) / 2;
        int drawBitmapY = (getHeight() - grayHeartBitmap.getHeight()) / 2;
        // The gray heart stays full size underneath while the red heart shrinks over it, so the
        // gray one shows as dieScale falls toward 0.
        canvas.drawBitmap(grayHeartBitmap, drawBitmapX, drawBitmapY, mPaint);//居中绘制灰色爱心

        // Centers the scaled red heart. For example, a width of 100, a bitmap 60 wide and a
        // dieScale of 0.5 give (100 - 30) / 2 = 35.
        int redCenterLeft = (int) ((getWidth() - (redHeartBitmap.getWidth() * dieScale)) / 2);
        int redCenterTop = (int) ((getHeight() - (redHeartBitmap.getHeight() * dieScale)) / 2);
        Matrix matrix = new Matrix();
        // The scale is applied about the origin first and then translated, so the offset is not
        // scaled too.
        matrix.setScale(dieScale, dieScale);
        matrix.postTranslate(redCenterLeft, redCenterTop);
        canvas.drawBitmap(redHeartBitmap, matrix, mPaint);
    }

    /**
     * 正在收藏素材的绘制
     */
    private void drawGrowing(Canvas canvas) {
        //爱心大小调整的那份
        int redCenterLeft = (int) ((getWidth() - (redHeartBitmap.getWidth() * scaleSize)) / 2);
        int redCenterTop = (int) ((getHeight() - (redHeartBitmap.getHeight() * scaleSize)) / 2);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleSize, scaleSize);
        matrix.postTranslate(redCenterLeft, redCenterTop);
        canvas.drawBitmap(redHeartBitmap, matrix, mPaint);

        //圆点开始绘制，先更新位置
        pointList = new ArrayList<>();
        pointDeepList = new ArrayList<>();
        // Integer division: with 7 dots the step is 51 degrees, so the dots sit at 0, 51 and so on
        // up to 306.
        int angle = 360/circleAmount;
        for(int i = 0; i < circleAmount; i++) {
            Point point = new Point();
            float currentAngle = angle*i;
            // Zero degrees points straight up and angles turn clockwise: sin gives the x offset
            // and cos is subtracted from the center y. The whole ring turns by 20 * scaleSize
            // degrees as the heart grows.
            point.setxAxis((int) (pointDistance * Math.sin((currentAngle + 20 * scaleSize) * Math.PI / 180)) + getWidth() / 2);
            point.setyAxis(getHeight() / 2 - (int) (pointDistance * Math.cos((currentAngle + 20 * scaleSize) * Math.PI / 180)));
            pointList.add(point);

            Point pointDeep = new Point();
            // Each deep dot sits 10 percent farther out and 15 degrees behind its light dot.
            pointDeep.setxAxis((int) (pointDistance * 1.1 * Math.sin((currentAngle + 20 * scaleSize - 15) * Math.PI / 180)) + getWidth() / 2);
            pointDeep.setyAxis(getHeight() / 2 - (int) (pointDistance * 1.1 * Math.cos((currentAngle + 20 * scaleSize - 15) * Math.PI / 180)));
            pointDeepList.add(pointDeep);
        }

        //先绘制浅色的圆点（即大圆点）
        mPaint.setColor(colorYellowLight);
        for (Point point : pointList) {
            // Light dots shrink as the heart grows, with a floor of 0.2. For example, scaleSize
            // 0.3 gives 0.7 of pointLightRadius, and 1.0 gives 0.2.
            float circleSize = 1 - scaleSize;
            if (circleSize < 0.2) circleSize = 0.2f;
            canvas.drawCircle(point.getxAxis(), point.getyAxis(), pointLightRadius * circleSize, mPaint);
        }
        //再绘制深色的圆点（即小圆点）
        mPaint.setColor(colorYellowDeep);
        for (Point point : pointDeepList) {
            canvas.drawCircle(point.getxAxis(), point.getyAxis(), pointDeepRadius, mPaint);
        }
    }

    /**
     * 启动正在收藏动画
     */
    private void startCollect(){
        // Built once and reused. It needs redHeartBitmap, decoded here if onMeasure or onDraw has
        // not run yet, since the distance range starts at half its width.
        if(collectAnimatorSet==null) {
            if(redHeartBitmap==null)redHeartBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.btn_tab_video_play_heart_selected);
            collectAnimatorSet = new AnimatorSet();
            //爱心放大缩小
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(0.3f, 0.7f, 1.0f);
            // The loop runs until setStatus pauses it or the view is detached.
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setInterpolator(new AccelerateInterpolator());
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    scaleSize = (float) animation.getAnimatedValue();
                    // Only this listener requests a redraw. The distance and radius animators
                    // share the set's duration and rely on it to show their new values.
                    postInvalidate();
                }
            });
            //浅色圆点向外移动
            int pointDistanceMax = DpPxUtils.dip2px(getContext(), 70);
            // Goes from half the bitmap width to 70dp. For example, a bitmap 60 px wide at density
            // 3 gives 30, 105 and 210 px.
            ValueAnimator distanceAnim = ValueAnimator.ofInt(redHeartBitmap.getWidth() / 2, pointDistanceMax / 2, pointDistanceMax);
            distanceAnim.setRepeatCount(ValueAnimator.INFINITE);
            distanceAnim.setInterpolator(new AccelerateInterpolator());
            distanceAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    pointDistance = (int) animation.getAnimatedValue();
                }
            });
            //深色圆点放大收缩
            float pointRadius = DpPxUtils.dip2px(getContext(), 3);
            // Keyframes grow the deep dots from 0.8 to 1.2 times 3dp, hold at 3dp, then end at 0,
            // so they vanish at the end of each cycle. Values are truncated to whole pixels.
            ValueAnimator radiusAnim = ValueAnimator.ofFloat(pointRadius * 0.8f, pointRadius * 0.9f, pointRadius, pointRadius * 1.1f, pointRadius * 1.2f, pointRadius, pointRadius, pointRadius, 0, 0);
            radiusAnim.setRepeatCount(ValueAnimator.INFINITE);
            radiusAnim.setInterpolator(new AccelerateInterpolator());
            radiusAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float f = (float) animation.getAnimatedValue();
                    pointDeepRadius = (int) f;
                }
            });

            collectAnimatorSet.play(scaleAnim).with(distanceAnim).with(radiusAnim);
            // The set's duration overrides each child's, so all three run 700 ms per cycle and
            // stay in step.
            collectAnimatorSet.setDuration(collectDuration);
            collectAnimatorSet.start();
        }else collectAnimatorSet.start();
    }

    /**
     * 暂停正在收藏动画
     */
    private void stopCollect(){
        // Pausing keeps the last animated values in the fields; onDraw reads them only in the
        // collecting state.
        if(collectAnimatorSet!=null)collectAnimatorSet.pause();
    }

    /**
     * 启动取消收藏动画
     */
    private void startDieCollect(){
        if(dieCollectAnimatorSet==null) {
            dieCollectAnimatorSet = new AnimatorSet();
            //爱心缩小
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1.0f, 0.7f,0.3f,0.0f);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setInterpolator(new AccelerateInterpolator());
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    dieScale = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            dieCollectAnimatorSet.setDuration(dieCollectDuration);
            dieCollectAnimatorSet.play(scaleAnim);
            dieCollectAnimatorSet.start();
        }else dieCollectAnimatorSet.start();
    }

    /**
     * 暂停取消收藏动画
     */
    private void stopDieCollect(){
        if(dieCollectAnimatorSet!=null)dieCollectAnimatorSet.pause();
    }

    /**
     * The drawing state read by onDraw; it starts as not collected.
     */
    private int status = STATUS_UN_COLLECT;
    public static final int STATUS_UN_COLLECT = 0;//未收藏
    public static final int STATUS_COLLECTING = 1;//正在收藏
    public static final int STATUS_COLLECTED = 2;//已收藏
    public static final int STATUS_UN_COLLECTING = 3;//正在取消收藏

    /**
     * Each call runs both the start-or-stop pairs, so any state other than the two animated ones
     * pauses both sets. For example, COLLECTED pauses the collecting set and draws the static red
     * heart.
     */
    public void setStatus(int status){
        this.status = status;
        postInvalidate();
        if(status==STATUS_COLLECTING){
            startCollect();
        }else{
            stopCollect();
        }

        if(status==STATUS_UN_COLLECTING){
            startDieCollect();
        }else{
            stopDieCollect();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the endless repeats while the sets are kept, so a later setStatus
        // starts them again without rebuilding.
        if(collectAnimatorSet!=null)collectAnimatorSet.cancel();
        if(dieCollectAnimatorSet!=null)dieCollectAnimatorSet.cancel();
    }

}
