/*
 * Holds typed, final references to the thirty views of the activity_capture layout and its root
 * LinearLayout, so callers reach each widget through a field instead of repeated lookups. Both
 * inflate overloads inflate the layout and always end in bind, and bind can also be called on a
 * view tree inflated elsewhere. bind looks up each required ID in a fixed order through
 * ViewFinder.findView and remembers which ID it is on. The first lookup that returns null makes it
 * throw a NullPointerException naming that ID's resource. Only when every lookup succeeds is the
 * private constructor called, which sets each field once.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * either inflate overload.
 */
public final class ActivityCaptureBinding {
  /**
   * Root of the bound tree; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one or that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once the object exists, since bind never constructs it
   * while any lookup is null; field names follow the resource IDs, with snake_case IDs such as
   * latitude_row and tv_school_name turned into camelCase.
   */
  @NonNull
  public final LinearLayout above;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final Button deletebtn;

  @NonNull
  public final TextView deoRemarks;

  @NonNull
  public final TableRow deoTableRow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView latitudeDisplay;

  @NonNull
  public final TableRow latitudeRow;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView longitudeDisplay;

  @NonNull
  public final TableRow longitudeRow;

  @NonNull
  public final TextView meoRemarks;

  @NonNull
  public final TableRow meoTableRow;

  @NonNull
  public final RadioButton notRectifiedRadio;

  @NonNull
  public final TableRow radioLayout;

  @NonNull
  public final ImageView recievedImage;

  @NonNull
  public final RadioGroup rectifiedGroup;

  @NonNull
  public final RadioButton rectifiedRadio;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final Button savebtn;

  @NonNull
  public final Button submitbtn;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvMandal;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStudentType;

  @NonNull
  public final TextView tvToiletType;

  @NonNull
  public final TextView tvUdice;

  @NonNull
  public final TextView tvVillage;

