/*
 * Holds one mentee request entry as Gson maps it from a JSON object, with one String field per key
 * and a public no-arg constructor Gson can call. A key absent from the JSON leaves its field null,
 * so callers should null-check before use.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class MenteeRequestList {

    /**
     * Flag, Status and Remark are plain Strings with no parsing or checking here, so any allowed
     * values come only from the JSON that fills them.
     */
    @SerializedName("Flag")
    private String mFlag;

    @SerializedName("MandalName")
    private String mMandalName;

    /**
     * Unlike its siblings this field has no m prefix, but it still matches the MenteeId key and
     * its accessors work the same way.
     */
    @SerializedName("MenteeId")
    private String menteeId;

    @SerializedName("MenteeName")
    private String mMenteeName;

    @SerializedName("Remark")
    private String mRemark;

    @SerializedName("RequestId")
    private String mRequestId;

    @SerializedName("Status")
    private String mStatus;

    public MenteeRequestList() {

    }

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String flag) {
        mFlag = flag;
    }

    public String getMandalName() {
        return mMandalName;
    }

    public void setMandalName(String mandalName) {
        mMandalName = mandalName;
    }

    public String getMenteeId() {
        return menteeId;
    }

    public void setMenteeId(String menteeId) {
        this.menteeId = menteeId;
    }

    public String getMenteeName() {
        return mMenteeName;
    }

    public void setMenteeName(String menteeName) {
        mMenteeName = menteeName;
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
