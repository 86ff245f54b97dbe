/*
 * Drives a screen where the user picks a year and then a phase, loads item rows from a JSON
 * service, edits quantities and remarks, saves them, and generates an acknowledgement PDF that
 * then locks the rows. Control runs in a chain: onCreate starts the years request, and the
 * Retrofit callback's spinner selection fires hitPhasesService. Choosing a phase fires
 * hitDataService, and parseDataJson fills chemicalsData and builds a DataAdapter. chemicalsData is
 * written by the row watchers and read by validate and hitSubmitService, while ltr5cansTotal is a
 * running sum kept by parseDataJson and the watchers. The server values cleaningChemicalId,
 * acknowledgeFlag and deoRejectedFlag decide which buttons show and whether rows can be edited.
 * The acknowledgement path goes through a confirm dialog, a link request, a system download, a
 * completion receiver and a flag update that locks the screen.
 */
package com.ap.imms.cleaningChemicals;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;

import support.ExceptionHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.CleaningChemicalsYearsRequest;
import com.ap.imms.beans.CleaningChemicalsYearsResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.fileCreate2;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;

public class CleaningToolsGlovesMEOActivity extends AppCompatActivity {
	private TextView supplierTv;
	private LinearLayout supplierLayout;
	private Spinner phaseSpinner;
	private RecyclerView recyclerView;
	private DataAdapter adapter;
	/**
	 * At most one receiver is registered at a time: downloadAcknowledgement unregisters the
	 * previous one before registering a new one, and onDestroy unregisters the last.
	 */
	private BroadcastReceiver receiver;
	/**
	 * Holds the DownloadManager id of the latest acknowledgement download; the receiver looks up
	 * status by this id, so starting a new download changes which one is tracked.
	 */
	private long enqueue;
	private TextView acknowledgement;
	private TextView acknowledgementStatus;
	private TextView moduleName;
	/**
	 * Fields without private here, together with AlertUser and Asyncdialog, are read or written
	 * directly by CleaningToolsGlovesMEOActivityYearsCallback. currentFY holds the starting
	 * calendar year of the April-to-March financial year as text, and the callback compares it
	 * with the first four characters of each YearId.
	 */
	String currentFY = "";
	/**
	 * Placeholder row ["-1","Select"] that becomes index 0 of yearsList, so spinner position 0
	 * means no year chosen.
	 */
	ArrayList<String> selectList;
	Spinner yearsSpinner;
	/**
	 * Spinner position to preselect after the years load; 0 leaves the placeholder selected.
	 */
	int selectedYear =0;
	private CommonViewModel viewModel;
	/**
	 * Rows of [YearId, YearName] behind yearsSpinner, with the placeholder at index 0, so spinner
	 * position p reads yearsList.get(p).
	 */
	ArrayList<ArrayList<String>> yearsList = new ArrayList<>();

	private ArrayList<String> supplierNamesList = new ArrayList<>();
	private ArrayList<String> phaseNameList = new ArrayList<>();

	/**
	 * Rows of [SupplierId, SupplierName] rebuilt on each data load, in the same order as
	 * supplierNamesList.
	 */
	private ArrayList<ArrayList<String>> supplierList = new ArrayList<>();
	/**
	 * Rows of [PhaseId, PhaseName] with a ["-1","Select"] row at index 0, so indices line up with
	 * phaseNameList and phaseSpinner positions.
	 */
	private ArrayList<ArrayList<String>> phaseList = new ArrayList<>();

	/**
	 * One row per item: [0] ChemicalId, [1] ChemicalName, [2] quantity text, [3] remarks. The
	 * adapter edits rows in place, and validate and hitSubmitService read these indices, so their
	 * order must not change.
	 */
	private ArrayList<ArrayList<String>> chemicalsData = new ArrayList<>();

	private Button submit;

	private TextView quantityText, quantityTotal;

	/**
	 * Shared "Please wait" dialog for every service call; initialisingViews creates it, so it must
	 * run before any hit method.
	 */
	ProgressDialog Asyncdialog;
	/**
	 * Horizontal download dialog; it is rebuilt for every download and dismissed by the receiver
	 * or by DownloadFileFromURL.
	 */
	private ProgressDialog Asyncdialog1;
	private String itemType = "";
	private RelativeLayout relativeLayout;

	/**
	 * "NA" or empty means nothing is saved yet. A server id switches the button to Update, shows
	 * the acknowledgement link and is sent with the submit, acknowledgement and flag requests.
	 */
	private String cleaningChemicalId = "NA";
	private TextView ltr5cansTotalText;
	private TextView hmHeader;
	/**
	 * "Y" once an acknowledgement exists: the submit button is hidden, row fields are disabled and
	 * the confirm dialog uses the regenerate text.
	 */
	private String acknowledgeFlag = "N";
	private String supplierId = "NA";
	private String phaseId = "NA";
	/**
	 * "Y" re-enables row editing in the adapter even when acknowledged, and adds the cancelled
	 * note to the status line.
	 */
	private String deoRejectedFlag = "N";
	private String yearId="";
	/**
	 * Running sum of the entered quantities. It is reset only in the phase listener, added to by
	 * parseDataJson and adjusted by the row watchers; the second total shown is this value times
	 * four.
	 */
	private int ltr5cansTotal = 0;
	/**
	 * One-based position of the server's SupplierId within supplierList, or 0 when no row matches;
	 * reset on every data load.
	 */
	private int spinnerPos = 0;
	private String selectedSupplier = "NA";
	private String phaseName = "";
	private LinearLayout phasesLayout;
	/**
	 * Built once in initialisingViews from the user name, item type and current milliseconds, and
	 * used as the target name by DownloadFileFromURL.
	 */
	private String fileName;
	private fileCreate2 cp;

	/**
	 * Shows a one-button message: the yes image is hidden and the no image only dismisses. The
	 * years callback also uses it, so it is not private.
	 */
	final void AlertUser(String message) {
		Typeface font_Times = Typeface.createFromAsset(getAssets(),
				"fonts/times.ttf");
		Dialog dialog = new CustomAlert().showAlertDialog(this, font_Times, message);
		ImageView yesButton = dialog.findViewById(R.id.yes);
		ImageView noButton = dialog.findViewById(R.id.no);
		yesButton.setVisibility(View.GONE);
		noButton.setOnClickListener(view -> dismissAlertUserAction(dialog, view));
	}

