/*
 * Shows a list of YouTube links fetched from the server. onCreateView builds a non-cancelable
 * progress dialog and gets the activity-scoped CommonViewModel, then branches. A missing session
 * id shows a session-timeout dialog, and no network shows a one-button alert built inline.
 * Otherwise the progress dialog is shown and a JSON request goes out with a
 * YoutubeResponseListener that is given this fragment. YoutubeAdapter takes its rows as a
 * constructor argument, underlines each row's link text and attaches a ClickDispatcher to every
 * row.
 */
package com.ap.imms.imms.ui.youtube;

import support.ExceptionHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.youtube.ClickDispatcher;
import app.youtube.YoutubeResponseListener;

import com.ap.imms.Anganwadi.AnganwadiDialogButtonListener;
import com.ap.imms.Anganwadi.DashboardOptionClickListener;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.R;
import com.ap.imms.ai.DialogButtonDispatcher;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeFragment extends Fragment {

    public View rootView;

    public ListView listView;

    public CommonViewModel viewModel;
    public ProgressDialog progressDialog;

    /**
     * Public and initially empty, so code that is given this fragment can fill it; the adapter
     * below only shows the list passed to its constructor.
     */
    public ArrayList<ArrayList<String>> youtubeList = new ArrayList<>();

    public static final int DEFAULT_VALUE = 0;

    public YoutubeFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_youtube, container, false);
        TextView descriptionTv = rootView.findViewById(R.id.description);
        TextView youtubeFileTv = rootView.findViewById(R.id.youtubeFile);

        listView=rootView.findViewById(R.id.listView);

        progressDialog = new ProgressDialog(rootView.getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        viewModel = new ViewModelProvider(getActivity()).get(CommonViewModel.class);

        // No request is sent without a session id; the non-cancelable dialog's only button goes to
        // DialogButtonDispatcher with this fragment.
        if (Common.getSessionId() == null) {
            AlertDialog dialog = new AlertDialog.Builder(rootView.getContext()).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);

            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogButtonDispatcher(6, this));

            dialog.show();
        }else {

            if (Common.isConnectedToInternet(rootView.getContext())) {
                Common.getUrl();
                progressDialog.show();
                try {
                    JSONObject object = new JSONObject();
                    // The user name is sent under UserID here, while the notification screen sends
                    // it as FCMId; the Module value tells the two requests apart.
                    object.put("UserID", Common.getUserName());
                    object.put("Module", "YOUTUBE LINKS");
                    object.put("Version", Common.getVersion());
                    object.put("SessionId", Common.getSessionId());

                    String dataToEncrypt = object.toString();
                    // The reply is handled by YoutubeResponseListener, which receives this
                    // fragment.
                    viewModel.ServiceHit("", dataToEncrypt, new YoutubeResponseListener(this));
                } catch (JSONException e) {
                    AlertUser(ExceptionHelper.startMessage(e).append(e.toString()).append(" Please try again later").toString());
                }
            }else {
                progressDialog.dismiss();
                // The offline alert is built here rather than through AlertUser, so its close
                // image uses DashboardOptionClickListener instead of
                // AnganwadiDialogButtonListener.
                Typeface font = Typeface.createFromAsset(rootView.getContext().getAssets(), "fonts/times.ttf");
                final Dialog alertpopup = new CustomAlert().showAlertDialog(rootView.getContext(), font, getResources().getString(R.string.switch_on_internet));
                ImageView yes = alertpopup.findViewById(R.id.yes);
                ImageView no = alertpopup.findViewById(R.id.no);
                yes.setVisibility(View.GONE);

                no.setOnClickListener(new DashboardOptionClickListener(alertpopup,10));
            }

        }
        return rootView;

    }


    /**
     * One-button alert for request errors: yes is hidden and no goes to
     * AnganwadiDialogButtonListener with the dialog. It needs rootView, so it is only valid after
     * onCreateView.
     */
    public final void AlertUser(String Message) {

        Typeface font = Typeface.createFromAsset(rootView.getContext().getAssets(), "fonts/times.ttf");
        final Dialog alertpopup = new CustomAlert().showAlertDialog(rootView.getContext(), font, Message);
        ImageView yes = (ImageView) alertpopup.findViewById(R.id.yes);
        ImageView no = (ImageView) alertpopup.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new AnganwadiDialogButtonListener(alertpopup,7));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    public final class YoutubeAdapter extends ArrayAdapter<String> {

        /**
         * Gives holders of the adapter, such as the ClickDispatcher built in getView, a way back
         * to the enclosing fragment.
         */
        public final YoutubeFragment fragment = YoutubeFragment.this;

        /**
         * Created when the adapter is constructed, so rootView must already be inflated by then.
         */
        public final LayoutInflater layoutInflater = LayoutInflater.from(rootView.getContext());

        public final ArrayList<ArrayList<String>> dataList;

        /**
         * The raw ArrayList is stored without a type check, so a row that is not a list of strings
         * fails only when getView reads it, with a ClassCastException. The list is kept by
         * reference, so later changes to it are seen by later getCount and getView calls.
         */
        public YoutubeAdapter(@NonNull Context context, ArrayList dataList) {
            super(context, DEFAULT_VALUE);
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            // Null or empty gives zero rows.
            if (dataList != null && dataList.size() > DEFAULT_VALUE)
                return dataList.size();
            return DEFAULT_VALUE;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Inflates a fresh row on each call and ignores convertView, so nothing is recycled.
            convertView = layoutInflater.inflate(R.layout.activity_youtube_list, null);
            ViewHolder viewHolder = new ViewHolder();

            viewHolder.snoTv = convertView.findViewById(R.id.sno);
            viewHolder.descriptionTv = convertView.findViewById(R.id.description);

            viewHolder.fileTv = convertView.findViewById(R.id.youtubeFile);

            convertView.setTag(viewHolder);

            // Index 2 is the link text, and the UnderlineSpan covers it end to end; for example, a
            // 12-character string gets a span from 0 to 12. Index 0 is the serial number and index
            // 1 the description.
            SpannableString content = new SpannableString(dataList.get(position).get(2));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            viewHolder.snoTv.setText(dataList.get(position).get(0));
            viewHolder.descriptionTv.setText(dataList.get(position).get(1));

            viewHolder.fileTv.setText(content);

            // The listener gets the row position, DEFAULT_VALUE and this adapter, so one class can
            // tell which row was tapped.
            viewHolder.fileTv.setOnClickListener(new ClickDispatcher(position,DEFAULT_VALUE, this));

            return convertView;
        }

        public final class ViewHolder {
            public TextView snoTv, descriptionTv, fileTv;
        }
    }
}
