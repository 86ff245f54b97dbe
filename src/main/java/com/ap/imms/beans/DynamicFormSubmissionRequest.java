/*
 * Holds a filled-in dynamic form for submission: module, sub-module, user name, session and
 * version, plus the answers list under "QuestionsList". With only the implicit constructor,
 * callers set each field through the setters before handing the object to Gson. Under Gson's
 * default settings, any field left unset is null and omitted from the JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DynamicFormSubmissionRequest {

    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("SubModule")
    private String subModule;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("Version")
    private String version;

    /**
     * Declared as ArrayList rather than List, so setQuestionsList accepts only ArrayList
     * instances.
     */
    @SerializedName("QuestionsList")
    private ArrayList<DynamicQuestionsSubmissionData> questionsList;

    public String getModule() {
        return module;
    }

    public ArrayList<DynamicQuestionsSubmissionData> getQuestionsList() {
        return questionsList;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubModule() {
        return subModule;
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

    public void setQuestionsList(ArrayList<DynamicQuestionsSubmissionData> questionsList) {
        this.questionsList = questionsList;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubModule(String subModule) {
        this.subModule = subModule;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}
