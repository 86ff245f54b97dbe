/*
 * Receives the login reply through Gson: a status, last login, remarks and message id, a session
 * id, the designation and district and mandal details, a set of text flags, and lists of schools,
 * block details and bad photo details. Each field takes its JSON key from @SerializedName, and the
 * accessors only read or replace fields. A key missing from the reply leaves its field null.
 * toString prints every field on one line.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse{

    /**
     * Status and the other reply values are kept as text; nothing here turns them into numbers,
     * booleans or dates, so callers compare the strings themselves.
     */
    @SerializedName("Status")
    private String status;
    @SerializedName("Last_Login")
    private String lastLogin;
    @SerializedName("Remarks")
    private String remarks;
    @SerializedName("Message_Id")
    private String messageId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Designation")
    private String designation;
    /**
     * The flags from DietFlag to IS_Swachatha_Programme are Strings, not booleans; the code that
     * reads them decides which values mean on or off.
     */
    @SerializedName("DietFlag")
    private String dietFlag;
    @SerializedName("EggCBFlag")
    private String eggCBFlag;
    @SerializedName("RiceCBFlag")
    private String riceCBFlag;
    @SerializedName("CookingCostFlag")
    private String cookingCostFlag;
    @SerializedName("ChikkiCBFlag")
    private String chikkiCBFlag;
    /**
     * Gson matches keys by exact case and ignores unknown keys, so a spelling change on either
     * side leaves the field null without any error.
     */
    @SerializedName("IS_MDM")
    private String isMdm;
    @SerializedName("IsFirstTime")
    private String isFirstTime;
    @SerializedName("IS_SSMS")
    private String isSsms;
    @SerializedName("IS_INCINERATOR_VM")
    private String isIncineratorVm;
    @SerializedName("IS_Swachatha_Programme")
    private String iSSwachathaProgramme;

    public String getIsMdm() {
        return isMdm;
    }

    public void setIsMdm(String isMdm) {
        this.isMdm = isMdm;
    }

    public String getIsSsms() {
        return isSsms;
    }

    public void setIsSsms(String isSsms) {
        this.isSsms = isSsms;
    }

    public String getIsIncineratorVm() {
        return isIncineratorVm;
    }

    public void setIsIncineratorVm(String isIncineratorVm) {
        this.isIncineratorVm = isIncineratorVm;
    }

    @SerializedName("District_ID")
    private String districtID;
    @SerializedName("District_Name")
    private String districtName;
    @SerializedName("Mandal_ID")
    private String mandalID;
    /**
     * The explicit null is the same as the default. The field stays null, not empty, when the key
     * is absent, so a loop over it needs a null check.
     */
    @SerializedName("Schools_List")
    private List<School> schoolsList = null;
    /**
     * With element type Object, Gson turns each JSON object into a Map, each number into a Double
     * and each string into a String, so callers get no typed fields here.
     */
    @SerializedName("BlockDetails")
    private List<Object> blockDetails = null;
    @SerializedName("BadPhotoDetails")
    private List<Object> badPhotoDetails = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDietFlag() {
        return dietFlag;
    }

    public void setDietFlag(String dietFlag) {
        this.dietFlag = dietFlag;
    }

    public String getDistrictID() {
        return districtID;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMandalID() {
        return mandalID;
    }

    public void setMandalID(String mandalID) {
        this.mandalID = mandalID;
    }

    /**
     * Returns the stored list itself, so edits made through it change this response.
     */
    public List<School> getSchoolsList() {
        return schoolsList;
    }

    public void setSchoolsList(List<School> schoolsList) {
        this.schoolsList = schoolsList;
    }
    public List<Object> getBlockDetails() {
        return blockDetails;
    }

    public void setBlockDetails(List<Object> blockDetails) {
        this.blockDetails = blockDetails;
    }

    public List<Object> getBadPhotoDetails() {
        return badPhotoDetails;
    }

    public void setBadPhotoDetails(List<Object> badPhotoDetails) {
        this.badPhotoDetails = badPhotoDetails;
    }

    public String getEggCBFlag() {
        return eggCBFlag;
    }

    public void setEggCBFlag(String eggCBFlag) {
        this.eggCBFlag = eggCBFlag;
    }

    public String getRiceCBFlag() {
        return riceCBFlag;
    }

    public void setRiceCBFlag(String riceCBFlag) {
        this.riceCBFlag = riceCBFlag;
    }

    public String getCookingCostFlag() {
        return cookingCostFlag;
    }

    public void setCookingCostFlag(String cookingCostFlag) {
        this.cookingCostFlag = cookingCostFlag;
    }

    public String getChikkiCBFlag() {
        return chikkiCBFlag;
    }

    public void setChikkiCBFlag(String chikkiCBFlag) {
        this.chikkiCBFlag = chikkiCBFlag;
    }

    public String getIsFirstTime() {
        return isFirstTime;
    }

    public void setIsFirstTime(String isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    public String getISSwachathaProgramme() {
        return iSSwachathaProgramme;
    }

    public void setISSwachathaProgramme(String iSSwachathaProgramme) {
        this.iSSwachathaProgramme = iSSwachathaProgramme;
    }
    /**
     * Builds one line listing all 22 fields, mostly in alphabetical order. Text fields are wrapped
     * in single quotes, so a null shows as 'null', while the lists print through their own
     * toString, which for School depends on that class.
     */
    @Override
    public String toString() {
        return "LoginResponse{" +
                "badPhotoDetails=" + badPhotoDetails +
                ", blockDetails=" + blockDetails +
                ", chikkiCBFlag='" + chikkiCBFlag + '\'' +
                ", cookingCostFlag='" + cookingCostFlag + '\'' +
                ", designation='" + designation + '\'' +
                ", dietFlag='" + dietFlag + '\'' +
                ", districtID='" + districtID + '\'' +
                ", districtName='" + districtName + '\'' +
                ", eggCBFlag='" + eggCBFlag + '\'' +
                ", isIncineratorVm='" + isIncineratorVm + '\'' +
                ", isMdm='" + isMdm + '\'' +
                ", isSsms='" + isSsms + '\'' +
                ", iSSwachathaProgramme='" + iSSwachathaProgramme + '\'' +
                ", isFirstTime='" + isFirstTime + '\'' +
                ", lastLogin='" + lastLogin + '\'' +
                ", mandalID='" + mandalID + '\'' +
                ", messageId='" + messageId + '\'' +
                ", remarks='" + remarks + '\'' +
                ", riceCBFlag='" + riceCBFlag + '\'' +
                ", schoolsList=" + schoolsList +
                ", sessionId='" + sessionId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
