/*
 * Holds one rice receipt submission as a Serializable request that Gson maps to JSON. It carries
 * the session, module and user, the HAVINGQRCODE and NOTHAVINGQRCODE values, location, OTP, year
 * and month ids, school, version, device id, a transaction id, scanned QR codes and question
 * answers. Each accessor only reads or replaces its field, so the caller sets every value and
 * nothing here checks them. Unlike LocalDataStorageRiceReceipt, it keeps only the ids, with no
 * year or month names.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Being Serializable, it needs every ScannedQRCode and GodownRegSubmissionQuestionsData it holds
 * to be Serializable too for Java serialization to succeed.
 */
public class MDMRiceReceiptSubmissionRequest implements Serializable {

    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("HAVINGQRCODE")
    private String havingQRCode;

    @SerializedName("NOTHAVINGQRCODE")
    private String notHavingQRCode;

    /**
     * The m-prefixed fields are reached through getLatitude, getLongitude and getDeviceId; their
     * JSON keys come from the annotations, not from these field or method names.
     */
    @SerializedName("LATITUDE")
    private String mLatitude;

    @SerializedName("LONGITUDE")
    private String mLongitude;

    @SerializedName("OTP")
    private String otp;

    @SerializedName("YearId")
    private String yearId;

    @SerializedName("MonthId")
    private String monthId;

    @SerializedName("SchoolId")
    private String schoolId;


    /**
     * Returns the stored list itself, not a copy, and null until set; it serializes under
     * ScannedQRCodeList, declared just below.
     */
    public List<ScannedQRCode> getScannedQRCodeList() {
        return scannedQRCodeList;
    }

    public void setScannedQRCodeList(List<ScannedQRCode> scannedQRCodeList) {
        this.scannedQRCodeList = scannedQRCodeList;
    }

    @SerializedName("ScannedQRCodeList")
    private List<ScannedQRCode> scannedQRCodeList;

    @SerializedName("Version")
    private String version;

    @SerializedName("DEVICE_ID")
    private String mDeviceId;

    /**
     * TXN is the key LocalDataStorageRiceReceipt stores as txn, so that value can pass from getTxn
     * to setTransactionId unchanged.
     */
    @SerializedName("TXN")
    private String transactionId;

    /**
     * Declared as ArrayList, so setQuestionsList will not accept a List-typed value, such as the
     * one from LocalDataStorageRiceReceipt.getQuestionsLocalList, until it is copied into an
     * ArrayList.
     */
    @SerializedName("QuestionsList")
    private ArrayList<GodownRegSubmissionQuestionsData> questionsList;


    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getYearId() {
        return yearId;
    }

    public String getMonthId() {
        return monthId;
    }



    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHavingQRCode() {
        return havingQRCode;
    }

    public void setHavingQRCode(String havingQRCode) {
        this.havingQRCode = havingQRCode;
    }

    public String getNotHavingQRCode() {
        return notHavingQRCode;
    }

    public void setNotHavingQRCode(String notHavingQRCode) {
        this.notHavingQRCode = notHavingQRCode;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
    }

    public ArrayList<GodownRegSubmissionQuestionsData> getQuestionsList() {
        return questionsList;
    }

    public void setQuestionsList(ArrayList<GodownRegSubmissionQuestionsData> questionsList) {
        this.questionsList = questionsList;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
