/*
 * Shows a bank account form (account number, its confirmation, IFSC code, bank name), fills it
 * from the server, and sends it back on submit. onCreate binds the views and runs hitDataService
 * to load any saved record. Typing an 11-character IFSC code runs hitBankService, which fills the
 * bank name. Submit runs validate and then hitSubmitService. Each request builds a JSON body with
 * UserID, Module, Version and SessionId, shows the shared progress dialog, and hands the reply to
 * its own parse method, which treats Response_Code "200" as success. The record id in jacId
 * travels from the fetch to the submit request.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import support.ExceptionHelper;
import base.BaseActivity;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JointAccountActivity extends BaseActivity {

	/**
	 * Form inputs; initialisingViews assigns them, so nothing can touch them before onCreate has
	 * called it.
	 */
	private EditText accountNumber, confirmAccountNumber, bankName, ifscCode;
	private Button submit;
	private ImageView headerImage;
	private LinearLayout confirmAccount;
	/**
	 * A single non-cancellable progress dialog shared by the data, bank and submit requests; each
	 * reply callback dismisses it before parsing.
	 */
	private ProgressDialog AsyncDialog;
    /**
     * Stays "NA" until a fetched record supplies its JACID. Submit sends whichever value it holds,
     * so a form with no saved record is sent with "NA".
     */
    private String jacId = "NA";
	
	/**
	 * Obtained from ViewModelProvider in initialisingViews; all three requests go through its
	 * ServiceHit method.
	 */
	private CommonViewModel viewModel;

	/**
	 * Shows a message in the custom alert with the bundled Times font; ViewStateUtils then
	 * configures the dialog's yes and no buttons.
	 */
	private void AlertUser(String message) {
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/times.ttf");
		CustomAlert customAlert = new CustomAlert();
		Dialog dialog = customAlert.showAlertDialog(JointAccountActivity.this, font, message);

		ImageView btnOK = dialog.findViewById(R.id.yes);
		ImageView btnCancel = dialog.findViewById(R.id.no);
		ViewStateUtils.configureAlertButtons(btnOK, 8, dialog, 14, btnCancel);
	}

	/**
	 * Looks up the bank for the IFSC code currently typed and fills bankName through
	 * parseBankJson. The IFSC text watcher calls it.
	 */
	private void hitBankService() {
		// With no session id, no request is sent; the user gets a non-cancellable timeout alert
		// whose OK button leads to the login screen.
		if (Common.getSessionId() == null) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.setTitle(getResources().getString(R.string.app_name));
			alertDialog.setMessage(getResources().getString(R.string.session_timeout));
			alertDialog.setCancelable(false);
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (d, w) -> goToLoginFromBank(this, d, w));
			alertDialog.show();
		} else if (Common.isConnectedToInternet(this)) {
			Common.getUrl();
			AsyncDialog.show();
			try {

				// The body carries the raw IFSC text, untrimmed, under the key "IfscCode".
				JSONObject js1 = new JSONObject();
				js1.put("UserID", Common.getUserName());
				js1.put("Module", "Bank Details");
				js1.put("IfscCode", ifscCode.getText().toString());
				js1.put("Version", Common.getVersion());
				js1.put("SessionId", Common.getSessionId());
				String jsonString = js1.toString();

				viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
					@Override
					public void onError(String message) {
						// Dismisses only a dialog that is showing, and only while the activity is
						// not finishing, so a reply that arrives after the screen closes leaves
						// the closed window alone.
						if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
							AsyncDialog.dismiss();
						}
						AlertUser(getResources().getString(R.string.server_connection_error));
						ErrorLogger.log(message, getApplicationContext(), 1);
					}

					@Override
					public void onSuccess(String result) {
						if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
							AsyncDialog.dismiss();
						}
						// Parsing runs after the dismiss, so the progress dialog is not left
						// showing if parsing opens an alert.
						parseBankJson(result);
					}
				});

			} catch (JSONException e) {
				AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
			}
		} else {
			// No request goes out when offline; dismissing first hides any progress dialog an
			// earlier request left showing.
			AsyncDialog.dismiss();
			AlertUser(getResources().getString(R.string.switch_on_internet));
		}

	}

    /**
     * Fetches the saved record (Module "JAC Data Fetching") and prefills the form through
     * parseDataJson. It runs once, from onCreate.
     */
    private void hitDataService() {
        if (Common.getSessionId() == null)
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (d, w) -> goToLoginFromData(this, d, w));
            alertDialog.show();
        }
        else
        {
            if (Common.isConnectedToInternet(this))
            {
                Common.getUrl();
                AsyncDialog.show();
                try
                {

                    JSONObject js1 = new JSONObject();
                    js1.put("UserID", Common.getUserName());
                    js1.put("Module", "JAC Data Fetching");
                    js1.put("Version", Common.getVersion());
                    js1.put("SessionId", Common.getSessionId());
                    String jsonString = js1.toString();

                    viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseDataJson(result);
                        }
                    });

                }
                catch (JSONException e)
                {
					AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));                }
            }
            else
            {
                // When the first fetch is offline, this alert's only button is the no button,
                // which dismisses the alert and finishes the activity, because there is nothing to
                // show.
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(JointAccountActivity.this, font,
                        getResources().getString(R.string.switch_on_internet));
                ImageView btnOK = dialog.findViewById(R.id.yes);
                ImageView btnCancel = dialog.findViewById(R.id.no);
                btnOK.setVisibility(View.GONE);
                btnCancel.setOnClickListener(v -> dismissDialogAndFinish(this, dialog, v));
            }
        }
    }

    /**
     * Sends the validated form (Module "Joint Account Submission") and shows the server's Status
     * through parseSubmitJson. Only validateThenSubmit reaches this method.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok),
                    new DialogActionRouter(8, this));
            alertDialog.show();
        } else if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            AsyncDialog.show();
            try {

                JSONObject js1 = new JSONObject();
                js1.put("UserID", Common.getUserName());
                js1.put("Module", "Joint Account Submission");
                js1.put("Version", Common.getVersion());
                js1.put("SessionId", Common.getSessionId());
                js1.put("IFSCCode", ifscCode.getText().toString());
                js1.put("BankName", bankName.getText().toString());
                // Only the account number is trimmed; the IFSC code and bank name go as typed. The
                // key here is "IFSCCode", while the bank lookup uses "IfscCode".
                js1.put("AccountNumber", accountNumber.getText().toString().trim());
                // "NA" when no record was loaded; otherwise the JACID from the fetch, which marks
                // the submission as an update.
                js1.put("JACID", jacId);
                String jsonString = js1.toString();

                viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                            AsyncDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                            AsyncDialog.dismiss();
                        }
                        parseSubmitJson(result);
                    }
                });

            } catch (JSONException e) {
				AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            }

        } else {
            AsyncDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }

    }

	/**
	 * Binds every view and creates the progress dialog and view model. It must run before any
	 * request method, because all of them use AsyncDialog and viewModel.
	 */
	private void initialisingViews() {
        TextView hmHeader = (TextView) findViewById(R.id.hmHeader);
        TextView schoolIDHMHeader = (TextView) findViewById(R.id.schoolIDHMHeader);
        TextView sNameHeader = (TextView) findViewById(R.id.sNameHMHeader);
        TextView districtHeader = (TextView) findViewById(R.id.districtHMHeader);

        // The header text is filled only when hmHeader already has text, as reported by
        // ViewHelper.getLength.
        if (ViewHelper.getLength(hmHeader) > 0)
        {
            districtHeader.setText(ErrorMessageBuilder.getChild(sNameHeader, ErrorMessageBuilder.getChild(schoolIDHMHeader, Common.getSchoolDetailsHM().get(0).get(0), 0).get(1), 0).get(5));
        }

        accountNumber = (EditText) findViewById(R.id.accountNumber);
        confirmAccountNumber = (EditText) findViewById(R.id.confirmAccountNumber);
        bankName = (EditText) findViewById(R.id.bankName);
        ifscCode = (EditText) findViewById(R.id.ifscCode);
        submit = (Button) findViewById(R.id.submit);
        confirmAccount = (LinearLayout) findViewById(R.id.confirmAccountLayout);
        headerImage = (ImageView) findViewById(R.id.detailsButton);
        // Neither back nor a touch outside can cancel the dialog, so the user waits until a
        // callback dismisses it.
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joint_account);

		// Runs before hitDataService and the listener setup below, since both use fields that this
		// call assigns.
		initialisingViews();
		hitDataService();

        // The click handlers below are attached after initialisingViews, because headerImage and
        // submit are null until then.
        ImageView logoutButton = (ImageView) findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(new ActivityClickListener(this, 12));
        headerImage.setOnClickListener(new ActivityClickDispatcher(this, 15));
        // The submit button's handler class is constructed with this activity; validateAndSubmit
        // is the static path that runs validate and then hitSubmitService.
        submit.setOnClickListener(new ViewClickDispatcher(17, this));

		ifscCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int start, int before, int count) {

                // Look up the bank once a full 11-character IFSC code is entered
                if (ifscCode.getText().toString().length() == 11) {
                    hitBankService();
                } else {
                    // Any length other than 11 clears the bank name, so a name from an earlier
                    // code never sits beside a changed one. At 10 characters, for example, the
                    // field is emptied; the 11th character starts a new lookup.
                    bankName.setText("");
                }
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	/**
	 * After the activity is recreated, a missing session id, or a session id length of zero from
	 * ViewStateUtils, sends the user to login with FLAG_ACTIVITY_CLEAR_TOP.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
			Intent i = new Intent(getApplicationContext(), LoginActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
	}


	@Override
	public void onResume() {
		String status;
		super.onResume();
		// Runs on every resume, so a device whose state changes while the app is in the background
		// is checked again. Each of the three named statuses shows an exit alert; any other status
		// lets the screen continue.
		status = MyApplication.checkDeviceIntegrity(JointAccountActivity.this);
		if (status.equalsIgnoreCase("Rooted")) {
			CustomAlert customAlert = new CustomAlert();
			customAlert.showAlertDialogToExit(JointAccountActivity.this,
					"The device has been rooted. The application won't run on rooted devices.");
		} else if (status.equalsIgnoreCase("Tampered")) {
			CustomAlert customAlert = new CustomAlert();
			customAlert.showAlertDialogToExit(JointAccountActivity.this, "This app has been tampered. The application will not run");

		} else if (status.equalsIgnoreCase("DeveloperOptions")) {
			CustomAlert customAlert = new CustomAlert();
			customAlert.showAlertDialogToExit(JointAccountActivity.this,
					"Please disable Developer Options to use the app.");
		}

	}

	@Override
	public void onSaveInstanceState(Bundle savedState) {
		super.onSaveInstanceState(savedState);

	}

    /**
     * On "200" the reply's BankName fills the field. Any other code shows the reply's Status in an
     * alert whose only button is no.
     */
    private void parseBankJson(String result) {

        try {
            JSONObject json = new JSONObject(result);
            String Response_Code = json.optString("Response_Code");
            String Status = json.optString("Status");
            if (Response_Code.equalsIgnoreCase("200")) {
                bankName.setText(json.optString("BankName"));
            } else {

                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(JointAccountActivity.this, font, Status);
                ImageView btnOK = dialog.findViewById(R.id.yes);
                ImageView btnCancel = dialog.findViewById(R.id.no);
                btnOK.setVisibility(View.GONE);
                // The response code goes to the button's listener together with the dialog, so the
                // handler can act on the code after the user dismisses it.
                btnCancel.setOnClickListener(new DialogSubmitClickListener(this, dialog, Response_Code, 8));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * On "200" with a JACData array, the first element fills the form. On "200" without that
     * array, the form stays empty and jacId stays "NA".
     */
    private void parseDataJson(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String Response_Code = json.optString("Response_Code");
            String Status = json.optString("Status");
            if (Response_Code.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();
                JSONArray jacData = json.optJSONArray("JACData");
                if (jacData != null) {
                    JSONObject jObject = jacData.getJSONObject(0);

                    accountNumber.setText(jObject.optString("AccountNumber").trim());
                    // Setting the IFSC text fires the text watcher. An 11-character code therefore
                    // starts a bank lookup here, whose reply later overwrites the bankName value
                    // set on the next line.
                    ifscCode.setText(jObject.optString("IFSCCode"));
                    bankName.setText(jObject.optString("BankName"));
                    // This keeps the record id for hitSubmitService, and the button label changes
                    // to "Update" to match.
                    jacId = jObject.optString("JACID");
                    submit.setText("Update");
                }
            } else {
                AsyncDialog.dismiss();
                // Only "205" gets an alert, whose button dismisses it and opens login. Other
                // non-200 codes just close the progress dialog and show nothing.
                if (Response_Code.equalsIgnoreCase("205")) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    Dialog dialog = customAlert.showAlertDialog(JointAccountActivity.this, font, Status);
                    ImageView btnOK = dialog.findViewById(R.id.yes);
                    ImageView btnCancel = dialog.findViewById(R.id.no);
                    btnOK.setVisibility(View.GONE);
                    btnCancel.setOnClickListener(v -> dismissAndGoToLogin(this, dialog, v));
                }
            }

        } catch (JSONException e) {
            // A malformed reply only closes the progress dialog and prints the trace; no alert is
            // shown, unlike the bank and submit parsers.
            AsyncDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Success shows Status with only the yes button visible. Failure shows it with only the no
     * button, whose listener receives the response code.
     */
    private void parseSubmitJson(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String Response_Code = json.optString("Response_Code");
            String Status = json.optString("Status");
            if (Response_Code.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(JointAccountActivity.this, font, Status);
                ImageView btnOK = dialog.findViewById(R.id.yes);
                ImageView btnCancel = dialog.findViewById(R.id.no);
                btnCancel.setVisibility(View.GONE);
                btnOK.setOnClickListener(new DialogViewClickRouter(dialog, 13));
            } else {
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(JointAccountActivity.this, font, Status);
                ImageView btnOK = dialog.findViewById(R.id.yes);
                ImageView btnCancel = dialog.findViewById(R.id.no);
                btnOK.setVisibility(View.GONE);
                btnCancel.setOnClickListener(new DialogConfirmClickListener(this, dialog, Response_Code, 3));
            }

        } catch (JSONException e) {
            AsyncDialog.dismiss();
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

	/**
	 * Checks run in order and stop at the first failure, each showing its own alert. For example,
	 * a 7-character account number fails the under-8 check; 12345678 with the confirm field
	 * 1234567 fails the match check.
	 */
	private boolean validate()
	{
        if (ErrorMessageBuilder.getTextLength(accountNumber) == 0)
        {
            AlertUser("Please Enter Account Number");
            accountNumber.requestFocus();
            return false;
        }

        else if (ErrorMessageBuilder.getTextLength(accountNumber) < 8)
        {
            AlertUser("Please Enter valid Account Number");
            accountNumber.requestFocus();
            return false;
        } else if (!ViewHelper.getTextValue(confirmAccountNumber).equalsIgnoreCase(accountNumber.getText().toString().trim())) {
            AlertUser("Account number and confirm account number should be the same");
            confirmAccountNumber.requestFocus();
            return false;
        }

        else if (ErrorMessageBuilder.getTextLength(bankName) == 0)
        {
            // Unlike the other checks, this one moves no focus, since the bank name is normally
            // filled by the IFSC lookup.
            AlertUser("Please Enter Bank Name");
            return false;
        }

        else if (ErrorMessageBuilder.getTextLength(ifscCode) < 11)
        {
            // Only a minimum of 11 is enforced here, whereas the lookup in the text watcher fires
            // only at exactly 11.
            AlertUser("Please Enter valid IFSC Code");
            ifscCode.requestFocus();
            return false;
        }
        else
        {
            return true;
        }
	}

	/**
	 * Static forwarders like this one take the activity as their first argument and call its
	 * private instance method. The lambdas above use some of them, such as goToLoginFromBank,
	 * dismissAndGoToLogin and dismissDialogAndFinish.
	 */
	public static void logout(JointAccountActivity jointAccountActivity, View view) {
        jointAccountActivity.logoutUser(view);
    }
    public static void openDashBoard(JointAccountActivity jointAccountActivity, View view) {
        jointAccountActivity.openDashBoardScreen(view);
    }

    public static void validateAndSubmit(JointAccountActivity jointAccountActivity, View view) {
        jointAccountActivity.validateThenSubmit(view);
    }

    public static void dismissDialog(Dialog dialog, View view) {
        onAlertDismiss(dialog,view);
    }
    public static void dismissSuccessDialog(Dialog dialog, View view) {
        dismissSuccessAlert(dialog,view);
    }
    public static void goToLoginFromBank(JointAccountActivity jointAccountActivity, DialogInterface dialog, int which) {
        jointAccountActivity.loginAfterBankError(dialog,which);
    }
    public static void goToLoginFromSubmit(JointAccountActivity jointAccountActivity, DialogInterface dialog, int which) {
        jointAccountActivity.loginAfterSubmitError(dialog,which);
    }

    public static void goToLoginFromData(JointAccountActivity jointAccountActivity, DialogInterface dialog, int which) {
        jointAccountActivity.loginAfterDataError(dialog,which);
    }


    /**
     * Passes the server's response code through, so reloginOnBankError can choose between just
     * dismissing the alert and also going to login.
     */
    public static void dismissAndReloginOnBank(JointAccountActivity jointAccountActivity, Dialog dialog, String responseCode, View view) {
        jointAccountActivity.reloginOnBankError(dialog,responseCode,view);
    }

    public static void dismissAndReloginOnSubmit(JointAccountActivity jointAccountActivity, Dialog dialog, String responseCode, View view) {
        jointAccountActivity.reloginOnSubmitError(dialog,responseCode,view);
    }


    private static void dismissSuccessAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void logoutUser(View view) {
        Common.logoutService(this);
    }





    public static void dismissAndGoToLogin(JointAccountActivity jointAccountActivity, Dialog dialog, View view) {
        jointAccountActivity.goToLoginAfterDismiss(dialog,view);
    }

    public static void dismissDialogAndFinish(JointAccountActivity jointAccountActivity, Dialog dialog, View view) {
        jointAccountActivity.finishAfterDismiss(dialog,view);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing DashBoard back to the top and removes the
     * activities above it, this one included.
     */
    private void openDashBoardScreen(View view) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * The submit request is sent only when every validate check passes; a failed check has already
     * shown its alert.
     */
    private void validateThenSubmit(View view) {
        if (validate()) {
            hitSubmitService();
        }
    }



    private static void onAlertDismiss(Dialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * The dialog and which arguments only match the dialog click signature; each of these three
     * login methods just opens LoginActivity with CLEAR_TOP.
     */
    private void loginAfterBankError(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void loginAfterSubmitError(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void loginAfterDataError(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * The alert is always dismissed. Only the code "205" continues to login; with "400", for
     * example, the user stays on the form.
     */
    private void reloginOnBankError(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent i = new Intent(this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    private void reloginOnSubmitError(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent i = new Intent(this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }



    /**
     * Dismisses before starting LoginActivity, so the dialog is closed before the activity loses
     * its window.
     */
    private void goToLoginAfterDismiss(Dialog dialog, View view) {
        dialog.dismiss();
        Intent i = new Intent(JointAccountActivity.this,
                LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

    }

    /**
     * Closes the alert first, then this activity, returning the user to the previous screen when
     * data cannot be loaded offline.
     */
    private void finishAfterDismiss(Dialog dialog, View view) {
        dialog.dismiss();
        finish();

    }

}
