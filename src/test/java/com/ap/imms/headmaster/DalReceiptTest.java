/*
 * Walks one dal receipt through from start to end. The three category rows load, and submit is
 * refused first with no packets entered and then with no photo. Every row is then filled, a photo
 * is taken through a shadowed location fix and a camera result, and the receipt is submitted. A
 * second screen then shows the reduced due count, and the report opened from it lists today's
 * counts.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.LocationDevice;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

/** The HM records the dal packets received (tile 99 of HMDashboardNewActivity) with a photo; the receipt report shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDevice.class)
public class DalReceiptTest {

    @Test
    public void packetsReceivedWithPhotoSubmittedThenDueAndReportShowThem() throws Exception {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 99 starts the screen this way.
        DalReceiptActivity screen = start(DalReceiptActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for the adapter to hold three rows, one per class category.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View first = row(list, 0);
        assertEquals("1-5", text(first, R.id.category));
        assertEquals("58", text(first, R.id.enrollment));
        assertEquals("58", text(first, R.id.packetsToBeReceived));
        // The photo area starts with no child views.
        assertEquals(0, ((android.view.ViewGroup) screen.findViewById(R.id.linear)).getChildCount());
        assertEquals("Please enter the number of packets received for classes 1-5", submit(screen, R.id.submit));
        dismiss();

        // Values for the 1-5, 6-8 and 9-10 rows, which are read back later in the report's
        // columns.
        String[] received = {"50", "95", "40"};
        for (int i = 0; i < received.length; i++) {
            set(row(list, i), R.id.packetsReceived, received[i]);
        }
        assertEquals("Please capture the image", submit(screen, R.id.submit));
        dismiss();

        // the photo of the packets from the camera, once the device's location is fixed
        roomOnStorage();
        screen.findViewById(R.id.imageBtn).performClick();
        LocationDevice.answerFix();
        // The capture Intent is picked from those the screen started for a result, and a real 64
        // by 48 JPEG is written to screen.file1 before the result is returned, so the screen finds
        // an image at the path it chose.
        Intent camera = startedForResult(screen, i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", screen.file1);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("Dal receipt submitted successfully", submit(screen, R.id.submit));
        yes();

        // what is still due drops by what was received, and the report lists today's receipt
        DalReceiptActivity again = start(DalReceiptActivity.class);
        RecyclerView due = again.findViewById(R.id.recyclerView);
        waitUntil(() -> due.getAdapter() != null && due.getAdapter().getItemCount() == 3);
        // 58 packets due minus 50 received leaves 8 for classes 1-5.
        assertEquals("8", text(row(due, 0), R.id.packetsToBeReceived));
        DalReceiptReportActivity report = open(again, R.id.reports);
        View day = row(report.findViewById(R.id.recyclerView), 0);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), text(day, R.id.date));
        assertEquals("50", text(day, R.id.count1_5));
        assertEquals("95", text(day, R.id.count6_8));
        // The 9-10 figure is read from a report total, not from the day's row.
        assertEquals("40", text(report, R.id.total9_10));
    }
}
