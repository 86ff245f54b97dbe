/*
 * Receives a mentee listing. Gson maps the RequestsList array to MenteeRequestList objects and
 * also fills the response code, the status and a RewardPoints value.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetMenteeListingResponse {


    /**
     * GetRequestRaisedByMenteeResponse reads the same RequestsList key as RequestsList objects;
     * here it is read as MenteeRequestList.
     */
    @SerializedName("RequestsList")
    private ArrayList<MenteeRequestList> mMenteeRequestLists;
    @SerializedName("Response_Code")
    private String mResponseCode;
    @SerializedName("Status")
    private String mStatus;
    /**
     * Reward points arrive as a string, so callers must parse the value themselves and handle null
     * or non-numeric text.
     */
    @SerializedName("RewardPoints")
    private String rewardPoints;

    public ArrayList<MenteeRequestList> getMenteeRequestLists() {
        return mMenteeRequestLists;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public String getRewardPoints() {
        return rewardPoints;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setMenteeRequestLists(ArrayList<MenteeRequestList> menteeRequestLists) {
        mMenteeRequestLists = menteeRequestLists;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public void setRewardPoints(String rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
