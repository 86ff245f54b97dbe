/*
 * Holds the user, module, version and session values sent to fetch rice receipt years and months.
 * Gson serializes it using the annotated key names, and all four values are plain Strings set by
 * the caller.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class RiceReceiptYearMonthFetchingRequest {

    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * The key is UserName. Some request classes in this package send the user under a UserID key
     * instead, so the two cannot share one mapping.
     */
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Version")
    private String version;

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
