/*
 * Request body for fetching the sections of one class in a school, serialized by Gson. All six
 * values come from the constructor.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class StudentAttendanceSectionFetchingRequest {
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    /**
     * The field is named _class because class is a Java keyword, and the JSON key is still
     * "Class".
     */
    @SerializedName("Class")
    private String _class;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;

    /**
     * The arguments are positional in the order userID, module, _class, schoolId, sessionId,
     * version. The class value comes third, before schoolId.
     */
    public StudentAttendanceSectionFetchingRequest(String userID, String module, String _class, String schoolId, String sessionId, String version) {
        this.userID = userID;
        this.module = module;
        this._class = _class;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.version = version;
    }

    /**
     * Named getClass_ because Object.getClass() is final and cannot be overridden by a String
     * getter.
     */
    public String getClass_() {
        return _class;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    public void setClass_(String class_) {
        this._class = class_;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
