package com.ap.imms.beans;

import hf.b_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Rice receipt sent for submission. LocalDataStorageRiceReceipt carries the same strings plus Year
 * and Month text, while this class keeps only YearId and MonthId. Because it is Serializable, its
 * list contents must also be Serializable for Java serialization to succeed.
 */
public class MDMRiceReceiptSubmissionRequest implements Serializable {

    @b_2("Module")
    private String module;

    @b_2("SessionId")
    private String sessionId;

    @b_2("UserName")
    private String userName;

    @b_2("HAVINGQRCODE")
    private String havingQRCode;

    @b_2("NOTHAVINGQRCODE")
    private String notHavingQRCode;

    /**
     * The m prefix is only on the field. The accessors are getLatitude and setLatitude, and the
     * same holds for longitude and device id.
     */
    @b_2("LATITUDE")
    private String mLatitude;

    @b_2("LONGITUDE")
    private String mLongitude;

    @b_2("OTP")
    private String otp;

    @b_2("YearId")
    private String yearId;

    @b_2("MonthId")
    private String monthId;

    @b_2("SchoolId")
    private String schoolId;


    public List<ScannedQRCode> getScannedQRCodeList() {
        return scannedQRCodeList;
    }

    public void setScannedQRCodeList(List<ScannedQRCode> scannedQRCodeList) {
        this.scannedQRCodeList = scannedQRCodeList;
    }

    @b_2("ScannedQRCodeList")
    private List<ScannedQRCode> scannedQRCodeList;

    @b_2("Version")
    private String version;

    @b_2("DEVICE_ID")
    private String mDeviceId;

    /**
     * The field is named transactionId here but txn in LocalDataStorageRiceReceipt, both under
     * "TXN".
     */
    @b_2("TXN")
    private String transactionId;

    /**
     * Declared as ArrayList rather than List, so callers must pass an ArrayList to the setter.
     */
    @b_2("QuestionsList")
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
