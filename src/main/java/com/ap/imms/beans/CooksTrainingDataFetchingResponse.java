/*
 * Holds a server reply about a cooks' training record, with Gson filling each field from the JSON
 * key named in its @SerializedName annotation rather than from the Java field name. Every count
 * and the date arrive as Strings, so callers must parse them, and a key absent from the JSON
 * leaves its field null. The class has only the implicit no-argument constructor, so Gson can
 * create it directly, and the setters let the object also be built by hand.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CooksTrainingDataFetchingResponse {

    @SerializedName("CooksAttended")
    private String cooksAttended;
    /**
     * Starts null and stays null when the reply carries no "ImageList" key, so callers should
     * check it before iterating.
     */
    @SerializedName("ImageList")
    private List<Image> imageList = null;
    @SerializedName("OtherParticipantsAttended")
    private String otherParticipantsAttended;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;
    @SerializedName("TotalCooks")
    private String totalCooks;
    @SerializedName("TrainingVenue")
    private String trainingVenue;
    /**
     * The JSON key is spelled "TraniningDate" and must match the server's spelling exactly, or the
     * date will not be read.
     */
    @SerializedName("TraniningDate")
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
