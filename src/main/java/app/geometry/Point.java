/*
 * Immutable 2D point of floats with Euclidean distance and value equality.
 */
package app.geometry;

import app.util.MiscHelpers;

public class Point {
    public final float x;
    public final float y;

    public Point (float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance (Point p1, Point p2) {
        double dstx = p1.x - p2.x;
        double dsty = p1.y - p2.y;
        // Differences are squared in double, then narrowed to float.
        return (float) Math.sqrt(dstx * dstx + dsty * dsty);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Point) {
            Point other = (Point) o;
            return x == other.x && y == other.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mapping -0.0f to 0.0f keeps hashes consistent with equals, where 0.0f == -0.0f holds;
        // NaN coordinates never compare equal.
        int result = Float.floatToIntBits(x == 0.0f ? 0.0f : x);
        result = 31 * result + Float.floatToIntBits(y == 0.0f ? 0.0f : y);
        return result;
    }

    @Override
    public final String toString() {
        return MiscHelpers.appendFloatWithSeparator(new StringBuilder("(").append(x).append(','), y, ')');
    }
}
