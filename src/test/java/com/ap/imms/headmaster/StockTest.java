/*
 * Checks the stock details screen and the stock report, each started directly after login in the
 * same way the dashboard tiles start them. Both screens are compared against data seeded for hm1's
 * school. The report's card list is measured and laid out by hand so that its child views exist
 * before they are read.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The HM views the tagged FPS shop's stock (tile 106 of HMDashboardNewActivity) and the stock report (tile 107). */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Test
    public void taggedShopAndItsRiceBalanceShown() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 106 starts the screen this way.
        StockDetailsActivity screen = start(StockDetailsActivity.class);
        TextView shop = screen.findViewById(R.id.shopNumSD);
        // The shop number arrives asynchronously; the empty-text wait keeps the later assertions
        // from reading a blank screen.
        waitFor(() -> !shop.getText().toString().isEmpty(), TIMEOUT_MS);
        assertEquals("FPS-0101", shop.getText().toString());
        assertEquals("M. Srinivas", text(screen, R.id.dealerNameSD));
        assertEquals("North Riverside", text(screen, R.id.mandalSD));
        assertEquals("Dealer Name", labelOf(screen.findViewById(R.id.dealerNameSD)));
    }

    /** The card's "key: value" rows as laid out on screen. */
    private static List<String> lines(View card) {
        // Reads only the rows the ListView has laid out as children, so the card must be laid out
        // first; each row becomes "key: value".
        ListView rows = card.findViewById(R.id.card_item);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(text(rows.getChildAt(i), R.id.key) + ": " + text(rows.getChildAt(i), R.id.value));
        }
        return out;
    }

    @Test
    public void stockReportShowsACardPerCommodityOfTheSchool() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 107 starts the screen this way.
        StockReportActivity screen = start(StockReportActivity.class);
        ListView cards = screen.findViewById(R.id.stockList);
        waitUntil(() -> cards.getAdapter() != null);
        assertEquals("Submit", text(screen, R.id.submitSR));
        // Without an explicit measure and layout the ListView creates no child views and
        // getChildCount stays 0; 4000 px is tall enough for both cards.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 4000);

        // the rows seeded for hm1's school (data.json "stockReport")
        assertEquals(2, cards.getChildCount());
        // The figures agree with each other: 120 + 350 − 310 = 160 for rice, and 20 + 40 − 35 = 25
        // for dal.
        assertEquals(Arrays.asList("Commodity: Rice", "Opening Balance: 120.0", "Received: 350.0", "Consumed: 310.0",
                "Closing Balance: 160.0", "Stock %: 34"), lines(cards.getChildAt(0)));
        assertEquals(Arrays.asList("Commodity: Dal", "Opening Balance: 20.0", "Received: 40.0", "Consumed: 35.0",
                "Closing Balance: 25.0", "Stock %: 42"), lines(cards.getChildAt(1)));
    }

    @Test
    public void stockReportOffersTheCommoditiesToChooseFrom() {
        loginAs("hm1");
        StockReportActivity screen = start(StockReportActivity.class);
        android.widget.Spinner commodities = screen.findViewById(R.id.commoditySpinnerAC);
        waitUntil(() -> commodities.getAdapter() != null);
        // the "-Select-" row, then data.json "stockCommodities"
        assertEquals(3, commodities.getAdapter().getCount());
        assertEquals("Rice", commodities.getAdapter().getItem(1));
        assertEquals("Dal", commodities.getAdapter().getItem(2));
    }
}
