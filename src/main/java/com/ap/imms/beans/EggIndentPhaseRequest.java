/*
 * Request body for fetching egg indent phases, carrying the user id, module, version and session
 * id.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggIndentPhaseRequest {
    @SerializedName("UserID")
    private final String userID;
    @SerializedName("Module")
    private final String module;
    @SerializedName("Version")
    private final String version;
    @SerializedName("SessionId")
    private final String sessionId;

    /**
     * The fields are final and there are no accessors, so the values passed here cannot change
     * afterward; Gson reads the private fields directly when writing the JSON.
     */
    public EggIndentPhaseRequest(String userID, String module, String version, String sessionId) {
        this.userID = userID;
        this.module = module;
        this.version = version;
        this.sessionId = sessionId;
    }

}
