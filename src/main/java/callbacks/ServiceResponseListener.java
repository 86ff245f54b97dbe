/*
 * Handles the notice-board reply, and both paths first dismiss the fragment's progress dialog. A
 * failed connection shows a fixed resource message. A reply is parsed, and if its code is 200
 * every notice becomes a five-string row in a fresh list, which is then given to a new
 * NoticeAdapter on the fragment's list view.
 */
package callbacks;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.R;
import com.ap.imms.imms.ui.noticeboard.NoticeBoardFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answer of the "Notice Board" request of NoticeBoardFragment. Each notice becomes a row
 * [serial, upload date, description, download link, file name], the order NoticeAdapter reads;
 * any other code shows the server's Status.
 */
public final class ServiceResponseListener implements CommonRepository.ResponseListener {
    public final NoticeBoardFragment fragment;

    public ServiceResponseListener(NoticeBoardFragment fragment) {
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
            // optString gives "" for a missing key, so a reply without Response_Code counts as a
            // failure and shows its Status.
            if (!jo.optString("Response_Code").equalsIgnoreCase("200")) {
                fragment.AlertUser(jo.optString("Status"));
                return;
            }
            // The old list is replaced before filling. If a JSONException comes part way,
            // noticeItems holds the partial rows while the list view keeps its previous adapter.
            fragment.noticeItems = new ArrayList<>();
            JSONArray array = jo.optJSONArray("NoticeBoardData");
            // A missing NoticeBoardData array yields an empty list and an adapter with no rows.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject c = array.getJSONObject(i);
                ArrayList<String> row = new ArrayList<>();
                // The serial is 1-based: the first notice gets "1".
                row.add(String.valueOf(i + 1));
                row.add(c.optString("UploadDate"));
                row.add(c.optString("Description"));
                row.add(c.optString("DownloadLink"));
                row.add(c.optString("FileName"));
                fragment.noticeItems.add(row);
            }
            fragment.listView.setAdapter(fragment.new NoticeAdapter(fragment.rootView.getContext(), fragment.noticeItems));
        } catch (JSONException e) {
            fragment.AlertUser(e.toString());
        }
    }
}
