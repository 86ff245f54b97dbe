// Stand-in for ShowcaseView (com.github.amlcurran.showcaseview), which the registry does not serve:
// a view of the activity, found by its id.
package com.github.amlcurran.showcaseview.targets;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

public class ViewTarget implements Target {
    private final View view;

    public ViewTarget(Activity activity, int viewId) {
        view = activity.findViewById(viewId);
    }

    @Override
    public Point getPoint() {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }
}
