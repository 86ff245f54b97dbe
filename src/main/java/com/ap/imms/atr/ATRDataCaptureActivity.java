/*
 * Loads the school's ATR categories from a remote service and lets the user read, view and answer
 * each one. The school, district and mandal ids come from the launching intent, and the reply
 * fills the header and the atrData rows shown in the list. Tapping a row can fetch that category's
 * image, and it opens a dialog with a comments box. A successful submission removes the row.
 * selectedPos, catId and the shared alertDialog tie the row click, the comment dialog and the
 * submission reply together, so a row must be tapped before anything is submitted. A 205 response
 * code sends the user back to login.
 */
package com.ap.imms.atr;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AlertDialog;

public class ATRDataCaptureActivity extends BaseActivity {

    /**
     * The image and comments dialog built by showAlert. Each call replaces it, and the cancel,
     * close and submit-success handlers all dismiss this shared instance.
     */
    private Dialog alertDialog;
    private TextView schoolId,district,mandal,schoolName,village,cancel,proceed;
    private EditText comments;
    private ImageView imageCancelButton,headerImage,imageView;
    private LinearLayout imageLayout;
    /**
     * One row per category, each with six strings: 0 category id, 1 category name, 2 supervisor
     * comments, 3 always empty, 4 the Base64 image once fetched (empty until then), 5 the image
     * flag.
     */
    private final ArrayList<ArrayList<String>> atrData = new ArrayList<>();
    /**
     * distId and mandalId start as intent extras and are overwritten by the data reply. catId is
     * the category id of the last tapped row and is what the submission sends.
     */
    private String distId,mandalId,school,schoolNameStr,villageStr,distName,mandalName,catId;
    private MasterDB masterDB;
    private ProgressDialog Asyncdialog;
    private ListView listView;
    /**
     * Header values from the data reply: school id, school name, district name, mandal name and
     * village, in that order.
     */
    private ArrayList<String> schoolData;
    private DataAdapter adapter;
    /**
     * Index into atrData of the last tapped row. It is removed once the server accepts the
     * comments.
     */
    private int selectedPos;
    private CommonViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atrdata_capture);
        // Views, the progress dialog and the view model must exist before the fetch, because
        // hitDataService shows Asyncdialog and calls viewModel straight away.
        initialisingViews();
        hitDataService();
        ((ImageView)findViewById(R.id.logoutButton)).setOnClickListener(v -> logout(v));
        headerImage.setOnClickListener(v -> openDashBoard(v));
        listView.setOnItemClickListener((parent, view, position, id) -> handleListItemClick(parent, view, position, id));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) 
    {
        super.onRestoreInstanceState(savedInstanceState);
        // The session can be lost while the activity is in the background. In that case the
        // restored screen is sent back to login rather than making calls with no session id.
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
        // The device check runs on every resume, not only at start-up. Any status other than the
        // three below lets the screen carry on.
        String  status=MyApplication.checkDeviceIntegrity(this);
        if(status.equalsIgnoreCase("Rooted"))
        {
            CustomAlert customAlert=new CustomAlert();
            String msg="The device has been rooted. The application won't run on rooted devices.";
            customAlert.showAlertDialogToExit(this,msg);
        }
        else if(status.equalsIgnoreCase("Tampered"))
        {
            CustomAlert customAlert=new CustomAlert();
            String msg="This app has been tampered. The application will not run" ;
            customAlert.showAlertDialogToExit(this,msg);
        }
        else if(status.equalsIgnoreCase("DeveloperOptions"))
        {
            CustomAlert customAlert=new CustomAlert();
            String msg="Please disable Developer Options to use the app.";
            customAlert.showAlertDialogToExit(this,msg);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) 
    {
        super.onSaveInstanceState(savedInstanceState);
    }

    private void loadData()
    {
     // Runs only after a 200 data reply has built schoolData, so the list is non-null here.
     // Indexes 0 to 3 match the order parseDataJson adds them in.
     if(schoolData.size()>0)
     {
         schoolId.setText(schoolData.get(0));
         schoolName.setText(schoolData.get(1));
         district.setText(schoolData.get(2));
         mandal.setText(schoolData.get(3));
     }
     if(atrData.size()>0)
     {
         adapter = new DataAdapter(this, 0);
         listView.setAdapter(adapter);
     }
     else
     {
         // An empty category list leaves nothing to act on. The only button closes the dialog and
         // finishes the activity.
         Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
         CustomAlert alert=new CustomAlert();
         Dialog alertDialog=alert.showAlertDialog(this,typeFace,"No Data Found");
         ImageView btnYes=alertDialog.findViewById(R.id.yes);
         ImageView btnNo=alertDialog.findViewById(R.id.no);
         btnYes.setVisibility(View.GONE);
         btnNo.setOnClickListener(v -> dismissAndFinish(alertDialog, v));
     }
    }

    /**
     * Built with no items of its own, so getCount is overridden to read the size of atrData.
     * Calling notifyDataSetChanged after atrData changes is enough to redraw the list.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        LayoutInflater layoutInflater;

        public DataAdapter(Context context, int resource) {
            super(context, resource);
            layoutInflater = LayoutInflater.from(ATRDataCaptureActivity.this);
        }

        @Override
        public int getCount() {
            if (atrData != null && atrData.size() > 0) {
                return atrData.size();
            } else {
                return 0;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated for every position and convertView is not reused. Each
            // row shows only the category name (index 1) and the supervisor comments (index 2).
            View view = layoutInflater.inflate(R.layout.atr_data_list_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.categoryName=view.findViewById(R.id.catName);
            viewHolder.supervisorComments=view.findViewById(R.id.supervisorComments);
            viewHolder.categoryName.setText(atrData.get(position).get(1));
            viewHolder.supervisorComments.setText(atrData.get(position).get(2));
            return view;
        }

        public class ViewHolder {
            TextView categoryName,supervisorComments;
        }
    }

    /**
     * Fetches the school details and its category list. With no session id, the user gets a
     * timeout dialog whose OK button opens login. With no network, the user gets a prompt to
     * switch on the internet. Otherwise the JSON payload is posted and the reply goes to
     * parseDataJson.
     */
    private void hitDataService(){
        if(Common.getSessionId()==null)
        {
            AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(getResources().getString(R.string.session_timeout));
            builder.setCancelable(false);
            builder.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),(dialog, which) -> openLoginFromDataFetch(dialog, which));
            builder.show();
        }
        else
        if(isConnectedToInternet())
        {
            Common.getUrl();

            {
                // The progress dialog cannot be cancelled, so it stays up until one of the
                // callbacks below dismisses it.
                Asyncdialog.show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "ATR Data Fetching");
                    jsonObject.put("Sub_Module", Common.getModule());
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("DistrictId", distId);
                    jsonObject.put("MandalId", mandalId);
                    jsonObject.put("SchoolId", school);

                    String data = jsonObject.toString();

                    viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            // The callback can arrive after the activity has started finishing.
                            // The progress dialog is only dismissed while it is still showing and
                            // the window still exists.
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRDataCaptureActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(message,getApplicationContext(),1);

                        }

                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRDataCaptureActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseDataJson(response);
                        }
                    });
                } catch (JSONException e) {
                    // Only JSONObject.put can throw here, so the progress dialog shown above stays
                    // up behind this alert.
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e)," Please try again later"));
                }
            }
        }
        else
        {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Same flow as hitDataService, but it asks for the image of one category. The category id is
     * taken from index 0 of the given row, and the reply goes to parseJson with that position so
     * the image can be stored on the same row.
     */
    private void hitImageService(final int position){
        if(Common.getSessionId()==null)
        {
            AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(getResources().getString(R.string.session_timeout));
            builder.setCancelable(false);
            builder.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),(dialog, which) -> openLoginFromImageFetch(dialog, which));
            builder.show();
        }
        else
        if(isConnectedToInternet())
        {
            Common.getUrl();

            {
                Asyncdialog.show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "ATR Image Fetching");
                    jsonObject.put("Sub_Module", Common.getModule());
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("SchoolId", school);
                    jsonObject.put("CategoryId",atrData.get(position).get(0));

                    String data = jsonObject.toString();

                    viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRDataCaptureActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(message,getApplicationContext(),1);

                        }

                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRDataCaptureActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(response,position);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e)," Please try again later"));
                }
            }
        }
        else
        {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Submits the typed comments for catId. It reads the comments field of the dialog made by
     * showAlert, so that dialog must have been opened first, which every row tap does. The text is
     * sent as typed and is not trimmed.
     */
    private void hitService(){
        if(Common.getSessionId()==null)
        {
            AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(getResources().getString(R.string.session_timeout));
            builder.setCancelable(false);
            builder.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),(dialog, which) -> openLoginFromSubmit(dialog, which));

            builder.show();
        }
        else  if(isConnectedToInternet())
        {
            Common.getUrl();

            {
                Asyncdialog.show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "ATR Data Submission");
                    jsonObject.put("Sub_Module", Common.getModule());
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("SchoolId", school);
                    jsonObject.put("CategoryId", catId);
                    jsonObject.put("Comments", comments.getText().toString());

                    String data = jsonObject.toString();

                    viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRDataCaptureActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(message,getApplicationContext(),1);

                        }

                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRDataCaptureActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(response);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e)," Please try again later"));
                }
            }
        }
        else
        {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private void initialisingViews()
    {
        schoolId = (TextView)findViewById(R.id.schoolId);
        schoolName = (TextView)findViewById(R.id.schoolName);
        district = (TextView)findViewById(R.id.district);
        mandal = (TextView)findViewById(R.id.mandal);
        village =(TextView)findViewById(R.id.village);
        listView=(ListView)findViewById(R.id.listView);
        // The three ids come from the launching intent. If an extra is missing the value is null,
        // and JSONObject.put then leaves that key out of the data request.
        distId=getIntent().getStringExtra("districtId");
        mandalId=getIntent().getStringExtra("mandalId");
        school=getIntent().getStringExtra("schoolId");
        headerImage=(ImageView)findViewById(R.id.detailsButton);

        masterDB=new MasterDB(this);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // The view model is scoped to this activity, so the same instance survives configuration
        // changes.
        viewModel= new ViewModelProvider(this).get(CommonViewModel.class);

    }

    private static void dismissDialog(Dialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    private static void dismissDialogInterface(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void openLoginFromSubmit(DialogInterface dialog, int which) {
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing LoginActivity in the
        // task. The same flag is used by each of the login and dashboard intents below.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openLoginFromDataFetch(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openLoginFromImageFetch(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissAndFinish(Dialog alertDialog, View view) {
        alertDialog.dismiss();
        finish();
    }

    private void logout(View view) {
        Common.logoutService(ATRDataCaptureActivity.this);
    }

    private void openDashBoard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void handleListItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPos=position;
        // catId and selectedPos are saved before any request so the later submission and row
        // removal act on this row. Taking index 5 assumes every row has all six entries, which
        // parseDataJson guarantees.
        catId=atrData.get(position).get(0);
        if(atrData.get(position).get(5).equalsIgnoreCase("Y"))
        {
            hitImageService(position);
        }
        else
        {
            // With no image the comment dialog is still opened, using an empty image so nothing is
            // decoded. A separate message is then shown on top of it to say there is no image.
            showAlert("");
            AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle(getResources().getString(R.string.app_name));
            dialogBuilder.setMessage("There is no image for this category");
            dialogBuilder.setPositiveButton("OK",(dialog, which) -> dismissDialogInterface(dialog, which));
            dialogBuilder.show();
        }
    }

    private void dismissAndHandleDataResponse(Dialog alertDialog, String response, View v) {
        alertDialog.dismiss();
        // Receives the response code, not the status text. A "205" code goes to login, and any
        // other code closes the screen because it has no data to show.
        if (response.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    private void openLoginFromLoginButton(Dialog alertDialog, View view) {
        alertDialog.dismiss();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void parseJson(String responseData)
    {
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String responseCode = jsonObject.optString("Response_Code");
            String response = jsonObject.optString("Status");

            // optString returns an empty string for a missing key, so a reply without
            // Response_Code falls through to the final branch and shows the Status text.
            if(responseCode.equalsIgnoreCase("200"))
            {
                Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert alert=new CustomAlert();
                Dialog alertDialog=alert.showAlertDialog(this,typeFace,response);
                ImageView btnYes=alertDialog.findViewById(R.id.yes);
                ImageView btnNo=alertDialog.findViewById(R.id.no);
                btnNo.setVisibility(View.GONE);
                // Only the yes button is visible. Pressing it removes the answered row and closes
                // both this dialog and the comment dialog.
                btnYes.setOnClickListener(v -> removeItemAndDismiss(alertDialog, v));
            }
            else if(responseCode.equalsIgnoreCase("205"))
            {
                // A 205 reply on submission goes straight to login with no message first.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else
            {
                AlertUser(response);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is logged and reported to the user, and Asyncdialog
            // has already been dismissed.
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e)," Please try again later"));
        }

    }

    private void removeItemAndDismiss(Dialog dialog, View view) {
        // Uses selectedPos from the last tap. For example, with three rows and selectedPos 1, the
        // middle row goes, the list redraws with two rows, and the old index 2 becomes index 1.
        atrData.remove(selectedPos);
        adapter.notifyDataSetChanged();
        alertDialog.dismiss();
        dialog.dismiss();
    }

    private void parseJson(String responseData,int position) {
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String responseCode = jsonObject.optString("Response_Code");
            String response = jsonObject.optString("Status");

            if(responseCode.equalsIgnoreCase("200"))
            {
                String imageString=jsonObject.optString("Image");
                // The image is kept on the row at index 4 and is then shown in a new comment
                // dialog. Tapping the row again still sends a new request, because the click
                // handler only checks the flag at index 5.
                atrData.get(position).set(4,imageString);
                showAlert(imageString);
            }
            else if(responseCode.equalsIgnoreCase("205"))
            {
                // Here a 205 shows the Status message first, and its only button leads to login.
                // The submission path skips this step.
                Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert alert=new CustomAlert();
                Dialog alertDialog=alert.showAlertDialog(this,typeFace,response);
                ImageView btnYes=alertDialog.findViewById(R.id.yes);
                ImageView btnNo=alertDialog.findViewById(R.id.no);
                btnYes.setVisibility(View.GONE);
                btnNo.setOnClickListener(v -> openLoginFromLoginButton(alertDialog, v));
            }
            else
            {
                AlertUser(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e)," Please try again later"));
        }

    }

    /**
     * Both this and dismissCommentsAlert close the shared comment dialog without sending anything.
     * One is tied to the cancel text and the other to the close icon.
     */
    private void dismissImageAlert(View v)
    {
        alertDialog.dismiss();
    }

    private void submitCommentsIfValid(View v)
    {
        // A blank or whitespace-only entry gets a prompt instead of a request. For example, "  "
        // trims to length 0, while " ok " trims to "ok" and is submitted.
        String com=comments.getText().toString().trim();
        com=com.trim();
        if(com.length()>0)
        {
            hitService();
        } else {
            AlertUser("Please enter Comments");
        }
    }

    private void dismissCommentsAlert(View v)
    {
        alertDialog.dismiss();
    }

    private void showAlert(String image)
    {
        // A new dialog is created on every call and the view fields are reassigned to its
        // children. Handlers that use comments or alertDialog always see the latest dialog.
        alertDialog = new Dialog(this, R.style.DialogSlideAnim);
        alertDialog.setContentView(R.layout.alert_layout);
        alertDialog.setCanceledOnTouchOutside(false);

        imageView=(ImageView)alertDialog.findViewById(R.id.image);
        imageLayout=(LinearLayout) alertDialog.findViewById(R.id.imageLayout);
        imageCancelButton=(ImageView) alertDialog.findViewById(R.id.imageCancel);
        cancel=(TextView) alertDialog.findViewById(R.id.cancel);
        proceed=(TextView) alertDialog.findViewById(R.id.proceed);
        comments=(EditText) alertDialog.findViewById(R.id.comments);

        // An empty string skips decoding and leaves the layout's own image in place.
        if(image.length()>0)
        {
            imageView.setImageBitmap(StringToBitMap(image));
        }
        imageCancelButton.setOnClickListener(v -> dismissCommentsAlert(v));
        cancel.setOnClickListener(v -> dismissImageAlert(v));
        proceed.setOnClickListener(v -> submitCommentsIfValid(v));
        alertDialog.show();
    }

    public Bitmap StringToBitMap(String encodedString) {
        try {
            // Base64.decode throws IllegalArgumentException on bad input, which is caught, so null
            // comes back. BitmapFactory also returns null when the bytes are not an image, and
            // setImageBitmap(null) leaves the view empty.
            byte [] encodeByte=Base64.decode(encodedString,Base64.DEFAULT);
            Bitmap bitmap= BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private void parseDataJson(String responseData) {
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String responseCode = jsonObject.optString("Response_Code");
            String response = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                // The district and mandal ids sent in the request are replaced by the server's
                // values. The school id is not replaced, so schoolData index 0 is still the intent
                // extra.
                distId = jsonObject.optString("DistrictId");
                distName = jsonObject.optString("DistrictName");
                mandalId = jsonObject.optString("MandalId");
                mandalName = jsonObject.optString("MandalName");
                schoolNameStr = jsonObject.optString("SchoolName");
                // The key here is lowercase "village", unlike the capitalised keys around it.
                villageStr = jsonObject.optString("village");
                 schoolData=new ArrayList<>();
                 schoolData.add(school);
                 schoolData.add(schoolNameStr);
                 schoolData.add(distName);
                 schoolData.add(mandalName);
                 schoolData.add(villageStr);

                // A missing BadData array leaves atrData empty, and loadData then shows "No Data
                // Found". getJSONObject throws JSONException if an element is not an object, and
                // that is reported by the catch below.
                JSONArray dataArray = jsonObject.optJSONArray("BadData");
                if (dataArray != null) {
                    for (int j = 0; j < dataArray.length(); j++) {
                        ArrayList<String> data = new ArrayList<>();
                        data.add(dataArray.getJSONObject(j).optString("CategoryId"));
                        data.add(dataArray.getJSONObject(j).optString("CategoryName"));
                        data.add(dataArray.getJSONObject(j).optString("SupervisorComments"));
                        // Two placeholders keep the image flag at index 5. Index 4 is later filled
                        // with the fetched image.
                        data.add("");
                        data.add("");
                        data.add(dataArray.getJSONObject(j).optString("ImageFlag"));
                        atrData.add(data);
                    }
                }
                loadData();
            }
            else
            {
                Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert alert=new CustomAlert();
                Dialog alertDialog1=alert.showAlertDialog(this,typeFace,response);
                ImageView btnYes=alertDialog1.findViewById(R.id.yes);
                ImageView btnNo=alertDialog1.findViewById(R.id.no);
                btnYes.setVisibility(View.GONE);
                // The response code is passed to the handler so the button can choose between
                // going to login and closing the screen.
                btnNo.setOnClickListener(v -> dismissAndHandleDataResponse(alertDialog1, responseCode, v));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e)," Please try again later"));
        }

    }

    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is still connecting also counts as connected. A missing
        // ConnectivityManager counts as offline.
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return (info != null && info.isConnectedOrConnecting());
    }

    /**
     * Shows a message with a single visible button that only closes the dialog. It neither
     * finishes the screen nor retries the request.
     */
    private void AlertUser(String status)
    {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert=new CustomAlert();
        Dialog alertDialog=alert.showAlertDialog(this,typeFace,status);
        ImageView btnYes=alertDialog.findViewById(R.id.yes);
        ImageView btnNo=alertDialog.findViewById(R.id.no);
        btnYes.setVisibility(View.GONE);
        btnNo.setOnClickListener(v -> dismissDialog(alertDialog, v));
    }
}
