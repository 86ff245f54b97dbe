/*
 * Lists report entries with a date and a godown name, taken from index 0 and index 1 of each inner
 * list.
 */
package com.ap.imms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import java.util.ArrayList;

public class PDReportsAdapter extends RecyclerView.Adapter<PDReportsAdapter.ViewHolder> {

    Context context;
    ArrayList<ArrayList<String>> reportsList;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView reportDate, reportGodwonName;

        public ViewHolder(View view) {
            super(view);

            reportDate = (TextView) view.findViewById(R.id.reportDate);
            reportGodwonName = (TextView) view.findViewById(R.id.reportGodownName);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.reportDate.setText(reportsList.get(position).get(0));
        holder.reportGodwonName.setText(reportsList.get(position).get(1));
    }

    @Override
    public PDReportsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the context given at construction, using parent for layout params without
        // adding the view to it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pd_reports_item, parent, false);

        return new ViewHolder(itemView);
    }

    public PDReportsAdapter(Context context, ArrayList<ArrayList<String>> reportsList) {
        this.context = context;
        this.reportsList = reportsList;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (reportsList != null && reportsList.size() != 0) ? reportsList.size() : 0;
    }
}
