/*
 * Supplies a fixed fallback layout scope through one shared instance: density and font scale of 1,
 * left-to-right direction, and an unspecified size.
 */
package app.keyinput;

import geometry.UnspecifiedSize;
import unit.Density;
import unit.FloatDensity;
import unit.LayoutDirection;

public final class DefaultLayoutScope implements LayoutScope {
    public static final DefaultLayoutScope INSTANCE = new DefaultLayoutScope();
    public static final long unspecifiedSize = UnspecifiedSize.VALUE;
    public static final LayoutDirection direction = LayoutDirection.Ltr;
    /**
     * Density 1 and font scale 1, so dimensions convert without scaling.
     */
    public static final FloatDensity density = new FloatDensity(1.0f, 1.0f);

    @Override
    public final Density getDensity() {
        return density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return direction;
    }

    @Override
    public final long getSize() {
        return unspecifiedSize;
    }
}
