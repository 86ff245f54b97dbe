// Stand-in for androidx.navigation.ui.NavigationUI (navigation-ui, which the registry does not serve):
// ties the action bar and the drawer's NavigationView to a NavController (navigation-runtime), and
// hands navigation on to it.
package androidx.navigation.ui;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewParent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.customview.widget.Openable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public final class NavigationUI {
    private NavigationUI() {
    }

    /** At a top-level destination (or below one) with a drawer, opens the drawer; else navigates up. */
    public static boolean navigateUp(NavController navController, AppBarConfiguration configuration) {
        Openable openable = configuration.getOpenableLayout();
        NavDestination current = navController.getCurrentDestination();
        if (openable != null && current != null && isTopLevel(current, configuration)) {
            openable.open();
            return true;
        }
        return navController.navigateUp();
    }

    private static boolean isTopLevel(NavDestination destination, AppBarConfiguration configuration) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (configuration.getTopLevelDestinations().contains(d.getId())) {
                return true;
            }
        }
        return false;
    }

    /** Shows each destination's label as the title, with the drawer icon at top level and an up arrow elsewhere. */
    public static void setupActionBarWithNavController(AppCompatActivity activity, NavController navController,
                                                       AppBarConfiguration configuration) {
        DrawerArrowDrawable arrow = new DrawerArrowDrawable(activity);
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            // The label is shown as is; NavigationUI fills {argument} placeholders in it from the
            // destination's arguments.
            if (destination.getLabel() != null) {
                actionBar.setTitle(destination.getLabel());
            }
            // Only the destination's own id counts here, where NavigationUI also matches parent
            // graphs as isTopLevel does.
            boolean topLevel = configuration.getTopLevelDestinations().contains(destination.getId());
            if (topLevel && configuration.getOpenableLayout() == null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            } else {
                arrow.setProgress(topLevel ? 0f : 1f);
                actionBar.setHomeAsUpIndicator(arrow);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        });
    }

    /** A tap on a drawer item navigates to the destination with the item's id and closes the drawer; the current destination's item is checked. */
    public static void setupWithNavController(NavigationView navigationView, NavController navController) {
        navigationView.setNavigationItemSelectedListener(item -> {
            boolean handled = onNavDestinationSelected(item, navController);
            ViewParent parent = navigationView.getParent();
            if (handled && parent instanceof Openable) {
                ((Openable) parent).close();
            }
            return handled;
        });
        WeakReference<NavigationView> weakView = new WeakReference<>(navigationView);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, android.os.Bundle arguments) {
                NavigationView view = weakView.get();
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this);
                    return;
                }
                Menu menu = view.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    for (NavDestination d = destination; d != null; d = d.getParent()) {
                        if (d.getId() == item.getItemId()) {
                            // Items are only ever checked; NavigationUI sets every item's checked
                            // state, so items that no longer match are cleared.
                            item.setChecked(true);
                        }
                    }
                }
            }
        });
    }

    private static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        // No transition animations are set, and popping goes to the graph's own start id, where
        // NavigationUI follows nested graphs to their start destination.
        NavOptions options = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.getGraph().getStartDestinationId(), false)
                .build();
        try {
            navController.navigate(item.getItemId(), null, options);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
