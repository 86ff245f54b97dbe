/*
 * Holds one entry of the PlantsCropsList array in KGDetailsFetchingResponse, pairing a PlantCropId
 * with its PlantCropName. Both are kept as strings, so an id is never parsed as a number.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class KGPlantsCropsData {

    @SerializedName("PlantCropId")
    private String plantCropId;

    @SerializedName("PlantCropName")
    private String plantCropName;


    public String getPlantCropId() {
        return plantCropId;
    }

    public String getPlantCropName() {
        return plantCropName;
    }

    public void setPlantCropId(String plantCropId) {
        this.plantCropId = plantCropId;
    }

    public void setPlantCropName(String plantCropName) {
        this.plantCropName = plantCropName;
    }
}
