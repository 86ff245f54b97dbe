/*
 * Holds one request entry that Gson reads from MandalName, MentorId, MentorName, Remark, RequestId
 * and Status. All are Strings that stay null when their key is missing.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class RequestsList {

    @SerializedName("MandalName")
    private String mMandalName;

    @SerializedName("MentorId")
    private String mMentorId;

    @SerializedName("MentorName")
    private String mMentorName;

    @SerializedName("Remark")
    private String mRemark;

    @SerializedName("RequestId")
    private String mRequestId;

    @SerializedName("Status")
    private String mStatus;

    public RequestsList() {

    }

    /**
     * The mentor id accessors are named getmMentorId and setmMentorId, keeping the field's m
     * prefix unlike the other accessors here. Callers, and any code that relies on bean property
     * names, must use these exact names.
     */
    public String getmMentorId() {
        return mMentorId;
    }

    public void setmMentorId(String mMentorId) {
        this.mMentorId = mMentorId;
    }

    public String getMandalName() {
        return mMandalName;
    }

    public void setMandalName(String mandalName) {
        mMandalName = mandalName;
    }

    public String getMentorName() {
        return mMentorName;
    }

    public void setMentorName(String mentorName) {
        mMentorName = mentorName;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
