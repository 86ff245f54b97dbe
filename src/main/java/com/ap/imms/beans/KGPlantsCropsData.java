package com.ap.imms.beans;

import hf.b_2;

/**
 * One entry of PlantsCropsList: an id and a display name, both kept as strings.
 */
public class KGPlantsCropsData {

    @b_2("PlantCropId")
    private String plantCropId;

    @b_2("PlantCropName")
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
