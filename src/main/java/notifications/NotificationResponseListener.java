/*
 * Fills the fragment's notification list from a successful reply, then gives its list view a new
 * adapter; every failure only shows an alert. Both callbacks close the fragment's progress dialog
 * first.
 */
package notifications;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.R;
import com.ap.imms.imms.ui.notification.NotificationFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answer of the "NOTIFICATIONS DATA FETCHING" request of NotificationFragment: rows
 * [date, title, message] for NotificationAdapter; any other code shows the server's Status.
 */
public final class NotificationResponseListener implements CommonRepository.ResponseListener {
    public final NotificationFragment fragment;

    public NotificationResponseListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
        fragment.progressDialog.dismiss();
        fragment.AlertUser(fragment.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onSuccess(String response) {
        fragment.progressDialog.dismiss();
        try {
            JSONObject jo = new JSONObject(response);
            // A missing code reads as empty and is treated like any other non-200 code, so the
            // earlier list is left as it was.
            if (!jo.optString("Response_Code").equalsIgnoreCase("200")) {
                fragment.AlertUser(jo.optString("Status"));
                return;
            }
            // A fresh list replaces the old one, so a second fetch does not add to the first. With
            // no NotificationList array the list stays empty, and the adapter is still set.
            fragment.notificationList = new ArrayList<>();
            JSONArray array = jo.optJSONArray("NotificationList");
            for (int i = 0; array != null && i < array.length(); i++) {
                // An element that is not an object throws here. The rows read so far stay in the
                // list, but no adapter is set.
                JSONObject c = array.getJSONObject(i);
                ArrayList<String> row = new ArrayList<>();
                row.add(c.optString("Date"));
                row.add(c.optString("Title"));
                row.add(c.optString("Message"));
                fragment.notificationList.add(row);
            }
            fragment.listView.setAdapter(fragment.new NotificationAdapter(fragment.rootView.getContext()));
        } catch (JSONException e) {
            fragment.AlertUser(e.toString());
        }
    }
}
