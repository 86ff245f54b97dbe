package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.helper.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The HM dashboard lists the later tiles (125-148) from the local Modules table, e.g. 147 rice receipt; the tiles
 * gated by a login flag (115 incinerator, 120 DIET, 132-140 sanitary napkins) show only to an HM with the flag.
 */
@RunWith(RobolectricTestRunner.class)
public class HmTilesTest {

    /** The only tile the dashboard lists for the name searched, laid out: its card (shown or hidden). */
    private static View tile(HMDashboardNewActivity dashboard, String name) {
        ((SearchView) dashboard.findViewById(R.id.searchView)).setQuery(name, false);
        RecyclerView tiles = dashboard.findViewById(R.id.recyclerView);
        waitUntil(() -> {
            tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            tiles.layout(0, 0, 1080, 4000);
            return tiles.getChildCount() == 1;
        });
        assertEquals(name, ((TextView) tiles.getChildAt(0).findViewById(R.id.moduleName)).getText().toString().replace("\n", ""));
        return tiles.getChildAt(0).findViewById(R.id.button);
    }

    /** Taps the shown tile and returns the screen it starts. */
    private static String startedBy(View tile) {
        assertEquals(View.VISIBLE, tile.getVisibility());
        tile.performClick();
        Intent started = shadowOf(app()).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void riceReceiptTileListedAndItStartsItsScreen() {
        HMDashboardNewActivity dashboard = open(open(loginAs("hm1"), R.id.mdm), R.id.hmModule);
        assertEquals(0, ((android.view.ViewGroup) dashboard.findViewById(R.id.linear)).getChildCount());

        assertEquals(MDMRiceReceiptActivity.class.getName(), startedBy(tile(dashboard, "Rice Receipt")));
        assertEquals("Rice Receipt", Common.getModuleName());
        // hm1 has none of the flags
        assertEquals(View.GONE, tile(dashboard, "Incinerator status").getVisibility());
    }

    @Test
    public void flaggedTilesShownToTheFlaggedHmAndTheyStartTheirScreens() {
        Activity home = loginAs("hm5");
        HMDashboardNewActivity dashboard = open(open(home, R.id.mdm), R.id.hmModule);
        assertEquals(IncineratorActivity.class.getName(), startedBy(tile(dashboard, "Incinerator status")));
        assertEquals(DietSchoolsActivity.class.getName(), startedBy(tile(dashboard, "DIET College Attendance")));
        assertEquals(SanitaryNapkinsReceiptPhasesActivity.class.getName(), startedBy(tile(dashboard, "Sanitary Napkins Distribution")));

        HMDashboardNewActivity ssms = open(open(home, R.id.ssms), R.id.hmModule);
        assertEquals(SanitaryNapkinCBActivity.class.getName(), startedBy(tile(ssms, "Sanitary Napkins Closing Balance")));
    }
}
