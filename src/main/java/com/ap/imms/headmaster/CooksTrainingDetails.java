/*
 * Records one cooks-training event: a training date, a venue, three head counts and up to five
 * photos. The saved data is loaded from the server first and sent back on submit. onCreate wires
 * the views, builds the location client, shows the image grid and starts the fetch; the fetch
 * callback fills the fields and may replace imageList. Photos come from the gallery, or from the
 * camera once a location reading is accurate enough. onActivityResult scales each photo, stamps a
 * date on it, compresses it to JPEG and stores it Base64-encoded in imageList with its
 * coordinates. The grid shows an add cell at position 0 and image n - 1 at position n, and
 * selectedPosition carries the tapped cell from the grid into onActivityResult.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.helpers.ChainFactory;
import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.CooksTrainingDataSubmissionRequest;
import com.ap.imms.beans.Image;
import com.ap.imms.beans.KitchenShedDetailsReq;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;

public class CooksTrainingDetails extends BaseActivity {
	TextView trainingDate;
	EditText trainingVenue, totalCooks, noOfCooksAttended, noOfOtherParticipants;

	private RecyclerView recyclerView;

	private DataAdapter1 imageAdapter;
	/**
	 * Shared by the adapter, validate, the submit request and the fetch callback, which may
	 * replace it with the server's list. The adapter reads this field on every bind, so a replaced
	 * list shows on the next redraw.
	 */
	ArrayList<Image> imageList = new ArrayList<>();

	/**
	 * File handed to the camera in openCamera; it must still point there when the result with
	 * request code 50 reads it back.
	 */
	File file1;
	Uri outputFileUri;
	private String imageFileName;

	private static final int PICK_IMAGE = 100;

	private Button save,submit;


	/**
	 * Modal spinner shown while a fetch or submit call is in flight; both callbacks dismiss it.
	 */
	ProgressDialog AsyncDialog;

	/**
	 * Wait dialog for the location search; updateLocationUI rewrites its message with each new
	 * accuracy.
	 */
	private ProgressDialog progressDialog;


	private static final int REQUEST_CHECK_SETTINGS = 101;
	/**
	 * Time when the location was updated represented as a String.
	 */
	private String mLastUpdateTime;
	/**
	 * The desired interval for location updates.
	 */
	private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
	/**
	 * The fastest rate for active location updates.
	 */
	private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
			UPDATE_INTERVAL_IN_MILLISECONDS / 2;
	/**
	 * Stores parameters for requests to the FusedLocationProviderApi.
	 */
	private LocationRequest mLocationRequest;
	/**
	 * Provides access to the Fused Location Provider API.
	 */
	private FusedLocationProviderClient mFusedLocationClient;
	/**
	 * Provides access to the Location Settings API.
	 */
	private SettingsClient mSettingsClient;
	/**
	 * Stores the types of location services the client is interested in using. Used for checking
	 * settings to determine if the device has optimal location settings.
	 */
	private LocationSettingsRequest mLocationSettingsRequest;
	/**
	 * Callback for Location events.
	 */
	private LocationCallback mLocationCallback;
	/**
	 * Represents a geographical location.
	 */
	private Location mCurrentLocation;
	/**
	 * True while location updates should run. onResume restarts them and onPause stops them
	 * without clearing this flag, so only stopLocationButtonClick or a declined settings request
	 * turns it off.
	 */
	private Boolean mRequestingLocationUpdates = false;

	/**
	 * Copied onto each new or replaced Image; gallery() zeroes all three, so gallery photos carry
	 * 0.0 coordinates and accuracy.
	 */
	private double latitude;
	private double longitude;
	private double accuracy;

	private String distId = "NA", mandalId = "NA", schoolId = "NA";

	/**
	 * msg holds the latest accuracy as text, and subStringAccuracy its first four characters when
	 * it has five or more, for example 12.345 gives 12.3.
	 */
	private String msg, subStringAccuracy;
	private AlertDialog alertDialog;
	/**
	 * "N" for camera photos and "Y" for gallery photos; copied onto each stored Image.
	 */
	private String galleryFlag = "";
	/**
	 * cal keeps the last chosen training date so the picker reopens on it; dateFormatter gives the
	 * dd-MM-yyyy text shown in trainingDate and sent on submit.
	 */
	private Calendar cal;
	private SimpleDateFormat dateFormatter;


	/**
	 * Shows a one-button message in the custom dialog: the yes image is hidden and the no image
	 * gets the close listener.
	 */
	final void AlertUser(String alertMsg) {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
		Dialog mDialog = new CustomAlert().showAlertDialog(CooksTrainingDetails.this, font, alertMsg);
		ImageView yes = (ImageView) mDialog.findViewById(R.id.yes);
		ImageView noBtn = (ImageView) mDialog.findViewById(R.id.no);
		yes.setVisibility(View.GONE);
		noBtn.setOnClickListener(new DialogCloseClickListener(mDialog, View.GONE));
	}

	/**
	 * Closes the given dialog; static because it needs no activity state.
	 */
	static void onAlertCloseClickAction(Dialog dialog, View view) {
		dialog.dismiss();
	}


	/**
	 * Empties the four inputs and the photo list, then rebuilds the grid so only the add cell
	 * remains; the training date text is kept.
	 */
	private void clearData(){
		trainingVenue.setText("");
		noOfCooksAttended.setText("");
		totalCooks.setText("");
		noOfOtherParticipants.setText("");
		imageList = new ArrayList<>();
		loadImageData();
	}
	/**
	 * initialisingViews must run first, because loadImageData needs recyclerView and
	 * hitDataService shows AsyncDialog, both set there. The fetch is started last, so its callback
	 * finds the fields and grid ready.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooks_training_details);

		initialisingViews();

		init();
		loadImageData();
		hitDataService();

		DatePickerRouter dispatcher = new DatePickerRouter(this, 1);
		trainingDate.setOnClickListener(new MultiScreenDialogClickListener(this,dispatcher,2));

		submit.setOnClickListener(new ActivityButtonClickRouter(this,10));

	}

	/**
	 * Stores the picked day in cal and shows it as dd-MM-yyyy, then calls clearData, so choosing a
	 * new date discards the venue, counts and photos already entered.
	 */
	void onTrainingDateSetAction(DatePicker picker, int year, int month, int dayOfMonth) {
		cal.set(year, month, dayOfMonth);
		String date = dateFormatter.format(cal.getTime());
		trainingDate.setText(date);
		clearData();
	}

	/**
	 * Opens the picker on the day held in cal. The lower bound is today's calendar with its year
	 * set to 2020 and its day to 1, which is the first day of the current month in 2020; the upper
	 * bound is now, so future days cannot be chosen.
	 */
	void onTrainingDateClickAction(DatePickerDialog.OnDateSetListener listener, View view) {
		Calendar minDate = Calendar.getInstance();
		minDate.set(Calendar.YEAR, 2020);
		minDate.set(Calendar.DAY_OF_MONTH, 1);
		DatePickerDialog dialog = new DatePickerDialog(this, listener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		dialog.setTitle("Date");
		dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
		dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		dialog.show();
	}

	/**
	 * Three cases: a missing session shows a non-cancellable timeout alert; with a connection
	 * AsyncDialog is shown and the request is queued for CooksTrainingFetchCallback; without one
	 * an internet alert is shown.
	 */
	private void hitDataService() {
		if (Common.getSessionId() == null) {
			androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(CooksTrainingDetails.this).create();
			builder.setTitle(getResources().getString(R.string.app_name));
			builder.setMessage(getResources().getString(R.string.session_timeout));
			builder.setCancelable(false);
			builder.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new CooksTrainingDialogClickListener(this,0));
			builder.show();
		} else if (Common.isConnectedToInternet(this)) {
			AsyncDialog.show();
			KitchenShedDetailsReq request = new KitchenShedDetailsReq(Common.getUserName(), "Cooks Training Data Fetching", Common.getSessionId(), Common.getVersion());
			new RestAdapter(CooksTrainingDetails.this).createService(ApiCall.class).getCooksTrainingDetails(request).enqueue(new CooksTrainingFetchCallback(this));
		} else {
			Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

			Dialog dialog = new CustomAlert().showAlertDialog(CooksTrainingDetails.this, font,
					getResources().getString(R.string.switch_on_internet));

			final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
			final ImageView no = (ImageView) dialog.findViewById(R.id.no);
			yes.setVisibility(View.GONE);
			no.setOnClickListener(new ActivityDialogClickListener(CooksTrainingDetails.this, 15, dialog));
		}
	}

	/**
	 * Goes to the login screen, clearing any activities above it if it is already in the stack.
	 */
	void onSessionTimeoutDataAction(DialogInterface dialogInterface, int which) {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Dismisses the dialog and finishes this activity.
	 */
	void onNoInternetCloseAction(Dialog dialog, View view) {
		dialog.dismiss();
		finish();
	}

	/**
	 * Zeroes the stored coordinates so a picked photo is saved with 0.0 values, then opens the
	 * system picker; its result comes back with request code PICK_IMAGE, which is 100.
	 */
	public void gallery() {

		latitude = 0.0;
		longitude = 0.0;
		accuracy = 0.0;

		Intent gallery = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(gallery, PICK_IMAGE);

	}

	/**
	 * Turns a content URI into a file path by reading the MediaStore DATA column of the first row;
	 * finally closes the cursor even when reading throws.
	 */
	public String getPath(Uri uri) {
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		try {
			cursor.moveToFirst();
			int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			return cursor.getString(column_index);
		} finally {
			cursor.close();
		}
	}

	/**
	 * Free space on the external storage root, or 0 when that directory or its path is null;
	 * openCamera refuses to start when the value is 5 or less.
	 */
	@TargetApi(18)
	public static long getFreeSpace() {

		long freeSpace = 0;

		if ((Environment.getExternalStorageDirectory() != null) && (Environment.getExternalStorageDirectory().getPath() != null)) {
			final StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			freeSpace = MiscHelpers.availableBlocksScaled(stat, stat.getBlockSizeLong(), 1024 * 1024L);
		}

		return freeSpace;
	}


	/**
	 * Re-runs the device integrity check each time the screen returns and shows an exit dialog for
	 * a rooted, tampered or developer-options result. Location updates restart here while
	 * mRequestingLocationUpdates is still true.
	 */
	@Override
	public void onResume() {
		super.onResume();
		String result = MyApplication.checkDeviceIntegrity(this);
		if (result.equalsIgnoreCase("Rooted")) {
			new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
		} else if (result.equalsIgnoreCase("Tampered")) {
			new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
		} else if (result.equalsIgnoreCase("DeveloperOptions")) {
			new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
		}
		if (mRequestingLocationUpdates) {
			startLocationUpdates();
		}
	}

	/**
	 * Stops updates while paused but leaves the flag set, so onResume starts them again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (mRequestingLocationUpdates) {
			stopLocationUpdates();
		}
	}

	/**
	 * Settings answers only set the flag. Photo results are decoded, turned upright, scaled,
	 * date-stamped, compressed and stored at selectedPosition.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CHECK_SETTINGS) {
			// Location updates resume in onResume when the settings were accepted.
			mRequestingLocationUpdates = resultCode == RESULT_OK;
			return;
		}

		try {
			Bitmap image = null;

			// This local cal hides the field, so the stamp uses the current time and the chosen
			// training date is left alone.
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
			String date2 = dateFormat.format(cal.getTime());
			// A cancelled camera or gallery screen changes nothing.
			if (resultCode == RESULT_OK) {

				// Code 50 is the camera request from openCamera. If file1 is missing, image stays
				// null, the scaling below throws, and the catch shows the retry prompt.
				if (requestCode == 50) {
					if (file1.exists()) {
						galleryFlag = "N";
						Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());

						// The camera may save the photo with an EXIF orientation tag instead of
						// turning the pixels; the three rotation cases turn the bitmap upright,
						// and any other value leaves it as decoded.
						ExifInterface ei = new ExifInterface(file1.getAbsolutePath());
						int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
								ExifInterface.ORIENTATION_UNDEFINED);

						switch (orientation) {

							case ExifInterface.ORIENTATION_ROTATE_90:
								bitmap = rotateImage(bitmap, 90);

								break;


							case ExifInterface.ORIENTATION_ROTATE_180:
								bitmap = rotateImage(bitmap, 180);

								break;


							case ExifInterface.ORIENTATION_ROTATE_270:
								bitmap = rotateImage(bitmap, 270);

								break;


						}
						image = bitmap;
					}
				} else if (requestCode == 100) {
					galleryFlag = "Y";
					Uri selectedImage = null;
					String path = null;
					if (data != null) {
						selectedImage = data.getData();

					}
					path = getPath(selectedImage);
					File file = new File(path);
					date2 = dateFormat.format(new Date(file.lastModified()));

					image = BitmapFactory.decodeFile(path);
				}


				// The target is 640 wide by 480 high for every photo, whatever its shape.
				int height = 480;
				int width = 640;
				image = CooksTrainingDetails.scaleBitmap(image, width, height);

				// Only a result wider than tall is stamped and stored; any other result is dropped
				// without a message.
				if (image.getWidth() > image.getHeight()) {

					Canvas canvas = new Canvas(image);
					canvas.drawBitmap(image, 0f, 0f, null);

					Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
					Typeface font = mPaint.getTypeface();

					Typeface normalTypeface = Typeface.create("Arial", Typeface.NORMAL); // Arial
					mPaint.setTypeface(normalTypeface);

					mPaint.setARGB(0xff, 0xff, 0xff, 0xff);

					Paint.FontMetrics fm = new Paint.FontMetrics();

					canvas.drawRect(image.getWidth(), 475, 340 + mPaint.measureText(date2), 455, mPaint);

					// The date is drawn in red at 15 px, centred 90 px left of the right edge and
					// 8 px above the bottom, so it sits in the lower right corner.
					Paint paint1 = new Paint(Paint.FILTER_BITMAP_FLAG);
					paint1.setARGB(0xff, 0xff, 0x00, 0x00);
					paint1.setTextAlign(Paint.Align.CENTER);
					paint1.setTextSize(15f);

					canvas.drawText(date2, image.getWidth() - 90, image.getHeight() - 8, paint1);
					paint1.setTextSize(15f);
					canvas.translate((image.getHeight() / 100.5f) - 2, image.getHeight());

					canvas.rotate(-90);

					BitmapDrawable drawable = new BitmapDrawable(getResources(), image);
					Bitmap bitmap2 = drawable.getBitmap();
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// Compressed at quality 70; the bytes are Base64-encoded below and go inside
					// the submit request.
					bitmap2.compress(Bitmap.CompressFormat.JPEG, 70, stream);

					byte[] byte_arr = stream.toByteArray();

					// selectedPosition 0 is the add cell, so a new Image is appended. Any other
					// value replaces the fields of the image at selectedPosition - 1; for example,
					// a tap on the cell at position 2 overwrites imageList index 1.
					if (selectedPosition == 0) {
						ArrayList<String> imagesEncodedList = new ArrayList<String>();
						imagesEncodedList.add(Common.getUserName());
						imagesEncodedList.add("");
						imagesEncodedList.add(encodeImage(byte_arr));
						imagesEncodedList.add("N");
						imagesEncodedList.add(String.valueOf(latitude));
						imagesEncodedList.add(String.valueOf(longitude));
						imagesEncodedList.add(String.valueOf(accuracy));
						imagesEncodedList.add(galleryFlag);

						Image image1 = new Image(encodeImage(byte_arr), galleryFlag, String.valueOf(latitude), String.valueOf(longitude), String.valueOf(accuracy));
						imageList.add(image1);

					} else {
						imageList.get(selectedPosition - 1).setImage(encodeImage(byte_arr));
						imageList.get(selectedPosition - 1).setLatitude(String.valueOf(latitude));
						imageList.get(selectedPosition - 1).setLongitude(String.valueOf(longitude));
						imageList.get(selectedPosition - 1).setAccuracy(String.valueOf(accuracy));
						imageList.get(selectedPosition - 1).setGalleryFlag(galleryFlag);
					}

					// The adapter reads imageList directly, so a notify is enough to show the
					// change.
					imageAdapter.notifyDataSetChanged();
				}
			}

		} catch (Exception e) {
			// Any failure while decoding, scaling or encoding lands here and shows a
			// non-cancellable retry prompt.
			e.printStackTrace();
			new AlertDialog.Builder(this).setCancelable(false).setMessage(
					"Please try again...").setNegativeButton("OK",new MultiTaskDialogListener(6)).show();
		}
	}

	static void onRetryDismissAction(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}

	/**
	 * Submits only when every check in validate passes.
	 */
	void onSubmitClickAction(View view) {
		if (validate()) {
			hitSubmitService();
		}
	}

	/**
	 * Stops at the first failing check, each with its own message, in this order: date, venue, the
	 * three counts, total cooks above zero, cooks attended above zero, attended not over total,
	 * then at least one photo. For example, total 10 with attended 12 passes the earlier checks
	 * and fails the attended-versus-total one. The two zero checks also pass the field to
	 * ErrorLogger.markInvalid.
	 */
	private boolean validate() {
		if (trainingDate.getText().toString().trim().isEmpty()) {
			AlertUser("Please select the training date");
			return false;
		}
		if (ChainFactory.isEmpty(trainingVenue)) {
			AlertUser("Please enter training venue");
			trainingVenue.requestFocus();
			return false;
		}
		if (ChainFactory.isEmpty(totalCooks)) {
			AlertUser("Please enter total cooks that are in the mandal");
			totalCooks.requestFocus();
			return false;
		}
		if (ChainFactory.isEmpty(noOfCooksAttended)) {
			AlertUser("Please enter number of cooks that are attended");
			noOfCooksAttended.requestFocus();
			return false;
		}
		if (ChainFactory.isEmpty(noOfOtherParticipants)) {
			AlertUser("Please enter number of other participants attended");
			noOfOtherParticipants.requestFocus();
			return false;
		}
		if (ViewHelper.getIntValue(totalCooks) <= 0) {
			AlertUser("Total Number of cooks cannot be zero");
			ErrorLogger.markInvalid(totalCooks, 1);
			return false;
		}
		if (ViewHelper.getIntValue(noOfCooksAttended) <= 0) {
			AlertUser("Number of cooks attended cannot be zero");
			ErrorLogger.markInvalid(noOfCooksAttended, 1);
			return false;
		}
		if(ViewHelper.getIntValue(totalCooks) < ViewHelper.getIntValue(noOfCooksAttended)){
			AlertUser("Number of cooks attended cannot be more than total number of cooks");
			return false;
		}
		if (imageList == null || imageList.size() == 0) {
			AlertUser("Please capture atleast one image to submit");
			return false;
		}
		return true;
	}


	/**
	 * Same three cases as hitDataService, but without a connection it only shows a message and
	 * keeps the screen open. The counts, venue and date go as raw text with the whole imageList,
	 * and CooksTrainingSubmitCallback handles the reply.
	 */
	private void hitSubmitService() {
		if (Common.getSessionId() == null) {
			androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(CooksTrainingDetails.this).create();
			builder.setTitle(getResources().getString(R.string.app_name));
			builder.setMessage(getResources().getString(R.string.session_timeout));
			builder.setCancelable(false);
			builder.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new CooksTrainingConfirmListener(this,1));
			builder.show();
		} else if (Common.isConnectedToInternet(this)) {
			AsyncDialog.show();
			CooksTrainingDataSubmissionRequest request = new CooksTrainingDataSubmissionRequest(Common.getUserName(), "Cooks Training Data Submission", Common.getSessionId(), Common.getVersion(),
					noOfCooksAttended.getText().toString(), noOfOtherParticipants.getText().toString(), totalCooks.getText().toString(), trainingVenue.getText().toString(), trainingDate.getText().toString(), imageList);
			new RestAdapter(CooksTrainingDetails.this).createService(ApiCall.class).submitCooksTrainingData(request).enqueue(new CooksTrainingSubmitCallback(this));
		} else {
			AlertUser(getResources().getString(R.string.switch_on_internet));
		}
	}

	/**
	 * Same login redirect as onSessionTimeoutDataAction, for a timeout found at submit time.
	 */
	void onSessionTimeoutSubmitAction(DialogInterface dialogInterface, int which) {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Base64.DEFAULT breaks the output into lines; StringToBitMap decodes with the same flag.
	 */
	public String encodeImage(byte[] imagebyte) {
		return Base64.encodeToString(imagebyte, Base64.DEFAULT);
	}

	/**
	 * Returns null when the text is not valid Base64, which the catch handles, or when
	 * BitmapFactory cannot decode the bytes; the cell then shows no image.
	 */
	public Bitmap StringToBitMap(String encodedString) {
		try {
			byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Adapter position of the last tapped cell, read in onActivityResult: 0 appends a photo and n
	 * replaces imageList index n - 1.
	 */
	private int selectedPosition;

	/**
	 * Holds imageList.size() + 1 cells: the add cell at position 0, with its delete icon hidden,
	 * then imageList index n - 1 at position n.
	 */
	public class DataAdapter1 extends RecyclerView.Adapter<DataAdapter1.ViewHolder> {

		public class ViewHolder extends RecyclerView.ViewHolder {
			ImageView imageView, deleteBtn;

			public ViewHolder(View v) {
				super(v);
				imageView = (ImageView) v.findViewById(R.id.imageBtn);
				deleteBtn = (ImageView) v.findViewById(R.id.deleteBtn);

			}
		}



		/**
		 * Camera choice: shows the wait dialog, then starts the location search if permissions are
		 * granted, or otherwise closes the dialog and asks for them. The camera itself opens
		 * later, from onCaptureConfirmedAction.
		 */
		void onCameraOptionClickAction(DialogInterface dialogInterface, int position) {
			galleryFlag = "N";
			progressDialog.show();
			progressDialog.setMessage("please wait .. ");
			progressDialog.setCancelable(false);

			if (Common.arePermissionGranted(getApplicationContext())) {
				startLocationButtonClick();
			} else {
				progressDialog.dismiss();
				Common.requestPermissions(CooksTrainingDetails.this);
			}
		}

		/**
		 * The gallery needs no location; gallery() zeroes the coordinates.
		 */
		void onGalleryOptionClickAction(DialogInterface dialogInterface, int position) {
			galleryFlag = "Y";
			gallery();
		}

		/**
		 * Any tap is refused once five photos are held, even one meant to replace a photo;
		 * otherwise the position is kept and the user chooses camera or gallery.
		 */
		void onImageClickAction(int position, View view) {
			{

				if (imageList.size() == 5) {
					AlertUser("You cannot capture more than 5 images");
				} else {
					selectedPosition = position;
					new AlertDialog.Builder(CooksTrainingDetails.this).setCancelable(false).
							setTitle(getResources().getString(R.string.app_name)).setMessage("Do you want to pick image from gallery or do you want to capture?").setNegativeButton("Camera", new DialogActionRouter(0,this)).setPositiveButton("Gallery", new DialogItemActionRouter(0,this)).show();
				}
			}

		}

		@Override

		public DataAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			View v = ErrorMessageBuilder.inflate(parent, R.layout.tmf_training_image_list_item, parent, false);


			DataAdapter1.ViewHolder vh = new DataAdapter1.ViewHolder(v);

			return vh;
		}


		// Replace the contents of a view (invoked by the layout manager)

		@Override

		public void onBindViewHolder(DataAdapter1.ViewHolder viewHolder, final int position) {


			// Position 0 keeps the layout's own image and hides delete; every other cell decodes
			// its stored Base64 again on each bind.
			if (position != 0) {
				viewHolder.imageView.setImageBitmap(StringToBitMap(imageList.get(position - 1).getImage()));
			} else {
				viewHolder.deleteBtn.setVisibility(View.GONE);
			}
			viewHolder.imageView.setOnClickListener(new RecyclerViewClickListener(this,position,0));

			viewHolder.deleteBtn.setOnClickListener(new AdapterItemClickListener(position,0,this));

		}

		/**
		 * Removes the image behind the cell at position - 1 and redraws the whole grid, because
		 * every later position moves down by one.
		 */
		void onDeleteImageClickAction(int position, View view) {
			imageList.remove(position - 1);
			notifyDataSetChanged();
		}


		/**
		 * Each position gets its own view type, so a holder is never reused at another position
		 * and the hidden delete icon of cell 0 cannot carry over.
		 */
		@Override
		public int getItemViewType(int position) {
			return position;
		}

		/**
		 * One more than the photo count, for the add cell.
		 */
		@Override
		public int getItemCount() {
			return imageList.size() + 1;
		}


		@Override
		public long getItemId(int position) {
			return position;
		}

	}


	/**
	 * Finds the views and creates the shared dialogs. Back and outside touches cannot cancel
	 * AsyncDialog, so the user waits for the network reply.
	 */
	private void initialisingViews() {
		ImageView dashBtn = (ImageView) findViewById(R.id.detailsButton);
		ImageView logOutBtn = (ImageView) findViewById(R.id.logoutButton);

		logOutBtn.setOnClickListener(new ActivityClickDispatcher(this,4));
		dashBtn.setOnClickListener(new ViewClickDispatcher(7,this));

		trainingDate = (TextView) findViewById(R.id.date);
		trainingVenue = (EditText) findViewById(R.id.venue);
		totalCooks = (EditText) findViewById(R.id.totalCooks);
		noOfCooksAttended = (EditText) findViewById(R.id.cooksattended);
		noOfOtherParticipants = (EditText) findViewById(R.id.otherParticipants);

		recyclerView = (RecyclerView) findViewById(R.id.imageRecyclerView);

		save = (Button) findViewById(R.id.save);
		submit = (Button) findViewById(R.id.submit);

		AsyncDialog = new ProgressDialog(this);
		AsyncDialog.setMessage("Please wait...");
		AsyncDialog.setCancelable(false);
		AsyncDialog.setCanceledOnTouchOutside(false);


		cal = Calendar.getInstance();
		dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		progressDialog = new ProgressDialog(this);
		alertDialog = new AlertDialog.Builder(this).create();
	}

	/**
	 * Hands logout to Common.logoutService with this activity.
	 */
	void onLogoutClickAction(View view) {
		Common.logoutService(this);
	}

	/**
	 * Returns to the dashboard, clearing activities above it if it is in the stack.
	 */
	void onDashboardClickAction(View view) {
		Intent intent = new Intent(getApplicationContext(), DashBoard.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Opens the system details page for the package com.ap.imms in a new task.
	 */
	private void openSettings() {
		Intent intent = new Intent();
		intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		intent.setData(Uri.fromParts("package", "com.ap.imms", null));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Builds a new bitmap from the whole source through the matrix from
	 * RequestBuilder.rotationMatrix, with filtering on; onActivityResult passes the EXIF angle.
	 */
	public static Bitmap rotateImage(Bitmap source, float angle) {

		Matrix matrix = RequestBuilder.rotationMatrix(angle);

		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

	}

	/**
	 * Rebuilds the adapter and a one-column grid on each call; a null imageList is first replaced
	 * by an empty one so getItemCount cannot fail.
	 */
	final void loadImageData() {
		if (imageList == null) {
			imageList = new ArrayList<>();
		}
		imageAdapter = new CooksTrainingDetails.DataAdapter1();
		RecyclerView.LayoutManager recyclerViewlayoutManager2 = new GridLayoutManager(this, 1);
		recyclerView.setLayoutManager(recyclerViewlayoutManager2);
		recyclerView.setAdapter(imageAdapter);
	}

	/**
	 * The factors are computed per axis as target over source, so the axes are not tied: a 4000 by
	 * 3000 photo gets 0.16 and 0.16, and a 3000 by 4000 one gets about 0.213 and 0.12.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Matrix m = ViewStateUtils.createScaleMatrix(((float) wantedWidth / width), (((float) wantedHeight / height)));

		Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);

		return output;

	}



	/**
	 * Needs mounted external storage and a getFreeSpace value above 5. It creates an empty file in
	 * the app's own DCIM folder, shares it through the com.ap.imms.provider FileProvider, and
	 * starts the camera with request code 50 so onActivityResult reads file1.
	 */
	public void openCamera() {

		imageFileName = "";

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			if (5 >= getFreeSpace()) {
				new AlertDialog.Builder(this).setCancelable(false).setMessage(
						"Not enough space,delete some items and try again..").setNegativeButton("OK",new CooksTrainingConfirmListener(this,0)).show();
			} else {
				file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);

				// The prefix holds the current time as HHmmss, and createTempFile adds a unique
				// part, so two photos taken in the same second get different files.
				imageFileName = RequestBuilder.buildFileName("JPEG_", ViewStateUtils.formatNow(new SimpleDateFormat("HHmmss")), "_");
				File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);

				try {
					file1 = File.createTempFile(imageFileName, "jpg", storageDir);
				} catch (IOException e) {
					e.printStackTrace();
					AlertUser("Unable to create image file, please try again");
					return;
				}
				if (!file1.exists()) {
					try {
						file1.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				outputFileUri = FileProvider.getUriForFile(this, "com.ap.imms.provider", file1);
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivityForResult(cameraIntent, 50);
			}
		} else {
			new AlertDialog.Builder(this).setCancelable(false).setMessage(
					"Not enough space,delete some items and try again..").setNegativeButton("OK",new DialogClickRouter(9)).show();
		}
	}

	/**
	 * Opens the system memory card settings screen.
	 */
	void openMemoryCardSettingsAction(DialogInterface dialogInterface, int position) {
		Intent intent = new Intent(android.provider.Settings.ACTION_MEMORY_CARD_SETTINGS);
		startActivityForResult(intent, 0);
	}
	static void onCancelClickAction(DialogInterface dialogInterface, int position) {
	}

	static void onDismissAccuracyClickAction(DialogInterface dialogInterface, int position) {
		dialogInterface.dismiss();
	}

	/**
	 * Reuses the single alertDialog, dismissing it first if it is showing, and asks whether to
	 * capture at the current accuracy or keep searching. It relies on mCurrentLocation, which
	 * updateLocationUI sets before calling.
	 */
	public void showDialog() {
		if (alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		alertDialog.setCancelable(false);
		alertDialog.setTitle(R.string.app_name);
		StringBuilder sppObj=new StringBuilder("Accuracy has reached");
		ErrorMessageBuilder.appendAccuracyMessage(mCurrentLocation,sppObj," meters, do you want to capture?",alertDialog);
		alertDialog.setButton2("Capture", new CooksTrainingDialogClickListener(this,1));
		alertDialog.setButton("Try for more accuracy", new HeadmasterDialogClickDispatcher(3,this));
		alertDialog.show();
	}
	/**
	 * Reads mCurrentLocation, so it must run while that is still set; a reading with latitude,
	 * longitude or accuracy at zero is refused with a message. On success updates stop before the
	 * camera opens, and clearing mCurrentLocation at the end makes the next photo wait for a new
	 * reading.
	 */
	void onCaptureConfirmedAction(DialogInterface dialogInterface, int position) {
		dialogInterface.dismiss();
		latitude = mCurrentLocation.getLatitude();
		longitude = mCurrentLocation.getLongitude();
		accuracy = mCurrentLocation.getAccuracy();
		if (msg.length() >= 5) {
			subStringAccuracy = msg.substring(0, 4);
		} else {
			subStringAccuracy = msg;
		}
		if (latitude != 0 && longitude != 0 && accuracy != 0) {
			stopLocationButtonClick();
			openCamera();
		} else {
			new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured").setNegativeButton("OK", new DialogButtonDispatcher(8)).show();
		}
		mCurrentLocation = null;
	}
	/**
	 * Drops the current reading and searches again, with the wait dialog shown until
	 * updateLocationUI receives a new one.
	 */
	void onRetryAccuracyClickAction(DialogInterface dialogInterface, int position) {
		mCurrentLocation = null;
		progressDialog.show();
		startLocationButtonClick();
		dialogInterface.dismiss();
	}
	/**
	 * Sets up location once: updates every 10 s, at most every 5 s, at high accuracy, plus a
	 * settings request holding that one request for startLocationUpdates to check. Each result is
	 * stored in mCurrentLocation and passed to updateLocationUI.
	 */
	private void init() {



		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

		mSettingsClient = LocationServices.getSettingsClient(this);

		mLocationCallback = new LocationCallback() {


			@Override
			public void onLocationResult(LocationResult locationResult) {

				super.onLocationResult(locationResult);
				mCurrentLocation = locationResult.getLastLocation();
				mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

				updateLocationUI();
			}
		};

		mRequestingLocationUpdates = false;

		mLocationRequest = new LocationRequest();

		mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

		mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

		ArrayList<LocationRequest> requests = new ArrayList<>();

		LocationRequest request = mLocationRequest;

		if (request != null) {
			requests.add(request);
		}

		mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();


	}

	/**
	 * Expects an ApiException and casts to it. If the user can change the settings, the system
	 * dialog opens and its answer returns to onActivityResult as REQUEST_CHECK_SETTINGS; if not, a
	 * toast points to Settings.
	 */
	void onLocationSettingsFailureAction(Exception exception) {
		progressDialog.dismiss();
		int statusCode = ((ApiException) exception).getStatus().getStatusCode();

		switch (statusCode) {

			case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

				try {

					ResolvableApiException rae = (ResolvableApiException) exception;

					rae.startResolutionForResult(CooksTrainingDetails.this, REQUEST_CHECK_SETTINGS);

				} catch (IntentSender.SendIntentException sie) {

				}

				break;

			case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

				String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";

				Toast.makeText(CooksTrainingDetails.this, errorMessage, Toast.LENGTH_LONG).show();

				break;

		}

		updateLocationUI();

	}

	/**
	 * Results arrive on the calling thread's looper, which is the main thread when the search
	 * starts from the UI.
	 */
	void onLocationSettingsSuccessAction(LocationSettingsResponse response) {

		mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

		updateLocationUI();

	}

	/**
	 * Each reading refreshes the wait dialog with its accuracy. Only a reading below
	 * Common.getPermissibleAccuracyForPhoto() stops the search, stores the coordinates and asks to
	 * capture; with a limit of 20, a 35.2 m reading keeps waiting and a 12.5 m one opens the
	 * dialog.
	 */
	private void updateLocationUI() {

		// A finishing activity gets no new dialogs.
		if (mCurrentLocation != null && !isFinishing()) {

			progressDialog.dismiss();

			msg = Double.toString(mCurrentLocation.getAccuracy());

			progressDialog.setCancelable(false);

			ExceptionHelper.setProgressMessage(new StringBuilder("please wait ..accuracy is "), msg, progressDialog);

			progressDialog.show();


			if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {

				progressDialog.dismiss();

				stopLocationButtonClick();

				latitude = mCurrentLocation.getLatitude();
				longitude = mCurrentLocation.getLongitude();
				accuracy = mCurrentLocation.getAccuracy();
				if (msg.length() >= 5) {
					subStringAccuracy = msg.substring(0, 4);
				} else {
					subStringAccuracy = msg;
				}

				showDialog();
			}

		}

	}

	/**
	 * Any denial, temporary or permanent, closes the progress dialog.
	 */
	public void startLocationButtonClick() {

		// On grant the flag is set before updates start, so onPause and onResume manage them from
		// then on.
		Dexter.withContext(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {


			@Override
			public void onPermissionGranted(PermissionGrantedResponse response) {

				mRequestingLocationUpdates = Boolean.TRUE;

				startLocationUpdates();

			}


			@Override
			public void onPermissionDenied(PermissionDeniedResponse response) {

				progressDialog.dismiss();
			}


			@Override
			public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

			}
		}).check();
	}

	/**
	 * Clears the flag first so a later onResume does not restart updates.
	 */
	public void stopLocationButtonClick() {
		mRequestingLocationUpdates = false;
		stopLocationUpdates();
	}

	/**
	 * Updates are requested only after the device settings are checked against
	 * mLocationSettingsRequest; both listeners are tied to this activity, so they are dropped when
	 * it stops.
	 */
	private void startLocationUpdates() {

		Task task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
		task.addOnSuccessListener(this, new ActivityResultRouter(this,2));
		task.addOnFailureListener(CooksTrainingDetails.this, new TaskResultListener(this,1));
	}

	/**
	 * Removes the location callback but leaves mRequestingLocationUpdates unchanged.
	 */
	public void stopLocationUpdates() {
		mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, new ComponentRegistrarFactory(0));
	}

	static void onLocationUpdatesRemovedAction(Task task) {
	}


}
