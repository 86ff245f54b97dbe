/*
 * One godown entry as the server sends it: an id, a location, a name, a submitted marker and a
 * verified number. Gson fills it from the underscore-style keys. Every value, including the marker
 * and the number, is kept as a String exactly as the text arrived.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GodownDataList {

    @SerializedName("Godown_Id")
    private String godownId;
    @SerializedName("Godown_Location")
    private String godownLocation;
    @SerializedName("Godown_Name")
    private String godownName;
    /**
     * This is a String rather than a boolean, so callers compare its text. Nothing here interprets
     * it.
     */
    @SerializedName("Submitted")
    private String submitted;
    /**
     * This is also text. A JSON number under Verified_Number is still read into this String by
     * Gson.
     */
    @SerializedName("Verified_Number")
    private String verifiedNumber;

    public String getGodownId() {
        return godownId;
    }

    public String getGodownLocation() {
        return godownLocation;
    }

    public String getGodownName() {
        return godownName;
    }

    public String getSubmitted() {
        return submitted;
    }

    public String getVerifiedNumber() {
        return verifiedNumber;
    }

    public void setGodownId(String godownId) {
        this.godownId = godownId;
    }

    public void setGodownLocation(String godownLocation) {
        this.godownLocation = godownLocation;
    }

    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    public void setSubmitted(String submitted) {
        this.submitted = submitted;
    }

    public void setVerifiedNumber(String verifiedNumber) {
        this.verifiedNumber = verifiedNumber;
    }
}
