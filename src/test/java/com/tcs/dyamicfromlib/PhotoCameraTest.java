/*
 * Robolectric tests that drive the dynamic form's SelfieImage question through its camera dialog
 * with Compose test finders, then check the submitted answer and whether the camera provider still
 * holds bound use cases. Each test calls prepareDevice from AppTestSupport before it draws the
 * form. It then builds its own ComponentActivity through showForm, which hands the questionnaire
 * and the shared listener to LibraryContentView. The listener's onSuccess appends to submitted, so
 * a validation that succeeds shows up there.
 */
package com.tcs.dyamicfromlib;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.ap.imms.AppTestSupport;
import com.ap.imms.helper.LibraryContentView;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The dynamic form's selfie question takes its photo through the camera dialog (the stand-in CameraX). */
@RunWith(RobolectricTestRunner.class)
public class PhotoCameraTest {

    /**
     * The empty rule sets no content of its own; showForm draws each form into a separate
     * activity, and the finders search whatever Compose hierarchy is on screen.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();
    /**
     * Built from the same rule, so its text finders and clicks act on the form that showForm
     * draws.
     */
    private final AppTestSupport.Form form = new AppTestSupport.Form(compose);
    /**
     * JUnit makes a new test instance for each method, so this list starts empty in every test.
     */
    private final List<DynamicFormSubmissionList> submitted = new ArrayList<>();

    @Test
    public void aCapturedSelfieCanBePreviewedAndIsSubmitted() {
        prepareDevice();
        // One visible, enabled, mandatory question of Input_Type SelfieImage with no options and
        // no dependency.
        ComponentActivity screen = showForm("{'QuestionsList':[{'Question_Id':'1','Question_Name':'Selfie at the school',"
                + "'Input_Type':'SelfieImage','Is_Visible':'Y','IS_Disabled':'N','IS_Mandatory':'Y','DependentId':''}],'OptionsList':[]}");
        // The steps run in order: open the camera dialog, take the picture, open its preview, then
        // expect the decoded image node.
        form.click(form.text("Take Photo"));
        form.click(form.text("Capture"));
        form.click(FindersKt.onNodeWithContentDescription(compose, "preview", false, false, false));
        FindersKt.onNodeWithContentDescription(compose, "bitmap image", false, false, false).assertExists(null);

        // The selfie is mandatory, so validation can only reach onSuccess once the capture has
        // filled the answer.
        LibraryContentView.Companion.validateField(screen, listener);
        assertEquals(1, submitted.size());
        // The test checks only that the first question's value is longer than 100 characters, not
        // what it holds.
        assertTrue(submitted.get(0).getSubmissionList().get(0).getValue().length() > 100);
    }

    @Test
    public void theCameraIsReleasedWhenItsDialogClosesAfterACapture() throws Exception {
        prepareDevice();
        showForm("{'QuestionsList':[{'Question_Id':'1','Question_Name':'Selfie at the school',"
                + "'Input_Type':'SelfieImage','Is_Visible':'Y','IS_Disabled':'N','IS_Mandatory':'Y','DependentId':''}],'OptionsList':[]}");
        form.click(form.text("Take Photo"));
        form.click(form.text("Capture"));
        // The Capture button no longer exists, which shows that the dialog closed after the
        // picture was taken.
        FindersKt.onNodeWithText(compose, "Capture", false, false, false).assertDoesNotExist();

        // What the (stand-in) camera provider still holds bound once the dialog is gone.
        Field bound = ProcessCameraProvider.class.getDeclaredField("bound");
        bound.setAccessible(true);
        // An empty ArrayList equals Collections.emptyList() because List.equals compares the
        // elements, so this passes only if every use case was unbound.
        assertEquals(Collections.emptyList(), bound.get(ProcessCameraProvider.getInstance(app()).get()));
    }

    /**
     * Only onSuccess records anything; a failed validation leaves submitted empty instead of
     * reporting an error to the test.
     */
    private final FormListenerInfra listener = new FormListenerInfra() {
        public void onSuccess(DynamicFormSubmissionList response) { submitted.add(response); }
        public void onError(String error) { }
        public void onPdfSelected(Uri imageUri, String questionId) { }
        public void onImageSelected(String base64Image, String questionId) { }
        public void onFind(String questionId, List<Questions> questions, String optionId, String aggregationFlag) { }
        public void onSearch(String questionId, String optionName, String searchCriteria) { }
        public void onConfirmStatus(String questionId, QuestionValueinfra value) { }
        public void onMobileNumberConfirmStatus(String questionId, QuestionValueinfra value) { }
    };

    /** A form drawn from the given questionnaire JSON into a plain screen, as FormHostsTest draws it. */
    private ComponentActivity showForm(String json) {
        // setup() takes the activity through create, start and resume, so the form has a resumed
        // lifecycle that it can bind the camera to.
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(screen);
        screen.setContentView(view);
        // Single quotes become double quotes so the JSON parses; for the same reason a question
        // text here cannot contain an apostrophe.
        LibraryContentView.Companion.setContent(view, json.replace('\'', '"'), listener);
        return screen;
    }
}
