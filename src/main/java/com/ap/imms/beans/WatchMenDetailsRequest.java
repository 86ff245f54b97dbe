/*
 * Carries the six values of a watchman details request, which Gson writes out under the
 * capitalised JSON keys in the annotations. Every field is final and set once by the constructor,
 * and the class has no getters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class WatchMenDetailsRequest {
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
     * The Java field is watchManId but the key on the wire is WatchMenID, because the annotation,
     * not the field name, decides it.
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
