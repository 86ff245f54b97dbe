/*
 * Holds the parsed reply to the rice quality inspection request: a question list, an option list,
 * a response code, a status text and the QR code sent back. Gson fills the fields straight from
 * the annotated JSON keys, so the setters matter only to code that builds or changes a reply
 * itself. Either list is null when its key is absent from the JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetRiceQualityInspectionDetailsResponse {

    @SerializedName("QuestionsList")
    private ArrayList<DynamicQuestionsData> dynamicQuestionsList;
    @SerializedName("OptionsList")
    private ArrayList<DynamicOptionsData> optionsList;
    @SerializedName("Response_Code")
    private String responseCode;
    /**
     * The JSON key Status is stored in responseMessage. The status text is therefore read through
     * getResponseMessage, and there is no getStatus method.
     */
    @SerializedName("Status")
    private String responseMessage;
    @SerializedName("QRCode")
    private String qRCode;

    public ArrayList<DynamicQuestionsData> getDynamicQuestionsList() {
        return dynamicQuestionsList;
    }

    public ArrayList<DynamicOptionsData> getOptionsList() {
        return optionsList;
    }

    public String getQRCode() {
        return qRCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setDynamicQuestionsList(ArrayList<DynamicQuestionsData> dynamicQuestionsList) {
        this.dynamicQuestionsList = dynamicQuestionsList;
    }

    public void setOptionsList(ArrayList<DynamicOptionsData> optionsList) {
        this.optionsList = optionsList;
    }

    public void setQRCode(String qRCode) {
        this.qRCode = qRCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
