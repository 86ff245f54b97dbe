package com.ap.imms.beans;

import hf.b_2;

import java.util.ArrayList;

/**
 * Carries only a question list. Unlike GodownRegMandalGodownFetchingResponse, it has no
 * OptionsList field.
 */
public class GodownRegQuestionsFetchingResponse {

    /**
     * Stays null if it is never set.
     */
    @b_2("QuestionsList")
    private ArrayList<DynamicQuestionsData> regQuestionsList;
    @b_2("Response_Code")
    private String responseCode;
    @b_2("Status")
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
