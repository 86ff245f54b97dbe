/*
 * Shows a list of video links fetched from the server and opens a tapped link in the YouTube app.
 * onCreate builds the views and the progress dialog, then hitDataService sends a Retrofit request
 * whose 200 reply fills the ListView through DataAdapter1. hitService is a second path that posts
 * JSON through CommonViewModel and hands the raw reply to parseJson, which fills the list through
 * DataAdapter. Both paths share the Asyncdialog progress dialog and one alert pattern: a custom
 * dialog with its yes image hidden and its no image wired to a router class. Several static
 * methods serve as click targets that receive the host activity explicitly.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.beans.YoutubeDatum;
import com.ap.imms.beans.YoutubeRequest;
import com.ap.imms.beans.YoutubeResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;
import support.ExceptionHelper;
import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Youtube extends BaseActivity {
    /**
     * Progress dialog shown while a request is in flight. It is created in initializeViews, so it
     * stays null until onCreate has called that method.
     */
    ProgressDialog Asyncdialog;
    private TextView description, youtubeFile;
    /**
     * Rows built by parseJson, each holding serial number, description and link at indexes 0, 1
     * and 2. DataAdapter reads those positions by index, so the order must stay in step with it.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<ArrayList<String>>();
    ListView listView;
    private ImageView headerImage;
    /**
     * Obtained from ViewModelProvider in initializeViews and used only by hitService for its JSON
     * request.
     */
    private CommonViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ap.imms.R.layout.activity_youtube);
        // initializeViews has to run before hitDataService, which calls Asyncdialog.show() and
        // would otherwise hit a null dialog. It also sets headerImage, which is used below.
        initializeViews();
        hitDataService();

        ImageView logoutButton = findViewById(com.ap.imms.R.id.logoutButton);
        // Kind 7 is not listed in ActivityClickRouter, so it falls to the default branch and calls
        // logout on this activity.
        logoutButton.setOnClickListener(new ActivityClickRouter(this, 7));
        // Kind 5 is not listed in ActivityViewClickRouter, so tapping the header calls
        // reopenYoutube.
        headerImage.setOnClickListener(new ActivityViewClickRouter(this, 5));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Returns to login when the restored state has no usable session, meaning the session id
        // is null or ViewStateUtils reports a length of zero. The activity itself is not finished
        // here.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The integrity check returns a status string. Only the three listed values, compared
        // case-insensitively, raise an exit alert; any other result lets the screen continue. The
        // check repeats on every resume, including after returning from the YouTube app.
        String result = MyApplication.checkDeviceIntegrity(this);
        if(result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this,"The device has been rooted. The application won't run on rooted devices.");
        } else if(result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this,"This app has been tampered. The application will not run");
        } else if(result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this,"Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void hitDataService() {
        // Without a session no request is sent. Instead a non-cancelable alert offers one OK
        // button, routed through SessionTimeoutButtonRouter with kind 0.
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(com.ap.imms.R.string.app_name));
            alertDialog.setMessage(getResources().getString(com.ap.imms.R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(com.ap.imms.R.string.ok), new SessionTimeoutButtonRouter(this, 0));
            alertDialog.show();
        } else if (Common.isConnectedToInternet(Youtube.this)) {
            // The progress dialog cannot be cancelled by the user, so it stays up until onResponse
            // or onFailure dismisses it.
            Asyncdialog.show();
            YoutubeRequest request = new YoutubeRequest();
            request.setUserID(Common.getUserName());
            // The module name is fixed text; the user, session and version values come from
            // Common.
            request.setModule("YOUTUBE LINKS");
            request.setSessionId(Common.getSessionId());
            request.setVersion(Common.getVersion());
            ApiCall service = new RestAdapter(this).createService(ApiCall.class);
            Call<YoutubeResponse> call = service.youtubeLinks(request);
            // enqueue runs the call asynchronously. Retrofit on Android delivers these callbacks
            // on the main thread, so they can touch views directly.
            call.enqueue(new Callback<YoutubeResponse>() {
                @Override
                public void onResponse(Call<YoutubeResponse> call, Response<YoutubeResponse> response) {
                    Asyncdialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            // Success needs HTTP success, a body, and a response code equal to
                            // "200". A null code falls to the else branch, which shows the status
                            // message.
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                YoutubeResponse youtubeResponse = response.body();
                                if (youtubeResponse != null) {
                                    List<YoutubeDatum> youtubeData = youtubeResponse.getYoutubeData();
                                    // DataAdapter1 reads the typed YoutubeDatum list directly. A
                                    // null list gives zero rows rather than a crash, because
                                    // getCount checks for null.
                                    DataAdapter1 adapter = new DataAdapter1(Youtube.this, 0, youtubeData);
                                    listView.setAdapter(adapter);

                                }

                            } else {

                                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                // Concatenating with "" turns a null status into the text "null"
                                // instead of failing.
                                final Dialog dialoglogin = new CustomAlert().showAlertDialog(Youtube.this, typeface, "" + response.body().getStatus());
                                ImageView yesButton = (ImageView) dialoglogin.findViewById(com.ap.imms.R.id.yes);
                                ImageView noButton = (ImageView) dialoglogin.findViewById(com.ap.imms.R.id.no);
                                yesButton.setVisibility(View.GONE);
                                // The whole Response is passed along with the dialog.
                                // closeResponseAlert takes the same host, dialog and Response, and
                                // picks between login and finishing by the body's code.
                                noButton.setOnClickListener(new TargetResponseViewClickRouter(Youtube.this, dialoglogin, response, 0));

                            }

                        } else {
                            // HTTP success with an empty body is reported through AlertUser, and
                            // the list is left as it was.
                            AlertUser("Something went wrong. Please try again");
                        }
                    } else {
                        // An HTTP error status gets only a toast, so the screen stays open with
                        // whatever list it already had.
                        Toast.makeText(Youtube.this, "Something went wrong. Please try again", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<YoutubeResponse> call, Throwable t) {
                    Asyncdialog.dismiss();
                    // Network and conversion failures land here. The throwable itself is neither
                    // logged nor shown; the user sees only the generic server error.
                    AlertUser(getResources().getString(com.ap.imms.R.string.server_error));
                }
            });
        } else {
            // The progress dialog was not shown on this path, so dismissing it has no visible
            // effect before the alert asks the user to switch on the internet.
            Asyncdialog.dismiss();
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog dialoglogin = new CustomAlert().showAlertDialog(Youtube.this, typeface, getResources().getString(com.ap.imms.R.string.switch_on_internet));
            ImageView yesButton = (ImageView) dialoglogin.findViewById(com.ap.imms.R.id.yes);
            ImageView noButton = (ImageView) dialoglogin.findViewById(com.ap.imms.R.id.no);
            yesButton.setVisibility(View.GONE);
            // This alert uses AlertYesListener kind 0, while hitService uses kind 1 for the same
            // alert.
            noButton.setOnClickListener(new AlertYesListener(Youtube.this, dialoglogin, 0));

        }
    }


    /**
     * A second loader that sends the same four request fields as a JSON string through
     * CommonViewModel. It parses the raw reply in parseJson instead of using Retrofit's typed
     * response.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(com.ap.imms.R.string.app_name));
            alertDialog.setMessage(getResources().getString(com.ap.imms.R.string.session_timeout));
            alertDialog.setCancelable(false);
            // Same timeout alert as hitDataService, but with router kind 1.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(com.ap.imms.R.string.ok), new SessionTimeoutButtonRouter(this, 1));
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(Youtube.this)) {
                Common.getUrl();
                Asyncdialog.show();

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "YOUTUBE LINKS");
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    final String inputJson = jsonObject.toString();
                    // The reply arrives through this listener. Both onError and onSuccess dismiss
                    // the progress dialog first, guarded so it is not touched when it is missing,
                    // already hidden, or the activity is finishing.
                    viewModel.ServiceHit("", inputJson, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if(Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // The user sees a generic connection error, while the detailed message
                            // goes to ErrorLogger with the application context.
                            AlertUser(getResources().getString(com.ap.imms.R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if(Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(result);
                        }
                    });
                } catch (JSONException e) {
                    // If building the JSON fails, no request is sent. The message shown is
                    // assembled by ErrorMessageBuilder from the exception plus a retry hint.
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.messageOf(e), " Please try again later"));
                }
            } else {
                Asyncdialog.dismiss();
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialoglogin = new CustomAlert().showAlertDialog(Youtube.this, typeface, getResources().getString(com.ap.imms.R.string.switch_on_internet));
                ImageView yesButton = (ImageView) dialoglogin.findViewById(com.ap.imms.R.id.yes);
                ImageView noButton = (ImageView) dialoglogin.findViewById(com.ap.imms.R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new AlertYesListener(Youtube.this, dialoglogin, 1));
            }
        }
    }



    //Parsing the JSON String
    private void parseJson(String result) {
        // Response_Code and Status are read with optString, which yields an empty string for a
        // missing key. So a reply without Response_Code takes the alert branch with an empty
        // message.
        String responseCode, responseMessage;

        try {
            JSONObject jsonObject = new JSONObject(result);
            responseCode = jsonObject.optString("Response_Code");
            responseMessage = jsonObject.optString("Status");
            if (responseCode.equalsIgnoreCase("200")) {
                // dataList is replaced, not cleared, so an adapter built earlier keeps its own
                // reference to the previous rows.
                dataList = new ArrayList<ArrayList<String>>();
                JSONArray dataJson = jsonObject.optJSONArray("Youtube_Data");

                // When Youtube_Data is missing or is not an array, optJSONArray gives null and the
                // list view keeps its previous adapter.
                if (dataJson != null) {
                    for (int i = 0; i < dataJson.length(); i++) {
                        JSONObject infoJson = dataJson.getJSONObject(i);
                        ArrayList<String> infoList = new ArrayList<String>();
                        // Serial numbers are 1-based: element i = 0 gets "1", and i = 2 gets "3".
                        infoList.add(String.valueOf(i + 1));
                        // A missing Description or RedirectionLink becomes an empty string rather
                        // than null.
                        infoList.add(infoJson.optString("Description"));
                        infoList.add(infoJson.optString("RedirectionLink"));
                        dataList.add(infoList);
                    }
                    DataAdapter dataAdapter = new DataAdapter(this, 0, dataList);
                    listView.setAdapter(dataAdapter);
                }
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialoglogin = new CustomAlert().showAlertDialog(this, typeface, responseMessage);
                ImageView yesButton = (ImageView) dialoglogin.findViewById(com.ap.imms.R.id.yes);
                ImageView noButton = (ImageView) dialoglogin.findViewById(com.ap.imms.R.id.no);
                yesButton.setVisibility(View.GONE);
                // The response code travels with the dialog so the close handler can branch on it.
                // closeStatusAlert takes the same host, dialog and code.
                noButton.setOnClickListener(new ResponseDialogClickListener(this, dialoglogin, responseCode, 2));
            }
        } catch (JSONException e) {
            // Malformed JSON, or an array element that is not an object, ends parsing here with
            // only a stack trace. Rows added so far are not shown, and the caller has already
            // dismissed the progress dialog.
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views and creates the progress dialog and view model. It must run after
     * setContentView, because findViewById searches the layout set there.
     */
    private void initializeViews(){
        description = (TextView) findViewById(com.ap.imms.R.id.description);
        youtubeFile = (TextView) findViewById(com.ap.imms.R.id.youtubeFile);
        listView = (ListView) findViewById(com.ap.imms.R.id.listView);
        headerImage = (ImageView) findViewById(com.ap.imms.R.id.detailsButton);
        // Neither a back press nor an outside touch closes the progress dialog; only the response
        // handlers dismiss it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // ViewModelProvider scoped to this activity returns the same CommonViewModel across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Adapter for the rows built by parseJson. It hands no items to ArrayAdapter and overrides
     * getCount instead, so the row data is always read from its own list.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        ArrayList<ArrayList<String>> list;
        LayoutInflater li;
        public DataAdapter(Context context, int resId, ArrayList<ArrayList<String>> list) {
            super(context, resId);
            this.list = list;
            li = LayoutInflater.from(Youtube.this);
        }

        // Click target used by the link listener
        public static void onLinkClick(DataAdapter adapter, int position, View v) {
            adapter.openVideo(position, v);
        }

        @Override
        public int getCount() {
            // A null list and an empty list both report zero rows; a list of 3 rows reports 3.
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }
        }

        public class ViewHolder {
            TextView sno;
            TextView description;
            TextView youtubeFile;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row is inflated on every call and convertView is ignored, so the holder
            // stored in the tag is never reused. Inflating with a null parent also drops the row
            // root's layout parameters.
            View rowView = li.inflate(com.ap.imms.R.layout.activity_youtube_list, null);
            holder = new ViewHolder();
            holder.sno = (TextView) rowView.findViewById(com.ap.imms.R.id.sno);
            holder.description = (TextView) rowView.findViewById(com.ap.imms.R.id.description);
            holder.youtubeFile = (TextView) rowView.findViewById(com.ap.imms.R.id.youtubeFile);

            rowView.setTag(holder);
            // The link text at index 2 is underlined across its full length so it reads as a link.
            SpannableString link = new SpannableString(list.get(position).get(2));
            link.setSpan(new UnderlineSpan(), 0, link.length(), 0);

            holder.sno.setText(list.get(position).get(0));
            holder.description.setText(list.get(position).get(1));
            holder.youtubeFile.setText(link);
            // The row position and this adapter go into IndexedTargetViewClickRouter with kind 2.
            // onLinkClick above takes the same adapter and position and opens that row's video.
            holder.youtubeFile.setOnClickListener(new IndexedTargetViewClickRouter(position, 2, this));

            return rowView;
        }

        /**
         * Opens the row's link with ACTION_VIEW, limited to the YouTube app package. If that app
         * is not installed, startActivity throws ActivityNotFoundException, since no other app may
         * take the intent. The intent is started through the enclosing activity.
         */
        private void openVideo(int position, View v){
            // Index 2 holds the RedirectionLink that parseJson stored.
            Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).get(2)));
            videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            videoIntent.setPackage("com.google.android.youtube");
            startActivity(videoIntent);
        }
    }

    /**
     * Same row layout and behaviour as DataAdapter, but it reads from the typed YoutubeDatum list
     * that the Retrofit path returns.
     */
    public class DataAdapter1 extends ArrayAdapter<String> {
        List<YoutubeDatum> list;
        LayoutInflater li;
        public DataAdapter1(Context context, int resId, List<YoutubeDatum> list) {
            super(context, resId);
            this.list = list;
            li = LayoutInflater.from(Youtube.this);
        }

        // Click target used by the link listener
        public static void onLinkClick(DataAdapter1 adapter, int position, View v) {
            adapter.openVideo(position, v);
        }

        @Override
        public int getCount() {
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }
        }

        public class ViewHolder {
            TextView sno;
            TextView description;
            TextView youtubeFile;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View rowView = li.inflate(com.ap.imms.R.layout.activity_youtube_list, null);
            holder = new ViewHolder();
            holder.sno = (TextView) rowView.findViewById(com.ap.imms.R.id.sno);
            holder.description = (TextView) rowView.findViewById(com.ap.imms.R.id.description);
            holder.youtubeFile = (TextView) rowView.findViewById(com.ap.imms.R.id.youtubeFile);

            rowView.setTag(holder);
            SpannableString link = new SpannableString(list.get(position).getRedirectionLink());
            link.setSpan(new UnderlineSpan(), 0, link.length(), 0);

            // The serial is computed from position rather than stored, so row 0 shows "1" and row
            // 4 shows "5".
            holder.sno.setText("" + (position + 1));
            holder.description.setText(list.get(position).getDescription());
            holder.youtubeFile.setText(link);
            // IndexedViewClickRouter with kind 2 carries this row's position and this adapter for
            // the link tap.
            holder.youtubeFile.setOnClickListener(new IndexedViewClickRouter(position, 2, this));

            return rowView;
        }

        private void openVideo(int position, View v){
            // Same intent as DataAdapter.openVideo, with the link taken from the datum's
            // getRedirectionLink().
            Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getRedirectionLink()));
            videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            videoIntent.setPackage("com.google.android.youtube");
            startActivity(videoIntent);
        }
    }


    /**
     * Shows a message in the custom alert with the yes image hidden. The remaining no image is
     * wired to DialogViewClickRouter kind 3, which receives only the dialog.
     */
    final void AlertUser(String displaymessage) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog logoutdialog = new CustomAlert().showAlertDialog(Youtube.this, typeface, displaymessage);
        ImageView yes = (ImageView) logoutdialog.findViewById(com.ap.imms.R.id.yes);
        ImageView no = (ImageView) logoutdialog.findViewById(com.ap.imms.R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new DialogViewClickRouter(logoutdialog, 3));
    }




    /**
     * Starts Youtube with CLEAR_TOP from the application context. If an instance is already in the
     * task, the activities above it are cleared.
     */
    public static void reopenYoutube(Youtube host, View v) {
        Intent call_login = new Intent(host.getApplicationContext(), Youtube.class);
        call_login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.startActivity(call_login);
    }

    public static void logout(Youtube host, View v) {
        // Logout is handed entirely to Common.logoutService, with this activity as context.
        Common.logoutService(host);
    }

    // Click targets used by the dialog listeners
    public static void closeOfflineAlert(Youtube host, Dialog dialog, View v) {
        // The dialog is dismissed before the activity finishes, so its window is not left attached
        // to a finishing activity.
        dialog.dismiss();
        host.finish();
    }

    /**
     * Same body as closeOfflineAlert.
     */
    public static void closeServiceOfflineAlert(Youtube host, Dialog dialog, View v) {
        dialog.dismiss();
        host.finish();
    }

    /**
     * Sends the user to login after a session timeout, with CLEAR_TOP removing activities above an
     * existing LoginActivity. The AlertDialog button dismisses the dialog by itself, so no dismiss
     * call is needed.
     */
    public static void openLoginAfterTimeout(Youtube host, DialogInterface dialog, int which) {
        Intent call_login = new Intent(host.getApplicationContext(), LoginActivity.class);
        call_login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.startActivity(call_login);
    }

    /**
     * Same body as openLoginAfterTimeout.
     */
    public static void openLoginAfterServiceTimeout(Youtube host, DialogInterface dialog, int which) {
        Intent call_login = new Intent(host.getApplicationContext(), LoginActivity.class);
        call_login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.startActivity(call_login);
    }

    /**
     * responseCode must be non-null; parseJson supplies it through optString, which gives ""
     * instead of null. For example, "205" opens login, while "500" or "" finishes this screen.
     */
    public static void closeStatusAlert(Youtube host, Dialog dialog, String responseCode, View v) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent call_login = new Intent(host, LoginActivity.class);
            call_login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            host.startActivity(call_login);
        } else {
            host.finish();
        }
    }

    /**
     * Same rule as closeStatusAlert, read from the Retrofit body. The raw Response needs the cast,
     * and the body must be non-null here. A null response code finishes this screen.
     */
    public static void closeResponseAlert(Youtube host, Dialog dialog, Response response, View v) {
        dialog.dismiss();
        if ("205".equalsIgnoreCase(((YoutubeResponse) response.body()).getResponseCode())) {
            Intent call_login = new Intent(host, LoginActivity.class);
            call_login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            host.startActivity(call_login);
        } else {
            host.finish();
        }
    }

    /**
     * Only dismisses the dialog and leaves the activity as it is.
     */
    public static void dismissAlert(Dialog dialog, View v) {
        dialog.dismiss();
    }

}
