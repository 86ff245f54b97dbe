/*
 * Groups the module, submodule, session, user and version values into one object. Gson writes each
 * field under its annotated key, so a caller fills all five with the setters before the object is
 * serialized.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SanitaryNapkinsPhasesRequest {
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("SubModule")
    private String subModule;
    /**
     * Written as UserID with a capital D, while SchoolDropoutStudentsFetchingRequest uses UserId.
     * Gson emits the annotation text exactly as written.
     */
    @SerializedName("UserID")
    private String userId;
    @SerializedName("Version")
    private String version;

    public String getModule() {
        return this.module;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getSubModule() {
        return this.subModule;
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

    public void setSubModule(String subModule) {
        this.subModule = subModule;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
