/*
 * Holds the user, module, school, session and version values sent to fetch sanitary napkin data.
 * The constructor sets all five fields at once, and Gson serializes them under the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SanitaryNapkinsDataFetchingRequest {

    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;

    /**
     * There is no no-argument constructor, so code in this package must supply all five values
     * here. The setters can still change them afterward.
     */
    public SanitaryNapkinsDataFetchingRequest(String userID, String module, String schoolId, String sessionId, String version) {
        this.userID = userID;
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.version = version;
    }


    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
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

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The result lists all five fields, sessionId included, each in single quotes. A null field
     * prints as 'null'. For example, a null schoolId gives schoolId='null' in the output.
     */
    @Override
    public String toString() {
        return "SanitaryNapkinsDataFetchingRequest{" +
                "userID='" + userID + '\'' +
                ", module='" + module + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
