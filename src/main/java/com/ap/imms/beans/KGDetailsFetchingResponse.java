/*
 * Holds a reply that Gson fills by matching each JSON key to the field carrying the same
 * @SerializedName. The reply has a status and response code, a set of yes/no style answers, a GPS
 * fix, an image string and a nested list of KGPlantsCropsData rows. Every scalar is a String, so
 * flags, coordinates and areas arrive as text and any parsing is left to the caller. The accessors
 * only read and write fields, so any key absent from the reply leaves its field null. The thirteen
 * keys from IsKGAvailable to AreaOfLandAvailable are the same ones KGDetailsSubmissionRequest
 * sends, so a fetched record can be copied into a submission field by field.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KGDetailsFetchingResponse {

    /**
     * Status and Response_Code are kept as raw strings, and nothing here maps them to success or
     * failure, so callers compare the exact text the server returns.
     */
    @SerializedName("Status")
    private String status;

    @SerializedName("Response_Code")
    private String responseCode;

    /**
     * SubmitFlag has no matching key in KGDetailsSubmissionRequest, so copying this record into a
     * submission does not carry it across.
     */
    @SerializedName("SubmitFlag")
    private String submitFlag;

    @SerializedName("IsKGAvailable")
    private String isKgAvailable;

    /**
     * The field and getter spell KVKS with an upper-case W in With, while the request class uses
     * getIsSchoolTiedUpwithKVKS; both bind to the same JSON key IsSchoolTiedUpWithKVKS.
     */
    @SerializedName("IsSchoolTiedUpWithKVKS")
    private String isSchoolTiedUpWithKVKS;

    @SerializedName("ReasonForNoWaterSource")
    private String reasonForNoWaterSource;

    @SerializedName("IsLandAvailable")
    private String isLandAvailable;

    @SerializedName("IsTerraceAvailable")
    private String isTerraceAvailable;

    /**
     * Latitude, Longitude and Accuracy stay as text, so a value such as "16.5062" must go through
     * Double.parseDouble before any arithmetic, and that call throws on null or on an empty
     * string.
     */
    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("Accuracy")
    private String accuracy;

    /**
     * The Image key lands in imageStr here but in a field named image in
     * KGDetailsSubmissionRequest. To carry a fetched picture across, read getImageStr and pass the
     * result to setImage.
     */
    @SerializedName("Image")
    private String imageStr;

    @SerializedName("AvailablePlantsCrops")
    private String availablePlantsCrops;

    @SerializedName("WaterSourceAvailable")
    private String waterSourceAvailable;

    /**
     * TotalLandInGarden and AreaOfLandAvailable are strings with no unit or range check here, so
     * an entry like "2.5" is stored exactly as sent.
     */
    @SerializedName("TotalLandInGarden")
    private String totalLandInGarden;

    @SerializedName("AreaOfLandAvailable")
    private String areaOfLandAvailable;

    /**
     * Each element of the PlantsCropsList array becomes one KGPlantsCropsData. The list is null,
     * not empty, when the key is missing or sent as JSON null, so check it before iterating.
     */
    @SerializedName("PlantsCropsList")
    private ArrayList<KGPlantsCropsData> plantsCropsDataList;


    public String getAccuracy() {
        return accuracy;
    }

    public String getAreaOfLandAvailable() {
        return areaOfLandAvailable;
    }

    public String getAvailablePlantsCrops() {
        return availablePlantsCrops;
    }

    public String getImageStr() {
        return imageStr;
    }

    public String getIsKgAvailable() {
        return isKgAvailable;
    }

    public String getIsLandAvailable() {
        return isLandAvailable;
    }

    public String getIsSchoolTiedUpWithKVKS() {
        return isSchoolTiedUpWithKVKS;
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response object.
     */
    public ArrayList<KGPlantsCropsData> getPlantsCropsDataList() {
        return plantsCropsDataList;
    }

    public String getReasonForNoWaterSource() {
        return reasonForNoWaterSource;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmitFlag() {
        return submitFlag;
    }

    public String getTotalLandInGarden() {
        return totalLandInGarden;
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

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public void setIsKgAvailable(String isKgAvailable) {
        this.isKgAvailable = isKgAvailable;
    }

    public void setIsLandAvailable(String isLandAvailable) {
        this.isLandAvailable = isLandAvailable;
    }

    public void setIsSchoolTiedUpWithKVKS(String isSchoolTiedUpWithKVKS) {
        this.isSchoolTiedUpWithKVKS = isSchoolTiedUpWithKVKS;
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

    public void setPlantsCropsDataList(ArrayList<KGPlantsCropsData> plantsCropsDataList) {
        this.plantsCropsDataList = plantsCropsDataList;
    }

    public void setReasonForNoWaterSource(String reasonForNoWaterSource) {
        this.reasonForNoWaterSource = reasonForNoWaterSource;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitFlag(String submitFlag) {
        this.submitFlag = submitFlag;
    }

    public void setTotalLandInGarden(String totalLandInGarden) {
        this.totalLandInGarden = totalLandInGarden;
    }

    public void setWaterSourceAvailable(String waterSourceAvailable) {
        this.waterSourceAvailable = waterSourceAvailable;
    }
}
