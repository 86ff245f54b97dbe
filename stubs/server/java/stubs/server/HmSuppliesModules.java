/*
 * Stand-in server modules of the HM services screens, part A: egg / chikki receipt by phase and the
 * voucher of a month's receipts (a PDF served by this server), egg / chikki closing balance, dal receipt and distribution reports, dry
 * ration, FPS stock and the stock report, and attendance confirmation (students, CCH). Allocations,
 * dealers, dal classes, dry-ration phases and students are seeded in data.json; every submission is
 * kept, so the next fetch and the reports show it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.HmAttendanceModules.ATTENDANCE_SUBMISSION;
import static stubs.server.HmAttendanceModules.number;
import static stubs.server.HmAttendanceModules.today;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.put;
import static stubs.server.StubServer.str;

/**
 * Binds each module name of the screens to a handler through s.on, so a request is answered by
 * reading seeded tables (s.row, s.rows) and earlier stored submissions rather than by any lookup
 * of its own. Fetch handlers build the reply from the seed and, where a submission exists for the
 * user, overlay the last stored row so the screen sees what it sent. Submission handlers check a
 * few required fields, reply with fail("201", ...) when those are missing, and otherwise hand the
 * request to s.store. The voucher handler writes a PDF of the month's phase receipts into s.files
 * and records its VoucherId. VOUCHER GENERATION FLAG is refused until that id is recorded, and
 * generated() then reads the flagged rows to report a class group as done.
 */
final class HmSuppliesModules {

    private static final String[] CATEGORIES = {"1-5", "6-8", "9-10"};
    private static final String[] SUFFIX = {"1_5", "6_8", "9_10"};
    private static final String AYAH_CONFIRMATION = "Ayah Attendance Confirmation Submission New";
    private static final String VOUCHER = "GENERATE VOUCHER";
    private static final String VOUCHER_FLAG = "VOUCHER GENERATION FLAG";

    private HmSuppliesModules() {
    }

