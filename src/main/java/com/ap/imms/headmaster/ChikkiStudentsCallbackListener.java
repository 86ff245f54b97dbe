package com.ap.imms.headmaster;

/**
 * Holds no owner: mode 0 goes to the chikki handler, all others to attendance capture.
 */
public final class ChikkiStudentsCallbackListener implements fb.c_2 { public final int mode; public ChikkiStudentsCallbackListener(int mode){this.mode=mode;} @Override public final void a(fb.g_2 result){ switch(mode){ case 0: ChikkiIndentNewActivity.onRequestComplete(result); break; default: StudentsAttendanceCaptureActivity.onRequestComplete(result); break; } } }
