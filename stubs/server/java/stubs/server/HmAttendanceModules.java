/*
 * Stand-in server modules of the HM services screens, part A: class-wise attendance (fetch, submit,
 * month report, class enrolment) and the monthly rice indent. The classes of a school are seeded in
 * data.json ("attendanceClasses"); each attendance submission is kept with its date, so the next
 * fetch of the day shows it as saved and the month report sums it per date; a submitted enrolment
 * becomes the class's enrolment. The rice indent answers the school's latest submitted indent of the
 * month. The older screens' student-wise attendance and class photo use the seeded students
 * ("attendanceStudents": class, section, student) and what was submitted for them.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.str;

final class HmAttendanceModules {

    static final String ATTENDANCE_SUBMISSION = "Attendance Submission";
    static final String RICE_INDENT_SUBMISSION = "Rice Indent Submission";
    static final String STUDENT_SUBMISSION = "Attendance Student Submission";
    static final String PHOTO_SUBMISSION = "Students Attendance Data Submission";
    private static final String[] COUNTS = {"NoOfStudentsAttended", "MealsAvailed", "EggsAvailed", "ChikkiAvailed", "RagiJavaAvailed"};

    private HmAttendanceModules() {
    }

    static void register(StubServer s) {
        s.on("Attendance Fetching Classwise", r -> classes(s, r));
        s.on(ATTENDANCE_SUBMISSION, r -> submitAttendance(s, r));
        s.on("Attendance Reports", r -> report(s, r));
        s.on("Rice Indent", r -> riceIndent(s, r));
        s.on(RICE_INDENT_SUBMISSION, r -> {
            r.body.addProperty("Month", new SimpleDateFormat("MMM-yyyy", Locale.US).format(new Date()));
            return s.store(r, "Rice indent submitted successfully");
        });
        s.on("ATTENDANCE ENROLLMENT DATAFETCH", r -> enrolment(s, r));
        s.on("ATTENDANCE ENROLLMENT SUBMISSION", r -> submitEnrolment(s, r));
        s.on("Attendance Class Fetching", r -> distinct(s, r, "ClassDetails", obj(), "Class", "ClassId"));
        s.on("Attendance Section Fetching", r -> distinct(s, r, "SectionDetails", obj("ClassId", r.get("ClassId")), "Section", "SectionId"));
        s.on("Attendance Student Fetching", r -> students(s, r));
        s.on(STUDENT_SUBMISSION, r -> submitStudents(s, r));
        s.on("Get Classes", r -> distinct(s, r, "ClaasesData", obj(), "Class"));
        s.on("Get Sections", r -> distinct(s, r, "SectionsData", obj("Class", r.get("Class")), "Section"));
        s.on("Students Attendance Capture Data Fetching", r -> classPhoto(s, r));
        s.on(PHOTO_SUBMISSION, r -> {
            r.body.addProperty("School_ID", str(r.session.user, "School_ID"));
            r.body.addProperty("Date", today());
            return s.store(r, "Attendance submitted successfully");
        });
    }

    /** The enrolment of each class of the user's school. */
    static JsonObject enrolment(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.rows("attendanceClasses", obj("School_ID", str(r.session.user, "School_ID")))) {
            out.add(obj("Class", str(c, "Class"), "NoOfStudents", str(c, "NoOfStudents")));
        }
        return out.isEmpty() ? fail("201", "No classes found for the school") : ok("Success", "AttendanceData", out);
    }

    /** Each class's submitted enrolment (a whole number) replaces the one kept for the class. */
    static JsonObject submitEnrolment(StubServer s, StubServer.Request r) {
        JsonArray classes = r.body.has("AttendanceDetails") ? r.body.getAsJsonArray("AttendanceDetails") : new JsonArray();
        for (JsonElement e : classes) {
            if (!str(e.getAsJsonObject(), "NoOfStudents").trim().matches("\\d+")) {
                return fail("201", "Please enter a valid enrollment for " + str(e.getAsJsonObject(), "Class"));
            }
        }
        String school = str(r.session.user, "School_ID");
        for (JsonElement e : classes) {
            JsonObject c = e.getAsJsonObject();
            s.rows("attendanceClasses", obj("School_ID", school, "Class", str(c, "Class")))
                    .forEach(row -> row.addProperty("NoOfStudents", str(c, "NoOfStudents").trim()));
        }
        return classes.isEmpty() ? fail("201", "No enrollment details received") : s.store(r, "Enrollment updated successfully");
    }

    /** The distinct values of the given keys among the seeded students of the user's school. */
    static JsonObject distinct(StubServer s, StubServer.Request r, String key, JsonObject filter, String... fields) {
        filter.addProperty("School_ID", str(r.session.user, "School_ID"));
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject row : s.rows("attendanceStudents", filter)) {
            JsonObject o = new JsonObject();
            for (String f : fields) {
                o.addProperty(f, str(row, f));
            }
            out.putIfAbsent(o.toString(), o);
        }
        JsonArray list = new JsonArray();
        out.values().forEach(list::add);
        return list.isEmpty() ? fail("201", "No data found") : ok("Success", key, list);
    }

    /** The students of a class section, with today's submitted attendance and options where given. */
    static JsonObject students(StubServer s, StubServer.Request r) {
        String school = str(r.session.user, "School_ID");
        JsonArray out = new JsonArray();
        for (JsonObject st : s.rows("attendanceStudents", obj("School_ID", school, "ClassId", r.get("ClassId"), "SectionId", r.get("SectionId")))) {
            JsonObject row = obj("StudentId", str(st, "StudentId"), "StudentName", str(st, "StudentName"), "AttendanceFlag", "N",
                    "MealsOpted", str(st, "MealsOpted"), "EggOpted", str(st, "EggOpted"), "ChikkiOpted", str(st, "ChikkiOpted"));
            for (JsonObject saved : s.rows(STUDENT_SUBMISSION, obj("School_ID", school, "Date", today(), "StudentId", str(st, "StudentId")))) {
                for (String k : new String[]{"AttendanceFlag", "MealsOpted", "EggOpted", "ChikkiOpted"}) {
                    row.addProperty(k, str(saved, k));
                }
            }
            out.add(row);
        }
        return ok("Success", "StudentDetails", out);
    }

    /** Keeps each student's flags of the day (a later submission of the day replaces them). */
    static JsonObject submitStudents(StubServer s, StubServer.Request r) {
        if (!r.body.has("StudentDetails") || r.body.getAsJsonArray("StudentDetails").isEmpty()) {
            return fail("201", "No student details received");
        }
        String school = str(r.session.user, "School_ID");
        for (JsonElement e : r.body.getAsJsonArray("StudentDetails")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            s.rows(STUDENT_SUBMISSION, obj("School_ID", school, "Date", today(), "StudentId", str(row, "StudentId")))
                    .forEach(old -> old.addProperty("Date", "replaced"));
            StubServer.put(row, "School_ID", school, "ClassId", r.get("ClassId"), "SectionId", r.get("SectionId"), "Date", today());
            s.storeRow(STUDENT_SUBMISSION, row);
        }
        return ok("Attendance submitted successfully");
    }

    /** Today's latest photo attendance of the class section (empty fields before the first). */
    static JsonObject classPhoto(StubServer s, StubServer.Request r) {
        List<JsonObject> rows = s.rows(PHOTO_SUBMISSION, obj("School_ID", str(r.session.user, "School_ID"),
                "Class", r.get("Class"), "Section", r.get("Section"), "Date", today()));
        JsonObject last = rows.isEmpty() ? new JsonObject() : rows.get(rows.size() - 1);
        JsonObject answer = ok("Success");
        for (String k : new String[]{"StudentsAttended", "Image", "Latitude", "Longitude", "Accuracy"}) {
            answer.addProperty(k, str(last, k));
        }
        return answer;
    }

    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    /** The seeded classes of the user's school; a class already submitted today carries its counts. */
    static JsonObject classes(StubServer s, StubServer.Request r) {
        String school = str(r.session.user, "School_ID");
        JsonArray out = new JsonArray();
        for (JsonObject c : s.rows("attendanceClasses", obj("School_ID", school))) {
            JsonObject row = obj("ClassCategory", str(c, "ClassCategory"), "Class", str(c, "Class"),
                    "NoOfStudents", str(c, "NoOfStudents"), "Is_Attd_Saved", "N");
            for (String k : COUNTS) {
                row.addProperty(k, "");
            }
            for (JsonObject saved : s.rows(ATTENDANCE_SUBMISSION, obj("School_ID", school, "Date", today(),
                    "Class", str(c, "Class")))) {
                row.addProperty("Is_Attd_Saved", "Y");
                row.addProperty("NoOfStudents", str(saved, "NoOfStudents"));
                for (String k : COUNTS) {
                    row.addProperty(k, str(saved, k));
                }
            }
            out.add(row);
        }
        if (out.isEmpty()) {
            return fail("201", "No classes found for the school");
        }
        JsonObject flags = r.session.user.getAsJsonObject("Flags");
        return ok("Success", "AttendanceData", out,
                "IS_EGG", "Y", "IS_CHIKKI", "Y", "Is_RagiJava", "Y", "EnrollUpdateFlag", "N",
                "HmFlag", flags != null && "Y".equalsIgnoreCase(str(flags, "HMNapkinsFlag")) ? "Y" : "N");
    }

    /** Keeps one row per submitted class, dated today; attended/meals above enrolment are refused. */
    static JsonObject submitAttendance(StubServer s, StubServer.Request r) {
        if (!r.body.has("AttendanceDetails") || r.body.getAsJsonArray("AttendanceDetails").isEmpty()) {
            return fail("201", "No attendance details received");
        }
        for (JsonElement e : r.body.getAsJsonArray("AttendanceDetails")) {
            JsonObject c = e.getAsJsonObject();
            if (number(str(c, "NoOfStudentsAttended")) > number(str(c, "NoOfStudents"))
                    || number(str(c, "MealsAvailed")) > number(str(c, "NoOfStudentsAttended"))) {
                return fail("201", "Attendance of " + str(c, "Class") + " is more than its enrolment");
            }
        }
        String school = str(r.session.user, "School_ID");
        for (JsonElement e : r.body.getAsJsonArray("AttendanceDetails")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("UserID", str(r.session.user, "UserID"));
            row.addProperty("School_ID", school);
            row.addProperty("ClassCategory", r.get("ClassCategory"));
            row.addProperty("Date", today());
            s.rows(ATTENDANCE_SUBMISSION, obj("School_ID", school, "Date", today(), "Class", str(row, "Class")))
                    .forEach(old -> old.addProperty("Date", "replaced"));
            s.storeRow(ATTENDANCE_SUBMISSION, row);
        }
        return ok("Attendance submitted successfully");
    }

    /** Day-wise totals of the school's submissions in the requested month ("MMM-yyyy"). */
    static JsonObject report(StubServer s, StubServer.Request r) {
        String month = r.get("Month");
        Map<String, long[]> byDate = new LinkedHashMap<>();
        SimpleDateFormat in = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        SimpleDateFormat fmt = new SimpleDateFormat("MMM-yyyy", Locale.US);
        for (JsonObject row : s.rows(ATTENDANCE_SUBMISSION, obj("School_ID", str(r.session.user, "School_ID")))) {
            try {
                if (!fmt.format(in.parse(str(row, "Date"))).equalsIgnoreCase(month)) {
                    continue;
                }
            } catch (java.text.ParseException ex) {
                continue;
            }
            long[] sums = byDate.computeIfAbsent(str(row, "Date"), d -> new long[4]);
            for (int i = 0; i < 4; i++) {
                sums[i] += number(str(row, COUNTS[i]));
            }
        }
        if (byDate.isEmpty()) {
            return fail("201", "No attendance found for " + month);
        }
        JsonArray out = new JsonArray();
        byDate.forEach((date, sums) -> out.add(obj("Date", date, "NoOfStudentsAttended", String.valueOf(sums[0]),
                "MealsAvailed", String.valueOf(sums[1]), "EggsAvailed", String.valueOf(sums[2]),
                "ChikkiAvailed", String.valueOf(sums[3]))));
        return ok("Success", "AttendanceDetails", out);
    }

    /**
     * The school's seeded allocation of this month (Gross_Allocation_*, received, consumed, actual
     * closing balance); after the user's indent of the month is submitted its closing balance is
     * shown and the form offers an update.
     */
    static JsonObject riceIndent(StubServer s, StubServer.Request r) {
        Date now = new Date();
        String month = new SimpleDateFormat("MMM-yyyy", Locale.US).format(now);
        JsonObject seed = s.row("riceAllocations", "School_ID", str(r.session.user, "School_ID"));
        if (seed == null) {
            return fail("201", "No rice allocation found for the school");
        }
        JsonObject answer = ok("Success", "Month", new SimpleDateFormat("MM", Locale.US).format(now),
                "Year", new SimpleDateFormat("yyyy", Locale.US).format(now), "IsEditable", "N", "ClosingBalance", "");
        for (String k : seed.keySet()) {
            if (!k.equals("School_ID")) {
                answer.add(k, seed.get(k));
            }
        }
        List<JsonObject> rows = s.rows(RICE_INDENT_SUBMISSION, obj("UserID", str(r.session.user, "UserID"), "Month", month));
        if (!rows.isEmpty()) {
            answer.addProperty("ClosingBalance", str(rows.get(rows.size() - 1), "ClosingBalance"));
            answer.addProperty("IsEditable", "E");
        }
        return answer;
    }

    static long number(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
