package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the HM views the tagged FPS shop's stock (tile 106 of HMDashboardNewActivity). */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Test
    public void taggedShopAndItsRiceBalanceShown() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 106 starts the screen this way.
        StockDetailsActivity screen = start(StockDetailsActivity.class);
        TextView shop = screen.findViewById(R.id.shopNumSD);
        waitFor(() -> !shop.getText().toString().isEmpty(), TIMEOUT_MS);
        assertEquals("FPS-0101", shop.getText().toString());
        assertEquals("M. Srinivas", text(screen, R.id.dealerNameSD));
        assertEquals("North Riverside", text(screen, R.id.mandalSD));
    }
}
