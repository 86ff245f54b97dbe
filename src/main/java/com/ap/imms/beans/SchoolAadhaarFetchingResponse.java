/*
 * Gson fills this from one reply holding three contact sets (head master, nominee and SHG), each
 * with a name, a mobile number and an identity number. It also holds a submission flag and a
 * Status and Response_Code pair. All values are Strings, and any key missing from the JSON leaves
 * its field null, so a partial reply produces a mix of set and null fields rather than an error.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolAadhaarFetchingResponse {
    /**
     * The key is spelled HMAdhaarId here, while School uses SHGAadhaar. Each annotation must equal
     * the incoming key character for character, or Gson leaves the field null.
     */
    @SerializedName("HMAdhaarId")
    private String hmAdhaarId;
    /**
     * Mobile numbers are kept as text so that leading zeros or a plus sign survive. Parsing one as
     * a number would drop them.
     */
    @SerializedName("HMMobileNumber")
    private String hmMobileNumber;
    @SerializedName("HMName")
    private String hmName;
    /**
     * A string flag, not a boolean. Compare it with equals, and note that Gson would also store a
     * JSON true here as the text true.
     */
    @SerializedName("IsSubmitted")
    private String isSubmitted;
    /**
     * The nominee fields are independent of the head master fields, so either set may be present
     * while the other is null.
     */
    @SerializedName("NomineeAdhaarId")
    private String nomineeAdhaarId;
    @SerializedName("NomineeMobileNumber")
    private String nomineeMobileNumber;
    @SerializedName("NomineeName")
    private String nomineeName;
    /**
     * Response_Code and Status are plain text, and nothing in this class interprets them. Callers
     * decide success by comparing them.
     */
    @SerializedName("Response_Code")
    private String responseCode;
    /**
     * Spelled SHGAdhaarId, with the same spelling as the head master and nominee keys in this
     * class.
     */
    @SerializedName("SHGAdhaarId")
    private String shgAdhaarId;
    @SerializedName("SHGMobileNumber")
    private String shgMobileNumber;
    @SerializedName("SHGName")
    private String shgName;
    @SerializedName("Status")
    private String status;

    public String getHmAdhaarId() {
        return this.hmAdhaarId;
    }

    public String getHmMobileNumber() {
        return this.hmMobileNumber;
    }

    public String getHmName() {
        return this.hmName;
    }

    public String getIsSubmitted() {
        return this.isSubmitted;
    }

    public String getNomineeAdhaarId() {
        return this.nomineeAdhaarId;
    }

    public String getNomineeMobileNumber() {
        return this.nomineeMobileNumber;
    }

    public String getNomineeName() {
        return this.nomineeName;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getShgAdhaarId() {
        return this.shgAdhaarId;
    }

    public String getShgMobileNumber() {
        return this.shgMobileNumber;
    }

    public String getShgName() {
        return this.shgName;
    }

    public String getStatus() {
        return this.status;
    }

    public void setHmAdhaarId(String hmAdhaarId) {
        this.hmAdhaarId = hmAdhaarId;
    }

    public void setHmMobileNumber(String hmMobileNumber) {
        this.hmMobileNumber = hmMobileNumber;
    }

    public void setHmName(String hmName) {
        this.hmName = hmName;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setNomineeAdhaarId(String nomineeAdhaarId) {
        this.nomineeAdhaarId = nomineeAdhaarId;
    }

    public void setNomineeMobileNumber(String nomineeMobileNumber) {
        this.nomineeMobileNumber = nomineeMobileNumber;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setShgAdhaarId(String shgAdhaarId) {
        this.shgAdhaarId = shgAdhaarId;
    }

    public void setShgMobileNumber(String shgMobileNumber) {
        this.shgMobileNumber = shgMobileNumber;
    }

    public void setShgName(String shgName) {
        this.shgName = shgName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
