/*
 * Exposes a density, a layout direction and a size held as a long.
 */
package app.keyinput;

import unit.Density;
import unit.LayoutDirection;

public interface LayoutScope {
    Density getDensity();

    LayoutDirection getLayoutDirection();

    long getSize();
}
