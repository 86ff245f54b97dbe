package com.ap.imms.beans;

import hf.b_2;

import java.util.ArrayList;

/**
 * Carries the same godown, mandal and phase ids as EggDispatchFetchingRequest, plus a list of
 * questions. With no constructor, all fields start null.
 */
public class EggDispatchSubmissionRequest {
    @b_2("GodownId")
    private String godownId;
    @b_2("MandalId")
    private String mandalId;
    @b_2("Module")
    private String module;
    @b_2("PhaseId")
    private String phaseId;
    /**
     * The setter stores the given list itself, not a copy. Items added to that list afterwards
     * become part of this request.
     */
    @b_2("QuestionsList")
    private ArrayList<GodownRegSubmissionQuestionsData> questionsList;
    @b_2("SessionId")
    private String sessionId;
    @b_2("UserName")
    private String userName;
    @b_2("Version")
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
