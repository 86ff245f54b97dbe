/*
 * Routes a click to one of two static EggIndentNewActivity handlers with the owning activity.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onHomeClick; any other value calls onRefreshClick.
 */
public final class EggIndentSecondClickListener implements View.OnClickListener { public final EggIndentNewActivity owner; public final int mode; public EggIndentSecondClickListener(EggIndentNewActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: EggIndentNewActivity.onHomeClick(owner, v); break; default: EggIndentNewActivity.onRefreshClick(owner, v); break; } } }
