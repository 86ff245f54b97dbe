/*
 * Shows dashboard modules as tappable cards with a name, an icon and a background colour. Taps are
 * reported to the ModuleClickListener given at construction, with the tapped module's id and name.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.JrCollegeDashboardData;

import java.util.ArrayList;
import java.util.Random;

public class JrCollegeDashboardAdapter extends RecyclerView.Adapter<JrCollegeDashboardAdapter.ViewHolder> {

    private Context context;
    private ArrayList<JrCollegeDashboardData> modulesList = new ArrayList<>();
    private ModuleClickListener moduleClickListener;
    /**
     * Colours in #RRGGBB form for Color.parseColor. One is picked at random on every bind, so a
     * row can change colour when it is rebound while scrolling.
     */
    private String[] colorsList = {"#FEE8F6", "#E9E1FB", "#D1FBD0", "#EFDDDD", "#E3F9C6"};

    public interface ModuleClickListener {
        void onModuleItemClick(String moduleId, String moduleName);
    }

    public JrCollegeDashboardAdapter(Context context, ArrayList<JrCollegeDashboardData> modulesList, ModuleClickListener moduleClickListener) {
        this.context = context;
        this.modulesList = modulesList;
        this.moduleClickListener = moduleClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = ErrorMessageBuilder.inflate(parent, R.layout.hm_dashboard_list_item_new, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Setting random color from array
        String color = colorsList[new Random().nextInt(colorsList.length)];
        holder.itemLayout.setBackgroundColor(Color.parseColor(color));

        holder.moduleName.setText(modulesList.get(holder.getAbsoluteAdapterPosition()).getModuleName());
        // getModuleBg is used as a drawable resource id.
        holder.moduleIcon.setImageResource(modulesList.get(holder.getAbsoluteAdapterPosition()).getModuleBg());

        // The position is read again when the card is tapped rather than captured at bind, so the
        // callback gets the item shown at that place in the adapter at tap time.
        holder.moduleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moduleClickListener.onModuleItemClick(modulesList.get(holder.getAbsoluteAdapterPosition()).getModuleId(),
                        modulesList.get(holder.getAbsoluteAdapterPosition()).getModuleName());
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so nothing is bound.
        return modulesList!=null ? modulesList.size(): 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView moduleItem;
        private LinearLayout itemLayout;
        private ImageView moduleIcon;
        private TextView moduleName;

        public ViewHolder(View itemView) {
            super(itemView);

            moduleItem = (CardView) itemView.findViewById(R.id.button);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLayout);
            moduleIcon = (ImageView) itemView.findViewById(R.id.moduleIcon);
            moduleName = (TextView) itemView.findViewById(R.id.moduleName);
        }
    }
}
