/*
 * Groups the module, session, user and version values into one JSON object via Gson. Unlike
 * SchoolAadhaarFetchingRequest, it has no school id field.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolDropoutStudentsFetchingRequest {
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * Written as UserId with a lower-case d, unlike the UserID key in the other request classes.
     * Gson writes the annotation text exactly as given.
     */
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Version")
    private String version;

    public String getModule() {
        return this.module;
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
