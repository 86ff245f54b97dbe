/*
 * Parsed reply carrying the registration question list, a response code and a status. Unlike the
 * mandal and godown reply, it has no OptionsList field. Gson therefore ignores any options key in
 * the JSON when it parses into this class.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GodownRegQuestionsFetchingResponse {

    @SerializedName("QuestionsList")
    private ArrayList<DynamicQuestionsData> regQuestionsList;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;

    public ArrayList<DynamicQuestionsData> getRegQuestionsList() {
        return regQuestionsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setRegQuestionsList(ArrayList<DynamicQuestionsData> regQuestionsList) {
        this.regQuestionsList = regQuestionsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
