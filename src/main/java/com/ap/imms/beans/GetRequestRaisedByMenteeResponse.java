/*
 * Receives the requests raised by a mentee. Gson turns the RequestsList array into an ArrayList of
 * RequestsList objects and fills the response code, the status and a Mentor_Status_Flag string.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetRequestRaisedByMenteeResponse {


    @SerializedName("RequestsList")
    private ArrayList<RequestsList> mRequestsList;
    @SerializedName("Response_Code")
    private String mResponseCode;
    @SerializedName("Status")
    private String mStatus;
    /**
     * The mentor status flag arrives as a string, and nothing here limits it to set values.
     * Callers compare it as text and must allow for null.
     */
    @SerializedName("Mentor_Status_Flag")
    private String mentorStatusFlag;

    public String getMentorStatusFlag() {
        return mentorStatusFlag;
    }

    public ArrayList<RequestsList> getRequestsList() {
        return mRequestsList;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setMentorStatusFlag(String mentorStatusFlag) {
        this.mentorStatusFlag = mentorStatusFlag;
    }

    public void setRequestsList(ArrayList<RequestsList> requestsList) {
        mRequestsList = requestsList;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
