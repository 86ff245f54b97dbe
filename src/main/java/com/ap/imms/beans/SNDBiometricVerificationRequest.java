package com.ap.imms.beans;

import json.JsonField;

/**
 * Request for biometric verification. Its keys are upper case with underscores, except AdhaarId
 * and SubmitType, so they cannot be copied from the other request beans. Each field stays null
 * until set.
 */
public class SNDBiometricVerificationRequest {

    @JsonField("LATITUDE")
    private String latitude;
    @JsonField("AdhaarId")
    private String adhaarId;
    @JsonField("SESSION_ID")
    private String sessionId;
    @JsonField("LONGITUDE")
    private String longitude;
    @JsonField("SubmitType")
    private String submitType;
    @JsonField("MODULE")
    private String module;
    @JsonField("LOGIN_ID")
    private String loginId;
    /**
     * Holds the PID XML text as one string. This class sends it as is, with no encoding, parsing
     * or size check.
     */
    @JsonField("PIDXML")
    private String pidXML;
    @JsonField("DEVICE_ID")
    private String deviceId;
    @JsonField("VERSION")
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
