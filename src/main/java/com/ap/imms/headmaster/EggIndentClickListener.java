/*
 * Routes a click to one of two static EggIndentNewActivity handlers, passing the activity stored
 * at construction.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onSubmitClick; any other value calls onBackClick.
 */
public final class EggIndentClickListener implements View.OnClickListener { public final EggIndentNewActivity owner; public final int mode; public EggIndentClickListener(EggIndentNewActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: EggIndentNewActivity.onSubmitClick(owner, v); break; default: EggIndentNewActivity.onBackClick(owner, v); break; } } }
