/*
 * Immutable request asking for one ayah's details within a school, identified by module, session,
 * user and version. The fields are final and have no getters, so their values are fixed in the
 * constructor. They reach the JSON only through Gson reading the fields reflectively.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AyahDetailsRequest {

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
    @SerializedName("AyahID")
    private final String ayahID;

    public AyahDetailsRequest(String module, String schoolId, String sessionId, String userID, String version, String ayahID) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
        this.ayahID = ayahID;
    }
}
