package com.ap.imms.headmaster;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The host is cast to the activity chosen by mode, so mode and host must match or the click throws
 * ClassCastException. Mode 3 dials StockDetailsActivity's contact number, modes 7 and 8 run the
 * TMF action-taken and repairs submit handlers; 12 and any other value cast to
 * YogandhraBreakfastActivity and log out.
 */
public final class MultiActivityClickListener implements View.OnClickListener { public final AppCompatActivity host; public final int mode; public MultiActivityClickListener(AppCompatActivity host, int select){mode=select;this.host=host;} @Override public final void onClick(View v){ switch(mode){ case 3: StockDetailsActivity.dialContactNumber((StockDetailsActivity)host, v); break; case 7: TMFActionTakenActivity.onSubmitClicked((TMFActionTakenActivity)host, v); break; case 8: ((TMFRepairsActivity)host).onSubmitClick(v); break; default: YogandhraBreakfastActivity.logout((YogandhraBreakfastActivity)host, v); break; } } }
