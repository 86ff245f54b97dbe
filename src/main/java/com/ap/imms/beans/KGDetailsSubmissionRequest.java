/*
 * Carries the body Gson writes when KG details are sent. The four identity keys UserID, Module,
 * Version and SessionId come first, followed by the thirteen detail keys that
 * KGDetailsFetchingResponse also reads. The setters only store values and do no checks. With
 * Gson's default settings, null fields are left out of the output, so any field never set is
 * omitted from the body rather than sent as null. All values are strings, so the caller decides
 * their text format before setting them.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class KGDetailsSubmissionRequest {

    /**
     * UserID, Module, Version and SessionId have no counterpart in KGDetailsFetchingResponse. They
     * must be set on their own even when the detail fields are copied from a fetched reply.
     */
    @SerializedName("UserID")
    private String userId;

    @SerializedName("Module")
    private String module;

    @SerializedName("Version")
    private String version;

    @SerializedName("SessionId")
    private String sessionId;

    /**
     * From here down, each key matches KGDetailsFetchingResponse one to one, which is what allows
     * a fetched record to be resent with edits.
     */
    @SerializedName("IsKGAvailable")
    private String isKgAvailable;

    /**
     * The lower-case w appears only in the Java field and accessor names. The key written is still
     * IsSchoolTiedUpWithKVKS.
     */
    @SerializedName("IsSchoolTiedUpWithKVKS")
    private String isSchoolTiedUpwithKVKS;

    @SerializedName("ReasonForNoWaterSource")
    private String reasonForNoWaterSource;

    @SerializedName("IsLandAvailable")
    private String isLandAvailable;

    @SerializedName("IsTerraceAvailable")
    private String isTerraceAvailable;

    /**
     * Coordinates and accuracy go out as whatever text the caller supplies; for example,
     * String.valueOf(16.5062) yields "16.5062". No rounding or formatting happens here.
     */
    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("Accuracy")
    private String accuracy;

    /**
     * The Image key is held in the field image here, while the reply class holds it in imageStr;
     * the JSON key is the same in both.
     */
    @SerializedName("Image")
    private String image;

    @SerializedName("AvailablePlantsCrops")
    private String availablePlantsCrops;

    @SerializedName("WaterSourceAvailable")
    private String waterSourceAvailable;

    @SerializedName("TotalLandInGarden")
    private String totalLandInGarden;

    @SerializedName("AreaOfLandAvailable")
    private String areaOfLandAvailable;


    public String getAccuracy() {
        return accuracy;
    }

    public String getAreaOfLandAvailable() {
        return areaOfLandAvailable;
    }

    public String getAvailablePlantsCrops() {
        return availablePlantsCrops;
    }

    public String getImage() {
        return image;
    }

    public String getIsKgAvailable() {
        return isKgAvailable;
    }

    public String getIsLandAvailable() {
        return isLandAvailable;
    }

    public String getIsSchoolTiedUpwithKVKS() {
        return isSchoolTiedUpwithKVKS;
    }

    public String getIsTerraceAvailable() {
        return isTerraceAvailable;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModule() {
        return module;
    }

    public String getReasonForNoWaterSource() {
        return reasonForNoWaterSource;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTotalLandInGarden() {
        return totalLandInGarden;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String getWaterSourceAvailable() {
        return waterSourceAvailable;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAreaOfLandAvailable(String areaOfLandAvailable) {
        this.areaOfLandAvailable = areaOfLandAvailable;
    }

    public void setAvailablePlantsCrops(String availablePlantsCrops) {
        this.availablePlantsCrops = availablePlantsCrops;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsKgAvailable(String isKgAvailable) {
        this.isKgAvailable = isKgAvailable;
    }

    public void setIsLandAvailable(String isLandAvailable) {
        this.isLandAvailable = isLandAvailable;
    }

    public void setIsSchoolTiedUpwithKVKS(String isSchoolTiedUpwithKVKS) {
        this.isSchoolTiedUpwithKVKS = isSchoolTiedUpwithKVKS;
    }

    public void setIsTerraceAvailable(String isTerraceAvailable) {
        this.isTerraceAvailable = isTerraceAvailable;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setReasonForNoWaterSource(String reasonForNoWaterSource) {
        this.reasonForNoWaterSource = reasonForNoWaterSource;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTotalLandInGarden(String totalLandInGarden) {
        this.totalLandInGarden = totalLandInGarden;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWaterSourceAvailable(String waterSourceAvailable) {
        this.waterSourceAvailable = waterSourceAvailable;
    }
}