    static void register(StubServer s) {
        for (String item : new String[]{"EGG", "CHIKKI"}) {
            String commodity = item.equals("EGG") ? "Egg" : "Chikki";
            s.on(item + " INDENT PHASE LIST", r -> phaseList(s, r, item + " INDENT PHASE SUBMISSION"));
            s.on(item + " INDENT PHASE DATA", r -> phaseData(s, r, commodity, item + " INDENT PHASE SUBMISSION"));
            s.on(item + " INDENT PHASE SUBMISSION", r -> str(r.body, "SuppliedQuantity").trim().isEmpty()
                    && str(r.body, "SuppliedQuantityFor11to12").trim().isEmpty()
                    ? fail("201", "Please enter the quantity received") : s.store(r, commodity + " receipt submitted successfully"));
        }
        s.on(VOUCHER, r -> voucher(s, r));
        s.on(VOUCHER_FLAG, r -> s.rows(VOUCHER, obj("UserID", str(r.session.user, "UserID"), "VoucherId", r.get("VoucherId"))).isEmpty()
                ? fail("201", "No such voucher was generated") : s.store(r, "Voucher status updated"));
        s.on("Egg Receipt Data Fetching", r -> put(phaseData(s, r, "Egg", "Egg Reciept Submission"), "TotalEggs", ""));
        s.on("Egg Reciept Submission", r -> s.store(r, "Egg receipt submitted successfully"));
        s.on("ROTTEN EGG INDENT SUBMISSION", r -> s.store(r, "Rotten egg details submitted successfully"));
        s.on("Chikki Receipt Data Fetching", r -> phaseData(s, r, "Chikki", "Chikki Reciept Submission"));
        s.on("Chikki Reciept Submission", r -> s.store(r, "Chikki receipt submitted successfully"));
        s.on("Closing Balance Data Fetching", r -> {
            List<JsonObject> rows = s.rows("Closing Balance", obj("UserID", str(r.session.user, "UserID"), "SubModule", r.get("SubModule")));
            JsonObject last = rows.isEmpty() ? new JsonObject() : rows.get(rows.size() - 1);
            return ok("Success", "ClosingBalance", str(last, "ClosingBalance"), "IsChikkiExpired", str(last, "IsChikkiExpired"),
                    "ChikkiCount", str(last, "ChikkiCount"));
        });
        s.on("Closing Balance", r -> r.get("ClosingBalance").trim().isEmpty() ? fail("201", "Please enter the closing balance")
                : s.store(r, "Closing balance submitted successfully"));
        s.on("Dal Receipt Data Fetching", r -> dalClasses(s, r));
        s.on("Dal Receipt Data Submission", r -> !r.body.has("ClassList") || r.get("Image").isEmpty()
                ? fail("201", "Please capture the photo of the dal packets")
                : s.store(withKey(r, "Date", today()), "Dal receipt submitted successfully"));
        s.on("Dal Receipt Reports", r -> dalReport(s, r, "Dal Receipt Data Submission"));
        s.on("Dal Distribution Status Reports", r -> dalReport(s, r, ATTENDANCE_SUBMISSION));
        s.on("Dry Ration", r -> s.listRows(r, "PhaseList", "dryRationPhases"));
        s.on("Dry Ration Commodity List", r -> s.listRows(r, "CommodityList", "dryRationCommodities"));
        s.on("Dry Ration Data", r -> dryRation(s, r));
        s.on("Dry Ration Data Submission", r -> {
            for (String k : SUFFIX) {
                if (number(r.get("Availed" + k)) > number(r.get("Enrol" + k))) {
                    return fail("201", "Availed cannot be more than enrolment");
                }
            }
            return s.store(r, "Dry ration details submitted successfully");
        });
        s.on("Dry Ration Data Phase 3", r -> dryRationStudents(s, r));
        s.on("Dry Ration Data Phase 3 Submission", r -> s.store(r, "Dry ration details submitted successfully"));
        s.on("MDM Stock", r -> {
            JsonObject school = s.row("schools", "School_ID", str(r.session.user, "School_ID"));
            JsonObject dealer = school == null ? null : s.row("fpsDealers", "ShopNo", str(school, "TaggedShop"));
            if (dealer == null) {
                return fail("201", "No FPS shop is tagged to the school");
            }
            JsonObject mandal = s.row("mandals", "Mandal_ID", str(school, "Mandal_ID"));
            JsonObject district = s.row("districts", "District_ID", str(mandal, "District_ID"));
            return ok("Success", "ShopNumber", str(dealer, "ShopNo"), "DealerName", str(dealer, "DealerName"),
                    "DistrictName", str(district, "District_Name"), "MandalName", str(mandal, "Mandal_Name"),
                    "Contact", str(dealer, "Contact"), "TodayRiceCB", str(dealer, "TodayRiceCB"));
        });
        s.on("Stock Report", r -> stockReport(s, r));
        s.on("Stock Report CommodityList", r -> s.listRows(r, "CommodityList", "stockCommodities"));
        s.on("Attendance Confirmation Data Fetching", r -> confirmation(s, r));
        s.on("Attendance Confirmation Data Submission", r -> s.store(r, "Attendance confirmed successfully"));
        s.on("CCH Attendance Confirmation Data Fetching", r -> {
            JsonObject school = s.row("schools", "School_ID", str(r.session.user, "School_ID"));
            List<JsonObject> rows = s.rows("CCH Attendance Confirmation Data Submission", obj("UserID", str(r.session.user, "UserID")));
            return ok("Success", "SHGAccountNumber", str(school, "SHGAccountNumber"), "SHGName", str(school, "SHGName"),
                    "NoOfCCH", rows.isEmpty() ? "null" : str(rows.get(rows.size() - 1), "NoOfCCH"));
        });
        s.on("Ragi Jaggery Indent", r -> ragiJaggery(s, r, "RAGI JAGGERY INDENT SUBMISSION"));
        s.on("RAGI JAGGERY INDENT SUBMISSION", r -> r.get("RagiClosingBalance").trim().isEmpty() || r.get("JaggeryClosingBalance").trim().isEmpty()
                ? fail("201", "Please enter the ragi and jaggery closing balance") : s.store(r, "Ragi jaggery indent submitted successfully"));
        s.on("Ragi Jaggery Indent Submission", r -> s.store(r, "Ragi jaggery indent submitted successfully"));
        s.on("GET RAGI JAGGERY RECEIPT DATA", r -> ragiJaggeryReceipt(s, r));
        s.on("RAGI JAGGERY RECEIPT SUBMISSION", r -> r.get("RagiReceivedValue").trim().isEmpty() || r.get("JaggeryReceivedValue").trim().isEmpty()
                ? fail("201", "Please enter the ragi and jaggery received") : s.store(r, "Ragi jaggery receipt submitted successfully"));
        s.on("GetRiceQualityInspectionDetails", r -> riceQuality(s, r));
        s.on("SubmitRiceQualityInspectionDetails", r -> {
            String missing = SupplierModules.missing(s, "riceQualityQuestions", SupplierModules.answers(r));
            return missing != null ? fail("201", "Please enter " + missing) : s.store(r, "Rice quality inspection submitted successfully");
        });
        s.on("GET EGG LIVE TRACKING DATA", r -> eggTracking(s, r));
        s.onPath("EggTracking", true, r -> ok("Success", "Vehicle", r.path.substring(r.path.lastIndexOf('/') + 1), "Location", "On the way"));
        s.on("Ayah Names Fetching", r -> ayahNames(s, r));
        s.on(AYAH_CONFIRMATION, r -> s.store(r, "Ayah attendance confirmed successfully"));
        s.on("CCH Attendance Confirmation Data Submission", r -> number(r.get("NoOfCCH")) <= 0
                ? fail("201", "Please enter the number of CCH") : s.store(r, "CCH attendance confirmed successfully"));
    }

