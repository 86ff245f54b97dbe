package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ap.imms.PDReportsActivity;
import com.ap.imms.imms.LoginActivity;

import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Routes a dialog button click, together with its extra data, to the handler chosen by {@code methodId}.
 */
public final class DialogDataClickListener implements View.OnClickListener {
  public final int methodId;

  public final AppCompatActivity activityRef;

  public final Dialog dialogArg;

  /**
   * Its type depends on the id: a String for ids 0 to 4, and a JSONObject for the default branch.
   */
  public final Object dataArg;

  public DialogDataClickListener(AppCompatActivity activity, Dialog dialog, Object data, int id) {
    this.methodId = id;
    activityRef = activity;
    dialogArg = dialog;
    dataArg = data;
  }

  @Override
  public final void onClick(View view) {
    switch (this.methodId) {
      case 1: {
        Context context = (PDReportsActivity) activityRef;
        // Must be a non-null String, because a null code throws on the comparison below.
        String responseCode = (String) dataArg;
        dialogArg.dismiss();
        // 205 means the session is no longer valid, so go back to login
        if (responseCode.equalsIgnoreCase("205")) {
          Intent intent = new Intent(context, LoginActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          context.startActivity(intent);
        } else {
          dialogArg.dismiss();
        }
        break;
      }
    }
  }
}
