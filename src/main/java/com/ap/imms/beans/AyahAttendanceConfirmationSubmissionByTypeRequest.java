/*
 * A Gson request body whose JSON names come from the annotations. The constructor sets all eight
 * fields. Seven of them can be replaced through setters afterwards, so the body sent is whatever
 * the fields hold at serialization time.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has the same fields as AyahAttendanceConfirmationSubmissionRequest, plus a value annotated
 * "AttdFlag".
 */
public class AyahAttendanceConfirmationSubmissionByTypeRequest {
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

    @SerializedName("MonthYear")
    private String monthYear;

    /**
     * Serialized as a nested JSON array. Each element is written from its own annotated fields.
     */
    @SerializedName("AyahDetails")
    private List<AyahDetails> ayahDetails;

    /**
     * This field is final and has no getter or setter, so its value is fixed once the object is
     * built.
     */
    @SerializedName("AttdFlag")
    private final String type;


    /**
     * type comes last, after the list. The list is stored by reference.
     */
    public AyahAttendanceConfirmationSubmissionByTypeRequest(String module, String schoolId, String sessionId, String userID, String version, String monthYear, List<AyahDetails> ayahDetails, String type) {
        // Assigned in argument order. The first six arguments are all Strings, so swapping two of
        // them still compiles.
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
        this.monthYear = monthYear;
        this.ayahDetails = ayahDetails;
        this.type = type;
    }

    /**
     * Hands back the stored list itself, so changes made by the caller show up in the next
     * serialization.
     */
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

    /**
     * Replaces the whole list. It is stored by reference, like the one given to the constructor.
     */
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
