/*
 * Dispatches a click to one of two static ChikkiIndentPhasesActivity handlers, passing the
 * activity given at construction.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onSubmitClick; every other mode, not only 1, calls onBackClick.
 */
public final class ChikkiIndentPhasesClickListener implements View.OnClickListener { public final ChikkiIndentPhasesActivity owner; public final int mode; public ChikkiIndentPhasesClickListener(ChikkiIndentPhasesActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: ChikkiIndentPhasesActivity.onSubmitClick(owner, v); break; default: ChikkiIndentPhasesActivity.onBackClick(owner, v); break; } } }
