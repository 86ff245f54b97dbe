// Stand-in for ShowcaseView (com.github.amlcurran.showcaseview), which the registry does not serve:
// the look of the overlay (its colour and the highlight radius), read from the app's resources.
package com.github.amlcurran.showcaseview;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

public class ShowcaseResources {
    final int overlayColor = Color.argb(200, 0, 0, 0);
    final float radius;

    public ShowcaseResources(Resources resources) {
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, resources.getDisplayMetrics());
    }
}
