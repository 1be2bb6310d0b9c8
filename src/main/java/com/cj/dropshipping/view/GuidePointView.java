/*
 * Draws a left-aligned row of indicator dots, painting the dot at the selected index in the theme
 * color and the others in the unselected color. initView loads the colors, radius and anti-aliased
 * paint; initPoints rebuilds the dot centers from the current height on each layout and refresh;
 * onDraw paints them when the center list matches the dot count. Both setters store a value and
 * then call refresh.
 */
package com.cj.dropshipping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cj.dropshipping.R;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.custom.view.Point;
import moudle.cj.common.utils.LogHelper;

public class GuidePointView extends View {

    /** 当前选中的页码 **/
    private int nowPoint = 0;

    /** 总小圆点数 **/
    private int totPoint = 3;

    private int colorNow;
    private int colorPass;

    /** 小圆点半径 **/
    private int pointRadius;

    private List<Point> points;

    private Paint mPaint;

    public GuidePointView(Context context) {
        super(context);
        initView();
    }

    public GuidePointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GuidePointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){

        colorNow = ContextCompat.getColor(getContext(),R.color.colorTheme);
        colorPass = ContextCompat.getColor(getContext(),R.color.color_guide_un_select);

        pointRadius = getResources().getDimensionPixelOffset(R.dimen.dimen3dp);

        mPaint = new Paint();
        mPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen1dp));
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        initPoints();
    }

    private void initPoints(){
        points = new ArrayList<>();

        // Shrinks the radius to half the height when a dot would not fit vertically, but not while
        // the height is still 0 before layout; for example, radius 9px at height 12px becomes 6px.
        if(pointRadius*2 > getHeight() && 0 != getHeight() ){
            pointRadius = getHeight()/2;
        }

        int tatSpaceSize = getResources().getDimensionPixelOffset(R.dimen.dimen3dp);

        /**
         * 点集的创建规则并非平均的，而是根据1个点的直径，加上点之间的间隔算出。
         * 点从左侧开始排列，y轴位于控件高度的一半。
         */
        for (int i = 0; i < totPoint; i++) {
            // Centers step by one gap plus one diameter, starting one radius in; with radius 6px
            // and gap 9px the x values are 6, 27 and 48.
            points.add(Point.createPoint(i*(tatSpaceSize+pointRadius*2)+pointRadius,getHeight()/2));
        }
    }

    private int getPaintColor(int index){
        return nowPoint==index ? colorNow : colorPass;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing is skipped when the count was changed without rebuilding the centers, or when
        // there are no dots.
        if(totPoint != points.size() || 0 == totPoint ){
            LogHelper.e("GuidePointView , 初始化异常！");
            return;
        }

        // 刷新一轮
        for(int i=0; i< totPoint; i++){
            mPaint.setColor(getPaintColor(i));
            canvas.drawCircle(points.get(i).getxAxis(),points.get(i).getyAxis(),pointRadius,mPaint);
        }
    }

    public void setTotPoint(int totPoint) {
        this.totPoint = totPoint;
        refresh();
    }

    public void setNowPoint(int nowPoint) {
        // Only values above the count are clamped, and a value equal to the count matches no
        // index, so no dot is highlighted.
        this.nowPoint = nowPoint > totPoint ? totPoint: nowPoint;
        refresh();
    }

    /**
     * 刷新点组件
     */
    public void refresh(){
        // Reloading resets the radius to 3dp, so initPoints clamps it again for the current
        // height.
        initView();
        initPoints();
        invalidate();
    }

    public int getPointRadius() {
        return pointRadius;
    }
}
