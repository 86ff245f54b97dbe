package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: the HM opens the dal receipt (tile 99 of HMDashboardNewActivity); packets must be entered. */
@RunWith(RobolectricTestRunner.class)
public class DalReceiptTest {

    @Test
    public void classesListedWithPacketsDueAndEmptyReceiptRefused() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 99 starts the screen this way.
        DalReceiptActivity screen = start(DalReceiptActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, TIMEOUT_MS);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("1-5", text(row.itemView, R.id.category));
        assertEquals("58", text(row.itemView, R.id.enrollment));
        assertEquals("58", text(row.itemView, R.id.packetsToBeReceived));

        assertEquals("Please enter the number of packets received for classes 1-5", submit(screen, R.id.submit));
    }
}
