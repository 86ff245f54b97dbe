/*
 * One student's dropout entry: the student id and name, the chosen reason and secretariat ids, a
 * free-text other reason and a submitted flag. Gson maps all of them from JSON, and all are
 * Strings.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolDropoutStudentsData {
    /**
     * Free text kept separately from reasonId. Nothing here ties the two together, so either may
     * be null or empty on its own.
     */
    @SerializedName("OtherReason")
    private String otherReason;
    /**
     * Refers by text id to a SchoolDropoutReasonsData entry. This class does no lookup or
     * validation.
     */
    @SerializedName("ReasonId")
    private String reasonId;
    /**
     * Refers by text id to a SchoolDropoutSecretariatsData entry, matched with equals on the
     * string.
     */
    @SerializedName("SecretariatId")
    private String secretariatId;
    @SerializedName("StudentId")
    private String studentId;
    @SerializedName("StudentName")
    private String studentName;
    /**
     * A string flag. Compare it with equals rather than ==, because == compares references, not
     * text.
     */
    @SerializedName("SubmittedFlag")
    private String submittedFlag;

    public String getOtherReason() {
        return this.otherReason;
    }

    public String getReasonId() {
        return this.reasonId;
    }

    public String getSecretariatId() {
        return this.secretariatId;
    }

    public String getStudentId() {
        return this.studentId;
    }

    public String getStudentName() {
        return this.studentName;
    }

    public String getSubmittedFlag() {
        return this.submittedFlag;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setSecretariatId(String secretariatId) {
        this.secretariatId = secretariatId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setSubmittedFlag(String submittedFlag) {
        this.submittedFlag = submittedFlag;
    }
}
