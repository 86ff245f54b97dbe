/*
 * Report screen where the user picks an indent type from a spinner. Each real choice made while
 * online is sent as a JSON request through CommonViewModel.ServiceHit, with ServerResponseListener
 * receiving the reply. Offline, a non-cancelable alert asks the user to turn on the internet.
 * Every resume reruns MyApplication.checkDeviceIntegrity and shows an exit dialog for a rooted,
 * tampered or developer-options result.
 */
package com.ap.imms;

import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;

import app.clicks.DialogClickRouter;
import app.clicks.ServerResponseListener;
import app.clicks.ViewClickRouter;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class PDReportsActivity extends BaseActivity {

    public ImageView logoutButton;
    public ArrayList<ArrayList<String>> tableRows = new ArrayList<>();

    public RecyclerView recyclerView;

    public ImageView detailsButton;
    public CommonViewModel viewModel;


    public Spinner spinner;
    public ProgressDialog progressDialog;
    public ArrayList<String> items;
    /**
     * Spinner position of the "Select" placeholder, which sends no request.
     */
    public static final int DEFAULT_SELECTION = 0;
    /**
     * Text of the chosen spinner entry, sent as Indent_Type; reset to empty when the placeholder
     * is chosen.
     */
    public String indentType = "";

    /**
     * Shows a CustomAlert in the Times font from assets and hands its yes and no image buttons to
     * ErrorMessageBuilder.configureButtons.
     */
    public final void AlertUser (String message) {
        CustomAlert cus = new CustomAlert();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog alert = cus.showAlertDialog(this, font, message);
        ImageView onClick = alert.findViewById(com.ap.imms.R.id.yes);
        ImageView onClick2 = alert.findViewById(com.ap.imms.R.id.no);
        ErrorMessageBuilder.configureButtons(onClick2, 8, alert, 1, onClick);
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ap.imms.R.layout.activity_pdreports);
        recyclerView = findViewById(com.ap.imms.R.id.reportsRecyclerView);
        spinner = findViewById(com.ap.imms.R.id.indentSpinner);
        items = new ArrayList<>();
        // Order matters: index 0 is the placeholder matching DEFAULT_SELECTION, so position 1 maps
        // to "Egg" and 2 to "Chikki".
        items.add("Select");
        items.add("Egg");
        items.add("Chikki");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        progressDialog = new ProgressDialog(this);
        // Back presses and outside taps cannot close the dialog; only code dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
        detailsButton = findViewById(com.ap.imms.R.id.detailsButton);
        logoutButton = findViewById(com.ap.imms.R.id.logoutButton);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        logoutButton.setOnClickListener(new ViewClickRouter(0, this));
        detailsButton.setOnClickListener(new AnganwadiOnClickDispatcher(this, 2));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != DEFAULT_SELECTION) {
                    indentType = items.get(position);
                    if (Common.isConnectedToInternet(PDReportsActivity.this)) {
                        String parameters = "";
                        Common.getUrl();
                        // The request object comes from RequestBuilder, which is given the
                        // progress dialog; the fields below are added to it.
                        JSONObject data = RequestBuilder.createRequestObject(progressDialog);
                        // Any exception from the puts or the service call is swallowed, leaving no
                        // request and no message.
                        try {
                            data.put("UserID", Common.getUserName());
                            data.put("Module", "Pre-dispatch Godown Inspection Report");
                            data.put("Version", Common.getVersion());
                            data.put("SessionId", Common.getSessionId());
                            data.put("Indent_Type", indentType);
                            // JSONObject.toString escapes slashes and newlines; the replacements
                            // turn "\/" back into "/" and drop literal "\n" sequences, so "a\/b"
                            // is sent as "a/b".
                            parameters = data.toString().replace("\\/", "/").replace("\\n", "");
                            viewModel.ServiceHit("", parameters, new ServerResponseListener(PDReportsActivity.this));
                        } catch (Exception e) {
                            //do nothing
                        }
                    } else {
                        progressDialog.dismiss();
                        new AlertDialog.Builder(PDReportsActivity.this).setCancelable(false)
                                .setTitle(getResources().getString(com.ap.imms.R.string.app_name))
                                .setMessage("Please Turn On Internet and try again")
                                .setNegativeButton("OK", new DialogClickRouter(0))
                                .show();
                    }

                } else {
                    indentType = "";
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen repeats the root, signature and
        // debugger checks; an empty or unmatched result leaves the screen usable.
        String response = MyApplication.checkDeviceIntegrity(this);
        if (response.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (response.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (response.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
