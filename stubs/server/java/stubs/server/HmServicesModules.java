/*
 * Stand-in server modules of the HM services screens, part B (headmaster: health care, incinerator,
 * vending machine, kitchen shed, Swachatha programme). The health-care questions and the Swachatha
 * designations are seeded in data.json; each submission is kept under its module and the next fetch
 * of the same user answers from the latest one.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.str;

final class HmServicesModules {

    static final String HEALTH_CARE_SUBMISSION = "HEALTHCARE SUBMISSION";
    static final String INCINERATOR_SUBMISSION = "Incinerator Data Submission";
    static final String VENDING_SUBMISSION = "Vending Machine Data Submission";
    static final String KITCHEN_SHED_SUBMISSION = "Kitchen Sheds availability Data Submission";
    static final String SWACHATHA_SUBMISSION = "SWACHATHA PROGRAMME SUBMISSION";
    static final String TMC_SUBMISSION = "Toilet Maintenance Committee Submission";
    static final String VO_EWA_SUBMISSION = "VO/EWA Data Updating";
    static final String JAC_SUBMISSION = "Joint Account Submission";
    static final String COOKS_TRAINING_SUBMISSION = "Cooks Training Data Submission";
    static final String KGC_SUBMISSION = "KITCHEN GARDEN COMMITTEE SUBMISSION";

    private HmServicesModules() {
    }

    static void register(StubServer s) {
        s.on("HEALTHCARE", r -> healthCare(s, r));
        s.on(HEALTH_CARE_SUBMISSION, r -> s.store(r, "Health care details submitted successfully"));
        s.on("Incinerator Data Fetching", r -> ok("Success", "Incineratordetails",
                latestAsList(s, r, INCINERATOR_SUBMISSION, "IncineratorAvailable", "IncineratorAvailable",
                        "IncineratorInstalled", "IncineratorInstalled", "IncineratorWorking", "IncineratorWorking", "Reason", "Reason")));
        s.on(INCINERATOR_SUBMISSION, r -> s.store(r, "Incinerator details submitted successfully"));
        s.on("Vending Machine Status Data Fetching", r -> ok("Success", "VendingMachineDetails",
                latestAsList(s, r, VENDING_SUBMISSION, "VendingAvailable", "VendingMachineAvailable",
                        "VendingInstalled", "VendingMachineInstalled", "VendingWorking", "VendingMachineWorking",
                        "Reason", "Reason", "VM_ID", "VM_ID")));
        s.on(VENDING_SUBMISSION, r -> {
            if (r.get("VM_ID").isEmpty() || r.get("VM_ID").equalsIgnoreCase("NA")) {
                r.body.addProperty("VM_ID", "VM" + str(r.session.user, "UserID"));
            }
            return s.store(r, "Vending machine details submitted successfully");
        });
        s.on("Kitchen Sheds availability Data Fetching", r -> kitchenShed(s, r));
        s.on(KITCHEN_SHED_SUBMISSION, r -> s.store(r, "Kitchen shed details submitted successfully"));
        s.on("SWACHATHA PROGRAMME DATA FETCHING", r -> swachatha(s, r));
        s.on(SWACHATHA_SUBMISSION, r -> {
            if (r.get("SP_Id").isEmpty() || r.get("SP_Id").equalsIgnoreCase("NA")) {
                r.body.addProperty("SP_Id", "SP" + str(r.session.user, "UserID"));
            }
            s.store(r, "Swachatha programme details submitted successfully");
            return StubServer.put(swachatha(s, r), "Status", "Swachatha programme details submitted successfully");
        });
        s.on("TMC Data Fetching", r -> ok("Success", "TMCData", latestAll(s, r, TMC_SUBMISSION)));
        s.on(TMC_SUBMISSION, r -> storeWithId(s, r, "tmcId", "TMC", "Toilet maintenance committee details submitted successfully"));
        s.on("VO/EWA Data", r -> voEwa(s, r));
        s.on(VO_EWA_SUBMISSION, r -> tagVoEwa(s, r));
        s.on("Bank Details", r -> bank(s, r));
        s.on("JAC Data Fetching", r -> ok("Success", "JACData", latestAll(s, r, JAC_SUBMISSION)));
        s.on(JAC_SUBMISSION, r -> storeWithId(s, r, "JACID", "JAC", "Joint account details submitted successfully"));
        s.on("Donations Required Data Fetching", r -> StubServer.put(obj("ResponseCode", "200", "Status", "Success"),
                "ItemDetails", copies(s.rows("donationItems", new JsonObject()))));
        s.on("Donations Required Data Submission", r -> s.store(r, "Donation requirement submitted successfully"));
        s.on("Cooks Training Data Fetching", r -> {
            JsonObject last = latest(s, r, COOKS_TRAINING_SUBMISSION);
            return last == null ? ok("Success") : StubServer.put(last.deepCopy(), "Response_Code", "200", "Status", "Success");
        });
        s.on(COOKS_TRAINING_SUBMISSION, r -> s.store(r, "Cooks training details submitted successfully"));
        s.on("KGC Data Fetching", r -> ok("Success", "KGCData", latestAsList(s, r, KGC_SUBMISSION,
                "parentCommitteeName1", "ParentCommiteeMember_1", "parentCommitteeMobile1", "ParentCommiteeMemberMobileNumber_1",
                "parentCommitteeName2", "ParentCommiteeMember_2", "parentCommitteeMobile2", "ParentCommiteeMemberMobileNumber_2",
                "parentCommitteeName3", "ParentCommiteeMember_3", "parentCommitteeMobile3", "ParentCommiteeMemberMobileNumber_3",
                "headMasterName", "Head_Master", "headMasterMobileNumber", "Head_Master_MobileNumber",
                "scienceTeacherName1", "ScienceTeacher_1", "scienceTeacher1MobileNumber", "ScienceTeacherMobileNumber_1",
                "scienceTeacherName2", "ScienceTeacher_2", "scienceTeacher2MobileNumber", "ScienceTeacherMobileNumber_2",
                "student1Name", "Student_1", "student1_MobileNumber", "StudentMobileNumber_1",
                "student2Name", "Student_2", "student2_MobileNumber", "StudentMobileNumber_2",
                "assistantName", "Assistant", "assistantMobileNumber", "AssistantMobileNumber", "KgcId", "KgcId")));
        s.on(KGC_SUBMISSION, r -> storeWithId(s, r, "KgcId", "KGC", "Kitchen garden committee details submitted successfully"));
    }

    /** The user's latest submission under the module, or null. */
    static JsonObject latest(StubServer s, StubServer.Request r, String module) {
        List<JsonObject> rows = s.rows(module, obj("UserID", str(r.session.user, "UserID")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** The latest submission as a one-row list, renamed answer key <- submitted key (pairs). */
    static JsonArray latestAsList(StubServer s, StubServer.Request r, String module, String... pairs) {
        JsonArray out = new JsonArray();
        JsonObject last = latest(s, r, module);
        if (last != null) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < pairs.length; i += 2) {
                row.addProperty(pairs[i], str(last, pairs[i + 1]));
            }
            out.add(row);
        }
        return out;
    }

    /** Seeded questions; each one's Status is the answer of the user's latest submission. */
    static JsonObject healthCare(StubServer s, StubServer.Request r) {
        JsonObject last = latest(s, r, HEALTH_CARE_SUBMISSION);
        JsonArray out = new JsonArray();
        for (JsonObject q : s.rows("healthCareComponents", new JsonObject())) {
            JsonObject row = q.deepCopy();
            // "NS" (not started) until the HM answers; then "R" (resolved) or "NR" as submitted.
            row.addProperty("Status", "NS");
            if (last != null && last.has("HygieneComponentDetails")) {
                for (JsonElement e : last.getAsJsonArray("HygieneComponentDetails")) {
                    if (str(e.getAsJsonObject(), "Id").equals(str(q, "Id"))) {
                        row.addProperty("Status", str(e.getAsJsonObject(), "Status"));
                    }
                }
            }
            out.add(row);
        }
        return ok("Success", "HygieneComponentDetails", out);
    }

    /** The submitted kitchen-shed answers, flat; "NA" for what was not answered (all of them before the first submission). */
    static JsonObject kitchenShed(StubServer s, StubServer.Request r) {
        JsonObject last = latest(s, r, KITCHEN_SHED_SUBMISSION);
        JsonObject out = ok("Success");
        for (String k : new String[]{"Kitchen_Available", "Kitchen_Usable", "Constructed_In_NaduNedu",
                "Constructed_Before_NaduNedu", "Proposed_In_NaduNedu", "RepairsRequired", "Repairs", "Remarks"}) {
            out.addProperty(k, str(last, k).isEmpty() ? "NA" : str(last, k));
        }
        return out;
    }

    /** The nodal person of the user's latest submission and the seeded designation list (the app sends the designation by name). */
    static JsonObject swachatha(StubServer s, StubServer.Request r) {
        JsonArray designations = new JsonArray();
        s.rows("swachathaDesignations", new JsonObject()).forEach(designations::add);
        JsonArray sp = new JsonArray();
        JsonObject last = latest(s, r, SWACHATHA_SUBMISSION);
        if (last != null) {
            String id = "";
            String name = str(last, "Designation");
            for (JsonElement d : designations) {
                if (str(d.getAsJsonObject(), "DesignationName").equalsIgnoreCase(name)) {
                    id = str(d.getAsJsonObject(), "DesignationId");
                }
            }
            sp.add(obj("Name", str(last, "Name"), "DesignationId", id, "DesignationName", name,
                    "MobileNumber", str(last, "MobileNumber"), "SP_ID", str(last, "SP_Id")));
        }
        return ok("Success", "SPData", sp, "DesignationSpinnerDetails", designations);
    }

    /** The user's latest submission as a one-row list (all its keys), empty before the first one. */
    static JsonArray latestAll(StubServer s, StubServer.Request r, String module) {
        JsonArray out = new JsonArray();
        JsonObject last = latest(s, r, module);
        if (last != null) {
            out.add(last.deepCopy());
        }
        return out;
    }

    /** Stores the submission; a first one ("NA" or empty id) gets an id so later updates keep it. */
    static JsonObject storeWithId(StubServer s, StubServer.Request r, String idKey, String prefix, String status) {
        String id = r.get(idKey);
        if (id.isEmpty() || id.equalsIgnoreCase("NA")) {
            r.body.addProperty(idKey, prefix + str(r.session.user, "UserID"));
        }
        return s.store(r, status);
    }

    static JsonArray copies(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(row -> out.add(row.deepCopy()));
        return out;
    }

    /** "id (mobile)" of a seeded user, or the id alone when it is not a known user. */
    static String describe(StubServer s, String userId) {
        JsonObject u = s.row("users", "UserID", userId);
        return userId.isEmpty() ? "" : u == null ? userId : userId + " (" + str(u, "MobileNumber") + ")";
    }

    /** The VO and EWA the HM tagged last, and the parent-committee user of the HM's school. */
    static JsonObject voEwa(StubServer s, StubServer.Request r) {
        String vo = "";
        String ewa = "";
        for (JsonObject row : s.rows(VO_EWA_SUBMISSION, obj("UserID", str(r.session.user, "UserID")))) {
            if (str(row, "UserType").equalsIgnoreCase("VO")) {
                vo = str(row, "TaggedId");
            } else if (str(row, "UserType").equalsIgnoreCase("EWA")) {
                ewa = str(row, "TaggedId");
            }
        }
        String pc = "";
        for (JsonObject u : s.rows("users", obj("Designation", "PC", "School_ID", str(r.session.user, "School_ID")))) {
            pc = str(u, "UserID");
        }
        return ok("Success", "VODetails", describe(s, vo), "EWADetail", describe(s, ewa), "ParentCommitee", describe(s, pc));
    }

    /** Tags a VO or EWA: the id must be a user of that designation. */
    static JsonObject tagVoEwa(StubServer s, StubServer.Request r) {
        JsonObject u = s.row("users", "UserID", r.get("TaggedId"));
        if (u == null || !str(u, "Designation").equalsIgnoreCase(r.get("UserType"))) {
            return StubServer.fail("201", "No " + r.get("UserType") + " found with the given ID");
        }
        return s.store(r, r.get("UserType") + " tagged successfully");
    }

    /** The bank of a seeded IFSC code. */
    static JsonObject bank(StubServer s, StubServer.Request r) {
        JsonObject b = s.row("banks", "IFSCCode", r.get("IfscCode").toUpperCase());
        return b == null ? StubServer.fail("201", "Invalid IFSC Code") : ok("Success", "BankName", str(b, "BankName"));
    }
}
