package com.ap.imms.adapters;

import android.view.View;

import com.ap.imms.beans.Donatation_Details;

/**
 * Holds a donation and the position fixed when the listener was made. On click it passes both to
 * the listener's onItemClick, as DonarDetailsAdapter.ViewHolder.bind does.
 */
public final class DonationItemClickListener implements View.OnClickListener {

    public final DonarDetailsAdapter.OnItemClickListener listener;
    public final Donatation_Details donation;
    public final int position;

    public DonationItemClickListener(Donatation_Details donation, DonarDetailsAdapter.OnItemClickListener listener, int position) {
        this.listener = listener;
        this.donation = donation;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Donatation_Details donation = this.donation;
        int position = this.position;
        this.listener.onItemClick(donation, position);
    }
}
