/*
 * Gson target for captured attendance data. It holds a response code and status plus the attended
 * count, an image string and location values, and it uses the same JSON keys that
 * StudentsAttendanceCaptureDataSubmissionRequest sends.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class StudentsAttendanceCaptureDataFetchingResponse {
    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Status")
    private String status;
    /**
     * The attended count arrives as text. Callers must parse it and handle null when the key is
     * missing.
     */
    @SerializedName("StudentsAttended")
    private String studentsAttended;

    /**
     * The image is held as one String. Decoding it is left to the caller.
     */
    @SerializedName("Image")
    private String image;

    /**
     * Latitude, longitude and accuracy are Strings. No numeric parsing or range check happens
     * here, so a missing or malformed value reaches the caller unchanged.
     */
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("Accuracy")
    private String accuracy;

    public String getAccuracy() {
        return accuracy;
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentsAttended() {
        return studentsAttended;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentsAttended(String studentsAttended) {
        this.studentsAttended = studentsAttended;
    }

    @Override
    public String toString() {
        // Prints every field, including the whole image string, so the output length grows with
        // the image.
        return "StudentsAttendanceCaptureDataFetchingResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", status='" + status + '\'' +
                ", studentsAttended='" + studentsAttended + '\'' +
                ", image='" + image + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", accuracy='" + accuracy + '\'' +
                '}';
    }
}
