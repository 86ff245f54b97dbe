/*
 * Holds the values sent to fetch the students of one class for napkin distribution: a class id and
 * indent id, plus the user, module, version and session. Gson serializes it with the annotated
 * keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SNDistributionStudentsRequest {

    @SerializedName("Module")
    private String module;
    /**
     * classId and indentId select the class and indent to fetch. The submission request sends both
     * again under the same key names, so both should hold the same values used here.
     */
    @SerializedName("ClassId")
    private String classId;
    @SerializedName("IndentId")
    private String indentId;
    @SerializedName("UserID")
    private String userId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;

    public String getClassId() {
        return classId;
    }

    public String getIndentId() {
        return indentId;
    }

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

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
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
