/*
 * Carries the request body for fetching rice quality inspection details. The caller fills the six
 * String fields through the setters, and Gson writes each field under the JSON key named in its
 * SerializedName annotation. Nothing is validated here. A field left unset stays null, and by
 * default Gson leaves it out of the output.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GetRiceQualityInspectionDetailsRequest {

    /**
     * The field is named qRCode, but it is read and written through getQRCode and setQRCode. Its
     * JSON key is QRCode.
     */
    @SerializedName("QRCode")
    private String qRCode;
    @SerializedName("Module")
    private String module;
    @SerializedName("Version")
    private String version;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("SchoolId")
    private String schoolId;

    public String getModule() {
        return module;
    }

    public String getQRCode() {
        return qRCode;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setQRCode(String qRCode) {
        this.qRCode = qRCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
