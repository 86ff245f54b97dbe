/*
 * Request body for submitting actual-meals counts: the same user, module, version and session keys
 * as the fetch request, plus the per-class rows.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActualMealsOptedSubmissionRequest {

    @SerializedName("UserId")
    private String userId;
    @SerializedName("Module")
    private String module;
    @SerializedName("Version")
    private String version;
    /**
     * Uses the same "AttendanceDetails" key as the fetch reply but holds ActualMealsSubmissionData
     * rows, which have no "Class" name or flag, so rows from the reply must be copied into that
     * type before sending. The list is held by reference, so changes made to it after setting
     * still reach the serialized body.
     */
    @SerializedName("AttendanceDetails")
    private ArrayList<ActualMealsSubmissionData> actualMealsSubmissionDataList;
    @SerializedName("SessionId")
    private String sessionId;

    public ArrayList<ActualMealsSubmissionData> getActualMealsSubmissionDataList() {
        return actualMealsSubmissionDataList;
    }

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setActualMealsSubmissionDataList(ArrayList<ActualMealsSubmissionData> actualMealsSubmissionDataList) {
        this.actualMealsSubmissionDataList = actualMealsSubmissionDataList;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
