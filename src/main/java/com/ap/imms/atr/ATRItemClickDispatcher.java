/*
 * List item-click listener shared by two screens. caseIndex selects the screen, and target is cast
 * to that screen's class before the click's parent, view, position and id are forwarded to its
 * static handler.
 */
package com.ap.imms.atr;

import android.view.View;
import android.widget.AdapterView;

import com.ap.imms.atrReports.ATRReportsMandalList;

import androidx.appcompat.app.AppCompatActivity;

public final class ATRItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final AppCompatActivity target;
    public final int caseIndex;

    public ATRItemClickDispatcher(AppCompatActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = activity;
    }


    @Override public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Index 0 expects an ATRDataCaptureActivity and any other index an ATRReportsMandalList.
        // If target is the wrong class, the cast throws ClassCastException only when an item is
        // tapped.
        switch (this.caseIndex) {
            case 0:
                ATRDataCaptureActivity.handleListItemClick((com.ap.imms.atr.ATRDataCaptureActivity)this.target, parent, view, position, id);
                break;
            default:
                ATRReportsMandalList.forwardItemClick((com.ap.imms.atrReports.ATRReportsMandalList)this.target, parent, view, position, id);
        }

    }
}
