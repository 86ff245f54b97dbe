/*
 * Stand-in server modules of two hosts of the dynamic form: the HM's monthly rice receipt (the
 * months with an allocation not yet received, the receipt questions offering that month's
 * commodities, the OTP that the chosen person confirms it with, and the submission), and the
 * fine-rice bag looked up by its QR code (its own path below the fine-rice URL, no session).
 * Allocations, questions and bags are seeded in data.json; receipts are kept, and a month once
 * received is no longer offered.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.server.HmServicesModules.copies;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.put;
import static stubs.server.StubServer.str;

final class FormHostModules {

    static final String RICE_RECEIPT = "SUBMIT RICE RECEIPT DETAILS";
    /** Per user: {OTP, transaction id, year id, month id} of the last OTP sent for a receipt. */
    private static final Map<String, String[]> OTPS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private FormHostModules() {
    }

    static void register(StubServer s) {
        s.on("GET RICE RECEIPT YEAR MONTH DETAILS", r -> riceReceiptMonths(s, r));
        s.on("GET RICE RECEIPT DETAILS", r -> riceReceiptQuestions(s, r));
        s.on("GET OTP FOR RICE RECEIPT", r -> riceReceiptOtp(s, r));
        s.on(RICE_RECEIPT, r -> submitRiceReceipt(s, r));
        s.onPath("gunnyqrgetdetails", true, r -> fineRiceBag(s, r));
    }

    /** Allocation rows of the user's school, for one month when year and month are given. */
    private static java.util.List<JsonObject> allocations(StubServer s, StubServer.Request r, String year, String month) {
        JsonObject filter = obj("School_ID", str(r.session.user, "School_ID"));
        if (year != null) {
            filter = obj("School_ID", str(r.session.user, "School_ID"), "YearId", year, "MonthId", month);
        }
        return s.rows("riceReceiptAllocations", filter);
    }

    private static boolean received(StubServer s, StubServer.Request r, String year, String month) {
        return !s.rows(RICE_RECEIPT, obj("SchoolId", str(r.session.user, "School_ID"), "YearId", year, "MonthId", month)).isEmpty();
    }

    /**
     * Months with an allocation not yet received; Aadhaar counts as submitted once the HM's is on
     * record (the school's TaggedUid, AES hex as the app sends it; seeded for hm1's school).
     */
    static JsonObject riceReceiptMonths(StubServer s, StubServer.Request r) {
        JsonObject school = HmProgrammesModules.school(s, r);
        Map<String, JsonObject> years = new LinkedHashMap<>();
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject a : allocations(s, r, null, null)) {
            if (!received(s, r, str(a, "YearId"), str(a, "MonthId"))) {
                years.putIfAbsent(str(a, "YearId"), obj("YearId", str(a, "YearId"), "YearName", str(a, "YearName")));
                months.putIfAbsent(str(a, "YearId") + "/" + str(a, "MonthId"),
                        obj("YearId", str(a, "YearId"), "MonthId", str(a, "MonthId"), "MonthName", str(a, "MonthName")));
            }
        }
        JsonArray yearList = new JsonArray();
        years.values().forEach(yearList::add);
        JsonArray monthList = new JsonArray();
        months.values().forEach(monthList::add);
        return ok("Success", "IsAadhaarSubmitted", str(school, "TaggedUid").isEmpty() ? "N" : "Y",
                "YearsList", yearList, "MonthsList", monthList);
    }

    /** The receipt questions; question 4 offers the month's commodities as "<name>-<bags>", 6 who confirms it. */
    static JsonObject riceReceiptQuestions(StubServer s, StubServer.Request r) {
        java.util.List<JsonObject> month = allocations(s, r, r.get("YearId"), r.get("MonthId"));
        if (month.isEmpty() || received(s, r, r.get("YearId"), r.get("MonthId"))) {
            return fail("201", "No rice allocation pending receipt for the selected month");
        }
        JsonArray options = new JsonArray();
        for (JsonObject a : month) {
            options.add(obj("Question_Id", "4", "Option_Id", str(a, "Commodity_Id"),
                    "Option_Value", str(a, "Commodity") + "-" + str(a, "Bags")));
        }
        JsonObject school = HmProgrammesModules.school(s, r);
        options.add(obj("Question_Id", "6", "Option_Id", "HM", "Option_Value", "Headmaster " + str(school, "HeadMaster")));
        options.add(obj("Question_Id", "6", "Option_Id", "SHG", "Option_Value", "SHG " + str(school, "SHGName")));
        return ok("Success", "QuestionsList", copies(s.rows("riceReceiptQuestions", new JsonObject())), "OptionsList", options);
    }

    /** Stands in for the SMS: the OTP goes to the chosen person's mobile and is part of the message shown. */
    static JsonObject riceReceiptOtp(StubServer s, StubServer.Request r) {
        JsonObject school = HmProgrammesModules.school(s, r);
        String mobile = "HM".equals(r.get("SelectedAadhaarOptionId")) ? str(school, "HMMobile")
                : "SHG".equals(r.get("SelectedAadhaarOptionId")) ? str(school, "SHGPhone") : "";
        if (mobile.isEmpty() || allocations(s, r, r.get("YearId"), r.get("MonthId")).isEmpty()) {
            return fail("201", "Please select who acknowledges the receipt");
        }
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        String txn = "RR" + System.currentTimeMillis();
        OTPS.put(str(r.session.user, "UserID"), new String[]{otp, txn, r.get("YearId"), r.get("MonthId")});
        return ok("OTP " + otp + " sent to " + r.get("SelectedAadhaarOptionValue") + " (" + mobile.substring(mobile.length() - 4) + ")",
                "TransactionId", txn);
    }

    /** Kept when the OTP of that month's transaction, every required answer and the bag counts agree. */
    static JsonObject submitRiceReceipt(StubServer s, StubServer.Request r) {
        String[] sent = OTPS.get(str(r.session.user, "UserID"));
        if (sent == null || !sent[0].equals(r.get("OTP")) || !sent[1].equals(r.get("TXN"))
                || !sent[2].equals(r.get("YearId")) || !sent[3].equals(r.get("MonthId"))) {
            return fail("201", "Invalid OTP");
        }
        String missing = SupplierModules.missing(s, "riceReceiptQuestions", SupplierModules.answers(r));
        if (missing != null) {
            return fail("201", "Please enter " + missing);
        }
        JsonElement scanned = r.body.get("ScannedQRCodeList");
        int scannedCount = scanned != null && scanned.isJsonArray() ? scanned.getAsJsonArray().size() : 0;
        if (!String.valueOf(scannedCount).equals(r.get("HAVINGQRCODE").isEmpty() ? "0" : r.get("HAVINGQRCODE"))) {
            return fail("201", "Scanned QR codes do not match the bags with QR code");
        }
        OTPS.remove(str(r.session.user, "UserID"));
        return s.store(r, "Rice receipt details submitted successfully");
    }

    /** The bag's details as read-only answers of the form; an unknown code is refused. */
    static JsonObject fineRiceBag(StubServer s, StubServer.Request r) {
        JsonObject bag = s.row("fineRiceBags", "QRCode", r.get("QRCode"));
        if (bag == null || r.get("QRCode").isEmpty()) {
            return obj("ResponseCode", "201", "ResponseMessage", "Invalid QR Code " + r.get("QRCode"));
        }
        JsonArray questions = new JsonArray();
        int id = 1;
        for (Map.Entry<String, JsonElement> e : bag.entrySet()) {
            questions.add(obj("Question_Id", String.valueOf(id++), "Question_Name", e.getKey(), "Input_Type", "Edit",
                    "IS_Mandatory", "N", "Is_Visible", "Y", "IS_Disabled", "Y", "DependentId", "", "Value", e.getValue().getAsString()));
        }
        return put(obj("ResponseCode", "200", "ResponseMessage", "Success"), "QuestionsList", questions, "OptionsList", new JsonArray());
    }
}
