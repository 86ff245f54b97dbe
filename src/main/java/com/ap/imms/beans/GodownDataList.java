package com.ap.imms.beans;

import hf.b_2;

/**
 * Despite its name, this class holds a single godown record, not a list.
 */
public class GodownDataList {

    @b_2("Godown_Id")
    private String godownId;
    @b_2("Godown_Location")
    private String godownLocation;
    @b_2("Godown_Name")
    private String godownName;
    /**
     * Submitted and Verified_Number are kept as raw Strings. This class neither parses them nor
     * turns them into booleans or numbers.
     */
    @b_2("Submitted")
    private String submitted;
    @b_2("Verified_Number")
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
