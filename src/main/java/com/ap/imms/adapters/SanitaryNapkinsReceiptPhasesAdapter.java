/*
 * Shows one button per napkin phase, labelled with the phase name, and a tap opens either the
 * receipt screen or the distribution screen for that phase. The target is read from the shared
 * preference when the button is tapped, not when the adapter is built, so changing the stored
 * module value between taps changes which screen opens. The moduleName passed in is stored but not
 * read here.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.SanitaryNapkinsPhaseData;
import com.ap.imms.headmaster.SanitaryNapkinReceiptActivity;
import com.ap.imms.headmaster.SanitaryNapkinsDistributionActivity;
import com.ap.imms.helper.CommonSharedPreference;

import java.util.ArrayList;

public class SanitaryNapkinsReceiptPhasesAdapter extends RecyclerView.Adapter<SanitaryNapkinsReceiptPhasesAdapter.ViewHolder> {

    private ArrayList<SanitaryNapkinsPhaseData> sanitaryNapkinsPhaseDataList;
    private Context context;
    private String moduleName;
    private CommonSharedPreference sharedPreference;

    public SanitaryNapkinsReceiptPhasesAdapter(Context context,
                                               ArrayList<SanitaryNapkinsPhaseData> sanitaryNapkinsPhaseDataList,
                                               String moduleName){
        this.context = context;
        this.sanitaryNapkinsPhaseDataList = sanitaryNapkinsPhaseDataList;
        this.moduleName = moduleName;
        this.sharedPreference = new CommonSharedPreference(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem= ErrorMessageBuilder.inflate(parent, R.layout.sanitary_napkins_phases_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The label reads the list at getAdapterPosition rather than at the bound position
        // argument, and the click handler does the same, so a tap uses the holder's position at
        // the moment of the tap.
        holder.phaseBtn.setText(sanitaryNapkinsPhaseDataList.get(holder.getAdapterPosition()).getPhaseName());

        holder.phaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored module value is compared ignoring case. "Receipt" sends PhaseId and
                // PhaseFlag, "Distribution" sends only PhaseId, and null or any other value makes
                // the tap do nothing.
                if (sharedPreference.getKeySanitaryNapkinModule()!=null && sharedPreference.getKeySanitaryNapkinModule().equalsIgnoreCase("Receipt")){
                    Intent intent = new Intent(context, SanitaryNapkinReceiptActivity.class);
                    intent.putExtra("PhaseId", sanitaryNapkinsPhaseDataList.get(holder.getAdapterPosition()).getPhaseId());
                    intent.putExtra("PhaseFlag", sanitaryNapkinsPhaseDataList.get(holder.getAdapterPosition()).getPhaseFlag());
                    context.startActivity(intent);
                }else if (sharedPreference.getKeySanitaryNapkinModule()!=null && sharedPreference.getKeySanitaryNapkinModule().equalsIgnoreCase("Distribution")){
                    Intent intent = new Intent(context, SanitaryNapkinsDistributionActivity.class);
                    intent.putExtra("PhaseId", sanitaryNapkinsPhaseDataList.get(holder.getAdapterPosition()).getPhaseId());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the count is 0 and onBindViewHolder is never reached
        // with a null list.
        if (sanitaryNapkinsPhaseDataList != null && sanitaryNapkinsPhaseDataList.size() != 0){
            return sanitaryNapkinsPhaseDataList.size();
        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private Button phaseBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            phaseBtn = itemView.findViewById(R.id.phaseName);
        }
    }
}
