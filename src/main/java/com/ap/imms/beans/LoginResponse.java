package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

/**
 * Result of a login. Every flag (DietFlag, IS_MDM, IsFirstTime and the rest) is a String, not a
 * boolean. Callers compare text and must handle null, since nothing here sets a default.
 */
public class LoginResponse{

    @b_2("Status")
    private String status;
    @b_2("Last_Login")
    private String lastLogin;
    @b_2("Remarks")
    private String remarks;
    @b_2("Message_Id")
    private String messageId;
    @b_2("SessionId")
    private String sessionId;
    @b_2("Designation")
    private String designation;
    @b_2("DietFlag")
    private String dietFlag;
    @b_2("EggCBFlag")
    private String eggCBFlag;
    @b_2("RiceCBFlag")
    private String riceCBFlag;
    @b_2("CookingCostFlag")
    private String cookingCostFlag;
    @b_2("ChikkiCBFlag")
    private String chikkiCBFlag;
    @b_2("IS_MDM")
    private String isMdm;
    @b_2("IsFirstTime")
    private String isFirstTime;
    @b_2("IS_SSMS")
    private String isSsms;
    @b_2("IS_INCINERATOR_VM")
    private String isIncineratorVm;
    @b_2("IS_Swachatha_Programme")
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

    @b_2("District_ID")
    private String districtID;
    @b_2("District_Name")
    private String districtName;
    @b_2("Mandal_ID")
    private String mandalID;
    /**
     * The three lists start as null, not empty, so a caller must check for null before iterating
     * them.
     */
    @b_2("Schools_List")
    private List<School> schoolsList = null;
    /**
     * The element type is Object, so entries have no compile-time shape. Callers must cast or
     * inspect each one.
     */
    @b_2("BlockDetails")
    private List<Object> blockDetails = null;
    @b_2("BadPhotoDetails")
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
     * Returns the held list itself, so edits by the caller change this response.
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
     * Lists all 22 fields, including sessionId, so anything that logs this string also logs the
     * session id. A field added to the class will not appear unless it is added here too. String
     * fields print inside quotes, so null shows as 'null', the same as the text "null". Lists
     * print unquoted through their own toString.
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
