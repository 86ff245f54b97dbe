package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

/**
 * Holds one fetched cooks-training record. Every count and the date arrive as strings, so callers
 * parse and check them before doing any arithmetic.
 */
public class CooksTrainingDataFetchingResponse {

    @b_2("CooksAttended")
    private String cooksAttended;
    /**
     * Starts as null, not an empty list, so getImageList returns null until a list is set.
     */
    @b_2("ImageList")
    private List<Image> imageList = null;
    @b_2("OtherParticipantsAttended")
    private String otherParticipantsAttended;
    @b_2("Response_Code")
    private String responseCode;
    @b_2("Status")
    private String status;
    @b_2("TotalCooks")
    private String totalCooks;
    @b_2("TrainingVenue")
    private String trainingVenue;
    /**
     * The submission request uses the same "TraniningDate" spelling. Keep the annotation strings
     * of both classes in step.
     */
    @b_2("TraniningDate")
    private String traniningDate;

    public String getCooksAttended() {
        return cooksAttended;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public String getOtherParticipantsAttended() {
        return otherParticipantsAttended;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalCooks() {
        return totalCooks;
    }

    public String getTrainingVenue() {
        return trainingVenue;
    }

    public String getTraniningDate() {
        return traniningDate;
    }

    public void setCooksAttended(String cooksAttended) {
        this.cooksAttended = cooksAttended;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }

    public void setOtherParticipantsAttended(String otherParticipantsAttended) {
        this.otherParticipantsAttended = otherParticipantsAttended;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCooks(String totalCooks) {
        this.totalCooks = totalCooks;
    }

    public void setTrainingVenue(String trainingVenue) {
        this.trainingVenue = trainingVenue;
    }

    public void setTraniningDate(String traniningDate) {
        this.traniningDate = traniningDate;
    }
}
