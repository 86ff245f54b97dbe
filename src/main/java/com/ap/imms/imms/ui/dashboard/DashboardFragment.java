/*
 * Builds the dashboard graph screen. On view creation it checks the session, then either requests
 * the dashboard graph data through the shared CommonViewModel or shows a blocking alert. It then
 * wires the tab strip to the view pager and attaches the graph menu button. The reply goes to
 * DashboardResponseListener, which is given this fragment, and JSON errors go to AlertUser.
 */
package com.ap.imms.imms.ui.dashboard;

import app.util.RequestBuilder;

import support.ExceptionHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import app.imms.dashboard.DashboardResponseListener;

import com.ap.imms.Anganwadi.AnganwadiMenuClickDispatcher;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.R;
import com.ap.imms.ai.DialogButtonDispatcher;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.clicks.DashboardDialogClickRouter;

public class DashboardFragment extends Fragment {
    public static final int UNSET = 0;
    public ViewPager viewPager;
    /**
     * Created in onCreateView as a non-cancelable progress dialog; the offline branch dismisses
     * it.
     */
    public ProgressDialog mProgressDialog;
    public Button menuGraphButton;
    /**
     * Kept so AlertUser can reach a context and the font assets after onCreateView returns.
     */
    public View root ;
    /**
     * Obtained from a ViewModelProvider keyed on the host context. Other users of the same owner
     * therefore get the same instance.
     */
    public CommonViewModel commonViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup c, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_dashboard, c, false);
        mProgressDialog= new ProgressDialog(root.getContext());
        mProgressDialog.setMessage("Please wait...");
        // Neither a back press nor an outside touch can close the progress dialog, so only code
        // can dismiss it.
        mProgressDialog.setCancelable(false);
         mProgressDialog.setCanceledOnTouchOutside(false);
 menuGraphButton = root.findViewById(R.id.menu_graph);
        // The cast requires the host context to be a ViewModelStoreOwner, otherwise it throws
        // ClassCastException.
        commonViewModel=new ViewModelProvider((ViewModelStoreOwner) getContext()).get(CommonViewModel.class);
        // With no session id, no request is sent. Instead a timeout alert appears, whose only
        // button is handled by DialogButtonDispatcher kind 5 with this fragment.
        if (Common.getSessionId() == null) {
            final androidx.appcompat.app.AlertDialog SessionExpiredAlert = new androidx.appcompat.app.AlertDialog.Builder(root.getContext()).create();
            SessionExpiredAlert.setTitle(getResources().getString(R.string.app_name));
            SessionExpiredAlert.setMessage(
                    getResources().getString(R.string.session_timeout));
            SessionExpiredAlert.setCancelable(false);
            SessionExpiredAlert.setButton(
                    DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogButtonDispatcher(5, this));
            SessionExpiredAlert.show();
        } else {
            // With a session, the request goes out only when a connection is reported; otherwise
            // the user is asked to turn the internet on.
            if (Common.isConnectedToInternet(root.getContext())) {
                String apiname = "";
                Common.getUrl();
                JSONObject postdata = RequestBuilder.createRequest(mProgressDialog);
                // Each put can throw JSONException, which is why building and sending share one
                // try block.
                try {
                    postdata.put("UserID", Common.getUserName());
                    postdata.put("Module", "DashBoard Graph");
                    postdata.put("SessionId", Common.getSessionId());
                    postdata.put("Designation", Common.getDesignation());
                    postdata.put("Version", Common.getVersion());
                    String url1 = postdata.toString();
                    // The request travels as a string, and the reply is delivered to
                    // DashboardResponseListener holding this fragment.
                    commonViewModel.ServiceHit(apiname, url1,new DashboardResponseListener(this));
                } catch (JSONException je) {
                    // The alert text is built by ExceptionHelper from the exception, with the
                    // exception's own toString and a retry hint appended.
                    AlertUser(ExceptionHelper.messageBuilder(je).append(je.toString()).append(" Please try again later").toString());
                }

            } else {
                mProgressDialog.dismiss();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(root.getContext())
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", new DashboardDialogClickRouter(5));
                alertDialog.show();
            }
        }
         // The pager and tabs are set up on every path, expired session and offline included.
         viewPager = root.findViewById(R.id.viewPager);
        TabLayout tabLayout = root.findViewById(R.id.simpleTabLayout);
        // The tabs take their titles and count from the pager's adapter, so they stay empty until
        // an adapter is set.
        tabLayout.setupWithViewPager(viewPager);

        // Graph button clicks go to AnganwadiMenuClickDispatcher kind 17 with this fragment.
        menuGraphButton.setOnClickListener(new AnganwadiMenuClickDispatcher(17, this));







        return root;
    }

    /**
     * Shows the message in a CustomAlert dialog with the hidden no button, leaving yes handled by
     * AnganwadiDialogButtonListener kind 6. It reads root, so it only works after onCreateView has
     * run.
     */
    public final void AlertUser(String message) {
        // The font is loaded from assets on each call, and createFromAsset throws if the file is
        // missing.
        Typeface typeface = Typeface.createFromAsset(root.getContext().getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(root.getContext(), typeface, message);
        ImageView imgbtnyes = dialog.findViewById(R.id.yes);
        ImageView imgbtno = dialog.findViewById(R.id.no);
        imgbtno.setVisibility(View.GONE);
        imgbtnyes.setOnClickListener(new com.ap.imms.Anganwadi.AnganwadiDialogButtonListener(dialog, 6));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

    }

}
