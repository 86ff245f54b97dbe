/*
 * Stand-in server modules of the HM's school programmes: school information (FPS shop, HM / SHG /
 * nominee Aadhaar details), DIET college attendance, Subhadin Bhojan donors, actual meals opted,
 * the Mega PTM and HM mentorship (choosing a mentor, mentors accepting mentees). Seeded in data.json:
 * FPS shops, donors, class strengths, meal types, mentorship phases and mentors; what the HM submits
 * is kept and shown by the next fetch.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubs.server.HmServicesModules.copies;
import static stubs.server.HmServicesModules.latest;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.put;
import static stubs.server.StubServer.str;

final class HmProgrammesModules {

    static final String SCHOOL_UPDATE = "Update School Details";
    static final String DIET_SUBMISSION = "Diet College Attendance Data Submission";
    static final String DONOR_SUBMISSION = "Submit Subhadin Bojan Details";
    static final String MEALS_SUBMISSION = "SUBMIT ACTUAL MEALS OPTED DATA";
    static final String PTM_SUBMISSION = "SUBMIT MEGA PTM DETAILS";
    static final String MENTOR_REQUEST = "SUBMIT MENTOR REQUEST";
    static final String YOGANDHRA_SUBMISSION = "SUBMIT YOGANDHRA BREAKFAST DATA";

    private HmProgrammesModules() {
    }

    static void register(StubServer s) {
        s.on("FPS List", r -> ok("Success", "FPSShopDetails",
                copies(s.rows("fpsShops", obj("Mandal_ID", str(r.session.user, "Mandal_ID"))))));
        s.on("GET SCHOOL ADHAAR DETAILS", r -> schoolAadhaar(s, r));
        s.on(SCHOOL_UPDATE, r -> updateSchool(s, r));
        s.on("Diet College Attendance Data Fetching", r -> diet(s, r));
        s.on(DIET_SUBMISSION, r -> s.store(r, "DIET college attendance submitted successfully"));
        s.on("Subhadin Bojan Details", r -> donors(s, r));
        s.on(DONOR_SUBMISSION, r -> s.store(r, "Subhadin Bhojan details submitted successfully"));
        s.on("GET CLASSWISE ATTENDANCE DETAILS", r -> meals(s, r));
        s.on(MEALS_SUBMISSION, r -> s.store(r, "Actual meals opted details submitted successfully"));
        s.on("GET MEGA PTM DETAILS", r -> {
            JsonObject last = latest(s, r, PTM_SUBMISSION);
            JsonObject out = ok("Success", "IsSubmitted", last == null ? "N" : "Y",
                    "MealTypesDetails", copies(s.rows("mealTypes", new JsonObject())));
            for (String k : new String[]{"DateOfPTMConducted", "NoOfMembersAttended", "NoOfMealsProvided", "TypeOfMealProvided",
                    "NoOfPlatesUtilized", "NoOfGlassesUtilized", "Image"}) {
                out.addProperty(k, str(last, k));
            }
            // Before the HM's entry the date is the one the department set for the PTM.
            for (JsonObject d : last == null ? s.rows("megaPtmDates", new JsonObject()) : List.<JsonObject>of()) {
                out.addProperty("DateOfPTMConducted", str(d, "DateOfPTMConducted"));
            }
            return out;
        });
        s.on(PTM_SUBMISSION, r -> s.store(r, "Mega PTM details submitted successfully"));
        // The dynamic form's Module; SubModule names the form and whether it is fetched or submitted.
        s.on("DYNAMIC FORM", r -> r.get("SubModule").equalsIgnoreCase(YOGANDHRA_SUBMISSION) ? submitYogandhra(s, r)
                : r.get("SubModule").equalsIgnoreCase("GET YOGANDHRA BREAKFAST DATA") ? yogandhra(s, r)
                : fail("201", "Unknown form: " + r.get("SubModule")));
        s.on("GET MENTORSHIP PHASES LIST", r -> ok("Success", "PhasesList", copies(s.rows("mentorPhases", new JsonObject()))));
        s.on("GET MENTORSHIP MANDALS LIST", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : s.rows("mandals", obj("District_ID", str(r.session.user, "District_ID")))) {
                out.add(obj("MandalId", str(m, "Mandal_ID"), "MandalName", str(m, "Mandal_Name")));
            }
            return ok("Success", "DistrictId", str(r.session.user, "District_ID"), "MandalLists", out);
        });
        s.on("GET MENTORS LIST", r -> mentors(s, r));
        s.on(MENTOR_REQUEST, r -> requestMentor(s, r));
        s.on("GET REQUESTS RAISED BY MENTEE", r -> myRequests(s, r));
        s.on("CANCEL MENTOR REQUEST", r -> decide(s, r, r.get("RequestId"), "C", "", "Request cancelled successfully"));
        s.on("GET MENTEE LIST", r -> mentees(s, r));
        s.on("APPROVE REJECT MENTEE REQUEST", r -> {
            JsonObject out = ok("Requests updated successfully");
            if (r.body.has("AproveRejectList") && r.body.get("AproveRejectList").isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray("AproveRejectList")) {
                    JsonObject a = e.getAsJsonObject();
                    out = decide(s, r, str(a, "RequestId"), str(a, "Status"), str(a, "Remarks"), "Requests updated successfully");
                }
            } else {
                out = decide(s, r, r.get("RequestId"), r.get("Status"), r.get("Remarks"), "Request updated successfully");
            }
            return out;
        });
    }

    static JsonObject school(StubServer s, StubServer.Request r) {
        return s.row("schools", "School_ID", str(r.session.user, "School_ID"));
    }

    /** HM, SHG and nominee details of the HM's school; IsSubmitted once the HM has updated them. */
    static JsonObject schoolAadhaar(StubServer s, StubServer.Request r) {
        JsonObject school = school(s, r);
        JsonObject last = latest(s, r, SCHOOL_UPDATE);
        return ok("Success", "HMName", str(school, "HeadMaster"), "HMMobileNumber", str(school, "HMMobile"),
                "HMAdhaarId", str(school, "TaggedUid"), "SHGName", str(school, "SHGName"), "SHGMobileNumber", str(school, "SHGPhone"),
                "SHGAdhaarId", str(school, "SHGAadhaar"), "NomineeName", str(last, "NomineeName"),
                "NomineeAdhaarId", str(last, "NomineeAdhaar"), "NomineeMobileNumber", str(last, "NomineeMobileNumber"),
                "IsSubmitted", last == null ? "N" : "Y");
    }

    /** Writes the details into the school (the login's school list shows them) and keeps the submission. */
    static JsonObject updateSchool(StubServer s, StubServer.Request r) {
        JsonObject school = school(s, r);
        if (school == null) {
            return fail("201", "School not found");
        }
        for (String k : new String[]{"HeadMaster", "HMMobile", "TaggedUid", "SHGName", "SHGPhone", "SHGAadhaar"}) {
            if (r.body.has(k)) {
                school.addProperty(k, r.get(k));
            }
        }
        if (r.body.has("FPSShopNo")) {
            school.addProperty("TaggedShop", r.get("FPSShopNo"));
        }
        return s.store(r, "School details updated successfully");
    }

    /** Strength of the HM's school and what was entered for the Date (read-only once submitted). */
    static JsonObject diet(StubServer s, StubServer.Request r) {
        List<JsonObject> days = s.rows(DIET_SUBMISSION, obj("UserID", str(r.session.user, "UserID"), "Date", r.get("Date")));
        JsonObject day = days.isEmpty() ? null : days.get(days.size() - 1);
        return ok("Success", "Enrollment", day == null ? str(school(s, r), "Enrollment") : str(day, "Enrollment"),
                "MealsAvailed", str(day, "MealsAvailed"), "EggsAvailed", str(day, "EggsAvailed"),
                "ChikkiAvailed", str(day, "ChikkiAvailed"), "MealsFlag", "Y", "EggsFlag", "Y", "ChikkiFlag", "Y",
                "SubmitStatus", day == null ? "N" : "Y");
    }

    /** Seeded donors of the school; a donation is submitted once, by its ID. */
    static JsonObject donors(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject d : s.rows("subhadinDonors", obj("School_ID", str(r.session.user, "School_ID")))) {
            boolean done = !s.rows(DONOR_SUBMISSION, obj("UserID", str(r.session.user, "UserID"), "ID", str(d, "ID"))).isEmpty();
            out.add(put(d.deepCopy(), "Is_Submitted", done ? "Y" : "N", "Status", done ? "Submitted" : "Pending"));
        }
        return out.isEmpty() ? fail("201", "No Data Found") : ok("Success", "Donation_Details", out);
    }

    /** Class strengths of the school with the counts the HM submitted. */
    static JsonObject meals(StubServer s, StubServer.Request r) {
        JsonObject last = latest(s, r, MEALS_SUBMISSION);
        JsonArray out = new JsonArray();
        for (JsonObject c : s.rows("mealClasses", obj("School_ID", str(r.session.user, "School_ID")))) {
            JsonObject row = c.deepCopy();
            row.addProperty("ActualMealsOptedCount", "0");
            if (last != null && last.has("AttendanceDetails")) {
                for (JsonElement e : last.getAsJsonArray("AttendanceDetails")) {
                    if (str(e.getAsJsonObject(), "ClassId").equals(str(c, "ClassId"))) {
                        row.addProperty("ActualMealsOptedCount", str(e.getAsJsonObject(), "ActualMealsOptedCount"));
                    }
                }
            }
            out.add(row);
        }
        return ok("Success", "AttendanceDetails", out, "IsSubmitted", last == null ? "N" : "Y");
    }

    /** Mentors of the mandal; one the HM already asked in this phase cannot be chosen again. */
    static JsonObject mentors(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : s.rows("mentors", obj("MandalId", r.get("MandalId")))) {
            if (str(m, "MentorId").equalsIgnoreCase(str(r.session.user, "UserID"))) {
                continue;
            }
            boolean asked = !s.rows(MENTOR_REQUEST, obj("UserID", str(r.session.user, "UserID"), "PhaseId", r.get("PhaseId"),
                    "MentorId", str(m, "MentorId"))).isEmpty();
            out.add(obj("MentorId", str(m, "MentorId"), "MentorName", str(m, "MentorName"), "IsSelectable", asked ? "N" : "Y"));
        }
        return ok("Success", "MentorsList", out);
    }

    /**
     * Keeps the request as pending; only one open request per phase. A request's Status is the code the
     * mentor's list reads (P pending, A approved, R rejected, C cancelled by the mentee).
     */
    static JsonObject requestMentor(StubServer s, StubServer.Request r) {
        for (JsonObject q : s.rows(MENTOR_REQUEST, obj("UserID", str(r.session.user, "UserID"), "PhaseId", r.get("PhaseId")))) {
            if (!str(q, "Status").equals("C") && !str(q, "Status").equals("R")) {
                return fail("201", "A mentor request is already raised for this phase");
            }
        }
        r.body.addProperty("RequestId", "MR" + (s.rows(MENTOR_REQUEST, new JsonObject()).size() + 1));
        r.body.addProperty("Status", "P");
        r.body.addProperty("Remark", "");
        return s.store(r, "Mentor request submitted successfully");
    }

    static String mentorName(StubServer s, String mentorId) {
        List<JsonObject> m = s.rows("mentors", obj("MentorId", mentorId));
        return m.isEmpty() ? mentorId : str(m.get(0), "MentorName");
    }

    static String mandalName(StubServer s, String mandalId) {
        JsonObject m = s.row("mandals", "Mandal_ID", mandalId);
        return str(m, "Mandal_Name");
    }

    /** The HM's requests in the phase, with the status words the mentee's list reads; the add button is hidden ("N") while one is open. */
    static JsonObject myRequests(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        boolean open = false;
        for (JsonObject q : s.rows(MENTOR_REQUEST, obj("UserID", str(r.session.user, "UserID"), "PhaseId", r.get("PhaseId")))) {
            open |= str(q, "Status").equals("P") || str(q, "Status").equals("A");
            String status = Map.of("P", "PENDING", "A", "APPROVED", "R", "REJECTED", "C", "CANCELLED BY MENTEE").get(str(q, "Status"));
            out.add(obj("RequestId", str(q, "RequestId"), "MentorId", str(q, "MentorId"), "MentorName", mentorName(s, str(q, "MentorId")),
                    "MandalName", mandalName(s, str(q, "MandalId")), "Status", status, "Remark", str(q, "Remark")));
        }
        return ok("Success", "RequestsList", out, "Mentor_Status_Flag", open ? "N" : "Y");
    }

    /** Requests raised to this user as mentor in the phase. */
    static JsonObject mentees(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        int approved = 0;
        for (JsonObject q : s.rows(MENTOR_REQUEST, obj("MentorId", str(r.session.user, "UserID"), "PhaseId", r.get("PhaseId")))) {
            approved += str(q, "Status").equals("A") ? 1 : 0;
            out.add(obj("RequestId", str(q, "RequestId"), "MenteeId", str(q, "UserID"), "MenteeName", str(q, "UserID"),
                    "MandalName", mandalName(s, str(q, "MandalId")), "Status", str(q, "Status"), "Remark", str(q, "Remark"),
                    "Flag", str(q, "Status").equals("P") ? "Y" : "N"));
        }
        return ok("Success", "RequestsList", out, "RewardPoints", String.valueOf(approved * 10));
    }

    /** Sets a request's status (kept on the stored request, so both sides see it). */
    static JsonObject decide(StubServer s, StubServer.Request r, String requestId, String status, String remark, String message) {
        for (JsonObject q : s.rows(MENTOR_REQUEST, obj("RequestId", requestId))) {
            boolean mine = str(q, "UserID").equalsIgnoreCase(str(r.session.user, "UserID"))
                    || str(q, "MentorId").equalsIgnoreCase(str(r.session.user, "UserID"));
            if (!mine) {
                return fail("201", "Request not found");
            }
            q.addProperty("Status", status);
            q.addProperty("Remark", remark);
            return ok(message);
        }
        return fail("201", "Request not found");
    }

    /** The user's latest Yogandhra submission (stored under its SubModule), or null. */
    static JsonObject lastYogandhra(StubServer s, StubServer.Request r) {
        List<JsonObject> rows = s.rows(YOGANDHRA_SUBMISSION, obj("UserID", str(r.session.user, "UserID")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** Seeded Yogandhra breakfast questions with the answers submitted last time. */
    static JsonObject yogandhra(StubServer s, StubServer.Request r) {
        java.util.Map<String, String> saved = new java.util.HashMap<>();
        JsonObject last = lastYogandhra(s, r);
        if (last != null && last.has("QuestionsList")) {
            for (JsonElement e : last.getAsJsonArray("QuestionsList")) {
                saved.put(str(e.getAsJsonObject(), "QuestionId"), str(e.getAsJsonObject(), "Value"));
            }
        }
        JsonArray questions = copies(s.rows("yogandhraQuestions", new JsonObject()));
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            String value = saved.getOrDefault(str(q, "Question_Id"), "");
            // A choice comes back as its text; the form shows a choice again from its option id.
            for (JsonObject o : s.rows("yogandhraOptions", obj("Question_Id", str(q, "Question_Id"), "Option_Value", value))) {
                value = str(o, "Option_Id");
            }
            q.addProperty("Value", value);
        }
        return ok("Success", "Is_Submitted", last == null ? "N" : "Y", "QuestionsList", questions,
                "OptionsList", copies(s.rows("yogandhraOptions", new JsonObject())));
    }

    /** Keeps the answers once every mandatory question has one; stored under the SubModule. */
    static JsonObject submitYogandhra(StubServer s, StubServer.Request r) {
        String missing = SupplierModules.missing(s, "yogandhraQuestions", SupplierModules.answers(r));
        if (missing != null) {
            return fail("201", "Please enter " + missing);
        }
        JsonObject row = r.body.deepCopy();
        row.addProperty("UserID", str(r.session.user, "UserID"));
        row.remove("SessionId");
        s.storeRow(YOGANDHRA_SUBMISSION, row);
        return ok("Yogandhra breakfast details submitted successfully");
    }
}
