/*
 * Turns the server's reply into one of three outcomes for the fragment given at construction,
 * using that fragment's progress dialog, root view and alert. Both callbacks close the progress
 * dialog first, so it goes away whichever way the request ends.
 */
package listeners;

import android.content.Intent;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.imms.ui.home.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to the home fragment's SSMS "Data Fetching" request: 200 opens the SSMS dashboard as the
 * dashboard's own fetch does, 205 returns to login, any other code shows the server's Status.
 */
public class HomeDataResponseListener implements CommonRepository.ResponseListener {
    public final HomeFragment fragment;

    public HomeDataResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            // A missing Response_Code reads as an empty string, so that reply falls to the Status
            // alert; both code comparisons ignore case.
            String code = object.optString("Response_Code");
            if (code.equalsIgnoreCase("200")) {
                // The flag and module are set before the activity starts, so they already hold
                // when NewDashboard is created.
                Common.setLoginFlag(true);
                Common.setModule("SSMS");
                Intent intent = new Intent(fragment.rootView.getContext(), NewDashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
            } else if (code.equalsIgnoreCase("205")) {
                Intent intent = new Intent(fragment.rootView.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
            } else {
                fragment.showAlert(object.optString("Status"));
            }
        } catch (JSONException e) {
            // A body that is not a JSON object ends up here and is shown with a retry hint.
            fragment.showAlert(e.toString() + " Please try again later");
        }
    }

    @Override
    public void onError(String message) {
        fragment.progressDialog.dismiss();
        // The message passed in is not shown; the user sees the fixed connection-error text
        // instead.
        fragment.showAlert(fragment.getResources().getString(R.string.server_connection_error));
    }
}
