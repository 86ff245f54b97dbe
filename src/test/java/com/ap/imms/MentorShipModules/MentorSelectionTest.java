package com.ap.imms.MentorShipModules;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 47: the HM asks a mentor of a mandal for the phase (tile 142 of HMDashboardNewActivity) and sees the request listed. */
@RunWith(RobolectricTestRunner.class)
public class MentorSelectionTest {

    @Test
    public void mandalIsRequiredThenMentorRequestedAndListed() {
        loginAs("hm1");
        MDMMentorSelectionActivity screen = start(MDMMentorSelectionActivity.class);
        select(screen, R.id.phaseSpinner, 1);

        screen.findViewById(R.id.add_mentor_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Please select mandal", submit(sheet, R.id.save_btn));
        dismiss();

        select((Spinner) sheet.findViewById(R.id.mandalSpinner), 1);
        Spinner mentors = sheet.findViewById(R.id.mentorSpinner);
        select(mentors, 1);
        assertEquals("P. Sunitha (MPPS Riverside)", mentors.getSelectedItem().toString());
        assertEquals("Mentor request submitted successfully", submit(sheet, R.id.save_btn));

        yes();
        RecyclerView list = screen.findViewById(R.id.mentorsRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, TIMEOUT_MS);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
