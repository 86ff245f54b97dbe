/*
 * Adapts a Play services Task completion to a static ChikkiIndentNewActivity handler, holding no
 * activity.
 */
package com.ap.imms.headmaster;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Only mode 0 forwards the Task to onLocationUpdatesStopped; any other mode does nothing on
 * completion.
 */
public final class ChikkiStudentsCallbackListener implements OnCompleteListener { public final int mode; public ChikkiStudentsCallbackListener(int mode){this.mode=mode;} @Override public final void onComplete(Task result){ switch(mode){ case 0: ChikkiIndentNewActivity.onLocationUpdatesStopped(result); break; } } }
