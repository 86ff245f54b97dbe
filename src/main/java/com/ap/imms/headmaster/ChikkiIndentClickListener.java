/*
 * Dispatches a click to one of two static ChikkiIndentNewActivity handlers, passing the owning
 * activity stored at construction.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onSubmitClicked; any other value calls onHeaderLogoutClicked.
 */
public final class ChikkiIndentClickListener implements View.OnClickListener { public final ChikkiIndentNewActivity owner; public final int mode; public ChikkiIndentClickListener(ChikkiIndentNewActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: ChikkiIndentNewActivity.onSubmitClicked(owner, v); break; default: ChikkiIndentNewActivity.onHeaderLogoutClicked(owner, v); break; } } }
