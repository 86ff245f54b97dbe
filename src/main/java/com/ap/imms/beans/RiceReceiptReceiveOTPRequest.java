/*
 * Holds the values sent to the server when asking for an OTP for a rice receipt, built by setters
 * and turned into JSON by Gson. The payload names the chosen commodity, month and year, the
 * selected Aadhaar option id and value, and the user, module, version and session. It also carries
 * device id, latitude and longitude. Every value is a String, so the caller formats numbers and
 * coordinates before setting them. No field is checked or defaulted here; with a default Gson
 * instance, any field left null is left out of the JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class RiceReceiptReceiveOTPRequest {

    @SerializedName("SelectedCommodityId")
    private String selectedCommodityId;
    @SerializedName("MonthId")
    private String monthId;
    @SerializedName("YearId")
    private String yearId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Module")
    private String module;
    @SerializedName("Version")
    private String version;
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * The device and location keys are written in upper case with underscores, unlike the other
     * keys in this class. Gson matches the exact text in each annotation, so any change to a key
     * changes the payload.
     */
    @SerializedName("DEVICE_ID")
    private String mDeviceId;
    @SerializedName("LATITUDE")
    private String mLatitude;
    @SerializedName("LONGITUDE")
    private String mLongitude;
    @SerializedName("SelectedAadhaarOptionId")
    private String selectedAadhaarOptionId;
    @SerializedName("SelectedAadhaarOptionValue")
    private String selectedAadhaarOptionValue;
    /**
     * The accessors drop the m prefix, but Gson reads the fields directly, not these methods.
     * Renaming an accessor therefore leaves the JSON unchanged.
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getLongitude() {
        return mLongitude;
    }



    public String getSelectedCommodityId() {
        return selectedCommodityId;
    }

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVersion() {
        return version;
    }

    public String getMonthId() {
        return monthId;
    }

    public String getSelectedAadhaarOptionId() {
        return selectedAadhaarOptionId;
    }

    public String getSelectedAadhaarOptionValue() {
        return selectedAadhaarOptionValue;
    }

    public String getYearId() {
        return yearId;
    }

    public String getUserName() {
        return userName;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSelectedAadhaarOptionId(String selectedAadhaarOptionId) {
        this.selectedAadhaarOptionId = selectedAadhaarOptionId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSelectedAadhaarOptionValue(String selectedAadhaarOptionValue) {
        this.selectedAadhaarOptionValue = selectedAadhaarOptionValue;
    }

    public void setSelectedCommodityId(String selectedCommodityId) {
        this.selectedCommodityId = selectedCommodityId;
    }

}
