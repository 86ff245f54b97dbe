/*
 * Holds one rice receipt entry as a Serializable record that Gson maps to JSON. It carries the
 * session and user, the HAVINGQRCODE and NOTHAVINGQRCODE values, location, OTP, year and month
 * with their ids, school, version, device id, a transaction id and four lists. Each accessor only
 * reads or replaces its own field, so nothing is checked or derived here. Most keys match
 * MDMRiceReceiptSubmissionRequest, but this class also keeps Year and Month text, and its list
 * keys differ.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, every object held in its lists must also be Serializable for
 * Java serialization to succeed; otherwise writing an instance throws NotSerializableException.
 */
public class LocalDataStorageRiceReceipt implements Serializable {
    /**
     * Gson reads and writes these fields by reflection under the annotated keys, not through the
     * getters and setters. Renaming a Java field is harmless, but changing a key string changes
     * the JSON.
     */
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Module")
    private String module;
    @SerializedName("UserName")
    private String userName;
    /**
     * Both QR values are stored as the text set by the caller; nothing here relates them to
     * scannedQRCodeLocalList.
     */
    @SerializedName("HAVINGQRCODE")
    private String havingqrcode;
    @SerializedName("NOTHAVINGQRCODE")
    private String nothavingqrcode;
    @SerializedName("LATITUDE")
    private String latitude;
    @SerializedName("LONGITUDE")
    private String longitude;
    @SerializedName("OTP")
    private String otp;
    /**
     * The name and the id of the year, and of the month, are set separately, and nothing keeps
     * each pair consistent.
     */
    @SerializedName("Year")
    private String year;
    @SerializedName("YearId")
    private String yearId;
    @SerializedName("Month")
    private String month;
    @SerializedName("MonthId")
    private String monthId;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("Version")
    private String version;
    @SerializedName("DEVICE_ID")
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
     * The key QuestionsList holds DynamicQuestionsData here, while MDMRiceReceiptSubmissionRequest
     * uses the same key for GodownRegSubmissionQuestionsData, so the two classes give that key
     * different element types.
     */
    @SerializedName("QuestionsList")
    private List< DynamicQuestionsData> dynamicQuestionsLocalList;

    /**
     * Returns the stored list itself, not a copy, and it is null until it is set or read from
     * JSON.
     */
    public List<DynamicQuestionsData> getDynamicQuestionsLocalList() {
        return dynamicQuestionsLocalList;
    }

    public void setDynamicQuestionsLocalList(List<DynamicQuestionsData> dynamicQuestionsLocalList) {
        this.dynamicQuestionsLocalList = dynamicQuestionsLocalList;
    }

    @SerializedName("OptionsList")
    private List< DynamicOptionsData> dynamicOptionsLocalList;

    public List<DynamicOptionsData> getDynamicOptionsLocalList() {
        return dynamicOptionsLocalList;
    }

    public void setDynamicOptionsLocalList(List<DynamicOptionsData> dynamicOptionsLocalList) {
        this.dynamicOptionsLocalList = dynamicOptionsLocalList;
    }

    /**
     * Answers go under QuestionsLocalList and scanned codes under ScannedQRCodeLocalList, while
     * the submission request uses QuestionsList and ScannedQRCodeList, so copying between the two
     * classes moves these lists by hand.
     */
    @SerializedName("QuestionsLocalList")
    private List<GodownRegSubmissionQuestionsData> questionsLocalList;
  @SerializedName("ScannedQRCodeLocalList")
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
     * The submission request sends the same TXN key from a field named transactionId.
     */
    @SerializedName("TXN")
    private String txn;

    public String getTxn() {
        return txn;
    }

    public void setTxn(String txn) {
        this.txn = txn;
    }

}
