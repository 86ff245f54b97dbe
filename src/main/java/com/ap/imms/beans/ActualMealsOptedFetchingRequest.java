/*
 * Request body for fetching actual-meals data, sending the user, module, app version and session
 * as four JSON strings under Gson's annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class ActualMealsOptedFetchingRequest {

    /**
     * The key is "UserId" with a lowercase d, unlike the "UserID" key used by the payment and
     * attendance-confirmation requests, so the two keys are not interchangeable.
     */
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Module")
    private String module;
    @SerializedName("Version")
    private String version;
    @SerializedName("SessionId")
    private String sessionId;

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
