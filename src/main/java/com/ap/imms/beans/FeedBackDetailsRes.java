/*
 * Holds a feedback summary reply from Gson: a status, a response code, two counts and a submitted
 * marker, all as Strings. The counts arrive as text, so a caller must parse "12" itself, and
 * Integer.parseInt fails on the null left by a missing key.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class FeedBackDetailsRes {

    @SerializedName("Status")
    private String Status;

    @SerializedName("Response_Code")
    private String Response_Code;

    @SerializedName("Children_count")
    private String Children_count;

    @SerializedName("PCMembers_count")
    private String PCMembers_count;

    @SerializedName("Submitted")
    private String Submitted;


    public String getStatus() {
        return Status;
    }

    public String getResponse_Code() {
        return Response_Code;
    }

    public String getChildren_count() {
        return Children_count;
    }

    public String getPCMembers_count() {
        return PCMembers_count;
    }

    public String getSubmitted() {
        return Submitted;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setChildren_count(String children_count) {
        Children_count = children_count;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it, the field
     * would never change.
     */
    public void setPCMembers_count(String PCMembers_count) {
        this.PCMembers_count = PCMembers_count;
    }

    public void setSubmitted(String submitted) {
        Submitted = submitted;
    }


}
