/*
 * Handles the server reply for the inspection report request of PDReportsActivity. Both callbacks
 * first dismiss the progress dialog when it is showing and the activity is not finishing. On
 * success the body is parsed as JSON: a Response_Code of 200 fills activity.tableRows with one
 * [Date, Godown_Name] list per entry and binds them to the recycler view through PDReportsAdapter,
 * while any other code clears the list and shows the Status text in a one-button alert. Parse
 * failures and network errors are reported to the user through AlertUser.
 */
package app.clicks;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ErrorLogger;

import com.ap.imms.Anganwadi.DialogDataClickListener;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.PDReportsActivity;
import com.ap.imms.R;
import com.ap.imms.adapters.PDReportsAdapter;
import com.ap.imms.helper.CustomAlert;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerResponseListener implements CommonRepository.ResponseListener {
    public final PDReportsActivity activity;

    public ServerResponseListener(PDReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String error) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        activity.AlertUser(activity.getResources().getString(R.string.server_connection_error));
        // The raw error text goes to ErrorLogger with the value 1 after the user has been alerted.
        ErrorLogger.log(error, activity.getApplicationContext(), 1);
    }

    @Override
    public final void onSuccess(String response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            final String status = jsonObject.optString("Status");
            final String responseCode = jsonObject.optString("Response_Code");
            // optString turns a numeric 200 into the string 200, so both forms match; a missing
            // code takes the else branch.
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObject.optJSONArray("Inspection_Details");
                // tableRows is replaced before the emptiness check, so an empty or absent array
                // leaves an empty list but keeps whatever adapter was already bound.
                activity.tableRows = new ArrayList<>();
                if (jsonArray != null && jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> row = new ArrayList<>();
                        // Example: two entries yield tableRows holding [date1, godown1] and
                        // [date2, godown2], one adapter row each; missing keys become empty
                        // strings.
                        row.add(jsonArray.getJSONObject(i).optString("Date"));
                        row.add(jsonArray.getJSONObject(i).optString("Godown_Name"));
                        activity.tableRows.add(row);
                    }

                    PDReportsAdapter adapter = new PDReportsAdapter(activity, activity.tableRows);
                    activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.recyclerView.setAdapter(adapter);
                }
            } else {
                // Clearing the adapter empties the list on screen before the status alert appears.
                activity.recyclerView.setAdapter(null);
                Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog alert = customAlert.showAlertDialog(activity, font, status);
                ImageView btnYes = alert.findViewById(R.id.yes);
                ImageView btnNo = alert.findViewById(R.id.no);
                // Only the yes button stays visible; its listener receives the alert and the
                // response code so it can close the dialog and act on that code.
                btnNo.setVisibility(View.GONE);
                btnYes.setOnClickListener(new DialogDataClickListener(activity, alert, responseCode, 1));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.AlertUser(e.toString());
        }
    }
}
