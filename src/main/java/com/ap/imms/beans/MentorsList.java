/*
 * Holds one mentor entry that Gson reads from the JSON keys MentorId, MentorName and IsSelectable,
 * each kept as a String and left null when its key is missing.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class MentorsList {

    /**
     * IsSelectable stays a String rather than a boolean, so callers compare its text themselves
     * instead of getting a parsed true or false.
     */
    @SerializedName("IsSelectable")
    private String mIsSelectable;

    @SerializedName("MentorId")
    private String mMentorId;

    @SerializedName("MentorName")
    private String mMentorName;

    public MentorsList() {

    }

    public String getIsSelectable() {
        return mIsSelectable;
    }

    public void setIsSelectable(String isSelectable) {
        mIsSelectable = isSelectable;
    }

    public String getMentorId() {
        return mMentorId;
    }

    public void setMentorId(String mentorId) {
        mMentorId = mentorId;
    }

    public String getMentorName() {
        return mMentorName;
    }

    public void setMentorName(String mentorName) {
        mMentorName = mentorName;
    }
}