	/**
	 * Builds a notification that opens the system downloads list when tapped. Creating a channel
	 * with an existing id again does not add a second channel, and the fixed notify id means each
	 * new notification replaces the previous one.
	 */
	private void displayNotification(String title, String content) {
		NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

		NotificationChannel notificationChannel = new NotificationChannel("workManager", "Work Manager", NotificationManager.IMPORTANCE_DEFAULT);
		notificationManager.createNotificationChannel(notificationChannel);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "workManager");
		RequestBuilder.setContent(builder, title, content, 16, true);
		builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
		builder.setSmallIcon(R.drawable.app_icon);
		builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
		builder.setColorized(true);
		builder.setContentIntent(pendingIntent);
		builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.app_icon));
		notificationManager.notify(191, builder.build());
	}

	/**
	 * Hands the link to the system DownloadManager, which saves the file to public Downloads as
	 * "Voucher_" plus a random 0–999 plus "1.pdf" (42 gives Voucher_421.pdf). It then shows a
	 * non-cancelable dialog and registers a receiver for the download-complete broadcast.
	 */
	private void downloadAcknowledgement(String url) {
		android.app.DownloadManager dm = (android.app.DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
		request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI | android.app.DownloadManager.Request.NETWORK_MOBILE);
		request.setTitle(getResources().getString(R.string.app_name));
		request.setDescription("Cleaning Chemicals Acknowledgement downloading...");
		Random random = new Random();
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Voucher_" + random.nextInt(1000) + "1.pdf");
		request.allowScanningByMediaScanner();
		request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE);
		// This call replaces the previous visibility setting, so the system notification shows
		// during the download and stays after it completes.
		request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		enqueue = dm.enqueue(request);
		// The dialog closes only when the receiver reads a successful, failed or paused status;
		// any other status leaves it showing.
		Asyncdialog1 = new ProgressDialog(this);
		Asyncdialog1.setMessage("Downloading file. Please wait...");
		Asyncdialog1.setIndeterminate(false);
		Asyncdialog1.setMax(100);
		Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		Asyncdialog1.setCancelable(false);
		Asyncdialog1.show();
		// Unregistering the earlier receiver first keeps a single live registration, the one
		// onDestroy can reach.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
					long downloadId = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, 0);
					android.app.DownloadManager.Query query = new android.app.DownloadManager.Query();
					// The query filters by enqueue, the id of the latest download this activity
					// started, not by the id carried in the broadcast.
					query.setFilterById(enqueue);
					Cursor c = dm.query(query);
					if (c.moveToFirst()) {
						int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
						// 8, 16 and 4 are the DownloadManager status values for successful, failed
						// and paused. Only success goes on to record the acknowledgment flag on
						// the server.
						if (8 == c.getInt(columnIndex)) {
							Asyncdialog1.dismiss();
							Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
							hitUpdateAcknowledgmentFlag();
						} else if (16 == c.getInt(columnIndex)) {
							Asyncdialog1.dismiss();
							Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
						} else if (4 == c.getInt(columnIndex)) {
							Asyncdialog1.dismiss();
							Toast.makeText(context, "Download Paused", Toast.LENGTH_SHORT).show();
						}
					}
					// The cursor is closed whether or not a row was found.
					c.close();
				}
			}
		};
		// Receivers registered at runtime on recent Android need an exported or not-exported flag,
		// and ContextCompat passes it.
		ContextCompat.registerReceiver(this, receiver, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
	}

	/**
	 * Opens the login screen with CLEAR_TOP; the other login redirects in this class work the same
	 * way and do not call finish themselves.
	 */
	private void goToLoginFromAcknowledgment(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Asks the server for an acknowledgement link for cleaningChemicalId and phaseId. With no
	 * session it only shows a non-cancelable dialog whose negative button (-2) opens login.
	 * Offline it shows an alert, and a successful reply goes to parseAcknowledgmentJson.
	 */
	private void hitAcknowledgmentService() {
		String sessionId = Common.getSessionId();
		if (sessionId == null) {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getResources().getString(R.string.app_name));
			alertDialog.setMessage(getResources().getString(R.string.session_timeout));
			alertDialog.setCancelable(false);
			alertDialog.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, which) -> goToLoginFromAcknowledgment(dialogInterface, which));
			alertDialog.show();
			return;
		}
		if (Common.isConnectedToInternet(this)) {
			String url = Common.getUrl();
			// Shown before the request; each callback dismisses it only if it is showing and the
			// activity is not finishing, so a finishing window is not touched.
			Asyncdialog.show();
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("UserID", Common.getUserName());
				jsonObject.put("Module", "Cleaning Tools Acknowledge Generation");
				jsonObject.put("Item", itemType);
				jsonObject.put("Designation", Common.getDesignation());
				jsonObject.put("Version", Common.getVersion());
				jsonObject.put("SessionId", Common.getSessionId());
				jsonObject.put("CleaningChemicalId", cleaningChemicalId);
				jsonObject.put("PhaseName", phaseId);
				String request = jsonObject.toString();
				// onError shows a generic server message and logs the raw error; onSuccess hands
				// the body to the matching parser. The same pattern repeats in every JSON service
				// method below.
				viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
					@Override
					public void onError(String message) {
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						AlertUser(getResources().getString(R.string.server_connection_error));
						ErrorLogger.logError(message, getApplicationContext(), 1);
					}

					@Override
					public void onSuccess(String response) {
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						parseAcknowledgmentJson(response);
					}
				});
			} catch (JSONException e) {
				// A JSONException while building the body is shown as an alert, and no request is
				// sent.
				AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), " Please try again later"));
			}
		} else {
			Asyncdialog.dismiss();
			AlertUser(getResources().getString(R.string.switch_on_internet));
		}
	}

	/**
	 * Loads the supplier list and item rows for the chosen phase and year. It runs from the phase
	 * listener after ltr5cansTotal is reset. Offline, the dialog's close button only dismisses it
	 * and the screen stays open.
	 */
	private void hitDataService() {
		String sessionId = Common.getSessionId();
		if (sessionId == null) {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getResources().getString(R.string.app_name));
			alertDialog.setMessage(getResources().getString(R.string.session_timeout));
			alertDialog.setCancelable(false);
			alertDialog.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, which) -> goToLoginFromDataService(dialogInterface, which));
			alertDialog.show();
			return;
		}

		if (Common.isConnectedToInternet(this)) {
			String url = Common.getUrl();
			Asyncdialog.show();
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("UserID", Common.getUserName());
				jsonObject.put("Module", "Cleaning Tools Data Fetching");
				jsonObject.put("Item", itemType);
				jsonObject.put("Designation", Common.getDesignation());
				jsonObject.put("Version", Common.getVersion());
				jsonObject.put("SessionId", Common.getSessionId());
				// The phase id goes under the PhaseName key and the year id under Year; both come
				// from the spinner rows picked earlier.
				jsonObject.put("PhaseName", phaseId);
				jsonObject.put("Year", yearId);
				String request = jsonObject.toString();
				viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
					@Override
					public void onError(String message) {
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						AlertUser(getResources().getString(R.string.server_connection_error));
						ErrorLogger.logError(message, getApplicationContext(), 1);
					}

					@Override
					public void onSuccess(String response) {
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						parseDataJson(response);
					}
				});
			} catch (JSONException e) {
				AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), " Please try again later"));
			}
		} else {
			Asyncdialog.dismiss();
			Typeface font_Times = Typeface.createFromAsset(getAssets(),
					"fonts/times.ttf");
			Dialog alertDialog = new CustomAlert().showAlertDialog(this, font_Times, getResources().getString(R.string.switch_on_internet));
			ImageView yesButton = alertDialog.findViewById(R.id.yes);
			ImageView noButton = alertDialog.findViewById(R.id.no);
			yesButton.setVisibility(View.GONE);
			noButton.setOnClickListener(view -> dismissDialogAction(alertDialog, view));

		}
	}

	private void goToLoginFromDataService(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Runs after a year is picked and sends the fixed Item "Gloves Receipt" with IsAnganwadi "N".
	 * Unlike the data fetch, closing its offline dialog finishes the activity.
	 */
	private void hitPhasesService() {
		String sessionId = Common.getSessionId();
		if (sessionId == null) {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getResources().getString(R.string.app_name));
			alertDialog.setMessage(getResources().getString(R.string.session_timeout));
			alertDialog.setCancelable(false);
			alertDialog.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, which) -> redirectToLoginFromPhases(dialogInterface, which));
			alertDialog.show();
			return;
		}
		if (Common.isConnectedToInternet(this)) {
			String url = Common.getUrl();
			Asyncdialog.show();
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("UserID", Common.getUserName());
				jsonObject.put("Module", "Chemical Tools Phases Fetching");
				jsonObject.put("Item","Gloves Receipt");
				jsonObject.put("Designation", Common.getDesignation());
				jsonObject.put("Version", Common.getVersion());
				jsonObject.put("SessionId", Common.getSessionId());
				jsonObject.put("IsAnganwadi", "N");
				jsonObject.put("Year", yearId);
				String request = jsonObject.toString();
				viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
					@Override
					public void onError(String message) {
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						AlertUser(getResources().getString(R.string.server_connection_error));
						ErrorLogger.logError(message, getApplicationContext(), 1);
					}

					@Override
					public void onSuccess(String response) {
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						parsePhasesJson(response);
					}
				});
			} catch (JSONException e) {
				AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), " Please try again later"));
			}
		} else {
			Asyncdialog.dismiss();
			Typeface font_Times = Typeface.createFromAsset(getAssets(),
					"fonts/times.ttf");
			Dialog alertDialog = new CustomAlert().showAlertDialog(this, font_Times, getResources().getString(R.string.switch_on_internet));
			ImageView yesButton = alertDialog.findViewById(R.id.yes);
			ImageView noButton = alertDialog.findViewById(R.id.no);
			yesButton.setVisibility(View.GONE);
			noButton.setOnClickListener(view -> closePhasesDialogAction(alertDialog, view));
		}
	}

	/**
	 * Runs only after validate passes. It sends selectedSupplier as SupplierId and one
	 * ChemicalsData object per row, built from columns 0, 2 and 3 in row order; a row ["12","Item
	 * A","5",""] becomes {"ChemicalId":"12","Quantity":"5","Remarks":""}.
	 */
	private void hitSubmitService() {
		String sessionId = Common.getSessionId();
		if (sessionId == null) {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getResources().getString(R.string.app_name));
			alertDialog.setMessage(getResources().getString(R.string.session_timeout));
			alertDialog.setCancelable(false);
			alertDialog.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, which) -> goToLoginFromSubmit(dialogInterface, which));
			alertDialog.show();
			return;
		}

		if (Common.isConnectedToInternet(this)) {
			String url = Common.getUrl();
			Asyncdialog.show();
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("UserID", Common.getUserName());
				jsonObject.put("Module", "Cleaning Tools Data Submission");
				jsonObject.put("Item", itemType);
				jsonObject.put("Designation", Common.getDesignation());
				jsonObject.put("Version", Common.getVersion());
				jsonObject.put("SessionId", Common.getSessionId());
				jsonObject.put("CleaningChemicalId", cleaningChemicalId);
				jsonObject.put("SupplierId", selectedSupplier);
				jsonObject.put("PhaseName", phaseId);
				jsonObject.put("Year", yearId);
				JSONArray chemicalsData1 = new JSONArray();
				for (int i = 0; i < chemicalsData.size(); i++) {
					JSONObject chemicalData = new JSONObject();
					chemicalData.put("ChemicalId", chemicalsData.get(i).get(0));
					chemicalData.put("Quantity", chemicalsData.get(i).get(2));
					chemicalData.put("Remarks", chemicalsData.get(i).get(3));
					chemicalsData1.put(chemicalData);
				}
				jsonObject.put("ChemicalsData", chemicalsData1);
				String request = jsonObject.toString();
				viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
					@Override
					public void onError(String message) {
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						AlertUser(getResources().getString(R.string.server_connection_error));
						ErrorLogger.logError(message, getApplicationContext(), 1);
					}

					@Override
					public void onSuccess(String response) {
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						parseSubmitJson(response);
					}
				});
			} catch (JSONException e) {
				AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), " Please try again later"));
			}
		} else {
			Asyncdialog.dismiss();
			AlertUser(getResources().getString(R.string.switch_on_internet));
		}
	}

	private void goToLoginFromSubmit(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Tells the server the acknowledgement was downloaded (Flag "Y", with MandalId). It is called
	 * from the download receiver and from DownloadFileFromURL, possibly after the user has left,
	 * so the dialog is shown only while the activity is not finishing.
	 */
	private void hitUpdateAcknowledgmentFlag() {
		String sessionId = Common.getSessionId();
		if (sessionId == null) {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getResources().getString(R.string.app_name));
			alertDialog.setMessage(getResources().getString(R.string.session_timeout));
			alertDialog.setCancelable(false);
			alertDialog.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, which) -> goToLoginFromAcknowledgmentFlag(dialogInterface, which));
			alertDialog.show();
			return;
		}

		if (Common.isConnectedToInternet(this)) {
			String url = Common.getUrl();
			if (!isFinishing() && Asyncdialog != null) {
				Asyncdialog.show();
			}
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("UserID", Common.getUserName());
				jsonObject.put("Module", "Cleaning Tools Acknowledgment Flag");
				jsonObject.put("Item", itemType);
				jsonObject.put("Designation", Common.getDesignation());
				jsonObject.put("Version", Common.getVersion());
				jsonObject.put("Flag", "Y");
				jsonObject.put("CleaningChemicalId", cleaningChemicalId);
				jsonObject.put("SessionId", Common.getSessionId());
				jsonObject.put("MandalId", Common.getMandalId());
				jsonObject.put("PhaseName", phaseId);
				String request = jsonObject.toString();
				viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
					@Override
					public void onError(String message) {
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						AlertUser(getResources().getString(R.string.server_connection_error));
						ErrorLogger.logError(message, getApplicationContext(), 1);
					}

					@Override
					public void onSuccess(String response) {
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						parseAcknowledgmentFlagJson(response);
					}
				});
			} catch (JSONException e) {
				AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), " Please try again later"));
			}
		} else {
			Asyncdialog.dismiss();
			AlertUser(getResources().getString(R.string.switch_on_internet));
		}
	}

	private void goToLoginFromAcknowledgmentFlag(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Binds views and creates the state every service call needs: Asyncdialog, viewModel,
	 * itemType, selectList and currentFY. An "HM" designation hides the supplier row, and itemType
	 * "Cleaning Chemicals" switches the quantity label to the quantity_in_lts string.
	 */
	private void initialisingViews() {
		supplierTv = findViewById(R.id.supplierTv);
		yearsSpinner = findViewById(R.id.yearsSpinner);
		phaseSpinner = findViewById(R.id.phaseSpinner);
		recyclerView = findViewById(R.id.recyclerView);
		ltr5cansTotalText = findViewById(R.id.ltr5cansTotal);
		submit = findViewById(R.id.submit);
		acknowledgement = findViewById(R.id.acknowledgement);
		acknowledgementStatus = findViewById(R.id.acknowledgementStatus);
		moduleName = findViewById(R.id.moduleName);
		supplierLayout = findViewById(R.id.supplierLayout);
		quantityText = findViewById(R.id.quantityText);
		hmHeader = findViewById(R.id.hmHeader);
		quantityTotal = findViewById(R.id.quantityTotal);
		relativeLayout = findViewById(R.id.relativeLayout);
		relativeLayout.setVisibility(View.GONE);
		if(Common.getDesignation().equalsIgnoreCase("HM"))
		{
			supplierLayout.setVisibility(View.GONE);
		}
		else
		{
			supplierLayout.setVisibility(View.VISIBLE);
		}
		quantityText.setText(R.string.quantity_in_no_s);
		itemType = getIntent().getStringExtra("itemType");
		// For example, user "u1", item "X" and time 1000 give "u1 X 1000 Acknowledgement
		// Form.pdf".
		fileName = Common.getUserName() +" "+ itemType + " " + Calendar.getInstance().getTimeInMillis() + " " + "Acknowledgement Form" + ".pdf";
		if (itemType != null && itemType.equalsIgnoreCase("Cleaning Chemicals")) {
			quantityText.setText(R.string.quantity_in_lts);
		}
		moduleName.setText(itemType);
		View detailsButton = findViewById(R.id.detailsButton);
		ImageView logoutButton = findViewById(R.id.logoutButton);
		logoutButton.setOnClickListener(view -> logoutAction(view));
		detailsButton.setOnClickListener(view -> openDashboardAction(view));
		Asyncdialog = new ProgressDialog(this);
		Asyncdialog.setMessage("Please wait...");
		Asyncdialog.setCancelable(false);
		Asyncdialog.setCanceledOnTouchOutside(false);

		// Underlines whatever text the layout gave the link; later relabels apply their own
		// underline span.
		SpannableString spannableString = new SpannableString(acknowledgement.getText().toString());
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
		acknowledgement.setText(spannableString);

		phasesLayout = findViewById(R.id.phaseLayout);
		phasesLayout.setVisibility(View.GONE);

		selectList = new ArrayList<>();
		selectList.add("-1");
		selectList.add("Select");

		Calendar c = Calendar.getInstance(TimeZone
				.getDefault());

		// The financial year starts in April
		int currentYear = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding one gives 1 to 12. Month 2 gives the previous
		// calendar year, and month 4 gives the current year.
		int month = c.get(Calendar.MONTH) + 1;
		if (month >= 4 && month <= 12)
			currentFY = String.valueOf(currentYear);
		else
			currentFY = String.valueOf(currentYear - 1);

		// The ViewModel is scoped to this activity and survives configuration changes; every JSON
		// service call goes through it.
		viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cleaning_tools_gloves_meo);
		// Views must exist before the years request, because hitYearsService shows Asyncdialog and
		// sends itemType.
		initialisingViews();
		hitYearsService();
		// The listener is attached right after the request starts, and its callback runs later on
		// the main thread, so the callback's setSelection still reaches this listener.
		yearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				// Position 0 is the placeholder, so it clears yearId and hides the phase row;
				// other positions read YearId from the matching yearsList row and fetch phases.
				if (position != 0) {
					yearId = yearsList.get(position).get(0);
					hitPhasesService();
				} else {
					yearId = "";
					phasesLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				yearId = "";
			}
		});
		phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				// The total is reset before the fetch because parseDataJson only adds to it.
				// Without the reset, a phase totalling 7 followed by one totalling 3 would show 10
				// instead of 3. Picking the placeholder hides the data area but leaves phaseId
				// unchanged.
				if (position != 0) {
					phaseId = phaseList.get(position).get(0);
					ltr5cansTotal = 0;
					hitDataService();
				} else {
					relativeLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		submit.setOnClickListener(view -> submitAction(view));
		acknowledgement.setOnClickListener(view -> regenerateAcknowledgmentAction(view));
	}

	private void logoutAction(View view) {
		Common.logoutService(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the receiver from the last download started by this activity.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	/**
	 * Opens a two-button confirm dialog whose text depends on whether an acknowledgement already
	 * exists; yes dismisses it and requests a new link.
	 */
	private void regenerateAcknowledgmentAction(View view) {
		Typeface font_Times = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
		Dialog alertDialog;
		if (acknowledgeFlag.equalsIgnoreCase("Y")) {
			alertDialog = new CustomAlert().showAlertDialog(this, font_Times, getResources().getString(R.string.regenerate_acknowledgment_alert));
		} else {
			alertDialog = new CustomAlert().showAlertDialog(this, font_Times, getResources().getString(R.string.acknowledgment_alert));
		}
		ImageView yesButton = alertDialog.findViewById(R.id.yes);
		ImageView noButton = alertDialog.findViewById(R.id.no);
		yesButton.setOnClickListener(v -> acknowledgeAction(alertDialog, v));
		noButton.setOnClickListener(v -> dismissConfirmDialogAction(alertDialog, v));
	}

	private void openDashboardAction(View view) {
		Intent intent = new Intent(getApplicationContext(), DashBoard.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The check runs on every resume. Each of the three listed results opens an exit dialog,
		// and any other value lets the screen continue.
		String val = MyApplication.checkDeviceIntegrity(CleaningToolsGlovesMEOActivity.this);
		if (val.equalsIgnoreCase("Rooted")) {
			new CustomAlert().showAlertDialogToExit(
					CleaningToolsGlovesMEOActivity.this,
					"The device has been rooted. The application won't run on rooted devices.");
		} else if (val.equalsIgnoreCase("Tampered")) {
			new CustomAlert().showAlertDialogToExit(
					CleaningToolsGlovesMEOActivity.this,
					"This app has been tampered. The application will not run");
		} else if (val.equalsIgnoreCase("DeveloperOptions")) {
			new CustomAlert().showAlertDialogToExit(
					CleaningToolsGlovesMEOActivity.this,
					"Please disable Developer Options to use the app.");
		}
	}

	private void submitAction(View view) {
		if (validate()) {
			hitSubmitService();
		}
	}

	private void acknowledgeAction(Dialog dialog, View view) {
		dialog.dismiss();
		hitAcknowledgmentService();
	}

	/**
	 * Stops at the first row with an empty quantity and names it by column 1. Only emptiness is
	 * checked, so a value of spaces counts as filled.
	 */
	private boolean validate() {
		for (int i = 0; i < chemicalsData.size(); i++) {
			if (chemicalsData.get(i).get(2).length() == 0) {
				AlertUser("Please enter the quantity" + " of " + chemicalsData.get(i).get(1));
				return false;
			}
		}
		return true;
	}

	private void redirectToLoginFromPhases(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * A "200" reply with a non-empty AcknowledgementLink starts the download; optString gives ""
	 * for a missing link, which leads to the invalid-URL alert. Any other code shows Status, and
	 * closing it opens login only for "205".
	 */
	private void parseAcknowledgmentJson(String result) {
		try {
			JSONObject mainJson = new JSONObject(result);

			String responseCode = mainJson.optString("Response_Code");
			String status = mainJson.optString("Status");
			String acknowledgementLink;

			if (responseCode.equalsIgnoreCase("200")) {
				acknowledgementLink = mainJson.optString("AcknowledgementLink");
				if (acknowledgementLink != null && !acknowledgementLink.equalsIgnoreCase("")) {
					downloadAcknowledgement(acknowledgementLink);
				} else {
					AlertUser("Acknowledgement URL is not valid");
				}
			} else {
				Typeface font_Times = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				Dialog alertDialog = new CustomAlert().showAlertDialog(this, font_Times, status);
				ImageView yesButton = alertDialog.findViewById(R.id.yes);
				View noButton = alertDialog.findViewById(R.id.no);
				yesButton.setVisibility(View.GONE);
				noButton.setOnClickListener(view -> dismissAcknowledgmentAlertAction(alertDialog, responseCode, view));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * On "200" the screen is marked acknowledged locally: a notification is posted, the note and
	 * download label are shown and submit is hidden. Other codes show Status, with login on "205".
	 */
	private void parseAcknowledgmentFlagJson(String result) {
		try {
			JSONObject mainJson = new JSONObject(result);
			String status;
			String responseCode = mainJson.optString("Response_Code");
			status = mainJson.optString("Status");
			if (responseCode.equalsIgnoreCase("200")) {
				displayNotification("Cleaning Chemicals Acknowledgment form", "Acknowledgement Form downloaded successfully");
				acknowledgementStatus.setVisibility(View.VISIBLE);
				acknowledgementStatus.setText(R.string.note_acknowledgment_already_generated_you_cannot_edit_the_data_now);
				acknowledgeFlag = "Y";
				SpannableString spannableString = new SpannableString(getResources().getString(R.string.download_acknowledgement));
				spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
				acknowledgement.setText(spannableString);
				submit.setVisibility(View.GONE);
				// Setting a new adapter rebinds every row, so onBindViewHolder disables the fields
				// under the new flag.
				adapter = new DataAdapter();
				recyclerView.setLayoutManager(new LinearLayoutManager(this));
				recyclerView.setAdapter(adapter);
				Toast.makeText(this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
			} else {

				Typeface font_Times = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				Dialog alertDialog = new CustomAlert().showAlertDialog(this, font_Times, status);
				ImageView yesButton = alertDialog.findViewById(R.id.yes);
				View noButton = alertDialog.findViewById(R.id.no);
				yesButton.setVisibility(View.GONE);
				noButton.setOnClickListener(view -> dismissAcknowledgmentFlagAlertAction(alertDialog, responseCode, view));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Clears the supplier lists and spinnerPos on each load. "200" shows the data area, reads the
	 * id and flags, sets the buttons, then fills suppliers and rows. "203" shows Status with a yes
	 * button that only dismisses; other codes show Status, and closing it opens login on "205".
	 */
	private void parseDataJson(String result) {
		try {
			JSONObject mainJson = new JSONObject(result);
			String status;
			String responseCode = mainJson.optString("Response_Code");
			status = mainJson.optString("Status");
			supplierList = new ArrayList<>();
			spinnerPos = 0;
			supplierNamesList = new ArrayList<>();
			if (responseCode != null && responseCode.equalsIgnoreCase("200")) {
				relativeLayout.setVisibility(View.VISIBLE);
				cleaningChemicalId = mainJson.optString("CleaningChemicalId");
				JSONArray supplierArray = mainJson.optJSONArray("SupplierList");
				JSONArray dataArray = mainJson.optJSONArray("ChemicalsData");
				acknowledgeFlag = mainJson.optString("Acknowledgement_Flag");
				deoRejectedFlag = mainJson.optString("DEO_Rejected_Flag");
				phaseName = mainJson.optString("PhaseName");
				supplierId = mainJson.optString("SupplierId");
				ArrayList<String> supplier = new ArrayList<>();
				// There are three states: acknowledged (submit hidden, locked note), saved but not
				// acknowledged (Update button and generate link, with a cancelled note when
				// DEO-rejected), and new (Submit button, link hidden).
				if (acknowledgeFlag != null && acknowledgeFlag.equalsIgnoreCase("Y")) {
					SpannableString spannableString = new SpannableString(getResources().getString(R.string.download_acknowledgement));
					spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
					acknowledgement.setText(spannableString);
					acknowledgement.setVisibility(View.VISIBLE);
					submit.setVisibility(View.GONE);
					acknowledgementStatus.setVisibility(View.VISIBLE);
					acknowledgementStatus.setText(R.string.note_acknowledgment_already_generated_you_cannot_edit_the_data_now);
				} else {

					submit.setVisibility(View.VISIBLE);
					acknowledgementStatus.setVisibility(View.GONE);
					if (!cleaningChemicalId.equalsIgnoreCase("NA") && !cleaningChemicalId.equalsIgnoreCase("")) {
						submit.setText(getResources().getString(R.string.update));
						submit.setVisibility(View.VISIBLE);
						SpannableString spannableString = new SpannableString(getResources().getString(R.string.generate_acknowledgement));
						spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
						acknowledgement.setText(spannableString);
						acknowledgement.setVisibility(View.VISIBLE);
						if (deoRejectedFlag.equalsIgnoreCase("Y")) {
							acknowledgementStatus.setVisibility(View.VISIBLE);
							acknowledgementStatus.setText(R.string.note_deo_cancelled);
						} else {
							acknowledgementStatus.setVisibility(View.GONE);
						}
					} else {
						acknowledgement.setVisibility(View.GONE);
						submit.setText(getResources().getString(R.string.submit));
					}
				}
				// supplierTv and selectedSupplier always take the first supplier. spinnerPos
				// records the one-based position of the entry matching SupplierId, so a match at
				// index 2 gives 3.
				if (supplierArray != null && supplierArray.length() > 0) {
					for (int i = 0; i < supplierArray.length(); i++) {
						supplier = new ArrayList<>();
						supplier.add(0, supplierArray.getJSONObject(i).optString("SupplierId"));
						supplier.add(1, supplierArray.getJSONObject(i).optString("SupplierName"));
						supplierNamesList.add(supplierArray.getJSONObject(i).optString("SupplierName"));
						supplierList.add(supplier);
						if (supplierId.equalsIgnoreCase(supplierArray.getJSONObject(i).optString("SupplierId"))) {
							spinnerPos = i + 1;
						}
					}
					supplierTv.setText(supplierNamesList.get(0));
					selectedSupplier = supplierList.get(0).get(0);
				}
				int i = 0;
				// chemicalsData is replaced only when a ChemicalsData array is present; without
				// one, the previous rows stay.
				if (dataArray != null) {
					chemicalsData = new ArrayList<>();
					while (i < dataArray.length()) {
						ArrayList<String> detailsList = new ArrayList<>();
						detailsList.add(0, dataArray.getJSONObject(i).optString("ChemicalId"));
						detailsList.add(1, dataArray.getJSONObject(i).optString("ChemicalName"));
						String quantity = dataArray.getJSONObject(i).optString("Quantity");
						detailsList.add(2, quantity);
						detailsList.add(3, dataArray.getJSONObject(i).optString("Remarks"));
						chemicalsData.add(detailsList);
						// Blank quantities are skipped and others are trimmed before parsing.
						// Quantities "2", "" and "5" give a total of 7 and a second total of 28.
						if (quantity.trim().length() > 0)
							ltr5cansTotal = ltr5cansTotal + Integer.parseInt(quantity.trim());
						ltr5cansTotalText.setText(String.valueOf(ltr5cansTotal));
						quantityTotal.setText(String.valueOf(ltr5cansTotal * 4));
						i++;
					}
					// With no rows the old adapter is kept and notified. It reads the outer
					// chemicalsData field on each call, so it sees the new empty list.
					if (chemicalsData.size() > 0) {
						adapter = new DataAdapter();
						recyclerView.setLayoutManager(new LinearLayoutManager(this));
						recyclerView.setAdapter(adapter);

					} else {
						ltr5cansTotalText.setText(String.valueOf(ltr5cansTotal));
						quantityTotal.setText(String.valueOf(ltr5cansTotal * 4));
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
				}

			} else if (responseCode.equalsIgnoreCase("203")) {

				Typeface font_Times = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				Dialog alertDialog = new CustomAlert().showAlertDialog(this, font_Times, status);
				View yesButton = alertDialog.findViewById(R.id.yes);
				ImageView noButton = alertDialog.findViewById(R.id.no);
				noButton.setVisibility(View.GONE);
				yesButton.setOnClickListener(view -> dismissDataJsonAlertAction(alertDialog, view));
			} else {
				Typeface font_Times = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				Dialog alertDialog = new CustomAlert().showAlertDialog(this, font_Times, status);
				ImageView yesButton = alertDialog.findViewById(R.id.yes);
				View noButton = alertDialog.findViewById(R.id.no);
				yesButton.setVisibility(View.GONE);
				noButton.setOnClickListener(view -> dismissDataAlertAction(alertDialog, responseCode, view));

			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Rebuilds phaseNameList and phaseList around a "Select" placeholder. A new spinner adapter
	 * puts the selection back on position 0. Any non-"200" code shows Status, and closing it opens
	 * login on "205" or finishes the activity otherwise.
	 */
	private void parsePhasesJson(String result) {
		try {
			JSONObject mainJson = new JSONObject(result);
			String status;
			String responseCode = mainJson.optString("Response_Code");
			status = mainJson.optString("Status");
			if (responseCode.equalsIgnoreCase("200")) {
				JSONArray phaseArray = mainJson.optJSONArray("Phase");
				phaseNameList = new ArrayList<>();
				phaseList = new ArrayList<>();
				// This placeholder row keeps phaseList indices aligned with phaseNameList and the
				// spinner positions.
				ArrayList<String> supplier = new ArrayList<>();
				phaseNameList.add("Select");
				supplier.add(0,"-1");
				supplier.add(1,"Select");
				phaseList.add(supplier);
				phasesLayout.setVisibility(View.VISIBLE);
				if (phaseArray != null) {
					for (int i = 0; i < phaseArray.length(); i++) {
						ArrayList<String> detailsList = new ArrayList<>();
						detailsList.add(0, phaseArray.getJSONObject(i).optString("PhaseId"));
						detailsList.add(1, phaseArray.getJSONObject(i).optString("PhaseName"));
						phaseNameList.add(phaseArray.getJSONObject(i).optString("PhaseName"));
						phaseList.add(detailsList);
					}
					// The spinner adapter is replaced only when a Phase array arrives; otherwise
					// the spinner keeps its old items while the phase row is shown.
					ArrayAdapter spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, phaseNameList);
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					phaseSpinner.setAdapter(spinnerAdapter);

				}
				if (responseCode.equalsIgnoreCase("203")) {
					Typeface font_Times = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
					Dialog alertDialog = new CustomAlert().showAlertDialog(this, font_Times, status);
					View yesButton = alertDialog.findViewById(R.id.yes);
					ImageView noButton = alertDialog.findViewById(R.id.no);
					noButton.setVisibility(View.GONE);
					yesButton.setOnClickListener(view -> closePhasesAlertAction(alertDialog, view));
				}
			} else {
				Typeface font_Times = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				Dialog alertDialog = new CustomAlert().showAlertDialog(this, font_Times, status);
				ImageView yesButton = alertDialog.findViewById(R.id.yes);
				View noButton = alertDialog.findViewById(R.id.no);
				yesButton.setVisibility(View.GONE);
				noButton.setOnClickListener(view -> dismissPhasesAlertAction(alertDialog, responseCode, view));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * On "200" it stores the returned id, shows the acknowledgement link and relabels the button
	 * to Update. Status is shown for every code in a yes-only dialog, and closing it opens login
	 * only for "205".
	 */
	private void parseSubmitJson(String result) {
		try {
			JSONObject mainJson = new JSONObject(result);
			String status;
			String responseCode = mainJson.optString("Response_Code");
			status = mainJson.optString("Status");
			if (responseCode.equalsIgnoreCase("200")) {
				cleaningChemicalId = mainJson.optString("CleaningChemicalId");
				acknowledgement.setVisibility(View.VISIBLE);
				submit.setText(getResources().getString(R.string.update));
			}
			Typeface font_Times = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
			Dialog alertDialog = new CustomAlert().showAlertDialog(this, font_Times, status);
			View yesButton = alertDialog.findViewById(R.id.yes);
			ImageView noButton = alertDialog.findViewById(R.id.no);
			noButton.setVisibility(View.GONE);
			yesButton.setOnClickListener(view -> dismissSubmitAlertAction(alertDialog, responseCode, view));
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Closing the acknowledgement error opens login for "205" and otherwise only dismisses.
	 */
	private void dismissAcknowledgmentAlertAction(Dialog dialog, String responseCode, View view) {
		dialog.dismiss();
		if (responseCode.equalsIgnoreCase("205")) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	/**
	 * For "205" this opens login; for any other non-"200" phases reply it closes the screen, since
	 * no phase can be chosen.
	 */
	private void dismissPhasesAlertAction(Dialog dialog, String responseCode, View view) {
		dialog.dismiss();
		if (responseCode.equalsIgnoreCase("205")) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {

			finish();
		}
	}

	/**
	 * Closing the submit result opens login only for "205"; a success keeps the user on the
	 * screen.
	 */
	private void dismissSubmitAlertAction(Dialog dialog, String responseCode, View view) {
		dialog.dismiss();
		if (responseCode.equalsIgnoreCase("205")) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	/**
	 * Closing the flag-update error opens login only for "205".
	 */
	private void dismissAcknowledgmentFlagAlertAction(Dialog dialog, String responseCode, View view) {
		dialog.dismiss();
		if (responseCode.equalsIgnoreCase("205")) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	/**
	 * Unlike the other fetches, this one uses a typed Retrofit request and has no session-null
	 * check. The callback runs on the main thread and fills the years spinner. Offline, it only
	 * shows an alert.
	 */
	private void hitYearsService() {

		if (Common.isConnectedToInternet(this)) {
			CleaningChemicalsYearsRequest request = new CleaningChemicalsYearsRequest();
			request.setUserName(Common.getUserName());
			request.setVersion(Common.getVersion());
			request.setSessionId(Common.getSessionId());
			request.setDesignation(Common.getDesignation());
			request.setModule("Chemical Tools Years Fetching");
			request.setIsAnganwadi("N");
			request.setItemName(itemType);
			Asyncdialog.show();
			RestAdapter adapter = new RestAdapter(this);
			ApiCall api = adapter.createService(ApiCall.class);
			Call<CleaningChemicalsYearsResponse> call = api.getCleaningChemicalsYears(request);
			call.enqueue(new CleaningToolsGlovesMEOActivityYearsCallback(this));
		} else {
			AlertUser(getResources().getString(R.string.switch_on_internet));
		}
	}

	private static void dismissAlertUserAction(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Closes the screen after a "203" phases reply.
	 */
	private void closePhasesAlertAction(Dialog dialog, View view) {
		dialog.dismiss();
		finish();
	}

	private static void dismissConfirmDialogAction(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Closing the data error opens login only for "205"; the screen stays open otherwise.
	 */
	private void dismissDataAlertAction(Dialog dialog, String responseCode, View view) {
		dialog.dismiss();
		if (responseCode.equalsIgnoreCase("205")) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	private static void dismissDialogAction(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Turns empty or non-numeric text into 0 ("12a" gives 0), so the quantity watchers never throw
	 * while keeping the total.
	 */
	private static int parseQuantity(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static void dismissDataJsonAlertAction(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Closing the offline dialog of the phases fetch also closes the screen.
	 */
	private void closePhasesDialogAction(Dialog dialog, View view) {
		dialog.dismiss();
		finish();
	}

	/**
	 * Binds chemicalsData rows to editable items. It reads the outer field on every call, so
	 * replacing that list in parseDataJson takes effect at the next rebind.
	 */
	public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cleaning_tools_gloves_list_item, parent, false);

			ViewHolder viewHolder = new ViewHolder(itemView);

			return viewHolder;
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			// The previous watchers are removed before setText. Otherwise the assigned text would
			// fire them, writing this row's values through another binding and shifting the total.
			holder.remarks.removeTextChangedListener(holder.remarksWatcher);
			holder.ltr5Cans.removeTextChangedListener(holder.ltr5CansWatcher);
			holder.sno.setText(String.valueOf(position + 1));
			holder.description.setText(chemicalsData.get(position).get(1));
			holder.ltr5Cans.setText(chemicalsData.get(position).get(2));
			holder.remarks.setText(chemicalsData.get(position).get(3));
			try {
				// The second column shows the entered count times four: "3" gives "12", and empty
				// or non-numeric text gives "0".
				if (chemicalsData.get(position).get(2).length() > 0)
					holder.quantity.setText(String.valueOf(Integer.parseInt(chemicalsData.get(position).get(2)) * 4));
				else
					holder.quantity.setText("0");
			} catch (Exception e) {
				holder.quantity.setText("0");
			}
			// The order matters: the DEO-rejected check runs after the acknowledged check, so a
			// rejection re-enables fields that acknowledgement disabled.
			if (acknowledgeFlag.equalsIgnoreCase("Y")) {
				holder.ltr5Cans.setEnabled(false);
				holder.remarks.setEnabled(false);
			}
			if (deoRejectedFlag.equalsIgnoreCase("Y")) {
				holder.ltr5Cans.setEnabled(true);
				holder.remarks.setEnabled(true);
			}
			// Each watcher is stored in the holder so the next bind can remove it; it writes into
			// the row at the position captured by this bind.
			holder.remarks.addTextChangedListener(holder.remarksWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (s.length() > 0) {
						chemicalsData.get(position).set(3, s.toString());
					} else {
						chemicalsData.get(position).set(3, "");
					}
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			holder.ltr5Cans.addTextChangedListener(holder.ltr5CansWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					// The total is kept by subtracting the old value here and adding the new value
					// in afterTextChanged. Typing 5 after "3" to make "35" subtracts 3 and adds
					// 35, a net rise of 32; clearing the field subtracts the old value and adds
					// nothing.
					if (s.length() > 0)
						ltr5cansTotal = ltr5cansTotal - parseQuantity(holder.ltr5Cans.getText().toString());
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (s.length() > 0) {
						// Blank text is stored as "", which validate then reports as missing.
						chemicalsData.get(position).set(2, s.toString());
						try {
							holder.quantity.setText(String.valueOf(Integer.parseInt(s.toString()) * 4));
						} catch (Exception e) {
							holder.quantity.setText("0");
						}
					} else {
						chemicalsData.get(position).set(2, "");
						holder.quantity.setText("0");
					}
				}

				@Override
				public void afterTextChanged(Editable s) {
					if (s.length() > 0)
						ltr5cansTotal = ltr5cansTotal + parseQuantity(holder.ltr5Cans.getText().toString());
					// Both totals refresh after every edit, with the second total at four times
					// the first.
					ltr5cansTotalText.setText(String.valueOf(ltr5cansTotal));
					quantityTotal.setText(String.valueOf(ltr5cansTotal * 4));
				}
			});
		}

		/**
		 * Returning the position gives every row its own view type. RecyclerView reuses a holder
		 * only within its type, so a holder's watchers and enabled state never move to another
		 * row.
		 */
		@Override
		public int getItemViewType(int position) {
			return position;
		}

		@Override
		public int getItemCount() {
			return chemicalsData.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Keeps the two watchers next to the views so onBindViewHolder can detach them before
		 * rebinding.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			TextView sno;
			TextView description;
			EditText ltr5Cans;
			EditText remarks;
			LinearLayout linear;
			TextView quantity;
			TextWatcher remarksWatcher;
			TextWatcher ltr5CansWatcher;

			public ViewHolder(View itemView) {
				super(itemView);
				sno = itemView.findViewById(R.id.sno);
				description = itemView.findViewById(R.id.description);
				ltr5Cans = itemView.findViewById(R.id.ltr5Cans);
				remarks = itemView.findViewById(R.id.remarks);
				linear = itemView.findViewById(R.id.linear);
				quantity = itemView.findViewById(R.id.quantity);

			}
		}
	}


	/**
	 * Streams a URL to Downloads/fileName on a background thread and reports percent progress to
	 * Asyncdialog1. It returns the saved path, or null after any exception, and onPostExecute
	 * reacts to that result on the main thread.
	 */
	@SuppressLint("StaticFieldLeak")
	public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

		@Override
		public String doInBackground(String... url) {
			InputStream inputStream = null;
			OutputStream outputStream = null;
			try {
				URL url_Download = new URL(url[0]);
				URLConnection connectionDownload = url_Download.openConnection();
				connectionDownload.connect();

				int fileLength = connectionDownload.getContentLength();

				inputStream = new BufferedInputStream(url_Download.openStream(), 8192);

				cp = new fileCreate2();
				// The fileCreate2 capture call runs with the activity and fileName before the
				// output file is opened.
				cp.capture(CleaningToolsGlovesMEOActivity.this, fileName);

				File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
				outputStream = new FileOutputStream(file.getAbsolutePath());

				byte dataDownload[] = new byte[40960];
				double totalBytes = 0;
				int count;
				while ((count = inputStream.read(dataDownload)) != -1) {
					totalBytes += count;
					// The cast applies to totalBytes before the integer math: 20480 bytes of 81920
					// gives 2048000 / 81920 = 25.
					publishProgress((int) totalBytes * 100 / fileLength);
					outputStream.write(dataDownload, 0, count);
				}
				outputStream.flush();
				outputStream.close();
				inputStream.close();
				// Any exception skips this return and falls through to null. The finally block
				// closes both streams again quietly, and closing an already closed stream is
				// allowed.
				return file.getAbsolutePath();
			} catch (Exception e) {
			} finally {
				closeQuietly(outputStream);
				closeQuietly(inputStream);
			}

			return null;
		}

		/**
		 * Closes a stream and ignores the IOException, so cleanup cannot hide the result.
		 */
		private void closeQuietly(Closeable c) {
			if (c != null) {
				try {
					c.close();
				} catch (IOException ignored) {
				}
			}
		}

		@Override
		public void onPostExecute(String s) {
			// The dialog is dismissed first, and UI work is skipped if the activity is finishing.
			// A null path shows a retry alert. With acknowledgeFlag "Y" the UI is locked here;
			// otherwise the server is told, and its "200" reply locks the UI the same way.
			Asyncdialog1.dismiss();
			if (!CleaningToolsGlovesMEOActivity.this.isFinishing()) {
				if (s == null) {
					AlertUser("Download failed. Please try again");
					return;
				}
				if (CleaningToolsGlovesMEOActivity.this.acknowledgeFlag.equalsIgnoreCase("Y")) {
					displayNotification("Cleaning Chemicals Acknowledgment form", "Acknowledgement Form downloaded successfully");
					CleaningToolsGlovesMEOActivity.this.acknowledgementStatus.setVisibility(View.VISIBLE);
					CleaningToolsGlovesMEOActivity.this.acknowledgeFlag = "Y";
					SpannableString spannableString = new SpannableString(CleaningToolsGlovesMEOActivity.this.getResources().getString(R.string.download_acknowledgement));
					spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
					CleaningToolsGlovesMEOActivity.this.acknowledgement.setText(spannableString);
					CleaningToolsGlovesMEOActivity.this.submit.setVisibility(View.GONE);
					CleaningToolsGlovesMEOActivity.this.adapter = CleaningToolsGlovesMEOActivity.this.new DataAdapter();
					CleaningToolsGlovesMEOActivity.this.recyclerView.setLayoutManager(new LinearLayoutManager(CleaningToolsGlovesMEOActivity.this));
					CleaningToolsGlovesMEOActivity.this.recyclerView.setAdapter(CleaningToolsGlovesMEOActivity.this.adapter);
					Toast.makeText(CleaningToolsGlovesMEOActivity.this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
				} else {
					hitUpdateAcknowledgmentFlag();
				}
			}
		}

		@Override
		public void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// values[0] is a percentage from 0 to 100, matching setMax(100) in onPreExecute.
			CleaningToolsGlovesMEOActivity.this.Asyncdialog1.setProgress(values[0]);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			Toast.makeText(CleaningToolsGlovesMEOActivity.this, "Download initiated", Toast.LENGTH_SHORT).show();
			// A fresh horizontal dialog is built on the main thread for every run, replacing any
			// earlier Asyncdialog1.
			CleaningToolsGlovesMEOActivity.this.Asyncdialog1 = new ProgressDialog(CleaningToolsGlovesMEOActivity.this);
			CleaningToolsGlovesMEOActivity.this.Asyncdialog1.setMessage("Downloading file. Please wait...");
			CleaningToolsGlovesMEOActivity.this.Asyncdialog1.setIndeterminate(false);
			CleaningToolsGlovesMEOActivity.this.Asyncdialog1.setMax(100);
			CleaningToolsGlovesMEOActivity.this.Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			CleaningToolsGlovesMEOActivity.this.Asyncdialog1.setCancelable(false);
			CleaningToolsGlovesMEOActivity.this.Asyncdialog1.show();
		}
	}

}
