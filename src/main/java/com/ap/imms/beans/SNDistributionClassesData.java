package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SNDistributionClassesData {

    @SerializedName("ClassId")
    private String classId;

    public String getClassId() {
        return classId;
    }
}
