/*
 * Holds a class's id and name, read by Gson from the ClassId and ClassName keys. Both have getters
 * only.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SNDistributionClassesData {

    @SerializedName("ClassId")
    private String classId;

    @SerializedName("ClassName")
    private String className;

    public String getClassName() {
        return className;
    }

    public String getClassId() {
        return classId;
    }
}
