/*
 * Records a DrawerLayout's window insets, draws the status-bar background only when there is a top
 * inset, and consumes the system window insets before returning them.
 */
package app.calmeza;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class CalmeZaListener implements View.OnApplyWindowInsetsListener {
    public CalmeZaListener() {
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        DrawerLayout drawerLayout = (DrawerLayout) v;
        boolean inDrawer = insets.getSystemWindowInsetTop() > 0;
        drawerLayout.mLastInsets = insets;
        drawerLayout.mDrawStatusBarBackground = inDrawer;
        // Drawing is skipped only when there is no status-bar area to paint and no view
        // background.
        drawerLayout.setWillNotDraw(!inDrawer && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
