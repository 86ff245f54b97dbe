/*
 * Inflates or attaches to a form layout whose root is a LinearLayout and holds typed references to
 * its 41 identified child views: 20 EditText fields, 20 TextView fields and one Button. The fields
 * come in four-view groups per role prefix, typically an EditText for the name, a TextView for
 * that name, an EditText for the number and a TextView for that number. Callers use either inflate
 * overload, which ends in bind, or call bind on a view they already hold. bind resolves every id
 * in one fixed sequence inside a labeled block and bails out at the first absent view, turning the
 * last tried id into a resource name for the NullPointerException message. A binding object
 * therefore exists only when all 41 views were found.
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
 * Holds no state beyond the view references fixed at construction; the binding does not read or
 * write any EditText content itself, so callers do all form handling through the public fields.
 */
public final class ActivityToiletMaintenanceCommitteeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order by name, which is also the order bind checks them
   * and the order the constructor takes them.
   */
  @NonNull
  public final EditText chairmanName;

  @NonNull
  public final TextView chairmanNameId;

  @NonNull
  public final EditText chairmanNo;

  @NonNull
  public final TextView chairmanNoId;

  @NonNull
  public final EditText designatedTeacherName;

  @NonNull
  public final TextView designatedTeacherNameId;

  @NonNull
  public final EditText designatedTeacherNo;

  @NonNull
  public final TextView designatedTeacherNoId;

  @NonNull
  public final EditText educationAssistantName;

  @NonNull
  public final TextView educationAssistantNameId;

  @NonNull
  public final EditText educationAssistantNo;

  @NonNull
  public final TextView educationAssistantNoId;

  @NonNull
  public final EditText engineeringAssistantName;

  @NonNull
  public final TextView engineeringAssistantNameId;

  @NonNull
  public final EditText engineeringAssistantNo;

  @NonNull
  public final TextView engineeringAssistantNoId;

  @NonNull
  public final EditText femaleTeacherName;

  @NonNull
  public final TextView femaleTeacherNameId;

  @NonNull
  public final EditText femaleTeacherNo;

  @NonNull
  public final TextView femaleTeacherNoId;

  /**
   * Alphabetical ordering puts this TextView ahead of its EditText partners, so the head master
   * group breaks the Name, NameId, No, NoId pattern the other groups follow; keep that in mind
   * when matching constructor arguments.
   */
  @NonNull
  public final TextView headMasterId;

  @NonNull
  public final EditText headMasterName;

  @NonNull
  public final EditText headMasterNo;

  @NonNull
  public final TextView headMasterNoId;

  @NonNull
  public final EditText pcMember1Name;

  @NonNull
  public final TextView pcMember1NameId;

  @NonNull
  public final EditText pcMember1No;

  @NonNull
  public final TextView pcMember1NoId;

  @NonNull
  public final EditText pcMember2Name;

  @NonNull
  public final TextView pcMember2NameId;

  @NonNull
  public final EditText pcMember2No;

  @NonNull
  public final TextView pcMember2NoId;

  @NonNull
  public final EditText seniorBoyName;

  @NonNull
  public final TextView seniorBoyNameId;

  @NonNull
  public final EditText seniorBoyNo;

  @NonNull
  public final TextView seniorBoyNoId;

  @NonNull
  public final EditText seniorGirlName;

  @NonNull
  public final TextView seniorGirlNameId;

  @NonNull
  public final EditText seniorGirlNo;

  @NonNull
  public final TextView seniorGirlNoId;

  /**
   * The only Button in the layout and the last view checked, so it is reported missing only when
   * all 40 form views were found.
   */
  @NonNull
  public final Button submit;

  /**
   * EditText and TextView parameters alternate for most groups, but within a group two EditTexts
   * or two TextViews can be swapped without a compile error; the call in bind must keep exactly
   * this order.
   */
  private ActivityToiletMaintenanceCommitteeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText chairmanName, @NonNull TextView chairmanNameId, @NonNull EditText chairmanNo,
      @NonNull TextView chairmanNoId, @NonNull EditText designatedTeacherName,
      @NonNull TextView designatedTeacherNameId, @NonNull EditText designatedTeacherNo,
      @NonNull TextView designatedTeacherNoId, @NonNull EditText educationAssistantName,
      @NonNull TextView educationAssistantNameId, @NonNull EditText educationAssistantNo,
      @NonNull TextView educationAssistantNoId, @NonNull EditText engineeringAssistantName,
      @NonNull TextView engineeringAssistantNameId, @NonNull EditText engineeringAssistantNo,
      @NonNull TextView engineeringAssistantNoId, @NonNull EditText femaleTeacherName,
      @NonNull TextView femaleTeacherNameId, @NonNull EditText femaleTeacherNo,
      @NonNull TextView femaleTeacherNoId, @NonNull TextView headMasterId,
      @NonNull EditText headMasterName, @NonNull EditText headMasterNo,
      @NonNull TextView headMasterNoId, @NonNull EditText pcMember1Name,
      @NonNull TextView pcMember1NameId, @NonNull EditText pcMember1No,
      @NonNull TextView pcMember1NoId, @NonNull EditText pcMember2Name,
      @NonNull TextView pcMember2NameId, @NonNull EditText pcMember2No,
      @NonNull TextView pcMember2NoId, @NonNull EditText seniorBoyName,
      @NonNull TextView seniorBoyNameId, @NonNull EditText seniorBoyNo,
      @NonNull TextView seniorBoyNoId, @NonNull EditText seniorGirlName,
      @NonNull TextView seniorGirlNameId, @NonNull EditText seniorGirlNo,
      @NonNull TextView seniorGirlNoId, @NonNull Button submit) {
    // Plain assignment of every argument; nothing is validated here because bind has already
    // rejected any null before calling.
    this.rootView = rootView;
    this.chairmanName = chairmanName;
    this.chairmanNameId = chairmanNameId;
    this.chairmanNo = chairmanNo;
    this.chairmanNoId = chairmanNoId;
    this.designatedTeacherName = designatedTeacherName;
    this.designatedTeacherNameId = designatedTeacherNameId;
    this.designatedTeacherNo = designatedTeacherNo;
    this.designatedTeacherNoId = designatedTeacherNoId;
    this.educationAssistantName = educationAssistantName;
    this.educationAssistantNameId = educationAssistantNameId;
    this.educationAssistantNo = educationAssistantNo;
    this.educationAssistantNoId = educationAssistantNoId;
    this.engineeringAssistantName = engineeringAssistantName;
    this.engineeringAssistantNameId = engineeringAssistantNameId;
    this.engineeringAssistantNo = engineeringAssistantNo;
    this.engineeringAssistantNoId = engineeringAssistantNoId;
    this.femaleTeacherName = femaleTeacherName;
    this.femaleTeacherNameId = femaleTeacherNameId;
    this.femaleTeacherNo = femaleTeacherNo;
    this.femaleTeacherNoId = femaleTeacherNoId;
    this.headMasterId = headMasterId;
    this.headMasterName = headMasterName;
    this.headMasterNo = headMasterNo;
    this.headMasterNoId = headMasterNoId;
    this.pcMember1Name = pcMember1Name;
    this.pcMember1NameId = pcMember1NameId;
    this.pcMember1No = pcMember1No;
    this.pcMember1NoId = pcMember1NoId;
    this.pcMember2Name = pcMember2Name;
    this.pcMember2NameId = pcMember2NameId;
    this.pcMember2No = pcMember2No;
    this.pcMember2NoId = pcMember2NoId;
    this.seniorBoyName = seniorBoyName;
    this.seniorBoyNameId = seniorBoyNameId;
    this.seniorBoyNo = seniorBoyNo;
    this.seniorBoyNoId = seniorBoyNoId;
    this.seniorGirlName = seniorGirlName;
    this.seniorGirlNameId = seniorGirlNameId;
    this.seniorGirlNo = seniorGirlNo;
    this.seniorGirlNoId = seniorGirlNoId;
    this.submit = submit;
  }

  /**
   * Returns the LinearLayout that bind received as its root, typed narrower than the View that
   * ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root has no layout
   * parameters from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityToiletMaintenanceCommitteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityToiletMaintenanceCommitteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent;
    // a non-null parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_toilet_maintenance_committee, parent, false);
    // Attaching happens here, before bind, so an attached view stays in the parent even if bind
    // then throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, including one inflated elsewhere, but the
   * root must itself be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityToiletMaintenanceCommitteeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the lookup that failed survives the break and
    // can be named in the exception.
    int id;
    // Each lookup assigns id first and breaks out of this block on null, so control reaches the
    // throw below only through a break and never falls through after a success.
    missingId: {
      id = R.id.chairmanName;
      // A null result counts as a missing view; a view found under this id but of another class
      // fails the cast with a ClassCastException rather than the missing-view error.
      EditText chairmanName = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (chairmanName == null) {
        break missingId;
      }

      id = R.id.chairmanNameId;
      TextView chairmanNameId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (chairmanNameId == null) {
        break missingId;
      }

      id = R.id.chairmanNo;
      EditText chairmanNo = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (chairmanNo == null) {
        break missingId;
      }

      id = R.id.chairmanNoId;
      TextView chairmanNoId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (chairmanNoId == null) {
        break missingId;
      }

      id = R.id.designatedTeacherName;
      // Lookups keep going strictly one by one; for example, if designatedTeacherName and
      // seniorGirlNo are both absent, the message names designatedTeacherName and seniorGirlNo is
      // never tried.
      EditText designatedTeacherName = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (designatedTeacherName == null) {
        break missingId;
      }

      id = R.id.designatedTeacherNameId;
      TextView designatedTeacherNameId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (designatedTeacherNameId == null) {
        break missingId;
      }

      id = R.id.designatedTeacherNo;
      EditText designatedTeacherNo = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (designatedTeacherNo == null) {
        break missingId;
      }

      id = R.id.designatedTeacherNoId;
      TextView designatedTeacherNoId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (designatedTeacherNoId == null) {
        break missingId;
      }

      id = R.id.educationAssistantName;
      EditText educationAssistantName = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (educationAssistantName == null) {
        break missingId;
      }

      id = R.id.educationAssistantNameId;
      TextView educationAssistantNameId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (educationAssistantNameId == null) {
        break missingId;
      }

      id = R.id.educationAssistantNo;
      EditText educationAssistantNo = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (educationAssistantNo == null) {
        break missingId;
      }

      id = R.id.educationAssistantNoId;
      TextView educationAssistantNoId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (educationAssistantNoId == null) {
        break missingId;
      }

      id = R.id.engineeringAssistantName;
      // A new required view added to the layout needs a lookup inserted here, a matching field and
      // a constructor parameter in the same position, or it will never be bound.
      EditText engineeringAssistantName = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (engineeringAssistantName == null) {
        break missingId;
      }

      id = R.id.engineeringAssistantNameId;
      TextView engineeringAssistantNameId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (engineeringAssistantNameId == null) {
        break missingId;
      }

      id = R.id.engineeringAssistantNo;
      EditText engineeringAssistantNo = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (engineeringAssistantNo == null) {
        break missingId;
      }

      id = R.id.engineeringAssistantNoId;
      TextView engineeringAssistantNoId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (engineeringAssistantNoId == null) {
        break missingId;
      }

      id = R.id.femaleTeacherName;
      EditText femaleTeacherName = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (femaleTeacherName == null) {
        break missingId;
      }

      id = R.id.femaleTeacherNameId;
      TextView femaleTeacherNameId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (femaleTeacherNameId == null) {
        break missingId;
      }

      id = R.id.femaleTeacherNo;
      EditText femaleTeacherNo = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (femaleTeacherNo == null) {
        break missingId;
      }

      id = R.id.femaleTeacherNoId;
      TextView femaleTeacherNoId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (femaleTeacherNoId == null) {
        break missingId;
      }

      // Checked before headMasterName because of alphabetical ordering, so a layout missing both
      // reports this id.
      id = R.id.headMasterId;
      TextView headMasterId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (headMasterId == null) {
        break missingId;
      }

      // The head master EditText pair sits between two TextViews here, unlike the alternating
      // pattern of the other groups.
      id = R.id.headMasterName;
      EditText headMasterName = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (headMasterName == null) {
        break missingId;
      }

      id = R.id.headMasterNo;
      EditText headMasterNo = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (headMasterNo == null) {
        break missingId;
      }

      id = R.id.headMasterNoId;
      TextView headMasterNoId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (headMasterNoId == null) {
        break missingId;
      }

      id = R.id.pcMember1Name;
      EditText pcMember1Name = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (pcMember1Name == null) {
        break missingId;
      }

      id = R.id.pcMember1NameId;
      TextView pcMember1NameId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (pcMember1NameId == null) {
        break missingId;
      }

      id = R.id.pcMember1No;
      EditText pcMember1No = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (pcMember1No == null) {
        break missingId;
      }

      id = R.id.pcMember1NoId;
      TextView pcMember1NoId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (pcMember1NoId == null) {
        break missingId;
      }

      id = R.id.pcMember2Name;
      EditText pcMember2Name = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (pcMember2Name == null) {
        break missingId;
      }

      id = R.id.pcMember2NameId;
      TextView pcMember2NameId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (pcMember2NameId == null) {
        break missingId;
      }

      id = R.id.pcMember2No;
      EditText pcMember2No = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (pcMember2No == null) {
        break missingId;
      }

      id = R.id.pcMember2NoId;
      TextView pcMember2NoId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (pcMember2NoId == null) {
        break missingId;
      }

      // The senior boy and senior girl groups are the last form views checked, so a failure here
      // means every chairman, teacher, assistant, head master and member view was already found.
      id = R.id.seniorBoyName;
      EditText seniorBoyName = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (seniorBoyName == null) {
        break missingId;
      }

      id = R.id.seniorBoyNameId;
      TextView seniorBoyNameId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (seniorBoyNameId == null) {
        break missingId;
      }

      id = R.id.seniorBoyNo;
      EditText seniorBoyNo = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (seniorBoyNo == null) {
        break missingId;
      }

      id = R.id.seniorBoyNoId;
      TextView seniorBoyNoId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (seniorBoyNoId == null) {
        break missingId;
      }

      id = R.id.seniorGirlName;
      EditText seniorGirlName = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (seniorGirlName == null) {
        break missingId;
      }

      id = R.id.seniorGirlNameId;
      TextView seniorGirlNameId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (seniorGirlNameId == null) {
        break missingId;
      }

      id = R.id.seniorGirlNo;
      EditText seniorGirlNo = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (seniorGirlNo == null) {
        break missingId;
      }

      id = R.id.seniorGirlNoId;
      TextView seniorGirlNoId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (seniorGirlNoId == null) {
        break missingId;
      }

      // Resource ids are resolved per layout through the tree search, so the same submit id name
      // can exist in other layouts without clashing here.
      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      // Executed only after all 41 lookups return non-null; the LinearLayout cast of the root
      // comes last, so a wrong root type appears as a ClassCastException after every child check
      // has passed.
      return new ActivityToiletMaintenanceCommitteeBinding((LinearLayout) rootView, chairmanName,
          chairmanNameId, chairmanNo, chairmanNoId, designatedTeacherName, designatedTeacherNameId,
          designatedTeacherNo, designatedTeacherNoId, educationAssistantName,
          educationAssistantNameId, educationAssistantNo, educationAssistantNoId,
          engineeringAssistantName, engineeringAssistantNameId, engineeringAssistantNo,
          engineeringAssistantNoId, femaleTeacherName, femaleTeacherNameId, femaleTeacherNo,
          femaleTeacherNoId, headMasterId, headMasterName, headMasterNo, headMasterNoId,
          pcMember1Name, pcMember1NameId, pcMember1No, pcMember1NoId, pcMember2Name,
          pcMember2NameId, pcMember2No, pcMember2NoId, seniorBoyName, seniorBoyNameId, seniorBoyNo,
          seniorBoyNoId, seniorGirlName, seniorGirlNameId, seniorGirlNo, seniorGirlNoId, submit);
    }
    // Converts the numeric id left by the failed lookup into its full resource name so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; a layout with several missing ids needs repeated
    // runs to reveal each in turn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
