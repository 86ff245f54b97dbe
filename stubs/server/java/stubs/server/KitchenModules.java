/*
 * Stand-in server modules of the HM's kitchen screens: kitchen garden (current and older screen),
 * kitchen utensils availability and receipt with its acknowledgement, stainless-steel tumbler
 * receipt with its acknowledgement, and vendor registration. Plants/crops, utensils and suppliers are
 * seeded in data.json; what the HM submits is kept and shown by the next fetch.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.HmServicesModules.copies;
import static stubs.server.HmServicesModules.latest;
import static stubs.server.HmServicesModules.latestAll;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.put;
import static stubs.server.StubServer.str;

final class KitchenModules {

    static final String KG_SUBMISSION = "Kitchen Garden Submission";
    static final String KU_AVAILABILITY = "Availability of Kitchen Utensils Submission";
    static final String KU_SUBMISSION = "Kitchen Utensils Data Submission";
    static final String KU_ACK = "Kitchen Utensils Acknowledgement Generation";
    static final String KU_ACK_FLAG = "Kitchen Utensils Acknowledgement Flag";
    static final String SST_SUBMISSION = "SST Data Submission";
    static final String SST_ACK = "SST Acknowledge Generation";
    static final String SST_ACK_FLAG = "SST Acknowledge Flag";
    static final String VENDOR_SUBMISSION = "Vendor Registration Data Submission";

    private KitchenModules() {
    }

    static void register(StubServer s) {
        s.on("Kitchen Garden Data Fetching", r -> kitchenGarden(s, r));
        s.on(KG_SUBMISSION, r -> {
            if (r.get("KG_Id").isEmpty() || r.get("KG_Id").equalsIgnoreCase("NA")) {
                r.body.addProperty("KG_Id", "KG" + str(r.session.user, "UserID"));
            }
            return s.store(r, "Kitchen garden details submitted successfully");
        });
        s.on("Availability of Kitchen Utensils Data", r -> {
            JsonObject last = latest(s, r, KU_AVAILABILITY);
            JsonObject out = last == null ? new JsonObject() : last.deepCopy();
            return put(out, "Response_Code", "200", "Status", "Success", "Flag", last == null ? "N" : "Y");
        });
        s.on(KU_AVAILABILITY, r -> s.store(r, "Kitchen utensils availability submitted successfully"));
        s.on("Kitchen Utensils Data Fetching", r -> utensils(s, r));
        s.on(KU_SUBMISSION, r -> {
            String id = "KU" + str(r.session.user, "UserID") + "-" + r.get("PhaseName").replace(' ', '_');
            r.body.addProperty("KitchenUtensilsId", id);
            return put(s.store(r, "Kitchen utensils receipt submitted successfully"), "KitchenUtensilsId", id);
        });
        s.on(KU_ACK, r -> put(acknowledge(s, r, "Kitchen utensils receipt acknowledgement", r.get("KitchenUtensilsId")),
                "AcknowledgementLink", s.baseUrl + ackName(r.get("KitchenUtensilsId"))));
        s.on(KU_ACK_FLAG, r -> s.store(r, "Acknowledgement status updated"));
        s.on("SST Supplier Data", r -> tumblers(s, r));
        s.on(SST_SUBMISSION, r -> {
            String id = "SST" + str(r.session.user, "UserID") + "-" + r.get("PhaseId");
            r.body.addProperty("TubmlerId", id);
            return put(s.store(r, "Stainless steel tumblers receipt submitted successfully"), "TubmlerId", id);
        });
        s.on(SST_ACK, r -> put(acknowledge(s, r, "Stainless steel tumblers receipt acknowledgement", r.get("TubmlerId")),
                "Acknowledgement_Link", s.baseUrl + ackName(r.get("TubmlerId"))));
        s.on(SST_ACK_FLAG, r -> s.store(r, "Acknowledgement status updated"));
        s.on("Vendor Registration Data Fetching", r -> {
            JsonObject last = latest(s, r, VENDOR_SUBMISSION);
            JsonObject out = last == null ? new JsonObject() : last.deepCopy();
            // A school without a vendor yet gets "No Data Found" (the form keeps both buttons); the
            // screen reads the first ten characters of the DOB as the server's dd-MM-yyyy date-time.
            if (last != null) {
                String[] dob = str(last, "DOB").split("-");
                out.addProperty("DOB", dob.length == 3 ? String.format("%02d-%02d-%s 00:00:00",
                        Integer.parseInt(dob[0]), Integer.parseInt(dob[1]), dob[2]) : str(last, "DOB"));
            }
            return put(out, "Response_Code", last == null ? "201" : "200", "Status", last == null ? "No Data Found" : "Success");
        });
        s.on(VENDOR_SUBMISSION, r -> s.store(r, "Vendor registered successfully"));
    }

    static String ackName(String id) {
        return "files/Acknowledgement_" + id.replaceAll("[^\\w-]", "_") + ".pdf";
    }

    /** Keeps the request and serves a PDF acknowledgement for the receipt it names. */
    static JsonObject acknowledge(StubServer s, StubServer.Request r, String title, String id) {
        s.files.put(ackName(id), StubServer.pdf(title + " - " + id + " - " + str(r.session.user, "UserID")));
        return s.store(r, "Acknowledgement generated successfully");
    }

    /** The HM's kitchen garden as last submitted (flat for the current screen, as a list for the older one). */
    static JsonObject kitchenGarden(StubServer s, StubServer.Request r) {
        JsonObject last = latest(s, r, KG_SUBMISSION);
        JsonObject out = ok("Success", "SubmitFlag", last == null ? "N" : "Y", "IsEditable", last == null ? "Y" : "N",
                "PlantsCropsList", copies(s.rows("kgPlantsCrops", new JsonObject())),
                "KitchenGardenDetails", latestAll(s, r, KG_SUBMISSION));
        if (last != null) {
            for (String k : last.keySet()) {
                if (!out.has(k) && last.get(k).isJsonPrimitive()) {
                    out.add(k, last.get(k));
                }
            }
        } else {
            // Nothing submitted yet: the answers the screen keeps are empty, not missing.
            for (String k : new String[]{"IsKGAvailable", "AvailablePlantsCrops", "IsSchoolTiedUpWithKVKS", "IsLandAvailable",
                    "WaterSourceAvailable", "IsTerraceAvailable", "Image"}) {
                out.addProperty(k, "");
            }
        }
        return out;
    }

    /** Suppliers and seeded utensils of the phase with the quantities the HM received. */
    static JsonObject utensils(StubServer s, StubServer.Request r) {
        JsonObject last = null;
        for (JsonObject row : s.rows(KU_SUBMISSION, obj("UserID", str(r.session.user, "UserID"), "PhaseName", r.get("PhaseName")))) {
            last = row;
        }
        JsonArray items = new JsonArray();
        for (JsonObject u : s.rows("kitchenUtensils", new JsonObject())) {
            JsonObject row = u.deepCopy();
            row.addProperty("ReceivedQuantity", "");
            if (last != null && last.has("UtensilsData")) {
                for (JsonElement e : last.getAsJsonArray("UtensilsData")) {
                    if (str(e.getAsJsonObject(), "UtensilsId").equals(str(u, "UtensilsId"))) {
                        row.addProperty("ReceivedQuantity", str(e.getAsJsonObject(), "ReceivedQuantity"));
                    }
                }
            }
            items.add(row);
        }
        String id = last == null ? "" : str(last, "KitchenUtensilsId");
        boolean acknowledged = !id.isEmpty() && !s.rows(KU_ACK_FLAG, obj("KitchenUtensilsId", id)).isEmpty();
        return ok("Success", "PhaseName", r.get("PhaseName"), "SupplierId", str(last, "SupplierId"), "KitchenUtensilsId", id,
                "KitTypeName", "Kitchen utensils kit", "Acknowledgement_Flag", acknowledged ? "Y" : "N", "DEO_Rejected_Flag", "N",
                "SupplierList", copies(s.rows("utensilSuppliers", new JsonObject())), "KitchenUtensilsData", items);
    }

    /** Suppliers and what the HM recorded as received in the phase. */
    static JsonObject tumblers(StubServer s, StubServer.Request r) {
        JsonObject last = null;
        for (JsonObject row : s.rows(SST_SUBMISSION, obj("UserID", str(r.session.user, "UserID"), "PhaseId", r.get("PhaseId")))) {
            last = row;
        }
        String id = last == null ? "" : str(last, "TubmlerId");
        boolean acknowledged = !id.isEmpty() && !s.rows(SST_ACK_FLAG, obj("TubmlerId", id)).isEmpty();
        return ok("Success", "SupplierList", copies(s.rows("utensilSuppliers", new JsonObject())),
                "Acknowledgement_Flag", acknowledged ? "Y" : "N", "DEO_Rejected_Flag", "N", "TubmlerId", id,
                "SST_Received_count", str(last, "SST_Received_count"), "Supplier_Id", str(last, "Supplier_Id"),
                "Remarks", str(last, "Remarks"));
    }
}
