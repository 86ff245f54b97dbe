package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HM records that the school has no kitchen garden (tile 97 of HMDashboardNewActivity) and its kitchen garden committee (tile 98), and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class KitchenGardenTest {

    @Test
    public void availabilityIsRequiredThenNoGardenSubmittedAndReadBack() {
        loginAs("hm1");
        KitchenGardenNewActivity screen = open(KitchenGardenNewActivity.class);

        assertEquals("Please select whether Kitchen Garden is available or not", submit(screen, R.id.submit));
        dismiss();
        // the no-garden questions wait for the availability answer
        assertEquals(View.GONE, screen.findViewById(R.id.landAvailableLayout).getVisibility());
        // and so do the garden's own ones: the KVKS tie-up, crops and photo show only after a Yes
        assertEquals("Is Kitchen Garden available?", labelOf(screen.findViewById(R.id.kgAvailableRG)));
        assertFalse(screen.findViewById(R.id.schoolTiedWithKVKSRG).isShown());
        assertFalse(screen.findViewById(R.id.uplaodImage).isShown());

        check(screen, R.id.kgAvailableNo);
        check(screen, R.id.landAvailableNo);
        assertEquals("Please select whether Terrace is available or not", submit(screen, R.id.submit));
        dismiss();

        check(screen, R.id.terraceAvailableNo);
        assertEquals("Kitchen garden details submitted successfully", submit(screen, R.id.submit));

        assertTrue(checked(open(KitchenGardenNewActivity.class), R.id.terraceAvailableNo));
    }

    @Test
    public void committeeNeedsAMemberNameThenSubmittedAndReadBack() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 98 starts the screen with a plain intent.
        KitchenGardenCommittee screen = open(KitchenGardenCommittee.class);

        // each member's boxes sit under the member's heading
        EditText name = screen.findViewById(R.id.headMasterNameEdit);
        ViewGroup form = (ViewGroup) name.getParent();
        assertEquals("Head Master", ((TextView) form.getChildAt(form.indexOfChild(name) - 1)).getText().toString());
        // ten digits on the number keyboard (a letter or space would stop Long.parseLong in validate)
        EditText mobile = screen.findViewById(R.id.headMasterMobileNumber);
        assertTrue(numeric(screen, R.id.headMasterMobileNumber));
        mobile.setText("98765432101");
        assertEquals("9876543210", mobile.getText().toString());
        // a mobile number alone names no member
        set(screen, R.id.headMasterMobileNumber, "9876543210");
        assertEquals("Please Enter at least One Kitchen Garden Committee Member Name", submit(screen, R.id.submit));
        dismiss();

        set(screen, R.id.headMasterNameEdit, "K. Ramesh");
        set(screen, R.id.student1Name, "P. Latha");
        assertEquals("Kitchen garden committee details submitted successfully", submit(screen, R.id.submit));
        yes();
        assertEquals(HMDashboardNewActivity.class.getName(), nextIntent(TIMEOUT_MS).getComponent().getClassName());

        KitchenGardenCommittee again = open(KitchenGardenCommittee.class);
        assertEquals("K. Ramesh", text(again, R.id.headMasterNameEdit));
        assertEquals("9876543210", text(again, R.id.headMasterMobileNumber));
        assertEquals("P. Latha", text(again, R.id.student1Name));
        assertEquals(again.getString(R.string.update), text(again, R.id.submit));
    }
}
