/*
 * Binds the activity_hm_dashboard layout to typed final fields: a LinearLayout root holding
 * thirty-three Buttons and three further LinearLayouts. inflate builds the view tree and hands its
 * root to bind. bind looks up all thirty-six children by ID in the same order as the constructor's
 * parameters, casts each to its declared type, and calls the private constructor only when every
 * lookup succeeds. The first lookup that yields null stops bind and turns into a
 * NullPointerException whose message carries that ID's resource name, so callers never see a
 * partly filled binding.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * A view binding for a layout file.
 */
public final class ActivityHmDashboardBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. When inflate was called without a parent, this is what the
     * caller must attach or set as content.
     */
    private final LinearLayout rootView;

    /**
     * Every view field below is filled only through bind, from the view whose R.id name matches
     * the field's name. None can be null once the binding exists.
     */
    public final Button attendanceCapture;

    public final Button attendanceConfirmation;

    public final Button ayahAttendanceConfirmation;

    public final Button cchAttendanceConfirmation;

    public final Button cchDetails;

    public final Button chikkiCB;

    public final Button chikkiIndent;

    public final Button dailyAttendanceReports;

    public final Button dalDistribution;

    public final Button dalReceipt;

    public final Button dietSchools;

    public final Button donationRequired;

    public final Button dryRation;

    public final Button eggCB;

    public final Button eggReciept;

    public final Button fpsStockReport;

    public final Button healthCareServices;

    public final Button incinerator;

    public final Button jointAccount;

    public final Button kitchenGarden;

    public final Button kitchenGardenCommittee;

    /**
     * linear1, linear2 and reportsLayout are the only view fields not typed as Button; their
     * lookups cast to LinearLayout instead.
     */
    public final LinearLayout linear1;

    public final LinearLayout linear2;

    public final Button noticeBoard;

    public final LinearLayout reportsLayout;

    public final Button riceIndent;

    public final Button sanitaryNapkins;

    public final Button sanitaryWorker;

    public final Button sanitaryWorkerPayment;

    public final Button schoolInformation;

    public final Button stockReport;

    public final Button studentsImageCapture;

    public final Button swachathaProgrammeId;

    public final Button toiletMaintenance;

    public final Button vendingMachine;

    public final Button voewaModule;

    /**
     * Convenience overload with no parent and no attaching.
     */
    public static ActivityHmDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHmDashboardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // casts to LinearLayout. attachToParent only controls the manual addView afterwards, and a
        // true value with a null parent fails at that call.
        View root = inflater.inflate(R.layout.activity_hm_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same LinearLayout instance bind received, typed more narrowly than the View that
     * ViewBinding declares.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to build a binding. It takes views already checked
     * non-null, in the same order bind finds them.
     */
    private ActivityHmDashboardBinding(LinearLayout rootView,
            Button attendanceCapture, Button attendanceConfirmation,
            Button ayahAttendanceConfirmation,
            Button cchAttendanceConfirmation, Button cchDetails,
            Button chikkiCB, Button chikkiIndent,
            Button dailyAttendanceReports, Button dalDistribution,
            Button dalReceipt, Button dietSchools,
            Button donationRequired, Button dryRation, Button eggCB,
            Button eggReciept, Button fpsStockReport,
            Button healthCareServices, Button incinerator,
            Button jointAccount, Button kitchenGarden,
            Button kitchenGardenCommittee, LinearLayout linear1,
            LinearLayout linear2, Button noticeBoard,
            LinearLayout reportsLayout, Button riceIndent,
            Button sanitaryNapkins, Button sanitaryWorker,
            Button sanitaryWorkerPayment, Button schoolInformation,
            Button stockReport, Button studentsImageCapture,
            Button swachathaProgrammeId, Button toiletMaintenance,
            Button vendingMachine, Button voewaModule) {
        // Plain assignments with no null checks, because bind has already rejected null views
        // before calling.
        this.rootView = rootView;
        this.attendanceCapture = attendanceCapture;
        this.attendanceConfirmation = attendanceConfirmation;
        this.ayahAttendanceConfirmation = ayahAttendanceConfirmation;
        this.cchAttendanceConfirmation = cchAttendanceConfirmation;
        this.cchDetails = cchDetails;
        this.chikkiCB = chikkiCB;
        this.chikkiIndent = chikkiIndent;
        this.dailyAttendanceReports = dailyAttendanceReports;
        this.dalDistribution = dalDistribution;
        this.dalReceipt = dalReceipt;
        this.dietSchools = dietSchools;
        this.donationRequired = donationRequired;
        this.dryRation = dryRation;
        this.eggCB = eggCB;
        this.eggReciept = eggReciept;
        this.fpsStockReport = fpsStockReport;
        this.healthCareServices = healthCareServices;
        this.incinerator = incinerator;
        this.jointAccount = jointAccount;
        this.kitchenGarden = kitchenGarden;
        this.kitchenGardenCommittee = kitchenGardenCommittee;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.noticeBoard = noticeBoard;
        this.reportsLayout = reportsLayout;
        this.riceIndent = riceIndent;
        this.sanitaryNapkins = sanitaryNapkins;
        this.sanitaryWorker = sanitaryWorker;
        this.sanitaryWorkerPayment = sanitaryWorkerPayment;
        this.schoolInformation = schoolInformation;
        this.stockReport = stockReport;
        this.studentsImageCapture = studentsImageCapture;
        this.swachathaProgrammeId = swachathaProgrammeId;
        this.toiletMaintenance = toiletMaintenance;
        this.vendingMachine = vendingMachine;
        this.voewaModule = voewaModule;
    }

    /**
     * Takes the root of an already inflated tree. inflate calls it, and it can also be called
     * directly on another root, provided that root is a LinearLayout containing all thirty-six
     * IDs.
     */
    public static ActivityHmDashboardBinding bind(View rootView) {
        int id;
        // The labeled block lets every failed lookup share one throw. id is assigned before each
        // search, so after a break it names the view that was missing. Lookups stop at the first
        // miss, so if both attendanceCapture and voewaModule were absent, only attendanceCapture
        // would be reported.
        missingId: {
            // Lookup 1 of 36. A view with this ID that is not a Button passes the null check but
            // fails the cast with ClassCastException instead of the missing-view message.
            id = R.id.attendanceCapture;
            Button attendanceCapture = (Button) ViewFinder.findChildViewById(id, rootView);
            if (attendanceCapture == null) {
                break missingId;
            }

            id = R.id.attendanceConfirmation;
            Button attendanceConfirmation = (Button) ViewFinder.findChildViewById(id, rootView);
            if (attendanceConfirmation == null) {
                break missingId;
            }

            id = R.id.ayahAttendanceConfirmation;
            Button ayahAttendanceConfirmation = (Button) ViewFinder.findChildViewById(id, rootView);
            if (ayahAttendanceConfirmation == null) {
                break missingId;
            }

            id = R.id.cchAttendanceConfirmation;
            Button cchAttendanceConfirmation = (Button) ViewFinder.findChildViewById(id, rootView);
            if (cchAttendanceConfirmation == null) {
                break missingId;
            }

            id = R.id.cchDetails;
            Button cchDetails = (Button) ViewFinder.findChildViewById(id, rootView);
            if (cchDetails == null) {
                break missingId;
            }

            id = R.id.chikkiCB;
            Button chikkiCB = (Button) ViewFinder.findChildViewById(id, rootView);
            if (chikkiCB == null) {
                break missingId;
            }

            id = R.id.chikkiIndent;
            Button chikkiIndent = (Button) ViewFinder.findChildViewById(id, rootView);
            if (chikkiIndent == null) {
                break missingId;
            }

            // Every lookup passes rootView, so each ID is resolved from the same root rather than
            // from a view found earlier.
            id = R.id.dailyAttendanceReports;
            Button dailyAttendanceReports = (Button) ViewFinder.findChildViewById(id, rootView);
            if (dailyAttendanceReports == null) {
                break missingId;
            }

            id = R.id.dalDistribution;
            Button dalDistribution = (Button) ViewFinder.findChildViewById(id, rootView);
            if (dalDistribution == null) {
                break missingId;
            }

            id = R.id.dalReceipt;
            Button dalReceipt = (Button) ViewFinder.findChildViewById(id, rootView);
            if (dalReceipt == null) {
                break missingId;
            }

            id = R.id.dietSchools;
            Button dietSchools = (Button) ViewFinder.findChildViewById(id, rootView);
            if (dietSchools == null) {
                break missingId;
            }

            id = R.id.donationRequired;
            Button donationRequired = (Button) ViewFinder.findChildViewById(id, rootView);
            if (donationRequired == null) {
                break missingId;
            }

            id = R.id.dryRation;
            Button dryRation = (Button) ViewFinder.findChildViewById(id, rootView);
            if (dryRation == null) {
                break missingId;
            }

            id = R.id.eggCB;
            Button eggCB = (Button) ViewFinder.findChildViewById(id, rootView);
            if (eggCB == null) {
                break missingId;
            }

            id = R.id.eggReciept;
            Button eggReciept = (Button) ViewFinder.findChildViewById(id, rootView);
            if (eggReciept == null) {
                break missingId;
            }

            id = R.id.fpsStockReport;
            Button fpsStockReport = (Button) ViewFinder.findChildViewById(id, rootView);
            if (fpsStockReport == null) {
                break missingId;
            }

            id = R.id.healthCareServices;
            Button healthCareServices = (Button) ViewFinder.findChildViewById(id, rootView);
            if (healthCareServices == null) {
                break missingId;
            }

            id = R.id.incinerator;
            Button incinerator = (Button) ViewFinder.findChildViewById(id, rootView);
            if (incinerator == null) {
                break missingId;
            }

            id = R.id.jointAccount;
            Button jointAccount = (Button) ViewFinder.findChildViewById(id, rootView);
            if (jointAccount == null) {
                break missingId;
            }

            id = R.id.kitchenGarden;
            Button kitchenGarden = (Button) ViewFinder.findChildViewById(id, rootView);
            if (kitchenGarden == null) {
                break missingId;
            }

            id = R.id.kitchenGardenCommittee;
            Button kitchenGardenCommittee = (Button) ViewFinder.findChildViewById(id, rootView);
            if (kitchenGardenCommittee == null) {
                break missingId;
            }

            // Lookup 22, the first that is not a Button. linear1 is cast to LinearLayout, and
            // linear2 and reportsLayout follow the same rule.
            id = R.id.linear1;
            LinearLayout linear1 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.linear2;
            LinearLayout linear2 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (linear2 == null) {
                break missingId;
            }

            id = R.id.noticeBoard;
            Button noticeBoard = (Button) ViewFinder.findChildViewById(id, rootView);
            if (noticeBoard == null) {
                break missingId;
            }

            // reportsLayout sits between noticeBoard and riceIndent in the order, so a layout
            // missing both reportsLayout and riceIndent reports reportsLayout.
            id = R.id.reportsLayout;
            LinearLayout reportsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (reportsLayout == null) {
                break missingId;
            }

            id = R.id.riceIndent;
            Button riceIndent = (Button) ViewFinder.findChildViewById(id, rootView);
            if (riceIndent == null) {
                break missingId;
            }

            id = R.id.sanitaryNapkins;
            Button sanitaryNapkins = (Button) ViewFinder.findChildViewById(id, rootView);
            if (sanitaryNapkins == null) {
                break missingId;
            }

            id = R.id.sanitaryWorker;
            Button sanitaryWorker = (Button) ViewFinder.findChildViewById(id, rootView);
            if (sanitaryWorker == null) {
                break missingId;
            }

            id = R.id.sanitaryWorkerPayment;
            Button sanitaryWorkerPayment = (Button) ViewFinder.findChildViewById(id, rootView);
            if (sanitaryWorkerPayment == null) {
                break missingId;
            }

            // A failure at this or any later lookup still discards the views already found. They
            // are only local variables, and nothing is kept.
            id = R.id.schoolInformation;
            Button schoolInformation = (Button) ViewFinder.findChildViewById(id, rootView);
            if (schoolInformation == null) {
                break missingId;
            }

            id = R.id.stockReport;
            Button stockReport = (Button) ViewFinder.findChildViewById(id, rootView);
            if (stockReport == null) {
                break missingId;
            }

            id = R.id.studentsImageCapture;
            Button studentsImageCapture = (Button) ViewFinder.findChildViewById(id, rootView);
            if (studentsImageCapture == null) {
                break missingId;
            }

            id = R.id.swachathaProgrammeId;
            Button swachathaProgrammeId = (Button) ViewFinder.findChildViewById(id, rootView);
            if (swachathaProgrammeId == null) {
                break missingId;
            }

            id = R.id.toiletMaintenance;
            Button toiletMaintenance = (Button) ViewFinder.findChildViewById(id, rootView);
            if (toiletMaintenance == null) {
                break missingId;
            }

            id = R.id.vendingMachine;
            Button vendingMachine = (Button) ViewFinder.findChildViewById(id, rootView);
            if (vendingMachine == null) {
                break missingId;
            }

            // Lookup 36, the last. Once it is non-null every field has a value, and control falls
            // through to the constructor call.
            id = R.id.voewaModule;
            Button voewaModule = (Button) ViewFinder.findChildViewById(id, rootView);
            if (voewaModule == null) {
                break missingId;
            }

            // The thirty-six views are passed by position, so their order here must match the
            // constructor's parameter list exactly. Two Buttons swapped here would still compile
            // but would land in each other's fields.
            return new ActivityHmDashboardBinding((LinearLayout) rootView, attendanceCapture,
                    attendanceConfirmation, ayahAttendanceConfirmation, cchAttendanceConfirmation,
                    cchDetails, chikkiCB, chikkiIndent, dailyAttendanceReports, dalDistribution,
                    dalReceipt, dietSchools, donationRequired, dryRation, eggCB, eggReciept,
                    fpsStockReport, healthCareServices, incinerator, jointAccount, kitchenGarden,
                    kitchenGardenCommittee, linear1, linear2, noticeBoard, reportsLayout,
                    riceIndent, sanitaryNapkins, sanitaryWorker, sanitaryWorkerPayment,
                    schoolInformation, stockReport, studentsImageCapture, swachathaProgrammeId,
                    toiletMaintenance, vendingMachine, voewaModule);
        }
        // Runs only after a break. getResourceName turns the numeric id into a readable resource
        // name for the message, and throws Resources.NotFoundException if id has no resource
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception leaves bind before any binding object is created, so none exists for a
        // layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
