/*
 * Parsed reply to an egg dispatch fetch: a list of DynamicQuestionsData, a list of
 * DynamicOptionsData, and the response code and status that the other responses in this package
 * also carry.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EggDispatchFetchingResponse {
    /**
     * The JSON key is QuestionsList although the field and its accessors use the longer Java name;
     * Gson matches only the annotation, so renaming the field alone does not change the parsing.
     */
    @SerializedName("QuestionsList")
    private ArrayList<DynamicQuestionsData> mandalsGodownsQuestionsList;
    /**
     * Options are held in their own list, and nothing in this class ties an option to a question.
     */
    @SerializedName("OptionsList")
    private ArrayList<DynamicOptionsData> optionsList;

    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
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
