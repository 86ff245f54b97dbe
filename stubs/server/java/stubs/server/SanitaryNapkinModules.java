/*
 * Stand-in server modules of the HM sanitary-napkin screens: closing balance (girl students and the
 * months to indent for), receipt of each phase's indent confirmed with an OTP, the acknowledgement it
 * generates, distribution to girl students after Aadhaar biometric authentication, and the older
 * single-screen entry. Phases, indents, classes and students are seeded in data.json; receipts,
 * acknowledgements and distributions are kept and shown by the next fetch.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.HmServicesModules.copies;
import static stubs.server.HmServicesModules.latest;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.put;
import static stubs.server.StubServer.str;

final class SanitaryNapkinModules {

    static final String CB_SUBMISSION = "SANITARY NAPKIN CB SUBMISSION";
    static final String RECEIPT_SUBMISSION = "SANITARY NAPKIN RECEIPT SUBMISSSION";
    static final String ACK_GENERATION = "SANITARY NAPKIN ACKNOWLEDGEMENT GENERATION";
    static final String ACK_FLAG = "SANITARY NAPKIN ACKNOWLEDGEMENT FLAG";
    static final String DISTRIBUTION_SUBMISSION = "SUBMIT SANITARY NAPKIN DISTRIBUTION DATA";
    static final String AADHAAR_AUTHENTICATION = "AADHAR AUTHENTICATION";
    static final String OLD_SUBMISSION = "Sanitary Napkins Data Submission";
    static final String SIGNED_DOC_UPLOAD = "UploadSanitaryNapkinSignedDoc";

    /** OTP last sent to each user for a receipt; a receipt submission must carry it. */
    private static final Map<String, String> OTPS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private SanitaryNapkinModules() {
    }

    static void register(StubServer s) {
        s.on("GET SANITARY NAPKIN CB DATA", r -> closingBalance(s, r));
        s.on(CB_SUBMISSION, r -> s.store(r, "Sanitary napkin details submitted successfully"));
        s.on("GET SANITARY NAPKIN PHASES", r -> ok("Success", "PhasesList", copies(s.rows("snPhases", new JsonObject())),
                "YearsList", copies(s.rows("snYears", new JsonObject()))));
        s.on("GET SANITARY NAPKIN RECEIPT", r -> ok("Success", "IndentValues", indents(s, r)));
        s.on("GET OTP FOR SANITARY NAPKIN RECEIPT", r -> {
            String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
            OTPS.put(user(r), otp);
            // Stands in for the SMS: the OTP is part of the message the screen shows.
            return ok("Success", "Message", "OTP " + otp + " sent to the registered mobile number "
                    + str(r.session.user, "MobileNumber"));
        });
        s.on(RECEIPT_SUBMISSION, r -> {
            String otp = OTPS.get(user(r));
            if (otp == null || !otp.equals(r.get("OTP"))) {
                return fail("201", "Invalid OTP");
            }
            OTPS.remove(user(r));
            return s.store(r, "Sanitary napkins receipt submitted successfully");
        });
        s.on(ACK_GENERATION, r -> {
            String name = ackName(r.get("IndentId"));
            s.files.put(name, StubServer.pdf("Sanitary napkins receipt acknowledgement - indent " + r.get("IndentId")
                    + " - school " + school(r)));
            s.store(r, "Acknowledgement generated");
            return ok("Success", "Message", "Acknowledgement generated successfully", "Acknowledgement_Link", s.baseUrl + name);
        });
        s.on(ACK_FLAG, r -> s.store(r, "Acknowledgement downloaded"));
        s.on("GET SANITARY NAPKIN DISTRIBUTION CLASS LIST", r -> ok("Success", "ClassList",
                copies(s.rows("snClasses", obj("School_ID", school(r))))));
        s.on("GET SANITARY NAPKIN DISTRIBUTION STUDENT LIST", r -> students(s, r));
        s.on(AADHAAR_AUTHENTICATION, r -> {
            // LOGIN_ID is the student being authenticated (the session is the HM's SESSION_ID).
            boolean known = !s.rows("snStudents", obj("School_ID", school(r), "StudentId", r.get("LOGIN_ID"),
                    "AdhaarId", r.get("AdhaarId"))).isEmpty();
            if (!known || r.get("PIDXML").isEmpty()) {
                return obj("RESPONSE_CODE", "201", "RESPONSE_MESSAGE", "Biometric authentication failed", "bio_status", "N");
            }
            s.storeRow(AADHAAR_AUTHENTICATION, obj("UserID", user(r), "StudentId", r.get("LOGIN_ID"), "AdhaarId", r.get("AdhaarId")));
            return obj("RESPONSE_CODE", "200", "RESPONSE_MESSAGE", "Biometric authentication successful", "bio_status", "Y",
                    "biometric_status_description", "Authenticated");
        });
        s.on(DISTRIBUTION_SUBMISSION, r -> s.store(r, "Sanitary napkins distribution details submitted successfully"));
        s.on("Sanitary Napkins Data Fetching", r -> {
            JsonObject last = latest(s, r, OLD_SUBMISSION);
            return ok("Success", "SanitaryNapkinsData", last != null && last.has("SanitaryNapkinsData")
                    ? last.get("SanitaryNapkinsData") : copies(s.rows("snSuppliers", obj("School_ID", school(r)))));
        });
        s.on(OLD_SUBMISSION, r -> s.store(r, "Sanitary napkins details submitted successfully"));
        // <base>/UploadSanitaryNapkinSignedDoc/{UserID}/{Version}/{SessionId}/{Indent_Id}, multipart "files".
        s.onPath(SIGNED_DOC_UPLOAD, true, r -> {
            String[] p = r.path.split("/");
            StubServer.Session session = p.length > 6 ? s.sessions.get(p[5]) : null;
            if (session == null || !str(session.user, "UserID").equalsIgnoreCase(p[3])) {
                return fail("205", "Session expired. Please login again.");
            }
            String url = "";
            for (String k : r.body.keySet()) {
                url = str(r.body, k).contains("/files/") ? str(r.body, k) : url;
            }
            if (url.isEmpty()) {
                return fail("201", "Please upload the signed document");
            }
            s.storeRow(SIGNED_DOC_UPLOAD, obj("UserID", str(session.user, "UserID"), "IndentId", p[6], "Url", url));
            return ok("Signed document uploaded successfully");
        });
    }

    static String ackName(String indentId) {
        return "files/SanitaryNapkinAcknowledgement_" + indentId + ".pdf";
    }

    static String user(StubServer.Request r) {
        return str(r.session.user, "UserID");
    }

    static String school(StubServer.Request r) {
        return str(r.session.user, "School_ID");
    }

    /** Girl students (the user's last entry, else the seeded count), the months to indent for, and whether it can be edited. */
    static JsonObject closingBalance(StubServer s, StubServer.Request r) {
        JsonObject last = latest(s, r, CB_SUBMISSION);
        List<JsonObject> seeded = s.rows("snSchools", obj("School_ID", school(r)));
        String girls = last != null ? str(last, "No_Of_Girl_Students")
                : seeded.isEmpty() ? "0" : str(seeded.get(0), "No_Of_Girl_Students");
        return ok("Success", "No_Of_Girl_Students", girls, "Month_Year", copies(s.rows("snMonths", new JsonObject())),
                "Flag", last == null ? "Y" : "N");
    }

    /** The school's indents of the phase, with what was received, acknowledged and generated so far. */
    static JsonArray indents(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        JsonObject filter = obj("School_ID", school(r));
        if (!r.get("PhaseId").isEmpty()) {
            filter.addProperty("PhaseId", r.get("PhaseId"));
        }
        // SubModule ACKNOWLEDGEMENT (the signed-document screen) shows the uploaded signed copy.
        boolean signedDocs = r.get("SubModule").equalsIgnoreCase("ACKNOWLEDGEMENT");
        for (JsonObject seeded : s.rows("snIndents", filter)) {
            JsonObject row = seeded.deepCopy();
            String indentId = str(seeded, "Indent_Id");
            List<JsonObject> receipts = s.rows(RECEIPT_SUBMISSION, obj("UserID", user(r), "IndentId", indentId));
            JsonObject receipt = receipts.isEmpty() ? null : receipts.get(receipts.size() - 1);
            // On the signed-document screen "submitted" means the signed copy is uploaded.
            put(row, "IsSubmitted", (signedDocs ? signedDoc(s, r, indentId).isEmpty() : receipt == null) ? "N" : "Y",
                    "Large_Napkins_Received_Count", str(receipt, "Large_Napkins_Received_Count"),
                    "Regular_Napkins_Received_Count", str(receipt, "Regular_Napkins_Received_Count"),
                    "Total_Napkins_Received_Count", str(receipt, "Total_Napkins_Received_Count"),
                    "HMAcknowledgmentImage", str(receipt, "HM_Acknowledgement_Image"),
                    "SanitaryStockImage", str(receipt, "Sanitary_Napkins_Stack_Image"),
                    "AcknowledgmentFlag", s.rows(ACK_FLAG, obj("UserID", user(r), "IndentId", indentId)).isEmpty() ? "N" : "Y",
                    "UploadedUrl", signedDocs ? signedDoc(s, r, indentId)
                            : s.rows(ACK_GENERATION, obj("UserID", user(r), "IndentId", indentId)).isEmpty() ? ""
                            : s.baseUrl + ackName(indentId));
            out.add(row);
        }
        return out;
    }

    static String signedDoc(StubServer s, StubServer.Request r, String indentId) {
        List<JsonObject> docs = s.rows(SIGNED_DOC_UPLOAD, obj("UserID", user(r), "IndentId", indentId));
        return docs.isEmpty() ? "" : str(docs.get(docs.size() - 1), "Url");
    }

    /** Girl students of the class with their indent, and what each has received so far. */
    static JsonObject students(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject seeded : s.rows("snStudents", obj("School_ID", school(r), "ClassId", r.get("ClassId")))) {
            JsonObject row = seeded.deepCopy();
            List<JsonObject> given = s.rows(DISTRIBUTION_SUBMISSION, obj("UserID", user(r), "StudentId", str(seeded, "StudentId")));
            JsonObject last = given.isEmpty() ? null : given.get(given.size() - 1);
            put(row, "IsSubmittedFlag", last == null ? "N" : "Y",
                    "LargeNapkinReceived", str(last, "LargeNapkinReceived"),
                    "RegularNapkinReceived", str(last, "RegularNaplinReceived"),
                    "TotalReceived", str(last, "TotalReceived"));
            out.add(row);
        }
        return ok("Success", "StudentsList", out);
    }
}
