/*
 * Shows a kitchen shed questionnaire, fills it from any answers stored on the server, and posts
 * new answers. onCreate binds the views, starts the fetch, then attaches radio-group listeners
 * that reveal or hide follow-up questions as a tree: availability leads either to usability (and
 * from there to construction or repairs questions) or to the proposal question. The fetch callback
 * checks radios in code, which fires those same listeners, and a stored availability answer other
 * than NA locks the form and hides submit. The submit button runs validate(), which walks the same
 * tree, then submitKitchenDetails() encodes each answer as Y, N or NA and posts it.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.HealthCareSubmissionResponse;
import com.ap.imms.beans.KitchenShedDetailsReq;
import com.ap.imms.beans.KitchenShedDetailsRes;
import com.ap.imms.beans.SubmitKitchenShedDetailsReq;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;
import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listeners and network callbacks all use the views bound in initViews, so initViews must run
 * before hitDataService and before any listener is attached.
 */
public class KitchenShedDetails extends BaseActivity {
    private ImageView logoutBtn;
    private RadioGroup shedAvailableRadioGroup;
    RadioButton availableYesRadio;
    RadioButton availableNoRadio;
    private RadioGroup shedUsableRadioGroup;
    RadioButton usableYesRadio;
    RadioButton usableNoRadio;
    private RadioGroup inNaduNeduGroup;
    RadioButton inYesRadio, inNoRadio;
    private RadioGroup beforeNaduNeduGroup;
    RadioButton beforeYesRadio, beforeNoRadio;
    private RadioGroup repairsReqGroup;
    RadioButton repairsYesRadio, repairsNoRadio;
    private RadioGroup proposedInNaduNeduGroup;
    RadioButton proposedYesRadio, proposedNoRadio;
    /**
     * Shared by the fetch and the submit request; it is shown before each call is queued and
     * dismissed in that call's onResponse or onFailure.
     */
    ProgressDialog AsyncDialog;
    EditText repairs;
    EditText remarks;
    Button submit;
    LinearLayout remarksLayout;
    /**
     * Answer codes built only in submitKitchenDetails, where each ends as Y, N or NA before it is
     * sent; the fetch path writes server values straight into the radios and never uses these
     * fields.
     */
    private String kitchenAvailable = "", KitchenUsable = "", constructedInNadunedu = "", constructedBeforeNadunedu = "", repairsRequired = "";
    private String proposedInNaduNedu = "";
    private ImageView homeImage;
    /**
     * Containers for the follow-up questions; the listeners in onCreate switch their visibility so
     * that only questions on the current answer path are shown.
     */
    private LinearLayout proposedInNaduNeduLayout;
    private LinearLayout shedsUsableLayout;
    private LinearLayout inNaduNeduLayout;
    private LinearLayout shedsAvailabilityLayout;
    private LinearLayout repairsLayout;
    private LinearLayout beforeNaduNeduLayout;
    private LinearLayout isRepairsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_shed_details);
        initViews();
        // Called before the listeners below are attached. enqueue delivers its callback later on
        // the main thread, after onCreate returns, so the listeners are in place when the response
        // checks radios, and prefilled answers drive the same visibility rules as taps.
        hitDataService();
        // Yes shows only the usability question and hides every deeper question and submit until a
        // later answer completes a path. No shows the proposal question, remarks and submit at
        // once, because that branch has only those two inputs. Both branches blank the repairs and
        // remarks text, so input typed on the other path is not sent.
        shedAvailableRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (availableYesRadio.isChecked()) {
                    shedsUsableLayout.setVisibility(View.VISIBLE);
                    proposedInNaduNeduLayout.setVisibility(View.GONE);
                    remarksLayout.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                    inNaduNeduLayout.setVisibility(View.GONE);
                    beforeNaduNeduLayout.setVisibility(View.GONE);
                    repairsLayout.setVisibility(View.GONE);
                    isRepairsLayout.setVisibility(View.GONE);
                    // Resets the No-branch answer so that switching back to No starts the proposal
                    // question unanswered.
                    proposedInNaduNeduGroup.clearCheck();
                    remarks.setText("");
                    repairs.setText("");
                } else if (availableNoRadio.isChecked()) {
                    proposedInNaduNeduLayout.setVisibility(View.VISIBLE);
                    remarksLayout.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                    shedsUsableLayout.setVisibility(View.GONE);
                    inNaduNeduLayout.setVisibility(View.GONE);
                    beforeNaduNeduLayout.setVisibility(View.GONE);
                    repairsLayout.setVisibility(View.GONE);
                    isRepairsLayout.setVisibility(View.GONE);
                    // clearCheck fires the usability and repairs listeners, but with neither radio
                    // checked those listeners match no branch and change nothing.
                    shedUsableRadioGroup.clearCheck();
                    inNaduNeduGroup.clearCheck();
                    beforeNaduNeduGroup.clearCheck();
                    repairsReqGroup.clearCheck();
                    repairs.setText("");
                    remarks.setText("");
                }
            }
        });
        // Usable Yes shows both construction questions and submit, leaving validate() to require
        // the two answers; remarks are hidden and blanked on this path. Usable No shows only the
        // repairs question and keeps submit hidden until repairs is answered.
        shedUsableRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (usableYesRadio.isChecked()) {
                    inNaduNeduLayout.setVisibility(View.VISIBLE);
                    beforeNaduNeduLayout.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                    isRepairsLayout.setVisibility(View.GONE);
                    repairsLayout.setVisibility(View.GONE);
                    remarksLayout.setVisibility(View.GONE);
                    proposedInNaduNeduLayout.setVisibility(View.GONE);
                    repairsReqGroup.clearCheck();
                    repairs.setText("");
                    remarks.setText("");
                } else if (usableNoRadio.isChecked()) {
                    isRepairsLayout.setVisibility(View.VISIBLE);
                    inNaduNeduLayout.setVisibility(View.GONE);
                    beforeNaduNeduLayout.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                    repairsLayout.setVisibility(View.GONE);
                    remarksLayout.setVisibility(View.GONE);
                    proposedInNaduNeduLayout.setVisibility(View.GONE);
                    // The construction groups have no listeners; clearing them means a later
                    // switch back to usable Yes starts them unanswered.
                    inNaduNeduGroup.clearCheck();
                    beforeNaduNeduGroup.clearCheck();
                }
            }
        });

        // Either answer shows remarks and submit, and Yes also shows the repairs text box. Every
        // change blanks the remarks text, and Yes also blanks the repairs text.
        repairsReqGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (repairsYesRadio.isChecked()) {
                    repairsLayout.setVisibility(View.VISIBLE);
                    remarksLayout.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                    repairs.setText("");
                    remarks.setText("");
                } else if (repairsNoRadio.isChecked()) {
                    remarksLayout.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                    repairsLayout.setVisibility(View.GONE);
                    remarks.setText("");
                }
            }
        });

        // validate() shows its own alert for the first missing answer, so a false result simply
        // stops here without a request.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    submitKitchenDetails();
                }
            }
        });
    }


    /**
     * Binds every view used by the listeners and callbacks, builds the progress dialog and wires
     * the logout and home icons.
     */
    private void initViews() {
        logoutBtn = findViewById(R.id.logoutButton);
        homeImage = findViewById(R.id.detailsButton);
        shedAvailableRadioGroup = findViewById(R.id.radioGroup);
        availableYesRadio = findViewById(R.id.yesRadio);
        availableNoRadio = findViewById(R.id.noRadio);
        shedUsableRadioGroup = findViewById(R.id.radioGroup1);
        usableYesRadio = findViewById(R.id.yesRadio1);
        usableNoRadio = findViewById(R.id.noRadio1);
        inNaduNeduGroup = findViewById(R.id.radioGroup2);
        inYesRadio = findViewById(R.id.yesRadio2);
        inNoRadio = findViewById(R.id.noRadio2);
        beforeNaduNeduGroup = findViewById(R.id.radioGroup3);
        beforeYesRadio = findViewById(R.id.yesRadio3);
        beforeNoRadio = findViewById(R.id.noRadio3);
        repairsReqGroup = findViewById(R.id.radioGroup4);
        repairsYesRadio = findViewById(R.id.yesRadio4);
        repairsNoRadio = findViewById(R.id.noRadio4);
        proposedInNaduNeduGroup = findViewById(R.id.radioGroup5);
        proposedYesRadio = findViewById(R.id.yesRadio5);
        proposedNoRadio = findViewById(R.id.noRadio5);
        repairs = findViewById(R.id.repairsEdit);
        remarks = findViewById(R.id.remarksEdit);
        submit = findViewById(R.id.submit);
        shedsAvailabilityLayout = findViewById(R.id.radioLayout);
        shedsUsableLayout = findViewById(R.id.radioLayout1);
        inNaduNeduLayout = findViewById(R.id.radioLayout2);
        beforeNaduNeduLayout = findViewById(R.id.radioLayout3);
        isRepairsLayout = findViewById(R.id.radioLayout4);
        repairsLayout = findViewById(R.id.edit);
        remarksLayout = findViewById(R.id.remarks_layout);
        proposedInNaduNeduLayout = findViewById(R.id.radioLayout5);
        // Not cancelable by back press or an outside touch, so the form cannot be changed while a
        // request is running.
        AsyncDialog = new ProgressDialog(KitchenShedDetails.this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        logoutBtn.setOnClickListener((android.view.View view) -> Common.logoutService(KitchenShedDetails.this));
        homeImage.setOnClickListener(view -> openDashBoard());
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a DashBoard already in the task and finishes the activities
     * above it, this screen included, rather than stacking a new dashboard.
     */
    private void openDashBoard() {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Three outcomes: with no session the user is sent to login, with no network an alert closes
     * this screen, otherwise the stored answers are requested.
     */
    private void hitDataService() {
        // A null session id leads to a non-cancelable alert whose OK button restarts LoginActivity
        // with CLEAR_TOP, so the user cannot stay on a form that could not be submitted.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alert = new androidx.appcompat.app.AlertDialog.Builder(KitchenShedDetails.this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
            alert.show();
        } else if (Common.isConnectedToInternet(KitchenShedDetails.this)) {
            AsyncDialog.show();
            // The request carries the user name, a fixed description string, the session id and
            // the app version from Common.
            KitchenShedDetailsReq kitchenShedDetailsReq = new KitchenShedDetailsReq(Common.getUserName(), "Kitchen Sheds availability Data Fetching", Common.getSessionId(), Common.getVersion());
            ApiCall apiCall = new RestAdapter(KitchenShedDetails.this)
                    .createService(ApiCall.class);
            Call<KitchenShedDetailsRes> repos = apiCall.KitchenShedDetails(kitchenShedDetailsReq);
            repos.enqueue(new Callback<KitchenShedDetailsRes>() {
                @Override
                public void onResponse(Call<KitchenShedDetailsRes> call, Response<KitchenShedDetailsRes> response) {
                    if (AsyncDialog != null && AsyncDialog.isShowing())
                        AsyncDialog.dismiss();
                    // Two levels of success: an HTTP success with a parsed body, then a
                    // Response_Code of "200" inside that body. The body code chooses between
                    // filling the form and showing the server's status text.
                    if (response.body() != null && (response.isSuccessful())) {
                        if ((response.body().getResponse_Code() != null) && (response.body().getResponse_Code().equalsIgnoreCase("200"))) {
                            // A stored availability answer other than NA locks the form: every
                            // radio is made unclickable, the text fields are disabled and submit
                            // is hidden. setClickable(false) only blocks taps, so the setChecked
                            // calls below still take effect.
                            if (!response.body().getKitchen_Available().equalsIgnoreCase("NA")) {
                                availableYesRadio.setClickable(false);
                                availableNoRadio.setClickable(false);
                                usableYesRadio.setClickable(false);
                                usableNoRadio.setClickable(false);
                                inYesRadio.setClickable(false);
                                inNoRadio.setClickable(false);
                                beforeYesRadio.setClickable(false);
                                beforeNoRadio.setClickable(false);
                                repairsYesRadio.setClickable(false);
                                repairsNoRadio.setClickable(false);
                                proposedYesRadio.setClickable(false);
                                proposedNoRadio.setClickable(false);
                                remarksLayout.setEnabled(false);
                                repairs.setEnabled(false);
                                remarks.setEnabled(false);
                                submit.setVisibility(View.GONE);
                                // Any value other than Y, such as N, checks No. Checking a radio
                                // here fires the availability listener, which sets the layout and
                                // blanks the remarks and repairs text.
                                if (response.body().getKitchen_Available().equalsIgnoreCase("Y")) {
                                    availableYesRadio.setChecked(true);
                                } else {
                                    availableNoRadio.setChecked(true);
                                }
                            }
                            // Applied after availability so that its listener, which only reveals
                            // or hides deeper questions, works on the layout the availability
                            // listener left. For example, stored values Y, N and Y for
                            // availability, usability and repairs leave the usability question,
                            // repairs question, repairs box and remarks visible.
                            if (!response.body().getKitchen_Usable().equalsIgnoreCase("NA")) {
                                if (response.body().getKitchen_Usable().equalsIgnoreCase("Y")) {
                                    usableYesRadio.setChecked(true);
                                } else {
                                    usableNoRadio.setChecked(true);
                                }
                            }
                            // The construction groups have no listeners, so the order of this
                            // block and the next makes no difference.
                            if (!response.body().getConstructed_Before_NaduNedu().equalsIgnoreCase("NA")) {
                                if (response.body().getConstructed_Before_NaduNedu().equalsIgnoreCase("Y")) {
                                    beforeYesRadio.setChecked(true);
                                } else {
                                    beforeNoRadio.setChecked(true);
                                }
                            }
                            if (!response.body().getConstructed_In_NaduNedu().equalsIgnoreCase("NA")) {
                                if (response.body().getConstructed_In_NaduNedu().equalsIgnoreCase("Y")) {
                                    inYesRadio.setChecked(true);
                                } else {
                                    inNoRadio.setChecked(true);
                                }
                            }
                            if (!response.body().getRepairsRequired().equalsIgnoreCase("NA")) {
                                if (response.body().getRepairsRequired().equalsIgnoreCase("Y")) {
                                    repairsYesRadio.setChecked(true);
                                } else {
                                    repairsNoRadio.setChecked(true);
                                }
                            }
                            if (!response.body().getProposed_In_NaduNedu().equalsIgnoreCase("NA")) {
                                if (response.body().getProposed_In_NaduNedu().equalsIgnoreCase("Y")) {
                                    proposedYesRadio.setChecked(true);
                                } else {
                                    proposedNoRadio.setChecked(true);
                                }
                            }
                            // Text is restored only after all the radios, because the
                            // availability, usability and repairs listeners blank the remarks and
                            // repairs text when one of their radios is checked; text filled
                            // earlier would be wiped.
                            if (!response.body().getRemarks().equalsIgnoreCase("NA")) {
                                remarks.setText(response.body().getRemarks());
                            }
                            if (!response.body().getRepairs().equalsIgnoreCase("NA")) {
                                repairs.setText(response.body().getRepairs());
                            }
                            // Hidden again because the usability and repairs listeners fired by
                            // the checks above can make submit visible after the lock step hid it.
                            if (!response.body().getKitchen_Available().equalsIgnoreCase("NA")) {
                                submit.setVisibility(View.GONE);
                            }
                        } else {
                            // A body code other than 200 shows the server's status text with only
                            // the no button, which closes the dialog and finishes this activity.
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(KitchenShedDetails.this, font, "" + response.body().getStatus());
                            ImageView yesBtn = dialog.findViewById(R.id.yes);
                            ImageView noBtn = dialog.findViewById(R.id.no);
                            yesBtn.setVisibility(View.GONE);
                            noBtn.setOnClickListener((android.view.View view) -> {
                                dialog.dismiss();
                                finish();
                            });
                        }

                    } else {
                        // A failed HTTP status or an empty body shows a generic message, and
                        // closing it also finishes the activity.
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(KitchenShedDetails.this, font, "Something Went Wrong");
                        ImageView yesBtn = dialog.findViewById(R.id.yes);
                        ImageView noBtn = dialog.findViewById(R.id.no);
                        yesBtn.setVisibility(View.GONE);
                        noBtn.setOnClickListener((android.view.View view) -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                }

                @Override
                public void onFailure(Call<KitchenShedDetailsRes> call, Throwable t) {
                    // A network or parsing failure closes the progress dialog and passes the error
                    // to ErrorLogger; the form stays open with nothing filled in.
                    AsyncDialog.dismiss();
                    ErrorLogger.logFailure(t, getApplicationContext(), 1);
                }
            });
        } else {
            // With no connection the request is never made, and closing the alert finishes this
            // activity.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(KitchenShedDetails.this, font, getResources().getString(R.string.switch_on_internet));
            ImageView yesBtn = dialog.findViewById(R.id.yes);
            ImageView noBtn = dialog.findViewById(R.id.no);
            yesBtn.setVisibility(View.GONE);
            noBtn.setOnClickListener((android.view.View view) -> {
                dialog.dismiss();
                finish();
            });
        }

    }

    /**
     * Walks the question tree in on-screen order and alerts on the first gap, returning false. For
     * example, availability Yes, usability No and repairs Yes with an empty repairs box stops at
     * "Please enter repairs", even if remarks is also empty. Questions off the chosen path are not
     * checked.
     */
    private boolean validate() {
        if (!availableNoRadio.isChecked() && !availableYesRadio.isChecked()) {
            AlertUser("Please select Is Kitchen Shed Available");
            return false;
        } else if (availableYesRadio.isChecked()) {
            if (!usableYesRadio.isChecked() && !usableNoRadio.isChecked()) {
                AlertUser("Please select Is Kitchen Shed usable or not");
                return false;
            } else if (usableYesRadio.isChecked()) {
                if (!inYesRadio.isChecked() && !inNoRadio.isChecked()) {
                    AlertUser("Please select Constructed in Nadu Nedu");
                    return false;
                } else if (!beforeYesRadio.isChecked() && !beforeNoRadio.isChecked()) {
                    AlertUser("Please select Constructed before Nadu Nedu");
                    return false;
                }
            } else if (usableNoRadio.isChecked()) {
                if (!repairsYesRadio.isChecked() && !repairsNoRadio.isChecked()) {
                    AlertUser("Please select Is any repairs required");
                    return false;
                } else if (repairsYesRadio.isChecked()) {
                    // Emptiness is tested by ErrorMessageBuilder.textEquals against an empty
                    // string.
                    if (ErrorMessageBuilder.textEquals(repairs, "")) {
                        AlertUser("Please enter repairs");
                        return false;
                    } else if (ErrorMessageBuilder.textEquals(remarks, "")) {
                        AlertUser("Please enter remarks");
                        return false;
                    }
                } else if (repairsNoRadio.isChecked()) {
                    if (ErrorMessageBuilder.textEquals(remarks, "")) {
                        AlertUser("Please enter remarks");
                        return false;
                    }
                }
            }
        } else if (availableNoRadio.isChecked()) {
            if (!proposedYesRadio.isChecked() && !proposedNoRadio.isChecked()) {
                AlertUser("Please select Is Proposed in Nadu Nedu");
                return false;
            } else if (ErrorMessageBuilder.textEquals(remarks, "")) {
                AlertUser("Please enter remarks");
                return false;
            }
        }
        // Reached only when every question on the chosen path has an answer.
        return true;
    }

    /**
     * One-button alert for validation messages; unlike the network error dialogs it only closes
     * itself and leaves the form open for correction.
     */
    private void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(KitchenShedDetails.this, font, message);
        ImageView yesBtn = dialog.findViewById(R.id.yes);
        ImageView noBtn = dialog.findViewById(R.id.no);
        yesBtn.setVisibility(View.GONE);
        noBtn.setOnClickListener((android.view.View view) -> {
            dialog.dismiss();
        });
    }

    /**
     * Repeats the same session and network checks as hitDataService, then turns the checked radios
     * into codes and posts them with the two text fields.
     */
    private void submitKitchenDetails() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alert = new androidx.appcompat.app.AlertDialog.Builder(KitchenShedDetails.this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
            alert.show();
        } else if (Common.isConnectedToInternet(KitchenShedDetails.this)) {
            AsyncDialog.show();
            // Only answers on the chosen path are read. A question off that path is left empty.
            KitchenUsable = "";
            constructedInNadunedu = "";
            constructedBeforeNadunedu = "";
            repairsRequired = "";
            proposedInNaduNedu = "";
            // kitchenAvailable is not reset with the others, but validate() has already required
            // one availability radio, so one of these two branches assigns it on every submit from
            // the button.
            if (availableYesRadio.isChecked()) {
                kitchenAvailable = "Y";
                if (usableYesRadio.isChecked()) {
                    KitchenUsable = "Y";
                    if (inYesRadio.isChecked()) {
                        constructedInNadunedu = "Y";
                    } else if (inNoRadio.isChecked()) {
                        constructedInNadunedu = "N";
                    }
                    if (beforeYesRadio.isChecked()) {
                        constructedBeforeNadunedu = "Y";
                    } else if (beforeNoRadio.isChecked()) {
                        constructedBeforeNadunedu = "N";
                    }
                } else if (usableNoRadio.isChecked()) {
                    KitchenUsable = "N";
                    if (repairsYesRadio.isChecked()) {
                        repairsRequired = "Y";
                    } else if (repairsNoRadio.isChecked()) {
                        repairsRequired = "N";
                    }
                }
            } else if (availableNoRadio.isChecked()) {
                kitchenAvailable = "N";
                if (proposedYesRadio.isChecked()) {
                    proposedInNaduNedu = "Y";
                } else if (proposedNoRadio.isChecked()) {
                    proposedInNaduNedu = "N";
                }
            }
            // Each code still empty becomes NA, the same marker the fetch treats as unanswered.
            // For example, availability No with proposal Yes sends N, NA, NA, NA, NA and Y for
            // available, usable, in, before, repairs and proposed.
            if (KitchenUsable.equalsIgnoreCase("")) {
                KitchenUsable = "NA";
            }
            if (constructedInNadunedu.equalsIgnoreCase("")) {
                constructedInNadunedu = "NA";
            }
            if (constructedBeforeNadunedu.equalsIgnoreCase("")) {
                constructedBeforeNadunedu = "NA";
            }
            if (repairsRequired.equalsIgnoreCase("")) {
                repairsRequired = "NA";
            }
            if (proposedInNaduNedu.equalsIgnoreCase("")) {
                proposedInNaduNedu = "NA";
            }

            // The repairs and remarks text are sent as read by ViewHelper.getText, and the
            // proposal code is the last argument, after the two text fields.
            SubmitKitchenShedDetailsReq submitKitchenShedDetailsReq = new SubmitKitchenShedDetailsReq(Common.getUserName(), "Kitchen Sheds availability Data Submission", Common.getSessionId(), Common.getVersion(), kitchenAvailable
                    , KitchenUsable, constructedInNadunedu, constructedBeforeNadunedu, repairsRequired, ViewHelper.getText(repairs), ViewHelper.getText(remarks), proposedInNaduNedu);
            ApiCall apiCall = new RestAdapter(KitchenShedDetails.this)
                    .createService(ApiCall.class);
            Call<HealthCareSubmissionResponse> repose = apiCall.submitKitchenShedDetails(submitKitchenShedDetailsReq);
            repose.enqueue(new Callback<HealthCareSubmissionResponse>() {
                @Override
                public void onResponse(Call<HealthCareSubmissionResponse> call, Response<HealthCareSubmissionResponse> response) {
                    if (AsyncDialog != null && AsyncDialog.isShowing())
                        AsyncDialog.dismiss();
                    if (response.body() != null && (response.isSuccessful())) {
                        // A body code of 200 shows the server's status with only the yes button;
                        // tapping it closes the dialog and finishes the screen.
                        if ((response.body().getResponse_Code() != null) && (response.body().getResponse_Code().equalsIgnoreCase("200"))) {
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(KitchenShedDetails.this, font, response.body().getStatus());
                            ImageView yesBtn = dialog.findViewById(R.id.yes);
                            ImageView noBtn = dialog.findViewById(R.id.no);
                            noBtn.setVisibility(View.GONE);
                            yesBtn.setOnClickListener((android.view.View view) -> {
                                dialog.dismiss();
                                finish();
                            });
                        } else {
                            // Any other body code shows the status text with only the no button,
                            // which also finishes the screen, so the entered answers are lost.
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(KitchenShedDetails.this, font, "" + response.body().getStatus());
                            ImageView yesBtn = dialog.findViewById(R.id.yes);
                            ImageView noBtn = dialog.findViewById(R.id.no);
                            yesBtn.setVisibility(View.GONE);
                            noBtn.setOnClickListener((android.view.View view) -> {
                                dialog.dismiss();
                                finish();
                            });
                        }
                    } else {
                        // A failed HTTP status or an empty body gets the generic message and the
                        // same finishing no button.
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(KitchenShedDetails.this, font, "Something Went Wrong");
                        ImageView yesBtn = dialog.findViewById(R.id.yes);
                        ImageView noBtn = dialog.findViewById(R.id.no);
                        yesBtn.setVisibility(View.GONE);
                        noBtn.setOnClickListener((android.view.View view) -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                }

                @Override
                public void onFailure(Call<HealthCareSubmissionResponse> call, Throwable t) {
                    // On failure the activity is not finished, so the answers stay on screen and
                    // submit can be tapped again.
                    AsyncDialog.dismiss();
                    ErrorLogger.logFailure(t, getApplicationContext(), 1);
                }
            });
        } else {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(KitchenShedDetails.this, font, getResources().getString(R.string.switch_on_internet));
            ImageView yesBtn = dialog.findViewById(R.id.yes);
            ImageView noBtn = dialog.findViewById(R.id.no);
            yesBtn.setVisibility(View.GONE);
            noBtn.setOnClickListener((android.view.View view) -> {
                dialog.dismiss();
                finish();
            });
        }
    }

    // Refuses to run on rooted, tampered or developer-mode devices.
    @Override
    public void onResume() {
        super.onResume();
        // The returned label is compared without regard to case; any label other than the three
        // handled below lets the screen carry on. Because this runs in onResume, the check repeats
        // each time the user returns to the screen.
        String isDeviceRooted = MyApplication.checkDeviceIntegrity(KitchenShedDetails.this);
        if (isDeviceRooted.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (isDeviceRooted.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (isDeviceRooted.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
