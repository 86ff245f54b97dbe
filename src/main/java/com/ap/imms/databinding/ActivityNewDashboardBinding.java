/*
 * Wraps the activity_new_dashboard layout in one object whose public fields give typed access to
 * each view. The layout is a RelativeLayout root with a ScrollView, two LinearLayouts, many
 * CardView tiles and two included layouts. Callers either inflate the layout through an inflate
 * overload or hand an existing root to bind. Both paths end in bind, which resolves every required
 * view in a fixed order and builds the object through the private constructor. The included header
 * and footer are exposed as their own binding objects rather than raw views, and a missing view
 * stops binding with an exception that names it.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Every field is final and assigned once in the private constructor, so a binding always describes
 * the single view tree it was built from.
 */
public final class ActivityNewDashboardBinding {
  /**
   * Held privately and returned through getRootLayout and getRoot; it is the same object that was
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each CardView field below is set from a lookup that bind checked for null, so none is null on
   * a constructed binding.
   */
  @NonNull
  public final CardView AIReports;

  @NonNull
  public final CardView ATRFinalTicketClosing;

  @NonNull
  public final CardView ATRHMModule;

  @NonNull
  public final CardView ATRModule;

  @NonNull
  public final CardView ATRReports;

  @NonNull
  public final CardView ParentCommitteeChildrenMeeting;

  @NonNull
  public final CardView ayahAttendance;

  @NonNull
  public final CardView ayahAttendanceCapture;

  @NonNull
  public final CardView cleaningChemicals;

  @NonNull
  public final CardView cleaningChemicalsDEO;

  @NonNull
  public final CardView clusterHMCleaningChemicals;

  @NonNull
  public final CardView contactDetails;

  @NonNull
  public final CardView cooksTraining;

  /**
   * Holds a FooterLayoutBinding built from the included view with id footerLayout, not that view
   * itself; the footer's children are reached through this object.
   */
  @NonNull
  public final FooterLayoutBinding footerLayout;

  @NonNull
  public final CardView generalPhotoCapture;

  /**
   * Same pattern as footerLayout: a Header1Binding wrapping the view found under id header1.
   */
  @NonNull
  public final Header1Binding header1;

  @NonNull
  public final CardView hmMemo;

  @NonNull
  public final CardView hmModule;

  @NonNull
  public final CardView kitchenUtensilsBtn;

  @NonNull
  public final CardView kitchenUtensilsReceipt;

