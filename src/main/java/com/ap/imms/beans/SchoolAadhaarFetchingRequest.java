/*
 * Groups the module, school id, session, user and version values into one object. Gson writes each
 * field under its annotated key when the object is serialized.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolAadhaarFetchingRequest {
    @SerializedName("Module")
    private String module;
    /**
     * The school id is text, the same type as School's schoolID, so a value read from a School can
     * be passed to setSchoolId without conversion.
     */
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * Written as UserID, matching SanitaryNapkinsPhasesRequest but not
     * SchoolDropoutStudentsFetchingRequest, which uses UserId. Gson keys are case-sensitive.
     */
    @SerializedName("UserID")
    private String userId;
    @SerializedName("Version")
    private String version;

    public String getModule() {
        return this.module;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVersion() {
        return this.version;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
