/*
 * Immutable request body for submitting a school memo: the constructor fixes every value, and Gson
 * reads the final fields directly to write the keys named in @SerializedName.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SubmitSchoolMemoReq {

    @SerializedName("UserID")
    private final String userID;

    @SerializedName("Module")
    private final String module;

    @SerializedName("SessionId")
    private final String sessionId;

    @SerializedName("Version")
    private final String version;

    @SerializedName("Date")
    private final String date;

    /**
     * The capitalized Java name differs from the other fields, but only the annotation string
     * decides the JSON key, so it is sent as SchoolId either way.
     */
    @SerializedName("SchoolId")
    private final String SchoolId;

    /**
     * Takes six strings in the order user, module, session, version, date, school; since all share
     * one type, swapping two arguments still compiles and sends the wrong values.
     */
    public SubmitSchoolMemoReq(String userID, String module, String sessionId, String version, String date, String schoolId) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        this.date = date;
        SchoolId = schoolId;
    }

    public String getDate() {
        return date;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }
}
