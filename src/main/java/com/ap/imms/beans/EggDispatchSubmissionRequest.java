/*
 * Request body for submitting egg dispatch answers. It carries the chosen godown, mandal and phase
 * ids and the same module, session, user name and version keys as EggDispatchFetchingRequest,
 * together with a list of GodownRegSubmissionQuestionsData entries that Gson writes out as the
 * QuestionsList array. All values are set through setters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EggDispatchSubmissionRequest {
    @SerializedName("GodownId")
    private String godownId;
    @SerializedName("MandalId")
    private String mandalId;
    @SerializedName("Module")
    private String module;
    @SerializedName("PhaseId")
    private String phaseId;
    /**
     * The answers go out under the same QuestionsList key that EggDispatchFetchingResponse reads
     * its questions from.
     */
    @SerializedName("QuestionsList")
    private ArrayList<GodownRegSubmissionQuestionsData> questionsList;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Version")
    private String version;

    public String getGodownId() {
        return godownId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getModule() {
        return module;
    }

    public String getPhaseId() {
        return phaseId;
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

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    /**
     * The stored list is the caller's own object, not a copy, so changes the caller makes to it
     * before serialization still appear in the JSON.
     */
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
