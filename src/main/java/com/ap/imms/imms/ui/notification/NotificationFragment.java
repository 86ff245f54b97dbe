/*
 * Shows notifications fetched from the server in a list. onCreateView inflates the layout, builds
 * a non-cancelable progress dialog and gets the activity-scoped CommonViewModel, then takes one of
 * three paths. With no session id it shows a session-timeout dialog. When offline it shows a
 * one-button alert. Otherwise it shows the progress dialog and sends a JSON request whose reply
 * goes to a NotificationResponseListener that is given this fragment. The fields are public, so
 * that listener can reach rootView, listView, progressDialog and notificationList, and
 * NotificationAdapter draws one row per entry of notificationList.
 */
package com.ap.imms.imms.ui.notification;

import support.ExceptionHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.clicks.MultiDialogClickRouter;

import com.ap.imms.Anganwadi.MenuOptionClickListener;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;

import notifications.NotificationResponseListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends Fragment {
    public View rootView;

    public CommonViewModel viewModel;
    /**
     * Zero, used both as the layout resource id passed to ArrayAdapter and as the lower bound in
     * getCount.
     */
    public static final int DEFAULT_VALUE = 0;
    public ProgressDialog progressDialog;

    public ListView listView;

    /**
     * Each inner list is one row read by index: 0 is the date, 1 the title and 2 the message, so a
     * row with fewer than three entries makes getView throw IndexOutOfBoundsException.
     */
    public ArrayList<ArrayList<String>> notificationList = new ArrayList<>();

    public NotificationFragment() {
        // Required empty public constructor
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.notification_fragment, container, false);

        listView=rootView.findViewById(R.id.listView);

        progressDialog = new ProgressDialog(rootView.getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Scoped to the hosting activity, so other fragments of the same activity get the same
        // CommonViewModel instance.
        viewModel = new ViewModelProvider(getActivity()).get(CommonViewModel.class);

        // With no session id no request is sent; the dialog cannot be cancelled, so its OK button,
        // routed through MultiDialogClickRouter with this fragment, is the only way to close it.
        if (Common.getSessionId() == null) {
            AlertDialog dialog = new AlertDialog.Builder(rootView.getContext()).create();

            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);

            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new MultiDialogClickRouter(20, this));

            dialog.show();
        }else {

            if (Common.isConnectedToInternet(rootView.getContext())) {

                Common.getUrl();

                progressDialog.show();
                try {
                    // The body is a flat JSON object; the FCMId key carries the user name here,
                    // while the YouTube screen sends the same value under UserID.
                    JSONObject object = new JSONObject();
                    object.put("FCMId", Common.getUserName());
                    object.put("Module", "NOTIFICATIONS DATA FETCHING");
                    object.put("Version", Common.getVersion());
                    object.put("SessionId", Common.getSessionId());

                    String dataToEncrypt = object.toString();
                    // The JSON text is passed as it is, and the reply is handled by
                    // NotificationResponseListener, which is given this fragment.
                    viewModel.ServiceHit("", dataToEncrypt, new NotificationResponseListener(this));
                } catch (JSONException e) {
                    AlertUser(ExceptionHelper.startMessage(e).append(e.toString()).append(" Please try again later").toString());
                }
            }else {
                // The progress dialog was never shown on this path, so this dismiss has no visible
                // effect.
                progressDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows a one-button alert: the yes image is hidden and only no stays, and its click goes to
     * MenuOptionClickListener with this dialog. It reads rootView, so it works only after
     * onCreateView has set it.
     */
    public final void AlertUser(String Message) {

        Typeface font = Typeface.createFromAsset(rootView.getContext().getAssets(), "fonts/times.ttf");
        final Dialog alertpopup = new CustomAlert().showAlertDialog(rootView.getContext(), font, Message);
        ImageView yes = (ImageView) alertpopup.findViewById(R.id.yes);
        ImageView no = (ImageView) alertpopup.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new MenuOptionClickListener(alertpopup,12));
    }

     /**
      * Inner class that reads the fragment's notificationList on each call instead of the
      * ArrayAdapter's own storage, which stays empty; getCount and getView are overridden for
      * that.
      */
     public final class NotificationAdapter extends ArrayAdapter<String> {

        public final LayoutInflater layoutInflater = LayoutInflater.from(rootView.getContext());

        public NotificationAdapter(@NonNull Context context) {
            super(context, DEFAULT_VALUE);
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero rows.
            if (notificationList != null && notificationList.size() > DEFAULT_VALUE)
                return notificationList.size();
            return DEFAULT_VALUE;
        }

        @NonNull
        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, which is the lint
            // warning suppressed above.
            convertView = layoutInflater.inflate(R.layout.notification_list_item, null);

            final ViewHolder holder = new ViewHolder();
            holder.dateTv = convertView.findViewById(R.id.date);
            holder.titleTv = convertView.findViewById(R.id.title);
            holder.messageTv = convertView.findViewById(R.id.message);

            convertView.setTag(holder);

            holder.dateTv.setText(notificationList.get(position).get(0));
            holder.titleTv.setText(notificationList.get(position).get(1));
            holder.messageTv.setText(notificationList.get(position).get(2));

            return convertView;
        }

        public final class ViewHolder {
            public TextView dateTv, titleTv, messageTv;
        }

    }
}
