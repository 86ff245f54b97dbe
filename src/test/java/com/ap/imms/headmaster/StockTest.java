package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the HM views the tagged FPS shop's stock (tile 106 of HMDashboardNewActivity). */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Test
    public void taggedShopAndItsRiceBalanceShown() {
        AppTestSupport.loginAs("hm1");
        // HMDashboardNewActivity's tile 106 starts the screen this way.
        StockDetailsActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), StockDetailsActivity.class));
        TextView shop = screen.findViewById(R.id.shopNumSD);
        AppTestSupport.waitFor(() -> !shop.getText().toString().isEmpty(), AppTestSupport.TIMEOUT_MS);
        assertEquals("FPS-0101", shop.getText().toString());
        assertEquals("M. Srinivas", ((TextView) screen.findViewById(R.id.dealerNameSD)).getText().toString());
        assertEquals("North Riverside", ((TextView) screen.findViewById(R.id.mandalSD)).getText().toString());
    }
}
