package com.ap.imms.beans;

import hf.JsonKey;

import java.util.ArrayList;

public class GetMenteeListingResponse {


    /**
     * Uses the same key "RequestsList" as GetRequestRaisedByMenteeResponse, but the elements here
     * are MenteeRequestList, not RequestsList.
     */
    @JsonKey("RequestsList")
    private ArrayList<MenteeRequestList> mMenteeRequestLists;
    @JsonKey("Response_Code")
    private String mResponseCode;
    @JsonKey("Status")
    private String mStatus;
    /**
     * Reward points arrive as a string and must be parsed before any arithmetic.
     */
    @JsonKey("RewardPoints")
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
