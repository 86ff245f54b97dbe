/*
 * Robolectric tests fill in each school services screen the headmaster opens: kitchen garden,
 * school information, donations, Subhadin Bhojan donors, toilet committee, joint account, DIET
 * attendance, kitchen shed and cooks training. Each flow first submits something invalid and
 * checks the refusal text, then corrects it, submits, and reopens the screen to check the stored
 * values and whether editing is still offered. The text returned by submit() is the alert shown,
 * and dismiss() closes a refusal before the next try. Stored answers outlive a test for the same
 * login, so the donor-date test picks a row not yet answered. The camera and location are played
 * by Robolectric's result hooks and the LocationDevice shadow.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.LocationDevice;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/**
 * The HM's school services tiles of HMDashboardNewActivity (and the
 * older kitchen garden screen nothing starts): each is filled in, checked, submitted and read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = LocationDevice.class)
public class SchoolServicesTest {

    @Test
    public void legacyKitchenGardenOpensAndShowsWhatWasSubmitted() {
        loginAs("hm1");
        KitchenGardenActivity screen = open(KitchenGardenActivity.class);
        // the natural-farming question and the photo wait for an answer that calls for them
        assertFalse(screen.findViewById(R.id.schoolTiedUpRadioGroup).isShown());
        // The vacant land status is the first answer checked.
        assertEquals("Please select the status of vacant land", submit(screen, R.id.submit));
        dismiss();
        check(screen, R.id.vacantLandNoRadio);
        check(screen, R.id.terraceLandNoRadio);
        // Answering No to both land questions calls for nothing further, so the submit goes
        // through.
        assertEquals("Kitchen garden details submitted successfully", submit(screen, R.id.submit));

        KitchenGardenActivity again = open(KitchenGardenActivity.class);
        assertTrue(checked(again, R.id.terraceLandNoRadio));
        // After a submission the saved answers come back and submit is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void schoolInformationAadhaarCheckedThenUpdatedAndShown() {
        loginAs("hm1");
        SchoolInformationActivity screen = open(SchoolInformationActivity.class);
        assertEquals("28000100101", text(screen, R.id.schoolID));
        assertEquals("ZPHS North Riverside", text(screen, R.id.schoolName));
        // The screen opens read-only, with submit hidden and fields disabled until update is
        // tapped.
        assertFalse(screen.findViewById(R.id.submit).isShown());
        assertFalse(screen.findViewById(R.id.headMaster).isEnabled());
        screen.findViewById(R.id.update).performClick();
        set(screen, R.id.headMaster, "K. Ramesh Babu");
        set(screen, R.id.phoneNo, "9000000001");
        type(screen, R.id.taggedUId, "234567890123");
        // This number is refused although it has 12 digits, while the one below, differing only in
        // its last digit, is accepted.
        assertEquals("Please enter valid Headmaster Aadhaar Number", submit(screen, R.id.submit));
        dismiss();
        set(screen, R.id.taggedUId, "");
        // The field is emptied first, so these digits replace the refused number rather than
        // follow it.
        type(screen, R.id.taggedUId, "234567890124");
        assertEquals("School details updated successfully", submit(screen, R.id.submit));

        SchoolInformationActivity again = open(SchoolInformationActivity.class);
        // Reopened, the Aadhaar comes back masked down to its last four digits, 0124.
        assertEquals("XXXXXXXX0124", text(again, R.id.taggedUId));
        assertEquals("K. Ramesh Babu", text(again, R.id.headMaster));
    }

    @Test
    public void donationRequiredAndSubhadinDonorAnswered() {
        loginAs("hm1");
        DonationsRequiredActivity donations = open(DonationsRequiredActivity.class);
        // The items spinner sits directly inside itemSpinnerLayout.
        assertEquals(R.id.itemSpinnerLayout, ((View) donations.findViewById(R.id.itemsSpinner).getParent()).getId());
        assertEquals("Please Select an item", submit(donations, R.id.donationReqSubmit));
        dismiss();
        // An item must be chosen before the quantity; 40 is a whole number and is accepted.
        select(donations, R.id.itemsSpinner, 2);
        ((com.google.android.material.textfield.TextInputLayout) donations.findViewById(R.id.quantReq)).getEditText().setText("40");
        assertEquals("Donation requirement submitted successfully", submit(donations, R.id.donationReqSubmit));

        SubhadinBojanDetails donors = open(SubhadinBojanDetails.class);
        RecyclerView list = donors.findViewById(R.id.donar_recyclerView);
        // Two donors are listed; the list loads asynchronously.
        waitFor(() -> list.getChildCount() == 2, TIMEOUT_MS);
        tap(list.findViewHolderForAdapterPosition(0).itemView); // a finger's tap on the donor's row opens its form
        Dialog form = ShadowDialog.getLatestDialog();
        check(form, R.id.d_no);
        // Answering No makes the remarks required.
        assertEquals("Please enter remarks", submit(form, R.id.d_submit));
        dismiss();
        set(form, R.id.d_remarks, "Donor postponed the occasion");
        assertEquals("Subhadin Bhojan details submitted successfully", submit(form, R.id.d_submit));

        RecyclerView again = open(SubhadinBojanDetails.class).findViewById(R.id.donar_recyclerView);
        waitFor(() -> again.getChildCount() == 2, TIMEOUT_MS);
        // Earlier dialogs are cleared so that alertText reads only the one this tap opens.
        ShadowDialog.reset();
        again.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A donor already answered opens no form, only this alert.
        assertEquals("Data Already Submitted", alertText());
    }

    @Test
    public void toiletCommitteeAndJointAccountSubmittedAndReadBack() {
        loginAs("hm1");
        ToiletMaintenanceCommitteeActivity tmc = open(ToiletMaintenanceCommitteeActivity.class);
        android.view.ViewGroup form = (android.view.ViewGroup) tmc.findViewById(R.id.chairmanNo).getParent();
        // The chairman's number field comes directly after chairmanNoId in the same parent,
        // checked by child index.
        assertEquals(form.indexOfChild(tmc.findViewById(R.id.chairmanNoId)) + 1, form.indexOfChild(tmc.findViewById(R.id.chairmanNo)));
        // The convener's name is the first field checked.
        assertEquals("Please Enter Head Master/Principal Convener Name", submit(tmc, R.id.submit));
        dismiss();
        set(tmc, R.id.headMasterName, "K. Ramesh");
        set(tmc, R.id.headMasterNo, "9000000001");
        set(tmc, R.id.chairmanName, "V. Rao");
        set(tmc, R.id.chairmanNo, "5000000002");
        // A mobile number starting with 5 is refused; it must begin with 6, 7, 8 or 9.
        assertEquals("PC Chairman Mobile Number start with 9 or 8 or 7 or 6", submit(tmc, R.id.submit));
        dismiss();
        set(tmc, R.id.chairmanNo, "9000000002");
        set(tmc, R.id.pcMember1Name, "A. Devi");
        set(tmc, R.id.pcMember1No, "9000000003");
        set(tmc, R.id.pcMember2Name, "B. Naidu");
        set(tmc, R.id.pcMember2No, "9000000004");
        assertEquals("Toilet maintenance committee details submitted successfully", submit(tmc, R.id.submit));
        // Reopening shows the stored chairman.
        assertEquals("V. Rao", text(open(ToiletMaintenanceCommitteeActivity.class), R.id.chairmanName));

        JointAccountActivity account = open(JointAccountActivity.class);
        set(account, R.id.accountNumber, "3001001");
        // The seven-digit account number is refused; the eleven-digit one below passes once it is
        // confirmed.
        assertEquals("Please Enter valid Account Number", submit(account, R.id.submit));
        dismiss();
        set(account, R.id.accountNumber, "30010010009");
        set(account, R.id.confirmAccountNumber, "30010010009");
        set(account, R.id.ifscCode, "UBIN0000001");
        // The bank name is filled in from the IFSC code asynchronously, so submit waits for it.
        waitFor(() -> text(account, R.id.bankName).length() > 0, TIMEOUT_MS);
        assertEquals("Joint account details submitted successfully", submit(account, R.id.submit));
        // The stored bank name is read back on reopening.
        assertEquals("Union Bank of India", text(open(JointAccountActivity.class), R.id.bankName));
    }

    @Test
    public void dietCollegeAttendanceCheckedThenSubmittedForTheDay() {
        loginAs("hm1");
        DietSchoolsActivity screen = open(DietSchoolsActivity.class);
        pickDate(screen, R.id.date);
        // Submit appears only once a date is picked and that day's enrolment has loaded.
        waitFor(() -> screen.findViewById(R.id.submit).getVisibility() == View.VISIBLE, TIMEOUT_MS);
        assertEquals("320", text(screen, R.id.enrolment));
        set(screen, R.id.meals, "400");
        // 400 meals against an enrolment of 320 is refused; 300 is within it.
        assertEquals("Meals availed cannot be greater than enrollment", submit(screen, R.id.submit));
        dismiss();
        set(screen, R.id.meals, "300");
        set(screen, R.id.eggs, "280");
        set(screen, R.id.chikki, "250");
        assertEquals("DIET college attendance submitted successfully", submit(screen, R.id.submit));

        DietSchoolsActivity again = open(DietSchoolsActivity.class);
        pickDate(again, R.id.date);
        // Picking the date again loads that day's stored counts.
        waitFor(() -> text(again, R.id.meals).equals("300"), TIMEOUT_MS);
        assertEquals("280", text(again, R.id.eggs));
    }

    @Test
    public void kitchenShedAndCooksTrainingSubmittedAndReadBack() throws Exception {
        loginAs("hm1");
        KitchenShedDetails shed = open(KitchenShedDetails.class);
        assertEquals("Kitchen Shed Details", text(shed, R.id.hmHeader));
        // The shed's availability is the first required answer.
        assertEquals("Please select Is Kitchen Shed Available", submit(shed, R.id.submit));
        dismiss();
        check(shed, R.id.noRadio);
        // no shed asks only whether one is proposed under Nadu Nedu
        assertTrue(shed.findViewById(R.id.radioGroup5).isShown());
        // each Yes/No pair is headed by its question
        assertEquals("Is Kitchen Shed Available?", question(shed, R.id.radioLayout));
        // question() reads the first child of each section, which holds its heading.
        assertEquals("Is Proposed in Nadu Nedu?", question(shed, R.id.radioLayout5));
        check(shed, R.id.yesRadio5);
        // With Yes to the Nadu Nedu proposal, remarks become required.
        assertEquals("Please enter remarks", submit(shed, R.id.submit));
        dismiss();
        set(shed, R.id.remarksEdit, "Shed proposed under Nadu Nedu phase 2");
        assertEquals("Kitchen shed details submitted successfully", submit(shed, R.id.submit));
        KitchenShedDetails again = open(KitchenShedDetails.class);
        assertTrue(checked(again, R.id.yesRadio5));
        assertEquals("Shed proposed under Nadu Nedu phase 2", text(again, R.id.remarksEdit));

        CooksTrainingDetails training = open(CooksTrainingDetails.class);
        assertEquals("Cooks training", text(training, R.id.hmHeader));
        // the date field says where to pick the day; no stray 'Linear' placeholder under it
        assertEquals("Select Date", hint(training, R.id.date));
        assertEquals(0, ((ViewGroup) training.findViewById(R.id.linear)).getChildCount());
        // head counts on the number keyboard (validate reads them with Integer.parseInt)
        assertTrue(numeric(training, R.id.totalCooks));
        // The training date is the first required answer.
        assertEquals("Please select the training date", submit(training, R.id.submit));
        dismiss();
        pickDate(training, R.id.date);
        set(training, R.id.venue, "MRC Riverside");
        set(training, R.id.totalCooks, "12");
        set(training, R.id.cooksattended, "14");
        set(training, R.id.otherParticipants, "2");
        // 14 cooks attending out of 12 is refused; 10 passes.
        assertEquals("Number of cooks attended cannot be more than total number of cooks", submit(training, R.id.submit));
        dismiss();
        set(training, R.id.cooksattended, "10");
        // At least one photo is needed before the training can be submitted.
        assertEquals("Please capture atleast one image to submit", submit(training, R.id.submit));
        dismiss();

        // a photo of the training from the camera, once the device's location is fixed
        roomOnStorage();
        // Row 0 of the image list holds the button that starts a capture.
        RecyclerView images = training.findViewById(R.id.imageRecyclerView);
        row(images, 0).findViewById(R.id.imageBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog the image button opens is answered with its negative button, and a location
        // fix is supplied before the camera is asked for.
        LocationDevice.answerFix();
        // The camera request is picked out of the started-for-result intents by its capture
        // action.
        Intent camera = startedForResult(training, i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        // The result comes back with a null intent, so the picture exists only as this small JPEG
        // written to the file the screen gave the camera.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", training.file1);
        shadowOf(training).receiveResult(camera, Activity.RESULT_OK, null);
        // After one capture the image list holds two rows.
        assertEquals(2, images.getAdapter().getItemCount());
        // the server's acknowledgement closes the screen
        training.findViewById(R.id.submit).performClick();
        // The screen finishing shows that the server accepted the submission.
        waitUntil(training::isFinishing);

        CooksTrainingDetails trained = open(CooksTrainingDetails.class);
        assertEquals("MRC Riverside", text(trained, R.id.venue));
        assertEquals("10", text(trained, R.id.cooksattended));
        // The stored training comes back with the same two image rows.
        assertEquals(2, ((RecyclerView) trained.findViewById(R.id.imageRecyclerView)).getAdapter().getItemCount());
    }

    /**
     * Returns the text of a section's first child, which heads its Yes/No pair.
     */
    private static String question(Activity screen, int section) {
        return ((TextView) ((ViewGroup) screen.findViewById(section)).getChildAt(0)).getText().toString();
    }

    @Test
    public void donationQuantityThatIsNotAWholeNumberIsAskedAgain() {
        loginAs("hm1");
        DonationsRequiredActivity donations = open(DonationsRequiredActivity.class);
        select(donations, R.id.itemsSpinner, 2);
        ((com.google.android.material.textfield.TextInputLayout) donations.findViewById(R.id.quantReq)).getEditText().setText("1.5");
        // 1.5 is refused because the quantity must be a whole number.
        assertEquals("Please enter a valid quantity", submit(donations, R.id.donationReqSubmit));
    }

    /** The headmaster's Aadhaar as shown: an emptied field holds no number, a digit taken back with the delete key keeps the others. */
    @Test
    public void schoolInformationAadhaarEmptiedIsRefusedAndCorrectedIsSubmitted() {
        loginAs("hm1");
        SchoolInformationActivity screen = open(SchoolInformationActivity.class);
        screen.findViewById(R.id.update).performClick();
        set(screen, R.id.headMaster, "K. Ramesh Babu");
        set(screen, R.id.phoneNo, "9000000001");
        set(screen, R.id.taggedUId, "");
        type(screen, R.id.taggedUId, "234567890124");
        set(screen, R.id.taggedUId, "");
        // A full number was typed and then the field emptied, so submit reports too few digits and
        // no earlier digit lingers.
        assertEquals("Headmaster Aadhaar Number should not less than 12", submit(screen, R.id.submit));
        dismiss();

        type(screen, R.id.taggedUId, "25");
        ((android.widget.EditText) screen.findViewById(R.id.taggedUId)).getText().delete(1, 2);
        type(screen, R.id.taggedUId, "34567890124");
        assertEquals("School details updated successfully", submit(screen, R.id.submit));
    }

    @Test
    public void submittedKitchenShedIsReadBackWithoutSubmit() {
        // A separate login, hm2, keeps this kitchen shed submission apart from hm1's.
        loginAs("hm2");
        KitchenShedDetails shed = open(KitchenShedDetails.class);
        check(shed, R.id.noRadio);
        check(shed, R.id.yesRadio5);
        set(shed, R.id.remarksEdit, "Shed proposed");
        assertEquals("Kitchen shed details submitted successfully", submit(shed, R.id.submit));
        // the saved answers come back locked, with no second submission offered
        KitchenShedDetails again = open(KitchenShedDetails.class);
        assertTrue(checked(again, R.id.noRadio));
        assertEquals(View.GONE, again.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void subhadinDonorDateOpensThePickerForTheSeededOccasion() {
        loginAs("hm1");
        SubhadinBojanDetails donors = open(SubhadinBojanDetails.class);
        RecyclerView list = donors.findViewById(R.id.donar_recyclerView);
        waitFor(() -> list.getChildCount() == 2, TIMEOUT_MS);
        // a donor not answered yet (donationRequiredAndSubhadinDonorAnswered answers the first one)
        int row = "Y".equals(donors.donatation_detailsList.get(0).getIs_Submitted()) ? 1 : 0;
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        check(form, R.id.d_yes);
        // data.json "subhadinDonors" gives occasion dates as dd/MM/yyyy, e.g. 20/12/2026
        assertTrue(text(form, R.id.billDateEt).matches("\\d\\d/\\d\\d/\\d{4}"));
        form.findViewById(R.id.billDateEt).performClick();
        // Tapping the date field opens a date picker.
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
    }
}
