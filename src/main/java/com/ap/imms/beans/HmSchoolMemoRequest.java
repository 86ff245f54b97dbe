/*
 * Immutable request body for fetching school memos. Every field is final and set once in the
 * constructor, and the class has getters only. Gson writes the five values under their annotated
 * keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class HmSchoolMemoRequest {

    @SerializedName("UserID")
    private final String userID;

    /**
     * The constructor is declared before the fields it assigns, which Java allows. All five final
     * fields must be assigned here or the class does not compile.
     */
    public HmSchoolMemoRequest(String userID, String module, String sessionId, String version, String type) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        Type = type;
    }

    @SerializedName("Module")
    private final String  module;

    @SerializedName("SessionId")
    private final String  sessionId;

    @SerializedName("Version")
    private final String version;

    @SerializedName("Type")
    private final String  Type;

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getType() {
        return Type;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }
}
