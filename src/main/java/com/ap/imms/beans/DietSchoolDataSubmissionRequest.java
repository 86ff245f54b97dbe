/*
 * Sends one school's daily diet figures to the server: the constructor takes the caller's
 * identity, session, school, module and date, followed by enrolment and the meals, eggs and chikki
 * counts, and Gson writes each under its annotated key. The first six parameters match
 * DietSchoolDataFetchingRequest in order. All counts are Strings, so they travel as text without
 * checks.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class DietSchoolDataSubmissionRequest {

    @SerializedName("ChikkiAvailed")
    private String chikkiAvailed;
    @SerializedName("Date")
    private String date;
    @SerializedName("EggsAvailed")
    private String eggsAvailed;
    /**
     * Serialised under "Enrollment", the same key DietSchoolDataFetchingResponse reads its
     * enrolment from, so a value taken from that reply goes back under the same name.
     */
    @SerializedName("Enrollment")
    private String enrolment;
    @SerializedName("MealsAvailed")
    private String mealsAvailed;
    @SerializedName("Module")
    private String module;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Version")
    private String version;

    /**
     * Arguments must come in the order userID, version, sessionId, schoolId, module, date,
     * enrolment, mealsAvailed, eggsAvailed, chikkiAvailed. Swapping two counts compiles because
     * all are Strings, and a null leaves its key out under Gson's default settings.
     */
    public DietSchoolDataSubmissionRequest(String userID, String version, String sessionId, String schoolId, String module, String date, String enrolment, String mealsAvailed, String eggsAvailed, String chikkiAvailed) {
        this.userID = userID;
        this.version = version;
        this.sessionId = sessionId;
        this.schoolId = schoolId;
        this.module = module;
        this.date = date;
        this.enrolment = enrolment;
        this.mealsAvailed = mealsAvailed;
        this.eggsAvailed = eggsAvailed;
        this.chikkiAvailed = chikkiAvailed;
    }

    public String getChikkiAvailed() {
        return chikkiAvailed;
    }

    public String getDate() {
        return date;
    }

    public String getEggsAvailed() {
        return eggsAvailed;
    }

    public String getEnrolment() {
        return enrolment;
    }

    public String getMealsAvailed() {
        return mealsAvailed;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    public void setChikkiAvailed(String chikkiAvailed) {
        this.chikkiAvailed = chikkiAvailed;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEggsAvailed(String eggsAvailed) {
        this.eggsAvailed = eggsAvailed;
    }

    public void setEnrolment(String enrolment) {
        this.enrolment = enrolment;
    }

    public void setMealsAvailed(String mealsAvailed) {
        this.mealsAvailed = mealsAvailed;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
