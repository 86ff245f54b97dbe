package com.ap.imms.beans;

import hf.b_2;

import java.util.ArrayList;

/**
 * Questions and their options come back as two separate lists. Either list is null until set.
 */
public class EggDispatchFetchingResponse {
    /**
     * The field name differs from the string "QuestionsList". Renaming the field or its accessors
     * leaves that string unchanged.
     */
    @b_2("QuestionsList")
    private ArrayList<DynamicQuestionsData> mandalsGodownsQuestionsList;
    @b_2("OptionsList")
    private ArrayList<DynamicOptionsData> optionsList;

    @b_2("Response_Code")
    private String responseCode;
    @b_2("Status")
    private String status;

    public ArrayList<DynamicQuestionsData> getMandalsGodownsQuestionsList() {
        return mandalsGodownsQuestionsList;
    }

    public ArrayList<DynamicOptionsData> getOptionsList() {
        return optionsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setMandalsGodownsQuestionsList(ArrayList<DynamicQuestionsData> mandalsGodownsQuestionsList) {
        this.mandalsGodownsQuestionsList = mandalsGodownsQuestionsList;
    }

    public void setOptionsList(ArrayList<DynamicOptionsData> optionsList) {
        this.optionsList = optionsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
