/*
 * Stand-in server modules of the officers' and inspection jobs: the MDM/SSMS school inspection and
 * the menu photos, parent-committee feedback, pre-dispatch godown inspection, school dropouts, the
 * toilet (TCMS) data, photos, water source and dashboard, cleaning chemicals and tools (MEO, DEO,
 * Anganwadi), the director's school information and contacts, ATR tickets and reports, AI image
 * reports, officer notifications and toilet image verification. Districts, mandals and schools come
 * from the seeded tables and the user's own district/mandal/school; components, categories,
 * chemicals, suppliers and the like are seeded in data.json; every submission is kept and the
 * fetches that show it read it back.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.put;
import static stubs.server.StubServer.str;

final class OfficerModules {

    static final String INSPECTION = "INSPECTION DATA SUBMISSION";
    static final String MENU = "MENU CAPTURE SUBMISSION";
    static final String FEEDBACK = "Inspection Feedback Submission";
    static final String PD = "Pre-dispatch Godown Inspection Submission";
    static final String TCMS = "TCMSDATA";
    static final String PHOTOS = "TCMS IMAGE CAPTURE";
    static final String CHEMICALS = "Cleaning Chemicals Data Submission";
    static final String TOOLS = "Cleaning Tools Data Submission";
    static final String APPROVAL = "Cleaning Chemicals DEO Data Approval";
    static final String ANGANWADI = "ANGANWADI CLEANING TOOLS DATA SUBMISSION";
    static final String ATR_RAISED = "ATR Data Submission";
    static final String ATR_CLOSED = "ATR Ticket Closing";
    static final String ATR_FINAL = "ATR Final Tickets Submission";

    private OfficerModules() {
    }

    static void register(StubServer s) {
        // Inspection lists and forms, menu photos.
        s.on("Inspection District List", r -> list("InspDistList", districts(s, r), "DistrictId", "District_ID", "DistrictName", "District_Name"));
        s.on("Inspection Mandal List", r -> list("MandalList", mandals(s, r, r.get("DistrictId")), "MandalId", "Mandal_ID", "MandalName", "Mandal_Name"));
        s.on("Inspection School List", r -> schoolList(s, r, "SchoolsList"));
        s.on("INSPECTION", r -> inspectionForm(s, r, "inspectionComponents"));
        s.on("GET MDM MENU CAPTURE DATA", r -> inspectionForm(s, r, "menuComponents"));
        s.on(INSPECTION, r -> s.store(r, "Inspection details submitted successfully"));
        s.on("INSPECTION IMAGE SUBMISSION", r -> s.store(r, "Image uploaded successfully"));
        s.on(MENU, r -> s.store(r, "Menu details submitted successfully"));
        // Parent-committee feedback (video upload first, then the details).
        s.on("Feedback Submission Status", r -> {
            JsonObject last = last(s.rows(FEEDBACK, obj("School_Id", r.get("SchoolID"), "Date", r.get("Date"))));
            return last == null ? ok("Success", "Submitted", "N")
                    : ok("Success", "Submitted", "Y", "Children_count", str(last, "NoOfChildren"), "PCMembers_count", str(last, "NoOfPCMembers"));
        });
        s.onPath("InspectionFeedbackVideo/uploadFile", false, r -> upload(s, r, "feedbackVideos"));
        s.on(FEEDBACK, r -> s.store(r, "Feedback submitted successfully"));
        // Pre-dispatch godown inspection and its report.
        s.on("PRE-DISPATCH GODOWN INSPECTION STATUS", r -> pdStatus(s, r));
        s.onPath("FileUpload/uploadFile", false, r -> upload(s, r, "inspectionVideos"));
        s.on(PD, r -> s.store(r, "Pre-dispatch godown inspection submitted successfully"));
        s.on("Pre-dispatch Godown Inspection Report", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : s.rows(PD, obj("Indent_Type", r.get("Indent_Type")))) {
                if (str(row, "UserID").equalsIgnoreCase(str(r.session.user, "UserID"))) {
                    out.add(obj("Date", str(row, "Date"), "Godown_Name", str(row, "Godown_Name")));
                }
            }
            return out.isEmpty() ? fail("201", "No data found") : ok("Success", "Inspection_Details", out);
        });
        // Dropout students (the list itself is built on the device).
        s.on("SUBMIT SCHOOL DROPOUT STUDENT DATA", r -> s.store(r, "Student details submitted successfully"));
        // Toilets.
        s.on(TCMS, r -> s.store(r, "Data submitted successfully"));
        s.on("Blocks Data Fetching", r -> blocks(s, r));
        s.on("Submitted Blocks Data Fetching", r -> submittedBlocks(s, r));
        s.on(PHOTOS, r -> s.store(r, "Images submitted successfully"));
        s.on("WATER_SOURCE", r -> {
            JsonObject sc = s.row("schools", "School_ID", r.get("UDISE_Code"));
            if (sc != null) {
                sc.addProperty("WaterSourceFlag", "Y"); // the next login's school list says it is recorded
            }
            return s.store(r, "Water source details submitted successfully");
        });
        // The reports screen sends the session with an empty UserID: open, and not scoped to a user.
        s.open("Dashboard", r -> dashboard(s, r));
        // Cleaning chemicals and tools.
        s.on("Chemical Tools Years Fetching", r -> years(s));
        s.on("Chemical Tools Phases Fetching", r -> ok("Success", "Phase", copy(s.rows("chemicalPhases", obj()))));
        s.on("Cleaning Chemicals Data Fetching", r -> chemicals(s, r, CHEMICALS, "Cleaning Chemicals"));
        s.on("Cleaning Tools Data Fetching", r -> chemicals(s, r, TOOLS, r.get("Item")));
        s.on(CHEMICALS, r -> submitChemicals(s, r));
        s.on(TOOLS, r -> submitChemicals(s, r));
        s.on("Cleaning Chemicals Acknowledge Generation", r -> ok("Success", "AcknowledgementLink", s.baseUrl + "files/cleaning-acknowledgement.pdf"));
        s.on("Cleaning Tools Acknowledge Generation", r -> ok("Success", "AcknowledgementLink", s.baseUrl + "files/cleaning-acknowledgement.pdf"));
        s.on("Cleaning Chemicals Acknowledge Flag", r -> s.store(r, "Acknowledged successfully"));
        s.on("Cleaning Tools Acknowledgment Flag", r -> s.store(r, "Acknowledged successfully"));
        s.on("Cleaning Chemicals Mandal Fetching", r -> chemicalMandals(s, r));
        s.on("Cleaning Chemicals DEO Data Fetching", r -> deoChemicals(s, r));
        s.on(APPROVAL, r -> s.store(r, "Approved successfully"));
        s.on("GET CLEANING TOOLS ANGNAWADIS", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : s.rows("awcCentres", obj())) {
                if (inScope(s, r.session.user, str(a, "Mandal_ID"))) {
                    out.add(obj("AnganwadiId", str(a, "AWC_ID"), "AnganwadiName", str(a, "AWC_Name")));
                }
            }
            return out.isEmpty() ? fail("201", "No data found") : ok("Success", "AnganwadisList", out);
        });
        s.on("GET ANANWADI CLEANING TOOLS DATA", r -> chemicals(s, r, ANGANWADI, r.get("Item")));
        s.on(ANGANWADI, r -> submitChemicals(s, r));
        s.on("ANGANWADI CLEANING TOOLS ACKNOWLEDGEMENT GENERATION", r -> ok("Success", "AcknowledgementLink", s.baseUrl + "files/cleaning-acknowledgement.pdf"));
        s.on("ANGANWADI CLEANING TOOLS ACKNOWLEDGEMENT FLAG", r -> s.store(r, "Acknowledged successfully"));
        // Director's school information and contact directory; notifications.
        s.on("Director District List", r -> list("DistrictList", districts(s, r), "DistrictId", "District_ID", "DistrictName", "District_Name"));
        s.on("Director Mandal List", r -> list("MandalList", mandals(s, r, r.get("DistrictId")), "MandalId", "Mandal_ID", "MandalName", "Mandal_Name"));
        s.on("Director School List", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sc : schools(s, r, r.get("MandalId"))) {
                out.add(obj("SchoolId", str(sc, "School_ID"), "SchoolName", str(sc, "School_Name"), "Category", str(sc, "SchoolType"),
                        "Enrollment", str(sc, "Enrollment"), "HMName", str(sc, "HeadMaster"), "HMContactNumber", str(sc, "HMMobile")));
            }
            return out.isEmpty() ? fail("201", "No data found") : ok("Success", "SchoolList", out);
        });
        s.on("Director Contact Designation List", r -> s.listRows(r, "DesignationList", "directoryDesignations"));
        s.on("Director Contact District Details", r -> list("DistrictList", districts(s, r), "DistrictId", "District_ID", "DistrictName", "District_Name"));
        s.on("Director Contact Mandal Details", r -> list("MandalList", mandals(s, r, r.get("DistrictId")), "MandalId", "Mandal_ID", "MandalName", "Mandal_Name"));
        s.on("Director Contact Details", r -> contacts(s, r));
        s.on("Designation Fetching", r -> s.listRows(r, "DesignationData", "contactDesignations"));
        s.on("Send Notification", r -> {
            if (r.get("Title").trim().isEmpty() || r.get("Message").trim().isEmpty()) {
                return fail("201", "Please enter the title and the message");
            }
            JsonObject designation = s.row("contactDesignations", "DesignationId", r.get("DesignationId"));
            s.storeRow("notifications", obj("ForDesignation", designation == null ? "All" : str(designation, "DesignationName"),
                    "ForUserID", r.get("IndividualId"), "Date", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()),
                    "Title", r.get("Title"), "Message", r.get("Message")));
            return s.store(r, "Notification sent successfully");
        });
        // ATR tickets raised from bad photos ("Opened"), closed by the HM ("HM Resolved"), closed
        // finally ("Closed") or reopened (back to "Opened" and the HM), reported by those statuses and the day raised.
        s.on("ATR Mandal Fetching", r -> atrMandals(s, r));
        s.on("ATR School Fetching", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sc : schools(s, r, r.get("MandalId"))) {
                if (!s.rows("badPhotos", obj("SchoolID", str(sc, "School_ID"))).isEmpty()) {
                    out.add(obj("SchoolId", str(sc, "School_ID"), "SchoolName", str(sc, "School_Name")));
                }
            }
            return place(s, r.get("MandalId"), out.isEmpty() ? fail("201", "No data found") : ok("Success", "SchoolList", out));
        });
        s.on("ATR Data Fetching", r -> atrData(s, r));
        s.on("ATR Image Fetching", r -> {
            JsonObject photo = s.row("atrImages", "CategoryId", r.get("CategoryId"));
            return photo == null ? fail("201", "No image found") : ok("Success", "Image", str(photo, "Image"));
        });
        s.on(ATR_RAISED, r -> raiseTicket(s, r));
        s.on("ATR Tickets Fetching", r -> hmTickets(s, r));
        s.on(ATR_CLOSED, r -> ticketStep(s, r, "HM Resolved", "Ticket closed successfully"));
        s.on("ATR Final Mandal List", r -> list("MandalList", mandals(s, r, r.get("DistrictId")), "MandalId", "Mandal_ID", "MandalName", "Mandal_Name"));
        s.on("ATR Final School List", r -> ticketSchools(s, r, "Schools_List"));
        s.on("ATR Final Ticket List", r -> tickets(s, r, "HM Resolved"));
        s.on("ATR Final Ticket Data", r -> {
            JsonObject t = s.row("atrTickets", "TicketNo", r.get("TicketNo"));
            if (t == null) {
                return fail("201", "No data found");
            }
            JsonObject out = ok("Success");
            t.keySet().forEach(k -> out.add(k, t.get(k).deepCopy()));
            return out;
        });
        s.on(ATR_FINAL, r -> ticketStep(s, r, "Closed", "Ticket closed successfully"));
        s.on("ATR Reports District List", r -> list("DistrictList", districts(s, r), "DistrictId", "District_ID", "DistrictName", "District_Name"));
        s.on("ATR Reports Mandal List", r -> list("MandalList", mandals(s, r, r.get("DistrictId")), "MandalId", "Mandal_ID", "MandalName", "Mandal_Name"));
        s.on("ATR Reports School List", r -> ticketSchools(s, r, "Schools_List"));
        s.on("ATR Reports Ticket List", r -> tickets(s, r, r.get("Status")));
        // AI image reports.
        s.on("AI Mandal List", r -> list("AIMandalList", mandals(s, r, ""), "MandalId", "Mandal_ID", "MandalName", "Mandal_Name"));
        s.on("AI School List", r -> schoolList(s, r, "AISchools_List"));
        s.on("AI Block List", r -> s.listRows(r, "AIBlockDetails", "aiBlocks"));
        s.on("AI Image Category Data", r -> s.listRows(r, "CategoryList", "aiCategories"));
        s.on("AI Image Data", r -> s.listRows(r, "AIImageData", "aiImages"));
        // Toilet image verification (meodeo.CaptureActivity).
        s.on("Toilet Image Verification", r -> r.get("Image").isEmpty() ? fail("201", "Please capture the toilet photo")
                : s.store(r, "Verification submitted successfully"));
    }

    // ---------------------------------------------------------------- places

    private static JsonArray copy(Iterable<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(row -> out.add(row.deepCopy()));
        return out;
    }

    private static JsonObject last(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** Whether the user works on the mandal: own mandal, else own district's mandals, else all. */
    private static boolean inScope(StubServer s, JsonObject user, String mandalId) {
        JsonObject mandal = s.row("mandals", "Mandal_ID", mandalId);
        return !str(user, "Mandal_ID").isEmpty() ? str(user, "Mandal_ID").equals(mandalId)
                : str(user, "District_ID").isEmpty() || mandal != null && str(user, "District_ID").equals(str(mandal, "District_ID"));
    }

    private static List<JsonObject> districts(StubServer s, StubServer.Request r) {
        String own = str(r.session.user, "District_ID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.rows("districts", obj())) {
            if (own.isEmpty() || own.equals(str(d, "District_ID"))) {
                out.add(d);
            }
        }
        return out;
    }

    /** The mandals of the district asked for (or of the user's district), within the user's scope. */
    private static List<JsonObject> mandals(StubServer s, StubServer.Request r, String districtId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.rows("mandals", obj())) {
            if ((districtId.isEmpty() || districtId.equals(str(m, "District_ID"))) && inScope(s, r.session.user, str(m, "Mandal_ID"))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The schools of the mandal asked for (or all the user may see); an HM sees only the own school. */
    private static List<JsonObject> schools(StubServer s, StubServer.Request r, String mandalId) {
        List<JsonObject> out = new ArrayList<>();
        String ownSchool = str(r.session.user, "School_ID");
        for (JsonObject sc : s.rows("schools", obj())) {
            if ((mandalId.isEmpty() || mandalId.equals(str(sc, "Mandal_ID"))) && inScope(s, r.session.user, str(sc, "Mandal_ID"))
                    && (ownSchool.isEmpty() || ownSchool.equals(str(sc, "School_ID")))) {
                out.add(sc);
            }
        }
        return out;
    }

    /** {"Response_Code":"200", key: [{idKey: row[idField], nameKey: row[nameField]}...]}. */
    private static JsonObject list(String key, List<JsonObject> rows, String idKey, String idField, String nameKey, String nameField) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(obj(idKey, str(row, idField), nameKey, str(row, nameField)));
        }
        return out.isEmpty() ? fail("201", "No data found") : ok("Success", key, out);
    }

    /** Adds the mandal's and its district's names (the school lists show them in their header). */
    private static JsonObject place(StubServer s, String mandalId, JsonObject response) {
        JsonObject mandal = s.row("mandals", "Mandal_ID", mandalId);
        if (mandal != null) {
            JsonObject district = s.row("districts", "District_ID", str(mandal, "District_ID"));
            put(response, "Mandal_Name", str(mandal, "Mandal_Name"), "District_Name", district == null ? "" : str(district, "District_Name"),
                    "DistrictId", str(mandal, "District_ID"), "DistrictName", district == null ? "" : str(district, "District_Name"),
                    "MandalId", mandalId, "MandalName", str(mandal, "Mandal_Name"));
        }
        return response;
    }

    private static JsonObject schoolList(StubServer s, StubServer.Request r, String key) {
        String mandalId = r.get("MandalId").isEmpty() ? str(r.session.user, "Mandal_ID") : r.get("MandalId");
        JsonArray out = new JsonArray();
        for (JsonObject sc : schools(s, r, mandalId)) {
            out.add(obj("School_ID", str(sc, "School_ID"), "School_Name", str(sc, "School_Name"), "Panchayat", str(sc, "Panchayat")));
        }
        return place(s, mandalId, out.isEmpty() ? fail("201", "No data found") : ok("Success", key, out));
    }

    // ---------------------------------------------------------------- inspection

    /** The school with its MDM and SSMS details and the seeded components of the programme. */
    private static JsonObject inspectionForm(StubServer s, StubServer.Request r, String components) {
        JsonObject sc = s.row("schools", "School_ID", r.get("School_ID"));
        if (sc == null) {
            return fail("201", "School not found");
        }
        String id = str(sc, "School_ID");
        JsonArray school = new JsonArray();
        school.add(obj("School_ID", id, "School_Name", str(sc, "School_Name"), "Panchayat", str(sc, "Panchayat"),
                "Latitude", str(sc, "Latitude"), "Longitude", str(sc, "Longitude"), "Distance", str(sc, "Distance")));
        JsonArray mdm = new JsonArray();
        mdm.add(obj("StudentsEnrolled", str(sc, "Enrollment"), "StudentsAttended", str(sc, "Enrollment"),
                "MealsOpted", str(sc, "Enrollment"), "AgencyName", str(sc, "SHGName"), "School_ID", id));
        JsonArray ssms = new JsonArray();
        ssms.add(obj("NoOfBoysBlocks", str(sc, "NoOfBoysBlocks"), "NoOfGirlsBlocks", str(sc, "NoOfGirlsBlocks"), "School_ID", id));
        JsonArray programme = new JsonArray(); // rows() leaves "Module" out of a filter: the programme is matched here
        s.rows(components, obj()).stream().filter(c -> str(c, "Module").equalsIgnoreCase(r.get("Sub_Module"))).forEach(c -> programme.add(c.deepCopy()));
        return place(s, str(sc, "Mandal_ID"), ok("Success", "Schools_List", school, "MDMDetails", mdm, "SSMSDetails", ssms,
                "ComponentDetails", programme,
                "Radio_Values", copy(s.rows("inspectionRadioValues", obj())),
                "CheckBox_Values", copy(s.rows("inspectionCheckBoxValues", obj()))));
    }

    private static JsonObject upload(StubServer s, StubServer.Request r, String table) {
        String url = "";
        for (String k : r.body.keySet()) {
            url = str(r.body, k).contains("/files/") ? str(r.body, k) : url;
        }
        if (url.isEmpty()) {
            return fail("201", "Please upload the video");
        }
        s.storeRow(table, obj("UserID", str(r.session.user, "UserID"), "Url", url));
        return ok("Video uploaded successfully");
    }

    /** The godowns of the user's district, each marked submitted (with its verified count) when an inspection of it was sent today. */
    private static JsonObject pdStatus(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : s.rows("godowns", obj("District_ID", str(r.session.user, "District_ID")))) {
            JsonObject sent = last(s.rows(PD, obj("godownRegistrationNo", str(g, "GodownId"), "Date", r.get("Date"), "Indent_Type", r.get("Indent_Type"))));
            JsonObject mandal = s.row("mandals", "Mandal_ID", str(g, "Mandal_ID"));
            out.add(obj("Godown_Id", str(g, "GodownId"), "Godown_Name", str(g, "GodownName"),
                    "Godown_Location", mandal == null ? "" : str(mandal, "Mandal_Name"), "Submitted", sent != null ? "Y" : "N",
                    "Verified_Number", sent == null ? "" : str(sent, "Verified_Number")));
        }
        JsonObject phase = last(s.rows("phases", obj()));
        // A Chikki godown is typed in, so the screen reads today's inspection by this user from the top level.
        JsonObject mine = last(s.rows(PD, obj("UserID", str(r.session.user, "UserID"), "Date", r.get("Date"), "Indent_Type", r.get("Indent_Type"))));
        return out.isEmpty() ? fail("201", "No godowns found") : ok("Success", "Godown_Data_List", out,
                "Month", phase == null ? "" : str(phase, "Month"), "Year", phase == null ? "" : str(phase, "Year"),
                "PhaseId", phase == null ? "" : str(phase, "PhaseId"), "Submitted", mine != null ? "Y" : "N",
                "Godown_Name", mine == null ? "" : str(mine, "Godown_Name"), "Godown_Location", mine == null ? "" : str(mine, "Godown_Location"),
                "Verified_Number", mine == null ? "" : str(mine, "Verified_Number"));
    }

    // ---------------------------------------------------------------- toilets

    private static JsonObject blocks(StubServer s, StubServer.Request r) {
        JsonObject sc = s.row("schools", "School_ID", r.get("SchoolId"));
        if (sc == null) {
            return fail("201", "School not found");
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : s.rows(TCMS, obj("UDISE_Code", r.get("SchoolId")))) {
            if (row.has("TCMS_Numbers") && row.get("TCMS_Numbers").isJsonArray()) {
                for (JsonElement e : row.getAsJsonArray("TCMS_Numbers")) {
                    JsonObject b = e.getAsJsonObject();
                    out.add(obj("SchoolID", str(sc, "School_ID"), "StudentType", str(b, "Category"), "Block", str(b, "Block"),
                            "NoOfToilets", str(b, "Toilets_In_Block"), "NoOfUrinals", str(b, "Urinals_In_Block"), "NoOfWashBasins", str(b, "WashBasins_In_Block"),
                            "ExistingWestNoOfToilets", str(b, "ExistingWestToilets_In_Block"), "ExistingLongHNoOfUrinals", str(b, "ExistingLongHUrinals_In_Block"),
                            "ExistingCeraNoOfWashBasins", str(b, "ExistingCeraWashBasins_In_Block"), "ExistingIndNoOfToilets", str(b, "ExistingIndToilets_In_Block"),
                            "ExistingShortPNoOfUrinals", str(b, "ExistingShortPUrinals_In_Block"), "ExistingCemNoOfWashBasins", str(b, "ExistingCemWashBasins_In_Block")));
                }
            }
        }
        if (out.isEmpty()) {
            for (String type : new String[]{"BoysBlocks", "GirlsBlocks"}) {
                int n = Integer.parseInt(str(sc, type.equals("BoysBlocks") ? "NoOfBoysBlocks" : "NoOfGirlsBlocks").isEmpty() ? "0"
                        : str(sc, type.equals("BoysBlocks") ? "NoOfBoysBlocks" : "NoOfGirlsBlocks"));
                for (int i = 1; i <= n; i++) {
                    out.add(obj("SchoolID", str(sc, "School_ID"), "StudentType", type, "Block", "Block" + i, "NoOfToilets", "1",
                            "NoOfUrinals", "1", "NoOfWashBasins", "1", "ExistingWestNoOfToilets", "0", "ExistingLongHNoOfUrinals", "0",
                            "ExistingCeraNoOfWashBasins", "0", "ExistingIndNoOfToilets", "1", "ExistingShortPNoOfUrinals", "1", "ExistingCemNoOfWashBasins", "1"));
                }
            }
        }
        return ok("Success", "BlockDetails", out);
    }

    /**
     * The items of the school whose photos came today (Category is sent once per submission, the
     * item as Sub_Category of each photo): Response_Code 202 none yet, 203 some, 200 all the items
     * of its blocks (toilets, urinals, wash basins and the block photo of each block).
     */
    private static JsonObject submittedBlocks(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        java.util.Set<String> items = new java.util.HashSet<>();
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).format(new java.util.Date());
        for (JsonObject row : s.rows(PHOTOS, obj("UDISE_Code", r.get("SchoolId"), "Captured_Date", today))) {
            if (row.has("TCMS_Details") && row.get("TCMS_Details").isJsonArray()) {
                for (JsonElement e : row.getAsJsonArray("TCMS_Details")) {
                    JsonObject d = e.getAsJsonObject();
                    if (items.add(str(row, "Category") + "/" + str(d, "Block_NO") + "/" + str(d, "Sub_Category"))) {
                        out.add(obj("SchoolID", r.get("SchoolId"), "StudentType", str(row, "Category"), "Block", str(d, "Block_NO"), "ToiletType", str(d, "Sub_Category")));
                    }
                }
            }
        }
        int all = 0;
        JsonArray blocks = blocks(s, r).getAsJsonArray("BlockDetails");
        for (JsonElement e : blocks == null ? new JsonArray() : blocks) {
            for (String k : new String[]{"NoOfToilets", "NoOfUrinals", "NoOfWashBasins"}) {
                all += str(e.getAsJsonObject(), k).matches("\\d+") ? Integer.parseInt(str(e.getAsJsonObject(), k)) : 0;
            }
            all++;
        }
        return out.isEmpty() ? fail("202", "No data found") : put(fail(out.size() >= all ? "200" : "203", "Success"), "SubmittedBlockDetails", out);
    }

    /** Counts of the photos sent for the district/mandal asked for, rated good or bad. */
    private static JsonObject dashboard(StubServer s, StubServer.Request r) {
        int good = 0, bad = 0, schools = 0;
        String districtId = r.get("DIST_ID").equals("-1") ? "" : r.get("DIST_ID"), mandalId = r.get("MANDAL_ID").equals("-1") ? "" : r.get("MANDAL_ID");
        for (JsonObject sc : s.rows("schools", obj())) {
            JsonObject mandal = s.row("mandals", "Mandal_ID", str(sc, "Mandal_ID"));
            if ((mandalId.isEmpty() || mandalId.equals(str(sc, "Mandal_ID")))
                    && (districtId.isEmpty() || mandal != null && districtId.equals(str(mandal, "District_ID")))) {
                schools++;
                for (JsonObject row : s.rows(PHOTOS, obj("UDISE_Code", str(sc, "School_ID")))) {
                    for (JsonElement e : row.has("TCMS_Details") && row.get("TCMS_Details").isJsonArray() ? row.getAsJsonArray("TCMS_Details") : new JsonArray()) {
                        if (str(e.getAsJsonObject(), "Rating").equalsIgnoreCase("Bad")) {
                            bad++;
                        } else {
                            good++;
                        }
                    }
                }
            }
        }
        JsonArray data = new JsonArray();
        data.add(obj("Lable", "Schools", "Count", String.valueOf(schools), "GoodBadFlag", "N", "GoodCount", "", "BadCount", "", "Order", "1"));
        data.add(obj("Lable", "Photos", "Count", String.valueOf(good + bad), "GoodBadFlag", "Y",
                "GoodCount", String.valueOf(good), "BadCount", String.valueOf(bad), "Order", "2"));
        JsonArray districts = new JsonArray();
        s.rows("districts", obj()).forEach(d -> districts.add(obj("DistrictID", str(d, "District_ID"), "DistrictName", str(d, "District_Name"))));
        JsonArray mandals = new JsonArray();
        s.rows("mandals", districtId.isEmpty() ? obj() : obj("District_ID", districtId))
                .forEach(m -> mandals.add(obj("MandalID", str(m, "Mandal_ID"), "MandalName", str(m, "Mandal_Name"))));
        return ok("Success", "DashboardData", data, "DistrictMaster", districts, "MandalMaster", mandals);
    }

    // ---------------------------------------------------------------- cleaning chemicals and tools

    private static JsonObject years(StubServer s) {
        JsonArray list = new JsonArray();
        JsonArray years = new JsonArray();
        JsonArray yearsData = new JsonArray();
        for (JsonObject y : s.rows("snYears", obj())) {
            list.add(obj("YearId", str(y, "YearId"), "YearName", str(y, "YearName")));
            JsonArray pair = new JsonArray();
            pair.add(str(y, "YearId"));
            pair.add(str(y, "YearName"));
            years.add(pair);
            yearsData.add(obj("YearId", str(y, "YearId"), "YearName", str(y, "YearName"), "YearDesc", str(y, "YearName")));
        }
        return ok("Success", "YearsList", list, "Years", years, "YearsData", yearsData);
    }

    /**
     * The indent of the phase for the user (or the Anganwadi asked for): the seeded items with the
     * received quantities the user last submitted, and whether that was acknowledged or rejected.
     */
    private static JsonObject chemicals(StubServer s, StubServer.Request r, String submitted, String item) {
        String owner = r.get("AnganwadiId").isEmpty() ? str(r.session.user, "UserID") : r.get("AnganwadiId");
        String id = owner + "-" + r.get("PhaseName") + r.get("PhaseId") + "-" + (item == null ? "" : item);
        JsonObject last = last(s.rows(submitted, obj("CleaningChemicalId", id)));
        JsonArray items = new JsonArray();
        for (JsonObject c : s.rows("cleaningItems", obj("Item", item == null || item.isEmpty() ? "Cleaning Chemicals" : item))) {
            JsonObject row = c.deepCopy();
            if (last != null && last.has("ChemicalsData")) {
                for (JsonElement e : last.getAsJsonArray("ChemicalsData")) {
                    if (str(e.getAsJsonObject(), "ChemicalId").equals(str(c, "ChemicalId"))) {
                        for (String k : e.getAsJsonObject().keySet()) {
                            row.add(k, e.getAsJsonObject().get(k));
                        }
                    }
                }
            }
            items.add(row);
        }
        boolean acknowledged = !s.rows(r.get("AnganwadiId").isEmpty() ? "Cleaning Chemicals Acknowledge Flag" : "ANGANWADI CLEANING TOOLS ACKNOWLEDGEMENT FLAG",
                obj("CleaningChemicalId", id)).isEmpty() || !s.rows("Cleaning Tools Acknowledgment Flag", obj("CleaningChemicalId", id)).isEmpty();
        return ok("Success", "CleaningChemicalId", id, "ChemicalsData", items, "SupplierList", copy(s.rows("cleaningSuppliers", obj())),
                "SupplierId", last == null ? "" : str(last, "SupplierId"), "PhaseName", r.get("PhaseName"),
                "NoOfClusters", last == null ? "" : str(last, "NoOfClusters"), "NoOfSchools", last == null ? "" : str(last, "NoOfSchools"),
                "NoOfCnfClusters", last == null ? "" : str(last, "NoOfCnfClusters"),
                "Acknowledgement_Flag", acknowledged ? "Y" : "N", "DEO_Rejected_Flag", "N");
    }

    private static JsonObject submitChemicals(StubServer s, StubServer.Request r) {
        if (!r.body.has("ChemicalsData") || !r.body.get("ChemicalsData").isJsonArray() || r.body.getAsJsonArray("ChemicalsData").isEmpty()) {
            return fail("201", "Please enter the received quantities");
        }
        return put(s.store(r, "Submitted successfully"), "CleaningChemicalId", r.get("CleaningChemicalId"));
    }

    private static JsonObject chemicalMandals(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : mandals(s, r, r.get("DistrictId"))) {
            JsonObject meo = null;
            for (JsonObject u : s.rows("users", obj("Designation", "MEO", "Mandal_ID", str(m, "Mandal_ID")))) {
                meo = u;
            }
            JsonObject submitted = meo == null ? null : last(s.rows(CHEMICALS, obj("UserID", str(meo, "UserID"))));
            boolean approved = submitted != null && !s.rows(APPROVAL, obj("CleaningChemicalId", str(submitted, "CleaningChemicalId"))).isEmpty();
            out.add(obj("MandalId", str(m, "Mandal_ID"), "MandalName", str(m, "Mandal_Name"),
                    "MEOName", meo == null ? "" : str(meo, "UserID"), "ApprovalStatus", approved ? "Approved" : submitted == null ? "Not submitted" : "Pending"));
        }
        return out.isEmpty() ? fail("201", "No data found") : ok("Success", "ChemicalsMandalList", out);
    }

    /**
     * The mandal MEO's last chemicals submission (as the DEO approved it, once approved), each row
     * named from the seeded items, for the DEO to approve or edit.
     */
    private static JsonObject deoChemicals(StubServer s, StubServer.Request r) {
        JsonObject last = null;
        for (JsonObject u : s.rows("users", obj("Designation", "MEO", "Mandal_ID", r.get("MandalId")))) {
            JsonObject l = last(s.rows(CHEMICALS, obj("UserID", str(u, "UserID"))));
            last = l == null ? last : l;
        }
        if (last == null) {
            return fail("201", "The MEO has not submitted the cleaning chemicals yet");
        }
        JsonObject approval = last(s.rows(APPROVAL, obj("CleaningChemicalId", str(last, "CleaningChemicalId"))));
        JsonObject shown = approval != null && approval.has("ChemicalsData") ? approval : last;
        JsonArray items = new JsonArray();
        for (JsonElement e : shown.getAsJsonArray("ChemicalsData")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject item = s.row("cleaningItems", "ChemicalId", str(row, "ChemicalId"));
            row.addProperty("ChemicalName", item == null ? "" : str(item, "ChemicalName"));
            items.add(row);
        }
        return ok("Success", "CleaningChemicalId", str(last, "CleaningChemicalId"), "SupplierList", copy(s.rows("cleaningSuppliers", obj())),
                "SupplierId", str(shown, "SupplierId"), "ChemicalsData", items, "Approved_Flag", approval != null ? "Y" : "N");
    }

    // ---------------------------------------------------------------- director contacts

    /**
     * The users of the directory's designation (its users' Designation code), in the district and
     * mandal chosen ("NA" where the screen asks for none); a head master's row names the school.
     */
    private static JsonObject contacts(StubServer s, StubServer.Request r) {
        JsonObject designation = s.row("directoryDesignations", "DesignationId", r.get("Designation"));
        String name = designation == null ? r.get("Designation") : str(designation, "Designation");
        String districtId = r.get("DistrictId").equals("NA") ? "" : r.get("DistrictId");
        String mandalId = r.get("MandalId").equals("NA") ? "" : r.get("MandalId");
        JsonArray out = new JsonArray();
        for (JsonObject u : s.rows("users", obj("Designation", name))) {
            JsonObject mandal = s.row("mandals", "Mandal_ID", str(u, "Mandal_ID"));
            JsonObject school = s.row("schools", "School_ID", str(u, "School_ID"));
            if ((districtId.isEmpty() || districtId.equals(str(u, "District_ID")))
                    && (mandalId.isEmpty() || mandalId.equals(str(u, "Mandal_ID")))) {
                out.add(obj("Name", str(u, "UserID"), "Designation", str(u, "Designation"),
                        "MandalName", school != null ? str(school, "School_Name") : mandal == null ? "" : str(mandal, "Mandal_Name"),
                        "ContactNumber", str(u, "MobileNumber")));
            }
        }
        return out.isEmpty() ? fail("201", "No data found") : ok("Success", "UserData", out);
    }

    // ---------------------------------------------------------------- ATR

    private static JsonObject atrMandals(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : mandals(s, r, "")) {
            int total = 0, bad = 0;
            for (JsonObject sc : s.rows("schools", obj("Mandal_ID", str(m, "Mandal_ID")))) {
                total++;
                bad += s.rows("badPhotos", obj("SchoolID", str(sc, "School_ID"))).isEmpty() ? 0 : 1;
            }
            out.add(obj("MandalId", str(m, "Mandal_ID"), "MandalName", str(m, "Mandal_Name"),
                    "TotalNumberofSchools", String.valueOf(total), "NumberOfBadSchools", String.valueOf(bad)));
        }
        JsonObject district = last(districts(s, r));
        return put(out.isEmpty() ? fail("201", "No data found") : ok("Success", "MandalList", out),
                "DistrictId", district == null ? "" : str(district, "District_ID"), "DistrictName", district == null ? "" : str(district, "District_Name"));
    }

    /** The school's bad-photo categories an officer can raise a ticket on (seeded ATR categories). */
    private static JsonObject atrData(StubServer s, StubServer.Request r) {
        JsonObject sc = s.row("schools", "School_ID", r.get("SchoolId"));
        if (sc == null) {
            return fail("201", "School not found");
        }
        JsonArray bad = new JsonArray();
        for (JsonObject c : s.rows("atrCategories", obj())) {
            JsonObject raised = last(s.rows(ATR_RAISED, obj("SchoolId", r.get("SchoolId"), "CategoryId", str(c, "CategoryId"))));
            bad.add(obj("CategoryId", str(c, "CategoryId"), "CategoryName", str(c, "CategoryName"),
                    "SupervisorComments", raised == null ? "" : str(raised, "Comments"), "ImageFlag", s.row("atrImages", "CategoryId", str(c, "CategoryId")) == null ? "N" : "Y"));
        }
        return place(s, str(sc, "Mandal_ID"), ok("Success", "SchoolName", str(sc, "School_Name"), "village", str(sc, "Panchayat"), "BadData", bad));
    }

    private static JsonObject raiseTicket(StubServer s, StubServer.Request r) {
        if (r.get("Comments").trim().isEmpty()) {
            return fail("201", "Please enter the comments");
        }
        JsonObject sc = s.row("schools", "School_ID", r.get("SchoolId"));
        JsonObject category = s.row("atrCategories", "CategoryId", r.get("CategoryId"));
        if (sc == null || category == null) {
            return fail("201", "School or category not found");
        }
        String ticket = "ATR" + (s.rows("atrTickets", obj()).size() + 1);
        JsonObject mandal = s.row("mandals", "Mandal_ID", str(sc, "Mandal_ID"));
        s.storeRow("atrTickets", obj("TicketNo", ticket, "School_ID", str(sc, "School_ID"), "SchoolName", str(sc, "School_Name"),
                "MandalId", str(sc, "Mandal_ID"), "MandalName", mandal == null ? "" : str(mandal, "Mandal_Name"),
                "DistrictId", mandal == null ? "" : str(mandal, "District_ID"), "CategoryId", str(category, "CategoryId"),
                "CategoryName", str(category, "CategoryName"), "MEO_DEOComments", r.get("Comments"), "HMComments", "",
                "HM_Resolution", "", "Final_Verification_Comments", "", "Captured_Image", "", "Status", "Opened",
                "Raised_Date", HmAttendanceModules.today()));
        return s.store(r, "Ticket " + ticket + " raised successfully");
    }

    private static JsonObject hmTickets(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.rows("atrTickets", obj("School_ID", str(r.session.user, "School_ID"), "Status", "Opened"))) {
            out.add(obj("CategoryId", str(t, "CategoryId"), "CategoryName", str(t, "CategoryName"), "TicketNo", str(t, "TicketNo"),
                    "SupervisorComments", str(t, "MEO_DEOComments"), "ReviewerComments", str(t, "Final_Verification_Comments")));
        }
        JsonObject sc = s.row("schools", "School_ID", str(r.session.user, "School_ID"));
        return place(s, sc == null ? "" : str(sc, "Mandal_ID"), out.isEmpty() ? fail("201", "No tickets found")
                : ok("Success", "SchoolId", sc == null ? "" : str(sc, "School_ID"), "SchoolName", sc == null ? "" : str(sc, "School_Name"),
                "village", sc == null ? "" : str(sc, "Panchayat"), "TicketData", out));
    }

    /** Moves a ticket on (HM closing with photo and comments, or the final closing; "Re Open" sends it back to the HM). */
    private static JsonObject ticketStep(StubServer s, StubServer.Request r, String status, String message) {
        JsonObject t = s.row("atrTickets", "TicketNo", r.get("TicketNo"));
        if (t == null) {
            return fail("201", "Ticket not found");
        }
        String comments = r.get("Comments").isEmpty() ? r.get("ClosingComments") : r.get("Comments");
        if (comments.trim().isEmpty()) {
            return fail("201", "Please enter the comments");
        }
        if (status.equals("HM Resolved")) {
            put(t, "HMComments", comments, "HM_Resolution", comments, "Captured_Image", r.get("Image"), "Status", status);
        } else if (r.get("Status").equalsIgnoreCase("Re Open")) {
            put(t, "Final_Verification_Comments", comments, "Status", "Opened");
            return s.store(r, "Ticket reopened successfully");
        } else {
            put(t, "Final_Verification_Comments", comments, "Status", status);
        }
        return s.store(r, message);
    }

    private static JsonObject ticketSchools(StubServer s, StubServer.Request r, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject sc : schools(s, r, r.get("MandalId"))) {
            if (!s.rows("atrTickets", obj("School_ID", str(sc, "School_ID"))).isEmpty()) {
                out.add(obj("School_ID", str(sc, "School_ID"), "School_Name", str(sc, "School_Name"), "Panchayat", str(sc, "Panchayat")));
            }
        }
        return place(s, r.get("MandalId"), out.isEmpty() ? fail("201", "No data found") : ok("Success", key, out));
    }

    private static JsonObject tickets(StubServer s, StubServer.Request r, String status) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.rows("atrTickets", obj("School_ID", r.get("School_ID")))) {
            if ((status.isEmpty() || status.equalsIgnoreCase("All") || status.equalsIgnoreCase(str(t, "Status")))
                    && within(str(t, "Raised_Date"), r.get("FromDate"), r.get("ToDate"))) {
                out.add(t.deepCopy());
            }
        }
        JsonObject sc = s.row("schools", "School_ID", r.get("School_ID"));
        return place(s, sc == null ? "" : str(sc, "Mandal_ID"), out.isEmpty() ? fail("201", "No tickets found")
                : ok("Success", "School_ID", r.get("School_ID"), "SchoolName", sc == null ? "" : str(sc, "School_Name"), "TicketData", out));
    }

    /** Whether a "dd-MM-yyyy" day lies within the bounds asked; a bound that is "NA" or not sent does not limit. */
    private static boolean within(String day, String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        try {
            Date date = format.parse(day);
            return (from.isEmpty() || from.equalsIgnoreCase("NA") || !date.before(format.parse(from)))
                    && (to.isEmpty() || to.equalsIgnoreCase("NA") || !date.after(format.parse(to)));
        } catch (ParseException e) {
            return false;
        }
    }
}
