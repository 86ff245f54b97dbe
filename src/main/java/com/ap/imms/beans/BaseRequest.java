/*
 * Mutable request body shared by several calls: a caller sets only the fields a given endpoint
 * needs, and Gson writes them under the annotated keys. Fields that are never set stay null, and
 * with Gson's default settings null fields are left out of the JSON rather than sent as null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class BaseRequest {
    @SerializedName("AppUserId")
    private String appUserId;
    /**
     * Key User_Name differs in case from the User_name key that BaseResponse reads.
     */
    @SerializedName("User_Name")
    private String userName;
    @SerializedName("Module")
    private String module;
    @SerializedName("SCH_Phase")
    private String schPhase;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The key here is SessionID with a capital D, unlike the SessionId key used by the other
     * request beans.
     */
    @SerializedName("SessionID")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    /**
     * Stored and sent as text; no value is checked here.
     */
    @SerializedName("IsSingleSignOnFlag")
    private String isSingleSignOnFlag;

    public String getSubWorkTypeCode() {
        return subWorkTypeCode;
    }

    public void setSubWorkTypeCode(String subWorkTypeCode) {
        this.subWorkTypeCode = subWorkTypeCode;
    }

    /**
     * SubWorkTypeCode and WorkTypeCode are two independent fields; setting one does not fill the
     * other.
     */
    @SerializedName("SubWorkTypeCode")
    private String subWorkTypeCode;

    @SerializedName("WorkTypeCode")
    private String workTypeCode;

    public String getWorkTypeCode() {
        return workTypeCode;
    }

    public void setWorkTypeCode(String workTypeCode) {
        this.workTypeCode = workTypeCode;
    }
    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getIsSingleSignOnFlag() {
        return isSingleSignOnFlag;
    }

    public void setIsSingleSignOnFlag(String isSingleSignOnFlag) {
        this.isSingleSignOnFlag = isSingleSignOnFlag;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVersion() {
        return version;
    }

    public void  setVersion(String version) {
        this.version = version;
    }

}
