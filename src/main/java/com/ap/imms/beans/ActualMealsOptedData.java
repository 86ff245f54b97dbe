/*
 * Maps one class's row of the actual-meals JSON with Gson: each annotated field takes the named
 * key, and the counts stay strings, so callers parse them before doing arithmetic. flag is extra
 * state that sits outside the named keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class ActualMealsOptedData {

    @SerializedName("ActualMealsOptedCount")
    private String actualMealsOptedCount;
    @SerializedName("AttendedCount")
    private String attendedCount;
    @SerializedName("ClassId")
    private String classId;
    /**
     * The JSON key is "Class", while the Java field and its accessors use className.
     */
    @SerializedName("Class")
    private String className;
    @SerializedName("EnrolledCount")
    private String enrolledCount;
    @SerializedName("MealsOptedCount")
    private String mealsOptedCount;

    /**
     * Starts as an empty string rather than null, so it can be read without a null check until
     * setFlag(null) is called. With no annotation, Gson reads and writes it under the key "flag".
     * When Gson builds the object through the implicit no-argument constructor, the field stays
     * empty if that key is absent.
     */
    private String flag = "";

    public String getActualMealsOptedCount() {
        return actualMealsOptedCount;
    }

    public String getAttendedCount() {
        return attendedCount;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getEnrolledCount() {
        return enrolledCount;
    }

    public String getFlag() {
        return flag;
    }

    public String getMealsOptedCount() {
        return mealsOptedCount;
    }

    public void setActualMealsOptedCount(String actualMealsOptedCount) {
        this.actualMealsOptedCount = actualMealsOptedCount;
    }

    public void setAttendedCount(String attendedCount) {
        this.attendedCount = attendedCount;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setEnrolledCount(String enrolledCount) {
        this.enrolledCount = enrolledCount;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMealsOptedCount(String mealsOptedCount) {
        this.mealsOptedCount = mealsOptedCount;
    }
}
