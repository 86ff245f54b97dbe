/*
 * Binds the activity_dash_board layout, which holds cards, text views, two floating action buttons
 * and two included sub-layouts. bind looks up every id in order. For the footerLayout and header
 * ids it wraps the found view in FooterLayoutBinding and Header1Binding, so callers reach the
 * included widgets through nested bindings. A failed lookup skips construction and throws with the
 * missing id's name, so a returned binding has all seventeen references set.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.ViewFinder;

public final class ActivityDashBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView anganwadi;

  @NonNull
  public final CardView callCenter;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView designation;

  /**
   * This is held as a binding of the included layout rather than a raw View, and its widgets are
   * reached through that binding's own fields.
   */
  @NonNull
  public final FooterLayoutBinding footerLayout;

  @NonNull
  public final TextView graphDashboard;

  /**
   * Like footerLayout, the header include is exposed as a Header1Binding built from the view found
   * under R.id.header.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final CardView jrCollegeMDM;

  @NonNull
  public final TextView lastLogin;

  @NonNull
  public final CardView mdm;

  @NonNull
  public final TextView noticeBoard;

  /**
   * notificationButton and syncBtn are material FloatingActionButton instances, not plain Buttons.
   */
  @NonNull
  public final FloatingActionButton notificationButton;

  @NonNull
  public final TextView sendNotification;

  @NonNull
  public final CardView ssms;

  @NonNull
  public final FloatingActionButton syncBtn;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView youtubeLink;

  private ActivityDashBoardBinding(@NonNull RelativeLayout rootView, @NonNull CardView anganwadi,
      @NonNull CardView callCenter, @NonNull TextView changePassword, @NonNull TextView designation,
      @NonNull FooterLayoutBinding footerLayout, @NonNull TextView graphDashboard,
      @NonNull Header1Binding header, @NonNull CardView jrCollegeMDM, @NonNull TextView lastLogin,
      @NonNull CardView mdm, @NonNull TextView noticeBoard,
      @NonNull FloatingActionButton notificationButton, @NonNull TextView sendNotification,
      @NonNull CardView ssms, @NonNull FloatingActionButton syncBtn, @NonNull TextView userName,
      @NonNull TextView youtubeLink) {
    this.rootView = rootView;
    this.anganwadi = anganwadi;
    this.callCenter = callCenter;
    this.changePassword = changePassword;
    this.designation = designation;
    this.footerLayout = footerLayout;
    this.graphDashboard = graphDashboard;
    this.header = header;
    this.jrCollegeMDM = jrCollegeMDM;
    this.lastLogin = lastLogin;
    this.mdm = mdm;
    this.noticeBoard = noticeBoard;
    this.notificationButton = notificationButton;
    this.sendNotification = sendNotification;
    this.ssms = ssms;
    this.syncBtn = syncBtn;
    this.userName = userName;
    this.youtubeLink = youtubeLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dashboard root itself, which bind casts
    // to RelativeLayout. Attaching happens only through addView, which requires a parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anganwadi;
      CardView anganwadi = ViewFinder.findChildViewById(id, rootView);
      if (anganwadi == null) {
        break missingId;
      }

      id = R.id.callCenter;
      CardView callCenter = ViewFinder.findChildViewById(id, rootView);
      if (callCenter == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextView changePassword = ViewFinder.findChildViewById(id, rootView);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = ViewFinder.findChildViewById(id, rootView);
      if (designation == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      // This is fetched as a plain View because it is handed to FooterLayoutBinding.bind rather
      // than stored. The null check runs first, so that bind is never called with null.
      View footerLayout = ViewFinder.findChildViewById(id, rootView);
      if (footerLayout == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, before graphDashboard and the later
      // ids are checked, so it runs even when a later lookup will fail.
      FooterLayoutBinding binding_footerLayout = FooterLayoutBinding.bind(footerLayout);

      id = R.id.graphDashboard;
      TextView graphDashboard = ViewFinder.findChildViewById(id, rootView);
      if (graphDashboard == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewFinder.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }
      // Same pattern as the footer: the header view is wrapped immediately, and the local
      // binding_header, not the raw view, goes to the constructor.
      Header1Binding binding_header = Header1Binding.bind(header);

      id = R.id.jrCollegeMDM;
      CardView jrCollegeMDM = ViewFinder.findChildViewById(id, rootView);
      if (jrCollegeMDM == null) {
        break missingId;
      }

      id = R.id.lastLogin;
      TextView lastLogin = ViewFinder.findChildViewById(id, rootView);
      if (lastLogin == null) {
        break missingId;
      }

      id = R.id.mdm;
      CardView mdm = ViewFinder.findChildViewById(id, rootView);
      if (mdm == null) {
        break missingId;
      }

      id = R.id.noticeBoard;
      TextView noticeBoard = ViewFinder.findChildViewById(id, rootView);
      if (noticeBoard == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      FloatingActionButton notificationButton = ViewFinder.findChildViewById(id, rootView);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.sendNotification;
      TextView sendNotification = ViewFinder.findChildViewById(id, rootView);
      if (sendNotification == null) {
        break missingId;
      }

      id = R.id.ssms;
      CardView ssms = ViewFinder.findChildViewById(id, rootView);
      if (ssms == null) {
        break missingId;
      }

      id = R.id.syncBtn;
      FloatingActionButton syncBtn = ViewFinder.findChildViewById(id, rootView);
      if (syncBtn == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewFinder.findChildViewById(id, rootView);
      if (userName == null) {
        break missingId;
      }

      id = R.id.youtubeLink;
      TextView youtubeLink = ViewFinder.findChildViewById(id, rootView);
      if (youtubeLink == null) {
        break missingId;
      }

      // The constructor receives the nested bindings in place of the footerLayout and header
      // views. The cast requires the root to be a RelativeLayout.
      return new ActivityDashBoardBinding((RelativeLayout) rootView, anganwadi, callCenter,
          changePassword, designation, binding_footerLayout, graphDashboard, binding_header,
          jrCollegeMDM, lastLogin, mdm, noticeBoard, notificationButton, sendNotification, ssms,
          syncBtn, userName, youtubeLink);
    }
    // With seventeen lookups, the message names the first id in declaration order that was not
    // found, such as package:id/syncBtn if every view before it exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