  /**
   * linear1 and linear2 are exposed with their concrete LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final CardView mdmFineRice;

  @NonNull
  public final CardView mdmInspection;

  @NonNull
  public final CardView mdmMenuCapturing;

  @NonNull
  public final CardView meoMemo;

  @NonNull
  public final CardView module1;

  @NonNull
  public final CardView module2;

  @NonNull
  public final CardView module3;

  @NonNull
  public final CardView preDispatchGodown;

  @NonNull
  public final CardView schoolDropoutStudents;

  @NonNull
  public final CardView schoolInformation;

  /**
   * Typed as ScrollView; the cast in bind fails if the view with this id is of some other class.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView ssmsInspection;

  @NonNull
  public final CardView stainlessSteelBtn;

  @NonNull
  public final CardView tmfRepairs;

  @NonNull
  public final CardView tmfRepairsActionTaken;

  @NonNull
  public final CardView tmfTraining;

  @NonNull
  public final CardView vendorRegistration;

  @NonNull
  public final CardView watchmenAttendance;

  @NonNull
  public final CardView yogandhraBreakfast;

  /**
   * Returns the same object as getRootLayout, widened to View for callers that only need a generic
   * root.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * This form inflates with no parent and no attachment, so the root gets no layout params
   * generated from a parent.
   */
  @NonNull
  public static ActivityNewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent is used only for
    // layout params, and inflate then returns the inflated RelativeLayout, not the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.activity_new_dashboard, parent, false);
    // Attaching by hand keeps the returned root unchanged. A true flag with a null parent fails at
    // addView, so callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Called only from bind, after each argument has passed its null check. Parameters follow field
   * order, sorted by id name with capitals first. bind must pass them in exactly this order; since
   * most are CardView, swapping two still compiles but wires the wrong tile.
   */
  private ActivityNewDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView AIReports, @NonNull CardView ATRFinalTicketClosing,
      @NonNull CardView ATRHMModule, @NonNull CardView ATRModule, @NonNull CardView ATRReports,
      @NonNull CardView ParentCommitteeChildrenMeeting, @NonNull CardView ayahAttendance,
      @NonNull CardView ayahAttendanceCapture, @NonNull CardView cleaningChemicals,
      @NonNull CardView cleaningChemicalsDEO, @NonNull CardView clusterHMCleaningChemicals,
      @NonNull CardView contactDetails, @NonNull CardView cooksTraining,
      @NonNull FooterLayoutBinding footerLayout, @NonNull CardView generalPhotoCapture,
      @NonNull Header1Binding header1, @NonNull CardView hmMemo, @NonNull CardView hmModule,
      @NonNull CardView kitchenUtensilsBtn, @NonNull CardView kitchenUtensilsReceipt,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull CardView mdmFineRice,
      @NonNull CardView mdmInspection, @NonNull CardView mdmMenuCapturing,
      @NonNull CardView meoMemo, @NonNull CardView module1, @NonNull CardView module2,
      @NonNull CardView module3, @NonNull CardView preDispatchGodown,
      @NonNull CardView schoolDropoutStudents, @NonNull CardView schoolInformation,
      @NonNull ScrollView scrollView, @NonNull CardView ssmsInspection,
      @NonNull CardView stainlessSteelBtn, @NonNull CardView tmfRepairs,
      @NonNull CardView tmfRepairsActionTaken, @NonNull CardView tmfTraining,
      @NonNull CardView vendorRegistration, @NonNull CardView watchmenAttendance,
      @NonNull CardView yogandhraBreakfast) {
    // Plain one-to-one assignment; no view is touched here, so constructing a binding has no side
    // effect on the tree.
    this.rootView = rootView;
    this.AIReports = AIReports;
    this.ATRFinalTicketClosing = ATRFinalTicketClosing;
    this.ATRHMModule = ATRHMModule;
    this.ATRModule = ATRModule;
    this.ATRReports = ATRReports;
    this.ParentCommitteeChildrenMeeting = ParentCommitteeChildrenMeeting;
    this.ayahAttendance = ayahAttendance;
    this.ayahAttendanceCapture = ayahAttendanceCapture;
    this.cleaningChemicals = cleaningChemicals;
    this.cleaningChemicalsDEO = cleaningChemicalsDEO;
    this.clusterHMCleaningChemicals = clusterHMCleaningChemicals;
    this.contactDetails = contactDetails;
    this.cooksTraining = cooksTraining;
    this.footerLayout = footerLayout;
    this.generalPhotoCapture = generalPhotoCapture;
    this.header1 = header1;
    this.hmMemo = hmMemo;
    this.hmModule = hmModule;
    this.kitchenUtensilsBtn = kitchenUtensilsBtn;
    this.kitchenUtensilsReceipt = kitchenUtensilsReceipt;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.mdmFineRice = mdmFineRice;
    this.mdmInspection = mdmInspection;
    this.mdmMenuCapturing = mdmMenuCapturing;
    this.meoMemo = meoMemo;
    this.module1 = module1;
    this.module2 = module2;
    this.module3 = module3;
    this.preDispatchGodown = preDispatchGodown;
    this.schoolDropoutStudents = schoolDropoutStudents;
    this.schoolInformation = schoolInformation;
    this.scrollView = scrollView;
    this.ssmsInspection = ssmsInspection;
    this.stainlessSteelBtn = stainlessSteelBtn;
    this.tmfRepairs = tmfRepairs;
    this.tmfRepairsActionTaken = tmfRepairsActionTaken;
    this.tmfTraining = tmfTraining;
    this.vendorRegistration = vendorRegistration;
    this.watchmenAttendance = watchmenAttendance;
    this.yogandhraBreakfast = yogandhraBreakfast;
  }

  /**
   * Resolves the required views of the dashboard root in a fixed order and returns a binding only
   * if every one is found. rootView must be the layout's RelativeLayout root, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  @SuppressWarnings({"unused", "RedundantSuppression"})
  public static ActivityNewDashboardBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup being tried, so after a break it names exactly
    // the view that was missing.
    int id;
    // The labeled block gives a single exit for every missing-view case. Any break jumps past the
    // constructor call to the error code at the end, while a complete pass returns from inside the
    // block.
    missingId: {
      id = R.id.AIReports;
      // Each tile follows the same three steps: set id, ask ViewFinder for that id under rootView
      // and cast the result, then break if it is null. The cast assumes the layout declares a
      // CardView for that id.
      CardView AIReports = (CardView) ViewFinder.findView(R.id.AIReports, rootView);
      if (AIReports == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are missing only the first in this
      // sequence is reported. For example, with both ATRFinalTicketClosing and hmMemo absent, the
      // message names ATRFinalTicketClosing.
      id = R.id.ATRFinalTicketClosing;
      CardView ATRFinalTicketClosing = (CardView) ViewFinder.findView(R.id.ATRFinalTicketClosing, rootView);
      if (ATRFinalTicketClosing == null) {
        break missingId;
      }

      id = R.id.ATRHMModule;
      CardView ATRHMModule = (CardView) ViewFinder.findView(R.id.ATRHMModule, rootView);
      if (ATRHMModule == null) {
        break missingId;
      }

      id = R.id.ATRModule;
      CardView ATRModule = (CardView) ViewFinder.findView(R.id.ATRModule, rootView);
      if (ATRModule == null) {
        break missingId;
      }

      id = R.id.ATRReports;
      CardView ATRReports = (CardView) ViewFinder.findView(R.id.ATRReports, rootView);
      if (ATRReports == null) {
        break missingId;
      }

      id = R.id.ParentCommitteeChildrenMeeting;
      CardView ParentCommitteeChildrenMeeting = (CardView) ViewFinder.findView(R.id.ParentCommitteeChildrenMeeting, rootView);
      if (ParentCommitteeChildrenMeeting == null) {
        break missingId;
      }

      id = R.id.ayahAttendance;
      CardView ayahAttendance = (CardView) ViewFinder.findView(R.id.ayahAttendance, rootView);
      if (ayahAttendance == null) {
        break missingId;
      }

      id = R.id.ayahAttendanceCapture;
      CardView ayahAttendanceCapture = (CardView) ViewFinder.findView(R.id.ayahAttendanceCapture, rootView);
      if (ayahAttendanceCapture == null) {
        break missingId;
      }

      id = R.id.cleaningChemicals;
      CardView cleaningChemicals = (CardView) ViewFinder.findView(R.id.cleaningChemicals, rootView);
      if (cleaningChemicals == null) {
        break missingId;
      }

      id = R.id.cleaningChemicalsDEO;
      CardView cleaningChemicalsDEO = (CardView) ViewFinder.findView(R.id.cleaningChemicalsDEO, rootView);
      if (cleaningChemicalsDEO == null) {
        break missingId;
      }

      id = R.id.clusterHMCleaningChemicals;
      CardView clusterHMCleaningChemicals = (CardView) ViewFinder.findView(R.id.clusterHMCleaningChemicals, rootView);
      if (clusterHMCleaningChemicals == null) {
        break missingId;
      }

      id = R.id.contactDetails;
      CardView contactDetails = (CardView) ViewFinder.findView(R.id.contactDetails, rootView);
      if (contactDetails == null) {
        break missingId;
      }

      id = R.id.cooksTraining;
      CardView cooksTraining = (CardView) ViewFinder.findView(R.id.cooksTraining, rootView);
      if (cooksTraining == null) {
        break missingId;
      }

      // For the included footer the view is kept as a plain View, because it is not stored
      // directly but handed to the nested binding.
      id = R.id.footerLayout;
      View footerLayout = ViewFinder.findView(R.id.footerLayout, rootView);
      if (footerLayout == null) {
        break missingId;
      }
      // The footer is wrapped right after its null check, between the tile lookups. The resulting
      // FooterLayoutBinding, not the raw view, is what the constructor receives for footerLayout.
      FooterLayoutBinding binding_footerLayout = FooterLayoutBinding.bind(footerLayout);

      id = R.id.generalPhotoCapture;
      CardView generalPhotoCapture = (CardView) ViewFinder.findView(R.id.generalPhotoCapture, rootView);
      if (generalPhotoCapture == null) {
        break missingId;
      }

      id = R.id.header1;
      View header1 = ViewFinder.findView(R.id.header1, rootView);
      if (header1 == null) {
        break missingId;
      }
      // Header1Binding is created the same way; the constructor receives binding_header1, not the
      // raw header1 view.
      Header1Binding binding_header1 = Header1Binding.bind(header1);

      id = R.id.hmMemo;
      CardView hmMemo = (CardView) ViewFinder.findView(R.id.hmMemo, rootView);
      if (hmMemo == null) {
        break missingId;
      }

      id = R.id.hmModule;
      CardView hmModule = (CardView) ViewFinder.findView(R.id.hmModule, rootView);
      if (hmModule == null) {
        break missingId;
      }

      id = R.id.kitchenUtensilsBtn;
      CardView kitchenUtensilsBtn = (CardView) ViewFinder.findView(R.id.kitchenUtensilsBtn, rootView);
      if (kitchenUtensilsBtn == null) {
        break missingId;
      }

      id = R.id.kitchenUtensilsReceipt;
      CardView kitchenUtensilsReceipt = (CardView) ViewFinder.findView(R.id.kitchenUtensilsReceipt, rootView);
      if (kitchenUtensilsReceipt == null) {
        break missingId;
      }

      // Besides the two included layouts, only linear1, linear2 and scrollView use a type other
      // than CardView, each cast to its own layout class.
      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) ViewFinder.findView(R.id.linear1, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = (LinearLayout) ViewFinder.findView(R.id.linear2, rootView);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.mdmFineRice;
      CardView mdmFineRice = (CardView) ViewFinder.findView(R.id.mdmFineRice, rootView);
      if (mdmFineRice == null) {
        break missingId;
      }

      id = R.id.mdmInspection;
      CardView mdmInspection = (CardView) ViewFinder.findView(R.id.mdmInspection, rootView);
      if (mdmInspection == null) {
        break missingId;
      }

      id = R.id.mdmMenuCapturing;
      CardView mdmMenuCapturing = (CardView) ViewFinder.findView(R.id.mdmMenuCapturing, rootView);
      if (mdmMenuCapturing == null) {
        break missingId;
      }

      id = R.id.meoMemo;
      CardView meoMemo = (CardView) ViewFinder.findView(R.id.meoMemo, rootView);
      if (meoMemo == null) {
        break missingId;
      }

      id = R.id.module1;
      CardView module1 = (CardView) ViewFinder.findView(R.id.module1, rootView);
      if (module1 == null) {
        break missingId;
      }

      id = R.id.module2;
      CardView module2 = (CardView) ViewFinder.findView(R.id.module2, rootView);
      if (module2 == null) {
        break missingId;
      }

      id = R.id.module3;
      CardView module3 = (CardView) ViewFinder.findView(R.id.module3, rootView);
      if (module3 == null) {
        break missingId;
      }

      id = R.id.preDispatchGodown;
      CardView preDispatchGodown = (CardView) ViewFinder.findView(R.id.preDispatchGodown, rootView);
      if (preDispatchGodown == null) {
        break missingId;
      }

      id = R.id.schoolDropoutStudents;
      CardView schoolDropoutStudents = (CardView) ViewFinder.findView(R.id.schoolDropoutStudents, rootView);
      if (schoolDropoutStudents == null) {
        break missingId;
      }

      id = R.id.schoolInformation;
      CardView schoolInformation = (CardView) ViewFinder.findView(R.id.schoolInformation, rootView);
      if (schoolInformation == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewFinder.findView(R.id.scrollView, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ssmsInspection;
      CardView ssmsInspection = (CardView) ViewFinder.findView(R.id.ssmsInspection, rootView);
      if (ssmsInspection == null) {
        break missingId;
      }

      id = R.id.stainlessSteelBtn;
      CardView stainlessSteelBtn = (CardView) ViewFinder.findView(R.id.stainlessSteelBtn, rootView);
      if (stainlessSteelBtn == null) {
        break missingId;
      }

      id = R.id.tmfRepairs;
      CardView tmfRepairs = (CardView) ViewFinder.findView(R.id.tmfRepairs, rootView);
      if (tmfRepairs == null) {
        break missingId;
      }

      id = R.id.tmfRepairsActionTaken;
      CardView tmfRepairsActionTaken = (CardView) ViewFinder.findView(R.id.tmfRepairsActionTaken, rootView);
      if (tmfRepairsActionTaken == null) {
        break missingId;
      }

      id = R.id.tmfTraining;
      CardView tmfTraining = (CardView) ViewFinder.findView(R.id.tmfTraining, rootView);
      if (tmfTraining == null) {
        break missingId;
      }

      id = R.id.vendorRegistration;
      CardView vendorRegistration = (CardView) ViewFinder.findView(R.id.vendorRegistration, rootView);
      if (vendorRegistration == null) {
        break missingId;
      }

      id = R.id.watchmenAttendance;
      CardView watchmenAttendance = (CardView) ViewFinder.findView(R.id.watchmenAttendance, rootView);
      if (watchmenAttendance == null) {
        break missingId;
      }

      // This is the last required view; reaching the constructor below means all 41 lookups
      // succeeded.
      id = R.id.yogandhraBreakfast;
      CardView yogandhraBreakfast = (CardView) ViewFinder.findView(R.id.yogandhraBreakfast, rootView);
      if (yogandhraBreakfast == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view message.
      return new ActivityNewDashboardBinding((RelativeLayout) rootView, AIReports,
          ATRFinalTicketClosing, ATRHMModule, ATRModule, ATRReports, ParentCommitteeChildrenMeeting,
          ayahAttendance, ayahAttendanceCapture, cleaningChemicals, cleaningChemicalsDEO,
          clusterHMCleaningChemicals, contactDetails, cooksTraining, binding_footerLayout,
          generalPhotoCapture, binding_header1, hmMemo, hmModule, kitchenUtensilsBtn,
          kitchenUtensilsReceipt, linear1, linear2, mdmFineRice, mdmInspection, mdmMenuCapturing,
          meoMemo, module1, module2, module3, preDispatchGodown, schoolDropoutStudents,
          schoolInformation, scrollView, ssmsInspection, stainlessSteelBtn, tmfRepairs,
          tmfRepairsActionTaken, tmfTraining, vendorRegistration, watchmenAttendance,
          yogandhraBreakfast);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a missing view fails at bind time with its name, instead of a null field
    // failing later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
