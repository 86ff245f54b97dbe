/*
 * Carries sanitary napkin data back to the server for one school, together with the user, module,
 * session and version. The list uses the same SanitaryNapkinsDatum type and the same JSON key as
 * the fetch response, so entries read from a fetch can be sent back in this request. Gson
 * serializes everything under the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SanitaryNapkinsDataSubmissionRequest {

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
    @SerializedName("SanitaryNapkinsData")
    private List<SanitaryNapkinsDatum> sanitaryNapkinsData;


    /**
     * The list is stored by reference, not copied. Any change the caller makes to that list before
     * serialization shows up in the JSON that is sent.
     */
    public SanitaryNapkinsDataSubmissionRequest(String userID, String module, String schoolId, String sessionId, String version, List<SanitaryNapkinsDatum> sanitaryNapkinsData) {
        this.userID = userID;
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.version = version;
        this.sanitaryNapkinsData = sanitaryNapkinsData;

    }

    public String getModule() {
        return module;
    }

    public List<SanitaryNapkinsDatum> getSanitaryNapkinsData() {
        return sanitaryNapkinsData;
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

    public void setSanitaryNapkinsData(List<SanitaryNapkinsDatum> sanitaryNapkinsData) {
        this.sanitaryNapkinsData = sanitaryNapkinsData;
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

    @Override
    public String toString() {
        // The list is printed through its own toString, so how each entry looks depends on
        // SanitaryNapkinsDatum. Unlike the other fields, the list value is not wrapped in quotes.
        return "SanitaryNapkinsDataSubmissionRequest{" +
                "userID='" + userID + '\'' +
                ", module='" + module + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", version='" + version + '\'' +
                ", sanitaryNapkinsData=" + sanitaryNapkinsData +
                '}';
    }
}
