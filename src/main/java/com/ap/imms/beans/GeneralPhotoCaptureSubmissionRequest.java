/*
 * Carries one photo-capture submission as eleven strings. Four are the user, module, session and
 * version that the other requests also send; the rest are a phase id and name, a training date,
 * the image, and latitude, longitude and accuracy. Gson's SerializedName annotations fix each JSON
 * key, so the mixed casing of the field names never reaches the payload. Every value, coordinates
 * and date included, is text, so callers must format numbers and the date themselves before
 * calling the constructor.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GeneralPhotoCaptureSubmissionRequest {


    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    @SerializedName("PhaseId")
    private String PhaseId;
    @SerializedName("DateOfTraining")
    private String DateOfTraining;
    /**
     * The image travels as one string inside the JSON body, so any encoding it needs must already
     * be applied by the caller.
     */
    @SerializedName("Image")
    private String Image;
    /**
     * Location values are plain strings, so no range or number check happens here. A null value
     * stays null, and by Gson's default it is left out of the JSON.
     */
    @SerializedName("Latitude")
    private String Latitude;
    @SerializedName("Longitude")
    private String Longitude;
    @SerializedName("Accuracy")
    private String Accuracy;
    @SerializedName("PhaseName")
    private String PhaseName;
    /**
     * Several parameters have exactly the same name as their field, such as PhaseId, Image and
     * Latitude. The this prefix is what makes each of those assignments reach the field rather
     * than reassign the parameter.
     */
    public GeneralPhotoCaptureSubmissionRequest(String UserID, String Module, String SessionId, String Version, String PhaseId, String DateOfTraining, String Image, String Latitude, String Longitude, String Accuracy, String PhaseName) {
        this.userID=UserID;
        this.module=Module;
        this.sessionId=SessionId;
        this.version=Version;
        this.PhaseId=PhaseId;
        this.DateOfTraining=DateOfTraining;
        this.Image=Image;
        this.Latitude=Latitude;
        this.Longitude=Longitude;
        this.Accuracy=Accuracy;
        this.PhaseName=PhaseName;
    }

    public String getAccuracy() {
        return Accuracy;
    }

    public String getDateOfTraining() {
        return DateOfTraining;
    }

    public String getImage() {
        return Image;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getModule() {
        return module;
    }

    public String getPhaseId() {
        return PhaseId;
    }

    public String getPhaseName() {
        return PhaseName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    public void setAccuracy(String accuracy) {
        Accuracy = accuracy;
    }

    public void setDateOfTraining(String dateOfTraining) {
        DateOfTraining = dateOfTraining;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPhaseId(String phaseId) {
        PhaseId = phaseId;
    }

    public void setPhaseName(String phaseName) {
        PhaseName = phaseName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
