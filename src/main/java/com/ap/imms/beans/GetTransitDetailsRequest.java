/*
 * Request body for transit details, sent as JSON through Gson with the keys named in the
 * annotations. It carries the user name, module, version, session id and school id as plain
 * Strings, which the caller sets before serialising.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GetTransitDetailsRequest {

    @SerializedName("UserName")
    private String userName;
    /**
     * The field and its accessors use moduleName while the JSON key stays Module. Renaming the
     * field therefore leaves the wire format unchanged.
     */
    @SerializedName("Module")
    private String moduleName;
    @SerializedName("Version")
    private String version;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("SchoolId")
    private String schoolId;

    public String getModuleName() {
        return moduleName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
