/*
 * Mutable JSON body for submitting rice quality inspection answers. Gson writes each field under
 * the key quoted in its @SerializedName, so those quoted keys, not the Java names, are the wire
 * format. The answers travel as a nested list of SubmitQuestions objects.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitRiceQualityInspectionDetail {

    @SerializedName("Module")
    private String module;

    /**
     * Serialized as a JSON array with one object per SubmitQuestions entry; with a default Gson a
     * null list is left out of the body.
     */
    @SerializedName("QuestionsList")
    private List<SubmitQuestions> questionsList;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("Version")
    private String version;

    public String getModule() {
        return module;
    }

    public List<SubmitQuestions> getQuestionsList() {
        return questionsList;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so entries added to it afterwards still
     * appear when the bean is serialized.
     */
    public void setQuestionsList(List<SubmitQuestions> questionsList) {
        this.questionsList = questionsList;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
