/*
 * Holds the server's reply with one school's diet figures: enrolment, counts of meals, eggs and
 * chikki availed, a flag per item, a submit status, and the response code and status. Gson fills
 * it through the implicit no-argument constructor, mapping each JSON key in @SerializedName onto
 * its field. All values are Strings, and any key the reply omits leaves its field null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class DietSchoolDataFetchingResponse {

    @SerializedName("ChikkiAvailed")
    private String chikkiAvailed;
    /**
     * The flags are kept as raw Strings beside the matching counts, and nothing in the class reads
     * or checks them, so callers decide how to compare them.
     */
    @SerializedName("ChikkiFlag")
    private String chikkiFlag;
    @SerializedName("EggsAvailed")
    private String eggsAvailed;
    @SerializedName("EggsFlag")
    private String eggsFlag;
    /**
     * The JSON key is "Enrollment" while the field and accessors use "enrolment", so code must
     * call getEnrolment, and the key must keep the server's spelling.
     */
    @SerializedName("Enrollment")
    private String enrolment;
    @SerializedName("MealsAvailed")
    private String mealsAvailed;
    @SerializedName("MealsFlag")
    private String mealsFlag;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;
    @SerializedName("SubmitStatus")
    private String submitStatus;

    public String getChikkiAvailed() {
        return chikkiAvailed;
    }

    public String getChikkiFlag() {
        return chikkiFlag;
    }

    public String getEggsAvailed() {
        return eggsAvailed;
    }

    public String getEggsFlag() {
        return eggsFlag;
    }

    public String getEnrolment() {
        return enrolment;
    }

    public String getMealsAvailed() {
        return mealsAvailed;
    }

    public String getMealsFlag() {
        return mealsFlag;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmitStatus() {
        return submitStatus;
    }

    public void setChikkiAvailed(String chikkiAvailed) {
        this.chikkiAvailed = chikkiAvailed;
    }

    public void setChikkiFlag(String chikkiFlag) {
        this.chikkiFlag = chikkiFlag;
    }

    public void setEggsAvailed(String eggsAvailed) {
        this.eggsAvailed = eggsAvailed;
    }

    public void setEggsFlag(String eggsFlag) {
        this.eggsFlag = eggsFlag;
    }

    public void setEnrolment(String enrolment) {
        this.enrolment = enrolment;
    }

    public void setMealsAvailed(String mealsAvailed) {
        this.mealsAvailed = mealsAvailed;
    }

    public void setMealsFlag(String mealsFlag) {
        this.mealsFlag = mealsFlag;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitStatus(String submitStatus) {
        this.submitStatus = submitStatus;
    }

}
