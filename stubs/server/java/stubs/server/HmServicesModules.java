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
            if (r.get("VM_ID").isEmpty()) {
                r.body.addProperty("VM_ID", "VM" + str(r.session.user, "UserID"));
            }
            return s.store(r, "Vending machine details submitted successfully");
        });
        s.on("Kitchen Sheds availability Data Fetching", r -> kitchenShed(s, r));
        s.on(KITCHEN_SHED_SUBMISSION, r -> s.store(r, "Kitchen shed details submitted successfully"));
        s.on("SWACHATHA PROGRAMME DATA FETCHING", r -> swachatha(s, r));
        s.on(SWACHATHA_SUBMISSION, r -> {
            if (r.get("SP_Id").isEmpty()) {
                r.body.addProperty("SP_Id", "SP" + str(r.session.user, "UserID"));
            }
            s.store(r, "Swachatha programme details submitted successfully");
            return StubServer.put(swachatha(s, r), "Status", "Swachatha programme details submitted successfully");
        });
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
            row.addProperty("Status", "");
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

    /** The submitted kitchen-shed answers, flat, or empty values before the first submission. */
    static JsonObject kitchenShed(StubServer s, StubServer.Request r) {
        JsonObject last = latest(s, r, KITCHEN_SHED_SUBMISSION);
        JsonObject out = ok("Success");
        for (String k : new String[]{"Kitchen_Available", "Kitchen_Usable", "Constructed_In_NaduNedu",
                "Constructed_Before_NaduNedu", "Proposed_In_NaduNedu", "RepairsRequired", "Repairs", "Remarks"}) {
            out.addProperty(k, last == null ? "" : str(last, k));
        }
        return out;
    }

    /** The nodal person of the user's latest submission and the seeded designation list. */
    static JsonObject swachatha(StubServer s, StubServer.Request r) {
        JsonArray designations = new JsonArray();
        s.rows("swachathaDesignations", new JsonObject()).forEach(designations::add);
        JsonArray sp = new JsonArray();
        JsonObject last = latest(s, r, SWACHATHA_SUBMISSION);
        if (last != null) {
            String id = str(last, "Designation");
            String name = "";
            for (JsonElement d : designations) {
                if (str(d.getAsJsonObject(), "DesignationId").equals(id)) {
                    name = str(d.getAsJsonObject(), "DesignationName");
                }
            }
            sp.add(obj("Name", str(last, "Name"), "DesignationId", id, "DesignationName", name,
                    "MobileNumber", str(last, "MobileNumber"), "SP_ID", str(last, "SP_Id")));
        }
        return ok("Success", "SPData", sp, "DesignationSpinnerDetails", designations);
    }
}
