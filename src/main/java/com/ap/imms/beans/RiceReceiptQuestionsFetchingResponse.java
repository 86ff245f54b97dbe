/*
 * Gson fills this from a reply that holds a list of DynamicQuestionsData under QuestionsList and a
 * list of DynamicOptionsData under OptionsList, plus response code, message and status strings.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RiceReceiptQuestionsFetchingResponse {

    /**
     * Two separate fields cover the keys Response_Code and ResponseCode, and Gson fills whichever
     * key the JSON holds while leaving the other null. A caller therefore has to check both
     * getResponseCode and getResponsesCode.
     */
    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("ResponseCode")
    private String responsesCode;

    @SerializedName("ResponseMessage")
    private String ResponseMessage;

    @SerializedName("Status")
    private String status;

    /**
     * Both lists are null when their keys are missing, and nothing in this class links an option
     * in OptionsList to a question in QuestionsList.
     */
    @SerializedName("QuestionsList")
    private ArrayList<DynamicQuestionsData> dynamicQuestionsList;

    @SerializedName("OptionsList")
    private ArrayList<DynamicOptionsData> optionsList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponsesCode() {
        return responsesCode;
    }

    public void setResponsesCode(String responsesCode) {
        this.responsesCode = responsesCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<DynamicQuestionsData> getDynamicQuestionsList() {
        return dynamicQuestionsList;
    }

    public void setDynamicQuestionsList(ArrayList<DynamicQuestionsData> dynamicQuestionsList) {
        this.dynamicQuestionsList = dynamicQuestionsList;
    }

    public ArrayList<DynamicOptionsData> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(ArrayList<DynamicOptionsData> optionsList) {
        this.optionsList = optionsList;
    }
}
