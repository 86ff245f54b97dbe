/*
 * Handles the server reply for a fragment's YouTube video list. Both callbacks do nothing once the
 * fragment has no activity; otherwise they first dismiss a showing progress dialog. On success, a
 * Response_Code of 200 rebuilds the fragment's list from Youtube_Data and sets a new adapter, and
 * any other code shows the Status text in a custom alert. On error, the user gets a fixed
 * connection message plus a toast with the error text.
 */
package app.youtube;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.R;
import com.ap.imms.ai.ViewClickDispatcher;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.ui.youtube.YoutubeFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class YoutubeResponseListener implements CommonRepository.ResponseListener {
    public final YoutubeFragment fragment;

    public YoutubeResponseListener(YoutubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorMsg) {
        // Returns early when the fragment is detached, because reading resources and showing
        // dialogs need an attached activity.
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing() && !fragment.getActivity().isFinishing()) {
            fragment.progressDialog.dismiss();
        }
        fragment.AlertUser(fragment.getResources().getString(R.string.server_connection_error));
        // A null errorMsg would throw here.
        Toast.makeText(fragment.getActivity(), errorMsg.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(String responseStr) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing() && !fragment.getActivity().isFinishing()) {
            fragment.progressDialog.dismiss();
        }
        try {
            JSONObject jo = new JSONObject(responseStr);
            String ResponseCode = jo.optString("Response_Code");
            String Status = jo.optString("Status");
            // The compare ignores case; a missing code becomes an empty string from optString and
            // goes to the alert branch.
            if (ResponseCode.equalsIgnoreCase("200")) {
                // The old list is replaced even when Youtube_Data is missing, and in that case the
                // list view keeps its previous adapter.
                fragment.youtubeList = new ArrayList<>();
                JSONArray jsonArray = jo.optJSONArray("Youtube_Data");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<>();
                        // Each row holds three strings: a 1-based serial number, the description
                        // and the link. For example, the first entry becomes ["1", description,
                        // link].
                        list.add((i + 1)+"");
                        list.add(c.optString("Description"));
                        list.add(c.optString("RedirectionLink"));
                        fragment.youtubeList.add(list);
                    }
                    YoutubeFragment.YoutubeAdapter mYoutubeAdapter = fragment.new YoutubeAdapter(fragment.rootView.getContext(), fragment.youtubeList);
                    fragment.listView.setAdapter(mYoutubeAdapter);
                    return;
                }
                return;
            }
            // For a reply other than 200, the alert shows Status and hides the yes button, and
            // clicks on the no button go to ViewClickDispatcher with kind 11 and the response
            // code.
            final Dialog alert = new CustomAlert().showAlertDialog(fragment.rootView.getContext(), Typeface.createFromAsset(fragment.rootView.getContext().getAssets(), "fonts/times.ttf"), Status);
            ImageView imageYes = (ImageView) alert.findViewById(R.id.yes);
            ImageView noView = (ImageView) alert.findViewById(R.id.no);
            imageYes.setVisibility(View.GONE);
            noView.setOnClickListener(new ViewClickDispatcher(fragment, alert, ResponseCode, 11));
        } catch (JSONException e) {
            // A malformed body or an array entry that is not an object ends here: the trace is
            // printed and the user sees nothing.
            e.printStackTrace();
        }
    }
}
