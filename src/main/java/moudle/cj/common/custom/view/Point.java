/*
 * Mutable pair of float coordinates with plain accessors; createPoint builds one with both
 * coordinates set in a single call.
 */
package moudle.cj.common.custom.view;

/**
 * A point on a view's canvas.
 */
public class Point {

    private float xAxis;
    private float yAxis;

    public static Point createPoint(float xAxis, float yAxis) {
        Point point = new Point();
        point.setxAxis(xAxis);
        point.setyAxis(yAxis);
        return point;
    }

    public float getxAxis() {
        return xAxis;
    }

    public void setxAxis(float xAxis) {
        this.xAxis = xAxis;
    }

    public float getyAxis() {
        return yAxis;
    }

    public void setyAxis(float yAxis) {
        this.yAxis = yAxis;
    }
}