    private static StubServer.Request withKey(StubServer.Request r, String key, String value) {
        r.body.addProperty(key, value);
        return r;
    }

    /** The Ayahs the HM registered, each confirmed ("Y") once a confirmation of this month named it. */
    static JsonObject ayahNames(StubServer s, StubServer.Request r) {
        String month = new java.text.SimpleDateFormat("MMM-yyyy", java.util.Locale.US).format(new java.util.Date());
        java.util.Set<String> confirmed = new java.util.HashSet<>();
        for (JsonObject row : s.rows(AYAH_CONFIRMATION, obj("UserID", str(r.session.user, "UserID"), "MonthYear", month))) {
            for (JsonElement e : row.getAsJsonArray("AyahDetails")) {
                if ("Y".equalsIgnoreCase(str(e.getAsJsonObject(), "ConfirmationStatus"))) {
                    confirmed.add(str(e.getAsJsonObject(), "AyahId"));
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject w : SchoolStaffModules.workers(s, r, SchoolStaffModules.WORKER_SUBMISSION, "Ayah")) {
            out.add(obj("AyahId", str(w, "SWId"), "AyahName", str(w, "WorkerName"),
                    "ConfirmationStatus", confirmed.contains(str(w, "SWId")) ? "Y" : "N"));
        }
        return out.isEmpty() ? fail("201", "No Ayahs registered for the school") : ok("Success", "AyahDetails", out, "MonthYear", month);
    }

    /**
     * The school's seeded ragi / jaggery allocation of this month; once the indent is submitted its
     * closing balances come back and the form is offered for update ("E").
     */
    static JsonObject ragiJaggery(StubServer s, StubServer.Request r, String submission) {
        JsonObject seed = s.row("ragiJaggeryAllocations", "School_ID", str(r.session.user, "School_ID"));
        if (seed == null) {
            return fail("201", "No ragi jaggery allocation found for the school");
        }
        java.util.Date now = new java.util.Date();
        JsonObject answer = ok("Success", "Month", new java.text.SimpleDateFormat("MM", java.util.Locale.US).format(now),
                "Year", new java.text.SimpleDateFormat("yyyy", java.util.Locale.US).format(now),
                "IndentName", "Ragi Jaggery Indent", "IsEditable", "N", "RagiClosingBalance", "", "JaggeryClosingBalance", "");
        // the allocation per class category (as the older indent screen reads it; a junior college's is 11-12) and its sum
        for (String item : new String[]{"Ragi", "Jaggery"}) {
            long gross = 0;
            for (String k : new String[]{"_1_5", "_6_7", "_8_10", "_11_12"}) {
                answer.addProperty(item + "_Gross_Allocation" + k, str(seed, item + "_Gross_Allocation" + k));
                gross += number(str(seed, item + "_Gross_Allocation" + k));
            }
            answer.addProperty(item + "_Gross_Allocation", String.valueOf(gross));
        }
        List<JsonObject> rows = s.rows(submission, obj("UserID", str(r.session.user, "UserID")));
        if (!rows.isEmpty()) {
            JsonObject last = rows.get(rows.size() - 1);
            put(answer, "IsEditable", "E", "RagiClosingBalance", str(last, "RagiClosingBalance"),
                    "JaggeryClosingBalance", str(last, "JaggeryClosingBalance"));
        }
        return answer;
    }

    /** The allocation net of the HM's indented closing balance, with what was received. */
    static JsonObject ragiJaggeryReceipt(StubServer s, StubServer.Request r) {
        JsonObject indent = ragiJaggery(s, r, "RAGI JAGGERY INDENT SUBMISSION");
        if (!"200".equals(str(indent, "Response_Code"))) {
            return indent;
        }
        double ragi = parse(str(indent, "Ragi_Gross_Allocation")) - parse(str(indent, "RagiClosingBalance"));
        double jaggery = parse(str(indent, "Jaggery_Gross_Allocation")) - parse(str(indent, "JaggeryClosingBalance"));
        JsonObject answer = ok("Success", "RagiGrossAllocation", str(indent, "Ragi_Gross_Allocation"),
                "JaggeryGrossAllocation", str(indent, "Jaggery_Gross_Allocation"), "RagiNetAllocation", String.valueOf(ragi),
                "JaggeryNetAllocation", String.valueOf(jaggery), "Ragi_Received_Value", "", "Jaggery_Received_Value", "",
                "Is_Submitted", "N", "Month", str(indent, "Month"), "Year", str(indent, "Year"), "IndentName", "Ragi Jaggery Receipt");
        List<JsonObject> rows = s.rows("RAGI JAGGERY RECEIPT SUBMISSION", obj("UserID", str(r.session.user, "UserID")));
        if (!rows.isEmpty()) {
            JsonObject last = rows.get(rows.size() - 1);
            put(answer, "Is_Submitted", "Y", "Ragi_Received_Value", str(last, "RagiReceivedValue"),
                    "Jaggery_Received_Value", str(last, "JaggeryReceivedValue"));
        }
        return answer;
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The inspection form of a seeded rice bag's QR code; an unknown code is refused. */
    static JsonObject riceQuality(StubServer s, StubServer.Request r) {
        if (s.row("riceBags", "QRCode", r.get("QRCode")) == null) {
            return fail("201", "Invalid QR Code " + r.get("QRCode"));
        }
        return ok("Success", "QRCode", r.get("QRCode"), "QuestionsList", SupplierModules.copies(s.rows("riceQualityQuestions", new JsonObject())),
                "OptionsList", SupplierModules.copies(s.rows("riceQualityOptions", new JsonObject())));
    }

    /**
     * The school's egg supply vehicle as a read-only form; question 4 is the live-tracking page of
     * the vehicle, served by this server.
     */
    static JsonObject eggTracking(StubServer s, StubServer.Request r) {
        JsonObject seed = null;
        for (JsonObject a : s.rows("supplyAllocations", obj("School_ID", str(r.session.user, "School_ID"), "Commodity", "Egg"))) {
            seed = a;
        }
        if (seed == null || str(seed, "VehicleNo").isEmpty()) {
            return fail("201", "No egg supply vehicle is on the way to the school");
        }
        JsonArray questions = new JsonArray();
        String[][] rows = {{"1", "Supplier", "Edit", str(seed, "SupplierName")}, {"2", "Vehicle Number", "Edit", str(seed, "VehicleNo")},
                {"3", "Driver Mobile", "Edit", str(seed, "DriverMobile")},
                {"4", "Live Tracking", "WebView", s.baseUrl + "Tracking/EggTracking/" + str(seed, "VehicleNo")}};
        for (String[] q : rows) {
            questions.add(obj("Question_Id", q[0], "Question_Name", q[1], "Input_Type", q[2], "Value", q[3], "IS_Mandatory", "N",
                    "Is_Visible", "Y", "IS_Disabled", q[2].equals("Edit") ? "Y" : "N", "DependentId", ""));
        }
        return ok("Success", "QuestionsList", questions);
    }

    /**
     * The voucher of the month's receipts of the item (Type EGG / CHIKKI) for the class group asked
     * ("1_10", "11_12"; the older screens ask "" for both): a PDF of each phase's received quantity.
     * The screen downloads it, then sends VOUCHER GENERATION FLAG with its VoucherId.
     */
    static JsonObject voucher(StubServer s, StubServer.Request r) {
        String item = r.get("Type").toUpperCase(java.util.Locale.US);
        String user = str(r.session.user, "UserID");
        String group = r.get("VoucherGenerationClass");
        Map<String, JsonObject> byPhase = new java.util.TreeMap<>();
        for (JsonObject receipt : s.rows(item + " INDENT PHASE SUBMISSION", obj("UserID", user, "Year", r.get("Year")))) {
            if (month(str(receipt, "Month")).equals(month(r.get("Month")))) {
                byPhase.put(str(receipt, "PhaseId"), receipt);
            }
        }
        if (byPhase.isEmpty()) {
            return fail("201", "No " + item.toLowerCase(java.util.Locale.US) + " receipt submitted for " + r.get("Month") + "-" + r.get("Year"));
        }
        StringBuilder text = new StringBuilder(item + " receipt voucher, school " + str(r.session.user, "School_ID")
                + ", month " + r.get("Month") + "-" + r.get("Year"));
        byPhase.forEach((phase, receipt) -> {
            text.append("; phase ").append(phase);
            if (!group.equals("11_12")) {
                text.append(", Class 1-10 received ").append(str(receipt, "SuppliedQuantity"));
            }
            if (!group.equals("1_10")) {
                text.append(", Class 11-12 received ").append(str(receipt, upto12(item)));
            }
        });
        String id = voucherId(item, user, r.get("Month"), r.get("Year"), group);
        String name = "files/Voucher_" + id + ".pdf";
        s.files.put(name, StubServer.pdf(text.toString()));
        s.storeRow(VOUCHER, obj("UserID", user, "VoucherId", id));
        return ok("Success", "VoucherId", id, "VoucherGenerationLink", s.baseUrl + name);
    }

    /** The receipt's key of the Class 11-12 quantity received. */
    static String upto12(String item) {
        return item.equals("EGG") ? "EggsReceived11to12" : "SuppliedQuantityFor11to12";
    }

    /** The month as a number without leading zeros ("06" and "6" are one month). */
    static String month(String m) {
        return m.trim().replaceFirst("^0+", "");
    }

    static String voucherId(String item, String user, String month, String year, String group) {
        return (item + "-" + user + "-" + month(month) + "-" + year + (group.isEmpty() ? "" : "-" + group)).replaceAll("[^\\w-]", "_");
    }

    /** "Y" once the voucher of the receipt's month for the class group (or for both) was downloaded and flagged. */
    static String generated(StubServer s, String item, String user, JsonObject receipt, String group) {
        for (String g : new String[]{group, ""}) {
            String id = voucherId(item, user, str(receipt, "Month"), str(receipt, "Year"), g);
            if (!s.rows(VOUCHER_FLAG, obj("UserID", user, "VoucherId", id, "Flag", "Y")).isEmpty()) {
                return "Y";
            }
        }
        return "N";
    }

    /** The seeded phases; the phase list carries which phases were already received (and so have a voucher). */
    static JsonObject phaseList(StubServer s, StubServer.Request r, String submission) {
        JsonArray phases = new JsonArray();
        JsonArray months = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        String user = str(r.session.user, "UserID");
        boolean submitted = false;
        for (JsonObject p : s.rows("phases", new JsonObject())) {
            boolean done = !s.rows(submission, obj("UserID", user, "PhaseId", str(p, "PhaseId"))).isEmpty();
            submitted |= done;
            phases.add(obj("PhaseId", str(p, "PhaseId"), "PhaseName", str(p, "PhaseName"), "Month", str(p, "Month"),
                    "Year", str(p, "Year"), "NextPhaseFlag", "Y", "ExpiryDateFlag", "N"));
            if (seen.add(str(p, "Month") + "/" + str(p, "Year"))) {
                months.add(obj("Month", str(p, "Month"), "Year", str(p, "Year")));
            }
        }
        return ok("Success", "Phase", phases, "MONTH_LIST", months, "PhaseSubmittedFlag", submitted ? "Y" : "N",
                "Vocher_Flag", submitted ? "Y" : "N");
    }

    /**
     * The school's seeded allocation of the commodity; once the phase is received, the submitted
     * quantities, answers and photo come back with the voucher link (Vocher_Flag), and a class
     * group is marked generated once its voucher was downloaded.
     */
    static JsonObject phaseData(StubServer s, StubServer.Request r, String commodity, String submission) {
        JsonObject seed = null;
        for (JsonObject a : s.rows("supplyAllocations", obj("School_ID", str(r.session.user, "School_ID"), "Commodity", commodity))) {
            seed = a;
        }
        if (seed == null) {
            return fail("201", "No " + commodity.toLowerCase() + " allocation found for the school");
        }
        JsonObject answer = ok("Success", "PhaseId", r.get("PhaseId"), "QuantityReceivedNow", "NA", "Submitted_Flag", "N",
                "GeneratedFlagFor1to10", "N", "GeneratedFlagFor11to12", "N", "Vocher_Flag", "N", "OpenPhaseTwo", "N",
                "OpenPhaseThree", "N", "lastPhaseSubmittedFlag", "Y", "lastPhaseId", "", "ExpiryDate", "");
        for (int i = 1; i <= 5; i++) {
            answer.addProperty("Phase" + i + "_Flag", "Y");
        }
        for (String k : seed.keySet()) {
            if (!k.equals("School_ID") && !k.equals("Commodity")) {
                answer.add(k, seed.get(k));
            }
        }
        List<JsonObject> rows = s.rows(submission, obj("UserID", str(r.session.user, "UserID"), "PhaseId", r.get("PhaseId")));
        if (!rows.isEmpty()) {
            JsonObject last = rows.get(rows.size() - 1);
            for (Map.Entry<String, JsonElement> e : last.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !e.getKey().equals("Module") && !e.getKey().equals("UserID")) {
                    answer.add(e.getKey(), e.getValue());
                }
            }
            String item = commodity.toUpperCase(java.util.Locale.US);
            String user = str(r.session.user, "UserID");
            // a junior college (LoginType Y) receives for its Class 11-12 only
            String received = "Y".equalsIgnoreCase(str(last, "LoginType")) ? str(last, upto12(item)) : str(last, "SuppliedQuantity");
            put(answer, "QuantityReceivedNow", received, "Submitted_Flag", "Y", "Vocher_Flag", "Y",
                    "GeneratedFlagFor1to10", generated(s, item, user, last, "1_10"),
                    "GeneratedFlagFor11to12", generated(s, item, user, last, "11_12"),
                    "Response_Code", "200", "Status", "Success");
        }
        return answer;
    }

    /** The school's enrolment of a class category, from the seeded classes. */
    static long enrolment(StubServer s, String school, String category) {
        long n = 0;
        for (JsonObject c : s.rows("attendanceClasses", obj("School_ID", school, "ClassCategory", category))) {
            n += number(str(c, "NoOfStudents"));
        }
        return n;
    }

    static JsonObject dalClasses(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        String school = str(r.session.user, "School_ID");
        for (JsonObject c : s.rows("dalClasses", obj("School_ID", school))) {
            long received = 0;
            for (JsonObject sub : s.rows("Dal Receipt Data Submission", obj("UserID", str(r.session.user, "UserID")))) {
                for (JsonElement e : sub.getAsJsonArray("ClassList")) {
                    if (str(e.getAsJsonObject(), "ClassCategory").equals(str(c, "ClassCategory"))) {
                        received += number(str(e.getAsJsonObject(), "PacketsReceived"));
                    }
                }
            }
            long due = number(str(c, "PacketsAllotted")) - received;
            out.add(obj("ClassCategory", str(c, "ClassCategory"), "Enrollment", String.valueOf(enrolment(s, school, str(c, "ClassCategory"))),
                    "UnitQuantity", str(c, "UnitQuantity"), "PacketsReceived", "", "PacketstobeReceived", String.valueOf(Math.max(due, 0))));
        }
        return out.isEmpty() ? fail("201", "No dal allocation found for the school") : ok("Success", "ClassList", out);
    }

    /** Enrolment per category and, per date, the dal packets received (or students who attended). */
    static JsonObject dalReport(StubServer s, StubServer.Request r, String table) {
        String school = str(r.session.user, "School_ID");
        Map<String, long[]> byDate = new LinkedHashMap<>();
        for (JsonObject row : s.rows(table, obj("School_ID", school, "UserID", str(r.session.user, "UserID")))) {
            if (str(row, "Date").equals("replaced")) {
                continue; // a class's attendance submitted again the same day replaced this row
            }
            String date = str(row, "Date").isEmpty() ? today() : str(row, "Date");
            long[] sums = byDate.computeIfAbsent(date, d -> new long[3]);
            JsonArray list = row.has("ClassList") ? row.getAsJsonArray("ClassList") : new JsonArray();
            if (!row.has("ClassList")) {
                list.add(obj("ClassCategory", str(row, "ClassCategory"), "PacketsReceived", str(row, "NoOfStudentsAttended")));
            }
            for (JsonElement e : list) {
                for (int i = 0; i < 3; i++) {
                    if (str(e.getAsJsonObject(), "ClassCategory").equals(CATEGORIES[i])) {
                        sums[i] += number(str(e.getAsJsonObject(), "PacketsReceived"));
                    }
                }
            }
        }
        if (byDate.isEmpty()) {
            return fail("201", "No data found");
        }
        JsonArray out = new JsonArray();
        byDate.forEach((date, n) -> out.add(obj("Date", date, "Students1_5", String.valueOf(n[0]),
                "Students6_8", String.valueOf(n[1]), "Students9_10", String.valueOf(n[2]))));
        JsonObject answer = ok("Success", "Class_List", out);
        for (int i = 0; i < 3; i++) {
            answer.addProperty("Enrol" + SUFFIX[i], String.valueOf(enrolment(s, school, CATEGORIES[i])));
        }
        return answer;
    }

    /** The enrolment per category, with what was last submitted for the phase and commodity. */
    static JsonObject dryRation(StubServer s, StubServer.Request r) {
        String school = str(r.session.user, "School_ID");
        JsonObject answer = ok("Success");
        for (int i = 0; i < 3; i++) {
            put(answer, "Enrol" + SUFFIX[i], String.valueOf(enrolment(s, school, CATEGORIES[i])), "Availed" + SUFFIX[i], "");
        }
        for (JsonObject row : s.rows("Dry Ration Data Submission", obj("UserID", str(r.session.user, "UserID"),
                "PhaseId", r.get("PhaseId"), "CommodityId", r.get("CommodityId")))) {
            for (String k : SUFFIX) {
                put(answer, "Availed" + k, str(row, "Availed" + k));
            }
        }
        return answer;
    }

    static JsonObject dryRationStudents(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        List<JsonObject> saved = s.rows("Dry Ration Data Phase 3 Submission", obj("UserID", str(r.session.user, "UserID"),
                "PhaseId", r.get("PhaseId"), "CommodityId", r.get("CommodityId")));
        for (JsonObject st : s.rows("dryRationStudents", obj("School_ID", str(r.session.user, "School_ID")))) {
            String value = "";
            for (JsonObject row : saved) {
                for (JsonElement e : row.getAsJsonArray("StudentsData")) {
                    if (str(e.getAsJsonObject(), "Id").equals(str(st, "Id"))) {
                        value = str(e.getAsJsonObject(), "Value");
                    }
                }
            }
            out.add(obj("Id", str(st, "Id"), "Name", str(st, "Name"), "Value", value));
        }
        return out.isEmpty() ? fail("201", "No students found") : ok("Success", "StudentsData", out);
    }

    /** The school's seeded stock per commodity, less what its closing balances and receipts say. */
    static JsonObject stockReport(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject row : s.rows("stockReport", obj("School_ID", str(r.session.user, "School_ID")))) {
            JsonObject card = row.deepCopy();
            card.remove("School_ID");
            out.add(card);
        }
        return out.isEmpty() ? fail("201", "No stock found for the school") : ok("Success", "StockList", out);
    }

    /**
     * The class-wise attendance submitted on the date, summed per class category; once the HM
     * confirms, the confirmed numbers come back with the confirmation flag.
     */
    static JsonObject confirmation(StubServer s, StubServer.Request r) {
        String school = str(r.session.user, "School_ID");
        List<JsonObject> confirmed = s.rows("Attendance Confirmation Data Submission", obj("UserID", str(r.session.user, "UserID"),
                "Date", r.get("Date"), "SchCategory", r.get("SchCategory")));
        if (!confirmed.isEmpty()) {
            return ok("Success", "AttendanceData", confirmed.get(confirmed.size() - 1).getAsJsonArray("AttendanceData"),
                    "IS_EGG", "Y", "IS_CHIKKI", "Y", "ConfirmationFlag", "Y");
        }
        Map<String, long[]> byCategory = new LinkedHashMap<>();
        for (JsonObject row : s.rows(ATTENDANCE_SUBMISSION, obj("School_ID", school, "Date", r.get("Date")))) {
            long[] n = byCategory.computeIfAbsent(str(row, "ClassCategory"), c -> new long[5]);
            String[] keys = {"NoOfStudents", "NoOfStudentsAttended", "MealsAvailed", "EggsAvailed", "ChikkiAvailed"};
            for (int i = 0; i < 5; i++) {
                n[i] += number(str(row, keys[i]));
            }
        }
        if (byCategory.isEmpty()) {
            return fail("201", "Attendance is not submitted for " + r.get("Date"));
        }
        JsonArray out = new JsonArray();
        byCategory.forEach((category, n) -> out.add(obj("ClassCategory", category, "NoOfStudents", String.valueOf(n[0]),
                "NoOfStudentsAttended", String.valueOf(n[1]), "MealsAvailed", String.valueOf(n[2]),
                "EggsAvailed", String.valueOf(n[3]), "ChikkiAvailed", String.valueOf(n[4]))));
        return ok("Success", "AttendanceData", out, "IS_EGG", "Y", "IS_CHIKKI", "Y", "ConfirmationFlag", "N");
    }
}
