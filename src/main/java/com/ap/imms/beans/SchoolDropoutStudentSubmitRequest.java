/*
 * Builds the body of a dropout student submission. The caller sets each field, and Gson writes it
 * under the key in its annotation. Every value is a string, including the coordinates and
 * accuracy, so the caller formats numbers before setting them. There are no getters. A field never
 * set stays null, and Gson leaves it out of its output by default.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolDropoutStudentSubmitRequest {

    @SerializedName("UserId")
    private String userId;

    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("Version")
    private String version;

    @SerializedName("SecretariatId")
    private String secretariatId;

    @SerializedName("StudentId")
    private String studentId;

    @SerializedName("ReasonId")
    private String reasonId;

    @SerializedName("OtherReason")
    private String otherReason;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("Accuracy")
    private String accuracy;

    /**
     * Each setter only stores its argument, without checking or trimming it. An empty string is
     * sent as "", unlike an unset field.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSecretariatId(String secretariatId) {
        this.secretariatId = secretariatId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
}
