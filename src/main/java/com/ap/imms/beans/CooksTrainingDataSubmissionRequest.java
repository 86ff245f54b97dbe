/*
 * Carries one cooks' training submission to the server: the constructor takes the caller's user,
 * module, session and version values plus the training figures and images, and Gson writes each
 * field under the key in its @SerializedName annotation. Every value except the image list is a
 * String, so counts and the date are sent as text exactly as passed, with no checks here.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CooksTrainingDataSubmissionRequest {

    @SerializedName("CooksAttended")
    private String cooksAttended;
    @SerializedName("ImageList")
    private List<Image> imageList;
    @SerializedName("Module")
    private String module;
    @SerializedName("OtherParticipantsAttended")
    private String otherParticipantsAttended;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("TotalCooks")
    private String totalCooks;
    @SerializedName("TrainingVenue")
    private String trainingVenue;
    /**
     * The key is spelled "TraniningDate", the same as in CooksTrainingDataFetchingResponse, so a
     * date read from a fetch reply goes out under the identical key.
     */
    @SerializedName("TraniningDate")
    private String traniningDate;
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Version")
    private String version;

    /**
     * Parameters run userID, module, sessionId, version, then cooksAttended,
     * otherParticipantsAttended, totalCooks, trainingVenue, traniningDate and imageList. Because
     * nine of them are Strings, swapped arguments still compile, and a null leaves its key out of
     * the JSON under Gson's default settings.
     */
    public CooksTrainingDataSubmissionRequest(String userID, String module, String sessionId, String version, String cooksAttended, String otherParticipantsAttended, String totalCooks, String trainingVenue, String traniningDate, List<Image> imageList) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        this.cooksAttended = cooksAttended;
        this.otherParticipantsAttended = otherParticipantsAttended;
        this.totalCooks = totalCooks;
        this.trainingVenue = trainingVenue;
        this.traniningDate = traniningDate;
        // Only the list reference is stored, so any later changes the caller makes to that list
        // appear in the request when it is serialised.
        this.imageList = imageList;
    }

    public String getCooksAttended() {
        return cooksAttended;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public String getModule() {
        return module;
    }

    public String getOtherParticipantsAttended() {
        return otherParticipantsAttended;
    }

    public String getSessionId() {
        return sessionId;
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

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    public void setCooksAttended(String cooksAttended) {
        this.cooksAttended = cooksAttended;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOtherParticipantsAttended(String otherParticipantsAttended) {
        this.otherParticipantsAttended = otherParticipantsAttended;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
