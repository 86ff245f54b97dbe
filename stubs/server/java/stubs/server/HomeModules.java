/*
 * Stand-in server modules of the home screens' hidden and side jobs: TMF training and repairs (with
 * the repairs' action taken), the school memos (MEO generates, HM explains), the call-centre tickets,
 * the general photo capture and the graph dashboard. Categories, designations, tickets, phases and
 * graph rows are seeded in data.json; every submission is kept and read back by the fetches.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.str;

final class HomeModules {

    static final String TMF_REPAIRS = "TMF Repairs Data Submission";
    static final String TMF_ACTION_TAKEN = "TMF Repairs Action Taken Submission";
    static final String MEMO = "Generate School Memo";
    static final String MEMO_EXPLANATION = "HM School Memo Submission";
    static final String TICKET_UPDATE = "Call Centre Data Submission";

    private HomeModules() {
    }

    static void register(StubServer s) {
        s.on("TMF Training Designation Fetching", r -> s.listRows(r, "DesignationList", "tmfDesignations"));
        s.on("TMF Training Data Submission", r -> s.store(r, "TMF training details submitted successfully"));
        s.on("TMF Repairs Category List", r -> tmfCategories(s, r));
        s.on("TMF Repairs Sub Category List", r -> tmfSubCategories(s, r));
        s.on(TMF_REPAIRS, r -> s.store(r, "TMF repairs details submitted successfully"));
        s.on("TMF Repairs Action Taken List", r -> tmfActionTakenList(s, r));
        s.on(TMF_ACTION_TAKEN, r -> s.store(r, "Action taken details submitted successfully"));
        s.on("Memo School Data", r -> memoSchools(s, r));
        s.on(MEMO, r -> generateMemo(s, r));
        s.on("MEMO GENERATION FLAG", r -> s.store(r, "Updated successfully"));
        s.on("HM School Memo", r -> hmMemos(s, r));
        s.on(MEMO_EXPLANATION, r -> s.row(MEMO, "MemoId", r.get("MemoId")) == null
                ? fail("201", "Memo not found") : s.store(r, "Explanation submitted successfully"));
        s.on("Call Centre Data Fetching", r -> tickets(s, r));
        s.on(TICKET_UPDATE, r -> s.row("callCentreTickets", "TicketNumber", r.get("Ticket_No")) == null
                ? fail("201", "Ticket not found") : s.store(r, "Ticket updated successfully"));
        s.on("General Photo Capture Phase List", r -> s.rows("generalPhotoPhases", obj()).isEmpty()
                ? fail("201", "No data found") : ok("Success", "Phase", array(s.rows("generalPhotoPhases", obj()))));
        s.on("General Photo Capture Submission", r -> s.store(r, "Photo submitted successfully"));
        s.on("DashBoard Graph", r -> graphs(s, r));
    }

    private static JsonArray array(Iterable<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** Locations submitted for repair in the rows stored under TMF_REPAIRS of this school (and category). */
    private static int submittedLocations(StubServer s, StubServer.Request r, String categoryId, String subCategoryId) {
        int count = 0;
        for (JsonObject row : s.rows(TMF_REPAIRS, obj("SchoolId", r.get("SchoolId")))) {
            if ((categoryId == null || categoryId.equals(str(row, "CategoryId")))
                    && (subCategoryId == null || subCategoryId.equals(str(row, "SubCategoryId")))) {
                count += row.has("ImagesList") ? row.getAsJsonArray("ImagesList").size() : 0;
            }
        }
        return count;
    }

    private static JsonObject tmfCategories(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.rows("tmfCategories", obj())) {
            JsonObject row = c.deepCopy();
            row.addProperty("SubCategoryCount", String.valueOf(submittedLocations(s, r, str(c, "CategoryId"), null)));
            out.add(row);
        }
        return ok("Success", "CategoryList", out);
    }

    private static JsonObject tmfSubCategories(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.rows("tmfSubCategories", obj("CategoryId", r.get("CategoryId")))) {
            JsonObject row = c.deepCopy();
            row.addProperty("SubCategoryCount", String.valueOf(submittedLocations(s, r, r.get("CategoryId"), str(c, "SubCategoryId"))));
            out.add(row);
        }
        return out.isEmpty() ? fail("201", "No sub categories found") : ok("Success", "SubCategoryList", out);
    }

    /** Each submitted repair photo is an item ("<submission>-<photo>") until an action taken marks it Resolved. */
    private static JsonObject tmfActionTakenList(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonObject row : s.rows(TMF_REPAIRS, obj("SchoolId", r.get("SchoolId")))) {
            n++;
            if (!r.get("CategoryId").equals(str(row, "CategoryId")) || !r.get("SubCategoryId").equals(str(row, "SubCategoryId"))
                    || !row.has("ImagesList")) {
                continue;
            }
            JsonArray images = row.getAsJsonArray("ImagesList");
            for (int i = 0; i < images.size(); i++) {
                String itemId = n + "-" + (i + 1);
                if (!resolved(s, itemId)) {
                    out.add(StubServer.put(obj("ItemId", itemId), "Image", str(images.get(i).getAsJsonObject(), "Image")));
                }
            }
        }
        return out.isEmpty() ? fail("201", "No locations pending for action") : ok("Success", "ActionTakenList", out);
    }

    private static boolean resolved(StubServer s, String itemId) {
        for (JsonObject row : s.rows(TMF_ACTION_TAKEN, obj())) {
            for (JsonElement e : row.getAsJsonArray("ActionTakenList")) {
                if (itemId.equals(str(e.getAsJsonObject(), "ItemId")) && "Resolved".equals(str(e.getAsJsonObject(), "Status"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The schools of the MEO's mandal with the memo of that date, if one was generated. MemoFlag as
     * GenerateSchoolMemo reads it: "N" a memo not yet explained, "O" explained (its text shown), "Y"
     * no memo (Generate enabled).
     */
    private static JsonObject memoSchools(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.schoolsOf(r.session.user)) {
            JsonObject school = e.getAsJsonObject();
            JsonObject memo = null;
            for (JsonObject m : s.rows(MEMO, obj("SchoolId", str(school, "School_ID"), "Date", r.get("Date")))) {
                memo = m;
            }
            JsonObject explanation = memo == null ? null : s.row(MEMO_EXPLANATION, "MemoId", str(memo, "MemoId"));
            out.add(obj("SchoolId", str(school, "School_ID"), "SchoolName", str(school, "School_Name"),
                    "HMName", str(school, "HeadMaster"), "MemoFlag", memo == null ? "Y" : explanation == null ? "N" : "O",
                    "MemoId", memo == null ? "" : str(memo, "MemoId"),
                    "MemoLink", memo == null ? "" : s.baseUrl + str(memo, "MemoGenerationLink"),
                    "ExplanationTxt", explanation == null ? "" : str(explanation, "ExplanationTxt")));
        }
        return out.isEmpty() ? fail("201", "No schools found") : ok("Success", "NotInspectedSchoolList", out);
    }

    private static JsonObject generateMemo(StubServer s, StubServer.Request r) {
        JsonObject school = s.row("schools", "School_ID", r.get("SchoolId"));
        if (school == null) {
            return fail("201", "School not found");
        }
        String memoId = String.valueOf(s.rows(MEMO, obj()).size() + 1);
        String link = "files/memo-" + memoId + ".pdf";
        s.files.put(link, StubServer.pdf("Memo " + memoId + " to the HM of " + str(school, "School_Name")
                + ": the school was not inspected on " + r.get("Date") + ". Please submit your explanation."));
        r.body.addProperty("MemoId", memoId);
        r.body.addProperty("MemoGenerationLink", link);
        s.store(r, "Memo generated successfully");
        return ok("Memo generated successfully", "MemoId", memoId, "MemoGenerationLink", s.baseUrl + link);
    }

    /** The memos of the HM's school; Type "Pending" keeps those still waiting for an explanation, "Previous" those explained. */
    private static JsonObject hmMemos(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject memo : s.rows(MEMO, obj("SchoolId", str(r.session.user, "School_ID")))) {
            JsonObject explanation = s.row(MEMO_EXPLANATION, "MemoId", str(memo, "MemoId"));
            if ("Pending".equalsIgnoreCase(r.get("Type")) ? explanation != null : explanation == null) {
                continue;
            }
            out.add(obj("MemoId", str(memo, "MemoId"), "DownloadLink", s.baseUrl + str(memo, "MemoGenerationLink"),
                    "fileName", "memo-" + str(memo, "MemoId") + ".pdf", "uploadDate", str(memo, "Date"),
                    "ExplanationTxt", explanation == null ? "" : str(explanation, "ExplanationTxt")));
        }
        return out.isEmpty() ? fail("201", "No memos found") : ok("Success", "Memo_List", out);
    }

    /** The seeded tickets with their latest update applied. */
    private static JsonObject tickets(StubServer s, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.rows("callCentreTickets", obj())) {
            JsonObject row = t.deepCopy();
            for (JsonObject u : s.rows(TICKET_UPDATE, obj("Ticket_No", str(t, "TicketNumber")))) {
                String now = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date());
                StubServer.put(row, "CurrentTicketStatus", str(u, "UpdatedTicketStatus"), "TicketDetails", str(u, "Comments"),
                        "LastModifiedDate", now.substring(0, 10), "LastModifiedTime", now.substring(11), "LastModifiedBy", str(u, "UserID"));
            }
            out.add(row);
        }
        return out.isEmpty() ? fail("201", "No tickets found") : ok("Success", "TicketsData", out);
    }

    /** Graph rows seeded per designation ("All" for everyone), one array per graph name (dashboard_graphs, mdm_parameters, ...). */
    private static JsonObject graphs(StubServer s, StubServer.Request r) {
        JsonObject graphs = new JsonObject();
        String designation = r.get("Designation").isEmpty() ? str(r.session.user, "Designation") : r.get("Designation");
        for (JsonObject row : s.rows("graphData", obj())) {
            String d = str(row, "ForDesignation");
            if (d.equalsIgnoreCase("All") || d.equalsIgnoreCase(designation)) {
                String graph = str(row, "Graph");
                if (!graphs.has(graph)) {
                    graphs.add(graph, new JsonArray());
                }
                JsonObject copy = row.deepCopy();
                copy.remove("Graph");
                copy.remove("ForDesignation");
                graphs.getAsJsonArray(graph).add(copy);
            }
        }
        JsonObject answer = ok("Success");
        graphs.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        return graphs.size() == 0 ? fail("201", "No data found") : answer;
    }
}
