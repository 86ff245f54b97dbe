/*
 * Binds the activity_kitchen_garden_committee layout to typed references so callers can reach its
 * labels, text inputs and submit button without repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up every required view in a fixed order and, only
 * when all are found, builds the immutable binding through the private constructor. The first
 * lookup that comes back null stops the lookups and is reported by resource name in a
 * NullPointerException, so a half-filled binding is never returned.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Defines an API for accessing the view objects contained in your XML layout.
 */
public final class ActivityKitchenGardenCommitteeBinding implements ViewBinding {
  /**
   * Root view given to bind and cast to LinearLayout there; getRoot returns this same instance, so
   * it is the view a caller attaches or displays.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final, assigned once by the constructor, and non-null because bind
   * calls the constructor only after each lookup has returned a view, so callers can use them
   * without null checks.
   */
  @NonNull
  public final TextView assistantId;

  @NonNull
  public final EditText assistantMobileNumber;

  @NonNull
  public final TextView assistantMobileNumberId;

  @NonNull
  public final EditText assistantName;

  @NonNull
  public final TextView headMasterId;

  @NonNull
  public final TextView headMasterMobileId;

  @NonNull
  public final EditText headMasterMobileNumber;

  @NonNull
  public final EditText headMasterNameEdit;

  @NonNull
  public final EditText parentCommitteeMobile1;

  @NonNull
  public final EditText parentCommitteeMobile2;

  @NonNull
  public final EditText parentCommitteeMobile3;

  @NonNull
  public final EditText parentCommitteeName1;

  @NonNull
  public final EditText parentCommitteeName2;

  @NonNull
  public final EditText parentCommitteeName3;

  @NonNull
  public final TextView parentCommitteeText1;

  @NonNull
  public final TextView parentCommitteeText1Mobile;

  @NonNull
  public final TextView parentCommitteeText2;

  @NonNull
  public final TextView parentCommitteeText2Mobile;

  @NonNull
  public final TextView parentCommitteeText3;

  @NonNull
  public final TextView parentCommitteeText3Mobile;

  @NonNull
  public final TextView scienceTeacher1MobileId;

  @NonNull
  public final EditText scienceTeacher1MobileNumber;

  @NonNull
  public final TextView scienceTeacher2MobileId;

  @NonNull
  public final EditText scienceTeacher2MobileNumber;

  @NonNull
  public final TextView scienceTeacherId1;

  @NonNull
  public final TextView scienceTeacherId2;

  @NonNull
  public final EditText scienceTeacherName1;

  @NonNull
  public final EditText scienceTeacherName2;

  /**
   * The field name follows the layout id strudentId1 exactly; renaming the id in the layout also
   * renames R.id.strudentId1, which bind uses, so both must change together.
   */
  @NonNull
  public final TextView strudentId1;

  /**
   * Backed by the layout id student1_MobileNumber: the field name drops the underscore, so
   * searching the layout for the field name will not find the view.
   */
  @NonNull
  public final EditText student1MobileNumber;

  @NonNull
  public final EditText student1Name;

  @NonNull
  public final TextView student1NoId;

  /**
   * Backed by the layout id student2_MobileNumber, with the same dropped underscore as
   * student1MobileNumber.
   */
  @NonNull
  public final EditText student2MobileNumber;

  @NonNull
  public final EditText student2Name;

  @NonNull
  public final TextView student2NoId;

  @NonNull
  public final TextView studentId2;

  /**
   * The only Button in the binding; no listener is set here, so click handling belongs to whoever
   * holds the binding.
   */
  @NonNull
  public final Button submit;

