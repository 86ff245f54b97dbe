// Stand-in for ShowcaseView (com.github.amlcurran.showcaseview), which the registry does not serve:
// what the showcase points at.
package com.github.amlcurran.showcaseview.targets;

import android.graphics.Point;

public interface Target {
    /** No target: nothing is highlighted. */
    Target NONE = () -> null;

    /** The centre of the target in window coordinates, or null. */
    Point getPoint();
}
