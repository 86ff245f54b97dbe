package com.ap.imms.beans;

import hf.b_2;

import java.util.ArrayList;

/**
 * Holds the kitchen-garden details as strings plus a list of plant/crop entries. Every flag,
 * coordinate, accuracy and area value is kept as text, so any numeric or yes/no reading happens in
 * the caller.
 */
public class KGDetailsFetchingResponse {

    @b_2("Status")
    private String status;

    @b_2("Response_Code")
    private String responseCode;

    @b_2("SubmitFlag")
    private String submitFlag;

    @b_2("IsKGAvailable")
    private String isKgAvailable;

    /**
     * The getter spells this "TiedUpWith", while KGDetailsSubmissionRequest spells it
     * "TiedUpwith"; code copying between the two must use each class's own accessor name.
     */
    @b_2("IsSchoolTiedUpWithKVKS")
    private String isSchoolTiedUpWithKVKS;

    @b_2("ReasonForNoWaterSource")
    private String reasonForNoWaterSource;

    @b_2("IsLandAvailable")
    private String isLandAvailable;

    @b_2("IsTerraceAvailable")
    private String isTerraceAvailable;

    @b_2("Latitude")
    private String latitude;

    @b_2("Longitude")
    private String longitude;

    @b_2("Accuracy")
    private String accuracy;

    /**
     * The Java name imageStr differs from its tag "Image"; the submission request uses the same
     * tag on a field called image.
     */
    @b_2("Image")
    private String imageStr;

    @b_2("AvailablePlantsCrops")
    private String availablePlantsCrops;

    @b_2("WaterSourceAvailable")
    private String waterSourceAvailable;

    @b_2("TotalLandInGarden")
    private String totalLandInGarden;

    @b_2("AreaOfLandAvailable")
    private String areaOfLandAvailable;

    /**
     * Stays null until set; nothing in this class creates an empty list.
     */
    @b_2("PlantsCropsList")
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
     * Returns the stored list itself, not a copy, so changes made by the caller are seen through
     * this object.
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
