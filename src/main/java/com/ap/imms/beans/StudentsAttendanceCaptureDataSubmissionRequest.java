/*
 * Request body for submitting the attendance captured for one class section. It carries the
 * identifying values of the fetch request plus the attended count, an image and a location. Gson
 * serializes it under the annotated keys, and it can be filled either all at once through the
 * constructor or field by field through the setters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class StudentsAttendanceCaptureDataSubmissionRequest {
    /**
     * These seven keys are the same as in StudentsAttendanceCaptureDataFetchingRequest, so the
     * server can match the submission to that class and section.
     */
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("Class")
    private String _class;
    @SerializedName("Section")
    private String section;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;

    /**
     * The captured-data keys StudentsAttended, Image, Latitude, Longitude and Accuracy are the
     * same as those read by StudentsAttendanceCaptureDataFetchingResponse.
     */
    @SerializedName("StudentsAttended")
    private String studentsAttended;

    /**
     * The image travels as a single String field in the JSON body.
     */
    @SerializedName("Image")
    private String image;

    /**
     * The location values are Strings and are sent exactly as set, with no format or range check
     * here.
     */
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("Accuracy")
    private String accuracy;

    /**
     * Takes twelve positional Strings in field order: userID, module, _class, section, schoolId,
     * sessionId, version, studentsAttended, image, latitude, longitude, accuracy. Swapping
     * latitude and longitude, for example, still compiles but sends a wrong location.
     */
    public StudentsAttendanceCaptureDataSubmissionRequest(String userID, String module, String _class, String section, String schoolId, String sessionId, String version, String studentsAttended, String image, String latitude, String longitude, String accuracy) {
        this.userID = userID;
        this.module = module;
        this._class = _class;
        this.section = section;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.version = version;
        this.studentsAttended = studentsAttended;
        this.image = image;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    /**
     * Leaves every field null until the setters are called. A default Gson instance omits null
     * fields, so any field left unset is missing from the JSON rather than sent as null.
     */
    public StudentsAttendanceCaptureDataSubmissionRequest() {
    }

    /**
     * The getters return the stored values unchanged.
     */
    public String getAccuracy() {
        return accuracy;
    }

    public String getClass_() {
        return _class;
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

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSection() {
        return section;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStudentsAttended() {
        return studentsAttended;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Each setter assigns its field directly. They are what fill an object built with the
     * no-argument constructor.
     */
    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setClass_(String class_) {
        this._class = class_;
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

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStudentsAttended(String studentsAttended) {
        this.studentsAttended = studentsAttended;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
