/*
 * Builds the request that sends an EggCB closing balance back to the server. It repeats the user,
 * module, sub-module, school, session and version keys of EggCBDataFetchingRequest and adds
 * ClosingBalance, IsChikkiExpired and ChikkiCount, the same three keys that
 * EggCBDataFetchingResponse reads. Values read from a fetch response can therefore be sent back
 * under identical JSON names.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggCBSubmissionRequest {
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("SubModule")
    private String subModule;
    /**
     * ClosingBalance travels as text, so any arithmetic on it must be done and formatted before it
     * is passed in.
     */
    @SerializedName("ClosingBalance")
    private String closingBalance;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    /**
     * Expiry flag and count are Strings like the rest; whatever text is passed is sent unchanged.
     */
    @SerializedName("IsChikkiExpired")
    private String isChikkiExpired;
    @SerializedName("ChikkiCount")
    private String chikkiCount;

    /**
     * Nine String arguments in a fixed order: closingBalance sits between subModule and schoolId,
     * while isChikkiExpired and chikkiCount come last, so a misplaced argument compiles and sends
     * the value under the wrong key.
     */
    public EggCBSubmissionRequest(String userID, String module, String subModule, String closingBalance, String schoolId, String sessionId, String version, String isChikkiExpired, String chikkiCount) {
        this.userID = userID;
        this.module = module;
        this.subModule = subModule;
        this.closingBalance = closingBalance;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.version = version;
        this.isChikkiExpired = isChikkiExpired;
        this.chikkiCount = chikkiCount;
    }

    public String getChikkiCount() {
        return chikkiCount;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getIsChikkiExpired() {
        return isChikkiExpired;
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

    public String getSubModule() {
        return subModule;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters let a single field be corrected after construction without rebuilding the whole
     * request.
     */
    public void setChikkiCount(String chikkiCount) {
        this.chikkiCount = chikkiCount;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public void setIsChikkiExpired(String isChikkiExpired) {
        this.isChikkiExpired = isChikkiExpired;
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

    public void setSubModule(String subModule) {
        this.subModule = subModule;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
