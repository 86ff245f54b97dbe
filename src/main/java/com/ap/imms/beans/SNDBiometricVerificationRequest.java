/*
 * Carries a biometric verification request: an Aadhaar id, the captured PID XML, a submit type,
 * and the login, session, module, version, device and location values. Gson serializes it with the
 * annotated keys, and the caller sets each field before sending.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SNDBiometricVerificationRequest {

    @SerializedName("LATITUDE")
    private String latitude;
    /**
     * The key is spelled AdhaarId. The server matches this exact text, so the spelling must stay
     * as it is.
     */
    @SerializedName("AdhaarId")
    private String adhaarId;
    /**
     * Most keys here are upper case, such as SESSION_ID and LOGIN_ID, unlike the SessionId key
     * used by other requests in this package. These classes cannot share one key set.
     */
    @SerializedName("SESSION_ID")
    private String sessionId;
    @SerializedName("LONGITUDE")
    private String longitude;
    @SerializedName("SubmitType")
    private String submitType;
    @SerializedName("MODULE")
    private String module;
    @SerializedName("LOGIN_ID")
    private String loginId;
    /**
     * The PID XML is stored as a single String. Gson escapes its quotes and control characters
     * when writing JSON, so the caller passes the raw XML text.
     */
    @SerializedName("PIDXML")
    private String pidXML;
    @SerializedName("DEVICE_ID")
    private String deviceId;
    @SerializedName("VERSION")
    private String version;

    public String getAdhaarId() {
        return adhaarId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModule() {
        return module;
    }

    public String getPidXML() {
        return pidXML;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubmitType() {
        return submitType;
    }

    public String getVersion() {
        return version;
    }

    public void setAdhaarId(String adhaarId) {
        this.adhaarId = adhaarId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPidXML(String pidXML) {
        this.pidXML = pidXML;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
