/*
 * Lists scanned QR code strings with a delete icon on each row, which reports that row's code and
 * position to the caller's listener. The adapter only reads the list and never changes it. A size
 * value of 1 caps how many rows appear, and setShowDeleteButton shows or hides the icon on every
 * row by rebinding the whole list.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.ScannedQRCode;

import java.util.ArrayList;

public class ScannedQrCodeAdapter extends RecyclerView.Adapter<ScannedQrCodeAdapter.ViewHolder> {

    private ArrayList<ScannedQRCode> scannedQRCodeArrayList;
    /**
     * Starts true, so icons show until setShowDeleteButton(false) is called.
     */
    private boolean showDeleteButton=true;
    private final OnItemClickListener listener;
    private Context context;
    private int size;




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem= ErrorMessageBuilder.inflate(parent, R.layout.scanned_qr_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    public void onBindViewHolder(@NonNull ScannedQrCodeAdapter.ViewHolder holder, int position) {
        holder.qrcode_tv.setText(scannedQRCodeArrayList.get(holder.getAbsoluteAdapterPosition()).getQRCode());
        holder.delete.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code comes from the holder's absolute position at tap time, but the position
                // passed is the one captured at bind time, so the two can differ if rows shift
                // without a rebind.
                listener.onItemClick(scannedQRCodeArrayList.get(holder.getAbsoluteAdapterPosition()),position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView qrcode_tv;
        ImageView delete;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

           qrcode_tv = itemView.findViewById(R.id.qrcode_tv);
           delete =itemView.findViewById(R.id.delete);

        }
    }

    public ScannedQrCodeAdapter(ArrayList<ScannedQRCode> scannedQRCodeArrayList,
                                int size,
                                Context context, OnItemClickListener listener) {
        this.scannedQRCodeArrayList = scannedQRCodeArrayList;
        this.listener = listener;
        this.size=size;
        this.context =context;
    }

    public int getItemCount() {
        if(scannedQRCodeArrayList!=null && scannedQRCodeArrayList.size()>0) {

            // with size 1 at most five codes are shown
            if (size==1 && scannedQRCodeArrayList.size()>5)
                return 5;
            else return scannedQRCodeArrayList.size();
        }else{
            return 0;
        }
    }
    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
        // A full refresh is needed because the flag is only applied inside onBindViewHolder.
        notifyDataSetChanged();
    }
    public interface OnItemClickListener { void onItemClick(ScannedQRCode qrcode,int position);
    }
}
