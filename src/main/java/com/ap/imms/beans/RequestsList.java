package com.ap.imms.beans;

import serialization.JsonField;

/**
 * A mentor request row bound from JSON, sharing the RequestId, Status, Remark and MandalName keys
 * with MenteeRequestList.
 */
public class RequestsList {

    @JsonField("MandalName")
    private String mMandalName;

    @JsonField("MentorId")
    private String mMentorId;

    @JsonField("MentorName")
    private String mMentorName;

    @JsonField("Remark")
    private String mRemark;

    @JsonField("RequestId")
    private String mRequestId;

    @JsonField("Status")
    private String mStatus;

    public RequestsList() {

    }

    /**
     * The mentor id accessors keep the m prefix, getmMentorId and setmMentorId, unlike the other
     * accessors here.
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
