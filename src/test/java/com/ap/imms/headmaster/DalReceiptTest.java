package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: the HM opens the dal receipt (tile 99 of HMDashboardNewActivity); packets must be entered. */
@RunWith(RobolectricTestRunner.class)
public class DalReceiptTest {

    @Test
    public void classesListedWithPacketsDueAndEmptyReceiptRefused() {
        AppTestSupport.loginAs("hm1");
        // HMDashboardNewActivity's tile 99 starts the screen this way.
        DalReceiptActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), DalReceiptActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, AppTestSupport.TIMEOUT_MS);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("1-5", ((TextView) row.itemView.findViewById(R.id.category)).getText().toString());
        assertEquals("58", ((TextView) row.itemView.findViewById(R.id.enrollment)).getText().toString());
        assertEquals("58", ((TextView) row.itemView.findViewById(R.id.packetsToBeReceived)).getText().toString());

        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please enter the number of packets received for classes 1-5", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
    }
}
