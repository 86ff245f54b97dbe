/*
 * Receives the mentor listing. Gson turns the MentorsList array into an ArrayList of MentorsList
 * objects and fills the response code and status strings.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetMentorListingResponse {

    /**
     * The field, the JSON key and the element class all share the name MentorsList. The list is
     * null if the reply omits that key.
     */
    @SerializedName("MentorsList")
    private ArrayList<MentorsList> mMentorsList;
    @SerializedName("Response_Code")
    private String mResponseCode;
    @SerializedName("Status")
    private String mStatus;

    public ArrayList<MentorsList> getMentorsList() {
        return mMentorsList;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setMentorsList(ArrayList<MentorsList> mentorsList) {
        mMentorsList = mentorsList;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
