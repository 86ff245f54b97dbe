/*
 * Binds the activity_pre_dispatch_godown_inspection layout, whose root is a RelativeLayout, to 25
 * final fields: buttons, text fields, spinners, recycler views, layouts and a VideoView. Both
 * inflate overloads create the tree and route its root through bind. bind fetches each view by id
 * in alphabetical field order, stops at the first null and throws a NullPointerException naming
 * that id. Only when every lookup succeeds does it call the private constructor, so a partly
 * filled binding is never returned. The header entry is stored as the Header1Binding that
 * Header1Binding.bind returns for the found view, not as a View.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityPreDispatchGodownInspectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout only after all lookups
   * succeed, so a root of another type ends in ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addNames;

  @NonNull
  public final EditText committeeName;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final Spinner gNameSpinner;

  @NonNull
  public final EditText godownLocation;

  @NonNull
  public final EditText godownName;

  /**
   * This is the only field holding a binding instead of a widget. bind looks up R.id.header as a
   * plain View and stores what Header1Binding.bind returns for it.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final Spinner indentSpinner;

  @NonNull
  public final LinearLayout linearImg;

  @NonNull
  public final LinearLayout linearNames;

  @NonNull
  public final LinearLayout linearVideo;

  @NonNull
  public final LinearLayout locateEtLayout;

  @NonNull
  public final LinearLayout nameETLayout;

  @NonNull
  public final LinearLayout nameSpinLyt;

  @NonNull
  public final TextView reports;

  @NonNull
  public final RelativeLayout reportsLayout;

  /**
   * This is a child found by id, not the root. The root itself is reachable only through getRoot.
   */
  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText verifiedNumber;

  @NonNull
  public final TextView verifiedTV;

  @NonNull
  public final VideoView videoCapturing;

  @NonNull
  public final TextView vidoeText;

  /**
   * The constructor is private, so instances come only from bind. bind reaches this call only
   * after every view argument has passed its null check.
   */
  private ActivityPreDispatchGodownInspectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addNames, @NonNull EditText committeeName, @NonNull TextView dateValue,
      @NonNull RecyclerView detailsRecyclerView, @NonNull TextView fileSize,
      @NonNull Spinner gNameSpinner, @NonNull EditText godownLocation, @NonNull EditText godownName,
      @NonNull Header1Binding header, @NonNull RecyclerView imageRecyclerView,
      @NonNull Spinner indentSpinner, @NonNull LinearLayout linearImg,
      @NonNull LinearLayout linearNames, @NonNull LinearLayout linearVideo,
      @NonNull LinearLayout locateEtLayout, @NonNull LinearLayout nameETLayout,
      @NonNull LinearLayout nameSpinLyt, @NonNull TextView reports,
      @NonNull RelativeLayout reportsLayout, @NonNull ScrollView scrollLayout,
      @NonNull Button submitBtn, @NonNull EditText verifiedNumber, @NonNull TextView verifiedTV,
      @NonNull VideoView videoCapturing, @NonNull TextView vidoeText) {
    this.rootView = rootView;
    this.addNames = addNames;
    this.committeeName = committeeName;
    this.dateValue = dateValue;
    this.detailsRecyclerView = detailsRecyclerView;
    this.fileSize = fileSize;
    this.gNameSpinner = gNameSpinner;
    this.godownLocation = godownLocation;
    this.godownName = godownName;
    this.header = header;
    this.imageRecyclerView = imageRecyclerView;
    this.indentSpinner = indentSpinner;
    this.linearImg = linearImg;
    this.linearNames = linearNames;
    this.linearVideo = linearVideo;
    this.locateEtLayout = locateEtLayout;
    this.nameETLayout = nameETLayout;
    this.nameSpinLyt = nameSpinLyt;
    this.reports = reports;
    this.reportsLayout = reportsLayout;
    this.scrollLayout = scrollLayout;
    this.submitBtn = submitBtn;
    this.verifiedNumber = verifiedNumber;
    this.verifiedTV = verifiedTV;
    this.videoCapturing = videoCapturing;
    this.vidoeText = vidoeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreDispatchGodownInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container turns the root element's layout_ attributes into layout
    // parameters, so those attributes are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreDispatchGodownInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters and
    // inflate returns the layout root itself, which is what bind must receive. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pre_dispatch_godown_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreDispatchGodownInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup follows one pattern: set id, fetch, break on null. A break skips the return at
    // the end of the block, so control reaches the throw only on a miss. At that point id holds
    // the first missing view's id, because the later assignments never ran.
    missingId: {
      id = R.id.addNames;
      Button addNames = (Button) ViewFinder.findChildView(id, rootView);
      if (addNames == null) {
        break missingId;
      }

      id = R.id.committeeName;
      EditText committeeName = (EditText) ViewFinder.findChildView(id, rootView);
      if (committeeName == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = (TextView) ViewFinder.findChildView(id, rootView);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.detailsRecyclerView;
      RecyclerView detailsRecyclerView = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = (TextView) ViewFinder.findChildView(id, rootView);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.gNameSpinner;
      Spinner gNameSpinner = (Spinner) ViewFinder.findChildView(id, rootView);
      if (gNameSpinner == null) {
        break missingId;
      }

      id = R.id.godownLocation;
      EditText godownLocation = (EditText) ViewFinder.findChildView(id, rootView);
      if (godownLocation == null) {
        break missingId;
      }

      id = R.id.godownName;
      EditText godownName = (EditText) ViewFinder.findChildView(id, rootView);
      if (godownName == null) {
        break missingId;
      }

      id = R.id.header;
      // header is kept as a plain View, not cast to a widget type, because it is only checked for
      // null and then handed to Header1Binding.bind.
      View header;
      header = ViewFinder.findChildView(id, rootView);
      if (header == null) {
        break missingId;
      }
      // This runs after the null check, so this method never passes null here. The lookups from
      // imageRecyclerView onward run only after it returns.
      Header1Binding headerBinding = Header1Binding.bind(header);

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.indentSpinner;
      Spinner indentSpinner = (Spinner) ViewFinder.findChildView(id, rootView);
      if (indentSpinner == null) {
        break missingId;
      }

      id = R.id.linearImg;
      LinearLayout linearImg = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (linearImg == null) {
        break missingId;
      }

      id = R.id.linearNames;
      LinearLayout linearNames = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (linearNames == null) {
        break missingId;
      }

      id = R.id.linearVideo;
      LinearLayout linearVideo = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (linearVideo == null) {
        break missingId;
      }

      id = R.id.locateEtLayout;
      LinearLayout locateEtLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (locateEtLayout == null) {
        break missingId;
      }

      id = R.id.nameETLayout;
      LinearLayout nameETLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (nameETLayout == null) {
        break missingId;
      }

      id = R.id.nameSpinLyt;
      LinearLayout nameSpinLyt = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (nameSpinLyt == null) {
        break missingId;
      }

      id = R.id.reports;
      TextView reports = (TextView) ViewFinder.findChildView(id, rootView);
      if (reports == null) {
        break missingId;
      }

      id = R.id.reportsLayout;
      RelativeLayout reportsLayout = (RelativeLayout) ViewFinder.findChildView(id, rootView);
      if (reportsLayout == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = (ScrollView) ViewFinder.findChildView(id, rootView);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) ViewFinder.findChildView(id, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.verifiedNumber;
      EditText verifiedNumber = (EditText) ViewFinder.findChildView(id, rootView);
      if (verifiedNumber == null) {
        break missingId;
      }

      id = R.id.verifiedTV;
      TextView verifiedTV = (TextView) ViewFinder.findChildView(id, rootView);
      if (verifiedTV == null) {
        break missingId;
      }

      id = R.id.videoCapturing;
      VideoView videoCapturing = (VideoView) ViewFinder.findChildView(id, rootView);
      if (videoCapturing == null) {
        break missingId;
      }

      id = R.id.vidoeText;
      TextView vidoeText = (TextView) ViewFinder.findChildView(id, rootView);
      if (vidoeText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // Many share a type (six LinearLayouts, five TextViews, four EditTexts), so a swapped pair
      // would still compile but bind the wrong views.
      return new ActivityPreDispatchGodownInspectionBinding((RelativeLayout) rootView, addNames,
          committeeName, dateValue, detailsRecyclerView, fileSize, gNameSpinner, godownLocation,
          godownName, headerBinding, imageRecyclerView, indentSpinner, linearImg, linearNames,
          linearVideo, locateEtLayout, nameETLayout, nameSpinLyt, reports, reportsLayout,
          scrollLayout, submitBtn, verifiedNumber, verifiedTV, videoCapturing, vidoeText);
    }
    // getResourceName gives the full package:type/entry name of the id. For example, if
    // committeeName and fileSize are both absent, the break happens at committeeName, the second
    // lookup. Only that name appears in the message, and fileSize is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
