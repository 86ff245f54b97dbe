package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

/**
 * Has the same fields as AyahAttendanceConfirmationSubmissionRequest, plus a value annotated
 * "AttdFlag".
 */
public class AyahAttendanceConfirmationSubmissionRequest1 {
    @b_2("Module")
    private String module;

    @b_2("SchoolId")
    private String schoolId;

    @b_2("SessionId")
    private String sessionId;

    @b_2("UserID")
    private String userID;

    @b_2("Version")
    private String version;

    @b_2("MonthYear")
    private String monthYear;

    @b_2("AyahDetails")
    private List<AyahDetails> ayahDetails;

    /**
     * This field is final and has no getter or setter, so its value is fixed once the object is
     * built.
     */
    @b_2("AttdFlag")
    private final String type;


    /**
     * type comes last, after the list. The list is stored by reference.
     */
    public AyahAttendanceConfirmationSubmissionRequest1(String module, String schoolId, String sessionId, String userID, String version, String monthYear, List<AyahDetails> ayahDetails, String type) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
        this.monthYear = monthYear;
        this.ayahDetails = ayahDetails;
        this.type = type;
    }

    public List<AyahDetails> getAyahDetails() {
        return ayahDetails;
    }

    public String getModule() {
        return module;
    }

    public String getMonthYear() {
        return monthYear;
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

    public void setAyahDetails(List<AyahDetails> ayahDetails) {
        this.ayahDetails = ayahDetails;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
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
