/*
 * Maps one class's student count from the keys "Class" and "NoOfStudents", both kept as strings.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AttendanceData {
    @SerializedName("Class")
    private String Class;
    @SerializedName("NoOfStudents")
    private String NoOfStudents;

    /**
     * Named getClassName because a getter named getClass would clash with the final
     * Object.getClass(); the setter setClass has no such clash.
     */
    public String getClassName() {
        return Class;
    }

    public String getNoOfStudents() {
        return NoOfStudents;
    }

    public void setClass(String aClass) {
        Class = aClass;
    }

    public void setNoOfStudents(String noOfStudents) {
        NoOfStudents = noOfStudents;
    }
}
