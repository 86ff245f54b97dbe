/*
 * Single-method callback through which a Point is handed to a listener.
 */
package app.geometry;

public interface PointListener {
    void onPoint(Point point);
}
