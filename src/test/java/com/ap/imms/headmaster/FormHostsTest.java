/*
 * Robolectric tests for screens that host the dynamic questionnaire form, run on a 411x891dp
 * screen so the form's list has height to scroll through. Host tests log in, open the Yogandhra,
 * rice receipt or fine rice scanner screen, drive the form through the Form helper bound to the
 * empty compose rule, and drive native buttons and spinners directly. The remaining tests render a
 * questionnaire JSON into a bare ComponentActivity with showForm and, where needed, read back what
 * the form would submit through submitted. RunningUpdates keeps a static count of outstanding
 * location update requests, which its test resets before use.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.AppTestSupport;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.BarcodeDevice;
import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.ap.imms.beans.LocalDataStorageRiceReceipt;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.LibraryContentView;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HM hosts of the dynamic form: Yogandhra breakfast (NewDashboard card), rice
 * receipt with OTP (HMDashboardNewActivity tile 147) and the fine-rice bag scanner
 * (NewDashboard 'MDM Fine Rice' card; the bag's QR code is read by the test's BarcodeDevice). On a
 * phone-sized screen: on Robolectric's default 320x470 one the headers leave the form a list with
 * no height, which a list scroll cannot move through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = {BarcodeDevice.Scanning.class, BarcodeDevice.CameraFrame.class, LocationDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the scroll bar case draws the form into a bitmap; one sandbox for every case
public class FormHostsTest {

    // An empty compose rule launches no activity of its own; it finds the Compose content of
    // whichever activity the test builds.
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();
    // Form wraps the same rule, so its waits and clicks see the screen that each test builds.
    private final AppTestSupport.Form form = new AppTestSupport.Form(compose);

    /** The Yogandhra card of NewDashboard starts the screen this way. */
    private static ActivityController<YogandhraBreakfastActivity> openYogandhraCard() {
        // setup() takes the screen through create, start and resume, and the controller is
        // returned so the test can later pause, stop and destroy it.
        return Robolectric.buildActivity(YogandhraBreakfastActivity.class,
                new Intent(app(), YogandhraBreakfastActivity.class)).setup();
    }

    @Test
    public void yogandhraBreakfastRequiredAnswerRefusedThenSubmittedAndReadBack() {
        loginAs("hm1");
        ActivityController<YogandhraBreakfastActivity> card = openYogandhraCard();
        YogandhraBreakfastActivity screen = card.get();
        form.waitForText("Date of Yogandhra session");
        // Submitting with nothing answered is refused with the message for the first required
        // question.
        screen.findViewById(R.id.submitBtn).performClick();
        form.waitForText("Please enter Date of Yogandhra session");

        form.pickDate();
        form.input("Students attended", "40");
        form.dropdown(0);
        form.click(form.text("Upma"));
        form.input("Students given breakfast", "38");
        screen.findViewById(R.id.submitBtn).performClick();
        assertEquals("Yogandhra breakfast details submitted successfully", alert());
        // The first screen is torn down fully, so the second opening is a fresh screen that must
        // read the answers back.
        card.pause().stop().destroy();

        YogandhraBreakfastActivity again = openYogandhraCard().get();
        // On read-back the stored 38 and Upma are shown and the submit button is hidden.
        form.waitForText("38");
        form.text("Upma").assertExists(null);
        assertEquals(View.GONE, again.findViewById(R.id.submitBtn).getVisibility());
    }

    /** Tile 147 of HMDashboardNewActivity starts the screen this way. */
    private static MDMRiceReceiptActivity openRiceReceiptTile() {
        // The module name is set before the screen starts, as the tile does.
        Common.setModuleName("Rice Receipt");
        return start(new Intent(app(), MDMRiceReceiptActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Test
    public void riceReceiptWithoutTheHmsAadhaarOnRecordIsClosed() {
        // hm2 has no Aadhaar on record, so the screen raises an alert, and answering no finishes
        // the screen.
        loginAs("hm2");
        MDMRiceReceiptActivity receipt = openRiceReceiptTile();
        assertEquals("Please update Aadhaar Details", awaitAlert(TIMEOUT_MS));
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(receipt.isFinishing());
    }

    @Test
    public void riceReceiptFromItsTileConfirmedWithOtpStoredAndTheMonthLeavesTheList() {
        loginAs("hm1");
        MDMRiceReceiptActivity receipt = openRiceReceiptTile();
        // selectMonth picks the second month entry after checking that it is November.
        selectMonth(receipt, "November");

        // Submit shows once the acknowledging person is chosen; the empty date is then refused.
        form.open(FindersKt.onAllNodesWithText(compose, "Dropdown", false, false, false).get(0));
        form.click(form.text("Headmaster K. Ramesh"));
        receipt.findViewById(R.id.submitBtn).performClick();
        form.waitForText("Please enter Date of receipt");
        form.pickDate();
        form.open(form.text("Select commodities"));
        // Fine rice-12 sets 12 bags; Dal-3 is chosen as well but is not counted as rice bags.
        form.check("Fine rice-12");
        form.check("Dal-3");
        form.click(form.text("OK"));
        receipt.findViewById(R.id.submitBtn).performClick();
        // Submitting the form starts the bags screen, which is started here from the recorded
        // Intent.
        RiceReceiptSubmissionActivity bags = start(shadowOf(receipt).getNextStartedActivity());

        // 12 rice bags (dal is not counted), two with a QR tag: both are scanned, then the OTP is asked for.
        MlKitContext.initializeIfNeeded(app());
        // The OTP field and the camera preview stay hidden until the bag counts are given.
        assertFalse(bags.findViewById(R.id.otp_et).isShown());
        assertFalse(bags.findViewById(R.id.previewView).isShown());
        set(bags, R.id.having_qr_code, "2");
        // Of the 12 rice bags, 2 have a QR tag, so 12 - 2 = 10 are shown as not having one.
        assertEquals("10", text(bags, R.id.not_having_qr_code));
        bags.findViewById(R.id.next_btn).performClick();
        bags.findViewById(R.id.scan_image).performClick();
        assertTrue(bags.findViewById(R.id.previewView).isShown());
        // Each tag is shown to the camera until the scan count reaches its number; the view is
        // then cleared and the clock moved on 3500 ms before the next tag is shown.
        for (String count : new String[]{"1", "2"}) {
            BarcodeDevice.show("RB000" + count);
            waitUntil(() -> text(bags, R.id.scanCountTv).endsWith(": " + count));
            BarcodeDevice.show(null);
            idle(3500);
        }
        bags.findViewById(R.id.get_otp_btn).performClick();
        yes();
        // The six OTP digits are read out of the alert that names who the OTP was sent to, and are
        // then typed back in.
        Matcher otp = Pattern.compile("OTP (\\d{6}) sent to Headmaster K. Ramesh").matcher(awaitAlert(TIMEOUT_MS));
        assertTrue(otp.find());
        yes();
        set(bags, R.id.otp_et, otp.group(1));
        assertEquals("Rice receipt details submitted successfully", submit(bags, R.id.submit_btn));
        List<JsonObject> kept = stored("SUBMIT RICE RECEIPT DETAILS");
        // November is stored as MonthId 11, and both scanned codes are kept in ScannedQRCodeList.
        assertEquals("11", kept.get(kept.size() - 1).get("MonthId").getAsString());
        assertEquals(2, kept.get(kept.size() - 1).getAsJsonArray("ScannedQRCodeList").size());
        yes();

        // Back on the receipt screen only December is still to be received.
        MDMRiceReceiptActivity again = start(shadowOf(bags).getNextStartedActivity());
        // After the receipt, the month list holds two entries and the second is December, so
        // November is no longer offered.
        Spinner months = selectYear(again);
        assertEquals(2, months.getAdapter().getCount());
        assertTrue(months.getAdapter().getItem(1).toString().contains("December"));
    }

    @Test
    public void riceReceiptSavedEntrySubmittedAgainKeepsItsQuestions() {
        loginAs("hm1");
        MDMRiceReceiptActivity receipt = openRiceReceiptTile();
        Spinner months = selectYear(receipt);
        // The last month in the list is chosen.
        select(months, months.getAdapter().getCount() - 1);
        form.open(FindersKt.onAllNodesWithText(compose, "Dropdown", false, false, false).get(0));
        form.click(form.text("Headmaster K. Ramesh"));
        form.pickDate();
        form.open(form.text("Select commodities"));
        form.check("Fine rice-10");
        form.click(form.text("OK"));
        receipt.findViewById(R.id.submitBtn).performClick();
        // the entry as the bags screen's Save keeps it
        new MasterDB(app()).insertRiceReceiptDetails(new Gson().toJson(
                shadowOf(receipt).getNextStartedActivity().getSerializableExtra("LocalDataStorageRiceReceipt")));

        // With the saved entry on record, reopening the tile and submitting again must pass the
        // form's questions on to the bags screen.
        MDMRiceReceiptActivity saved = openRiceReceiptTile();
        saved.findViewById(R.id.submitBtn).performClick();
        LocalDataStorageRiceReceipt copy = (LocalDataStorageRiceReceipt) shadowOf(saved).getNextStartedActivity()
                .getSerializableExtra("LocalDataStorageRiceReceipt");
        assertFalse(copy.getDynamicQuestionsLocalList().isEmpty());
    }

    /** Going back to no year clears the form, not the other view models the screen keeps. */
    @Test
    public void riceReceiptYearUnchosenKeepsTheScreensOtherViewModels() {
        loginAs("hm1");
        MDMRiceReceiptActivity receipt = openRiceReceiptTile();
        // The screen's CommonViewModel is fetched first so its identity can be compared after the
        // year is reset.
        CommonViewModel other = new ViewModelProvider(receipt).get(CommonViewModel.class);
        select(selectYear(receipt), 1);
        // The form is waited for before the year goes back to its first entry.
        form.waitForText("Dropdown");
        select(receipt, R.id.yearSpinner, 0);
        // The same instance comes back, so resetting the year did not clear the screen's ViewModel
        // store.
        assertSame(other, new ViewModelProvider(receipt).get(CommonViewModel.class));
    }

    @Test
    public void fineRiceBagScannedShowsItsDetailsAndAnUnknownCodeIsRefused() {
        loginAs("hm1");
        // what ML Kit's start-up provider does in the app's process
        MlKitContext.initializeIfNeeded(app());
        FineRiceQRCodeDetailActivity scanner = start(new Intent(app(), FineRiceQRCodeDetailActivity.class));
        assertEquals("Fine Rice Scan QR Code ", text(scanner, R.id.hmHeader));
        // A known bag code shows its mill and its lot in the form.
        BarcodeDevice.show("FRB2026110001");
        form.waitForText("Sri Lakshmi Rice Mill");
        form.text("LOT-26-0412").assertExists(null);

        // Rescan readies the camera again, and an unknown code is refused by an alert that names
        // it.
        scanner.findViewById(R.id.rescan).performClick();
        BarcodeDevice.show("FRB2026119999");
        assertEquals("Invalid QR Code FRB2026119999", alert());
    }

    // selectYear picks the second year entry and returns the month spinner for the caller to check
    // or pick from.
    private Spinner selectYear(MDMRiceReceiptActivity screen) {
        Spinner years = screen.findViewById(R.id.yearSpinner);
        select(years, 1);
        return screen.findViewById(R.id.monthSpinner);
    }

    // selectMonth fails the test unless the second month entry contains the given name, and only
    // then selects it.
    private void selectMonth(MDMRiceReceiptActivity screen, String month) {
        Spinner months = selectYear(screen);
        assertTrue(months.getAdapter().getItem(1).toString().contains(month));
        select(months, 1);
    }

    /** A form drawn from the given questionnaire JSON into a plain screen, as a host screen draws it. */
    private static ComponentActivity showForm(String json) {
        // A plain ComponentActivity is built and resumed to serve as the host.
        return showForm(Robolectric.buildActivity(ComponentActivity.class).setup(), json);
    }

    private static ComponentActivity showForm(ActivityController<ComponentActivity> host, String json) {
        ComponentActivity screen = host.get();
        // The ComposeView becomes the screen's whole content.
        ComposeView view = new ComposeView(screen);
        screen.setContentView(view);
        // Single quotes in the JSON become double quotes so tests can write it inline, which would
        // also change any single quote inside a value; every listener callback is empty because
        // only what is drawn matters here.
        LibraryContentView.Companion.setContent(view, json.replace('\'', '"'), new FormListenerInfra() {
            public void onSuccess(DynamicFormSubmissionList response) { }
            public void onError(String error) { }
            public void onPdfSelected(Uri imageUri, String questionId) { }
            public void onImageSelected(String base64Image, String questionId) { }
            public void onFind(String questionId, List<Questions> questions, String optionId, String aggregationFlag) { }
            public void onSearch(String questionId, String optionName, String searchCriteria) { }
            public void onConfirmStatus(String questionId, QuestionValueinfra value) { }
            public void onMobileNumberConfirmStatus(String questionId, QuestionValueinfra value) { }
        });
        return screen;
    }

    /** The answers the form hands to its host's submit, as "id=value/optionIds". */
    private static String submitted(ComponentActivity screen) {
        // The builder is filled by whichever callback validateField calls, and stays empty if
        // neither is called before it returns.
        StringBuilder answers = new StringBuilder();
        // onSuccess appends "id=value/optionId " for each answer and onError appends the message,
        // and the trailing space is then trimmed; Rice on question 1 with Dal on question 2 gives
        // "1=Rice/13 2=Dal/21".
        LibraryContentView.Companion.validateField(screen, new FormListenerInfra() {
            public void onSuccess(DynamicFormSubmissionList response) {
                for (QuestionValueinfra answer : response.getSubmissionList()) {
                    answers.append(answer.getQuestionId()).append('=').append(answer.getValue()).append('/').append(answer.getOptionId()).append(' ');
                }
            }
            public void onError(String error) { answers.append(error); }
            public void onPdfSelected(Uri imageUri, String questionId) { }
            public void onImageSelected(String base64Image, String questionId) { }
            public void onFind(String questionId, List<Questions> questions, String optionId, String aggregationFlag) { }
            public void onSearch(String questionId, String optionName, String searchCriteria) { }
            public void onConfirmStatus(String questionId, QuestionValueinfra value) { }
            public void onMobileNumberConfirmStatus(String questionId, QuestionValueinfra value) { }
        });
        return answers.toString().trim();
    }

    @Test
    public void aRepeatedGroupWithFewerStoredAnswersThanSectionsIsShown() {
        // Question 1's Value of 2 asks for two sections, yet only one stored answer, Ravi, exists
        // for child 2, and it must still be drawn.
        showForm("{'QuestionsList':["
                + "{'Question_Id':'1','Question_Name':'Visitors','Input_Type':'DynamicButton','Is_Visible':'Y','IS_Disabled':'N','DependentId':'','Value':'2'},"
                + "{'Question_Id':'2','Question_Name':'Visitor name','Input_Type':'Edit','Is_Visible':'N','IS_Disabled':'N','DependentId':'1-dynamic','FontSize':'14'}],"
                + "'OptionsList':[],"
                + "'DynamicWidgetSubmissionList':[{'ParentQuestionId':'1','ChildQuestionId':'2','Value':'Ravi'}]}");
        form.waitForText("Ravi");
    }

    @Test
    public void questionsShowOnlyForTheParentsExactOption() {
        // The dropdown is preset to option 13: Rice weight names 1-13 and shows, while Egg count
        // names 1-3, which must not match 13 by its digits, and Chikki count must stay hidden as
        // well.
        showForm("{'QuestionsList':["
                + "{'Question_Id':'1','Question_Name':'Meal served','Input_Type':'Dropdown','Is_Visible':'Y','IS_Disabled':'N','DependentId':'','Value':'13'},"
                + "{'Question_Id':'2','Question_Name':'Egg count','Input_Type':'Edit','Is_Visible':'Y','IS_Disabled':'N','DependentId':'1-3||1-99'},"
                + "{'Question_Id':'3','Question_Name':'Chikki count','Input_Type':'Edit','Is_Visible':'Y','IS_Disabled':'N','DependentId':'1-5|6&&1-13'},"
                + "{'Question_Id':'4','Question_Name':'Rice weight','Input_Type':'Edit','Is_Visible':'Y','IS_Disabled':'N','DependentId':'1-13||1-99'}],"
                + "'OptionsList':[{'Question_Id':'1','Option_Id':'3','Option_Value':'Egg'},{'Question_Id':'1','Option_Id':'13','Option_Value':'Rice'}]}");
        form.waitForText("Rice weight");
        assertFalse(form.shows("Egg count"));
        assertFalse(form.shows("Chikki count"));
    }

    @Test
    public void anAnswerPresetByTheParentsOptionCanBeChanged() {
        // Option 21 gives question 2 the value 10 while question 1 holds option 13; that preset
        // text is then replaced with 25, and the new value must stay.
        showForm("{'QuestionsList':["
                + "{'Question_Id':'1','Question_Name':'Meal served','Input_Type':'Dropdown','Is_Visible':'Y','IS_Disabled':'N','DependentId':'','Value':'13'},"
                + "{'Question_Id':'2','Question_Name':'Rice weight','Input_Type':'Edit','Is_Visible':'Y','IS_Disabled':'N','DependentId':''}],"
                + "'OptionsList':[{'Question_Id':'1','Option_Id':'13','Option_Value':'Rice'},"
                + "{'Question_Id':'2','Option_Id':'21','Option_Value':'10','DependantQuestionId':'1','DependantOptionId':'13'}]}");
        TextActionsKt.performTextReplacement(form.text("10"), "25");
        compose.waitForIdle();
        assertTrue(form.shows("25"));
    }

    @Test
    public void aCalculatedValueKeepsTheFormulasNumber() {
        // With question 1 holding 4, the formula 1*50 must give 4 x 50 = 200 in the calculated
        // field.
        showForm("{'QuestionsList':["
                + "{'Question_Id':'1','Question_Name':'Bags','Input_Type':'Edit','Is_Visible':'Y','IS_Disabled':'N','DependentId':'','Value':'4'},"
                + "{'Question_Id':'2','Question_Name':'Rice (kg)','Input_Type':'CalculateValues','Is_Visible':'Y','IS_Disabled':'N','DependentId':'','InputAllowedValues':'1*50'}],"
                + "'OptionsList':[]}");
        form.waitForText("Rice (kg)");
        assertTrue(form.shows("200"));
    }

    @Test
    public void aValueWithALengthLimitCanBeTyped() {
        // Maximum_Length 3 limits the field, and the two digits typed fit within it and must
        // appear.
        showForm("{'QuestionsList':["
                + "{'Question_Id':'1','Question_Name':'Eggs served','Input_Type':'FindValue','Is_Visible':'Y','IS_Disabled':'N','DependentId':'','Maximum_Length':'3'}],"
                + "'OptionsList':[]}");
        form.waitForText("Eggs served");
        // The only node that accepts text input is this field.
        TextActionsKt.performTextInput(compose.onNode(FiltersKt.hasSetTextAction(), false), "12");
        compose.waitForIdle();
        assertTrue(form.shows("12"));
    }

    /** On a screen of density 2, the scroll bar of a long option list is drawn on the list, not past its right edge. */
    @Test
    @Config(qualifiers = "+xhdpi")
    public void aLongOptionListsScrollBarStaysOnTheList() {
        // Twelve options make the checkbox dialog's list long enough to scroll.
        StringBuilder options = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            options.append(i > 1 ? "," : "").append("{'Question_Id':'1','Option_Id':'").append(i).append("','Option_Value':'Item ").append(i).append("'}");
        }
        showForm("{'QuestionsList':[{'Question_Id':'1','Question_Name':'Items given','Input_Type':'CheckBox','Is_Visible':'Y','IS_Disabled':'N','DependentId':'','Hint':'Pick'}],"
                + "'OptionsList':[" + options + "]}");
        form.open(form.text("Pick"));
        // The scrollable list inside the dialog gives the bounds that the scroll bar must stay
        // within.
        Rect list = compose.onNode(FiltersKt.hasScrollToIndexAction().and(FiltersKt.hasAnyAncestor(FiltersKt.isDialog())), false)
                .fetchSemanticsNode(null).getBoundsInWindow();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's decor is drawn into an ARGB bitmap, and native graphics mode makes the
        // pixels real.
        Bitmap image = Bitmap.createBitmap(dialog.getWidth(), dialog.getHeight(), Bitmap.Config.ARGB_8888);
        dialog.draw(new Canvas(image));
        // On the list's rows, every pixel from just right of the list to 24 px short of the
        // bitmap's right side must be opaque white; any other colour there means something was
        // drawn past the list.
        for (int y = (int) list.getTop(); y < (int) list.getBottom(); y++) {
            for (int x = (int) list.getRight() + 1; x < image.getWidth() - 24; x++) {
                assertEquals("drawn at " + x + "," + y, 0xFFFFFFFF, image.getPixel(x, y));
            }
        }
    }

    @Test
    public void aCheckboxPresetByTheParentsOptionIsSubmittedWithItsId() {
        // Child_Option_Selection "2-21|N" on Rice presets question 2 to option 21, Dal, so the
        // form submits both answers with their option ids.
        ComponentActivity screen = showForm("{'QuestionsList':["
                + "{'Question_Id':'1','Question_Name':'Meal served','Input_Type':'Dropdown','Is_Visible':'Y','IS_Disabled':'N','DependentId':'','Value':'13'},"
                + "{'Question_Id':'2','Question_Name':'Items given','Input_Type':'CheckBox','Is_Visible':'Y','IS_Disabled':'N','DependentId':'1'}],"
                + "'OptionsList':[{'Question_Id':'1','Option_Id':'13','Option_Value':'Rice','Child_Option_Selection':'2-21|N'},"
                + "{'Question_Id':'2','Option_Id':'21','Option_Value':'Dal'},{'Question_Id':'2','Option_Id':'22','Option_Value':'Egg'}]}");
        form.waitForText("Dal");
        assertEquals("1=Rice/13 2=Dal/21", submitted(screen));
    }

    /** The device's location as LocationDevice gives it, counting the location updates still requested. */
    @Implements(LocationServices.class)
    public static class RunningUpdates extends LocationDevice {
        /**
         * Net count of update requests across all proxies made: each request adds one and each
         * removal subtracts one, and because it is static the test resets it.
         */
        static int running;

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            // LocationDevice's client is wrapped in a dynamic proxy that counts calls by method
            // name and forwards every call, with its arguments, to that client.
            FusedLocationProviderClient device = LocationDevice.getFusedLocationProviderClient(context);
            return (FusedLocationProviderClient) Proxy.newProxyInstance(RunningUpdates.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        running += method.getName().equals("requestLocationUpdates") ? 1 : method.getName().equals("removeLocationUpdates") ? -1 : 0;
                        return method.invoke(device, args);
                    });
        }
    }

    /** A fix that never gets as accurate as the question asks is no longer sought once the user leaves the screen. */
    @Test
    @Config(shadows = RunningUpdates.class)
    public void aLocationNeverAccurateEnoughIsNoLongerSoughtOnceTheScreenIsLeft() {
        // The counter is reset because it is static and outlives earlier tests.
        RunningUpdates.running = 0;
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        // Maximum_Value 1 is stricter than the 5 metres reported, so the screen keeps seeking
        // updates.
        showForm(screen, "{'QuestionsList':[{'Question_Id':'1','Question_Name':'Kitchen location','Input_Type':'CaptureLocation',"
                + "'Is_Visible':'Y','IS_Disabled':'N','DependentId':'','Maximum_Value':'1'}],'OptionsList':[]}");
        // The capture is started through the node described as Select PDF.
        form.click(FindersKt.onNodeWithContentDescription(compose, "Select PDF", false, false, false));
        form.waitForText("Current Accuracy is : 5 meters");
        // One request is outstanding while the screen is shown, and destroying the screen must
        // remove it.
        assertEquals(1, RunningUpdates.running);
        screen.pause().stop().destroy();
        assertEquals(0, RunningUpdates.running);
    }
}
