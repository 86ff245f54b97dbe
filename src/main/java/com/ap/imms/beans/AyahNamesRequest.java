/*
 * Same request body as the by-type variant minus the AttdFlag key; its final fields are set only
 * by the constructor and read only by Gson.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AyahNamesRequest {

    @SerializedName("Module")
    private final String module;
    @SerializedName("SchoolId")
    private final String schoolId;
    @SerializedName("SessionId")
    private final String sessionId;
    @SerializedName("UserID")
    private final String userID;
    @SerializedName("Version")
    private final String version;

    /**
     * Argument order is module, schoolId, sessionId, userID, version, all strings, so a swap goes
     * unnoticed at compile time.
     */
    public AyahNamesRequest(String module, String schoolId, String sessionId, String userID, String version) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
    }
}
