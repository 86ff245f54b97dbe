/*
 * Builds the home screen and decides which module buttons the signed-in user sees. onCreateView
 * inflates the layout and reads the designation held in Common. It then applies three visibility
 * passes in order: a rule for SW, a rule for a set of senior designations, and last an HM override
 * driven by two Common flags. The call-center button is hidden after all of them. Click handling
 * goes to listener objects that receive this fragment, and the view model is shared at activity
 * scope.
 */
package com.ap.imms.imms.ui.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.Anganwadi.AnganwadiMenuClickDispatcher;
import com.ap.imms.Anganwadi.MenuOptionClickListener;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.R;
import com.ap.imms.adapters.ViewClickDispatcher;
import com.ap.imms.ai.ActivityClickListener;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    // Designation based buttons
    public Button mdmButton, ssmsButton, callCenterButton;
    public View rootView;
    public CommonViewModel viewModel;
    public MasterDB masterDB;
    public ProgressDialog progressDialog;
    public String designation = "";
    public final static int zero = 0;
    public final ArrayList<ArrayList<String>> items = new ArrayList<>();

    /**
     * Shows a one-button message dialog in the Times font loaded from assets; the yes image is
     * hidden so only the close image remains. It reads rootView, so it must only be called after
     * onCreateView has run.
     */
    public final void showAlert(String alertMessage) {
        Typeface tface      =   Typeface.createFromAsset(rootView.getContext().getAssets(),
                "fonts/times.ttf");
        CustomAlert alert   =   new CustomAlert();
        Dialog dialog       =   alert.showAlertDialog(rootView.getContext(), tface, alertMessage);

        ImageView ok        =   dialog.findViewById(R.id.yes);
        ImageView close     =   dialog.findViewById(R.id.no);
        ok.setVisibility(View.GONE);

        close.setOnClickListener(new MenuOptionClickListener(dialog, 10));


    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // Set up as non-cancelable here but not shown by this class; once shown, a touch outside
        // or the back key will not dismiss it.
        progressDialog = new ProgressDialog(rootView.getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        masterDB=new MasterDB(rootView.getContext());

        mdmButton      = rootView.findViewById(R.id.mdm);
        ssmsButton     = rootView.findViewById(R.id.ssms);
        callCenterButton    = rootView.findViewById(R.id.callCenter);

        designation = Common.getDesignation();
        // Turning null into an empty string keeps the equalsIgnoreCase checks below from throwing;
        // an empty designation matches no rule, so both buttons stay visible.
        if(designation ==null){
            designation="";
        }

        if(designation.equalsIgnoreCase("SW")){
            mdmButton.setVisibility(View.GONE);
        }else{
            mdmButton.setVisibility(View.VISIBLE);
        }
        if(designation.equalsIgnoreCase("DC")||designation.equalsIgnoreCase("JC")||designation.equalsIgnoreCase("RJD")||designation.equalsIgnoreCase("DIR")||designation.equalsIgnoreCase("ADD DIR"))
        {
            ssmsButton.setVisibility(View.GONE);
        }
        else
        {
            ssmsButton.setVisibility(View.VISIBLE);
        }

        // Runs after the two rules above, so for HM it replaces their result: with ssmsFlag false
        // and mdmFlag true, SSMS is hidden and MDM shown. Comparisons ignore case, so "hm" also
        // matches.
        if (designation.equalsIgnoreCase("HM")) {

            if (Common.isSsmsFlag()) {
                ssmsButton.setVisibility(View.VISIBLE);
            } else {
                ssmsButton.setVisibility(View.GONE);
            }
            if (Common.isMdmFlag()) {
                mdmButton.setVisibility(View.VISIBLE);
            } else {
                mdmButton.setVisibility(View.GONE);
            }
        }
        // Hidden for every designation, HM included, because this runs after all the rules above.
        callCenterButton.setVisibility(View.GONE);

        // Scoped to the hosting activity, so other fragments of that activity get the same
        // CommonViewModel instance.
        viewModel = new ViewModelProvider(getActivity()).get(CommonViewModel.class);

        mdmButton.setOnClickListener(new AnganwadiMenuClickDispatcher(18,this));

        ssmsButton.setOnClickListener(new ActivityClickListener(14,this));
        callCenterButton.setOnClickListener(new ViewClickDispatcher(14,this));


        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
