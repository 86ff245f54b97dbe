/*
 * Holds a school's profile as Gson reads it: location and GPS data, enrollment and toilet block
 * counts, head master and SHG contact details, tagging fields and flags. Every value is text
 * except Block, District_Name, Student_Type and Toilet_Type, which are typed Object. The getters
 * and setters pass values through unchanged, and any key absent from the JSON leaves its field
 * null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class School {
    /**
     * Accuracy, Distance, Latitude and Longitude are all kept as text. Gson's String handling also
     * accepts a JSON number here and keeps its digits as written.
     */
    @SerializedName("Accuracy")
    private String accuracy;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a string becomes a String, a
     * number becomes a Double (5 turns into 5.0), an object becomes a Map and an array becomes a
     * List.
     */
    @SerializedName("Block")
    private Object block;
    @SerializedName("Distance")
    private String distance;
    @SerializedName("District_Name")
    private Object districtName;
    /**
     * Enrollment is text, so an empty string or non-digits make Integer.parseInt throw
     * NumberFormatException in the caller.
     */
    @SerializedName("Enrollment")
    private String enrollment;
    /**
     * Gson reads and writes fields directly, so renaming the getHMMobile or setHMMobile accessors
     * does not change the JSON key.
     */
    @SerializedName("HMMobile")
    private String hMMobile;
    @SerializedName("HeadMaster")
    private String headMaster;
    /**
     * To use this coordinate as a number, the caller parses it with Double.parseDouble, which
     * throws NumberFormatException on an empty or non-numeric string.
     */
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("Mandal_ID")
    private String mandalID;
    @SerializedName("Mandal_Name")
    private String mandalName;
    /**
     * The boys and girls block counts are strings. Adding them requires parsing each one first,
     * because "2" + "3" in Java gives "23", not 5.
     */
    @SerializedName("NoOfBoysBlocks")
    private String noOfBoysBlocks;
    @SerializedName("NoOfGirlsBlocks")
    private String noOfGirlsBlocks;
    @SerializedName("Panchayat")
    private String panchayat;
    /**
     * Stored as text, so leading zeros are kept as they arrive.
     */
    @SerializedName("SHGAadhaar")
    private String sHGAadhaar;
    @SerializedName("SHGName")
    private String sHGName;
    @SerializedName("SHGPhone")
    private String sHGPhone;
    @SerializedName("School_ID")
    private String schoolID;
    @SerializedName("School_Name")
    private String schoolName;
    @SerializedName("SchoolType")
    private String schoolType;
    /**
     * Student_Type has the same Object typing as Block, so the caller must test its runtime type
     * with instanceof before casting.
     */
    @SerializedName("Student_Type")
    private Object studentType;
    /**
     * SubmitFlag and WaterSourceFlag are string flags, not booleans. Compare them with equals,
     * because == compares references.
     */
    @SerializedName("SubmitFlag")
    private String submitFlag;
    @SerializedName("TaggedShop")
    private String taggedShop;
    @SerializedName("TaggedUid")
    private String taggedUid;
    /**
     * Toilet_Type is also Object. A JSON null or a missing key leaves it null.
     */
    @SerializedName("Toilet_Type")
    private Object toiletType;
    @SerializedName("WaterSourceFlag")
    private String waterSourceFlag;

    public String getAccuracy() {
        return this.accuracy;
    }

    /**
     * Returns the raw Object as Gson stored it, with no conversion. A String cast fails with
     * ClassCastException when the JSON held a number.
     */
    public Object getBlock() {
        return this.block;
    }

    public String getDistance() {
        return this.distance;
    }

    public Object getDistrictName() {
        return this.districtName;
    }

    public String getEnrollment() {
        return this.enrollment;
    }

    public String getHMMobile() {
        return this.hMMobile;
    }

    public String getHeadMaster() {
        return this.headMaster;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getMandalID() {
        return this.mandalID;
    }

    public String getMandalName() {
        return this.mandalName;
    }

    public String getNoOfBoysBlocks() {
        return this.noOfBoysBlocks;
    }

    public String getNoOfGirlsBlocks() {
        return this.noOfGirlsBlocks;
    }

    public String getPanchayat() {
        return this.panchayat;
    }

    public String getSHGAadhaar() {
        return this.sHGAadhaar;
    }

    public String getSHGName() {
        return this.sHGName;
    }

    public String getSHGPhone() {
        return this.sHGPhone;
    }

    public String getSchoolID() {
        return this.schoolID;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public String getSchoolType() {
        return this.schoolType;
    }

    public Object getStudentType() {
        return this.studentType;
    }

    public String getSubmitFlag() {
        return this.submitFlag;
    }

    public String getTaggedShop() {
        return this.taggedShop;
    }

    public String getTaggedUid() {
        return this.taggedUid;
    }

    public Object getToiletType() {
        return this.toiletType;
    }

    public String getWaterSourceFlag() {
        return this.waterSourceFlag;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setBlock(Object block) {
        this.block = block;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistrictName(Object districtName) {
        this.districtName = districtName;
    }

    public void setEnrollment(String enrollment) {
        this.enrollment = enrollment;
    }

    public void setHMMobile(String hMMobile) {
        this.hMMobile = hMMobile;
    }

    public void setHeadMaster(String headMaster) {
        this.headMaster = headMaster;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMandalID(String mandalID) {
        this.mandalID = mandalID;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setNoOfBoysBlocks(String noOfBoysBlocks) {
        this.noOfBoysBlocks = noOfBoysBlocks;
    }

    public void setNoOfGirlsBlocks(String noOfGirlsBlocks) {
        this.noOfGirlsBlocks = noOfGirlsBlocks;
    }

    public void setPanchayat(String panchayat) {
        this.panchayat = panchayat;
    }

    public void setSHGAadhaar(String sHGAadhaar) {
        this.sHGAadhaar = sHGAadhaar;
    }

    public void setSHGName(String sHGName) {
        this.sHGName = sHGName;
    }

    public void setSHGPhone(String sHGPhone) {
        this.sHGPhone = sHGPhone;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setStudentType(Object studentType) {
        this.studentType = studentType;
    }

    public void setSubmitFlag(String submitFlag) {
        this.submitFlag = submitFlag;
    }

    public void setTaggedShop(String taggedShop) {
        this.taggedShop = taggedShop;
    }

    public void setTaggedUid(String taggedUid) {
        this.taggedUid = taggedUid;
    }

    public void setToiletType(Object toiletType) {
        this.toiletType = toiletType;
    }

    public void setWaterSourceFlag(String waterSourceFlag) {
        this.waterSourceFlag = waterSourceFlag;
    }
}
