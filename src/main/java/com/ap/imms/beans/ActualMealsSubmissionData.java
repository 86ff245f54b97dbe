/*
 * One class's counts in a submission, under the same keys as ActualMealsOptedData minus "Class",
 * so Gson writes only the class id and the enrolled, attended, meals-opted and actual meals-opted
 * counts.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class ActualMealsSubmissionData {

    /**
     * Every count is a String field, so Gson writes it as a JSON string; a count held as a number
     * must be converted to text before it is set.
     */
    @SerializedName("ActualMealsOptedCount")
    private String actualMealsOptedCount;
    @SerializedName("AttendedCount")
    private String attendedCount;
    @SerializedName("ClassId")
    private String classId;
    @SerializedName("EnrolledCount")
    private String enrolledCount;
    @SerializedName("MealsOptedCount")
    private String mealsOptedCount;

    public String getActualMealsOptedCount() {
        return actualMealsOptedCount;
    }

    public String getAttendedCount() {
        return attendedCount;
    }

    public String getClassId() {
        return classId;
    }

    public String getEnrolledCount() {
        return enrolledCount;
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

    public void setEnrolledCount(String enrolledCount) {
        this.enrolledCount = enrolledCount;
    }

    public void setMealsOptedCount(String mealsOptedCount) {
        this.mealsOptedCount = mealsOptedCount;
    }
}
