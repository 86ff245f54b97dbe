/*
 * Builds the request for one watchman's details: session identifiers plus the watchman id under
 * WatchMenID, with every field final and set by the constructor.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

public class WatchMenDetailsRequest {

    @SerializedName("Module")
    private final String  module;

    @SerializedName("SchoolId")
    private final String  schoolId;

    @SerializedName("SessionId")
    private final String sessionId;

    @SerializedName("UserID")
    private final String userID;

    @SerializedName("Version")
    private final String version;

    /**
     * The key WatchMenID matches the id key in WatchManDetailsSubRequest, unlike the WatchMenId
     * key used in list entries.
     */
    @SerializedName("WatchMenID")
    private final String watchManId;

    public WatchMenDetailsRequest(String module, String schoolId, String sessionId, String userID, String version, String watchManId) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
        this.watchManId = watchManId;
    }
}
