/*
 * Holds the five values of a watchman names request: module, school id, session id, user id and
 * version. All are final, set once by the constructor and written by Gson under the annotated
 * keys, and the class has no getters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class WatchMenNamesRequest {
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

    public WatchMenNamesRequest(String module, String schoolId, String sessionId, String userID, String version) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
    }
}
