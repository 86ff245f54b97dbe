/*
 * Binds the inspection feedback screen under a RelativeLayout root holding a ScrollView, date,
 * school id and school name TextViews, two EditTexts, a VideoView, fileSize and vidoeText1
 * TextViews, a submit Button and a header view. inflate passes the inflated
 * activity_inspection_feedback tree to bind, which resolves each child in a fixed order. bind
 * throws a NullPointerException naming the first missing id. The header is the one child not
 * stored as a plain view: it is wrapped in a Header1Binding.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityInspectionFeedbackBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView fileSize;

  /**
   * Typed as Header1Binding, the result of calling Header1Binding.bind on the view found under the
   * header id, not the View itself.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final EditText noOfChildren;

  @NonNull
  public final EditText noOfPCs;

  @NonNull
  public final TextView schoolIdValue;

  @NonNull
  public final TextView schoolNameValue;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final VideoView videoCapturing;

  @NonNull
  public final TextView vidoeText1;

  @NonNull
  public static ActivityInspectionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityInspectionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inspection_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings here.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Private, with bind as its only caller, which passes non-null views only after every lookup has
   * passed.
   */
  private ActivityInspectionFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateValue, @NonNull TextView fileSize, @NonNull Header1Binding header,
      @NonNull EditText noOfChildren, @NonNull EditText noOfPCs, @NonNull TextView schoolIdValue,
      @NonNull TextView schoolNameValue, @NonNull ScrollView scrollLayout, @NonNull Button submitBtn,
      @NonNull VideoView videoCapturing, @NonNull TextView vidoeText1) {
    this.rootView = rootView;
    this.dateValue = dateValue;
    this.fileSize = fileSize;
    this.header = header;
    this.noOfChildren = noOfChildren;
    this.noOfPCs = noOfPCs;
    this.schoolIdValue = schoolIdValue;
    this.schoolNameValue = schoolNameValue;
    this.scrollLayout = scrollLayout;
    this.submitBtn = submitBtn;
    this.videoCapturing = videoCapturing;
    this.vidoeText1 = vidoeText1;
  }

  @NonNull
  public static ActivityInspectionFeedbackBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.dateValue;
      TextView dateValue = (TextView) ViewFinder.findChildViewById(id, view);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = (TextView) ViewFinder.findChildViewById(id, view);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View with no cast, since it is handed to Header1Binding.bind instead
      // of being stored directly.
      View header = ViewFinder.findChildViewById(id, view);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by Header1Binding.bind surfaces
      // before no_of_children and the later ids are checked.
      Header1Binding binding_header = Header1Binding.bind(header);

      // Resource ids here use snake case (no_of_children, no_of_PCs) while the fields use camel
      // case. The id, not the field name, is what appears in a missing-view message.
      id = R.id.no_of_children;
      EditText noOfChildren = (EditText) ViewFinder.findChildViewById(id, view);
      if (noOfChildren == null) {
        break missingId;
      }

      id = R.id.no_of_PCs;
      EditText noOfPCs = (EditText) ViewFinder.findChildViewById(id, view);
      if (noOfPCs == null) {
        break missingId;
      }

      id = R.id.schoolIdValue;
      TextView schoolIdValue = (TextView) ViewFinder.findChildViewById(id, view);
      if (schoolIdValue == null) {
        break missingId;
      }

      id = R.id.schoolNameValue;
      TextView schoolNameValue = (TextView) ViewFinder.findChildViewById(id, view);
      if (schoolNameValue == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = (ScrollView) ViewFinder.findChildViewById(id, view);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) ViewFinder.findChildViewById(id, view);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.videoCapturing;
      VideoView videoCapturing = (VideoView) ViewFinder.findChildViewById(id, view);
      if (videoCapturing == null) {
        break missingId;
      }

      id = R.id.vidoeText1;
      TextView vidoeText1 = (TextView) ViewFinder.findChildViewById(id, view);
      if (vidoeText1 == null) {
        break missingId;
      }

      // Cast to RelativeLayout. Binding a layout whose root is another type would throw
      // ClassCastException here, after all child lookups succeeded.
      return new ActivityInspectionFeedbackBinding((RelativeLayout) view, dateValue, fileSize,
          binding_header, noOfChildren, noOfPCs, schoolIdValue, schoolNameValue, scrollLayout,
          submitBtn, videoCapturing, vidoeText1);
    }
    // id still holds the failing lookup's id. For example, it is no_of_PCs if that EditText is
    // absent while every earlier view was found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
