/*
 * Describes an approve-or-reject request: a list of AproveReject entries plus module, remarks,
 * request id, session, status, user and version strings, each with a getter and setter. There is
 * no constructor with arguments, so callers fill the object through setters before Gson serializes
 * it. Any field never set stays null and, by Gson's default, is left out of the JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetApproveRejectRequest {

    /**
     * The setter stores, and the getter returns, the same ArrayList object without copying.
     * Changes the caller makes to that list after setting it still show up in this request.
     */
    @SerializedName("AproveRejectList")
    private ArrayList<AproveReject> aproveRejectList;
    @SerializedName("Module")
    private String mModule;
    @SerializedName("Remarks")
    private String mRemarks;
    @SerializedName("RequestId")
    private String mRequestId;
    @SerializedName("SessionId")
    private String mSessionId;
    /**
     * The outgoing Status is a free string; nothing here limits it to fixed values.
     */
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("UserID")
    private String mUserID;
    @SerializedName("Version")
    private String mVersion;

    public ArrayList<AproveReject> getAproveRejectList() {
        return aproveRejectList;
    }

    public String getModule() {
        return mModule;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getUserID() {
        return mUserID;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setAproveRejectList(ArrayList<AproveReject> aproveRejectList) {
        this.aproveRejectList = aproveRejectList;
    }

    public void setModule(String module) {
        mModule = module;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
