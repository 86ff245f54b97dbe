/*
 * Second click adapter for ChikkiIndentNewActivity, routing presses to its static handlers with
 * the owning activity.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onImageButtonClicked; any other value calls onBackClicked.
 */
public final class ChikkiIndentSecondClickListener implements View.OnClickListener { public final ChikkiIndentNewActivity owner; public final int mode; public ChikkiIndentSecondClickListener(ChikkiIndentNewActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: ChikkiIndentNewActivity.onImageButtonClicked(owner, v); break; default: ChikkiIndentNewActivity.onBackClicked(owner, v); break; } } }
