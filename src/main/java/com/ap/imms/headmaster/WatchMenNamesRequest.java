/*
 * Builds the request for the watchman list, holding only module, school, session, user and version
 * values that Gson writes under the annotated keys.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

public class WatchMenNamesRequest {

    @SerializedName("Module")
    private final String  module;

    @SerializedName("SchoolId")
    private final String  schoolId;

    @SerializedName("SessionId")
    private final String  sessionId;

    @SerializedName("UserID")
    private final String  userID;

    @SerializedName("Version")
    private final String  version;


    /**
     * Takes no watchman id, unlike WatchMenDetailsRequest, which adds WatchMenID to the same five
     * values.
     */
    public WatchMenNamesRequest(String module, String schoolId, String sessionId, String userID, String version) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
    }
}
