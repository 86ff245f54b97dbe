/*
 * Holds one class category's attendance and food-distribution counts as a Gson-mapped record, with
 * every count kept as a String exactly as it appears in the JSON. The SerializedName keys fix the
 * wire names, so renaming a Java field leaves the JSON unchanged, while editing a key changes what
 * is sent and read. Instances are built by copying another instance, and toString lists all six
 * values for logging.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AttendanceDatum {
    @SerializedName("ClassCategory")
    private String classCategory;

    /**
     * Counts are Strings, so any arithmetic on them needs parsing by the caller, and a value the
     * JSON left out stays null.
     */
    @SerializedName("NoOfStudents")
    private String noOfStudents;

    @SerializedName("NoOfStudentsAttended")
    private String noOfStudentsAttended;

    @SerializedName("MealsAvailed")
    private String mealsAvailed;

    @SerializedName("EggsAvailed")
    private String eggsAvailed;

    @SerializedName("ChikkiAvailed")
    private String chikkiAvailed;

    // Copy constructor
    public AttendanceDatum(AttendanceDatum other) {
        // Copies all six fields from other one by one. Strings are immutable, so a later setter
        // call on either object does not affect the other. A null argument throws
        // NullPointerException here.
        this.noOfStudents = other.noOfStudents;
        this.noOfStudentsAttended = other.noOfStudentsAttended;
        this.mealsAvailed = other.mealsAvailed;
        this.chikkiAvailed = other.chikkiAvailed;
        this.eggsAvailed = other.eggsAvailed;
        this.classCategory = other.classCategory;
    }

    public String getChikkiAvailed() {
        return chikkiAvailed;
    }

    public String getClassCategory() {
        return classCategory;
    }

    public String getEggsAvailed() {
        return eggsAvailed;
    }

    public String getMealsAvailed() {
        return mealsAvailed;
    }

    public String getNoOfStudents() {
        return noOfStudents;
    }

    public String getNoOfStudentsAttended() {
        return noOfStudentsAttended;
    }

    public void setChikkiAvailed(String chikkiAvailed) {
        this.chikkiAvailed = chikkiAvailed;
    }

    public void setClassCategory(String classCategory) {
        this.classCategory = classCategory;
    }

    public void setEggsAvailed(String eggsAvailed) {
        this.eggsAvailed = eggsAvailed;
    }

    public void setMealsAvailed(String mealsAvailed) {
        this.mealsAvailed = mealsAvailed;
    }

    public void setNoOfStudents(String noOfStudents) {
        this.noOfStudents = noOfStudents;
    }

    public void setNoOfStudentsAttended(String noOfStudentsAttended) {
        this.noOfStudentsAttended = noOfStudentsAttended;
    }

    @Override
    public String toString() {
        // Each value is printed inside quotes, so a null field appears as 'null' and an empty one
        // as ''.
        return "AttendanceDatum{" +
                "classCategory='" + classCategory + '\'' +
                ", noOfStudents='" + noOfStudents + '\'' +
                ", noOfStudentsAttended='" + noOfStudentsAttended + '\'' +
                ", mealsAvailed='" + mealsAvailed + '\'' +
                ", eggsAvailed='" + eggsAvailed + '\'' +
                ", chikkiAvailed='" + chikkiAvailed + '\'' +
                '}';
    }
}
