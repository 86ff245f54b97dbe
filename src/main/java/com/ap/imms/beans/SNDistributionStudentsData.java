/*
 * Describes one student in the distribution list read from the server. It holds the student's id,
 * name and Aadhaar id, the indent and received counts for large and regular napkins with their
 * totals, and a submitted flag. Gson fills each field from the annotated key, and every value,
 * counts included, stays a String, so callers parse numbers themselves. A key missing from the
 * reply leaves its field null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SNDistributionStudentsData {

    @SerializedName("StudentId")
    private String studentId;
    @SerializedName("StudentName")
    private String studentName;
    @SerializedName("TotalIndent")
    private String totalIndent;
    @SerializedName("LargeNapkinIndent")
    private String largeNapkinIndent;
    /**
     * The key is spelled AdhaarId, the same text the biometric request sends.
     */
    @SerializedName("AdhaarId")
    private String adhaarId;
    @SerializedName("TotalReceived")
    private String totalReceived;
    /**
     * The getter and setter names differ between the pairs: largeNapkinIndent is singular, while
     * largeNapkinsReceived is plural. The JSON keys are all singular.
     */
    @SerializedName("LargeNapkinReceived")
    private String largeNapkinsReceived;
    @SerializedName("RegularNapkinReceived")
    private String regularNapkinsReceived;
    @SerializedName("RegularNapkinIndent")
    private String regularNapkinIndent;
    /**
     * The flag arrives as text, not a boolean, so callers compare it as a String.
     */
    @SerializedName("IsSubmittedFlag")
    private String isSubmittedFlag;

    public String getAdhaarId() {
        return adhaarId;
    }

    public String getIsSubmittedFlag() {
        return isSubmittedFlag;
    }

    public String getLargeNapkinIndent() {
        return largeNapkinIndent;
    }

    public String getLargeNapkinsReceived() {
        return largeNapkinsReceived;
    }

    public String getRegularNapkinIndent() {
        return regularNapkinIndent;
    }

    public String getRegularNapkinsReceived() {
        return regularNapkinsReceived;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTotalIndent() {
        return totalIndent;
    }

    public String getTotalReceived() {
        return totalReceived;
    }

    public void setAdhaarId(String adhaarId) {
        this.adhaarId = adhaarId;
    }

    public void setIsSubmittedFlag(String isSubmittedFlag) {
        this.isSubmittedFlag = isSubmittedFlag;
    }

    public void setLargeNapkinIndent(String largeNapkinIndent) {
        this.largeNapkinIndent = largeNapkinIndent;
    }

    public void setLargeNapkinsReceived(String largeNapkinsReceived) {
        this.largeNapkinsReceived = largeNapkinsReceived;
    }

    public void setRegularNapkinIndent(String regularNapkinIndent) {
        this.regularNapkinIndent = regularNapkinIndent;
    }

    public void setRegularNapkinsReceived(String regularNapkinsReceived) {
        this.regularNapkinsReceived = regularNapkinsReceived;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTotalIndent(String totalIndent) {
        this.totalIndent = totalIndent;
    }

    public void setTotalReceived(String totalReceived) {
        this.totalReceived = totalReceived;
    }
}
