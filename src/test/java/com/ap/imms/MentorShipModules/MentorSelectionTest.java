package com.ap.imms.MentorShipModules;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The HM asks a mentor of a mandal for the phase (tile 142 of HMDashboardNewActivity) and sees the request
 * listed; a mentor accepts a mentee's request (tile 143). Both tiles are hidden by HMDashboardNewActivity itself, so
 * the screens are started as their tiles start them.
 */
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
        View request = row(screen.findViewById(R.id.mentorsRecyclerView), 0);
        assertEquals("P. Sunitha (MPPS Riverside)", text(request, R.id.mentor_name_tv));
        assertEquals("Pending", text(request, R.id.status_tv));
        assertEquals(View.GONE, screen.findViewById(R.id.add_mentor_btn).getVisibility());
    }

    /** hm1 is the mentor asked by hm301 (seeded request MR0); one Accept tap approves it and earns the reward points. */
    @Test
    public void menteeRequestAcceptedWithOneTapAndShownApproved() {
        loginAs("hm1");
        MDMMenteeRequestAcceptanceActivity screen = start(MDMMenteeRequestAcceptanceActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.submit).getVisibility());
        select(screen, R.id.phaseSpinner, 1);
        RecyclerView list = screen.findViewById(R.id.mentorsRecyclerView);
        View request = row(list, 0);
        assertEquals("hm301", text(request, R.id.mentee_name_tv));
        assertEquals("Pending", text(request, R.id.status_tv));
        assertEquals("0", text(screen, R.id.rewardPointsTv));
        assertEquals("Reward Points", labelOf(screen.findViewById(R.id.rewardPointsTv)));
        assertEquals(View.GONE, request.findViewById(R.id.remark_ll).getVisibility());

        request.findViewById(R.id.accept_btn).performClick();
        assertEquals(View.VISIBLE, request.findViewById(R.id.accept_img).getVisibility());
        assertEquals("Requests updated successfully", submit(screen, R.id.submit));
        yes();

        waitUntil(() -> text(screen, R.id.rewardPointsTv).equals("10"));
        assertEquals("Approved", text(row(list, 0), R.id.status_tv));
        assertEquals(View.GONE, screen.findViewById(R.id.submit).getVisibility());
    }
}
