/*
 * Request body that submits a completed godown registration. It repeats the user, session,
 * version, module, mandal and godown fields of the questions request and adds the answered
 * questions as a list of GodownRegSubmissionQuestionsData. Gson writes that list as a JSON array
 * under QuestionsList, one object per element, in list order.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GodownRegSubmissionRequest {

    @SerializedName("UserName")
    private String userName;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    @SerializedName("Module")
    private String module;
    @SerializedName("MandalId")
    private String mandalId;
    @SerializedName("GodownId")
    private String godownId;
    /**
     * setQuestionsList stores the caller's list reference and getQuestionsList returns it
     * unchanged. Any edit the caller makes to that list after setting it still shows up when the
     * request is serialised.
     */
    @SerializedName("QuestionsList")
    private ArrayList<GodownRegSubmissionQuestionsData> questionsList;

    public String getGodownId() {
        return godownId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getModule() {
        return module;
    }

    public ArrayList<GodownRegSubmissionQuestionsData> getQuestionsList() {
        return questionsList;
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

    public void setGodownId(String godownId) {
        this.godownId = godownId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setQuestionsList(ArrayList<GodownRegSubmissionQuestionsData> questionsList) {
        this.questionsList = questionsList;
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
