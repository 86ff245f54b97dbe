/*
 * Stand-in server modules of the HM's school staff: registration of Ayahs / CCH (sanitary workers)
 * and watchmen with their bank details, their daily attendance, the monthly attendance confirmation
 * and the Ayah payments. Worker categories, shoe sizes and payment periods are seeded in data.json;
 * the workers are the ones the HM registered while the server runs (an update carries the SWId the
 * first submission was given).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.HmServicesModules.copies;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.put;
import static stubs.server.StubServer.str;

final class SchoolStaffModules {

    static final String WORKER_SUBMISSION = "Sanitary Worker Submission";
    static final String WATCHMEN_SUBMISSION = "Watchmen Data Submission";
    static final String AYAH_ATTENDANCE = "Ayah Attendance Data Submission";
    static final String WATCHMEN_ATTENDANCE = "Watchmen Attendance Data Submission";
    static final String PAYMENT = "Sanitary Worker Payment Data Saving";

    private SchoolStaffModules() {
    }

    static void register(StubServer s) {
        s.on(WORKER_SUBMISSION, r -> register(s, r, WORKER_SUBMISSION, "Worker details submitted successfully"));
        s.on(WATCHMEN_SUBMISSION, r -> register(s, r, WATCHMEN_SUBMISSION, "Watchmen details submitted successfully"));
        s.on("Sanitary Worker Data Fetching", r -> {
            List<JsonObject> workers = workers(s, r, WORKER_SUBMISSION, r.get("Flag"));
            return ok("Success", "SanitaryWorkerData", array(workers), "CategoriesList", seeded(s, "workerCategories"));
        });
        s.on("Watchmen Data Fetching", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : workers(s, r, WATCHMEN_SUBMISSION, "")) {
                out.add(put(w.deepCopy(), "WatchMenName", str(w, "WorkerName")));
            }
            return ok("Success", "WatchMenData", out, "CategoriesList", seeded(s, "workerCategories"),
                    "ShoeSize_List", seeded(s, "shoeSizes"));
        });
        s.on("Ayah Attendance Data Fetching", r -> attendance(s, r, workers(s, r, WORKER_SUBMISSION, "Ayah"), AYAH_ATTENDANCE,
                "AyahAttendanceData", "AyahId", "AyahName"));
        s.on(AYAH_ATTENDANCE, r -> s.store(r, "Ayah attendance submitted successfully"));
        s.on("Watchmen Attendance Data Fetching", r -> attendance(s, r, workers(s, r, WATCHMEN_SUBMISSION, ""), WATCHMEN_ATTENDANCE,
                "WatchmenAttendanceData", "WatchMenId", "WatchMenName"));
        s.on(WATCHMEN_ATTENDANCE, r -> s.store(r, "Watchmen attendance submitted successfully"));
        s.on("AYAH NAMES FETCHING OLD", r -> names(s, r, workers(s, r, WORKER_SUBMISSION, "Ayah"), "AyahDetails", "AyahId", "AyahName",
                "Ayah Attendance Confirmation Submission", "AyahID"));
        s.on("WATCHMEN NAMES FETCHING", r -> names(s, r, workers(s, r, WATCHMEN_SUBMISSION, ""), "WatchMenDetails", "WatchMenId",
                "WatchMenName", "WatchMen Attendance Confirmation Submission", "WatchMenID"));
        s.on("AYAH DETAILS FETCHING OLD", r -> put(month(s, r, AYAH_ATTENDANCE, "AyahAttendanceData", "AyahId", r.get("AyahID"),
                "AyahAttendance"), "ResponseCode", "200"));
        s.on("WATCHMEN DETAILS FETCHING", r -> month(s, r, WATCHMEN_ATTENDANCE, "WatchmenAttendanceData", "WatchMenId",
                r.get("WatchMenID"), "WatchmenAttendance"));
        s.on("Ayah Attendance Confirmation Submission", r -> s.store(r, "Ayah attendance confirmed successfully"));
        s.on("WatchMen Attendance Confirmation Submission", r -> s.store(r, "Watchmen attendance confirmed successfully"));
        s.on("Sanitary Worker Payment Data Fetching", r -> payments(s, r));
        s.on(PAYMENT, r -> s.store(r, "Payment details saved successfully"));
    }

    static JsonArray seeded(StubServer s, String table) {
        return copies(s.rows(table, new JsonObject()));
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** Stores a registration; a new worker (empty or "NA" SWId) is given one, an update keeps its earlier values. */
    static JsonObject register(StubServer s, StubServer.Request r, String module, String status) {
        String id = r.get("SWId");
        if (id.isEmpty() || id.equalsIgnoreCase("NA") || id.equals("0")) {
            String prefix = module.equals(WATCHMEN_SUBMISSION) ? "WM" : "SW";
            r.body.addProperty("SWId", prefix + (s.rows(module, new JsonObject()).size() + 1));
        }
        return s.store(r, status);
    }

    /** The user's workers, each the merge of its submissions in order, of one Flag (any when empty). */
    static List<JsonObject> workers(StubServer s, StubServer.Request r, String module, String flag) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject row : s.rows(module, obj("UserID", str(r.session.user, "UserID")))) {
            JsonObject merged = byId.computeIfAbsent(str(row, "SWId"), k -> new JsonObject());
            for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                merged.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : byId.values()) {
            if (flag.isEmpty() || str(w, "Flag").isEmpty() || str(w, "Flag").equalsIgnoreCase(flag)) {
                out.add(w);
            }
        }
        return out;
    }

    /** Active workers with the attendance submitted for the request's Date (Y/N), and whether the day was submitted. */
    static JsonObject attendance(StubServer s, StubServer.Request r, List<JsonObject> workers, String module, String listKey,
                                 String idKey, String nameKey) {
        List<JsonObject> days = s.rows(module, obj("UserID", str(r.session.user, "UserID"), "Date", r.get("Date")));
        JsonObject day = days.isEmpty() ? null : days.get(days.size() - 1);
        JsonArray out = new JsonArray();
        for (JsonObject w : workers) {
            if (str(w, "IsActive").equalsIgnoreCase("N")) {
                continue;
            }
            String status = "";
            if (day != null && day.has(listKey)) {
                for (JsonElement e : day.getAsJsonArray(listKey)) {
                    if (str(e.getAsJsonObject(), idKey).equals(str(w, "SWId"))) {
                        status = str(e.getAsJsonObject(), "AttendanceStatus");
                    }
                }
            }
            out.add(obj(idKey, str(w, "SWId"), nameKey, str(w, "WorkerName"), "AttendanceStatus", status,
                    "AttendanceSubmittedFlag", status.isEmpty() ? "N" : "Y"));
        }
        return ok("Success", listKey, out, "SubmittedFlag", day == null ? "N" : "Y", "ConfirmationFlag", "N");
    }

    /** Workers for the month's confirmation, each with whether it was confirmed already. */
    static JsonObject names(StubServer s, StubServer.Request r, List<JsonObject> workers, String listKey, String idKey,
                            String nameKey, String confirmation, String confirmationId) {
        JsonArray out = new JsonArray();
        for (JsonObject w : workers) {
            boolean confirmed = !s.rows(confirmation, obj("UserID", str(r.session.user, "UserID"), confirmationId, str(w, "SWId"))).isEmpty();
            out.add(obj(idKey, str(w, "SWId"), nameKey, str(w, "WorkerName"), "ConfirmationStatus", confirmed ? "Y" : "N"));
        }
        return ok("Success", listKey, out, "MonthYear", new java.text.SimpleDateFormat("MMM-yyyy").format(new java.util.Date()));
    }

    /** One worker's daily attendance as submitted, with the days attended. */
    static JsonObject month(StubServer s, StubServer.Request r, String module, String listKey, String idKey, String id,
                            String outKey) {
        JsonArray out = new JsonArray();
        int attended = 0;
        for (JsonObject day : s.rows(module, obj("UserID", str(r.session.user, "UserID")))) {
            if (!day.has(listKey)) {
                continue;
            }
            for (JsonElement e : day.getAsJsonArray(listKey)) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, idKey).equals(id)) {
                    // The confirmation screen shows "dd-MMM-yyyy" and marks days P (present) / A (absent).
                    out.add(obj("Date", shortMonth(str(day, "Date")), "Status", str(a, "AttendanceStatus").equalsIgnoreCase("Y") ? "P" : "A"));
                    attended += str(a, "AttendanceStatus").equalsIgnoreCase("Y") ? 1 : 0;
                }
            }
        }
        return ok("Success", outKey, out, "AttendedDays", String.valueOf(attended), "Salary", "");
    }

    /** Days of a "MM-yyyy" month other than Sundays; "0" for a period of another form. */
    static String workingDays(String monthYear) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        try {
            c.setTime(new java.text.SimpleDateFormat("MM-yyyy", java.util.Locale.US).parse(monthYear));
        } catch (java.text.ParseException e) {
            return "0";
        }
        int days = 0;
        for (int d = 1; d <= c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            c.set(java.util.Calendar.DAY_OF_MONTH, d);
            days += c.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY ? 0 : 1;
        }
        return String.valueOf(days);
    }

    /** "17-12-2026" as "17-Dec-2026"; a date of another form as it is. */
    static String shortMonth(String date) {
        try {
            return new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US)
                    .format(new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).parse(date));
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    /** Payment periods, and for the chosen one the Ayahs with what was saved for them. */
    static JsonObject payments(StubServer s, StubServer.Request r) {
        JsonArray ayahs = new JsonArray();
        JsonArray days = new JsonArray();
        List<JsonObject> saved = s.rows(PAYMENT, obj("UserID", str(r.session.user, "UserID"), "PaymentPeriodId", r.get("PaymentPeriodId")));
        JsonObject last = saved.isEmpty() ? null : saved.get(saved.size() - 1);
        for (JsonObject w : workers(s, r, WORKER_SUBMISSION, "Ayah")) {
            String amount = "";
            String mode = "";
            if (last != null && last.has("AyahData")) {
                for (JsonElement e : last.getAsJsonArray("AyahData")) {
                    if (str(e.getAsJsonObject(), "AyahId").equals(str(w, "SWId"))) {
                        amount = str(e.getAsJsonObject(), "AyahAmount");
                        mode = str(e.getAsJsonObject(), "PaymentMode");
                    }
                }
            }
            ayahs.add(obj("AyahId", str(w, "SWId"), "AyahName", str(w, "WorkerName"), "AyahAmount", amount, "PaymentMode", mode));
            String attended = "";
            if (last != null && last.has("AyahDataNew")) {
                for (JsonElement e : last.getAsJsonArray("AyahDataNew")) {
                    if (str(e.getAsJsonObject(), "AyahId").equals(str(w, "SWId"))) {
                        attended = str(e.getAsJsonObject(), "NumberofDaysAttended");
                    }
                }
            }
            days.add(obj("AyahId", str(w, "SWId"), "AyahName", str(w, "WorkerName"),
                    "NumberofWorkingDays", workingDays(r.get("PaymentPeriodId")), "NumberofDaysAttended", attended));
        }
        return ok("Success", "PaymentPeriodData", seeded(s, "paymentPeriods"), "AyahData", ayahs, "AyahDataNew", days,
                "AyahDetailsId", last == null ? "" : str(last, "AyahDetailsId"));
    }
}
