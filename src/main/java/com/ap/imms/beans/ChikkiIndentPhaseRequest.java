/*
 * Request body naming the user, module, version and session for a phase lookup; values are fixed
 * by the constructor and only Gson reads them.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class ChikkiIndentPhaseRequest {
    @SerializedName("UserID")
    private final String userID;
    @SerializedName("Module")
    private final String module;
    @SerializedName("Version")
    private final String version;
    @SerializedName("SessionId")
    private final String sessionId;

    /**
     * Here userID comes first, unlike the other request constructors, so arguments in copied call
     * sites need reordering.
     */
    public ChikkiIndentPhaseRequest(String userID, String module, String version, String sessionId) {
        this.userID = userID;
        this.module = module;
        this.version = version;
        this.sessionId = sessionId;
    }
}