  /**
   * Stores views that bind has already found and null-checked; it performs no lookups or checks of
   * its own.
   */
  private ActivityCaptureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout above,
      @NonNull LinearLayout cameraLayout, @NonNull Button deletebtn, @NonNull TextView deoRemarks,
      @NonNull TableRow deoTableRow, @NonNull ImageView imageView,
      @NonNull TextView latitudeDisplay, @NonNull TableRow latitudeRow,
      @NonNull LinearLayout linear, @NonNull TextView longitudeDisplay,
      @NonNull TableRow longitudeRow, @NonNull TextView meoRemarks, @NonNull TableRow meoTableRow,
      @NonNull RadioButton notRectifiedRadio, @NonNull TableRow radioLayout,
      @NonNull ImageView recievedImage, @NonNull RadioGroup rectifiedGroup,
      @NonNull RadioButton rectifiedRadio, @NonNull EditText remarks, @NonNull Button savebtn,
      @NonNull Button submitbtn, @NonNull TextView tvBlock, @NonNull TextView tvDesignation,
      @NonNull TextView tvDistrict, @NonNull TextView tvMandal, @NonNull TextView tvSchoolName,
      @NonNull TextView tvStudentType, @NonNull TextView tvToiletType, @NonNull TextView tvUdice,
      @NonNull TextView tvVillage) {
    this.rootView = rootView;
    this.above = above;
    this.cameraLayout = cameraLayout;
    this.deletebtn = deletebtn;
    this.deoRemarks = deoRemarks;
    this.deoTableRow = deoTableRow;
    this.imageView = imageView;
    this.latitudeDisplay = latitudeDisplay;
    this.latitudeRow = latitudeRow;
    this.linear = linear;
    this.longitudeDisplay = longitudeDisplay;
    this.longitudeRow = longitudeRow;
    this.meoRemarks = meoRemarks;
    this.meoTableRow = meoTableRow;
    this.notRectifiedRadio = notRectifiedRadio;
    this.radioLayout = radioLayout;
    this.recievedImage = recievedImage;
    this.rectifiedGroup = rectifiedGroup;
    this.rectifiedRadio = rectifiedRadio;
    this.remarks = remarks;
    this.savebtn = savebtn;
    this.submitbtn = submitbtn;
    this.tvBlock = tvBlock;
    this.tvDesignation = tvDesignation;
    this.tvDistrict = tvDistrict;
    this.tvMandal = tvMandal;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentType = tvStudentType;
    this.tvToiletType = tvToiletType;
    this.tvUdice = tvUdice;
    this.tvVillage = tvVillage;
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View for use wherever only the top
   * of the tree is needed, such as passing it to setContentView.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container is available to build layout
   * parameters for the root.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * with no check.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so LayoutInflater returns the
    // inflated root rather than parent, which is what bind needs; passing parent still lets the
    // root's layout parameters be built from it.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    // Attaching happens before binding, so if bind then throws, the view has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and that holds every required ID with the
   * expected widget class; a view found under an ID but of another class throws ClassCastException
   * at its cast rather than the NullPointerException below.
   */
  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block used as a forward jump: each break missingId skips the return and falls
    // through to the error path after the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both above and deletebtn
      // were absent, only above would be reported.
      id = R.id.above;
      LinearLayout above = (LinearLayout) ViewFinder.findView(id, rootView);
      if (above == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      LinearLayout cameraLayout = (LinearLayout) ViewFinder.findView(id, rootView);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.deletebtn;
      Button deletebtn = (Button) ViewFinder.findView(id, rootView);
      if (deletebtn == null) {
        break missingId;
      }

      id = R.id.deoRemarks;
      TextView deoRemarks = (TextView) ViewFinder.findView(id, rootView);
      if (deoRemarks == null) {
        break missingId;
      }

      id = R.id.deoTableRow;
      TableRow deoTableRow = (TableRow) ViewFinder.findView(id, rootView);
      if (deoTableRow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewFinder.findView(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.latitudeDisplay;
      TextView latitudeDisplay = (TextView) ViewFinder.findView(id, rootView);
      if (latitudeDisplay == null) {
        break missingId;
      }

      // The ID is latitude_row while the field is latitudeRow; renaming either side means keeping
      // both matched here.
      id = R.id.latitude_row;
      TableRow latitudeRow = (TableRow) ViewFinder.findView(id, rootView);
      if (latitudeRow == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.findView(id, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.longitudeDisplay;
      TextView longitudeDisplay = (TextView) ViewFinder.findView(id, rootView);
      if (longitudeDisplay == null) {
        break missingId;
      }

      id = R.id.longitudeRow;
      TableRow longitudeRow = (TableRow) ViewFinder.findView(id, rootView);
      if (longitudeRow == null) {
        break missingId;
      }

      id = R.id.meoRemarks;
      TextView meoRemarks = (TextView) ViewFinder.findView(id, rootView);
      if (meoRemarks == null) {
        break missingId;
      }

      id = R.id.meoTableRow;
      TableRow meoTableRow = (TableRow) ViewFinder.findView(id, rootView);
      if (meoTableRow == null) {
        break missingId;
      }

      id = R.id.notRectifiedRadio;
      RadioButton notRectifiedRadio = (RadioButton) ViewFinder.findView(id, rootView);
      if (notRectifiedRadio == null) {
        break missingId;
      }

      id = R.id.radioLayout;
      TableRow radioLayout = (TableRow) ViewFinder.findView(id, rootView);
      if (radioLayout == null) {
        break missingId;
      }

      // The resource is spelled recieved_image and the field recievedImage; changing the spelling
      // here needs the same change in the layout.
      id = R.id.recieved_image;
      ImageView recievedImage = (ImageView) ViewFinder.findView(id, rootView);
      if (recievedImage == null) {
        break missingId;
      }

      id = R.id.rectifiedGroup;
      RadioGroup rectifiedGroup = (RadioGroup) ViewFinder.findView(id, rootView);
      if (rectifiedGroup == null) {
        break missingId;
      }

      id = R.id.rectifiedRadio;
      RadioButton rectifiedRadio = (RadioButton) ViewFinder.findView(id, rootView);
      if (rectifiedRadio == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = (EditText) ViewFinder.findView(id, rootView);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.savebtn;
      Button savebtn = (Button) ViewFinder.findView(id, rootView);
      if (savebtn == null) {
        break missingId;
      }

      id = R.id.submitbtn;
      Button submitbtn = (Button) ViewFinder.findView(id, rootView);
      if (submitbtn == null) {
        break missingId;
      }

      // From here on the IDs use the tv_ prefix in snake_case, while the fields drop the
      // underscores.
      id = R.id.tv_block;
      TextView tvBlock = (TextView) ViewFinder.findView(id, rootView);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      TextView tvDesignation = (TextView) ViewFinder.findView(id, rootView);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = (TextView) ViewFinder.findView(id, rootView);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_mandal;
      TextView tvMandal = (TextView) ViewFinder.findView(id, rootView);
      if (tvMandal == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = (TextView) ViewFinder.findView(id, rootView);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_studentType;
      TextView tvStudentType = (TextView) ViewFinder.findView(id, rootView);
      if (tvStudentType == null) {
        break missingId;
      }

      id = R.id.tv_toiletType;
      TextView tvToiletType = (TextView) ViewFinder.findView(id, rootView);
      if (tvToiletType == null) {
        break missingId;
      }

      id = R.id.tv_udice;
      TextView tvUdice = (TextView) ViewFinder.findView(id, rootView);
      if (tvUdice == null) {
        break missingId;
      }

      id = R.id.tv_village;
      TextView tvVillage = (TextView) ViewFinder.findView(id, rootView);
      if (tvVillage == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; rootView is cast only here, so a
      // root that is not a LinearLayout fails with ClassCastException only after every child was
      // found.
      return new ActivityCaptureBinding((LinearLayout) rootView, above, cameraLayout, deletebtn,
          deoRemarks, deoTableRow, imageView, latitudeDisplay, latitudeRow, linear, longitudeDisplay,
          longitudeRow, meoRemarks, meoTableRow, notRectifiedRadio, radioLayout, recievedImage,
          rectifiedGroup, rectifiedRadio, remarks, savebtn, submitbtn, tvBlock, tvDesignation,
          tvDistrict, tvMandal, tvSchoolName, tvStudentType, tvToiletType, tvUdice, tvVillage);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, for example
    // com.ap.imms:id/deletebtn when the deletebtn lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding ends here with no partial object, so callers get either a fully populated binding or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