  /**
   * Private so that bindings come only from bind, which has already checked every argument for
   * null. The argument order matches the call in bind one to one. Many arguments share a type, so
   * swapping two of the same type would compile but wire the wrong view to a field.
   */
  private ActivityKitchenGardenCommitteeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assistantId, @NonNull EditText assistantMobileNumber,
      @NonNull TextView assistantMobileNumberId, @NonNull EditText assistantName,
      @NonNull TextView headMasterId, @NonNull TextView headMasterMobileId,
      @NonNull EditText headMasterMobileNumber, @NonNull EditText headMasterNameEdit,
      @NonNull EditText parentCommitteeMobile1, @NonNull EditText parentCommitteeMobile2,
      @NonNull EditText parentCommitteeMobile3, @NonNull EditText parentCommitteeName1,
      @NonNull EditText parentCommitteeName2, @NonNull EditText parentCommitteeName3,
      @NonNull TextView parentCommitteeText1, @NonNull TextView parentCommitteeText1Mobile,
      @NonNull TextView parentCommitteeText2, @NonNull TextView parentCommitteeText2Mobile,
      @NonNull TextView parentCommitteeText3, @NonNull TextView parentCommitteeText3Mobile,
      @NonNull TextView scienceTeacher1MobileId, @NonNull EditText scienceTeacher1MobileNumber,
      @NonNull TextView scienceTeacher2MobileId, @NonNull EditText scienceTeacher2MobileNumber,
      @NonNull TextView scienceTeacherId1, @NonNull TextView scienceTeacherId2,
      @NonNull EditText scienceTeacherName1, @NonNull EditText scienceTeacherName2,
      @NonNull TextView strudentId1, @NonNull EditText student1MobileNumber,
      @NonNull EditText student1Name, @NonNull TextView student1NoId,
      @NonNull EditText student2MobileNumber, @NonNull EditText student2Name,
      @NonNull TextView student2NoId, @NonNull TextView studentId2, @NonNull Button submit) {
    // Plain field assignments; no view is changed here, so building the binding has no visible
    // effect on the UI.
    this.rootView = rootView;
    this.assistantId = assistantId;
    this.assistantMobileNumber = assistantMobileNumber;
    this.assistantMobileNumberId = assistantMobileNumberId;
    this.assistantName = assistantName;
    this.headMasterId = headMasterId;
    this.headMasterMobileId = headMasterMobileId;
    this.headMasterMobileNumber = headMasterMobileNumber;
    this.headMasterNameEdit = headMasterNameEdit;
    this.parentCommitteeMobile1 = parentCommitteeMobile1;
    this.parentCommitteeMobile2 = parentCommitteeMobile2;
    this.parentCommitteeMobile3 = parentCommitteeMobile3;
    this.parentCommitteeName1 = parentCommitteeName1;
    this.parentCommitteeName2 = parentCommitteeName2;
    this.parentCommitteeName3 = parentCommitteeName3;
    this.parentCommitteeText1 = parentCommitteeText1;
    this.parentCommitteeText1Mobile = parentCommitteeText1Mobile;
    this.parentCommitteeText2 = parentCommitteeText2;
    this.parentCommitteeText2Mobile = parentCommitteeText2Mobile;
    this.parentCommitteeText3 = parentCommitteeText3;
    this.parentCommitteeText3Mobile = parentCommitteeText3Mobile;
    this.scienceTeacher1MobileId = scienceTeacher1MobileId;
    this.scienceTeacher1MobileNumber = scienceTeacher1MobileNumber;
    this.scienceTeacher2MobileId = scienceTeacher2MobileId;
    this.scienceTeacher2MobileNumber = scienceTeacher2MobileNumber;
    this.scienceTeacherId1 = scienceTeacherId1;
    this.scienceTeacherId2 = scienceTeacherId2;
    this.scienceTeacherName1 = scienceTeacherName1;
    this.scienceTeacherName2 = scienceTeacherName2;
    this.strudentId1 = strudentId1;
    this.student1MobileNumber = student1MobileNumber;
    this.student1Name = student1Name;
    this.student1NoId = student1NoId;
    this.student2MobileNumber = student2MobileNumber;
    this.student2Name = student2Name;
    this.student2NoId = student2NoId;
    this.studentId2 = studentId2;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKitchenGardenCommitteeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. With a null parent the inflater has no container to
    // build layout params from, so the root's layout_ attributes are not applied until the root is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKitchenGardenCommitteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then serves only to
    // create layout params, and the returned view is the inflated root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_kitchen_garden_committee, parent, false);
    // Attaches by hand after inflation when asked, so callers passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the freshly inflated root, so a layout missing any required id fails
    // here rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityKitchenGardenCommitteeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step sets it before looking up, so at every
    // break it names the view that was not found. The compiler accepts its use after the block
    // because every path that reaches that point has assigned it.
    int id;
    // Labeled block used as a forward jump: any break skips the remaining lookups and the return
    // and lands at the error code after the block. Lookups run in declaration order, so only the
    // first missing view is reported. For example, if parentCommitteeMobile2 and submit are both
    // absent, id still holds R.id.parentCommitteeMobile2 when the break fires, and submit is never
    // checked.
    missingId: {
      id = R.id.assistantId;
      // A null result counts as the view being absent from the layout; the same check follows
      // every lookup below, and each check breaks out with id still set to the view just looked
      // up.
      TextView assistantId = ViewFinder.findChildView(R.id.assistantId, rootView);
      if (assistantId == null) {
        break missingId;
      }

      id = R.id.assistantMobileNumber;
      EditText assistantMobileNumber = ViewFinder.findChildView(R.id.assistantMobileNumber, rootView);
      if (assistantMobileNumber == null) {
        break missingId;
      }

      id = R.id.assistantMobileNumberId;
      TextView assistantMobileNumberId = ViewFinder.findChildView(R.id.assistantMobileNumberId, rootView);
      if (assistantMobileNumberId == null) {
        break missingId;
      }

      id = R.id.assistantName;
      EditText assistantName = ViewFinder.findChildView(R.id.assistantName, rootView);
      if (assistantName == null) {
        break missingId;
      }

      id = R.id.headMasterId;
      TextView headMasterId = ViewFinder.findChildView(R.id.headMasterId, rootView);
      if (headMasterId == null) {
        break missingId;
      }

      id = R.id.headMasterMobileId;
      TextView headMasterMobileId = ViewFinder.findChildView(R.id.headMasterMobileId, rootView);
      if (headMasterMobileId == null) {
        break missingId;
      }

      id = R.id.headMasterMobileNumber;
      EditText headMasterMobileNumber = ViewFinder.findChildView(R.id.headMasterMobileNumber, rootView);
      if (headMasterMobileNumber == null) {
        break missingId;
      }

      id = R.id.headMasterNameEdit;
      EditText headMasterNameEdit = ViewFinder.findChildView(R.id.headMasterNameEdit, rootView);
      if (headMasterNameEdit == null) {
        break missingId;
      }

      id = R.id.parentCommitteeMobile1;
      EditText parentCommitteeMobile1 = ViewFinder.findChildView(R.id.parentCommitteeMobile1, rootView);
      if (parentCommitteeMobile1 == null) {
        break missingId;
      }

      id = R.id.parentCommitteeMobile2;
      EditText parentCommitteeMobile2 = ViewFinder.findChildView(R.id.parentCommitteeMobile2, rootView);
      if (parentCommitteeMobile2 == null) {
        break missingId;
      }

      id = R.id.parentCommitteeMobile3;
      EditText parentCommitteeMobile3 = ViewFinder.findChildView(R.id.parentCommitteeMobile3, rootView);
      if (parentCommitteeMobile3 == null) {
        break missingId;
      }

      id = R.id.parentCommitteeName1;
      EditText parentCommitteeName1 = ViewFinder.findChildView(R.id.parentCommitteeName1, rootView);
      if (parentCommitteeName1 == null) {
        break missingId;
      }

      id = R.id.parentCommitteeName2;
      EditText parentCommitteeName2 = ViewFinder.findChildView(R.id.parentCommitteeName2, rootView);
      if (parentCommitteeName2 == null) {
        break missingId;
      }

      id = R.id.parentCommitteeName3;
      EditText parentCommitteeName3 = ViewFinder.findChildView(R.id.parentCommitteeName3, rootView);
      if (parentCommitteeName3 == null) {
        break missingId;
      }

      id = R.id.parentCommitteeText1;
      TextView parentCommitteeText1 = ViewFinder.findChildView(R.id.parentCommitteeText1, rootView);
      if (parentCommitteeText1 == null) {
        break missingId;
      }

      id = R.id.parentCommitteeText1Mobile;
      TextView parentCommitteeText1Mobile = ViewFinder.findChildView(R.id.parentCommitteeText1Mobile, rootView);
      if (parentCommitteeText1Mobile == null) {
        break missingId;
      }

      id = R.id.parentCommitteeText2;
      TextView parentCommitteeText2 = ViewFinder.findChildView(R.id.parentCommitteeText2, rootView);
      if (parentCommitteeText2 == null) {
        break missingId;
      }

      id = R.id.parentCommitteeText2Mobile;
      TextView parentCommitteeText2Mobile = ViewFinder.findChildView(R.id.parentCommitteeText2Mobile, rootView);
      if (parentCommitteeText2Mobile == null) {
        break missingId;
      }

      id = R.id.parentCommitteeText3;
      TextView parentCommitteeText3 = ViewFinder.findChildView(R.id.parentCommitteeText3, rootView);
      if (parentCommitteeText3 == null) {
        break missingId;
      }

      id = R.id.parentCommitteeText3Mobile;
      TextView parentCommitteeText3Mobile = ViewFinder.findChildView(R.id.parentCommitteeText3Mobile, rootView);
      if (parentCommitteeText3Mobile == null) {
        break missingId;
      }

      id = R.id.scienceTeacher1MobileId;
      TextView scienceTeacher1MobileId = ViewFinder.findChildView(R.id.scienceTeacher1MobileId, rootView);
      if (scienceTeacher1MobileId == null) {
        break missingId;
      }

      id = R.id.scienceTeacher1MobileNumber;
      EditText scienceTeacher1MobileNumber = ViewFinder.findChildView(R.id.scienceTeacher1MobileNumber, rootView);
      if (scienceTeacher1MobileNumber == null) {
        break missingId;
      }

      id = R.id.scienceTeacher2MobileId;
      TextView scienceTeacher2MobileId = ViewFinder.findChildView(R.id.scienceTeacher2MobileId, rootView);
      if (scienceTeacher2MobileId == null) {
        break missingId;
      }

      id = R.id.scienceTeacher2MobileNumber;
      EditText scienceTeacher2MobileNumber = ViewFinder.findChildView(R.id.scienceTeacher2MobileNumber, rootView);
      if (scienceTeacher2MobileNumber == null) {
        break missingId;
      }

      id = R.id.scienceTeacherId1;
      TextView scienceTeacherId1 = ViewFinder.findChildView(R.id.scienceTeacherId1, rootView);
      if (scienceTeacherId1 == null) {
        break missingId;
      }

      id = R.id.scienceTeacherId2;
      TextView scienceTeacherId2 = ViewFinder.findChildView(R.id.scienceTeacherId2, rootView);
      if (scienceTeacherId2 == null) {
        break missingId;
      }

      id = R.id.scienceTeacherName1;
      EditText scienceTeacherName1 = ViewFinder.findChildView(R.id.scienceTeacherName1, rootView);
      if (scienceTeacherName1 == null) {
        break missingId;
      }

      id = R.id.scienceTeacherName2;
      EditText scienceTeacherName2 = ViewFinder.findChildView(R.id.scienceTeacherName2, rootView);
      if (scienceTeacherName2 == null) {
        break missingId;
      }

      id = R.id.strudentId1;
      TextView strudentId1 = ViewFinder.findChildView(R.id.strudentId1, rootView);
      if (strudentId1 == null) {
        break missingId;
      }

      // The layout id has an underscore that the local and field names drop; the lookup must keep
      // using R.id.student1_MobileNumber or it will not compile against the generated ids.
      id = R.id.student1_MobileNumber;
      EditText student1MobileNumber = ViewFinder.findChildView(R.id.student1_MobileNumber, rootView);
      if (student1MobileNumber == null) {
        break missingId;
      }

      id = R.id.student1Name;
      EditText student1Name = ViewFinder.findChildView(R.id.student1Name, rootView);
      if (student1Name == null) {
        break missingId;
      }

      id = R.id.student1NoId;
      TextView student1NoId = ViewFinder.findChildView(R.id.student1NoId, rootView);
      if (student1NoId == null) {
        break missingId;
      }

      id = R.id.student2_MobileNumber;
      EditText student2MobileNumber = ViewFinder.findChildView(R.id.student2_MobileNumber, rootView);
      if (student2MobileNumber == null) {
        break missingId;
      }

      id = R.id.student2Name;
      EditText student2Name = ViewFinder.findChildView(R.id.student2Name, rootView);
      if (student2Name == null) {
        break missingId;
      }

      id = R.id.student2NoId;
      TextView student2NoId = ViewFinder.findChildView(R.id.student2NoId, rootView);
      if (student2NoId == null) {
        break missingId;
      }

      id = R.id.studentId2;
      TextView studentId2 = ViewFinder.findChildView(R.id.studentId2, rootView);
      if (studentId2 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-seven views were found.
      id = R.id.submit;
      Button submit = ViewFinder.findChildView(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another class throws ClassCastException here
      // even though every child view was found. Arguments are passed in the constructor's
      // parameter order.
      return new ActivityKitchenGardenCommitteeBinding((LinearLayout) rootView, assistantId,
          assistantMobileNumber, assistantMobileNumberId, assistantName, headMasterId,
          headMasterMobileId, headMasterMobileNumber, headMasterNameEdit, parentCommitteeMobile1,
          parentCommitteeMobile2, parentCommitteeMobile3, parentCommitteeName1,
          parentCommitteeName2, parentCommitteeName3, parentCommitteeText1,
          parentCommitteeText1Mobile, parentCommitteeText2, parentCommitteeText2Mobile,
          parentCommitteeText3, parentCommitteeText3Mobile, scienceTeacher1MobileId,
          scienceTeacher1MobileNumber, scienceTeacher2MobileId, scienceTeacher2MobileNumber,
          scienceTeacherId1, scienceTeacherId2, scienceTeacherName1, scienceTeacherName2,
          strudentId1, student1MobileNumber, student1Name, student1NoId, student2MobileNumber,
          student2Name, student2NoId, studentId2, submit);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name for the message, and it would itself throw
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind; callers never
    // receive a partial binding and must treat a layout without every required id as an error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
