/*
 * Request body asking for a captcha for a device: a caller sets DeviceId, Module and Version
 * through the setters, and Gson writes them under those keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class CaptchaRequest {
    /**
     * Unset fields stay null, so a request without a device id is still built.
     */
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("Module")
    private String module;
    @SerializedName("Version")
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
