package com.ap.imms.beans;

import hf.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a rice receipt on the device until it is sent. Its fields mirror
 * MDMRiceReceiptSubmissionRequest, plus Year and Month text beside their ids. Every value is a
 * String, so the reader must parse counts, ids and coordinates. Because the class is Serializable,
 * the list implementations and their elements must also be Serializable, or writeObject throws
 * NotSerializableException.
 */
public class LocalDataStorageRiceReceipt implements Serializable {
    @b_2("SessionId")
    private String sessionId;
    @b_2("Module")
    private String module;
    @b_2("UserName")
    private String userName;
    @b_2("HAVINGQRCODE")
    private String havingqrcode;
    @b_2("NOTHAVINGQRCODE")
    private String nothavingqrcode;
    @b_2("LATITUDE")
    private String latitude;
    @b_2("LONGITUDE")
    private String longitude;
    @b_2("OTP")
    private String otp;
    @b_2("Year")
    private String year;
    @b_2("YearId")
    private String yearId;
    @b_2("Month")
    private String month;
    @b_2("MonthId")
    private String monthId;
    @b_2("SchoolId")
    private String schoolId;
    @b_2("Version")
    private String version;
    @b_2("DEVICE_ID")
    private String deviceId;

    public String getSessionId() {
        return sessionId;
    }

    public String getModule() {
        return module;
    }

    public String getUserName() {
        return userName;
    }

    public String getHavingqrcode() {
        return havingqrcode;
    }

    public String getNothavingqrcode() {
        return nothavingqrcode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOtp() {
        return otp;
    }

    public String getYear() {
        return year;
    }

    public String getYearId() {
        return yearId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getVersion() {
        return version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHavingqrcode(String havingqrcode) {
        this.havingqrcode = havingqrcode;
    }

    public void setNothavingqrcode(String nothavingqrcode) {
        this.nothavingqrcode = nothavingqrcode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthId() {
        return monthId;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
    }

    /**
     * Here "QuestionsList" holds DynamicQuestionsData. MDMRiceReceiptSubmissionRequest uses the
     * same string for GodownRegSubmissionQuestionsData, so moving data between the two needs a
     * conversion, not a direct assignment.
     */
    @b_2("QuestionsList")
    private List< DynamicQuestionsData> dynamicQuestionsLocalList;

    /**
     * Returns the stored list itself, so changes made by the caller show up here. It is null until
     * set.
     */
    public List<DynamicQuestionsData> getDynamicQuestionsLocalList() {
        return dynamicQuestionsLocalList;
    }

    public void setDynamicQuestionsLocalList(List<DynamicQuestionsData> dynamicQuestionsLocalList) {
        this.dynamicQuestionsLocalList = dynamicQuestionsLocalList;
    }

    @b_2("OptionsList")
    private List< DynamicOptionsData> dynamicOptionsLocalList;

    public List<DynamicOptionsData> getDynamicOptionsLocalList() {
        return dynamicOptionsLocalList;
    }

    public void setDynamicOptionsLocalList(List<DynamicOptionsData> dynamicOptionsLocalList) {
        this.dynamicOptionsLocalList = dynamicOptionsLocalList;
    }

    @b_2("QuestionsLocalList")
    private List<GodownRegSubmissionQuestionsData> questionsLocalList;
  /**
   * The string is "ScannedQRCodeLocalList", not "ScannedQRCodeList" as in the submission request.
   */
  @b_2("ScannedQRCodeLocalList")
    private List<ScannedQRCode> scannedQRCodeLocalList;

    public List<GodownRegSubmissionQuestionsData> getQuestionsLocalList() {
        return questionsLocalList;
    }

    public void setQuestionsLocalList(List<GodownRegSubmissionQuestionsData> questionsLocalList) {
        this.questionsLocalList = questionsLocalList;
    }

    public List<ScannedQRCode> getScannedQRCodeLocalList() {
        return scannedQRCodeLocalList;
    }

    public void setScannedQRCodeLocalList(List<ScannedQRCode> scannedQRCodeLocalList) {
        this.scannedQRCodeLocalList = scannedQRCodeLocalList;
    }
    /**
     * The submission request keeps this same "TXN" string in a field named transactionId.
     */
    @b_2("TXN")
    private String txn;

    public String getTxn() {
        return txn;
    }

    public void setTxn(String txn) {
        this.txn = txn;
    }

}
