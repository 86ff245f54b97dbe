package com.ap.imms.beans;

import hf.b_2;

/**
 * Diet figures for one school and date. The availed counts and the per-item flags are all strings,
 * so callers parse them and handle null for any field that was never set.
 */
public class DietSchoolDataFetchingResponse {

    @b_2("ChikkiAvailed")
    private String chikkiAvailed;
    @b_2("ChikkiFlag")
    private String chikkiFlag;
    @b_2("EggsAvailed")
    private String eggsAvailed;
    @b_2("EggsFlag")
    private String eggsFlag;
    /**
     * The annotation string is "Enrollment", while the field and its accessors use "enrolment".
     * Renaming the field leaves the annotation string unchanged.
     */
    @b_2("Enrollment")
    private String enrolment;
    @b_2("MealsAvailed")
    private String mealsAvailed;
    @b_2("MealsFlag")
    private String mealsFlag;
    @b_2("Response_Code")
    private String responseCode;
    @b_2("Status")
    private String status;
    /**
     * SubmitStatus is a separate field from Status, and this class never combines the two.
     */
    @b_2("SubmitStatus")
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
