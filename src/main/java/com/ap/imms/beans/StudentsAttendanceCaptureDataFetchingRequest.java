/*
 * Request body for fetching the attendance already captured for one class section. It extends the
 * section request with a Section value and is serialized by Gson under the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class StudentsAttendanceCaptureDataFetchingRequest {
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    /**
     * Uses _class because class is reserved; getClass_ and setClass_ avoid clashing with the final
     * Object.getClass().
     */
    @SerializedName("Class")
    private String _class;
    @SerializedName("Section")
    private String section;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;

    /**
     * The seven positional Strings go in the order userID, module, _class, section, schoolId,
     * sessionId, version. For example, class "6" and section "A" are the third and fourth
     * arguments. Swapping them compiles but sends the wrong class and section.
     */
    public StudentsAttendanceCaptureDataFetchingRequest(String userID, String module, String _class, String section, String schoolId, String sessionId, String version) {
        this.userID = userID;
        this.module = module;
        this._class = _class;
        this.section = section;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.version = version;
    }

    /**
     * Returns the value sent under the JSON key "Class".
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

    public String getSection() {
        return section;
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

    public void setSection(String section) {
        this.section = section;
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
