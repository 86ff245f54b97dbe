/*
 * Receives the breakfast fetch reply from JSON through Gson. It holds a submission flag, a
 * response code, a status text, and parallel lists of question and option entries. Accessors only
 * pass values through, and nothing here links options to questions.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class YogandhraBreakfastFetchingResponse {
    /**
     * Is_Submitted is kept as the raw string; no code here decides which values mean submitted.
     */
    @SerializedName("Is_Submitted")
    private String isSubmitted;

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList directly; it is null
     * when the OptionsList key is absent.
     */
    @SerializedName("OptionsList")
    private ArrayList<DynamicOptionsData> optionsList;

    @SerializedName("QuestionsList")
    private ArrayList<DynamicQuestionsData> questionsList;

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Status")
    private String status;


    public String getIsSubmitted() {
        return isSubmitted;
    }

    public ArrayList<DynamicOptionsData> getOptionsList() {
        return optionsList;
    }

    public ArrayList<DynamicQuestionsData> getQuestionsList() {
        return questionsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setOptionsList(ArrayList<DynamicOptionsData> optionsList) {
        this.optionsList = optionsList;
    }

    public void setQuestionsList(ArrayList<DynamicQuestionsData> questionsList) {
        this.questionsList = questionsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
