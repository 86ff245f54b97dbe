/*
 * Builds the app's modal dialogs from layout resources: each method puts a layout into a Dialog
 * with the DialogSlideAnim style and no title, fills in the text and typeface, makes it
 * non-cancelable and returns it. Callers then find its buttons and attach listeners.
 * showAlertDialogToExit reuses showAlertDialog and wires its remaining button to
 * DialogClickListener. closeDialogAndExit dismisses a dialog and finishes the activity with those
 * below it that share its affinity.
 */
package com.ap.imms.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.imms.R;
import com.ap.imms.ai.DialogClickListener;


public class CustomAlert {
	

	//custom success fail alert dialog
	@SuppressLint("ResourceAsColor")
	public Dialog showSuccessFailureAlert(Context context, Typeface mTypeface, String message, String imgType, String buttonLabelText){

		// message fills the title view and imgType the content view; this dialog is shown even
		// when the activity is finishing, unlike showAlertDialog.
		final Dialog alertDialog = new Dialog(context, R.style.DialogSlideAnim);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.requestWindowFeature(32);
		alertDialog.setContentView(R.layout.success_fail_alert);

		FrameLayout iconFFrameSF = (FrameLayout) alertDialog.findViewById(R.id.frame_sf);
		ImageView iconImageView = (ImageView) alertDialog.findViewById(R.id.icon_sf);
		TextView titleTextView = (TextView) alertDialog.findViewById(R.id.title_sf);
		TextView contentTextView = (TextView) alertDialog.findViewById(R.id.content_sf);
		TextView button = (Button) alertDialog.findViewById(R.id.button_sf);

		titleTextView.setText(message);
		contentTextView.setText(imgType);
		button.setText(buttonLabelText);

		titleTextView.setTypeface(mTypeface);
		contentTextView.setTypeface(mTypeface);
		button.setTypeface(mTypeface);

		// A non-cancelable dialog ignores the back button, so the caller must dismiss it through a
		// listener on a button of the returned dialog.
		alertDialog.setCancelable(false);
		alertDialog.show();
		
		return alertDialog;
	}
	public Dialog showAlertDialogToExit(Context context, String message){
		// The typeface is loaded from assets on every call; the dialog is already showing when the
		// listener is attached, and only the no button stays visible.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/times.ttf");
		Dialog alertDialog = new CustomAlert().showAlertDialog(context, typeface, message);
		ImageView yesButtonImageView = (ImageView) alertDialog.findViewById(R.id.yes);
		ImageView cancelButtnImageView = (ImageView) alertDialog.findViewById(R.id.no);
		yesButtonImageView.setVisibility(View.GONE);
		cancelButtnImageView.setOnClickListener(new DialogClickListener(alertDialog, context));
		return alertDialog;
	}
	//custom alert dialog
	public Dialog showAlertDialog(Context context, Typeface mTypeface, String message){

		final Dialog alertDialog = new Dialog(context, R.style.DialogSlideAnim);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.requestWindowFeature(32);
		alertDialog.setContentView(R.layout.custom_alert_dialog);
		TextView titleTextView = (TextView) alertDialog.findViewById(R.id.title_custom);
		TextView content_alert = (TextView) alertDialog.findViewById(R.id.content_alert);
		content_alert.setText(message);
		titleTextView.setTypeface(mTypeface);
		content_alert.setTypeface(mTypeface);

		alertDialog.setCancelable(false);
		// The context must be an Activity or the cast throws; when that activity is finishing, the
		// dialog is built and returned but not shown.
		if (!((Activity) context).isFinishing()) {
			alertDialog.show();
		}
		return alertDialog;
	}

	public Dialog showAlertDialogNew(Context context, Typeface mTypeface, String message){

		final Dialog alertDialog = new Dialog(context, R.style.DialogSlideAnim);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.requestWindowFeature(32);
		alertDialog.setContentView(R.layout.custom_alert_new);
		TextView titleTextView = (TextView) alertDialog.findViewById(R.id.title_custom);
		TextView content_alert = (TextView) alertDialog.findViewById(R.id.content_alert);
		content_alert.setText(message);
		titleTextView.setTypeface(mTypeface);
		content_alert.setTypeface(mTypeface);

		alertDialog.setCancelable(false);
		if (!((Activity) context).isFinishing()) {
			alertDialog.show();
		}
		return alertDialog;
	}

    public Dialog noInternetAlert(Context context, Typeface typeFaceBold) {

    	final Dialog alertDialog = new Dialog(context, R.style.DialogSlideAnim);
    	alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	alertDialog.requestWindowFeature(32);
    	alertDialog.setContentView(R.layout.no_internet_layout);

    	TextView internetTextView = (TextView)alertDialog.findViewById(R.id.internet_text);
    	// The try-again button gets no listener here; the caller attaches one to the returned
    	// dialog.
    	Button tryAgainButton = (Button)alertDialog.findViewById(R.id.try_again_button);


    	internetTextView.setTypeface(typeFaceBold);
    	tryAgainButton.setTypeface(typeFaceBold);

    	alertDialog.setCancelable(false);
    	alertDialog.show();
    	return alertDialog;
    }
	private static  void exitAfterDismiss(Dialog dialog, Context context, View v){
		dialog.dismiss();
		// context must be an Activity; finishAffinity closes it together with the activities below
		// it in the task that share its affinity.
		Activity activity = (Activity) context;
		activity.finishAffinity();
	}
	public static void closeDialogAndExit(Dialog dialog, Context context, View v){
		exitAfterDismiss(dialog, context, v);
	}
}
