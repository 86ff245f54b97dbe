/*
 * Binds the toilet-monitoring capture layout to typed references for its buttons, spinners, table
 * rows, image views and the latitude and longitude displays. The inflate overloads build the view
 * tree and pass its root to bind. bind resolves each required id in field order and stops at the
 * first one missing. Midway through, the included header is wrapped in its own Header1Binding, so
 * its widgets are reached through the inc field rather than directly. Only a fully resolved set of
 * views yields an instance, and the root must be a LinearLayout.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * All 25 public fields are final and are assigned only by the private constructor, so an instance
 * never changes which views it points to.
 */
public final class ActivityToiletMonitoringCaptureBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView block;

  @NonNull
  public final LinearLayout cameraLayout1;

  @NonNull
  public final LinearLayout cameraLayout2;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView gender;

  /**
   * The fields suffixed 1 and 2 come in matching sets: camera layout, image view, and latitude and
   * longitude rows and displays. Each set is bound by its own id, and nothing here links one set
   * to the other.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * Holds the binding for the included header, not the raw included view. Header widgets are
   * therefore read as inc followed by the header binding's own field.
   */
  @NonNull
  public final Header1Binding inc;

  @NonNull
  public final TextView latitudeDisplay1;

  @NonNull
  public final TextView latitudeDisplay2;

  @NonNull
  public final TableRow latitudeRow1;

  @NonNull
  public final TableRow latitudeRow2;

  @NonNull
  public final TextView longitudeDisplay1;

  @NonNull
  public final TextView longitudeDisplay2;

  @NonNull
  public final TableRow longitudeRow1;

  @NonNull
  public final TableRow longitudeRow2;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Spinner spinnerId;

  @NonNull
  public final Spinner spinnerLabel;

  @NonNull
  public final TableRow spinnerLabelTableRow;

  @NonNull
  public final TableRow spinnerRow;

  @NonNull
  public final TableLayout spinnerTableLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView toiletType;

  @NonNull
  public final TextView udiseCode;

  /**
   * Private, so instances come only from bind; the parameters follow the same order as the fields.
   */
  private ActivityToiletMonitoringCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView block, @NonNull LinearLayout cameraLayout1,
      @NonNull LinearLayout cameraLayout2, @NonNull Button deleteButton,
      @NonNull TextView gender, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull Header1Binding inc, @NonNull TextView latitudeDisplay1,
      @NonNull TextView latitudeDisplay2, @NonNull TableRow latitudeRow1,
      @NonNull TableRow latitudeRow2, @NonNull TextView longitudeDisplay1,
      @NonNull TextView longitudeDisplay2, @NonNull TableRow longitudeRow1,
      @NonNull TableRow longitudeRow2, @NonNull Button saveButton, @NonNull Spinner spinnerId,
      @NonNull Spinner spinnerLabel, @NonNull TableRow spinnerLabelTableRow,
      @NonNull TableRow spinnerRow, @NonNull TableLayout spinnerTableLayout,
      @NonNull Button submitButton, @NonNull TextView toiletType, @NonNull TextView udiseCode) {
    this.rootView = rootView;
    this.block = block;
    this.cameraLayout1 = cameraLayout1;
    this.cameraLayout2 = cameraLayout2;
    this.deleteButton = deleteButton;
    this.gender = gender;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.inc = inc;
    this.latitudeDisplay1 = latitudeDisplay1;
    this.latitudeDisplay2 = latitudeDisplay2;
    this.latitudeRow1 = latitudeRow1;
    this.latitudeRow2 = latitudeRow2;
    this.longitudeDisplay1 = longitudeDisplay1;
    this.longitudeDisplay2 = longitudeDisplay2;
    this.longitudeRow1 = longitudeRow1;
    this.longitudeRow2 = longitudeRow2;
    this.saveButton = saveButton;
    this.spinnerId = spinnerId;
    this.spinnerLabel = spinnerLabel;
    this.spinnerLabelTableRow = spinnerLabelTableRow;
    this.spinnerRow = spinnerRow;
    this.spinnerTableLayout = spinnerTableLayout;
    this.submitButton = submitButton;
    this.toiletType = toiletType;
    this.udiseCode = udiseCode;
  }

  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so both accessors always return the same root object.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityToiletMonitoringCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToiletMonitoringCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachment false lets the inflater take layout parameters
    // from it without adding the view yet.
    View root = inflater.inflate(R.layout.activity_toilet_monitoring_capture, parent, false);
    // Attaching manually requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToiletMonitoringCaptureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.block;
      TextView block = (TextView) ViewFinder.findView(R.id.block, rootView);
      if (block == null) {
        break missingId;
      }

      id = R.id.cameraLayout1;
      LinearLayout cameraLayout1 = (LinearLayout) ViewFinder.findView(R.id.cameraLayout1, rootView);
      if (cameraLayout1 == null) {
        break missingId;
      }

      id = R.id.cameraLayout2;
      LinearLayout cameraLayout2 = (LinearLayout) ViewFinder.findView(R.id.cameraLayout2, rootView);
      if (cameraLayout2 == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = (Button) ViewFinder.findView(R.id.deleteButton, rootView);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = (TextView) ViewFinder.findView(R.id.gender, rootView);
      if (gender == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewFinder.findView(R.id.imageView1, rootView);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewFinder.findView(R.id.imageView2, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      // The include is first found as a plain View. If it is missing, the error below names inc's
      // id, just like any other missing view.
      id = R.id.inc;
      View inc = ViewFinder.findView(R.id.inc, rootView);
      if (inc == null) {
        break missingId;
      }
      // Runs in the middle of the lookup order, so whatever Header1Binding.bind demands of the
      // header view is checked before latitudeDisplay1 is looked up.
      Header1Binding binding_inc = Header1Binding.bind(inc);

      id = R.id.latitudeDisplay1;
      TextView latitudeDisplay1 = (TextView) ViewFinder.findView(R.id.latitudeDisplay1, rootView);
      if (latitudeDisplay1 == null) {
        break missingId;
      }

      id = R.id.latitudeDisplay2;
      TextView latitudeDisplay2 = (TextView) ViewFinder.findView(R.id.latitudeDisplay2, rootView);
      if (latitudeDisplay2 == null) {
        break missingId;
      }

      id = R.id.latitude_row1;
      TableRow latitudeRow1 = (TableRow) ViewFinder.findView(R.id.latitude_row1, rootView);
      if (latitudeRow1 == null) {
        break missingId;
      }

      id = R.id.latitude_row2;
      TableRow latitudeRow2 = (TableRow) ViewFinder.findView(R.id.latitude_row2, rootView);
      if (latitudeRow2 == null) {
        break missingId;
      }

      id = R.id.longitudeDisplay1;
      TextView longitudeDisplay1 = (TextView) ViewFinder.findView(R.id.longitudeDisplay1, rootView);
      if (longitudeDisplay1 == null) {
        break missingId;
      }

      id = R.id.longitudeDisplay2;
      TextView longitudeDisplay2 = (TextView) ViewFinder.findView(R.id.longitudeDisplay2, rootView);
      if (longitudeDisplay2 == null) {
        break missingId;
      }

      id = R.id.longitudeRow1;
      TableRow longitudeRow1 = (TableRow) ViewFinder.findView(R.id.longitudeRow1, rootView);
      if (longitudeRow1 == null) {
        break missingId;
      }

      id = R.id.longitudeRow2;
      TableRow longitudeRow2 = (TableRow) ViewFinder.findView(R.id.longitudeRow2, rootView);
      if (longitudeRow2 == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = (Button) ViewFinder.findView(R.id.saveButton, rootView);
      if (saveButton == null) {
        break missingId;
      }

      // Several ids here, such as spinner_id, spinner_label, spinner_row and latitude_row1, use
      // underscores while their fields are camel case. The lookup must use the id exactly as the
      // layout declares it.
      id = R.id.spinner_id;
      Spinner spinnerId = (Spinner) ViewFinder.findView(R.id.spinner_id, rootView);
      if (spinnerId == null) {
        break missingId;
      }

      id = R.id.spinner_label;
      Spinner spinnerLabel = (Spinner) ViewFinder.findView(R.id.spinner_label, rootView);
      if (spinnerLabel == null) {
        break missingId;
      }

      id = R.id.spinnerLabelTableRow;
      TableRow spinnerLabelTableRow =
          (TableRow) ViewFinder.findView(R.id.spinnerLabelTableRow, rootView);
      if (spinnerLabelTableRow == null) {
        break missingId;
      }

      id = R.id.spinner_row;
      TableRow spinnerRow = (TableRow) ViewFinder.findView(R.id.spinner_row, rootView);
      if (spinnerRow == null) {
        break missingId;
      }

      id = R.id.spinnerTableLayout;
      TableLayout spinnerTableLayout =
          (TableLayout) ViewFinder.findView(R.id.spinnerTableLayout, rootView);
      if (spinnerTableLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewFinder.findView(R.id.submitButton, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toiletType;
      TextView toiletType = (TextView) ViewFinder.findView(R.id.toiletType, rootView);
      if (toiletType == null) {
        break missingId;
      }

      id = R.id.udiseCode;
      TextView udiseCode = (TextView) ViewFinder.findView(R.id.udiseCode, rootView);
      if (udiseCode == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many share a type
      // (eight TextViews, seven TableRows), so a swapped pair would still compile but would
      // silently bind the wrong view.
      return new ActivityToiletMonitoringCaptureBinding((LinearLayout) rootView, block, cameraLayout1,
          cameraLayout2, deleteButton, gender, imageView1, imageView2, binding_inc, latitudeDisplay1,
          latitudeDisplay2, latitudeRow1, latitudeRow2, longitudeDisplay1, longitudeDisplay2,
          longitudeRow1, longitudeRow2, saveButton, spinnerId, spinnerLabel, spinnerLabelTableRow,
          spinnerRow, spinnerTableLayout, submitButton, toiletType, udiseCode);
    }
    // id holds whichever id was set before the first failed lookup. For example, a layout lacking
    // saveButton reports saveButton even if spinner_id is also missing, since that later lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
