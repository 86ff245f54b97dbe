/*
 * Shows the signed-in user's notifications as a list fetched from the server. onCreate builds the
 * views and view model, then hitService checks the session and network and posts a JSON request
 * through CommonViewModel. On success parseJson fills dataList with date, title and message rows,
 * and DataAdapter reads that shared list to draw each row. Any other response code, a failed
 * request or bad JSON ends in a one-button alert. Static on...Click methods take the activity as a
 * parameter and forward to its private handlers; onResume blocks the app on rooted, tampered or
 * developer-mode devices.
 */
package com.ap.imms.imms;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;

import base.BaseActivity;
import app.clicks.ViewClickRouter;
import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationListActivity extends BaseActivity {
    private ListView listView;
    /**
     * Each inner list holds exactly three strings in the order date, title, message;
     * DataAdapter.getView reads indexes 0, 1 and 2, so this order must match parseJson.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<ArrayList<String>>();
    /**
     * Not cancelable by back or outside touch, so the user waits until a service callback
     * dismisses it.
     */
    private ProgressDialog AsyncDialog;
    private CommonViewModel viewModel;

    /**
     * Must run before hitService, which uses both AsyncDialog and viewModel; onCreate keeps that
     * order.
     */
    private void initialisingViews() {
        listView = (ListView) findViewById(R.id.listView);
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    public static void onDetailsButtonClick(NotificationListActivity activity, View v) {
        activity.openDashBoard(v);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if DashBoard is already in the task, the activities above
     * it are removed instead of a second copy being stacked.
     */
    private void openDashBoard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void hitService() {
        // With no session the request is never sent: a non-cancelable alert appears, its OK button
        // is routed with code 5, and the return skips the network step.
        if (Common.getSessionId() == null) {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new TargetDialogButtonRouter(5, this));
            alert.show();
            return;
        }
        if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            AsyncDialog.show();
            try {
                JSONObject jsonObj = new JSONObject();
                // The FCMId key carries the user name, not a token.
                jsonObj.put("FCMId", Common.getUserName());
                jsonObj.put("Module", "NOTIFICATIONS DATA FETCHING");
                jsonObj.put("Version", Common.getVersion());
                jsonObj.put("SessionId", Common.getSessionId());
                String jsonString = jsonObj.toString();
                // Both callbacks dismiss the progress dialog first, only if it is showing and the
                // activity is not finishing, so a late reply does not touch a dialog on a closing
                // screen.
                viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (null != AsyncDialog && AsyncDialog.isShowing() && !isFinishing()) {
                            AsyncDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String message) {
                        if (null != AsyncDialog && AsyncDialog.isShowing() && !isFinishing()) {
                            AsyncDialog.dismiss();
                        }
                        parseJson(message);
                    }
                });
            } catch (JSONException e) {
                // Only the put calls above can throw here; failures in the request itself arrive
                // through onError.
                AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            }
        } else {
            // Offline: the dialog was never shown on this path, so dismiss has nothing to close
            // and only the alert appears.
            AsyncDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Builds the app's custom alert in the Times font and hides the yes icon, so the no icon is
     * the only control and closes the dialog through LoginDialogViewRouter.
     */
    private void AlertUser(String message) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, tf, message);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new LoginDialogViewRouter(dialog, 1));
    }

    public static void onAlertUserDismissClick(Dialog dialog, View v) {
        dismissAlertDialog(dialog, v);
    }

    private static void dismissAlertDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void parseJson(String jsonData) {
        try {
            // A body that is not valid JSON lands in the catch below, which tells the user to try
            // again later.
            JSONObject jsonObj = new JSONObject(jsonData);
            // optString returns an empty string for a missing key, so a reply without
            // Response_Code takes the else branch and shows Status, which may also be empty.
            String response_code = jsonObj.optString("Response_Code");
            String status = jsonObj.optString("Status");
            if (response_code.equalsIgnoreCase("200")) {
                // A fresh list on every successful reply, so rows from an earlier fetch never add
                // up.
                dataList = new ArrayList<ArrayList<String>>();
                JSONArray array = jsonObj.optJSONArray("NotificationList");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // getJSONObject throws if an element is not an object; that JSONException
                        // reaches the catch below and aborts the whole list.
                        JSONObject obj = array.getJSONObject(i);
                        ArrayList<String> innerList = new ArrayList<String>();
                        innerList.add(obj.optString("Date"));
                        innerList.add(obj.optString("Title"));
                        innerList.add(obj.optString("Message"));
                        dataList.add(innerList);
                    }
                }
                // With zero rows no adapter is set, so a first load with an empty NotificationList
                // leaves the list blank with no message.
                if (dataList.size() > 0) {
                    // Resource 0 is never used because getView inflates its own layout, and
                    // getCount is overridden since the ArrayAdapter's own item list stays empty.
                    DataAdapter adapter = new DataAdapter(this, 0);
                    listView.setAdapter(adapter);
                }
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, tf, status);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                // The response code travels with the click so handleParseJsonErrorOk can choose
                // between the login screen and closing this activity.
                no.setOnClickListener(new TargetResponseViewClickRouter(this, dialog, response_code, 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater inflater = LayoutInflater.from(NotificationListActivity.this);

        public DataAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            // Reads the outer activity's dataList on every call, so it always reflects the list
            // parseJson last assigned.
            if (dataList != null && dataList.size() > 0) {
                return dataList.size();
            } else {
                return 0;
            }
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is ignored, which is why
            // the ViewHolder lint warning is suppressed; the holder set as the tag is never read
            // back.
            convertView = inflater.inflate(R.layout.notification_list_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.date = (TextView) convertView.findViewById(R.id.date);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.message = (TextView) convertView.findViewById(R.id.message);
            convertView.setTag(viewHolder);
            // Row n shows dataList.get(n): for position 2 the three TextViews take the date, title
            // and message of the third notification.
            viewHolder.date.setText(dataList.get(position).get(0));
            viewHolder.title.setText(dataList.get(position).get(1));
            viewHolder.message.setText(dataList.get(position).get(2));
            return convertView;
        }

        public class ViewHolder {
            TextView date, title, message;
        }
    }

    public static void onSessionTimeoutOkClick(NotificationListActivity activity, DialogInterface dialog, int id) {
        activity.redirectToLoginOnSessionTimeout(dialog, id);
    }

    /**
     * Sends the user to login; this activity is not finished here, so it is only removed if
     * CLEAR_TOP clears it from above an existing LoginActivity.
     */
    private void redirectToLoginOnSessionTimeout(DialogInterface dialog, int id) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public static void onParseJsonErrorOkClick(NotificationListActivity activity, Dialog dialog, String response_code, View v) {
        activity.handleParseJsonErrorOk(dialog, response_code, v);
    }

    // A "205" response code sends the user back to the login screen
    private void handleParseJsonErrorOk(Dialog dialog, String response_code, View v) {
        dialog.dismiss();
        if (response_code.equalsIgnoreCase("205")) {
            Intent intent = new Intent(NotificationListActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // Any other code closes this screen and returns to the previous activity in the back
            // stack.
            finish();
        }
    }

    public static void onLogoutButtonClick(NotificationListActivity activity, View v) {
        activity.logoutFromNotifications(v);
    }

    private void logoutFromNotifications(View v) {
        // The logout work is done by Common.logoutService with this activity as its context.
        Common.logoutService(this);
    }


    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_notification_list);
        initialisingViews();
        // The fetch starts in onCreate, so every recreation of the activity requests the list
        // again.
        hitService();
        ImageView detailsButton = (ImageView) findViewById(R.id.detailsButton);
        ImageView logout = (ImageView) findViewById(R.id.logoutButton);

        // Clicks are routed by number: 18 for logout and 22 for the details button.
        logout.setOnClickListener(new ViewClickRouter(18, this));
        detailsButton.setOnClickListener(new AnganwadiOnClickDispatcher(this, 22));

    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // After a restore, a null or zero-length session sends the user to login instead of
        // leaving a screen that would fail its next request.
        if ((Common.getSessionId() == null) || (ViewStateUtils.getSessionIdLength() == 0)) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a check failing after launch is still caught; any value other
        // than the three listed lets the screen run normally.
        String rootDetect = MyApplication.checkDeviceIntegrity(this);
        if (rootDetect.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (rootDetect.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (rootDetect.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // No state of its own is saved; the notification list is fetched again in onCreate rather
        // than restored.
        super.onSaveInstanceState(outState);
    }
}
