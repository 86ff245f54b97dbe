/*
 * Stand-in server modules of the egg and chikki indent confirmation a school raises per phase of the
 * indent month (the junior-college dashboard; the HM dashboard sends the same modules). The phases with
 * their maximum values are seeded in data.json (indentPhases, by Item); what the school submits is kept
 * and shown, locked, by the next fetch.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.HmServicesModules.latest;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.put;
import static stubs.server.StubServer.str;

final class JrCollegeModules {

    private JrCollegeModules() {
    }

    static void register(StubServer s) {
        for (String item : new String[]{"EGG", "CHIKKI"}) {
            s.on("HM GET " + item + " INDENT DATA", r -> indent(s, r, item));
            s.on("HM " + item + " INDENT SUBMISSION", r -> s.store(r, "Indent submitted successfully"));
        }
    }

    /** The item's phases with what the school entered; a junior college (LoginType Y) indents for its own classes only. */
    static JsonObject indent(StubServer s, StubServer.Request r, String item) {
        JsonObject last = latest(s, r, "HM " + item + " INDENT SUBMISSION");
        JsonArray out = new JsonArray();
        String month = "";
        for (JsonObject phase : s.rows("indentPhases", obj("Item", item))) {
            JsonObject row = phase.deepCopy();
            String first = "", second = "";
            if (last != null && last.has("PhaseDetails") && last.get("PhaseDetails").isJsonArray()) {
                for (JsonElement e : last.getAsJsonArray("PhaseDetails")) {
                    if (str(e.getAsJsonObject(), "PhaseId").equals(str(phase, "PhaseId"))) {
                        first = str(e.getAsJsonObject(), "Class1to10IndentValue");
                        second = str(e.getAsJsonObject(), "Class11to12IndentValue");
                    }
                }
            }
            out.add(put(row, "Class1to10IndentValue", first, "Class11to12IndentValue", second, "HMFlag", last == null ? "N" : "Y"));
            month = str(phase, "Month") + "-" + str(phase, "Year");
        }
        boolean college = r.get("LoginType").equalsIgnoreCase("Y");
        return ok("Success", "IndentMonth", month, "ClassCategoryOneHeaderValue", college ? "Class 11-12" : "Class 1-10",
                "ClassCategoryTwoHeaderValue", "Class 11-12", "PhaseDetails", out);
    }
}
