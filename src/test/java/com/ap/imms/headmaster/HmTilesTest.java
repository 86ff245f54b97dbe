package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** The HM dashboard lists the later tiles (125-148) from the local Modules table, e.g. 147 rice receipt. */
@RunWith(RobolectricTestRunner.class)
public class HmTilesTest {

    @Test
    public void riceReceiptTileListedAndItStartsItsScreen() {
        HMDashboardNewActivity dashboard = open(open(loginAs("hm1"), R.id.mdm), R.id.hmModule);

        ((SearchView) dashboard.findViewById(R.id.searchView)).setQuery("Rice Receipt", false);
        RecyclerView tiles = dashboard.findViewById(R.id.recyclerView);
        waitUntil(() -> {
            tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            tiles.layout(0, 0, 1080, 4000);
            return tiles.getChildCount() == 1;
        });
        assertEquals("Rice Receipt", ((TextView) tiles.getChildAt(0).findViewById(R.id.moduleName)).getText().toString());

        tiles.getChildAt(0).findViewById(R.id.button).performClick();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(MDMRiceReceiptActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Rice Receipt", Common.getModuleName());
    }
}
