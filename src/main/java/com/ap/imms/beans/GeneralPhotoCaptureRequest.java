/*
 * Carries the user, module, session and version strings for a photo-capture request. Gson's
 * SerializedName annotations map each field to a capitalized JSON key, such as UserID or
 * SessionId, whatever the Java field is called.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GeneralPhotoCaptureRequest {

    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    /**
     * Sets all four fields at once. The setters below can change any of them later, so the object
     * is mutable, and a field is null if null is passed.
     */
    public GeneralPhotoCaptureRequest(String userID, String module, String sessionId, String version) {
        this.userID=userID;
        this.module=module;
        this.sessionId=sessionId;
        this.version=version;
    }

    public String getModule() {
        return module;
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

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
