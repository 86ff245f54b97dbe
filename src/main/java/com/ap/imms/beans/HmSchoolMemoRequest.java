package com.ap.imms.beans;

import hf.b_2;

/**
 * All fields are final and set once in the constructor; there are no setters. Java allows the
 * constructor to appear above some of the field declarations.
 */
public class HmSchoolMemoRequest {

    @b_2("UserID")
    private final String userID;

    public HmSchoolMemoRequest(String userID, String module, String sessionId, String version, String type) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        // Type needs no this. because the field is capitalized and the parameter is not.
        Type = type;
    }

    @b_2("Module")
    private final String  module;

    @b_2("SessionId")
    private final String  sessionId;

    @b_2("Version")
    private final String version;

    @b_2("Type")
    private final String  Type;

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getType() {
        return Type;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }
}
