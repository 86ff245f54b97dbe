package com.ap.imms.MentorShipModules;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 47: the HM asks a mentor of a mandal for the phase (tile 142 of HMDashboardNewActivity) and sees the request listed. */
@RunWith(RobolectricTestRunner.class)
public class MentorSelectionTest {

    private static void select(Spinner spinner, int position) {
        AppTestSupport.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position, AppTestSupport.TIMEOUT_MS);
        spinner.setSelection(position);
        AppTestSupport.waitFor(() -> false, 500);
    }

    @Test
    public void mandalIsRequiredThenMentorRequestedAndListed() {
        AppTestSupport.loginAs("hm1");
        MDMMentorSelectionActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), MDMMentorSelectionActivity.class));
        select(screen.findViewById(R.id.phaseSpinner), 1);

        screen.findViewById(R.id.add_mentor_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.save_btn).performClick();
        assertEquals("Please select mandal", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        select(sheet.findViewById(R.id.mandalSpinner), 1);
        Spinner mentors = sheet.findViewById(R.id.mentorSpinner);
        select(mentors, 1);
        assertEquals("P. Sunitha (MPPS Riverside)", mentors.getSelectedItem().toString());
        sheet.findViewById(R.id.save_btn).performClick();
        assertEquals("Mentor request submitted successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        RecyclerView list = screen.findViewById(R.id.mentorsRecyclerView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, AppTestSupport.TIMEOUT_MS);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
