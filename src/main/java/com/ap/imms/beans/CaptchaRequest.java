package com.ap.imms.beans;

import hf.b_2;

/**
 * Identifies the caller by DeviceId rather than by user or session, alongside module and version.
 */
public class CaptchaRequest {
    @b_2("DeviceId")
    private String deviceId;
    @b_2("Module")
    private String module;
    @b_2("Version")
    private String version;

    public String  getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
