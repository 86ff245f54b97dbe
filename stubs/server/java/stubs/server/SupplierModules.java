/*
 * Stand-in server modules of the supplier screens (supplierModules): godown registration and egg
 * dispatch to Anganwadi centres through the dynamic form, vehicle registration, stock availability
 * and the older AWC dispatch. Questionnaires, godowns, the mandals they serve and the Anganwadi
 * centres are seeded in data.json; submissions are kept and read back by the next fetch.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.put;
import static stubs.server.StubServer.str;

final class SupplierModules {

    static final String GODOWN_SUBMISSION = "SUBMIT GODOWN REGISTRATION DATA";
    static final String EGG_DISPATCH_SUBMISSION = "SUBMIT EGG DISPATCH DATA";

    private SupplierModules() {
    }

    static void register(StubServer s) {
        s.on("GET GODOWN REG MANDALS GODOWNS DATA", r -> godownChoice(s, r));
        s.on("GET GODOWN REG QUESTIONNAIRE", r -> godownQuestionnaire(s, r));
        s.on(GODOWN_SUBMISSION, r -> submitGodown(s, r));
        s.on("GET GODOWN MANDAL DATA FOR EGG DISPATCH", r -> dispatchDropdowns(s, r));
        s.on("GET DYNAMIC QUESTIONAIRRW", r -> dispatchQuestionnaire(s, r));
        s.on(EGG_DISPATCH_SUBMISSION, r -> submitDispatch(s, r));
        s.on("Fetch Module Details", r -> ok("Success", "Module_Details", fields(s, "Godown Registration", "Vehicle Registration"),
                "Radio_Values", copies(s.rows("supplierRadioValues", new JsonObject()))));
        s.on("Godown Registration Submission", r -> submitFields(s, r, "Godown Registration", "Registration_Details"));
        s.on("Vehicle Registration Submission", r -> submitFields(s, r, "Vehicle Registration", "Registration_Details"));
        s.on("STOCK AVAILABILITY FORM DETAILS", r -> stockDetails(s, r));
        s.on("Stock Availability Data Submission", r -> submitFields(s, r, "Stock Availability", "StockAvailability_Details"));
        s.on("AWC DISPATCH DATA", r -> awcDispatchData(s, r));
        s.on("AWC Dispatch Get Form Data", r -> awcDispatchForm(s, r));
        s.on("AWC Dispatch Data Submission", r -> submitFields(s, r, "AWC Dispatch", "AWCDispatch_Details"));
    }

    /** Field definitions (Cat_Id rows) of the older supplier screens, by Module_Name. */
    static JsonArray fields(StubServer s, String... modules) {
        JsonArray out = new JsonArray();
        for (String module : modules) {
            out.addAll(copies(s.rows("supplierFormFields", obj("Module_Name", module))));
        }
        return out;
    }

    /** Stores a Cat_Id/Value submission once every mandatory editable field has a value. */
    static JsonObject submitFields(StubServer s, StubServer.Request r, String module, String listKey) {
        Map<String, String> values = new HashMap<>();
        JsonElement list = r.body.get(listKey);
        for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            values.put(str(e.getAsJsonObject(), "Cat_Id"), str(e.getAsJsonObject(), "Value"));
        }
        for (JsonObject f : s.rows("supplierFormFields", obj("Module_Name", module))) {
            if ("Y".equals(str(f, "Is_Mandatory")) && !"Text".equals(str(f, "Input_Type"))
                    && values.getOrDefault(str(f, "Cat_Id"), "").trim().isEmpty()) {
                return fail("201", "Please enter " + str(f, "Cat_Name"));
            }
        }
        return s.store(r, module + " details submitted successfully");
    }

    /** Eggs indented by the Anganwadi centres of a mandal. */
    static int indent(StubServer s, String mandalId) {
        int total = 0;
        for (JsonObject c : s.rows("awcCentres", obj("Mandal_ID", mandalId))) {
            total += Integer.parseInt(str(c, "Indent"));
        }
        return total;
    }

    /** One row per godown, mandal served and phase: the indent and the stock last reported. */
    static JsonObject stockDetails(StubServer s, StubServer.Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : godowns(s, r)) {
            for (JsonObject m : mandalsOf(s, str(g, "GodownId"))) {
                for (JsonObject p : s.rows("phases", new JsonObject())) {
                    String available = "0";
                    for (JsonObject d : s.rows("Stock Availability Data Submission", obj("godownRegistrationNo", str(g, "GodownId"),
                            "mandalId", str(m, "Mandal_ID"), "month", str(p, "Month"), "year", str(p, "Year")))) {
                        for (JsonElement e : d.getAsJsonArray("StockAvailability_Details")) {
                            available = "692".equals(str(e.getAsJsonObject(), "Cat_Id")) ? str(e.getAsJsonObject(), "Value") : available;
                        }
                    }
                    rows.add(obj("AvailabilityFlag", available, "GodownName", str(g, "GodownName"), "GodownRegistrationNo", str(g, "GodownId"),
                            "IndentValue", String.valueOf(indent(s, str(m, "Mandal_ID"))), "MandalName", str(m, "Mandal_Name"),
                            "Mandal_Id", str(m, "Mandal_ID"), "Month", str(p, "Month"), "Phase", str(p, "PhaseName"),
                            "Phase_Id", str(p, "PhaseId"), "Year", str(p, "Year")));
                }
            }
        }
        return rows.isEmpty() ? fail("201", "No godowns are mapped to this supplier")
                : ok("Success", "Stock_Module_Details", rows, "StockAvailability", fields(s, "Stock Availability"));
    }

    static JsonObject awcDispatchData(StubServer s, StubServer.Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : godowns(s, r)) {
            for (JsonObject m : mandalsOf(s, str(g, "GodownId"))) {
                for (JsonObject p : s.rows("phases", new JsonObject())) {
                    rows.add(obj("GodownName", str(g, "GodownName"), "GodownRegistrationNo", str(g, "GodownId"),
                            "MandalID", str(m, "Mandal_ID"), "MandalName", str(m, "Mandal_Name"), "Phase", str(p, "PhaseName"),
                            "PhaseId", str(p, "PhaseId"), "YearMonth", String.format("%s-%02d", str(p, "Year"), Integer.parseInt(str(p, "Month")))));
                }
            }
        }
        return rows.isEmpty() ? fail("201", "No godowns are mapped to this supplier") : ok("Success", "AwcDispatchData", rows);
    }

    /** AWC dispatch form: its fields, the supplier's vehicles (seeded and registered) and the mandal's centres. */
    static JsonObject awcDispatchForm(StubServer s, StubServer.Request r) {
        JsonArray vehicles = copies(s.rows("vehicles", obj("UserID", str(r.session.user, "UserID"))));
        for (JsonObject v : s.rows("Vehicle Registration Submission", obj("UserID", str(r.session.user, "UserID")))) {
            Map<String, String> values = new HashMap<>();
            v.getAsJsonArray("Registration_Details").forEach(e -> values.put(str(e.getAsJsonObject(), "Cat_Id"), str(e.getAsJsonObject(), "Value")));
            vehicles.add(obj("VehicleRegNo", values.getOrDefault("687", ""), "VehicleType", values.getOrDefault("688", "")));
        }
        if (vehicles.isEmpty()) {
            return fail("201", "Please register a vehicle before the dispatch");
        }
        JsonArray centres = new JsonArray();
        for (JsonObject c : s.rows("awcCentres", obj("Mandal_ID", r.get("MandalID")))) {
            centres.add(obj("IndentValue", str(c, "Indent"), "SchoolId", str(c, "AWC_ID"), "SchoolName", str(c, "AWC_Name")));
        }
        return ok("Success", "AWC_Disaptch", fields(s, "AWC Dispatch"), "Vehicle_Details", vehicles, "Godown_Details", centres);
    }

    /** The supplier's godowns: those of the user's district (all when the user has none). */
    static List<JsonObject> godowns(StubServer s, StubServer.Request r) {
        String district = str(r.session.user, "District_ID");
        return s.rows("godowns", district.isEmpty() ? new JsonObject() : obj("District_ID", district));
    }

    static JsonObject godown(StubServer s, StubServer.Request r, String godownId) {
        for (JsonObject g : godowns(s, r)) {
            if (str(g, "GodownId").equalsIgnoreCase(godownId)) {
                return g;
            }
        }
        return null;
    }

    static JsonObject option(String questionId, String id, String value) {
        return obj("Question_Id", questionId, "Option_Id", id, "Option_Value", value);
    }

    static JsonArray copies(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(q -> out.add(q.deepCopy()));
        return out;
    }

    /** The latest registration submitted for a godown: question id -> answer. */
    static Map<String, String> registration(StubServer s, String godownId) {
        Map<String, String> answers = new HashMap<>();
        List<JsonObject> submitted = s.rows(GODOWN_SUBMISSION, obj("GodownId", godownId));
        if (!submitted.isEmpty()) {
            for (JsonElement e : submitted.get(submitted.size() - 1).getAsJsonArray("QuestionsList")) {
                answers.put(str(e.getAsJsonObject(), "QuestionId"), str(e.getAsJsonObject(), "Value"));
            }
        }
        return answers;
    }

    /** First godown screen: one dropdown of the supplier's godowns, registered ones marked. */
    static JsonObject godownChoice(StubServer s, StubServer.Request r) {
        JsonArray options = new JsonArray();
        for (JsonObject g : godowns(s, r)) {
            String id = str(g, "GodownId");
            String name = str(g, "GodownName") + (registration(s, id).isEmpty() ? "" : " (Registered)");
            options.add(option("1", id, name));
        }
        if (options.isEmpty()) {
            return fail("201", "No godowns are mapped to this supplier");
        }
        return ok("Success", "QuestionsList", copies(s.rows("godownRegSelectQuestions", new JsonObject())),
                "OptionsList", options);
    }

    /** Registration questionnaire of one godown, with the answers saved last time filled in. */
    static JsonObject godownQuestionnaire(StubServer s, StubServer.Request r) {
        JsonObject g = godown(s, r, r.get("GodownId"));
        if (g == null) {
            return fail("201", "Please select a valid godown");
        }
        Map<String, String> saved = registration(s, str(g, "GodownId"));
        JsonArray questions = copies(s.rows("godownRegQuestions", new JsonObject()));
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            String id = str(q, "Question_Id");
            String value = saved.containsKey(id) ? saved.get(id) : id.equals("1") ? str(g, "GodownName") : "";
            q.addProperty("Value", value);
        }
        return ok("Success", "QuestionsList", questions);
    }

    /** Mandatory questions of a seeded questionnaire that the answers leave empty, by name. */
    static String missing(StubServer s, String table, Map<String, String> answers) {
        for (JsonObject q : s.rows(table, new JsonObject())) {
            if ("Y".equals(str(q, "IS_Mandatory")) && "Y".equals(str(q, "Is_Visible"))
                    && answers.getOrDefault(str(q, "Question_Id"), "").trim().isEmpty()) {
                return str(q, "Question_Name");
            }
        }
        return null;
    }

    static Map<String, String> answers(StubServer.Request r) {
        Map<String, String> answers = new HashMap<>();
        JsonElement list = r.body.get("QuestionsList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                answers.put(str(e.getAsJsonObject(), "QuestionId"), str(e.getAsJsonObject(), "Value"));
            }
        }
        return answers;
    }

    static JsonObject submitGodown(StubServer s, StubServer.Request r) {
        JsonObject g = godown(s, r, r.get("GodownId"));
        if (g == null) {
            return fail("201", "Please select a valid godown");
        }
        String missing = missing(s, "godownRegQuestions", answers(r));
        if (missing != null) {
            return fail("201", "Please enter " + missing + " in the godown registration details");
        }
        JsonObject out = s.store(r, "Godown registration details submitted successfully");
        return put(out, "GodownId", str(g, "GodownId"));
    }

    static List<JsonObject> mandalsOf(StubServer s, String godownId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject link : s.rows("godownMandals", obj("GodownId", godownId))) {
            JsonObject mandal = s.row("mandals", "Mandal_ID", str(link, "Mandal_ID"));
            if (mandal != null) {
                out.add(mandal);
            }
        }
        return out;
    }

    static JsonObject dispatchDropdowns(StubServer s, StubServer.Request r) {
        JsonArray phases = new JsonArray();
        s.rows("phases", new JsonObject()).forEach(p -> phases.add(obj("PhaseId", str(p, "PhaseId"), "PhaseName", str(p, "PhaseName"))));
        JsonArray godowns = new JsonArray();
        JsonArray mandals = new JsonArray();
        for (JsonObject g : godowns(s, r)) {
            godowns.add(obj("GodownId", str(g, "GodownId"), "GodownName", str(g, "GodownName")));
            for (JsonObject m : mandalsOf(s, str(g, "GodownId"))) {
                mandals.add(obj("GodownId", str(g, "GodownId"), "MandalId", str(m, "Mandal_ID"), "MandalName", str(m, "Mandal_Name")));
            }
        }
        if (godowns.isEmpty()) {
            return fail("201", "No godowns are mapped to this supplier");
        }
        return ok("Success", "PhasesList", phases, "GodownsList", godowns, "MandalsList", mandals);
    }

    /** Anganwadi centre ids already served in a phase (from the stored dispatches). */
    static List<String> dispatched(StubServer s, String phaseId) {
        List<String> out = new ArrayList<>();
        for (JsonObject d : s.rows(EGG_DISPATCH_SUBMISSION, obj("PhaseId", phaseId))) {
            for (JsonElement e : d.getAsJsonArray("QuestionsList")) {
                if ("6".equals(str(e.getAsJsonObject(), "QuestionId"))) {
                    out.addAll(List.of(str(e.getAsJsonObject(), "Value").split(",")));
                }
            }
        }
        return out;
    }

    /**
     * Egg dispatch questionnaire for a phase, godown and mandal: the three choices preselected,
     * the mandal's Anganwadi centres not yet served in the phase, and one route-sequence question
     * ("10#<centre>") shown for each centre picked.
     */
    static JsonObject dispatchQuestionnaire(StubServer s, StubServer.Request r) {
        String phaseId = r.get("PhaseId");
        String godownId = r.get("GodownId");
        String mandalId = r.get("MandalId");
        JsonObject phase = s.row("phases", "PhaseId", phaseId);
        JsonObject g = godown(s, r, godownId);
        JsonObject mandal = null;
        for (JsonObject m : g == null ? List.<JsonObject>of() : mandalsOf(s, godownId)) {
            mandal = str(m, "Mandal_ID").equals(mandalId) ? m : mandal;
        }
        if (phase == null || g == null || mandal == null) {
            return fail("201", "Please select a valid phase, godown and mandal");
        }
        List<String> served = dispatched(s, phaseId);
        List<JsonObject> centres = s.rows("awcCentres", obj("Mandal_ID", mandalId));
        centres.removeIf(c -> served.contains(str(c, "AWC_ID")));
        if (centres.isEmpty()) {
            return fail("201", "Eggs are already dispatched to all Anganwadi centres of this mandal in " + str(phase, "PhaseName"));
        }
        JsonArray options = new JsonArray();
        options.add(option("1", phaseId, str(phase, "PhaseName")));
        options.add(option("2", godownId, str(g, "GodownName")));
        options.add(option("3", mandalId, str(mandal, "Mandal_Name")));
        JsonArray questions = new JsonArray();
        for (JsonObject q : s.rows("eggDispatchQuestions", new JsonObject())) {
            String id = str(q, "Question_Id");
            if (id.equals("10")) {
                for (JsonObject c : centres) {
                    JsonObject seq = q.deepCopy();
                    seq.addProperty("Question_Id", "10#" + str(c, "AWC_ID"));
                    seq.addProperty("Question_Name", str(q, "Question_Name") + str(c, "AWC_Name"));
                    seq.addProperty("DependentId", "6-" + str(c, "AWC_ID"));
                    seq.addProperty("Hint", "Sequence of " + str(c, "AWC_Name"));
                    questions.add(seq);
                }
                continue;
            }
            JsonObject copy = q.deepCopy();
            copy.addProperty("Value", id.equals("1") ? phaseId : id.equals("2") ? godownId : id.equals("3") ? mandalId : "");
            questions.add(copy);
            if (id.equals("6")) {
                centres.forEach(c -> options.add(option("6", str(c, "AWC_ID"), str(c, "AWC_Name") + " (Indent " + str(c, "Indent") + " eggs)")));
            }
        }
        return ok("Success", "QuestionsList", questions, "OptionsList", options);
    }

    static JsonObject submitDispatch(StubServer s, StubServer.Request r) {
        Map<String, String> answers = answers(r);
        String missing = missing(s, "eggDispatchQuestions", answers);
        if (missing != null) {
            return fail("201", "Please enter " + missing);
        }
        String mandalId = r.get("MandalId");
        List<String> served = dispatched(s, r.get("PhaseId"));
        for (String centre : answers.get("6").split(",")) {
            JsonObject c = s.row("awcCentres", "AWC_ID", centre);
            if (c == null || !str(c, "Mandal_ID").equals(mandalId)) {
                return fail("201", "Please select the Anganwadi centres of the selected mandal");
            }
            if (served.contains(centre)) {
                return fail("402", "Eggs are already dispatched to " + str(c, "AWC_Name") + " in this phase");
            }
            if (answers.getOrDefault("10#" + centre, "").isEmpty()) {
                return fail("201", "Please enter the route sequence of " + str(c, "AWC_Name"));
            }
        }
        JsonObject out = s.store(r, "Egg dispatch details submitted successfully");
        return put(out, "EggDispatchId", String.valueOf(s.rows(EGG_DISPATCH_SUBMISSION, new JsonObject()).size()));
    }
}
